/*
 * Displays one section row of a RecyclerView: a title, an optional icon, a fold arrow and a left
 * accent, all styled from per-control advanced settings. The constructor inflates
 * item_task_control_line, binds the view fields through ButterKnife and subscribes a click
 * handler. The two-argument bind stores the control in mControl, and both the click handler and
 * the asynchronous icon callback read it later. bind(TaskCustomControl) only sets the title and
 * leaves mControl unchanged. Each of the three section styles sets the visibility of every part it
 * uses, because one holder is reused across rows.
 */
package com.lorbedor.presentation.ui.task.viewholder;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskControlLineViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.iv_expand)
    ImageView mIvExpand;

    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    @BindView(R.id.constraint_left)
    ConstraintLayout mConstraintLeft;

    @BindView(R.id.iv_left_line)
    ImageView mIvLeftLine;

    @BindView(R.id.layout_content)
    ConstraintLayout mLayoutContent;

    /**
     * Set only by the two-argument bind. The click handler reads it, and renderImage's callback
     * compares it by reference to detect that the holder was rebound.
     */
    private WorksheetTemplateControl mControl;
    private final Context mContext;

    public TaskControlLineViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_line, parent, false));

        ButterKnife.bind(this, itemView);
        this.mContext = parent.getContext();
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clicks are dropped while no control has been bound or when its
                        // mEnumDefault2 is 0; otherwise the listener receives the current layout
                        // position.
                        if (mControl != null) {
                            if (mControl.mEnumDefault2 == 0) {
                                return;
                            }
                            if (onRecyclerItemClickListener != null) {
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        }
                    }
                });
    }

    /**
     * Hides the title entirely when controlName is null or empty and shows it otherwise; no other
     * view is touched.
     */
    public void bind(TaskCustomControl data) {
        if (TextUtils.isEmpty(data.controlName)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(data.controlName);
        }
    }

    /**
     * Lays out the row in three steps: first the title text and colour, then the section style
     * taken from detail, then the visibility of the content area.
     */
    public void bind(WorksheetTemplateControl control, WorkSheetDetail detail) {
        this.mControl = control;
        mTvTitle.setVisibility(View.VISIBLE);
        // A hidden title keeps the TextView visible with empty text instead of GONE, unlike the
        // single-argument bind.
        if (control.isHideTitle()) {
            mTvTitle.setText("");
        } else {
            mTvTitle.setText(control.mControlName);
        }

        // Any exception while parsing the colour setting falls back to material_grey_600; for
        // example "#FF0000" gives red, while "abc" lands in the catch.
        try {
            mTvTitle.setTextColor(Color.parseColor(control.getAdvSettingColor()));
        } catch (Exception e) {
            mTvTitle.setTextColor(ResUtil.getColorRes(R.color.material_grey_600));
            e.printStackTrace();
        }

        // Without a detail the row uses style 0.
        int sectionStyle = 0;
        if (detail != null)
            sectionStyle = detail.getSectionStyle();


        String icon = control.getAdvSettingIcon();
        // Any non-empty icon setting counts as an icon; style 0 and the final content check both
        // depend on havaIcon.
        boolean havaIcon = !TextUtils.isEmpty(icon);
        // Theme colour falls back to blue_lorbedor when the advanced setting does not parse; it
        // tints the left line, the icon and the round background.
        int color = ResUtil.getColorRes(R.color.blue_lorbedor);
        try {
            int parse = Color.parseColor(control.getAdvSettingTheme());
            color = parse;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // The rotation records the fold state: 180 when folded and 0 when open. It is set for
        // every style, although style 2 hides this arrow and rotates mIvIcon instead.
        mIvExpand.setRotation(control.isLineFold() ? 180 : 0);
        // A sectionStyle other than 0, 1 or 2 matches no case, so these views keep whatever the
        // previous bind set.
        switch (sectionStyle) {
            // Style 0 is icon-only: the left block and background show only when there is an icon.
            // The rotation reset undoes the -90 that style 2 may have left on this reused view.
            case 0: {
                mIvExpand.setVisibility(control.mEnumDefault2 == 0 ? View.GONE : View.VISIBLE);
                mConstraintLeft.setVisibility(havaIcon ? View.VISIBLE : View.GONE);
                mIvLeftLine.setVisibility(View.GONE);
                // 背景遮罩
                mRlBg.setVisibility(havaIcon ? View.VISIBLE : View.GONE);
                mRlBg.setBackground(null);
                if (havaIcon) {
                    mIvIcon.setRotation(0);
                    renderImage(icon, color);
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }
                break;
            }
            // Style 1 shows a vertical accent line in the theme colour in place of the icon and
            // background.
            case 1: {
                mIvExpand.setVisibility(control.mEnumDefault2 == 0 ? View.GONE : View.VISIBLE);
                mConstraintLeft.setVisibility(View.VISIBLE);
                mIvLeftLine.setVisibility(View.VISIBLE);
                mRlBg.setVisibility(View.GONE);
                mIvLeftLine.setBackgroundColor(color);
                mRlBg.setBackground(null);
                mIvIcon.setVisibility(View.GONE);
                break;
            }
            // Style 2 draws a white down-arrow in the icon slot on a round background tinted with
            // the theme colour, and a folded control turns it to -90. When mEnumDefault2 is 0, the
            // left block is hidden again, overriding the VISIBLE set just above.
            case 2: {
                mIvExpand.setVisibility(View.GONE);
                mConstraintLeft.setVisibility(View.VISIBLE);
                mIvLeftLine.setVisibility(View.GONE);
                if (control.mEnumDefault2 == 0) {
                    mRlBg.setVisibility(View.GONE);
                    mConstraintLeft.setVisibility(View.GONE);
                } else {
                    mRlBg.setVisibility(View.VISIBLE);
                }
                mIvIcon.setVisibility(View.VISIBLE);
                mIvIcon.setImageResource(R.drawable.ic_section_line_down_white);
                mIvIcon.setRotation(control.isLineFold() ? -90 : 0);
                mRlBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_round_white));
                ImageUtil.changeDrawableColor(mRlBg.getBackground(), color);
                break;
            }
        }
        // The content area collapses only when mEnumDefault2 is 0, the title is hidden and there
        // is no icon. For example, mEnumDefault2 of 1 with a hidden title and no icon still shows
        // it.
        if (control.mEnumDefault2 == 0) {
            if (control.isHideTitle() && !havaIcon) {
                mLayoutContent.setVisibility(View.GONE);
            } else {
                mLayoutContent.setVisibility(View.VISIBLE);
            }
        } else {
            mLayoutContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bitmap arrives asynchronously, possibly after the holder has been rebound to another
     * row; it is then dropped.
     */
    private void renderImage(String icon, int color) {
        // Captures the control bound at request time; the callback compares it with mControl by
        // reference.
        final WorksheetTemplateControl boundControl = mControl;
        mIvIcon.setVisibility(View.VISIBLE);
        ImageLoader.displayImageWithGlide(mContext, icon, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                try {
                    if (mIvIcon != null && boundControl == mControl) {
                        mIvIcon.setImageBitmap(bitmap);
                        // Icons for which HomeAppUtils.isCustomIcon is true keep their own
                        // colours; all others are tinted with the theme colour.
                        if (!HomeAppUtils.isCustomIcon(icon)) {
                            ImageUtil.changeImageColor(mIvIcon, color);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the icon view stays visible with whatever image it held before.
            @Override
            public void onFailed() {

            }
        });
    }
}
