/*
 * Shows text in a custom text view with a see-more label below it, and folds the text to eight
 * lines when folding is enabled. The fold decision happens in onMeasure. It first measures with no
 * line limit to learn the real line count, then clamps the text and shows the label only when that
 * count exceeds MAX_LINE, and measures again. isChange makes this check run once, and callers
 * reset it with setChange(false) so the next measure pass checks again.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

/**
 * 查看更多的TextView
 */
public class SeeMoreTextView extends LinearLayout {

    private static final int MAX_LINE = 8;

    private MyTextViewEx mTvContent;
    private TextView mSeeMoreView;

    /**
     * 是否折叠成8行
     */
    private boolean isFold = false;

    /**
     * Set by the first folded measure pass; while true, onMeasure just measures with whatever line
     * limit and label visibility were last set.
     */
    private boolean isChange;

    public SeeMoreTextView(Context context) {
        this(context,null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_see_more_view,this);
        mTvContent = (MyTextViewEx) findViewById(R.id.tv_content);
        mSeeMoreView = (TextView) findViewById(R.id.view_see_more);
        mSeeMoreView.setTextColor(0xff1f8ee7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (isFold && !isChange){
            // 先不限行数测量以得到实际行数，超过MAX_LINE时再折叠并重新测量
            mSeeMoreView.setVisibility(GONE);
            isChange = true;
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // With eight or fewer lines, the unlimited measure is already final and the label
            // stays hidden; e.g. 5 lines return here, while 12 lines are cut to 8.
            if (mTvContent.getLineCount() <= MAX_LINE) {
                return;
            }
            mTvContent.setMaxLines(MAX_LINE);
            mSeeMoreView.setVisibility(VISIBLE);
            // A second pass is needed because the new line limit and the now-visible label both
            // change the measured size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    private static int getRealTextViewHeight(TextView textView) {
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();

        return textHeight + padding;
    }

    public View getSeeMoreView(){
        return mSeeMoreView;
    }

    public MyTextViewEx getTvContent(){
        return mTvContent;
    }

    public boolean isFold(){
        return isFold;
    }

    public void setChange(boolean changeResult){
        isChange = changeResult;
    }

    /**
     * Only affects a measure pass that runs while isChange is false.
     */
    public void setFold(boolean isFold){
        this.isFold = isFold;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Move events are reported as handled without going through the LinearLayout logic.
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            return true;
        }
        return super.onTouchEvent(event);
    }
}
