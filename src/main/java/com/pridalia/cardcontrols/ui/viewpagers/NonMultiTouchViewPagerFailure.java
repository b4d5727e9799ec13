package com.pridalia.cardcontrols.ui.viewpagers;

public class NonMultiTouchViewPagerFailure extends RuntimeException {
}
