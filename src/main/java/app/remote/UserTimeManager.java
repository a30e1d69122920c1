/*
 * Keeps a user-time deadline in epoch milliseconds under user_time in PrefCache and counts down to
 * it with a one-second CountDownTimer that reports the remaining time to a TimeListener.
 * startTimer replaces any running timer and starts a fresh hour when the deadline has passed.
 * addTime extends the stored deadline before restarting. A single shared instance comes from
 * companion.getInstance().
 */
package app.remote;

import android.os.CountDownTimer;

import app.common.ActivityHolder;
import kotlin.Lazy;

public final class UserTimeManager {
    public TimeListener listener;
    public CountDownTimer timer;
    /**
     * Set on each tick and cleared on finish. Cancelling a timer in startTimer leaves it
     * unchanged.
     */
    public boolean ticking;
    public static final Lazy<UserTimeManager> lazyInstance = ActivityHolder.lazy(() -> new UserTimeManager());
    public static final InstanceHolder companion = new InstanceHolder();

    public final long getCurrentTime() {
        return System.currentTimeMillis() + 0L;
    }

    public final long getUserTime() {
        PrefCache prefCache = PrefCache.Companion.get(PrefCache.Companion, null, 1);
        return prefCache.prefs.getLong("user_time", 0L);
    }

    public final void startTimer() {
        CountDownTimer oldTimer = timer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        timer = null;
        long userTime = getUserTime();
        long duration;
        // An absent key reads as 0 and so also counts as expired.
        if (userTime <= getCurrentTime()) {
            // Stored time has run out: start a fresh one-hour period
            duration = 3600000L;
            long newUserTime = getCurrentTime() + 3600000L;
            PrefCache.Companion.get(PrefCache.Companion, null, 1).put("user_time", newUserTime);
        } else {
            duration = userTime - getCurrentTime();
        }

        timer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onFinish() {
                ticking = false;
                TimeListener currentListener = listener;
                if (currentListener != null) {
                    // Sends 0 on finish so listeners see the countdown end.
                    currentListener.onTimeChanged(0L);
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                ticking = true;
                TimeListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onTimeChanged(millisUntilFinished);
                }

            }
        }.start();
    }

    public final void addTime(long userTime) {
        // Extends the stored deadline, not the current time. If the sum is still not after now,
        // startTimer replaces it with now plus one hour.
        long newUserTime = getUserTime() + userTime;
        PrefCache.Companion.get(PrefCache.Companion, null, 1).put("user_time", newUserTime);
        startTimer();
    }


    public static final class InstanceHolder {

        public final UserTimeManager getInstance() {
            return UserTimeManager.lazyInstance.getValue();
        }

        public InstanceHolder() {
        }
    }

    public interface TimeListener {
        void onTimeChanged(long millisUntilFinished);
    }
}
