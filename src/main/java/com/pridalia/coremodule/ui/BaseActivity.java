/*
 * Base activity that shows a session-timeout warning and restarts the session timeout on user
 * activity. While resumed, it listens on the local broadcast manager for a warning intent. That
 * intent builds a dialog with a per-second countdown; refreshing cancels the dialog, which
 * restarts SessionTimeoutManager. From onCreate to onDestroy it also listens for a second intent
 * that calls the onPageFinished hook. Every user interaction restarts the timeout, and permission
 * results are posted on the Bus as FieldLayout events.
 */
package com.pridalia.coremodule.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.coremodule.R;
import com.squareup.otto.Bus;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.FieldLayout;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.SessionTimeoutManager;
import org.velravia.mobilebanking.Strings;

public class BaseActivity extends FragmentActivity {
    public static final String TIMEOUT_DIALOG_INTENT_EXTRA = "timeoutWarningDialogIntent";
    public static final String TIMER_LENGTH_EXTRA = "timerLength";
    private static final String TAG = BaseActivity.class.getName();
    /**
     * Set when a warning dialog is built and cleared by its dismiss listener, so it is non-null
     * only while a warning is up. onPause depends on this to close an open warning.
     */
    AlertDialog timeoutDialog;
    /**
     * Registered in onCreate and removed in onDestroy, so it also fires while the activity is
     * paused. It logs a string extra and then calls onPageFinished.
     */
    private BroadcastReceiver timeoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String stringExtra = intent.getStringExtra(Strings.endsWith(3, ""));
                Log.d(BaseActivity.TAG, String.format(R$1.startsWith("", 6), new Object[]{stringExtra}));
                BaseActivity.this.onPageFinished();
            } catch (BaseActivityException e) {
            }
        }
    };
    /**
     * Fixed at construction and read only in onCreate.
     */
    private boolean secureScreen;
    /**
     * Registered in onResume and removed in onPause, so only the foreground activity shows the
     * warning.
     */
    private BroadcastReceiver dialogIntentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                LayoutInflater inflater = LayoutInflater.from(BaseActivity.this);
                View view = inflater.inflate(R.layout.view_timeout, null, false);
                final TextView textView = (TextView) view.findViewById(R.id.TimeoutTimer);
                ((TextView) view.findViewById(R.id.TimeoutDescription)).setText(BaseActivity.this.getString(R.string.shared_dialogTimeoutWarningMessage));
                BaseActivity baseActivity = BaseActivity.this;
                baseActivity.timeoutDialog = new AlertDialog.Builder(BaseActivity.this).setTitle(BaseActivity.this.getString(R.string.shared_dialogTimeoutWarningTitle)).setView(view).create();
                // Button -1 is DialogInterface.BUTTON_POSITIVE. Dialog.cancel runs the cancel
                // listener below, which restarts the session timeout, and then dismisses, which
                // runs the dismiss listener.
                BaseActivity.this.timeoutDialog.setButton(-1, BaseActivity.this.getString(R.string.shared_btnRefresh).toUpperCase(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        try {
                            BaseActivity.this.timeoutDialog.cancel();
                        } catch (TimeoutDialogException e) {
                        }
                    }
                });
                InjectorHolder.getRequiredInstance(MCDialogueManager.class).showDialog(BaseActivity.this, BaseActivity.this.timeoutDialog);
                // Without the long extra, the countdown lasts 10000 ms, that is about ten
                // one-second ticks.
                final long longExtra = intent.getLongExtra(R$1.startsWith("", 132), 10000L);
                final CountDownTimer timer = new CountDownTimer(longExtra, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            // Integer division truncates, so with 9500 ms left the text shows 9.
                            // The same count chooses the plural form and fills the format
                            // argument.
                            textView.setText(BaseActivity.this.getResources().getQuantityString(R.plurals.SessionTimeoutDialogWarning, (int) (millisUntilFinished / 1000L), new Object[]{Long.valueOf(millisUntilFinished / 1000L)}));
                        } catch (TimeoutDialogException e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        try {
                            // Reaching zero dismisses rather than cancels, so the session timeout
                            // is not restarted and only the dismiss listener runs.
                            BaseActivity.this.timeoutDialog.dismiss();
                        } catch (TimeoutDialogException e) {
                        }
                    }
                };
                timer.start();
                // Whatever path ends the dialog, this listener stops the timer and clears the
                // field, so a later onPause does not dismiss a dialog that is already gone.
                BaseActivity.this.timeoutDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        try {
                            timer.cancel();
                            BaseActivity.this.timeoutDialog = null;
                        } catch (BaseActivityException e) {
                        }
                    }
                });
                BaseActivity.this.timeoutDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        try {
                            InjectorHolder.getRequiredInstance(SessionTimeoutManager.class).restart();
                        } catch (BaseActivityException e) {
                        }
                    }
                });
            } catch (BaseActivityException e) {
            }
        }
    };

    public BaseActivity() {
        this.secureScreen = false;
    }

    public BaseActivity(boolean secureScreen) {
        this.secureScreen = secureScreen;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The no-argument constructor leaves secureScreen false, so by default this branch adds
        // the flag.
        if (!this.secureScreen) {
            // WindowManager.LayoutParams.FLAG_SECURE
            getWindow().addFlags(8192);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(this.timeoutReceiver, new IntentFilter(Strings.endsWith(-57, "")));
    }

    @Override
    public void onDestroy() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.timeoutReceiver);
            super.onDestroy();
        } catch (BaseActivityException e) {
        }
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.dialogIntentReceiver);
        // Closing an open warning on pause also stops its countdown through the dismiss listener.
        if (this.timeoutDialog != null) {
            this.timeoutDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Posts only once an injector is installed, so permission results that arrive earlier are
        // dropped.
        if (InjectorHolder.getInjector() != null) {
            InjectorHolder.getRequiredInstance(Bus.class).post(new FieldLayout(requestCode, permissions, grantResults));
        }
    }

    @Override
    public void onResume() {
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(this.dialogIntentReceiver, new IntentFilter(R$1.startsWith("", 165)));
            super.onResume();
        } catch (BaseActivityException e) {
        }
    }

    /**
     * Empty hook for subclasses, called from timeoutReceiver.
     */
    public void onPageFinished() {
    }

    @Override
    public void onUserInteraction() {
        // Each touch or key event restarts the session timeout, but only after an injector exists.
        if (InjectorHolder.getInjector() != null) {
            InjectorHolder.getRequiredInstance(SessionTimeoutManager.class).restart();
        }
    }
}
