/*
 * Callbacks a presenter receives from its host activity: attachView, then initialize, then
 * lifecycle events until onDestroy.
 */
package app.mvp.contract;

public interface Presenter {

    /**
     * Presenter被销毁时回调
     */
    void onDestroy();

    /**
     * Activity后台时回调
     */
    void onPause();

    /**
     * Activity可见时回调
     */
    void onResume();

    /**
     * MvpBasePresenter implements this as an empty method.
     */
    void onRestart();

    /**
     * Activity启动时回调
     */
    void onStart();

    /**
     * Activity停止时回调
     */
    void onStop();

    /**
     * 初始化
     */
    void initialize();

    /**
     * 绑定View
     */
    void attachView(MvpView mvpView) throws IllegalAccessException, InstantiationException;
}
