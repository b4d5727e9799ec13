/*
 * Passes each broadcast it receives directly to GCMIntentService.handleIntent, then sets RESULT_OK
 * as the broadcast's result code.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) 
    {
        GCMIntentService.handleIntent(context, intent);
        // The result code is set only after handleIntent returns, so an exception thrown there
        // skips it.
        setResultCode(Activity.RESULT_OK);
    }
}
