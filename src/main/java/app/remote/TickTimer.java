/*
 * Repeating timer on the main thread. start records the start time and posts tickRunnable one
 * interval later. Each run compares the elapsed time with the duration and either calls onFinish
 * and stops, or calls onTick and posts itself again. stop cancels pending posts and clears the
 * handler, listener and timing fields.
 */
package app.remote;

import android.os.Handler;
import android.os.Looper;

public final class TickTimer {
    public Handler handler;
    public long intervalMillis;
    public TickListener listener;
    public final Runnable tickRunnable = new TickRunnable();
    public long durationMillis;
    public long startTime;

    public interface TickListener {
        void onFinish();

        void onTick();
    }

    private final class TickRunnable implements Runnable {
        TickRunnable() {
        }

        @Override
        public void run() {
            // The finish check comes before the tick. With duration 3000 and interval 1000, ticks
            // fire near 1000 and 2000 ms, and the run near 3000 ms calls onFinish instead of
            // onTick.
            if (System.currentTimeMillis() - TickTimer.this.startTime >= TickTimer.this.durationMillis) {
                TickTimer.this.finished = true;
                TickListener listener = TickTimer.this.listener;
                if (listener != null) {
                    listener.onFinish();
                }
                // stop nulls the handler, so the null check below prevents any further posting.
                TickTimer.this.stop();
                return;
            }
            TickListener listener = TickTimer.this.listener;
            if (listener != null) {
                listener.onTick();
            }
            Handler handler = TickTimer.this.handler;
            if (handler != null) {
                handler.postDelayed(this, TickTimer.this.intervalMillis);
            }
        }
    }

    public boolean finished;

    public final void stop() {
        Handler handler = this.handler;
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, including
            // the queued tickRunnable.
            handler.removeCallbacksAndMessages(null);
        }
        this.handler = null;
        this.listener = null;
        this.startTime = 0;
        this.durationMillis = 0;
        this.intervalMillis = 0;
    }

    public final void start(long durationMillis, long intervalMillis, TickListener callback) {
        this.startTime = System.currentTimeMillis();
        this.durationMillis = durationMillis;
        this.intervalMillis = intervalMillis;
        // Using the main looper makes the listener callbacks run on the main thread, whichever
        // thread called start.
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = callback;
        Handler handler = this.handler;
        if (handler != null) {
            // The first run comes after one full interval, not immediately.
            handler.postDelayed(this.tickRunnable, this.intervalMillis);
        }
    }
}
