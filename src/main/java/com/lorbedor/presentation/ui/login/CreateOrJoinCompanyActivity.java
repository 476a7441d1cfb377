/*
 * Screen with two cards, one to create a company and one to join one. Each tap starts the matching
 * next screen and then closes this one. It has no presenter and loads no data, so bindPresenter
 * returns null and initData is empty.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CreateOrJoinCompanyActivity extends BaseActivityV2 {

    CardView mCardJoin;
    CardView mCardCreate;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_select_create_or_join_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound only after super.onCreate returns, and mCardCreate and mCardJoin
        // stay null until then.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.create_or_join_company);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mCardCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.createCompanyActivity(true).start(CreateOrJoinCompanyActivity.this);
                finishView();
            }
        });
        RxViewUtil.clicks(mCardJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When isPrivateAndVersionLowVersion returns true for "4.4.0", the native join
                // screen opens in register mode. Otherwise the join-company URL loads in a web
                // view with options hidden, and this class is passed as an argument.
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(CreateOrJoinCompanyActivity.this, "4.4.0")) {
                    Bundler.joinCompanyActivity().mIsRegister(true).start(CreateOrJoinCompanyActivity.this);
                } else {
                    Bundler.webViewActivity(NetConstant.getJoinCompanyUrl(), CreateOrJoinCompanyActivity.this.getClass(), null)
                            .mHideOption(true)
                            .start(CreateOrJoinCompanyActivity.this);
                }
                // Both branches call finishView after starting the next screen, as the create card
                // does.
                finishView();
            }
        });
    }
}
