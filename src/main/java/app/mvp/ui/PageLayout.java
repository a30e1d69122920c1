/*
 * Builds a top bar in code, all in the constructor: a root FrameLayout with a fixed background
 * color stacks a progress container and a RelativeLayout holding left and right slots, plus a
 * divider along the bottom. Every piece is reachable through public fields, and the progress
 * container, both slots and the divider start hidden.
 */
package app.mvp.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 页面顶部栏布局：根布局中包含加载布局、左右两侧布局和底部分割线
 */
public final class PageLayout {
    // 页面根布局
    public FrameLayout rootLayout;

    // 内容加载时的 Loading View
    public FrameLayout progressLayout;
    public View retryView;
    public View emptyView;
    // 左侧 View
    public FrameLayout leftLayout;
    // 右侧 View
    public FrameLayout rightLayout;
    public View centerView;
    // 底部导航分割线
    public View dividerView;

    // 页面所在的 Activity
    public Activity activity;
    // 固定导航栏高度，大于 0 时代替默认高度
    public int fixedHeight;
    // 导航栏默认高度，单位：dp
    public int contentHeight = 50;
    // 分割线颜色
    public final String maskColor = "#20000000";
    public String backgroundColor = "#ffffff";


    public PageLayout(final Activity activity, int contentHeight) {
        super();
        // Set to -1 before the height is computed below, so that computation always falls back to
        // contentHeight.
        this.fixedHeight = -1;
        this.activity = activity;
        this.contentHeight = contentHeight;
        // 初始化根布局
        this.rootLayout = new FrameLayout(this.activity);
        rootLayout.setId(CommonToolUtils.INSTANCE.generateViewId());
        rootLayout.setBackgroundColor(Color.parseColor("#3883C4"));
        // With fixedHeight at -1 the height is dp2px(activity, contentHeight), e.g.
        // dp2px(activity, 50) for 50; these centered params are reused for the content layout.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonToolUtils.INSTANCE.dp2px(this.activity
                , this.fixedHeight <= 0 ? this.contentHeight : this.fixedHeight));
        progressParams.gravity = Gravity.CENTER;
        // 初始化加载布局
        this.progressLayout = new FrameLayout(this.activity);
        rootLayout.addView(this.progressLayout, progressParams);
        // 初始化内容布局
        RelativeLayout contentLayout = new RelativeLayout(this.activity);
        contentLayout.setClipChildren(false);
        // Added after the progress container, so it draws above it at the same height and
        // position.
        rootLayout.addView((View) contentLayout, progressParams);
        // 初始化左边布局
        this.leftLayout = new FrameLayout(this.activity);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Rule 9 is ALIGN_PARENT_LEFT and 15 is CENTER_VERTICAL, pinning the left slot to the left
        // edge, vertically centered.
        leftParams.addRule(9);
        leftParams.addRule(15);
        contentLayout.addView((View) this.leftLayout, (ViewGroup.LayoutParams) leftParams);
        // 初始化右边布局
        this.rightLayout = new FrameLayout(this.activity);
       RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
               ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Rule 11 is ALIGN_PARENT_RIGHT, so the right slot hugs the right edge, also centered
        // vertically by rule 15.
        rightParams.addRule(11);
        rightParams.addRule(15);
        contentLayout.addView((View) this.rightLayout, (ViewGroup.LayoutParams) rightParams);
        // 初始化分割线
        this.dividerView = new View(this.activity);

        dividerView.setBackgroundColor(Color.parseColor(maskColor));

        // Full width and one dp tall; Gravity.BOTTOM keeps it on the root's lower edge, drawn over
        // the earlier children since it is added last.
        rootLayout.addView(this.dividerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonToolUtils.INSTANCE
                .dp2px(this.activity, 1.0f), Gravity.BOTTOM));
        // 分割线默认隐藏
        View divider = this.dividerView;
        divider.setVisibility(View.GONE);
        // 加载布局与左右布局默认隐藏
        progressLayout.setVisibility(View.GONE);
        leftLayout.setVisibility(View.GONE);
        if (rightLayout != null) {
            rightLayout.setVisibility(View.GONE);
        }

    }
}
