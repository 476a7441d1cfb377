/*
 * Shows the home screen's empty state in the same way as NewMyHomeAppEmptyViewHolder, inflating
 * the same layout, and also controls the join row. The constructor wires the create and join
 * buttons once. Each button opens either a native activity or a web page from NetConstant,
 * depending on an OemTypeEnumBiz version check. bind then decides which rows and which tip text
 * appear.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class NewMyHomeAppEmptyViewHolder2 extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_create)
    TextView mTvCreate;
    @BindView(R.id.rl_create)
    RelativeLayout mRlCreate;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.rl_join)
    RelativeLayout mRlJoin;

    public NewMyHomeAppEmptyViewHolder2(ViewGroup parent, MyHomeGroupAppOutV2Adapter.OnHomeAppActionListener onHomeAppActionListener) {
        // This shared layout must also contain rl_join, because the binder for this class requires
        // that id.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_my_home_app_empty, parent, false));
        ButterKnife.bind(this, itemView);

        // If isPrivateAndVersionLowVersion holds for the given version, the native create screen
        // opens; otherwise the create URL is shown in the web view activity.
        RxViewUtil.clicks(mTvCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(parent.getContext(), "4.4.0")) {
                    Bundler.createCompanyActivity(false).start(parent.getContext());
                } else {
                    Bundler.webViewActivity(NetConstant.getCreateCompanyUrl(), getClass(), null)
                            .mHideOption(true)
                            .start(parent.getContext());
                }
            }
        });

        // The join button follows the same rule, opening either the join screen or the join URL.
        RxViewUtil.clicks(mTvJoin).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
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


    /**
     * There are three outcomes. For WND both rows are hidden and the tip text is left unchanged.
     * For private builds only the join row shows, with the tip text that omits creating. Otherwise
     * both rows show with the standard tip.
     */
    public void bind() {
        mLlEmpty.setVisibility(View.VISIBLE);
        if (OemTypeEnumBiz.isWND()){
            mRlCreate.setVisibility(View.GONE);
            mRlJoin.setVisibility(View.GONE);
        }else {
            mRlJoin.setVisibility(View.VISIBLE);
            if (OemTypeEnumBiz.isPrivate()) {
                mRlCreate.setVisibility(View.GONE);
                mTvTips.setText(R.string.new_my_home_app_empty_tips_no_create);
            } else {
                mTvTips.setText(R.string.new_my_home_app_empty_tips);
                mRlCreate.setVisibility(View.VISIBLE);
            }
        }
    }
}
