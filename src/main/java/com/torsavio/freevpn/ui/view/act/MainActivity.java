/*
 * Main screen built on MainBaseActivity with ExpressQueryPresenter as its presenter; it shows the
 * messages it receives through the StringView contract.
 */
package com.torsavio.freevpn.ui.view.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.base.MainBaseActivity;

import app.ui.ids.ViewIds;
import com.torsavio.freevpn.ui.contract.ContextView;
import com.torsavio.freevpn.ui.contract.StringView;
import app.splash.ExpressQueryPresenter;

import lang.internal.checks.Preconditions;
import lang.text.StringSearch;

public final class MainActivity
        extends MainBaseActivity<ContextView>
        implements StringView {

    @Override
    public Class<ExpressQueryPresenter> getPresenterClass() {
        return ExpressQueryPresenter.class;
    }

    @Override
    public void showMessage(String info) {
        Preconditions.checkNotNullParameter(info, "info");
        TextView infoTxtV = findViewById(ViewIds.infoShowT);
        infoTxtV.setText(info);

        Button gotoBtn = findViewById(ViewIds.goToBtn);
        // The go-to button is shown only when StringSearch.contains finds "ApiRequest" in the
        // message; INVISIBLE, unlike GONE, keeps its space in the layout, so nearby views do not
        // shift.
        gotoBtn.setVisibility(StringSearch.contains(info, "ApiRequest", false, 2)
                ? View.VISIBLE
                : View.INVISIBLE
        );
    }

}
