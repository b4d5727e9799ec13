package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within TintedIconButton */
public class TintedIconButtonException extends RuntimeException {}
