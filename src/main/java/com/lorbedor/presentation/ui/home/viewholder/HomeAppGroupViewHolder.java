/*
 * Shows one app group with an avatar loaded asynchronously, a name for the local language, an app
 * count and a star. The constructor subscribes to two click streams, one for the whole item and
 * one for the star. Each sends the outer section position, this holder's layout position and the
 * current group to the listener. bind stores the group and the outer position in fields, and both
 * handlers read those fields, so taps always use the latest binding.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupListAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_group_avatar)
    ImageView mIvGroupAvatar;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_app_count)
    TextView mTvGroupAppCount;
    @BindView(R.id.iv_marked)
    ImageView mIvMarked;
    @BindView(R.id.ll_marked)
    LinearLayout mLlMarked;

    private final Context mContext;

    /**
     * May be null after bind; clicks then pass null to the listener.
     */
    private HomeAppGroup mHomeAppGroup;

    /**
     * Position of the enclosing section, set by bind. Before any bind it stays 0.
     */
    private int mOutpos;

    public HomeAppGroupViewHolder(ViewGroup parent, final HomeAppGroupListAdapter.OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_group, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemClickListener != null) {
                    // getLayoutPosition is read when the tap happens, so it reflects the holder's
                    // current place in the inner list.
                    onItemClickListener.onHomeAppGroupClick(mOutpos, getLayoutPosition(), mHomeAppGroup);
                }
            }
        });

        RxViewUtil.clicks(mIvMarked).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemClickListener != null) {
                    onItemClickListener.onHomeAppGroupMarkedClick(mOutpos, getLayoutPosition(), mHomeAppGroup);
                }
            }
        });
    }

    public void bind(final HomeAppGroup homeAppGroup, int outPos, int itemPos) {
        mHomeAppGroup = homeAppGroup;
        mOutpos = outPos;
        // With a null group, only the star is reset, to un-starred. Avatar, name and count keep
        // whatever an earlier bind set.
        if (homeAppGroup != null) {
            // A null or empty iconUrl skips loading, and mIvGroupAvatar then keeps the bitmap from
            // any earlier bind of this holder.
            if (!TextUtils.isEmpty(homeAppGroup.iconUrl)) {
                // The load is asynchronous. A result that arrives after the holder has been
                // rebound to another group is dropped.
                ImageLoader.displayImageWithGlide(mContext, homeAppGroup.iconUrl, new ImageLoadGlideCallBack() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Reference comparison: if the holder was rebound to a different group
                        // object while the load ran, the bitmap is discarded.
                        if (mHomeAppGroup != homeAppGroup) {
                            return;
                        }
                        mIvGroupAvatar.setImageBitmap(bitmap);
                        // Icons that HomeAppUtils does not treat as custom are tinted with the
                        // colour parsed here; custom icons are shown as loaded.
                        if (!HomeAppUtils.isCustomIcon(homeAppGroup.iconUrl)) {
                            ImageUtil.changeImageColor(mIvGroupAvatar, Color.parseColor("#9d9d9d"));
                        }
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
            mTvGroupName.setText(homeAppGroup.getGroupNameByLang(LanguageUtil.getLocalWebLang()));
            // The ternary mixes an int and a String, so String.valueOf receives an Object. With
            // three appIds the text becomes "3"; with a null or empty list it becomes "", leaving
            // the count blank rather than showing "0".
            mTvGroupAppCount.setText(String.valueOf(homeAppGroup.appIds != null && homeAppGroup.appIds.size() > 0 ? homeAppGroup.appIds.size() : ""));
        }
        // A null group and an unmarked group both show the un-starred drawable, and the image is
        // set on every bind, so no star state carries over from recycling.
        mIvMarked.setImageResource(homeAppGroup != null && homeAppGroup.isMarked ? R.drawable.ic_knowledge_starred : R.drawable.ic_knowledge_un_starred);
    }
}
