/*
 * Home screen base. onCreate sets activity_main and notifies the presenter. It then hands
 * AdReporter.runDelayed a MainActivityTask with 1500 ms, and wires two click listeners that are
 * each given 500 ms. Back follows a double-press rule, with the last press time kept in
 * lastBackPressTime. getResources resets to a default configuration on every call, as in the other
 * base activities.
 */
package app.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.act.MainActivity;

import app.mvp.activity.BaseCompatActivity;
import app.mvp.contract.Presenter;
import app.mvp.ui.CommonToolUtils;

import lombok.val;

import app.ui.ids.ViewIds;
import app.remote.AdReporter;
import com.torsavio.freevpn.ui.listener.AboutClickListener;
import com.torsavio.freevpn.ui.listener.MainActivityTask;
import com.torsavio.freevpn.ui.listener.ThrottledClickListener;
import module.statusbar.helper.StatusBarHelper;

/**
 * 首页
 * @param <P> presenter
 */
public abstract class MainBaseActivity<P extends Presenter> extends BaseCompatActivity<P> {

    /**
     * Because this starts at 0, the gap on the first Back press always exceeds 2000 ms, so the
     * first press only shows the toast.
     */
    public long lastBackPressTime = 0; // 上一次点击back键的时间

    public StatusBarHelper statusBar;// 状态栏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The cast requires the concrete subclass to be MainActivity; the delayed task and both
        // listeners receive this reference.
        val activity = (MainActivity)this;

        val presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onRestart();
        }

        AdReporter.INSTANCE.runDelayed(1500L,new MainActivityTask(activity));

        TextView infoShowView = activity.findViewById(ViewIds.infoShowT);
        infoShowView.setOnClickListener(new ThrottledClickListener(infoShowView,500L,activity));
        Button goToButton = activity.findViewById(ViewIds.goToBtn);
        goToButton.setOnClickListener(new AboutClickListener(goToButton,500L,activity));

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                // Example: a press at t=10000 stores 10000. A second press at t=11500 gives a gap
                // of 1500, which is at most 2000, so the app exits. A press at t=12500 instead
                // gives 2500, which shows the toast again and restarts the window from 12500.
                if ((currentTime - lastBackPressTime) <= 2000) {
                    // The task is moved to the background before the process is ended.
                    moveTaskToBack(true);
                    System.exit(0);
                } else {
                    CommonToolUtils.INSTANCE.showToast(this, "再快速按一次退出");
                    lastBackPressTime = currentTime;
                }
                return true;

            default:
                break;
        }
        // Keys other than Back also return true, so they are consumed as well.
        return true;
    }

    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resource.updateConfiguration(config, resource.getDisplayMetrics());
        return resource;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the status bar field; nothing in this class sets it.
        this.statusBar = null;
    }
}
