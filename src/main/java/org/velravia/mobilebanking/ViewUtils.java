/*
 * Static helpers that enable or disable a whole view tree and show a short toast from a string
 * resource id or a plain string.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public class ViewUtils {

  /**
   * Walks depth-first. The group itself and nested groups get only setEnabled. Leaf views also get
   * duplicate-parent-state set to the same flag.
   */
  public static void setEnabledRecursively(boolean enabled, ViewGroup viewGroup) {
    viewGroup.setEnabled(enabled);
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = viewGroup.getChildAt(i);
      if (child instanceof ViewGroup) {
        setEnabledRecursively(enabled, (ViewGroup) child);
      } else {
        child.setDuplicateParentStateEnabled(enabled);
        child.setEnabled(enabled);
      }
    }
  }

  public static void showToastById(Context context, int messageId) {
    try
    {Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();} catch (PaymentRuntimeException5 e) {}
  }

  public static void showToast(Context context, String message) {
    try
    {Toast.makeText(context, message, Toast.LENGTH_SHORT).show();} catch (PaymentRuntimeException5 e) {}
  }
}
