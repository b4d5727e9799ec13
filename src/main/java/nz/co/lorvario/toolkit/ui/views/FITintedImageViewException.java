package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within FITintedImageView */
public class FITintedImageViewException extends RuntimeException {}
