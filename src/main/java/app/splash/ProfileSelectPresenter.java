package app.splash;

import app.common.ActivityHolder;
import com.torsavio.freevpn.ui.contract.Callback;
import com.torsavio.freevpn.ui.contract.ResultView;
import com.torsavio.freevpn.ui.presenter.DataPresenter;
import kotlin.Lazy;
import app.mvp.presenter.MvpBasePresenter;

public final class ProfileSelectPresenter extends MvpBasePresenter<ResultView, DataPresenter> implements Callback {
    /**
     * Built on first use and then reused, so repeated onRestart calls hand the same listener to
     * requestNativeAd.
     */
    public final Lazy adapterHolder = ActivityHolder.lazy(() -> new ResultPageAdListener(ProfileSelectPresenter.this));

    @Override
    public Class<DataPresenter> getModelClass() {
        return DataPresenter.class;
    }

    @Override
    public void onRestart(){
        if (view != null) {
            view.requestNativeAd((ResultPageAdListener) adapterHolder.getValue());
        }
    }
}
