/*
 * Timer task that spins the view: each run resets angle to 0 once it passes 360, posts a redraw
 * from the timer thread, then adds one degree.
 */
package app.accelerator.anim;

import com.torsavio.freevpn.ui.view.wiget.AcceleratorAnimViewSwitch;

import java.util.TimerTask;

public final class AcceleratorTickTask extends TimerTask {
    public final AcceleratorAnimViewSwitch view;

    @Override
    public void run() {
        if (view.angle > 360.0F) {
            view.angle = 0.0F;
        }
        this.view.postInvalidate();
        view.angle += 1.0F;
    }

    public AcceleratorTickTask(AcceleratorAnimViewSwitch view) {
        this.view = view;
    }
}
