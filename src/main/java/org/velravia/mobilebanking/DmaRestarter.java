/*
 * One-method contract that receives an Android Context to perform a restart.
 */
package org.velravia.mobilebanking;

import android.content.Context;

public abstract interface DmaRestarter
{
  public abstract void restartDMAWithContext(Context context);
}
