/*
 * Gives AppCompatActivity screens an MVP presenter. onCreate creates it from getPresenterClass,
 * binds this activity as its view and then calls initialize, in that order because in
 * MvpBasePresenter initialize uses the model that attachView creates. Start, resume, pause and
 * stop are forwarded after super, and onDestroy tears the presenter down.
 */
package app.mvp.activity;

import android.os.Bundle;

import app.mvp.contract.MvpView;
import app.mvp.contract.Presenter;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Same presenter wiring as BaseActivity, with AppCompatActivity as the base class.
 */
public abstract class BaseWrapperActivity<P extends Presenter> extends AppCompatActivity implements PresenterProvider<P>, MvpView {

    public P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            //初始化一个Presenter
            this.mPresenter = getPresenterClass().newInstance();
            //绑定View
            if (this.mPresenter != null) {
                this.mPresenter.attachView(this);
            }
            if (this.mPresenter != null) {
                this.mPresenter.initialize();
            }
        } catch (Throwable e) {
            // Rethrows the original throwable, checked or not, without wrapping it in a
            // RuntimeException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁Presenter
        if (this.mPresenter != null) {
            this.mPresenter.onDestroy();
            // Dropping the reference makes any callback that arrives after destruction a no-op for
            // the presenter.
            this.mPresenter = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mPresenter != null) {
            this.mPresenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mPresenter != null) {
            this.mPresenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.mPresenter != null) {
            this.mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mPresenter != null) {
            this.mPresenter.onStop();
        }
    }

    // 原样抛出受检异常，不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the throwable leaves unchanged.
        throw (T) thrown;
    }
}
