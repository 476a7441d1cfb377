/*
 * A RecyclerView row that inflates the record item layout and binds its views. It shows the avatar
 * in place of the icon background, and on each bind fills the title and a circular avatar from a
 * workflow entity. Row clicks are forwarded to the click listener. The constructor must finish
 * before bind runs, because bind relies on mContext and on the views bound there.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class MyHomeTodoListChildViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_record_name)
    TextView mTvRecordName;
    @BindView(R.id.tv_marked_time)
    TextView mTvMarkedTime;
    @BindView(R.id.rl_ic_bg)
    RelativeLayout mRlIcBg;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    private Context mContext;
    private MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener mWorkBenchClickListener;

    public MyHomeTodoListChildViewHolder(ViewGroup parent, MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener workBenchClickListener) {
        // The layout is inflated against the parent for layout params but not attached (false),
        // because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_record_collection, parent, false));
        // This must come after super, since itemView only exists once the super constructor has
        // run. Until then the annotated fields are null, and the visibility calls below depend on
        // them.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // These visibilities are set once here, and bind never changes them, so every row bound by
        // this holder keeps the avatar shown and the icon background hidden.
        mRlIcBg.setVisibility(View.GONE);
        mIvAvatar.setVisibility(View.VISIBLE);

        mWorkBenchClickListener = workBenchClickListener;
    }

    public void bind(final NewWorkflowDetailInfoEntity entity) {
        // Both a null and an empty title count as empty, so either one shows the "unnamed" string
        // resource.
        String recordName = TextUtils.isEmpty(entity.mTitle) ? mContext.getString(R.string.unnamed) : entity.mTitle;
        mTvRecordName.setText(recordName);
        // Requires entity.mCreateAccount to be non-null, since its avatar is read directly.
        ImageLoader.displayCircleImage(mContext, entity.mCreateAccount.avatar, mIvAvatar);

        // Each bind installs a new listener that replaces the old one, so a recycled row always
        // reports the entity from its most recent bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener supplied, clicks are simply ignored.
                if (mWorkBenchClickListener != null) {
                    mWorkBenchClickListener.onProcessTodoItemClickListener(entity);
                }
            }
        });
    }
}
