/*
 * Draws a vertical strip of index characters (by default a star, A to Z and '#') and turns touches
 * on it into index selections. onDraw splits the height into equal slots and draws each character
 * at the bottom of its slot, highlighting the one at choose. dispatchTouchEvent maps the touch y
 * to a slot. When the slot changes, it updates choose, the optional floating TextView and the
 * listener. When the finger lifts or the gesture is cancelled, it clears the highlight and hides
 * the TextView.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;

/**
 * 绘制联系人右侧列表的view
 */
public class SideBar extends View {

    public static final String TAG = "SideBar";

    static public char[] mDefaultIndexChar = {
            '★', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
            'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '#'
    };

    /**
     * The characters drawn and hit-tested; onDraw and dispatchTouchEvent both size their slots
     * from its length, so replacing it changes the slot layout. It starts as a reference to the
     * shared default array, not a copy.
     */
    public char[] indexChar = mDefaultIndexChar;

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted slot, or -1 when no finger is on the strip.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    private TextView mTextDialog;

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 560 px view with 28 characters gives 20 px slots, and leftover
        // pixels sit below the last slot.
        int singleHeight = height / indexChar.length;
        for (int i = 0; i < indexChar.length; i++) {
            paint.setColor(getResources().getColor(R.color.blue_transparent));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getContext().getResources().getDisplayMetrics()));
            if (i == choose) {
                paint.setColor(getResources().getColor(R.color.blue_lorbedor_sky));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(String.valueOf(indexChar[i])) / 2;
            // The baseline sits on the bottom edge of slot i; e.g. slot 2 draws at y 60 with 20 px
            // slots.
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(String.valueOf(indexChar[i]), xPos, yPos, paint);
            // The reset keeps the highlight colour and fake bold from carrying into the next
            // character.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Uses the same slot mapping as onDraw: y 45 in a 560 px view with 28 characters gives
        // (int) 2.25 = 2, the 'B' slot. The cast truncates toward zero, so a touch just above the
        // top still maps to 0.
        final int c = (int) (y / getHeight() * indexChar.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.VISIBLE);
                    // Moves the floating text so its bottom follows the finger, but keeps its
                    // translation at zero or more.
                    float tranY = y - mTextDialog.getHeight();
                    if (tranY >= 0)
                        mTextDialog.setTranslationY(tranY);
                    else
                        mTextDialog.setTranslationY(0f);
                }


                // Only a change to a slot inside the array updates the text, the listener and the
                // redraw, so holding on one letter fires the listener once.
                if (oldChoose != c && c >= 0 && c < indexChar.length) {
                    if (mTextDialog != null)
                        mTextDialog.setText(String.valueOf(indexChar[c]));

                    if (listener != null) {
                        // The first and last slots report the fixed codes 33 and 124 instead of
                        // their drawn characters; middle slots report their own character.
                        if (c == 0) {//#前面
                            listener.onTouchingLetterChanged((char) 33);
                        } else if (c == indexChar.length - 1) {//#后面
                            listener.onTouchingLetterChanged((char) 124);
                        } else {
                            listener.onTouchingLetterChanged(indexChar[c]);
                        }
                    }
                    choose = c;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // Always consumes the event, which keeps the following move and up events coming to this
        // view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(char c);
    }

}
