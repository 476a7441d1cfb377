/*
 * Shows one member in a charger filter list: the name, a round avatar with a default placeholder,
 * and a selection mark shown only when the member is selected. A click on the root layout goes to
 * the listener with the holder's layout position at that moment. After mIsSelected changes, bind
 * must run again for the mark to update.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectFilterChargerViewholder extends RecyclerView.ViewHolder {

    ImageView mIvAvatar;
    ImageView mIvSelectStatus;
    TextView mTvName;
    RelativeLayout mRoot;

    /**
     * This is the parent's context, kept for ImageLoader in bind.
     */
    private final Context mContext;

    public ProjectFilterChargerViewholder(ViewGroup parent, final OnRecyclerItemClickListener itemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_filter_charger, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // This runs after ButterKnife.bind, so mRoot is already set when the subscription is made.
        RxViewUtil.clicks(mRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null listener is allowed, and clicks are then ignored.
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(mRoot, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(TaskMember taskMember){
        mTvName.setText(taskMember.fullName);
        ImageLoader.displayCircleImage(mContext, taskMember.avatar,
                R.drawable.default_avatar, mIvAvatar);
        // The mark's visibility is set both ways, so a recycled row never keeps a previous
        // member's selection mark.
        mIvSelectStatus.setVisibility(taskMember.mIsSelected?View.VISIBLE:View.GONE);
    }
}
