/*
 * Tab bar that follows a ViewPager. It inflates a three-icon menu layout, marks the icon of the
 * selected page, and draws a footer line under the current tab in onDraw. Pager scroll callbacks
 * reach onPageScrolled, which converts pager pixels to indicator pixels and stores them in
 * mCurrentScroll. onDraw places the line from that value and mSelectedTab, and can stretch it
 * caterpillar-style between tabs. Clicking an icon moves the pager, whose onPageSelected callback
 * updates the selection and plays a bounce animation. init must run before pager-dependent calls
 * such as setConnectSource, and destroy stops the message icon's connecting animation.
 */
package com.lorbedor.presentation.util.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class CaterpillarIndicator extends LinearLayout implements
        View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "CaterpillarIndicator";
    private static final int BASE_ID = 0x00FFFF00;
    /**
     * Tint colours for the message icon, selected and not selected. They are applied only while
     * its connecting animation runs.
     */
    private final int mSelectColor = Color.parseColor("#2095f3");
    private final int mNormalColor = Color.parseColor("#7e7e7e");
    private ViewPager mViewPager;
    private int mFootLineColor;
    private int mTextSizeNormal;
    private int mTextSizeSelected;
    private int mTextColorSelected;
    private int mTextColorNormal;
    private int mItemLineWidth;
    private int mFooterLineHeight;
    /**
     * Number of tabs given to init. Until then it is zero, so setCurrentTab rejects every index
     * and onDraw treats the whole width as one tab.
     */
    private int mItemCount = 0;
    /**
     * Pager scroll converted to indicator pixels. onDraw subtracts the selected tab's start from
     * it to get the line's current offset.
     */
    private int mCurrentScroll = 0;
    private int mSelectedTab = 0;
    private boolean isRoundRectangleLine = true;//是否使用圆角矩形的底线
    private boolean isCaterpillar = true;//是否实现类似毛毛虫的滑动效果
    private ImageView mIvMessage;
    private ImageView mIvCollaboration;
    private ImageView mIvContacts;
    private View mVNotifyCollaboration;
    private View mVNotifyMessage;
    private View mVNotifyContacts;
    private AnimationDrawable mMessageDrawable;
    /**
     * Set by onClick so the next onDraw returns before drawing the line. onDraw then clears it.
     */
    private boolean isNewClick;

    private static final int ITEM_TEXT_COLOR_NORMAL = 0xff999999; //item的字颜色

    private static final int ITEM_TEXT_COLOR_SELECT = 0xffffc445;//item选中时 字颜色

    private static final int FOOTER_COLOR = 0xffffc445;// 线颜色

    private static final int TEXT_CENTER = 0;//item中字居中
    private static final int LINE_CENTER = 1;//item中线居中
    //底线距离bottom的距离
    private int linePaddingBottom = 0;

    private Paint mPaintFooterLine;
    private RectF drawLineRect;
    private MessageIconClickListener mMessageIconClickListener;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        // Attributes are read by index from the CaterpillarIndicator styleable, and the defaults
        // apply when an attribute is absent. The text-size defaults are computed from
        // mTextSizeNormal, which is still 0 at this point.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CaterpillarIndicator);
        mFootLineColor = ta.getColor(2, FOOTER_COLOR);
        mTextSizeNormal = ta
                .getDimensionPixelSize(11, dip2px(mTextSizeNormal));
        mTextSizeSelected = ta
                .getDimensionPixelSize(12, dip2px(mTextSizeNormal));
        mFooterLineHeight = ta.getDimensionPixelOffset(3, dip2px(3));
        mTextColorSelected = ta
                .getColor(10, ITEM_TEXT_COLOR_SELECT);
        mTextColorNormal = ta
                .getColor(9, ITEM_TEXT_COLOR_NORMAL);
        isCaterpillar = ta.getBoolean(0, true);
        isRoundRectangleLine = ta.getBoolean(6, true);
        mItemLineWidth = (int) ta.getDimension(4, dip2px(24));
        linePaddingBottom = (int) ta.getDimension(5, 0);
        textCenterFlag = ta.getInt(7, TEXT_CENTER);
        // LinearLayout skips onDraw by default, and clearing this flag lets the footer line be
        // drawn.
        setWillNotDraw(false);
        initDraw();
        ta.recycle();
        // The icon menu is inflated at construction, so the icon and notify-dot fields are set
        // before init runs. init removes this menu and inflates a new one.
        addLayout();
    }

    /**
     * Takes dp and converts it to pixels, while the styled attribute is already read in pixels.
     */
    public void setFooterLineHeight(int mFooterLineHeight) {
        this.mFooterLineHeight = dip2px(mFooterLineHeight);
        invalidate();
    }

    /**
     * Takes pixels directly, with no dp conversion.
     */
    public void setLinePaddingBottom(int linePaddingBottom) {
        this.linePaddingBottom = linePaddingBottom;
        invalidate();
    }

    public void setTextCenterFlag(int textCenterFlag) {
        this.textCenterFlag = textCenterFlag;
        invalidate();
    }

    /**
     * Takes dp. onDraw later clamps the stored pixel width to the width of one tab.
     */
    public void setItemLineWidth(int mItemLineWidth) {
        this.mItemLineWidth = dip2px(mItemLineWidth);
        invalidate();
    }

    public void setCaterpillar(boolean caterpillar) {
        isCaterpillar = caterpillar;
        invalidate();
    }

    private int textCenterFlag;

    private void initDraw() {
        mPaintFooterLine = new Paint();
        mPaintFooterLine.setAntiAlias(true);
        mPaintFooterLine.setStyle(Paint.Style.FILL);
        drawLineRect = new RectF(0, 0, 0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Ratio of indicator width to pager width, which maps pager pixels onto indicator pixels.
        // Example: indicator 900, pager 900, no page margin, position 1 and a 450 px offset give
        // scrolledX = 1 * 900 + 450 = 1350.
        float unitOne = getWidth() * 1.0f / mViewPager.getWidth();
        final int scrolledX = (int) ((position * (getWidth() + mViewPager
                .getPageMargin())) + positionOffsetPixels * unitOne);
        onScrolled(scrolledX);
    }

    @Override
    public void onPageSelected(int position) {
        // Updates the tab selection first. Then it sets each icon's selected state by the fixed
        // positions 0, 1 and 2, and bounces the newly selected icon.
        onSwitched(position);
        mIvMessage.setSelected(position == 0);
        changeMessageIconColor(position == 0);
        mIvCollaboration.setSelected(position == 1);
        mIvContacts.setSelected(position == 2);
        startBarAnimation(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Positions other than 0, 1 and 2 fall back to the message icon. X and Y scale up to 1.1
     * together over 200 ms, then each scales back over 200 ms once its own grow ends, for 400 ms
     * in total.
     */
    private void startBarAnimation(Integer integer) {
        View view = mIvMessage;
        switch (integer) {
            case 0:
                view = mIvMessage;
                break;
            case 1:
                view = mIvCollaboration;
                break;
            case 2:
                view = mIvContacts;
                break;
        }
        ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f);
        scaleXAnimator1.setDuration(200);
        ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f);
        scaleYAnimator1.setDuration(200);
        ObjectAnimator scaleXAnimator2 = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1f);
        scaleXAnimator2.setDuration(200);
        ObjectAnimator scaleYAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1f);
        scaleYAnimator2.setDuration(200);
        AnimatorSet bouncer = new AnimatorSet();
        bouncer.play(scaleXAnimator1).before(scaleXAnimator2);
        bouncer.play(scaleYAnimator1).before(scaleYAnimator2);
        bouncer.start();
    }

    public void setFootLineColor(int color) {
        mFootLineColor = color;
        invalidate();
    }

    public void setTextSizeNormal(int sizeDp) {
        mTextSizeNormal = dip2px(sizeDp);
        updateItemText();
    }

    public void setTextSizeSelected(int sizeDp) {
        mTextSizeSelected = dip2px(sizeDp);
        updateItemText();
    }

    public void setTextColorNormal(int mTextColorNormal) {
        this.mTextColorNormal = mTextColorNormal;
        updateItemText();
    }

    public void setTextColorSelected(int mTextColorSelected) {
        this.mTextColorSelected = mTextColorSelected;
        updateItemText();
    }

    /**
     * Reapplies colour and size to each TextView child according to its selected state, so the
     * style setters take effect without changing the selection.
     */
    private void updateItemText() {
        View mChild;
        for (int i = 0; i < getChildCount(); i++) {
            mChild = getChildAt(i);
            if (mChild instanceof TextView) {
                if (((TextView) mChild).isSelected()) {
                    ((TextView) mChild).setTextColor(mTextColorSelected);
                    ((TextView) mChild)
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    mTextSizeSelected);
                } else {
                    ((TextView) mChild).setTextColor(mTextColorNormal);
                    ((TextView) mChild).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            mTextSizeNormal);
                }
            }
        }
    }

    /**
     * Uses the system display density rather than this view's context, and rounds to the nearest
     * pixel. Example: 3 dp at density 1.5 gives 4.5 + 0.5, so 5.
     */
    private int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips exactly one draw after an icon click, so the line is left undrawn for that frame.
        if (isNewClick) {
            isNewClick = false;
            return;
        }
        final int itemCount = mItemCount;
        final int w;
        final float translationX;
        // Example: with 3 tabs on a 900 px view, w is 300, and a scroll of 1350 with tab 1
        // selected gives translationX = (1350 - 900) / 3 = 150. With no tabs, the whole width
        // counts as one tab.
        if (itemCount != 0) {
            w = getWidth() / itemCount;
            translationX = (mCurrentScroll - mSelectedTab * getWidth())
                    / itemCount;
        } else {
            w = getWidth();
            translationX = mCurrentScroll;
        }
        int pl = 0;
        int pr = w;
        // Clamps the line width to one tab and stores the result, so the clamp persists even if
        // tabs later become wider. Example: a 72 px line in a 300 px tab is centred with pl 114
        // and pr 186.
        int headLength = mItemLineWidth <= w ? mItemLineWidth : w;
        mItemLineWidth = headLength;
        if (headLength < w) {
            pl = (w - headLength) / 2;
            pr = w - pl;
        }
        // isLeft marks the first half of a swipe, where |translationX| is below half a tab, with w
        // / 2 in integer division.
        boolean isLeft = (Math.abs(translationX) < w / 2);
        mPaintFooterLine.setColor(mFootLineColor);
        float left, right;
        // In caterpillar mode, during the first half of a swipe the leading edge moves at twice
        // the offset while the trailing edge stays put. During the second half the leading edge
        // sits at the neighbour's line end and the trailing edge catches up at twice the rate.
        // Example with w 300, pl 114, pr 186 and tab 1: offset 75 gives 414 to 636, and offset 150
        // gives 414 to 786.
        if (isCaterpillar) {
            if (translationX < 0) {
                if (!isLeft) {
                    right = mSelectedTab * w + pr + (translationX + w / 2) * 2;
                    left = (mSelectedTab - 1) * w + pl;
                } else {
                    right = (mSelectedTab * w + pr);
                    left = mSelectedTab * w + (translationX * 2) + pl;
                }
            } else if (translationX > 0) {
                if (isLeft) {
                    left = mSelectedTab * w + pl;
                    right = mSelectedTab * w + pr + translationX * 2;
                } else {
                    left = mSelectedTab * w + pl + (translationX - w / 2) * 2;
                    right = w + pr + mSelectedTab * w;

                }
            } else {
                left = mSelectedTab * w + pl;
                right = mSelectedTab * w + pr;
            }
        } else {
            // Without caterpillar mode, the fixed-width line slides by the offset.
            left = mSelectedTab * w + translationX + pl;
            right = mSelectedTab * w + translationX + pr;
        }

        int yPadding = 0;
        // The line's bottom sits linePaddingBottom above the view's bottom, and its height is
        // mFooterLineHeight.
        float top = (getHeight() - linePaddingBottom) - mFooterLineHeight
                - yPadding;
        float bottom = getHeight() - linePaddingBottom - yPadding;

        drawLineRect.left = left;
        drawLineRect.right = right;
        drawLineRect.bottom = bottom;
        drawLineRect.top = top;
        int r = 0;
        // A corner radius of half the line height gives fully rounded ends, and 0 draws a plain
        // rectangle.
        if (isRoundRectangleLine) {
            r = mFooterLineHeight / 2;
        }
        canvas.drawRoundRect(drawLineRect, r, r, mPaintFooterLine);
    }

    private void onScrolled(int xOffset) {
        mCurrentScroll = xOffset;
        invalidate();
    }

    /**
     * A repeat of the current tab is ignored, so children are not deselected and reselected.
     */
    public synchronized void onSwitched(int tabPosition) {
        if (mSelectedTab == tabPosition) {
            return;
        }
        setCurrentTab(tabPosition);
    }

    /**
     * Each call removes the inflated menu and inflates a fresh one, which replaces the icon and
     * notify-dot fields. Each call also registers this view as a page-change listener on the given
     * pager.
     */
    public void init(int currentPage, int titleCount, ViewPager mViewPager) {
        removeAllViews();
        mSelectedTab = currentPage;
        this.mViewPager = mViewPager;
        mViewPager.addOnPageChangeListener(this);
        this.mItemCount = titleCount;
        final float weightSum = titleCount;
        setWeightSum(weightSum);
        if (mSelectedTab > titleCount) {
            mSelectedTab = titleCount;
        }
        //mSelectedTab个item滑动到最左侧
        mViewPager.setCurrentItem(mSelectedTab);
        addLayout();
        invalidate();
        requestLayout();
    }

    private void addLayout() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_menu, this, false);
        mIvMessage = root.findViewById(R.id.iv_message);
        mIvCollaboration = root.findViewById(R.id.iv_collaboration);
        mIvContacts = root.findViewById(R.id.iv_contacts);
        mVNotifyCollaboration = root.findViewById(R.id.v_notify_collaboration);
        mVNotifyMessage = root.findViewById(R.id.v_notify_message);
        mVNotifyContacts = root.findViewById(R.id.v_notify_contacts);
        mIvMessage.setOnClickListener(this);
        mIvCollaboration.setOnClickListener(this);
        mIvContacts.setOnClickListener(this);
        addView(root);
    }

    @Override
    public void onClick(View view) {
        // Any id other than the two checked below leaves i at 0. The message icon also notifies
        // the listener before the pager moves to page 0. The pager's selection change then reaches
        // onPageSelected, which updates the icons.
        int i = 0;
        final int id = view.getId();
        if (id == R.id.iv_message) {
            if (null != mMessageIconClickListener) {
                mMessageIconClickListener.clickListener();
            }
        } else if (id == R.id.iv_collaboration) {
            i = 1;
        } else if (id == R.id.iv_contacts) {
            i = 2;
        }
        isNewClick = true;
        mViewPager.setCurrentItem(i, true);
    }

    /**
     * Valid indexes run from 0 to getTitleCount() - 1, so calls made before init do nothing.
     * Children are looked up by tab index, and only TextView children are restyled.
     */
    public synchronized void setCurrentTab(int index) {
        if (index < 0 || index >= getTitleCount())
            return;
        View mChild = getChildAt(mSelectedTab);
        if (mChild != null) {
            mChild.setSelected(false);
            setTabTextSize(mChild, false);
        }
        mSelectedTab = index;
        mChild = getChildAt(index);
        if (mChild != null) {
            setTabTextSize(mChild, true);
            mChild.setSelected(true);
        }
    }

    private void setTabTextSize(View mChild, boolean isSelect) {
        if (mChild instanceof TextView) {
            ((TextView) mChild)
                    .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            isSelect ? mTextSizeSelected : mTextSizeNormal);
            ((TextView) mChild)
                    .setTextColor(isSelect ? mTextColorSelected
                            : mTextColorNormal);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs only after init has set a nonzero tab, so mViewPager is assigned by then. It
        // seeds the scroll at the selected page's start, so with no page margin onDraw's offset
        // starts at zero before any scroll callback.
        if (mCurrentScroll == 0 && mSelectedTab != 0) {
            mCurrentScroll = (getWidth() + mViewPager.getPageMargin())
                    * mSelectedTab;
        }
    }

    /**
     * The notify dots come from the inflated menu, so these setters work from construction on.
     */
    public void setMessageNotifyVisible(boolean visible) {
        mVNotifyMessage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCollaborationNotifyVisible(boolean visible) {
        mVNotifyCollaboration.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setContactNotifyVisible(boolean visible) {
        mVNotifyContacts.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Tints only while the connecting animation runs. Otherwise the icon keeps its drawable's own
     * colours.
     */
    private void changeMessageIconColor(boolean selected) {
        if (mMessageDrawable == null || !mMessageDrawable.isRunning()) {
            return;
        }
        ImageUtil.changeImageColor(mIvMessage, selected ? mSelectColor : mNormalColor);
    }

    /**
     * Stops the animation but keeps the reference, so later tint requests do nothing because it is
     * no longer running.
     */
    public void setMessageIconNormalSource() {
        if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
            mMessageDrawable.stop();
        }
        mIvMessage.setImageResource(R.drawable.sel_btn_message);
    }

    /**
     * Casts the new drawable to AnimationDrawable, so the resource must be one. Needs init first,
     * because it reads the pager's current item to choose the tint.
     */
    public void setConnectSource() {
        mIvMessage.setImageResource(R.drawable.sel_socket_connecting);
        mMessageDrawable = (AnimationDrawable) mIvMessage.getDrawable();
        mMessageDrawable.start();
        changeMessageIconColor(mViewPager.getCurrentItem() == 0);
    }

    public void setMessageConnectFailSource() {
        mIvMessage.setImageResource(R.drawable.sel_btn_message_socket_fail);
    }

    /**
     * Stops the connecting animation and drops the reference, after which tint requests do
     * nothing.
     */
    public void destroy() {
        if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
            mMessageDrawable.stop();
        }
        mMessageDrawable = null;
    }

    public int getTitleCount() {
        return mItemCount;
    }

    public void setMessageIconClickListener(MessageIconClickListener listener) {
        this.mMessageIconClickListener = listener;
    }

    public interface MessageIconClickListener {
        void clickListener();
    }

    /**
     * Does not invalidate, so the change appears on the next draw.
     */
    public void setRoundRectangleLine(boolean roundRectangleLine) {
        this.isRoundRectangleLine = roundRectangleLine;
    }

}
