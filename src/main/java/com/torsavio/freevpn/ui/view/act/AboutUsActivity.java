/*
 * About-us screen whose behaviour comes from AboutUsBaseActivity; it only supplies AdPresenter as
 * its presenter class.
 */
package com.torsavio.freevpn.ui.view.act;

import app.ui.base.AboutUsBaseActivity;

import com.torsavio.freevpn.ui.contract.SimpleView;
import app.splash.AdPresenter;

public final class AboutUsActivity  extends AboutUsBaseActivity<AdPresenter> implements SimpleView {
    @Override
    public Class<AdPresenter> getPresenterClass() {
        return AdPresenter.class;
    }
}
