/*
 * Handles item clicks on the profile list of ProfileSelectActivity. A click is ignored when no
 * list is loaded or when the tapped entry equals the current default profile. Otherwise, when not
 * connected, the activity finishes at once with the tapped profile. When connected, a
 * ConfirmDialog asks first. On confirm, the tapped profile becomes the enabled one, the list view
 * refreshes, the switch is logged with its name and ip, and the activity finishes with that
 * profile.
 */
package app.splash;

import android.app.Activity;

import com.torsavio.free.vpn.R;
import com.torsavio.freevpn.ui.view.act.ProfilesActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.common.ActivityHolder;
import app.ad.admob.AdSlot;
import app.ui.dialog.ConfirmDialog;
import app.model.ServerInfo;
import com.torsavio.freevpn.ui.contract.ProfilesView;
import app.remote.AdReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LineSwitchListener implements ProfilesActivity.ProfilesAdapter.OnItemClickListener {
    public final ProfileSelectActivity owner;

    public LineSwitchListener(ProfileSelectActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(final int position) {
        final ProfileSelectActivity owner = this.owner;
        final ArrayList<ServerInfo> profiles = owner.profiles;
        if (profiles != null) {
            ServerInfo defaultProfile = (ServerInfo) owner.defaultProfile.getValue();
            // areEqual uses ServerInfo equality. A null default means any tap counts as a change,
            // and a position outside the list throws here.
            if (defaultProfile == null || !Intrinsics.areEqual(defaultProfile, profiles.get(position))) {

                // While connected, switching lines needs confirmation first.
                if (owner.isConnected) {
                    AdReporter.INSTANCE.logEvent("SwitchLineFrameShow", null);
                    Activity activity = ActivityHolder.getActivity(owner);
                    String desc = ActivityHolder.getActivity(owner).getString(R.string.switch_profile_desc);
                    Intrinsics.checkNotNullExpressionValue(desc, "context().getString(R.string.switch_profile_desc)");
                    ConfirmDialog dialog = new ConfirmDialog(
                            activity,
                            desc,
                            LineSwitchCancelAction.INSTANCE,
                            new Function1<ConfirmDialog, Unit>() {
                                @Override
                                public Unit invoke(ConfirmDialog dialog) {
                                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                                    AdReporter.INSTANCE.logEvent("SwitchLineFrameConfirm", null);
                                    dialog.dismiss();

                                    // Each entry's flag is set to whether it equals the tapped
                                    // one. If ServerInfo equality is unique, exactly one stays
                                    // enabled; any duplicate equal to the tapped item would be
                                    // enabled too.
                                    for (ServerInfo server : profiles) {
                                        server.enabled = Intrinsics.areEqual(server, profiles.get(position));
                                    }
                                    ProfilesView view = (ProfilesView) owner.view;
                                    if (view != null) {
                                        view.refreshList();
                                    }

                                    HashMap<String, String> params = new HashMap<>();
                                    // param1 joins name and ip with a dash, for example name A and
                                    // ip B give A-B.
                                    params.put("param1", profiles.get(position).name + "-" + profiles.get(position).ip);
                                    AdReporter.INSTANCE.logEvent("LineListSwitchLine", params);

                                    Object selected = profiles.get(position);
                                    Intrinsics.checkNotNullExpressionValue(selected, "it[position]");
                                    ProfileSelectActivity.finishWithProfile(owner, (ServerInfo) selected);
                                    return Unit.INSTANCE;
                                }
                            },
                            AdSlot.NATIVE_CONFIRM_DIALOG,
                            false);
                    dialog.show();
                } else {
                    // Without a connection the tap is applied at once: no enabled flags change
                    // here and no LineListSwitchLine event is logged.
                    ServerInfo selected = profiles.get(position);
                    Intrinsics.checkNotNullExpressionValue(selected, "it[position]");
                    ProfileSelectActivity.finishWithProfile(owner, selected);
                }
            }
        }
    }
}
