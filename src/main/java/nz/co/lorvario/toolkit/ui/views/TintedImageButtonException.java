package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within TintedImageButton */
public class TintedImageButtonException extends RuntimeException {}
