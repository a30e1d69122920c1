/*
 * Builds the about page in code. onCreate first casts the activity to AboutUsActivity. It then
 * assembles a PageLayout title bar with a back icon and a centered title, and stacks that bar
 * above the inflated activity_about_us layout in a vertical LinearLayout. After that it sets up
 * the status bar, fills in the version text and notifies the presenter. A tap on the bar's left
 * area and the hardware Back key both go through finishWithAnimation. initStatusBar stores its
 * helper in statusBar, and onDestroy clears that field.
 */
package app.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.act.AboutUsActivity;

import app.mvp.activity.BaseActivity;
import app.mvp.contract.Presenter;
import app.mvp.ui.CommonToolUtils;
import app.mvp.ui.PageLayout;

import lombok.val;

import app.ui.ids.ViewIds;
import app.res.anim.AnimationResources;
import module.statusbar.helper.StatusBarHelper;

/**
 * 关于我们页面的基类
 */
public abstract class AboutUsBaseActivity<P extends Presenter> extends BaseActivity<P> {

    /**
     * 标题
     */
    public PageLayout titleBar;

    /**
     * 状态栏
     */
    public StatusBarHelper statusBar;

    /**
     * 初始化状态栏
     * @param statusBarColor 颜色
     * @param isDarkFont 字体颜色是否深色
     * @param placeView 占位布局
     */
    public void initStatusBar(int statusBarColor, boolean isDarkFont, View placeView) {
        // A new helper is created on each call and replaces any earlier one in statusBar; none of
        // the settings below take effect until apply() runs at the end.
        this.statusBar = StatusBarHelper.of(this);

        // -1 means keep the helper's own colour; any other value is passed on as the colour.
        if (statusBarColor != -1) {
            this.statusBar.setColor(statusBarColor);
        }

        this.statusBar.setDarkFont(isDarkFont, 0.2f);

        this.statusBar.setTranslucent(true);

        // With a null placeView no placeholder is set.
        if (placeView != null) {
            this.statusBar.setPlaceholder(placeView);
        }

        this.statusBar.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the concrete subclass to be AboutUsActivity; any other subclass throws
        // ClassCastException here. The back-click listener also captures this reference.
        val activity = (AboutUsActivity) this;

        PageLayout titleBarResolve = new PageLayout(activity, 48);
        this.titleBar = titleBarResolve;
        int backgroundColor = Color.parseColor("#484C5C");
        titleBarResolve.rootLayout.setBackgroundColor(backgroundColor);

        // 左侧返回按钮
        float iconSize = 22;
        // The back icon is a 22 by 22 dp square converted to pixels, inset 15 dp from the left and
        // centered vertically.
        FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(
                CommonToolUtils.INSTANCE.dp2px(titleBarResolve.activity, iconSize),
                CommonToolUtils.INSTANCE.dp2px(titleBarResolve.activity, iconSize));
        leftParams.leftMargin = CommonToolUtils.INSTANCE.dp2px(titleBarResolve.activity, 15);
        leftParams.gravity = Gravity.CENTER_VERTICAL;
        ImageView backIcon = new ImageView(titleBarResolve.activity);
        backIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backIcon.setImageDrawable(titleBarResolve.activity.getResources().getDrawable(R.drawable.icon_back_btn));
        // The left container is made visible so that the icon shows even if the container started
        // out hidden.
        if (titleBarResolve.leftLayout.getVisibility() != View.VISIBLE) {
            titleBarResolve.leftLayout.setVisibility(View.VISIBLE);
        }
        // retryView tracks the view in the left slot. Any earlier view is removed from leftLayout
        // first, so the slot never holds two views.
        View oldLeftView = titleBarResolve.retryView;
        if (oldLeftView != null) {
            FrameLayout leftLayout = titleBarResolve.leftLayout;
            if (leftLayout != null) {
                leftLayout.removeView(oldLeftView);
            }
            titleBarResolve.retryView = null;
        }
        // Always true at this point, because the block above clears retryView.
        if (titleBarResolve.retryView == null) {
            titleBarResolve.retryView = backIcon;
            backIcon.setId(CommonToolUtils.INSTANCE.generateViewId());
            titleBarResolve.leftLayout.addView(titleBarResolve.retryView, leftParams);
        }

        // 中间标题
        String titleColor = "#FFFFFF";
        // The title is single-line, 17sp, white and centered inside progressLayout, which here
        // serves as the bar's middle slot.
        TextView titleView = new TextView(titleBarResolve.activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(17);
        if (TextUtils.isEmpty("#FFFFFF")) {
            titleColor = "#ffffff";
        }
        titleView.setTextColor(Color.parseColor(titleColor));
        titleView.setText("关于我们");
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (titleBarResolve.progressLayout.getVisibility() != View.VISIBLE) {
            titleBarResolve.progressLayout.setVisibility(View.VISIBLE);
        }
        // This uses the same remove-then-add pattern as the left slot, with centerView tracking
        // the view placed in progressLayout.
        View oldCenterView = titleBarResolve.centerView;
        if (oldCenterView != null) {
            FrameLayout centerLayout = titleBarResolve.progressLayout;
            if (centerLayout != null) {
                centerLayout.removeView(oldCenterView);
            }
            titleBarResolve.centerView = null;
        }
        if (titleBarResolve.centerView == null) {
            titleBarResolve.centerView = titleView;
            titleView.setId(CommonToolUtils.INSTANCE.generateViewId());
            titleBarResolve.progressLayout.addView(titleBarResolve.centerView, titleParams);
        }

        val titleBarOther = this.titleBar;
        if (titleBarOther != null) {
            // Only leftLayout gets the listener, so a tap anywhere in that container closes the
            // page, not just a tap on the icon.
            titleBarOther.leftLayout.setOnClickListener(view -> onBackClick(activity, view));
        }

        // 标题栏在上，页面内容在下
        LinearLayout contentRoot = null;
        val pageLayout = this.titleBar;
        if (pageLayout != null) {
            // With a null parent, the layout's own root layout params are dropped, and the
            // MATCH_PARENT sizes given to addView below apply instead.
            View contentView = LayoutInflater.from(pageLayout.activity).inflate(R.layout.activity_about_us, null);
            pageLayout.emptyView = contentView;
            contentRoot = new LinearLayout(pageLayout.activity);
            contentRoot.setId(CommonToolUtils.INSTANCE.generateViewId());
            contentRoot.setBackgroundColor(Color.parseColor(pageLayout.backgroundColor));
            contentRoot.setOrientation(LinearLayout.VERTICAL);
            // The bar is added first, at full width and contentHeight dp tall, so the page content
            // sits below it and fills the rest.
            contentRoot.addView(pageLayout.rootLayout, LinearLayout.LayoutParams.MATCH_PARENT,
                    CommonToolUtils.INSTANCE.dp2px(pageLayout.activity, pageLayout.contentHeight));
            if (contentView != null) {
                contentRoot.addView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }
        }
        if (contentRoot != null) {
            setContentView(contentRoot);
        } else {
            setContentView(-1);
        }

        // -1 is the value that initStatusBar treats as "no colour". It stays -1 only if the bar's
        // root layout is null; otherwise that root's view id is passed in its place.
        int statusColorId = -1;
        val rootLayout = this.titleBar;
        FrameLayout barLayout = rootLayout.rootLayout;
        if (barLayout != null) {
            statusColorId = barLayout.getId();
        }
        initStatusBar(statusColorId, false, null);

        ((TextView)activity.findViewById(ViewIds.versionT)).setText("版本" + CommonToolUtils.INSTANCE.getAppVersion(activity));

        // This runs last, after the views and status bar are in place; a null mPresenter skips it.
        val presenter = this.mPresenter;
        if (presenter != null) {
            presenter.onRestart();
        }
    }

    public static final void onBackClick(AboutUsBaseActivity activity, View view) {
        activity.finishWithAnimation();
    }

    @Override
    public Resources getResources() {
        // Each resource lookup, including the back drawable above, resets the configuration to
        // defaults, so lookups ignore settings such as the user's font scale.
        val resource = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resource.updateConfiguration(config, resource.getDisplayMetrics());
        return resource;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.statusBar = null;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up returns true, so all keys are treated as handled here, not just Back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back 事件。
            finishWithAnimation();
        }
        return true;
    }

    /**
     * 结束掉活动，并显示动画。
     */
    public void finishWithAnimation() {
        // The guard stops finish() from being repeated on an activity that is already finishing or
        // destroyed, for example when both the bar tap and the Back key fire. The transition is
        // overridden in either case.
        if (!isFinishing() && !isDestroyed()) {
            // 当前活动没有结束。
            finish();
        }
        overridePendingTransition(AnimationResources.anim_left_enter, AnimationResources.anim_right_exit);
    }
}
