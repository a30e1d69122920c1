/*
 * Base activity whose onCreate sets the layout from getLayoutId, then runs initData, then notifies
 * the presenter, in that order. It provides the same status bar setup and default-configuration
 * resources as the other base activities. It also adds animated Back handling that subclasses can
 * switch off through isBackEnabled.
 */
package app.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.mvp.activity.BaseWrapperActivity;
import app.mvp.contract.Presenter;

import lombok.val;

import app.res.anim.AnimationResources;
import module.statusbar.helper.StatusBarHelper;

public abstract class BaseStatusBarActivity<P extends Presenter> extends BaseWrapperActivity<P> {

    /**
     * Provides current layout res id.
     *
     * @return        layout res id
     */
    public abstract int getLayoutId();


    /**
     * 初始化数据
     */
    public void initData() {};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData, so subclass views exist when data is initialised; the
        // presenter is notified only after both steps.
        setContentView(getLayoutId());
        initData();
        notifyPresenter();
    }

    public StatusBarHelper statusBar;

    /**
     * -1 skips the colour and a null placeView skips the placeholder; nothing takes effect until
     * apply() runs.
     */
    public void initStatusBar(int statusBarColor,boolean isDarkFont, View placeView){
        statusBar = StatusBarHelper.of(this);

        if(statusBarColor != -1) {
            statusBar.setColor(statusBarColor);
        }
        statusBar.setDarkFont(isDarkFont, 0.2f);
        statusBar.setTranslucent(true);
        if(placeView != null) {
            statusBar.setPlaceholder(placeView);
        }
        statusBar.apply();
    }

    /**
     * A null mPresenter makes this a no-op.
     */
    public void notifyPresenter() {
        val pst = mPresenter;
        if(pst!=null){
            pst.onRestart();
        }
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
        statusBar =null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // When isBackEnabled returns false, Back does nothing, yet true is still returned, so the
        // key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && isBackEnabled()) {
            // Back 事件。
            if (!isFinishing() && !isDestroyed()) {
                // 当前活动没有结束。
                finish();
            }

            overridePendingTransition(AnimationResources.anim_left_enter, AnimationResources.anim_right_exit);
        }

        return true;
    }

    /**
     * 判断是否需要处理 Back 事件。
     */
    public boolean isBackEnabled() {
        return true;
    }
}
