/*
 * Draws one button of a custom-page button component inside a nested list and forwards its clicks.
 * The constructor inflates the row, binds the views and subscribes to item clicks. Each click
 * passes the outer component position, this row's layout position and the last bound button to the
 * listener. bind styles the row by the parent component's style. Rectangle and rounded styles get
 * a tinted background, a visible mengban overlay and an icon tinted white. The text style hides
 * the overlay and tints the text and icon with the button colour. Icons whose URL HomeAppUtils
 * treats as custom are never recoloured.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CustomPageBtnListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_btn)
    TextView mTvBtn;
    @BindView(R.id.view_mengban)
    View mViewMengban;
    @BindView(R.id.rl_btn)
    RelativeLayout mRlBtn;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    /**
     * The last bound button. The click handler reads it at click time, so a recycled row reports
     * the button it currently shows.
     */
    private ComponentButton.ButtonListBean mBtn;

    private final Context mContext;

    /**
     * outPosition is fixed at construction and marks the enclosing component. Only the inner
     * position is read when the click happens.
     */
    public CustomPageBtnListViewHolder(ViewGroup parent, int outPosition, CustomPageAdapter.OnBtnClickListener onBtnClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_btn, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnClick(outPosition, getLayoutPosition(), mBtn);
                }
            }
        });
    }

    /**
     * Sets the name, picks the icon URL, then styles the row by componentButton.style. A style
     * other than 1, 2 or 3 matches no case, so the background, overlay and icon keep whatever
     * state they had.
     */
    public void bind(ComponentButton.ButtonListBean btn, ComponentButton componentButton) {
        mBtn = btn;
        mTvBtn.setText(btn.name);
        // The config icon wins when config exists and its iconUrl is non-empty; otherwise btn.icon
        // is used. For example, an empty config.iconUrl with icon set gives icon. If both are
        // empty, mIvIcon is hidden below.
        String iconUrl = (mBtn.config != null && !TextUtils.isEmpty(mBtn.config.iconUrl)) ? mBtn.config.iconUrl : btn.icon;
        //1:矩形按钮
        //2:圆角按钮
        //3:文本
        switch (componentButton.style) {
            // Styles 1 and 2 differ only in their background and overlay drawables. Both expect
            // btn.color, when non-empty, to be a string that Color.parseColor accepts.
            case 1:
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.shape_custom_btn_rect));
                mViewMengban.setVisibility(View.VISIBLE);
                mViewMengban.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_rect_mengban));
                if (!TextUtils.isEmpty(iconUrl)) {
                    String finalIconUrl = iconUrl;
                    mIvIcon.setVisibility(View.VISIBLE);
                    // The bitmap is set only in onSuccess; onFailed does nothing.
                    ImageLoader.displayImageWithGlide(mContext, iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mIvIcon.setImageBitmap(bitmap);
                            // Custom icons keep their own colours. Any other icon is recoloured
                            // white over the tinted background.
                            if (!HomeAppUtils.isCustomIcon(finalIconUrl)) {
                                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(btn.color)) {
                    // Tints the background drawable that was just set, using the button's colour
                    // string.
                    ImageUtil.changeDrawableColor(mRlBtn.getBackground(), Color.parseColor(btn.color));
                }
                break;
            // Rounded style: the same steps as style 1, with the corner drawables.
            case 2:
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.shape_custom_btn_corners));
                mViewMengban.setVisibility(View.VISIBLE);
                mViewMengban.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_corners_mengban));
                if (!TextUtils.isEmpty(iconUrl)) {
                    String finalIconUrl = iconUrl;
                    mIvIcon.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mContext, iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mIvIcon.setImageBitmap(bitmap);
                            if (!HomeAppUtils.isCustomIcon(finalIconUrl)) {
                                ImageUtil.changeImageColor(mIvIcon, Color.WHITE);
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(btn.color)) {
                    ImageUtil.changeDrawableColor(mRlBtn.getBackground(), Color.parseColor(btn.color));
                }
                break;
            case 3:
                // The text style has no overlay. The button colour goes to the text and, through
                // onSuccess, to a non-custom icon.
                mRlBtn.setBackground(ResUtil.getDrawableRes(R.drawable.sel_custom_btn_text_style_bg));
                mViewMengban.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(iconUrl)) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    ImageLoader.displayImageWithGlide(mContext, iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            mIvIcon.setImageBitmap(bitmap);
                            if (!TextUtils.isEmpty(btn.color) && !HomeAppUtils.isCustomIcon(iconUrl)) {
                                ImageUtil.changeImageColor(mIvIcon, Color.parseColor(btn.color));
                            }
                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(btn.color)) {
                    mTvBtn.setTextColor(Color.parseColor(btn.color));
                }
                break;
        }

    }
}
