/*
 * Shows one worksheet row inside a group, reusing the item_app_section layout. The header shows
 * the sheet name and an icon loaded asynchronously, and a marker appears for status 2 or 4. For
 * page type 2 there is also an expandable nested list of child worksheets. bind searches the given
 * child sections for the one whose appSectionId equals the sheet's workSheetId and builds a new
 * AppChildWorkSheetAdapter from it. mAppWorkSheet remembers the sheet currently shown so that late
 * icon callbacks can be ignored, and isNullShrink keeps the arrow state across binds when no child
 * section matches.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppChildWorkSheetAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 工作表item
 */
public class AppWorkSheetViewHolder extends RecyclerView.ViewHolder{
    /**
     * These view fields are filled by ButterKnife.bind in the constructor and nulled by the
     * unbinder.
     */
    ImageView mIvExpend;
    TextView mTvSectionName;
    public LinearLayout mLlSection;
    public LinearLayout mLlParent;
    RecyclerView mRecyclerView;
    ImageView mIvIcon;
    ImageView mIvWorksheetHide;
    View mLineBottom;

    private final Context mContext;
    private AppSectionsAdapter.OnWorkSheetClickListener mListener;
    /**
     * The sheet from the latest bind; the icon callback compares against it by reference.
     */
    private AppWorkSheet mAppWorkSheet;
    /**
     * Set once by the creator and passed unchanged to every child adapter this holder builds.
     */
    private final int outpos;
    /**
     * Starts true, so the first unmatched bind shows ic_drop_down_75_2 and flips it to false, and
     * the next one shows ic_drop_up_75_2.
     */
    private boolean isNullShrink = true;

    public AppWorkSheetViewHolder(ViewGroup viewGroup, AppSectionsAdapter.OnWorkSheetClickListener listener, int outpos) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_section, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();
        mListener = listener;
        this.outpos = outpos;
        // The layout is shared with the group row, but here the parent's padding is removed so the
        // row gets no extra inset inside the group's list.
        mLlParent.setPadding(0, 0, 0, 0);
    }

    public void bind(final AppWorkSheet appWorkSheet, ArrayList<AppSection> childAppSection, boolean hideSection) {
        mAppWorkSheet = appWorkSheet;
        // A null or empty name hides the whole header, including the icon and arrow, and skips the
        // icon load.
        if (TextUtils.isEmpty(appWorkSheet.workSheetName)){
            mLlSection.setVisibility(View.GONE);
        }else {
            mLlSection.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appWorkSheet.workSheetName);
            mIvIcon.setVisibility(View.VISIBLE);
            // The callback runs asynchronously; an icon that arrives after the holder has been
            // rebound to another sheet is dropped.
            ImageLoader.displayImageWithGlide(mContext, appWorkSheet.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (mAppWorkSheet != appWorkSheet) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    // The tint is applied only when an icon color is set and the URL is not a
                    // custom icon; the color string goes through Color.parseColor.
                    if (!TextUtils.isEmpty(appWorkSheet.getIconColor()) && !HomeAppUtils.isCustomIcon(appWorkSheet.iconUrl)) {
                        ImageUtil.changeImageColor(mIvIcon, Color.parseColor(appWorkSheet.getIconColor()));
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        }

        // Status 2 or 4 shows the hide marker; every other status hides it.
        if (appWorkSheet.status == 2 || appWorkSheet.status == 4) {
            mIvWorksheetHide.setVisibility(View.VISIBLE);
        }else {
            mIvWorksheetHide.setVisibility(View.GONE);
        }
        // Only page type 2 can show a nested list; other types hide both the list and the arrow.
        if (appWorkSheet.mPageType == 2){
            if (childAppSection != null){
                mRecyclerView.setVisibility(View.VISIBLE);
                mIvExpend.setVisibility(View.VISIBLE);
                AppSection mAppSection = null;
                // The linear search stops at the first section whose appSectionId equals the
                // sheet's workSheetId. It calls equals on workSheetId, so that value must be
                // non-null.
                Iterator<AppSection> iterator = childAppSection.iterator();
                while (iterator.hasNext()) {
                    AppSection next = iterator.next();
                    if (appWorkSheet.workSheetId.equals(next.appSectionId)) {
                        mAppSection = next;
                        break;
                    }
                }
                if (mAppSection != null){
                    // isListShrink true hides the child list and shows ic_drop_up_75_2; false
                    // shows the list and ic_drop_down_75_2.
                    mRecyclerView.setVisibility(mAppSection.isListShrink ? View.GONE : View.VISIBLE);
                    mIvExpend.setImageResource(mAppSection.isListShrink ? R.drawable.ic_drop_up_75_2: R.drawable.ic_drop_down_75_2);
                    // A new adapter and layout manager are created on each bind. The child rows
                    // get the parent sheet's status, the shared listener and outpos.
                    AppChildWorkSheetAdapter childWorkSheetAdapter = new AppChildWorkSheetAdapter(mAppSection.mAppWorkSheets, mListener, appWorkSheet.status, outpos);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerView.setAdapter(childWorkSheetAdapter);
                    // The 24dp left padding indents the child rows under their parent sheet.
                    mRecyclerView.setPadding(DisplayUtil.dip2px(mContext, 24), 0, 0, 0);
                }else {
                    // With no matching child section the list is hidden and the arrow comes from
                    // isNullShrink, which flips on every such bind, so the arrow alternates between
                    // binds.
                    mRecyclerView.setVisibility(View.GONE);
                    mIvExpend.setImageResource(!isNullShrink ? R.drawable.ic_drop_up_75_2 : R.drawable.ic_drop_down_75_2);
                    isImageEmpty();
                }
            }
        }else {
            mRecyclerView.setVisibility(View.GONE);
            mIvExpend.setVisibility(View.GONE);
        }
    }

    private void isImageEmpty() {
        isNullShrink = !isNullShrink;
    }
}
