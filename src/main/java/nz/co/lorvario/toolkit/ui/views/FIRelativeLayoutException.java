package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within FIRelativeLayout */
public class FIRelativeLayoutException extends RuntimeException {}
