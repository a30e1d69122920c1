/*
 * Presenter with no behaviour of its own that binds ExtraView to the base MVP class, naming
 * StringPresenter as its model class.
 */
package app.splash;

import com.torsavio.freevpn.ui.contract.ExtraView;
import com.torsavio.freevpn.ui.presenter.StringPresenter;
import app.mvp.contract.Presenter;
import app.mvp.presenter.MvpBasePresenter;

public final class HomePresenter extends MvpBasePresenter<ExtraView, StringPresenter> implements Presenter {
    public HomePresenter() {

    }

    @Override
    public Class<StringPresenter> getModelClass() {
        return StringPresenter.class;
    }
}
