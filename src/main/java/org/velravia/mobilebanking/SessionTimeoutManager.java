/*
 * Runs one Runnable after a period of inactivity. schedule posts the task with a delay of
 * timeoutMillis, restart pushes it back while the manager is active, and cancel removes it and
 * clears the active flag. loadTimeout sets the delay from the user session state, otherwise from
 * the login configuration, and falls back to 300000 ms.
 */
package org.velravia.mobilebanking;

import android.os.Handler;
import android.util.Log;

import androidx.versionedparcelable.R$1;

public class SessionTimeoutManager {
    private static final String TAG = "";
    private static final int DEFAULT_TIMEOUT_MS = 300000;
    /**
     * A no-argument Handler binds to the current thread's Looper, so this object must be created
     * on a thread that has one. Scheduled tasks run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * 300000 ms is five minutes.
     */
    private long timeoutMillis = 300000;
    private boolean active = false;
    private Runnable pendingTask = null;

    /**
     * Clearing active first makes later restart calls do nothing until schedule is called again.
     */
    public void cancel() {
        Log.d(Strings.endsWith(39, ""), R$1.startsWith("", 3));
        active = false;
        if (pendingTask != null) {
            Log.d(Strings.endsWith(4, ""), Strings.endsWith(21, "") + pendingTask.getClass().getSimpleName() + Strings.endsWith(-16, ""));
            handler.removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    public void restart() {
        // Both conditions must hold. After cancel, or before any schedule, nothing is reposted.
        if (pendingTask != null && active) {
            Log.d(Strings.endsWith(15, ""), R$1.startsWith("", 6));
            handler.removeCallbacks(pendingTask);
            handler.postDelayed(pendingTask, timeoutMillis);
        }
    }

    public void loadTimeout() {
        try {
            UserSessionState userSessionState = InjectorHolder.getRequiredInstance(UserSessionState.class);
            // A missing session state, or one with timeout 0, falls back to the login
            // configuration.
            if (userSessionState == null || userSessionState.getSessionTimeout() == 0) {
                timeoutMillis = InjectorHolder.getRequiredInstance(LoginConfiguration.class).fetchCode();
                // A configured value of 0 is replaced by the five-minute default.
                if (timeoutMillis == 0) {
                    timeoutMillis = 300000;
                    Log.w(R$1.startsWith("", -72), R$1.startsWith("", -16) + timeoutMillis);
                } else {
                    Log.d(R$1.startsWith("", -24), R$1.startsWith("", 1073) + timeoutMillis + Strings.endsWith(6, ""));
                }
            } else {
                timeoutMillis = userSessionState.getSessionTimeout();
                // Only this branch reposts an already scheduled task with the new delay. The
                // configuration branch leaves any posted task at its old delay.
                restart();
                Log.d(Strings.endsWith(5, ""), Strings.endsWith(1665, "") + timeoutMillis + R$1.startsWith("", 21));
            }
        } catch (Exception e) {
            Log.d(R$1.startsWith("", 217), Strings.endsWith(4, "") + e.getMessage() + Strings.endsWith(147, "") + e.getStackTrace() + R$1.startsWith("", -53) + "");
            // Any failure while loading resets the delay to five minutes.
            timeoutMillis = 300000;
        }
    }

    public boolean hasPending() {
        boolean pending = false;

        try {
            if (pendingTask != null) {
                pending = true;
            }
        } catch (org.velravia.mobilebanking.PayeeRuntimeException functions) {
        }

        return pending;
    }

    public Runnable getPendingTask() {
        return pendingTask;
    }

    public void schedule(Runnable task) {
        Log.d(Strings.endsWith(79, ""), R$1.startsWith("", 5) + task.getClass().getSimpleName());

        active = true;
        // A task of the same class as the pending one does not replace it. For example,
        // schedule(a1) followed by schedule(a2) of the same class reposts a1, and a2 never runs.
        if (pendingTask == null || pendingTask.getClass() != task.getClass()) {
            Log.d(R$1.startsWith("", 11), Strings.endsWith(3363, ""));
            pendingTask = task;
        }

        // Removing before posting keeps at most one copy of the task queued.
        handler.removeCallbacks(pendingTask);
        handler.postDelayed(pendingTask, timeoutMillis);
    }
}
