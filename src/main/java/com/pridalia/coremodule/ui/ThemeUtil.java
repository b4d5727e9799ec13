/*
 * Resolves a theme attribute to its raw data through the activity's theme, and returns 0 when the
 * activity is null.
 */
package com.pridalia.coremodule.ui;

import android.app.Activity;
import android.util.TypedValue;

public class ThemeUtil {
  public static int getThemeAttr(int attr, Activity activity){
    final TypedValue value = new TypedValue();
    if(activity != null) {
      // resolveRefs true follows references to the final value; the boolean result is not checked.
      activity.getTheme().resolveAttribute(attr, value, true);
    }
    return value.data;
  }
}
