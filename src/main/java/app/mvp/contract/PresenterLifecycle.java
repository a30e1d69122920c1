/*
 * The two hooks MvpBasePresenter calls on its model: initialize, then onDestroy.
 */
package app.mvp.contract;

public interface PresenterLifecycle {


    /**
     * Presenter被销毁时回调
     */
    void onDestroy();


    /**
     * 初始化
     */
    void initialize();

}
