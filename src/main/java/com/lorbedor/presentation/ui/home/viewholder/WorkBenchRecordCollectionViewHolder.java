/*
 * Inflates one row for a collected record and fills it with the record's title, the app's icon and
 * a tinted icon background. The constructor inflates the layout and has ButterKnife fill the view
 * fields through the generated binder, so those fields exist only after construction and `bind`
 * must not run before it. `bind` sets the text and colour at once. The icon arrives later through
 * a Glide callback. A tap on the row goes to the listener together with the record that was bound.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.data.util.MDBeanColorUtils;
import com.lorbedor.presentation.ui.home.adapter.MyHomeGroupAppOutV2Adapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.utils.DisplayUtil;

public class WorkBenchRecordCollectionViewHolder extends RecyclerView.ViewHolder {

    // Bound by WorkBenchRecordCollectionViewHolder$$ViewBinder
    ImageView mIvIcon;
    TextView mTvRecordName;
    TextView mTvMarkedTime;
    RelativeLayout mRlIcBg;

    private Context mContext;
    private boolean mIsShowTime;
    private RecordCollectionBean mBoundRecord;

    public WorkBenchRecordCollectionViewHolder(final ViewGroup parent, boolean isShowTime) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workbench_record_collection, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mIsShowTime = isShowTime;
        if (mIsShowTime) {
            // The extra 9dp top and bottom padding is added only for the variant that shows time,
            // so rows without time keep the layout's own spacing.
            itemView.setPadding(0, DisplayUtil.dp2Px(mContext, 9), 0, DisplayUtil.dp2Px(mContext, 9));
        }
    }

    public void bind(final RecordCollectionBean recordBean, final MyHomeGroupAppOutV2Adapter.OnWorkBenchClickListener listener) {
        mTvRecordName.setText(recordBean.title);
        // `appColor` goes through `getAlphaHexString` to get a string that `Color.parseColor`
        // accepts, and that colour tints the background drawable of `mRlIcBg` behind the icon.
        ImageUtil.changeDrawableColor(mRlIcBg.getBackground(), Color.parseColor(MDBeanColorUtils.getInstance().getAlphaHexString(recordBean.appColor)));
        mBoundRecord = recordBean;
        mIvIcon.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(mContext, recordBean.appIconUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (mBoundRecord != recordBean) {
                    return;
                }
                mIvIcon.setImageBitmap(resource);
                // Only stock icons are tinted white so that they show on the coloured background;
                // custom icons keep their own colours.
                if (!HomeAppUtils.isCustomIcon(recordBean.appIconUrl)) {
                    ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                }
            }

            @Override
            public void onFailed() {
            }
        });
        // The click listener is set again on every bind, so a recycled row always reports the
        // record it currently shows, not an earlier one.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecordCollectionClickListener(recordBean);
            }
        });
    }
}
