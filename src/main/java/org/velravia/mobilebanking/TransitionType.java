package org.velravia.mobilebanking;

/**
 * How a page comes on screen when NavigationManager shows it.
 */
public enum TransitionType {
    DEFAULT,
    PUSH,
    FADE,
    SLIDE,
    SLIDE_UP,
    ALTERNATIVE
}
