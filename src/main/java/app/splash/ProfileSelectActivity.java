/*
 * Presenter for the server list screen. onRestart reads the is_connected flag from the launching
 * intent. loadProfiles shows a spinner and fetches the remote list; its callback marks entries
 * equal to the saved default profile as enabled, keeps the list, and hands it to the view with a
 * lazily built LineSwitchListener. finishWithProfile returns a chosen server to the caller as a
 * string extra and closes the activity.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.common.ActivityHolder;
import app.model.ServerInfo;
import app.remote.RemoteApi;
import com.torsavio.freevpn.ui.contract.ActionCallback;
import com.torsavio.freevpn.ui.contract.ProfilesView;
import com.torsavio.freevpn.ui.presenter.ExtraPresenter;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.presenter.MvpBasePresenter;

public final class ProfileSelectActivity extends MvpBasePresenter<ProfilesView, ExtraPresenter> implements ActionCallback {
    public boolean isConnected;
    public ArrayList<ServerInfo> profiles;
    public final Lazy defaultProfile = ActivityHolder.lazy(DefaultProfileProvider.INSTANCE);

    public final Lazy profileAdapter = ActivityHolder.lazy(() -> new LineSwitchListener(ProfileSelectActivity.this));

    @Override
    public Class<ExtraPresenter> getModelClass() {
        return ExtraPresenter.class;
    }

    @Override
    public void onRestart(){
        Bundle arguments = ActivityHolder.getActivity(this).getIntent().getExtras();
        // With no extras, isConnected keeps its previous value, which is false on first use.
        if (arguments != null) {
            isConnected = arguments.getBoolean("is_connected", false);
        }
    }

    @Override
    public void loadProfiles() {
        if(view != null) {
            // The loading bar stays shown until the fetch returns.
            view.showLoading();
        }
        RemoteApi.fetchConfig(this::onProfilesLoaded);
    }

    private void onProfilesLoaded(ArrayList<ServerInfo> list) {
        // A null or empty result counts as a load failure and leaves profiles unchanged.
        if (list == null || list.isEmpty()) {
            if (this.view != null) {
                this.view.showLoadError();
            }
        } else {
            ServerInfo def = (ServerInfo) defaultProfile.getValue();
            for (ServerInfo serverInfo : list) {
                // Matching uses ServerInfo equality, so several entries can be enabled if several
                // equal the default; entries that don't match keep their own enabled value.
                if (Intrinsics.areEqual(serverInfo, def)) {
                    serverInfo.enabled = true;
                }
            }
            // 保存list
            profiles = list;
            if (this.view != null) {
                this.view.showProfiles(list, (LineSwitchListener) profileAdapter.getValue());
            }
        }
    }


    public static final void finishWithProfile(ProfileSelectActivity presenter, ServerInfo profile) {
        Activity activity = ActivityHolder.getActivity(presenter);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("profile", profile.toString());
        // The result must be set before finish so that the launching activity receives it.
        activity.setResult(Activity.RESULT_OK, returnIntent);
        ActivityHolder.getActivity(presenter).finish();
    }
}
