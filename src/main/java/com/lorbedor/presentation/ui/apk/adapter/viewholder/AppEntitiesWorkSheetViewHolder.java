/*
 * Shows one AppEntityData as a named icon in a RecyclerView using item_app_entities_work_sheet.
 * The constructor binds a RoundedImageView and a name TextView. It forwards clicks on the whole
 * item, with the current layout position, to a listener that may be null. bind writes the display
 * name and hands the icon value and view to ImageLoader.displayAvatar.
 */
package com.lorbedor.presentation.ui.apk.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppEntitiesWorkSheetViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvIcon;

    TextView mTvName;

    /**
     * The parent's context, used by displayAvatar in bind.
     */
    private final Context mContext;

    public AppEntitiesWorkSheetViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_entities_work_sheet, parent, false));
        this.mContext = parent.getContext();

        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

    }

    /**
     * A null or empty displayName shows an empty name.
     */
    public void bind(AppEntityData data) {
        if (!TextUtils.isEmpty(data.displayName)) {
            mTvName.setText(data.displayName);
        } else {
            // Setting the text explicitly clears any name left from an earlier item, since
            // RecyclerView reuses holders.
            mTvName.setText("");
        }
        ImageLoader.displayAvatar(mContext, data.icon, mIvIcon);
    }
}
