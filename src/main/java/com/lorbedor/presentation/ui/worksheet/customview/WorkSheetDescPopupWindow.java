/*
 * Full-width bubble popup that shows a description above or below a target view and dims the
 * activity window while it is open. The constructor inflates and configures the window and calls
 * setView. setView binds the views and, over two posted passes, limits the text to five lines with
 * a "look more" control, measures the bubble and works out the arrow pivot before repositioning.
 * showPop records the target's screen position and shows the popup, or dismisses it if it is
 * already open. updatePosition picks the side, places or moves the window and plays a scale
 * animation from the arrow. The posted pass reads the target fields set by showPop, so showPop
 * must have run by then.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.view.BubbleLinearLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

/**
 * 自定义气泡 Popupwindow
 */
public class WorkSheetDescPopupWindow extends PopupWindow {
    private final String mDesc;
    /**
     * Optional; the look-more click is ignored while it is null.
     */
    private OnLookMoreClickListener mOnLookMoreClickListener;

    private TextView mTvDesc;
    private View mTvLookMore;
    private BubbleLinearLayout mBubbleLinearLayout;
    private View mLlContent;
    private final Activity mContext;
    private View mTargetView;
    /**
     * Horizontal pivot of the scale animation, as a fraction of the bubble width. It stays 0 until
     * the posted pass computes it.
     */
    private float mOffsetX;
    private int mToolBarHeith;
    /**
     * Bubble height in pixels used to choose and place the popup; it is 0 until the posted pass
     * measures it.
     */
    private int mHeight;
    private int[] mTargetLocation;

    /**
     * 构造函数
     */
    public WorkSheetDescPopupWindow(Activity paramContext, String desc) {
        mContext = paramContext;
        mDesc = desc;
        LayoutInflater inflater = (LayoutInflater) paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_worksheet_desc_bubble, null);
        // 设置PopupWindow的View
        setContentView(contentView);
        // 设置PopupWindow弹窗的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹窗的高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow可获得焦点
        setFocusable(true);
        // 设置PopupWindow允许裁剪
        setClippingEnabled(true);
        // 设置popwindow可触摸
        setTouchable(true);
        // 设置PopupWindow可点击外部隐藏
        setOutsideTouchable(true);

        // 设置窗口半透明
        WindowManager.LayoutParams lp = paramContext.getWindow().getAttributes();
        // The activity window is dimmed from construction onward, before the popup is shown.
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);

        // A non-null background lets PopupWindow handle outside touches and back presses on older
        // platform versions.
        setBackgroundDrawable(new BitmapDrawable());

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the dimming from the constructor and showPop: restores full alpha and
                // clears the FLAG_DIM_BEHIND that showPop adds.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1.0f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
        setView(contentView);
    }

    private void setView(View v) {
        mBubbleLinearLayout = v.findViewById(R.id.bubble_layout);
        mTvDesc = v.findViewById(R.id.tv_desc);
        mTvLookMore = v.findViewById(R.id.tv_look_more);
        mLlContent = v.findViewById(R.id.ll_content);

        mTvDesc.setText(mDesc);
        // Posted so that the TextView has been laid out; before layout, getLineCount() reflects no
        // wrapping.
        mTvDesc.post(new Runnable() {
            @Override
            public void run() {
                if (mTvDesc.getLineCount() > 5) {
                    mTvLookMore.setVisibility(View.VISIBLE);
                    mTvDesc.setMaxLines(5);
                } else {
                    mTvLookMore.setVisibility(View.GONE);
                }
                // A second post waits for the relayout after setMaxLines and the visibility
                // change, so the measured heights reflect the shortened text.
                mTvDesc.post(new Runnable() {
                    @Override
                    public void run() {
                        mBubbleLinearLayout.setArrowPosition(DisplayUtil.dp2Px(64));
                        // This is read before lp.height is changed below, so mHeight is the
                        // bubble's height from the last measure, not the new value.
                        mHeight = mBubbleLinearLayout.getMeasuredHeight();
                        ViewGroup.LayoutParams lp = mBubbleLinearLayout.getLayoutParams();
                        // Bubble height is set to the content's measured height plus 32 dp.
                        lp.height = mLlContent.getMeasuredHeight() + DisplayUtil.dp2Px(32);
                        mBubbleLinearLayout.setLayoutParams(lp);

                        // Example: if dp2Px multiplies by 3 and the screen is 1080 px wide, the
                        // pivot is 228 / (1080 - 96) ≈ 0.23 of the bubble width.
                        float offset = DisplayUtil.dp2Px(76);
                        float width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32);
                        mOffsetX = offset / width;
                        // Repositions the popup with the measured height; this needs showPop to
                        // have set mTargetView and mTargetLocation already.
                        updatePosition(mTargetView, mTargetLocation, mToolBarHeith);
                    }
                });
            }
        });
        RxViewUtil.clicks(mTvLookMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnLookMoreClickListener != null) {
                    mOnLookMoreClickListener.onLookMoreClick();
                }
            }
        });
    }

    /**
     * Toggles the popup: the target position is recorded on every call, but a call while the popup
     * is open only dismisses it.
     */
    public void showPop(View target, int toolBarHeith) {
        mTargetView = target;
        mTargetLocation = new int[2];
        mToolBarHeith = toolBarHeith;
        target.getLocationOnScreen(mTargetLocation);
        if (!isShowing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = .5F;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(params);
            // On the first call mHeight can still be 0. The bubble then opens above unless the
            // target is at or above the toolbar's bottom, and the posted pass corrects the side
            // once mHeight is known.
            updatePosition(mTargetView, mTargetLocation, toolBarHeith);
        } else {
            dismiss();
        }
    }

    private void updatePosition(View v, int[] targetLocation, int toolBarHeith) {
        // Example: target top at 600, status bar 72 and toolbar 168 leave 360 px of space. A 400
        // px bubble therefore goes below the target, while a 300 px one goes above it at y = 300.
        int statusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
        // If the space between the toolbar and the target is no taller than the bubble, it opens
        // below the target with the arrow on top; otherwise it opens above. A popup already
        // showing (the posted pass once the bubble is measured) is moved, as showAtLocation then
        // does nothing.
        if (targetLocation[1] - statusBarHeight - toolBarHeith <= mHeight) {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            if (isShowing()) {
                // The -1 width and height keep the popup's current size while moving it.
                update(0, targetLocation[1] + v.getMeasuredHeight(), -1, -1);
            } else {
                showAtLocation(v, Gravity.NO_GRAVITY, 0, targetLocation[1] + v.getMeasuredHeight());
            }
            // 以箭头位置为中心从上方展开
            ScaleAnimation animation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(250);
            mBubbleLinearLayout.startAnimation(animation);
        } else {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            if (isShowing()) {
                update(0, targetLocation[1] - mHeight, -1, -1);
            } else {
                showAtLocation(v, Gravity.NO_GRAVITY, 0, targetLocation[1] - mHeight);
            }
            // 以箭头位置为中心从下方展开
            ScaleAnimation animation = new ScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 1.0f);
            animation.setDuration(250);
            mBubbleLinearLayout.startAnimation(animation);
        }
    }

    public interface OnLookMoreClickListener {
        void onLookMoreClick();
    }

    public void setOnLookMoreClickListener(OnLookMoreClickListener onLookMoreClickListener) {
        mOnLookMoreClickListener = onLookMoreClickListener;
    }
}
