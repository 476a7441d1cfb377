package me.alnerix.imaging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import me.alnerix.imaging.core.IMGText;

/**
 * 文字贴图
 */
public class IMGStickerTextView extends IMGStickerView {

    private static final float TEXT_SIZE_SP = 24F;

    private TextView mTextView;

    private IMGText mText;

    public IMGStickerTextView(Context context) {
        this(context, null);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateContentView(Context context) {
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        return mTextView;
    }

    public void setText(IMGText text) {
        mText = text;
        if (mTextView != null && text != null) {
            mTextView.setText(text.getText());
            mTextView.setTextColor(text.getColor());
        }
    }

    public IMGText getText() {
        return mText;
    }
}
