/*
 * Server list screen. The presenter loads profiles and drives the view through showLoading,
 * showProfiles and showLoadError, and each of these leaves exactly one of the loading bar, error
 * view or list visible. showProfiles builds a new ProfilesAdapter over the given list and keeps it
 * in the adapter field, so refreshList can redraw it later; tapping a row passes its position to
 * the callback. onCreate also logs a show event and loads a banner ad when an ad unit is
 * configured.
 */
package com.torsavio.freevpn.ui.view.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torsavio.free.vpn.R;

import java.util.ArrayList;

import app.ui.base.BaseStatusBarActivity;
import app.mvp.ui.CommonToolUtils;

import app.ui.ids.ViewIds;
import app.ad.admob.AdSlot;
import app.model.ServerInfo;
import app.remote.AdReporter;
import com.torsavio.freevpn.ui.listener.BannerAdListener;
import com.torsavio.freevpn.ui.contract.ActionCallback;
import com.torsavio.freevpn.ui.contract.ProfilesView;
import app.splash.ProfileSelectActivity;

import lang.internal.checks.Preconditions;

import com.adsdk.mobile.core.ads.AdRequest;
import com.adsdk.mobile.core.ads.AdSize;
import u84f.u3d9.u1ff.u1ff.u10e7.u915;
import app.common.ActivityHolder;

public final class ProfilesActivity
        extends BaseStatusBarActivity<ActionCallback>
        implements ProfilesView {

    /**
     * Null until the first showProfiles call; refreshList does nothing while it is null.
     */
    public ProfilesActivity.ProfilesAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profilesactivity;
    }

    @Override
    public Class<ProfileSelectActivity> getPresenterClass() {
        return ProfileSelectActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(-1, true, findViewById(ViewIds.statusBarV));
        ActionCallback presenter;
        // The presenter may not be attached. loadProfiles then is skipped here, and the error button
        // can run it again later.
        if ((presenter = this.mPresenter) != null) {
            presenter.loadProfiles();
        }

        // ad request
        AdReporter.INSTANCE.logEvent("LineListShow", null);
        // LineListShow is logged on every creation; the request event and the banner happen only
        // when BANNER_PROFILES has at least one unit id.
        if (!AdSlot.BANNER_PROFILES.extras.isEmpty()) {
            AdReporter.INSTANCE.logEvent("LineListAdRequest", null);
            u915 adView = new u915(this);
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // Only the first unit id in extras is used; any further entries are ignored here.
            adView.setAdUnitId(AdSlot.BANNER_PROFILES.extras.get(0));
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new BannerAdListener(adView, this));
            AdRequest.Builder builder = new AdRequest.Builder();
            // The request is built from a fresh builder with no extra options set.
            adView.loadAd(new AdRequest(builder));
        }
    }

    @Override
    public void initData() {
        ImageView backView = findViewById(ViewIds.backImgV);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                long currentTime = System.currentTimeMillis();
                // Same throttle rule as the other taps: a tap is accepted only if more than 500 ms
                // have passed since the last accepted tap on this view, or if the view is
                // Checkable.
                if (currentTime - ActivityHolder.getLastClickTime(backView) > 500L || backView instanceof Checkable) {
                    ActivityHolder.setLastClickTime(backView, currentTime);
                    finish();
                }
            }
        });
        Button errorButton = findViewById(ViewIds.errorActionBtn);
        errorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                long currentTime = System.currentTimeMillis();
                // Same throttle, so repeated taps on the error button do not start overlapping
                // loadProfiles calls.
                if (currentTime - ActivityHolder.getLastClickTime(errorButton) > 500L || errorButton instanceof Checkable) {
                    ActivityHolder.setLastClickTime(errorButton, currentTime);
                    ActionCallback presenter;
                    if ((presenter = ProfilesActivity.this.mPresenter) != null) {
                        presenter.loadProfiles();
                    }
                }
            }
        });
    }

    @Override
    public void showProfiles(ArrayList<ServerInfo> list, ProfilesAdapter.OnItemClickListener callback) {
        Preconditions.checkNotNullParameter(list, "list");
        Preconditions.checkNotNullParameter(callback, "callback");
        // These three calls hide the error view and the spinner before the list is shown.
        CommonToolUtils.INSTANCE.setViewsVisible(false, findViewById(ViewIds.publicErrorView));
        CommonToolUtils.INSTANCE.setViewsVisible(false, findViewById(ViewIds.loadingPb));
        CommonToolUtils.INSTANCE.setViewsVisible(true, findViewById(ViewIds.profilesListV));
        RecyclerView recyclerView = findViewById(ViewIds.profilesListV);
        ProfilesActivity.ProfilesAdapter newAdapter;
        // A new adapter is created on each call and also stored in the field, so refreshList
        // notifies the current one; the list is stored by reference, so changes made to it appear
        // after refreshList.
        this.adapter = newAdapter = new ProfilesActivity.ProfilesAdapter(list, callback);
        recyclerView.setAdapter(newAdapter);
        // false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showLoading() {
        // Only the progress bar stays visible while loading.
        CommonToolUtils.INSTANCE.setViewsVisible(false, findViewById(ViewIds.publicErrorView));
        CommonToolUtils.INSTANCE.setViewsVisible(true, findViewById(ViewIds.loadingPb));
        CommonToolUtils.INSTANCE.setViewsVisible(false, findViewById(ViewIds.profilesListV));
    }

    @Override
    public void refreshList() {
        RecyclerView.Adapter adapter;
        if ((adapter = this.adapter) != null) {
            // notifyDataSetChanged rebinds the rows from the shared list; the call is skipped
            // before showProfiles has run.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Shows only the error view. Its button leads back to loadProfiles.
     */
    @Override
    public void showLoadError() {
        CommonToolUtils.INSTANCE.setViewsVisible(true, findViewById(ViewIds.publicErrorView));
        CommonToolUtils.INSTANCE.setViewsVisible(false, findViewById(ViewIds.loadingPb));
        CommonToolUtils.INSTANCE.setViewsVisible(false, findViewById(ViewIds.profilesListV));
    }

    @Override
    public void finish() {
        super.finish();
        // This is called right after super.finish, so the left-enter and right-exit animations
        // replace the default transition.
        overridePendingTransition(R.anim.anim_left_enter, R.anim.anim_right_exit);
    }


    /**
     * Adapter over a list of ServerInfo that shows one row for each entry and reports row taps, by
     * position, to an OnItemClickListener.
     */
    public static final class ProfilesAdapter
            extends RecyclerView.Adapter<ProfilesActivity.ProfilesAdapter.ProfileViewHolder> {
        public final ArrayList<ServerInfo> list;
        public final OnItemClickListener callback;

        @Override
        public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so the row's layout params are resolved against it.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
            return new ProfilesActivity.ProfilesAdapter.ProfileViewHolder(rootView);
        }

        /**
         * Fills the row with the server's name, flag and selection mark, and binds the click. The
         * position passed is the one captured at bind time.
         */
        @Override
        public void onBindViewHolder(ProfileViewHolder viewholder, int position) {
            ServerInfo server = list.get(position);
            viewholder.nameTxt.setText(server.name);
            // Picasso loads the flag image from flagUrl into the icon view asynchronously.
            Picasso.with(viewholder.itemView.getContext()).load(server.flagUrl).into(viewholder.iconImg);
            // INVISIBLE keeps the check mark's space, so rows line up whether or not the server is
            // enabled.
            viewholder.selectedImg.setVisibility(server.enabled ? View.VISIBLE : View.INVISIBLE);
            // a tap on the row hands its position to the callback
            viewholder.itemView.setOnClickListener(view -> bindClick(this, position, view));
        }

        @Override
        public int getItemCount() {
            // The count follows the list's current size, so entries added to the shared list
            // appear after refreshList.
            return this.list.size();
        }

        public ProfilesAdapter(ArrayList<ServerInfo> list, OnItemClickListener callback) {
            super();
            Preconditions.checkNotNullParameter(list, "list");
            Preconditions.checkNotNullParameter(callback, "callback");
            // Both are stored as given, and the final fields keep them from being replaced.
            this.list = list;
            this.callback = callback;
        }

        /**
         * Static helper called by the row listener: it checks that the owner adapter is not null
         * and forwards the position to that adapter's callback.
         */
        public static final void bindClick(ProfilesActivity.ProfilesAdapter owner, int position, View it) {
            Preconditions.checkNotNullParameter(owner, "this$0");
            owner.callback.onItemClick(position);
        }


        /**
         * Receives the index, in the adapter's list, of the tapped row.
         */
        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        /**
         * Holds the row's icon, selection mark and name views; they are looked up once in the
         * constructor, so binding does not search the view hierarchy again.
         */
        public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconImg;
            public final ImageView selectedImg;
            public final TextView nameTxt;

            public ProfileViewHolder(View view) {
                super(view);
                Preconditions.checkNotNullParameter(view, "view");
                this.iconImg = (ImageView) view.findViewById(R.id.profileIconImgV);
                this.selectedImg = (ImageView) view.findViewById(R.id.profileIsSelectedImgV);
                this.nameTxt = (TextView) view.findViewById(R.id.profileNameTxtV);
            }
        }
    }
}
