/*
 * Static handler for push intents. Intents without extras are ignored, and an error extra takes
 * precedence over a message. Each message is posted with an id taken from a counter that only goes
 * up, so new notifications are added alongside earlier ones rather than replacing them.
 */
package org.velravia.mobilebanking;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Handles what the push service delivers: an error turns push alerts off through the
 * {@link PushAlertManager}, a message is shown as a notification that opens the app.
 */
public class GCMIntentService {

    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_TITLE = "title";

    /**
     * The counter is shared by all calls in the process and starts again at 0 when the process
     * restarts.
     */
    private static int notificationId = 0;

    public static void handleIntent(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        String error = extras.getString(EXTRA_ERROR);
        // When an error is present, any message in the same intent is not shown.
        if (error != null) {
            PushAlertManager pushAlertManager = InjectorHolder.getInstanceOrNull(PushAlertManager.class);
            // With no PushAlertManager available the error is dropped.
            if (pushAlertManager != null) {
                pushAlertManager.handleGCMIntentServiceError(error);
            }
            return;
        }

        String message = extras.getString(EXTRA_MESSAGE);
        // An intent with neither an error nor a message does nothing.
        if (message != null) {
            showNotification(context, extras.getString(EXTRA_TITLE), message);
        }
    }

    private static void showNotification(Context context, String title, String message) {
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent for the package, tapping opens an empty intent.
        if (open == null) {
            open = new Intent();
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE);

        // From Android O a notification needs a channel, so the push channel id is passed there.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, PushAlertManager.NOTIFICATION_CHANNEL_ID)
                : new Notification.Builder(context);
        // Without a title the app name is used. Auto-cancel removes the notification once it is
        // tapped.
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title != null ? title : context.getString(nz.co.lorvario.service.R.string.app_name))
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Post-increment: the first notification gets id 0, the next 1, and so on.
        manager.notify(notificationId++, builder.build());
    }
}
