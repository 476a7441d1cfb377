/*
 * Displays one worksheet row button as an icon, a label and a tinted background, and reports taps
 * to an OnRecyclerItemClickListener. bind stores the button in mBtn and draws the icon either from
 * a remote image loaded through Glide or from a built-in drawable. It then colors the background
 * and label from the button color and finishes with handleBtnDisableShow. Because the remote icon
 * arrives later, its callback compares mBtn with the button it was started for and applies the
 * disabled style again after tinting.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetBtnListViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    TextView mBtnName;
    LinearLayout mLlBg;
    private final Context mContext;
    /**
     * The last bound button, read by both the click handler and the image callback.
     */
    private WorkSheetRowBtn mBtn;

    public WorkSheetBtnListViewHolder(ViewGroup viewGroup, final OnRecyclerItemClickListener onRecyclerClickListener) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_worksheet_btn_list, viewGroup, false));
        mContext = viewGroup.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Taps are passed on only for enabled buttons, at the current layout position, and
                // mBtn must already be set by bind before the first tap.
                if (onRecyclerClickListener != null && !mBtn.disable) {
                    onRecyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final WorkSheetRowBtn btn) {
        mBtn = btn;
        mBtnName.setText(btn.name);
        // A non-empty icon name selects the remote image at iconUrl; otherwise the built-in
        // drawable is used.
        if (!TextUtils.isEmpty(btn.icon)) {
            ImageLoader.displayImageWithGlide(mContext, btn.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The holder may have been rebound to another button while the image loaded,
                    // so a stale result is dropped and cannot overwrite the new icon.
                    if (mBtn != btn) {
                        return;
                    }
                    mIvIcon.setImageBitmap(bitmap);
                    if (!TextUtils.isEmpty(btn.getColor())) {
                        ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.getColor()));
                    } else {
                        ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.text_main));
                    }
                    // The tint above would cover the disabled color, so the disabled style is
                    // applied again.
                    handleBtnDisableShow(btn);
                }

                @Override
                public void onFailed() {

                }
            });
        } else {
            mIvIcon.setImageResource(R.drawable.ic_custom_actions_blue);
            if (!TextUtils.isEmpty(btn.getColor())) {
                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.getColor()));
            } else {
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.worksheet_btn_text_disable));
            }
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // getColor has to return a form it accepts.
        if (!TextUtils.isEmpty(btn.getColor())) {
            mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_worksheet_btn_bg));
            // The background takes the button color at 0.1 alpha through addAlphaByColor.
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor(btn.getColor(), 0.1f)));
            mBtnName.setTextColor(Color.parseColor(btn.getColor()));
        } else {
            mLlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_worksheet_btn_bg_with_stroke));
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
        handleBtnDisableShow(btn);
    }

    private void handleBtnDisableShow(WorkSheetRowBtn btn) {
        // Both branches set alpha to 1, so a disabled button is marked by color rather than
        // transparency, and an enabled one keeps the colors set in bind.
        if (btn.disable) {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
            mBtnName.setTextColor(ResUtil.getColorRes(R.color.worksheet_btn_text_disable));
            // Replaces the button-color background tint with a fully opaque #f5f5f5.
            ImageUtil.changeDrawableColor(mLlBg.getBackground(), Color.parseColor(WorkSheetControlUtils.addAlphaByColor("#f5f5f5", 1f)));
            try {
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.worksheet_btn_text_disable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIvIcon.setAlpha(1f);
            mBtnName.setAlpha(1f);
        }
    }
}
