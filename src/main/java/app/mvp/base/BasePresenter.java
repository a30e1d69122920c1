/*
 * Implements PresenterLifecycle with empty initialize and onDestroy, so subclasses override only
 * what they need.
 */
package app.mvp.base;

import app.mvp.contract.PresenterLifecycle;

public abstract class BasePresenter implements PresenterLifecycle {


    /**
     * Presenter被销毁时回调
     */
    @Override
    public void onDestroy() {
    }


    /**
     * 初始化
     */
    @Override
    public void initialize() {
    }
}
