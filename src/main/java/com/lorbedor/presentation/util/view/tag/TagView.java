/*
 * A pill-shaped tag label that can also act as a one-line text input. In NORMAL state it shows its
 * text on a rounded background, with an optional colored dot on the left. Tapping a clickable tag
 * checks it, which switches the background to the checked color and draws a cross on the right;
 * tapping it again asks the listener to delete it. In INPUT state, set through setState, the view
 * becomes focusable and editable. The Done action or Enter hands the text to the listener's
 * onAddTag, and if the text is accepted the view becomes a normal tag.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.ArrowKeyMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;
import com.dalteza.utils.StringUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TagView extends AppCompatTextView {
    
    private static final int DEFAULT_BACKGROUND_COLOR = 0xFFF1F1F1;
    private static final int CHECKED_BACKGROUND_COLOR = 0xFFFF5722;
    private static final String DEFAULT_HINT_TEXT = "添加标签";
    
    private Paint mBackgroundPaint;
    /**
     * Set to half the view height once onSizeChanged has run. It shapes the pill's end caps and
     * the side padding.
     */
    private int mCornerRadius = 200;
    private int mLeftSpace;
    private int mRightSpace;
    
    private boolean isChecked = false;
    private Paint mOvalPaint;
    private Paint mStrokeOvalPaint;
    private int mOvalColor;
    //删除标记的颜色
    private Paint mDeletePaint;
    private int mDeleteMarkPadding;
    private int mOvalRadius = 14;
    
    private TagActionListener mTagActionListener;
    private RectF mLeftCornerRectF;
    private RectF mRightCornerRectF;
    
    /**
     * Holds State.NORMAL or State.INPUT. It starts as NORMAL, so the call from init leaves the
     * view non-focusable.
     */
    private int mState;
    private boolean isShowOval;
    private int mSpace;
    
    public TagView(Context context) {
        this(context, null);
    }
    
    public TagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are read by index from the TagView styleable. The delete-mark padding
        // defaults to the vertical padding plus 16 px.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagView);
        isShowOval = ta.getBoolean(2, false);
        isChecked = ta.getBoolean(1, false);
        mOvalRadius = ta.getDimensionPixelSize(4, 16);
        mOvalColor = ta.getColor(3, Color.RED);
        mSpace = ta.getDimensionPixelSize(5, 16);
        mDeleteMarkPadding = ta.getDimensionPixelSize(0, mSpace + 16);
        ta.recycle();
        setTextSize(13);
        init();
    }
    
    private void init() {
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        
        mOvalPaint = new Paint();
        mOvalPaint.setAntiAlias(true);
        mOvalPaint.setColor(mOvalColor);
        
        mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDeletePaint.setColor(0xCCFFFFFF);
        mDeletePaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        
        mStrokeOvalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokeOvalPaint.setColor(Color.WHITE);
        mStrokeOvalPaint.setStyle(Paint.Style.STROKE);
        mStrokeOvalPaint.setStrokeWidth(DisplayUtil.dp2Px(1));
        
        mLeftCornerRectF = new RectF();
        mRightCornerRectF = new RectF();
        setHintTextColor(Color.GRAY);
        setInputTag();
    }
    
    private void setInputTag() {
        // Applies the current state. Only INPUT makes the view focusable with a cursor movement
        // method, and only INPUT installs the hint, the editor action handler, the newline filter
        // and the text watcher.
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setFocusable(mState == TagView.State.INPUT);
        setFocusableInTouchMode(mState == TagView.State.INPUT);
        setMovementMethod(mState == TagView.State.INPUT ? ArrowKeyMovementMethod.getInstance() : null);
        if (mState != TagView.State.INPUT) {
            return;
        }
        setHint(DEFAULT_HINT_TEXT);
        requestFocus();

        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The handler goes on only for the Done action or an Enter key press; any other
                // action is left to the default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE &&
                        (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)
                        ) {
                    return false;
                }
                // Blank text is ignored, but the event is still consumed, so the keyboard action
                // does nothing.
                if (isInputAvailable()) {
                    if (mTagActionListener != null) {
                        // A false result, such as for a duplicate, keeps the view in INPUT state
                        // with its text.
                        if (mTagActionListener.onAddTag(TagView.this, getText().toString())) {
                            finishInput();
                        }
                    } else {
                        // TagView 没有设置listener的时候，直接完成输入
                        finishInput();
                    }
                }
                return true;
            }
        });
        
        InputFilter[] filters = {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // A single inserted newline is dropped so Enter cannot add a line break.
                        // Returning null lets any other input through unchanged.
                        if (source.equals("\n")) {
                            return "";
                        }
                        return null;
                    }
                }
        };
        setFilters(filters);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is reported for searching, and the hint shows only while the text is
                // blank.
                if (mTagActionListener != null){
                    mTagActionListener.onInputting(s.toString());
                }
                if (isInputAvailable()) {
                    setHint(null);
                } else {
                    setHint(DEFAULT_HINT_TEXT);
                }
            }
        });
    }
    
    private void finishInput() {
        // The typed text is kept and the view becomes a normal, non-focusable tag. The layout
        // request lets the group measure it again.
        mState = State.NORMAL;
        setFocusable(false);
        setFocusableInTouchMode(false);
        setMovementMethod(null);
        requestLayout();
    }
    
    private boolean isInputAvailable() {
        return !StringUtil.isBlank(getText().toString());
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // The padding depends on the corner radius, which is known only after sizing, so it is set
        // here. The left side widens for the dot, and the right side widens while checked to make
        // room for the cross.
        mLeftSpace = isShowOval ? mCornerRadius * 2 - 8 : mCornerRadius;
        mRightSpace = isChecked ? mCornerRadius * 2 - 8 : mCornerRadius;
        setPadding(mLeftSpace, mSpace, mRightSpace, mSpace);
        // The two half-circle arcs form the rounded ends, and the rectangle fills the space
        // between them.
        canvas.drawArc(mLeftCornerRectF, 90, 180, true, mBackgroundPaint);
        canvas.drawArc(mRightCornerRectF, -90, 180, true, mBackgroundPaint);
        canvas.drawRect(mCornerRadius, 0, getWidth() - mCornerRadius, getHeight(), mBackgroundPaint);
        if (isShowOval) {
            canvas.drawCircle(mCornerRadius, getHeight() / 2, mOvalRadius, mOvalPaint);
            if (isChecked) {
                canvas.drawCircle(mCornerRadius, getHeight() / 2, mOvalRadius, mStrokeOvalPaint);
            }
        }
        if (isChecked) {
            // The cross sits in the right end cap, inset by the padding, and is shrunk to a square
            // about a quarter of the height. For width 200, height 80 and padding 16, left is 136
            // and right is 184, and delta is 48 - 20 = 28, giving a box from (150, 30) to (170,
            // 50).
            int left = getWidth() - mCornerRadius * 2 + mDeleteMarkPadding;
            int right = getWidth() - mDeleteMarkPadding;
            int top = mDeleteMarkPadding;
            int bottom = getHeight() - mDeleteMarkPadding;
            int delta = (right - left) - getHeight() / 4;
            if (delta > 0) {
                left += delta / 2;
                right -= delta / 2;
                top += delta / 2;
                bottom -= delta / 2;
            }
            canvas.drawLine(left, top, right, bottom, mDeletePaint);
            canvas.drawLine(left, bottom, right, top, mDeletePaint);
            setTextColor(Color.WHITE);
        } else {
            setTextColor(0xFF202020);
        }
        // The text is drawn last so it sits over the background, the dot and the cross.
        super.onDraw(canvas);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-clickable tag ignores touches; TagGroup makes tags clickable only in edit mode.
        if (!isClickable()) {
            return false;
        }
        // An input tag tells the listener so the other tags uncheck, then gets the default
        // handling for focus and cursor.
        if (mState == State.INPUT) {
            if (mTagActionListener != null) {
                mTagActionListener.onInputState(this);
            }
            return super.onTouchEvent(event);
        }
        // On press, an unchecked tag becomes checked after the listener unchecks the others, and a
        // checked tag asks the listener to delete it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isChecked) {
                if (mTagActionListener != null) {
                    mTagActionListener.onChecked(this);
                }
                setChecked(true);
            } else {
                if (mTagActionListener != null) {
                    mTagActionListener.onDeleteTag(this);
                }
            }
        }
        return super.onTouchEvent(event);
    }
    
    public void setChecked(boolean checked) {
        isChecked = checked;
        invalidatePaint();
        invalidate();
    }
    
    private void invalidatePaint() {
        // Sets the background color from the checked flag and reapplies the dot color, which
        // setTagColor may have changed.
        if (isChecked) {
            mBackgroundPaint.setColor(CHECKED_BACKGROUND_COLOR);
        } else {
            mBackgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        }
        mOvalPaint.setColor(mOvalColor);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A radius of half the height makes both ends full semicircles, and each end arc is drawn
        // inside an h-by-h square at its side.
        mCornerRadius = h / 2;
        mLeftCornerRectF.set(0, 0, h, h);
        mRightCornerRectF.set(w - h, 0, w, h);
    }
    
    public void setState(@State int state) {
        mState = state;
        setInputTag();
        invalidatePaint();
        invalidate();
    }
    
    public void setTagColor(int color) {
        mOvalColor = color;
        invalidatePaint();
        invalidate();
    }
    
    @Override
    protected boolean getDefaultEditable() {
        // Returning true makes the text view hold editable text, so it can take typing like an
        // edit field.
        return true;
    }
    
    public int getState() {
        return mState;
    }
    
    public boolean isChecked() {
        return isChecked;
    }
    
    public boolean isInputTag() {
        return mState == State.INPUT;
    }
    
    public void setShowOval(boolean showOval) {
        // This is read only in onDraw, so the change shows on the next redraw.
        isShowOval = showOval;
    }
    
    public void setTagActionListener(TagActionListener tagActionListener) {
        mTagActionListener = tagActionListener;
    }

    @IntDef({State.NORMAL, State.INPUT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NORMAL = 0;
        int INPUT = 1;
    }
}
