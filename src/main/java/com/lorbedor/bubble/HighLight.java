/*
 * Builds an overlay that highlights views inside an anchor container, by default the activity's
 * content view, with an info bubble beside each highlighted view. Fluent setters store settings,
 * and each addHighLight call copies the current offsets, text and alignment into a ViewPosInfo
 * with precomputed bubble margins, so settings must be made before the highlights they affect.
 * show hands the list to a HighLightView placed on top of the anchor, wrapping the anchor in a
 * FrameLayout when it is neither a FrameLayout nor a RelativeLayout, and remove undoes that
 * placement.
 */
package com.lorbedor.bubble;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lorbedor.bubble.callback.OnHighLightBuildCallback;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.enumtype.BubbleAlignType;
import com.lorbedor.bubble.utils.ViewUtils;
import com.lorbedor.bubble.view.HighLightView;

import java.util.ArrayList;
import java.util.List;

public class HighLight {

    /**
     * onShow fires once the overlay is attached, and onDismiss fires once remove has detached it.
     */
    public static interface HighLightShowCallback{
        void onShow();
        void onDismiss();
    }

    /**
     * Snapshot of one highlight: the target view, the container it is measured in, its bubble
     * layout and text, and the offsets in force when it was added.
     */
    public static class ViewPosInfo{
        public View view;
        public ViewGroup parent;
        public MarginInfo marginInfo;
        public int layoutId;
        public CharSequence text;
        public CharSequence cancelText;
        public OnHighLightBuildCallback mOnHighLightBuildCallback;
        public float mOffsetLeft;
        public float mOffsetTop;
        public float mOffsetRight;
        public float mOffsetBottom;
        private RectF mRectF;
        /**
         * Computed on first use and then cached, so later moves or resizes of the view are not
         * reflected.
         */
        public RectF getRectF() {
            if (mRectF == null) {
                mRectF = ViewUtils.getRectF(this);
            }
            return mRectF;
        }
    }

    private static final int DEFAULT_SPACING = 10;
    private Context mContext;
    private View mAnchor;
    private boolean intercept = true;
    private boolean shadow = true;
    /**
     * ARGB value: black with alpha 0xcc out of 0xff.
     */
    private int maskColor = 0xcc000000;
    private CharSequence mText;
    private CharSequence mCancelText;
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    private float mOffsetSpacing;
    private HighLightView mHighLightView;
    /**
     * Highlights only accumulate here; remove keeps them, so a later show displays the same list
     * again.
     */
    private List<ViewPosInfo> mViewRects;
    private ArrowLocation mArrowLocation = ArrowLocation.BOTTOM;
    private BubbleAlignType mBubbleAlignType = BubbleAlignType.RIGHT;
    private HighLightShowCallback mHighLightShowCallback;

    public HighLight(Context context) {
        mContext = context;
        mViewRects = new ArrayList<>();
        // Requires an Activity context, otherwise the cast throws ClassCastException.
        mAnchor = ((Activity) mContext).findViewById(android.R.id.content);
    }

    public float getDefaultSpacing(Context context){
        // A positive offsetSpacing is used unconverted. Otherwise 10*2 + 10/2 = 25, with integer
        // division, is converted from dp.
        return mOffsetSpacing > 0 ? mOffsetSpacing : ViewUtils.dp2px(context, DEFAULT_SPACING * 2 + DEFAULT_SPACING / 2);
    }

    private HighLightView.HighLightCallback mHighLightCallback = new HighLightView.HighLightCallback() {
        @Override
        public void onCancel() {
            // With intercept false the overlay's cancel is ignored, and only an explicit remove
            // takes the overlay down.
            if (intercept) {
                remove();
            }
        }
    };

    public HighLight alignType(BubbleAlignType alignType){
        mBubbleAlignType = alignType;
        return this;
    }

    public HighLight anchor(View anchor){
        mAnchor = anchor;
        return this;
    }

    public HighLight addHighLight(int viewId, int infoLayout, OnHighLightBuildCallback callback){
        // The id is looked up only inside the anchor, which must be a ViewGroup.
        addHighLight(((ViewGroup)mAnchor).findViewById(viewId), infoLayout, callback);
        return this;
    }

    public HighLight addHighLight(View view, int infoLayout, OnHighLightBuildCallback mOnHighLightBuildCallback) {
        ViewGroup parent = (ViewGroup) mAnchor ;
        // Uses the offsets set so far; later offset calls do not change this highlight.
        RectF rect = ViewUtils.getRectF(parent, view, mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom);
        ViewPosInfo info = new ViewPosInfo();
        info.mOffsetBottom = mOffsetBottom;
        info.mOffsetTop = mOffsetTop;
        info.mOffsetLeft = mOffsetLeft;
        info.mOffsetRight = mOffsetRight;
        info.parent = parent;
        info.view = view;
        info.text = mText;
        info.cancelText = mCancelText;
        info.layoutId = infoLayout;
        // A null callback throws after the rectangle is computed, and nothing is added.
        if (mOnHighLightBuildCallback != null) {
            MarginInfo margInfo = new MarginInfo();
            // Margins come from the parent's size at this moment, so the parent needs to be laid
            // out already; before layout its width and height are 0.
            setMarginInfo(parent, rect, margInfo);
            info.marginInfo = margInfo;
            info.mOnHighLightBuildCallback = mOnHighLightBuildCallback;
            mViewRects.add(info);
        } else {
            throw new IllegalArgumentException("mOnHighLightBuildCallback can not be null.");
        }

        return this;
    }

    private void setMarginInfo(ViewGroup parent, RectF rectF, MarginInfo margInfo) {
        // Without an arrow location every margin stays 0, as do margins for any alignment or arrow
        // location not handled below.
        if(null == mArrowLocation){
            return;
        }

        float rightMargin = parent.getWidth() - rectF.right;
        float bottomMargin = parent.getHeight() - rectF.bottom;
        float topMargin = parent.getHeight() - rectF.top;

        // Example: a 1000x2000 parent, a view at left 100, top 500, right 300, bottom 600, and
        // spacing 25. RIGHT gives rightMargin 700. Arrow TOP gives topMargin 600+25=625, below the
        // view. Arrow BOTTOM gives bottomMargin 1400+100+25=1525, the distance from the parent's
        // bottom to the view's top plus spacing.
        if(null != mBubbleAlignType && mBubbleAlignType.equals(BubbleAlignType.RIGHT)) {
            margInfo.rightMargin = rightMargin;

            if(mArrowLocation.equals(ArrowLocation.TOP)){
                margInfo.topMargin = rectF.bottom + getDefaultSpacing(parent.getContext());
            }
            else if(mArrowLocation.equals(ArrowLocation.BOTTOM)){
                margInfo.bottomMargin = bottomMargin + rectF.height() + getDefaultSpacing(parent.getContext());
            }
        }
        else if(null != mBubbleAlignType && mBubbleAlignType.equals(BubbleAlignType.LEFT)){
            // LEFT pins the bubble's left edge to the view's left edge, 100 in the example above.
            margInfo.leftMargin = rectF.left;

            if(mArrowLocation.equals(ArrowLocation.TOP)){
                margInfo.topMargin = rectF.bottom + getDefaultSpacing(parent.getContext());
            }
            else if(mArrowLocation.equals(ArrowLocation.BOTTOM)){
                margInfo.bottomMargin = bottomMargin + rectF.height() + getDefaultSpacing(parent.getContext());
            }
        }
        else if(null != mBubbleAlignType && mBubbleAlignType.equals(BubbleAlignType.CENTER)) {
            // CENTER uses a left margin of 0 and the view's right edge as the right margin, 300 in
            // the example.
            margInfo.leftMargin = 0;
            margInfo.rightMargin = rectF.right;

            if(mArrowLocation.equals(ArrowLocation.TOP)){
                margInfo.topMargin = rectF.bottom + getDefaultSpacing(parent.getContext());
            }
            else if(mArrowLocation.equals(ArrowLocation.BOTTOM)){
                margInfo.bottomMargin = bottomMargin + rectF.height() + getDefaultSpacing(parent.getContext());
            }
        }
    }

    public HighLight arrowLocation(ArrowLocation location){
        mArrowLocation = location;
        return this;
    }

    /**
     * Like text and the offsets, this applies only to highlights added after the call.
     */
    public HighLight cacelText(CharSequence func){
        mCancelText = func;
        return this;
    }

    public void show() {
        show(null);
    }

    public void show(HighLightShowCallback callback) {
        // A second show while an overlay is up does nothing and keeps the first callback.
        if(null != mHighLightView){
            return;
        }

        mHighLightShowCallback = callback;

        // The overlay gets the live highlight list and the mask, shadow and arrow settings as they
        // stand now.
        HighLightView highLightView = new HighLightView(mContext, this, maskColor, shadow, mViewRects, mArrowLocation);
        ViewGroup decorView;
        if ((mAnchor instanceof FrameLayout) || (mAnchor instanceof RelativeLayout)) {
            decorView = (ViewGroup) mAnchor;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Added last so it draws above the anchor's other children.
            decorView.addView(highLightView, decorView.getChildCount(), params);

        } else {
            // For other containers, a FrameLayout takes the anchor's slot and layout params in the
            // anchor's parent, holds the anchor at full size, and gets the overlay on top. The
            // anchor must have a ViewGroup parent.
            FrameLayout frameLayout = new FrameLayout(mContext);
            decorView = (ViewGroup) mAnchor.getParent();
            int anchorIndex = decorView.indexOfChild(mAnchor);
            decorView.removeView(mAnchor);
            decorView.addView(frameLayout, anchorIndex, mAnchor.getLayoutParams());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.addView(mAnchor, params);
            frameLayout.addView(highLightView);
        }

        // onShow runs before mHighLightView is assigned, so a remove called from inside onShow
        // returns without doing anything.
        if(null != mHighLightShowCallback){
            mHighLightShowCallback.onShow();
        }

        mHighLightView = highLightView;
        mHighLightView.setHighLightCallback(mHighLightCallback);
    }

    public void remove() {
        if (mHighLightView == null) {
            return;
        }

        ViewGroup decorView = (ViewGroup) mHighLightView.getParent();
        // The overlay's parent decides the undo: when it is the anchor itself it just loses
        // the overlay, otherwise the wrapper is unwrapped.
        if (decorView == mAnchor) {
            decorView.removeView(mHighLightView);
        } else {
            decorView.removeView(mHighLightView);
            ViewGroup parent = (ViewGroup) decorView.getParent();
            // Child 0 is the anchor, because show added the anchor to the wrapper before the
            // overlay.
            View mChild = decorView.getChildAt(0);
            int wrapperIndex = parent.indexOfChild(decorView);
            parent.removeView(decorView);
            decorView.removeView(mChild);
            // The anchor goes back at the wrapper's index with the wrapper's params, which were
            // the anchor's own params when show wrapped it.
            parent.addView(mChild, wrapperIndex, decorView.getLayoutParams());
        }

        // Cleared so a later show can build a new overlay; the show callback is kept for the
        // onDismiss call below.
        mHighLightView = null;

        if(null != mHighLightShowCallback){
            mHighLightShowCallback.onDismiss();
        }
    }

    //---------------------------------------参数配置------------------------------------------
    public HighLight intercept(boolean intercept) {
        // Read on each cancel from the overlay, so changing it while the overlay is shown takes
        // effect at once.
        this.intercept = intercept;
        return this;
    }

    /**
     * Read only when show builds the overlay, as is the shadow flag.
     */
    public HighLight maskColor(int maskColor) {
        this.maskColor = maskColor;
        return this;
    }

    /**
     * Offsets apply only to highlights added after the call.
     */
    public HighLight offsetBottom(float mOffsetBottom) {
        this.mOffsetBottom = mOffsetBottom;
        return this;
    }

    public HighLight offsetLeft(float mOffsetLeft) {
        this.mOffsetLeft = mOffsetLeft;
        return this;
    }

    public HighLight offsetRight(float mOffsetRight) {
        this.mOffsetRight = mOffsetRight;
        return this;
    }

    public HighLight offsetSpacing(float offsetSpacing) {
        this.mOffsetSpacing = offsetSpacing;
        return this;
    }

    public HighLight offsetTop(float mOffsetTop) {
        this.mOffsetTop = mOffsetTop;
        return this;
    }

    public HighLight shadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    public HighLight text(CharSequence text){
        mText = text;
        return this;
    }

    public int dp2px(int dp) {
        return ViewUtils.dp2px(mContext, dp);
    }

    /**
     * Bubble margins relative to the anchor container; any field that setMarginInfo does not set
     * stays 0.
     */
    public static class MarginInfo {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }
}
