/*
 * Builds one worksheet row for the multi-item adapter library, with the worksheet name, a tinted
 * icon and a sort handle whose long press starts a drag through the action listener. Whether the
 * handle is shown depends on the app's lock state, permission type and expiry. The icon loads
 * asynchronously and is checked against a view tag so a recycled row is not given another
 * worksheet's image.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.adapter.holder.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppWorksheetItemRvManager extends BaseViewHolderManager<AppWorkSheet> {
    private final Context mContext;
    private final EditAppDetailAdapter.OnWorkSheetActionListener mOnWorkSheetActionListener;
    private final AppDetailData mAppDetailData;

    public AppWorksheetItemRvManager(int appWorkSheetType, Context context, EditAppDetailAdapter.OnWorkSheetActionListener onWorkSheetActionListener, AppDetailData appDetailData) {
        this.mContext = context;
        this.mOnWorkSheetActionListener = onWorkSheetActionListener;
        this.mAppDetailData = appDetailData;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_app_worksheet;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, AppWorkSheet data) {
        View tempView = holder.itemView;
        ImageView mIv_icon = tempView.findViewById(R.id.iv_icon);
        TextView mTv_name = tempView.findViewById(R.id.tv_name);
        ImageView iv_sort = tempView.findViewById(R.id.iv_sort);
        // The handle is reset to visible first because holders are reused, and the checks below
        // only ever hide it.
        iv_sort.setVisibility(View.VISIBLE);
        // a locked app can only be sorted with permission type 300
        if (mAppDetailData.isLock) {
            if (mAppDetailData.permissionType != 300) {
                iv_sort.setVisibility(View.GONE);
            }
        }

        // An expired app hides the handle whatever its lock state or permission.
        if (mAppDetailData.isExpire()) {
            iv_sort.setVisibility(View.GONE);
        }

        mTv_name.setText(data.workSheetName);
        // Tags the icon with the worksheet being bound so the async callback can tell whether the
        // view was rebound meanwhile.
        mIv_icon.setTag(R.id.iv_icon, data);
        ImageLoader.displayImageWithGlide(mContext, data.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Identity comparison: if the row now shows another worksheet, the loaded bitmap
                // is dropped.
                if (mIv_icon.getTag(R.id.iv_icon) != data) {
                    return;
                }
                mIv_icon.setImageBitmap(bitmap);
                // The loaded icon is recolored to the gray text color after it is set.
                ImageUtil.changeImageColor(mIv_icon, ResUtil.getColorRes(R.color.text_gray_75));
            }

            @Override
            public void onFailed() {

            }
        });

        // Long press on the handle, not the row, starts the drag, and a new subscription is added
        // on every bind.
        RxViewUtil.longClicks(iv_sort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWorkSheetActionListener != null) {
                    mOnWorkSheetActionListener.startDrag(holder);
                }
            }
        });
    }
}
