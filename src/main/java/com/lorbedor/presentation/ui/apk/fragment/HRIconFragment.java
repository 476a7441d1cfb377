package com.lorbedor.presentation.ui.apk.fragment;

import android.text.TextUtils;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;

import in.workarounds.bundler.Bundler;

/**
 * The HR suite's icons (approval and attendance) in one row, as APKIconFragment shows a package's
 * apps. A tap prompts to join a company when none is selected, otherwise opens the HR suite.
 */
public class HRIconFragment extends LazyBaseFragment {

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
        return R.layout.fragment_hr_icon;
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void setView() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(util().preferenceManager().uGet("company_current", ""))) {
                    showMsg(R.string.join_company_punch);
                } else {
                    Bundler.hRSuiteGuideActivity().start(getActivity());
                }
            }
        };
        mView.findViewById(R.id.ll_approval).setOnClickListener(onClickListener);
        mView.findViewById(R.id.ll_attendance).setOnClickListener(onClickListener);
    }
}
