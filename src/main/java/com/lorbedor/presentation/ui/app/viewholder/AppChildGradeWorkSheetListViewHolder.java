/*
 * Grid cell holder for one worksheet inside a sticky-header grid. The constructor sets the text
 * size and container margin from the level, and routes clicks and long clicks to the worksheet
 * listener with the outer position, the cell's layout position and the bound worksheet. bind shows
 * the name and a hidden marker for some statuses, then loads the icon asynchronously and tints it
 * unless the icon is custom. The click handlers and the image callback both read mAppWorkSheet, so
 * bind sets it before anything else.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import rx.functions.Action1;

public class AppChildGradeWorkSheetListViewHolder extends StickyHeaderGridAdapter.ViewHolder {

    @BindView(R.id.iv_worksheet_icon)
    ImageView mIvWorksheetIcon;

    @BindView(R.id.tv_worksheet_name)
    TextView mTvWorksheetName;

    @BindView(R.id.iv_worksheet_hide)
    ImageView mIvWorksheetHide;

    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;

    @BindView(R.id.ll_img_container)
    LinearLayout mImgContainer;

    private final Context mContext;
    private AppWorkSheet mAppWorkSheet;
    public int mWidth;

    public AppChildGradeWorkSheetListViewHolder(ViewGroup parent, AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, int outpos, int level) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet_grad_list_inner, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The cell width is a third of the screen after four 8dp gaps. If the screen were 1080px
        // and dp2Px(8) returned 24, mWidth would be (1080 - 96) / 3 = 328 by integer division.
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;
        // Level 3 gets 14sp names and an 8dp bottom margin under the image container. Every other
        // level gets 12sp and 4dp.
        mTvWorksheetName.setTextSize(TypedValue.COMPLEX_UNIT_SP, level == 3 ? 14 : 12);
        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) mImgContainer.getLayoutParams());
        layoutParams.bottomMargin = level == 3 ? DisplayUtil.dip2px(mContext, 8) : DisplayUtil.dip2px(mContext, 4);
        mImgContainer.setLayoutParams(layoutParams);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    onWorkSheetClickListener.onWorkSheetClick(outpos, getLayoutPosition(), mAppWorkSheet);
                }
            }
        });

        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    // Long clicks report the same positions and worksheet but pass null as the
                    // fourth argument.
                    onWorkSheetClickListener.onWorkSheetLongClick(outpos, getLayoutPosition(), mAppWorkSheet, null);
                }
            }
        });
    }

    public void bind(final AppWorkSheet appWorkSheet, final String iconColor, int headerColor) {
        mAppWorkSheet = appWorkSheet;
        mTvWorksheetName.setText(appWorkSheet.workSheetName);
        // Status 2 or 4 shows the hide marker. Any other status hides it, which also resets a
        // reused holder.
        if (appWorkSheet.status == 2 || appWorkSheet.status == 4) {
            mIvWorksheetHide.setVisibility(View.VISIBLE);
        } else {
            mIvWorksheetHide.setVisibility(View.GONE);
        }

        // The default icon is set first, so a reused holder does not show the previous worksheet's
        // icon while the new one loads.
        mIvWorksheetIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mContext, appWorkSheet.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // If the holder was rebound to another worksheet before this load finished, the
                // stale result is dropped.
                if (mAppWorkSheet != appWorkSheet) {
                    return;
                }
                mIvWorksheetIcon.setImageBitmap(bitmap);
                // Tinting needs a non-null colour and an icon that is not custom. Color.parseColor
                // throws IllegalArgumentException on a colour string it cannot parse.
                if (iconColor != null && !HomeAppUtils.isCustomIcon(appWorkSheet.iconUrl)) {
                    ImageUtil.changeImageColor(mIvWorksheetIcon, Color.parseColor(iconColor));
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
