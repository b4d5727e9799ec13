package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within FITextView */
public class FITextViewException extends RuntimeException {}
