/*
 * Holder for one picture in a list. It sizes the card from the screen width minus fixed insets,
 * loads the image URL on each bind, and forwards card taps to the item click listener with the
 * row's layout position. The width is fixed once in the constructor, while the left margin is set
 * again on every bind because holders are reused across positions.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppCategoryFileUrl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class ApkLibraryPicturesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_picture)
    ImageView mIvPicture;

    @BindView(R.id.root_layout)
    ConstraintLayout mRootLayout;

    @BindView(R.id.card_view)
    CardView mCardView;
    private final Context mContext;

    public ApkLibraryPicturesViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_detail_pictures, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The width is the screen width less 16dp and 76dp. For example, if the screen were 1080px
        // wide and dp2Px(16) and dp2Px(76) returned 48 and 228, the width would be 1080 - 48 - 228
        // = 804px.
        int width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16) - DisplayUtil.dp2Px(76);
        mRootLayout.getLayoutParams().width = width;
        mRootLayout.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        RxViewUtil.clicks(mCardView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppCategoryFileUrl appCategoryFileUrl, int position) {
        // Only the first item gets a 16dp left margin. Every other position resets it to zero, so
        // a holder that last showed position 0 does not keep the inset.
        if (position == 0) {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(DisplayUtil.dp2Px(16), 0, 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, appCategoryFileUrl.viewUrl, mIvPicture);
    }
}
