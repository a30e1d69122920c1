/*
 * Presenter that, when sendQuery is called, sends one GET request with fixed type and postid
 * parameters through OkHttpUtils and shows the outcome as text on the attached StringView. A
 * response body is shown with the prefix ApiRequestOk:, and an error shows the exception message
 * with the prefix ApiRequestError:. onRestart shows a fixed waiting message. Every view update is
 * skipped when no view is attached.
 */
package app.splash;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

import com.torsavio.freevpn.ui.contract.ContextView;
import com.torsavio.freevpn.ui.contract.StringView;
import com.torsavio.freevpn.ui.presenter.ContextPresenter;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.presenter.MvpBasePresenter;

/**
 * Sends a sample tracking query and reports the outcome to the view.
 */
public final class ExpressQueryPresenter extends MvpBasePresenter<StringView, ContextPresenter> implements ContextView {
    @Override
    public void onRestart() {
        StringView view = this.view;
        if (view != null) {
            view.showMessage("InitWaitApiMsg");
        }
    }

    @Override
    public Class<ContextPresenter> getModelClass() {
        return ContextPresenter.class;
    }

    @Override
    public void sendQuery(Context context) {
        // The context is only checked for null; the request itself never uses it.
        Intrinsics.checkNotNullParameter(context, "context");
        GetBuilder builder = OkHttpUtils.get()
                .url("https://www.kuaidi100.com/query")
                .addParams("type", "yuantong")
                .addParams("postid", "11111111111");
        RequestCall request = builder.build();
        request.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view is read when the callback fires, so a view detached while the request
                // was in flight is not updated.
                StringView view = ExpressQueryPresenter.this.view;
                if (view != null) {
                    // e may be null; stringPlus then appends the text null, giving
                    // ApiRequestError:null.
                    String message = e == null ? null : e.getMessage();
                    view.showMessage(Intrinsics.stringPlus("ApiRequestError:", message));
                }
            }

            @Override
            public void onResponse(String response, int id) {
                StringView view = ExpressQueryPresenter.this.view;
                if (view != null) {
                    view.showMessage(Intrinsics.stringPlus("ApiRequestOk:", response));
                }
            }
        });
    }
}
