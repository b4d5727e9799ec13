package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within FIView */
public class FIViewException extends RuntimeException {}
