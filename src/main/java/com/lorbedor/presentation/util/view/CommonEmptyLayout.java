/*
 * A LinearLayout that inflates layout_common_empty into itself, binds its icon, title, subtitle
 * and root views, and fills them from its styled attributes: the icon's top offset, icon, icon
 * background, title, subtitle and background colour. Each setter updates both the stored field and
 * the bound view, and setEmptyOption applies an EmptyOption through those setters. The getters
 * return the stored values.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class CommonEmptyLayout extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in the constructor; they are null before that and again after
     * unbinding.
     */
    @BindView(R.id.layout_empty_icon)                   AppCompatImageView mIvIcon;
    @BindView(R.id.layout_empty_title)                     TextView mTvTitle;
    @BindView(R.id.layout_empty_subtitle)                  TextView mTvSubtitle;
    @BindView(R.id.ll_root)                                 LinearLayout mLlRoot;

    private EmptyOption mEmptyOption;
    private int          mIconDrawableId;
    private int          mIconBgDrawableId;
    private int          mBackgroundColor;
    private String       mSubtitle;
    private String       mTitle;

    private int          mOffset;

    private final int       DEFAULT_OFFSET = 0;

    /**
     * Fluent builder whose methods are named after its fields; unset fields stay 0 or null, which
     * setEmptyOption treats as no change, except for the offset.
     */
    public static final class EmptyOption {

        private int mIconDrawableId;
        private int mOffset;
        private String mSubtitle;
        private String mTitle;

        public EmptyOption mIconDrawableId(int iconDrawableId) {
            mIconDrawableId = iconDrawableId;
            return this;
        }
        public EmptyOption mOffset(int offset) {
            mOffset = offset;
            return this;
        }
        public EmptyOption mSubtitle(String subTitle) {
            mSubtitle = subTitle;
            return this;
        }
        public EmptyOption mTitle(String title) {
            mTitle = title;
            return this;
        }
    }

    public CommonEmptyLayout(Context context) {
        this(context, null);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true puts the layout's views inside this view, and this must
        // come before ButterKnife.bind, which looks them up here.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_empty, this, true);
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyLayout);
        mOffset = a.getDimensionPixelSize(R.styleable.CommonEmptyLayout_offset, DEFAULT_OFFSET);
        mIconDrawableId = a.getResourceId(R.styleable.CommonEmptyLayout_iconDrawableId, 0);
        mIconBgDrawableId = a.getResourceId(R.styleable.CommonEmptyLayout_iconBgDrawableId, R.drawable.bg_oval_empty);
        mTitle = a.getString(R.styleable.CommonEmptyLayout_title);
        mSubtitle = a.getString(R.styleable.CommonEmptyLayout_subtitle);
        mBackgroundColor = a.getColor(R.styleable.CommonEmptyLayout_backgroundColor, getContext().getResources().getColor(R.color.bg_chat));
        a.recycle();

        // A resource id of 0 clears the icon background; any positive id is used as is.
        mIvIcon.setBackgroundResource(mIconBgDrawableId > 0 ? mIconBgDrawableId : 0);
        mIvIcon.setImageResource(mIconDrawableId);
        mTvTitle.setText(mTitle);
        mTvSubtitle.setText(mSubtitle);
        mLlRoot.setBackgroundColor(mBackgroundColor);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvIcon.getLayoutParams();
        // The cast requires the icon's parent to be a LinearLayout. The margin is written into the
        // existing params object without the setLayoutParams call that setOffset makes.
        params.topMargin = mOffset;
    }

    public void setIconDrawableId(int iconDrawableId) {
        mIconDrawableId = iconDrawableId;
        mIvIcon.setImageResource(mIconDrawableId);
    }

    public void setTitle(String title) {
        mTitle = title;
        mTvTitle.setText(mTitle);
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        mTvSubtitle.setText(mSubtitle);
    }

    public void setOffset(int offset) {
        mOffset = offset;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIvIcon.getLayoutParams();
        params.topMargin = mOffset;
        mIvIcon.setLayoutParams(params);
    }

    public int dp2Px(float dpValue) {
        // The result is truncated toward zero: 8.5 dp at density 2 gives 17 px, and 0.7 dp at
        // density 1 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getContext().getResources().getDisplayMetrics());
    }

    public void setEmptyOption(EmptyOption emptyOption) {
        mEmptyOption = emptyOption;
        // A null option is stored, but no view changes.
        if (emptyOption != null) {
            // The offset is always applied, as pixels, so an option that never set it resets the
            // icon's top margin to 0.
            setOffset(emptyOption.mOffset);
            // An icon of 0 and an empty or null title or subtitle keep the current values; for
            // example, an option with title "No data" and no subtitle changes only the title.
            if (emptyOption.mIconDrawableId != 0) {
                setIconDrawableId(emptyOption.mIconDrawableId);
            }
            if (!TextUtils.isEmpty(emptyOption.mTitle)) {
                setTitle(emptyOption.mTitle);
            }
            if (!TextUtils.isEmpty(emptyOption.mSubtitle)) {
                setSubtitle(emptyOption.mSubtitle);
            }
        }
    }

    public EmptyOption getEmptyOption() {
        return mEmptyOption;
    }

    public int getIconDrawableId() {
        return mIconDrawableId;
    }

    public int getOffset() {
        return mOffset;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

}
