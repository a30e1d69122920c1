/*
 * Presenter with no behaviour of its own: it pairs SimpleView with SimplePresenter as its model
 * class, and restarting does nothing.
 */
package app.splash;

import com.torsavio.freevpn.ui.contract.SimpleView;
import com.torsavio.freevpn.ui.presenter.SimplePresenter;
import app.mvp.contract.Presenter;
import app.mvp.presenter.MvpBasePresenter;

public final class AdPresenter extends MvpBasePresenter<SimpleView, SimplePresenter> implements Presenter {
    @Override
    public void onRestart() {
    }

    @Override
    public Class<SimplePresenter> getModelClass() {
        return SimplePresenter.class;
    }
}
