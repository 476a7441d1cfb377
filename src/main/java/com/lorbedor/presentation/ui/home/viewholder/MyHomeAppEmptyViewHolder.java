/*
 * Shows the empty state of the home app list, with buttons to create or join a company. The
 * constructor binds the views and wires both buttons. Each button checks
 * OemTypeEnumBiz.isPrivateAndVersionLowVersion and then opens either a native activity or a web
 * view loading a NetConstant URL with its options hidden. bind switches the root container between
 * a fixed height with a divider and a full-height layout.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.MyHomeAppOutAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class MyHomeAppEmptyViewHolder extends RecyclerView.ViewHolder {

    LinearLayout mLlContainer;
    RelativeLayout mLlIvTv;
    PercentRelativeLayout mRlRootContainer;
    View mDivider;
    TextView mTvJoinCompany;
    TextView mTvCreateCompany;

    public MyHomeAppEmptyViewHolder(ViewGroup parent, MyHomeAppOutAdapter.OnHomeAppActionListener onHomeAppActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_app_epmty, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mTvCreateCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When the check passes for "4.4.0", the native create screen opens with the
                // argument false. Otherwise the create-company URL opens in a web view.
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(parent.getContext(), "4.4.0")) {
                    Bundler.createCompanyActivity(false).start(parent.getContext());
                } else {
                    Bundler.webViewActivity(NetConstant.getCreateCompanyUrl(), getClass(), null)
                            .mHideOption(true)
                            .start(parent.getContext());
                }
            }
        });
        RxViewUtil.clicks(mTvJoinCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This uses the same check as the create button. A passing check opens the native
                // join screen, and otherwise the join-company URL opens in a web view.
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(parent.getContext(), "4.4.0")) {
                    Bundler.joinCompanyActivity().start(parent.getContext());
                } else {
                    Bundler.webViewActivity(NetConstant.getJoinCompanyUrl(), getClass(), null)
                            .mHideOption(true)
                            .start(parent.getContext());
                }
            }
        });
    }

    public void bind(boolean whetherShowCompanyHintTips) {
        // true: fixed 400dp height with divider; false: fill the parent without divider
        ViewGroup.LayoutParams rp = mRlRootContainer.getLayoutParams();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLlContainer.getLayoutParams();
        if (whetherShowCompanyHintTips) {
            // The fixed height is converted from 400 dp to pixels for the current screen density.
            rp.height = DisplayUtil.dp2Px(400f);
            mDivider.setVisibility(View.VISIBLE);
        } else {
            // The value -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the root fills its
            // parent.
            rp.height = -1;
            mDivider.setVisibility(View.GONE);
        }

        // Both buttons are made visible on every bind, whichever branch ran.
        mTvCreateCompany.setVisibility(View.VISIBLE);
        mTvJoinCompany.setVisibility(View.VISIBLE);
    }
}
