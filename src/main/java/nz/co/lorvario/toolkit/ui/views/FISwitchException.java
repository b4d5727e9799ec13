package nz.co.lorvario.toolkit.ui.views;

/** Exception type caught within FISwitch */
public class FISwitchException extends RuntimeException {}
