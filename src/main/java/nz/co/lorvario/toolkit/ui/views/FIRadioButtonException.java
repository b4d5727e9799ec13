package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within FIRadioButton */
public class FIRadioButtonException extends RuntimeException {}
