/*
 * Shows one worksheet row. The constructor inflates item_app_worksheet, binds the views, sizes the
 * icon and subscribes to click and long-click streams. bind then fills in the name, the hidden
 * marker and the icon for the current AppWorkSheet. Both click handlers read mAppWorkSheet when
 * the click happens, so they report the worksheet from the latest bind. They also pass the outer
 * position fixed at construction and the row's current layout position.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class AppChildWorkSheetViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent at construction and used for dp conversion and image loading.
     */
    private final Context mContext;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.iv_worksheet_hide)
    ImageView mIvWorksheetHide;


    @BindView(R.id.line_bottom)
    View mLineBottom;

    /**
     * Holds the worksheet from the latest bind. Click handlers read it, and the image callback
     * compares it by identity.
     */
    private AppWorkSheet mAppWorkSheet;

    /**
     * outpos is captured once here and passed unchanged on every click and long click for the
     * holder's whole life.
     */
    public AppChildWorkSheetViewHolder(ViewGroup parent, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, final int outpos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onWorkSheetClickListener != null) {
                            // getLayoutPosition is read at click time rather than bind time, so it
                            // reflects where the row sits in the list when tapped.
                            onWorkSheetClickListener.onWorkSheetClick(outpos, getLayoutPosition(), mAppWorkSheet);
                        }
                    }
                });

        RxViewUtil.longClicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onWorkSheetClickListener != null) {
                            // The long-click path passes null as the last argument to
                            // onWorkSheetLongClick.
                            onWorkSheetClickListener.onWorkSheetLongClick(outpos, getLayoutPosition(), mAppWorkSheet, null);
                        }
                    }
                });
        // The params object is changed in place before the first layout pass, which makes the icon
        // 20 by 20 dp whatever size the layout file gives it.
        ViewGroup.LayoutParams layoutParams = mIvIcon.getLayoutParams();
        layoutParams.height = DisplayUtil.dip2px(mContext, 20);
        layoutParams.width = DisplayUtil.dip2px(mContext, 20);
    }

    public void bind(final AppWorkSheet childAppSections, final boolean isSelfCreate, final int pageType) {
        mAppWorkSheet = childAppSections;
        mTvName.setText(childAppSections.workSheetName);
        // status or page type 2 / 4 marks the worksheet as hidden
        if (childAppSections.status == 2 || childAppSections.status == 4
                || pageType == 2 || pageType == 4) {
            mIvWorksheetHide.setVisibility(View.VISIBLE);
        } else {
            mIvWorksheetHide.setVisibility(View.GONE);
        }

        // The icon loads asynchronously. If the holder is recycled before onSuccess, the bitmap
        // is dropped because another worksheet is bound by then.
        ImageLoader.displayImageWithGlide(mContext, childAppSections.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (mAppWorkSheet != childAppSections) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                // The icon is tinted only when the worksheet has an icon color and HomeAppUtils
                // does not treat the URL as a custom icon. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                if (!TextUtils.isEmpty(childAppSections.getIconColor()) && !HomeAppUtils.isCustomIcon(childAppSections.iconUrl)) {
                    ImageUtil.changeImageColor(mIvIcon, Color.parseColor(childAppSections.getIconColor()));
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
