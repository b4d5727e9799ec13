package com.pridalia.coremodule.ui.view;

/**
 * Unchecked exception with no state or constructors of its own.
 */
public class TabException extends RuntimeException {
}
