package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * An input bar with a panel (emoji, more) below it that takes the soft keyboard's place: the
 * layout follows whether the keyboard or the panel is up and gives the panel the keyboard's height.
 */
public abstract class SoftHandleLayout extends RelativeLayout {
    /** Neither keyboard nor panel. */
    public static final int KEYBOARD_STATE_NONE = 100;
    /** The panel is up. */
    public static final int KEYBOARD_STATE_FUNC = 101;
    /** The soft keyboard is up. */
    public static final int KEYBOARD_STATE_BOTH = 102;

    /** The panel's height until the keyboard's has been seen. */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 260;

    protected int mKeyboardState = KEYBOARD_STATE_NONE;

    protected OnInputLayoutListener mOnInputLayoutListener;

    private View mAutoHeightLayoutView;

    private int mAutoViewHeight;

    /** What the input bar reports. */
    public interface OnInputLayoutListener {
        void onEmojiSelected(ChatEmoji emoji);

        void onBearSelected(ChatEmoji emoji);

        void onAddClick();

        /**
         * @return whether the text was sent, and the input is to be cleared
         */
        boolean onSend(String content, String referFullName, String referMsg, boolean referMsgIsRevoke);

        void onPicCardClick();

        void onFileCardClick();

        void onPostCardClick();

        void onTaskCardClick();

        void onScheduleCardClick();

        void onSmallVideoCardClick();

        void onLocationCardClick();

        void onVoteCardClick();

        void onDisableInputViewClick();

        void onReferClick(String msgId);

        void onSwitchToText();

        void onSwitchToVoice();

        void onSoftKeyboardPop();

        void onSoftKeyboardClose();
    }

    public SoftHandleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAutoViewHeight = DisplayUtil.dp2Px(context, DEFAULT_PANEL_HEIGHT_DP);
    }

    /**
     * The panel that stands in for the keyboard.
     */
    public void setAutoHeightLayoutView(View view) {
        mAutoHeightLayoutView = view;
    }

    /**
     * Shows the panel at the keyboard's height.
     */
    public void showAutoView() {
        if (mAutoHeightLayoutView == null) {
            return;
        }
        ViewGroup.LayoutParams params = mAutoHeightLayoutView.getLayoutParams();
        if (params != null) {
            params.height = mAutoViewHeight;
            mAutoHeightLayoutView.setLayoutParams(params);
        }
        mAutoHeightLayoutView.setVisibility(VISIBLE);
        mKeyboardState = KEYBOARD_STATE_FUNC;
    }

    public void hideAutoView() {
        if (mAutoHeightLayoutView != null) {
            mAutoHeightLayoutView.setVisibility(GONE);
        }
        if (mKeyboardState == KEYBOARD_STATE_FUNC) {
            mKeyboardState = KEYBOARD_STATE_NONE;
        }
    }

    /**
     * Whether the panel is not up.
     */
    public boolean autoViewIsNotShow() {
        return mAutoHeightLayoutView == null || mAutoHeightLayoutView.getVisibility() != VISIBLE;
    }

    public void openSoftKeyboard(EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public void closeSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard came up, {@code softHeight} high: the panel makes room for it and takes its
     * height next time.
     */
    public void OnSoftKeyboardPop(int softHeight) {
        if (softHeight > 0) {
            mAutoViewHeight = softHeight;
        }
        if (mAutoHeightLayoutView != null) {
            mAutoHeightLayoutView.setVisibility(GONE);
        }
        mKeyboardState = KEYBOARD_STATE_BOTH;
    }

    public void OnSoftKeyboardClose() {
        mKeyboardState = mAutoHeightLayoutView != null && mAutoHeightLayoutView.getVisibility() == VISIBLE
                ? KEYBOARD_STATE_FUNC : KEYBOARD_STATE_NONE;
    }

    /**
     * Watches the window: a keyboard is up when it hides more than a quarter of the root view.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mKeyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int keyboardHeight = root.getHeight() - visible.bottom;
            boolean up = keyboardHeight > root.getHeight() / 4;
            if (up && !mKeyboardUp) {
                mKeyboardUp = true;
                OnSoftKeyboardPop(keyboardHeight);
            } else if (!up && mKeyboardUp) {
                mKeyboardUp = false;
                OnSoftKeyboardClose();
            }
        }
    };

    private boolean mKeyboardUp;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardWatcher);
        super.onDetachedFromWindow();
    }
}
