/*
 * Shows one app category row with its name, picture and a divider that can be hidden. A tap opens
 * the app library list for the category most recently bound. The constructor wires the click once,
 * and bind only swaps the mCategory field and updates the views.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class HomeAppCategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.divider)
    View mDivider;

    private final Context mContext;

    /**
     * Written by bind. A tap before any bind passes null to Bundler.
     */
    private AppCategory mCategory;

    public HomeAppCategoryViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_category, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mCategory is read at tap time, so a recycled row opens its current category
                // rather than the one it showed when created.
                Bundler.appLibraryListActivity(mCategory)
                        .start(mContext);
            }
        });

    }

    /**
     * appCategory must not be null, since its name is read at once. When isHideDividerHeight is
     * true, GONE removes the divider's space as well as hiding it; when false, the divider is
     * shown again, which undoes an earlier hide on a recycled row.
     */
    public void bind(AppCategory appCategory, boolean isHideDividerHeight) {
        mCategory = appCategory;
        mTvName.setText(appCategory.name);
        // With no picture the image is cleared, and a load still pending from an earlier bind is
        // cancelled, so a recycled holder shows none.
        if (appCategory.picture != null) {
            ImageLoader.displayImage(mContext, appCategory.picture.viewUrl, mIvCategory);
        } else {
            Glide.with(mContext).clear(mIvCategory);
            mIvCategory.setImageDrawable(null);
        }
        mDivider.setVisibility(isHideDividerHeight ? View.GONE : View.VISIBLE);
    }
}
