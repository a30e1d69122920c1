package com.torsavio.freevpn;

import static com.torsavio.freevpn.AppDriver.advance;
import static com.torsavio.freevpn.AppDriver.await;
import static com.torsavio.freevpn.AppDriver.follow;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.torsavio.freevpn.ui.view.act.SplashActivity;
import com.torsavio.freevpn.ui.view.act.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.model.ServerInfo;
import app.remote.PrefCache;
import app.splash.VpnHomePresenter;
import app.ui.ids.ViewIds;

@RunWith(AppRunner.class)
public class StartupTest {

    @Test
    public void splashHandsOverToHomeWhichShowsAServerFromTheBackend() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        await("the splash ad", () -> {
            advance(1000);
            return splash.isFinishing();
        });
        TopActivity home = follow(splash, TopActivity.class);
        VpnHomePresenter presenter = (VpnHomePresenter) home.mPresenter;
        await("a server", () -> presenter.getCurrentProfile() != null);
        ServerInfo saved = ServerInfo.parse(PrefCache.Companion.get(PrefCache.Companion, null, 1).getString("profile", ""));
        assertNotNull(saved);
        assertTrue(saved.flagUrl.endsWith(".png"));
        ImageView flag = home.findViewById(ViewIds.flagImgV);
        await("the flag", () -> {
            advance(100);
            return flag.getDrawable() instanceof BitmapDrawable;
        });
    }
}
