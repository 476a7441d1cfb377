/*
 * Builds the chat input bar. It inflates its own layout, then, once inflation finishes, binds
 * child views, applies the Normal or Official mode and registers itself as the one click listener
 * for its buttons and attachment cards. Clicks, text changes and soft-keyboard events are passed
 * to the listener field inherited from SoftHandleLayout, and the inherited keyboard state decides
 * whether a click shows the emoji panel, the media panel or the keyboard. A quote ("refer") strip
 * keeps the name, text and id of a quoted message until it is cleared or replaced. In Normal mode
 * the send and add buttons swap, with short scale and fade animations, as the text box goes
 * between empty and non-empty.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.gridlayout.widget.GridLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.ChatOfficialMenuLayout;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Extends SoftHandleLayout, which supplies mKeyboardState, mOnInputLayoutListener and the keyboard
 * and panel helpers used below; every registered child click arrives in onClick and is dispatched
 * by view id.
 */
public class InputLayout extends SoftHandleLayout implements View.OnClickListener {

    /**
     * Duration in milliseconds shared by the send and add button animations.
     */
    private final int SEND_BTN_DURATION = 200;
    /**
     * Child indexes of mRlBottomContainer passed to show(): the emoji panel must be child 0 and
     * the media panel child 1 unless a caller reassigns these public fields.
     */
    public int FUNC_EMOTICON_POS = 0;
    public int FUNC_MEDIA_POS = 1;
    /**
     * Index of the bottom panel child that show() last made visible, or -1 until the first call;
     * onClick compares it to tell whether the same panel button was pressed twice.
     */
    public int mChildViewPosition = -1;

    private MyEditTextEx mEtContent;
    private ImageView mIvExpression;
    private SmileyLayout mVExpression;
    private RelativeLayout mRlBottomContainer;
    private ImageView mBtnSend;
    private ImageView mIvAdd;
    private RecordButton mRbVoice;
    /**
     * The intended state of the send button, set before its animation starts, so that the
     * animation callbacks can tell whether a later call reversed the request.
     */
    private boolean isShowSendBtn;
    private ImageView mIvSendType;
    private GridLayout mGlMore;
    private DrawableBoundsTextView mDbTvTask;
    private DrawableBoundsTextView mDbTvSchedule;
    private DrawableBoundsTextView mDbTvVote;
    private DrawableBoundsTextView mDbTvPost;
    private View mVDisableInput;
    private LinearLayout mLlRefer;
    private TextView mTvRefer;
    private ImageView mIvReferClear;
    /**
     * Name, text and id of the quoted message, filled by showReferLayout and read back by the send
     * path and the getters.
     */
    private String mFullname;
    private String mMsg;
    private String mMsgId;
    /**
     * True while a quote is attached; hideReferLayout and setReferEnable clear it but leave the
     * stored name, text and id in place.
     */
    private boolean mIfReferEnable;
    private boolean referMsgIsRevoke = false;
    private InputType mInputType = InputType.Normal;
    private ChatOfficialMenuLayout mLlMenu;
    private RelativeLayout mRlInputBar;
    private FrameLayout mFlInputMenuSwitch;
    private ImageView mIvInputMenuSwitch;

    public enum InputType {
        Normal, Official
    }

    /**
     * 设置输入类型
     */
    public void setInputType(InputType inputType) {
        // initViewByInputType dereferences views bound in bindView, so this must be called only
        // after onFinishInflate has run onCreate.
        mInputType = inputType;
        initViewByInputType();
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputLayout(Context context) {
        this(context, null);
    }

    public void setOnInputLayoutListener(OnInputLayoutListener listener) {
        mOnInputLayoutListener = listener;
        // The smiley panel gets the same listener, so emoji events and bar events reach one
        // receiver.
        mVExpression.setOnInputLayoutListener(mOnInputLayoutListener);
    }

    public void setRecordCallback(RecordButton.Callback callback){
        mRbVoice.setCallback(callback);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview no binding or listeners are set up.
        if (isInEditMode()) {
            return;
        }
        onCreate();
    }

    private void init(Context context) {
        // Inflates the chat input layout as children of this view; the fields are bound later, in
        // onFinishInflate.
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this);
    }

    private void onCreate() {
        // bindView must run first because initView and setListener use the bound fields.
        bindView();
        initView();
        setListener();
    }

    private void bindView() {
        mEtContent = findViewById(R.id.et_layout_chat_input);
        mFlInputMenuSwitch = findViewById(R.id.fl_input_menu_switch);
        mIvInputMenuSwitch = findViewById(R.id.iv_input_menu_switch);
        mRlInputBar = findViewById(R.id.rl_layout_chat_input_bar);
        mLlMenu = findViewById(R.id.ll_chat_official_menu);
        mIvAdd = findViewById(R.id.img_layout_chat_input_add);
        mIvExpression = findViewById(R.id.img_layout_chat_input_expression);
        mVExpression = findViewById(R.id.rl_layout_chat_input_face);
        mRlBottomContainer = findViewById(R.id.rl_chat_bottom_container);
        mGlMore = findViewById(R.id.gl_more);
        mRbVoice = findViewById(R.id.rb_layout_chat_input_record);
        mBtnSend = findViewById(R.id.btn_layout_chat_input_send);
        mIvSendType = findViewById(R.id.btn_layout_chat_input_send_voice);
        mVDisableInput = findViewById(R.id.v_disable_input);
        mLlRefer = findViewById(R.id.ll_refer_content);
        mTvRefer = findViewById(R.id.tv_refer_content);
        mIvReferClear = findViewById(R.id.iv_refer_clear);
        mDbTvTask = findViewById(R.id.dbt_chat_input_card_task);
        mDbTvSchedule = findViewById(R.id.dbt_chat_input_card_schedule);
        mDbTvVote = findViewById(R.id.dbt_chat_input_card_vote);
        mDbTvPost = findViewById(R.id.dbt_chat_input_card_post);
    }

    private void initView() {
        // Hands the bottom panel container to the inherited auto-height handling, which
        // showAutoView and hideAutoView then act on.
        setAutoHeightLayoutView(mRlBottomContainer);
        initViewByInputType();
        mIvSendType.setImageResource(R.drawable.selector_chat_voice);
        // The tag marks the current mode: "voice" means text entry is showing, and "keyboard"
        // means voice entry is showing; reset() reads this tag back.
        mIvSendType.setTag(getResources().getString(R.string.voice));
    }

    public void hideTaskAndVote(boolean isShow){
        // The views are removed only when isShow is false, and the removal is permanent, since
        // nothing here adds them back.
        if (!isShow){
            mGlMore.removeView(mDbTvTask);
            mGlMore.removeView(mDbTvVote);
        }
    }

    public void hideSchedule(boolean isShow){
        if (!isShow){
            mGlMore.removeView(mDbTvSchedule);
        }
    }

    public void hidePostAndVote(boolean isShow){
        if (!isShow){
            // Vote is also removed by hideTaskAndVote; removing a view that is no longer a child
            // leaves the GridLayout unchanged.
            mGlMore.removeView(mDbTvPost);
            mGlMore.removeView(mDbTvVote);
        }
    }

    private void initViewByInputType(){
        // Normal shows only the input bar. Official shows the menu and its switch, hides the input
        // bar and the voice toggle, keeps the send button up, hides the add button, strips the
        // text box drawables and closes any panel or keyboard. The Normal branch restores none of
        // the Official-only changes.
        switch (mInputType) {
            case Normal:
                mFlInputMenuSwitch.setVisibility(GONE);
                mRlInputBar.setVisibility(VISIBLE);
                mLlMenu.setVisibility(GONE);
                break;
            case Official:
                mFlInputMenuSwitch.setVisibility(VISIBLE);
                mRlInputBar.setVisibility(GONE);
                mLlMenu.setVisibility(VISIBLE);
                mIvSendType.setVisibility(GONE);
                showSendBtn();
                hideAddBtn();
                mEtContent.setCompoundDrawables(null, null, null, null);
                hideBottomViews();
                break;
        }
    }

    private void setListener() {
        mIvReferClear.setOnClickListener(this);
        mFlInputMenuSwitch.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mIvExpression.setOnClickListener(this);
        mBtnSend.setOnClickListener(this);
        mIvSendType.setOnClickListener(this);
        mVDisableInput.setOnClickListener(this);
        mLlRefer.setOnClickListener(this);
        // Returns false so the text box still handles the touch; it only restores focusability
        // that setEditableState(false) removed on focus loss.
        mEtContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (!mEtContent.isFocused()) {
                    mEtContent.setFocusable(true);
                    mEtContent.setFocusableInTouchMode(true);
                }
                return false;
            }
        });

        // Gaining focus also requests focus again; losing it makes the box unfocusable until the
        // next touch.
        mEtContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setEditableState(true);
                } else {
                    setEditableState(false);
                }
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only Normal mode with a visible text box swaps the buttons; in voice mode the
                // box is GONE, and in Official mode the send button stays up.
                if (mEtContent.getVisibility() == VISIBLE && mInputType == InputType.Normal) {
                    // Trimmed, so a draft of only spaces counts as empty: typing "  " keeps the
                    // add button showing.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        // The flag checks prevent the animations from restarting on every
                        // keystroke while the text stays empty or non-empty.
                        if (isShowSendBtn) {
                            hideSendBtn();
                            showAddBtn();
                        }
                    } else {
                        if (!isShowSendBtn) {
                            showSendBtn();
                            hideAddBtn();
                        }
                    }
                }
            }
        });
        findViewById(R.id.dbt_chat_input_card_picture).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_file).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_post).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_task).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_schedule).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_video).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_location).setOnClickListener(this);
        findViewById(R.id.dbt_chat_input_card_vote).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_layout_chat_input_add:
                // 100: 无键盘无面板, 101: 面板显示, 102: 软键盘显示
                switch (mKeyboardState) {
                    case 100:
                        mEtContent.setVisibility(View.VISIBLE);
                        mIvExpression.setVisibility(View.VISIBLE);
                        mRbVoice.setVisibility(View.GONE);
                        mIvSendType.setImageResource(R.drawable.selector_chat_voice);
                        mEtContent.setFocusableInTouchMode(true);
                        mEtContent.requestFocus();
                        showAutoView();
                        show(FUNC_MEDIA_POS);
                        break;
                    case 101:
                        // A second press on the add button while its panel is open switches to the
                        // keyboard; with the other panel open it just swaps panels.
                        if (mChildViewPosition == FUNC_MEDIA_POS) {
                            openSoftKeyboard(mEtContent);
                        } else {
                            show(FUNC_MEDIA_POS);
                        }
                        break;
                    case 102:
                        // With the keyboard up, it closes the keyboard and replaces it with the
                        // media panel.
                        closeSoftKeyboard(mEtContent);
                        show(FUNC_MEDIA_POS);
                        break;
                }

                // onAddClick fires after any of these state changes, whatever the keyboard state
                // was.
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onAddClick();
                }
                break;
            case R.id.img_layout_chat_input_expression:
                switch (mKeyboardState) {
                    // Same three-state logic as the add button, but for the emoji panel, and
                    // without forcing text mode, since this button is hidden in voice mode.
                    case 100:
                        mEtContent.setFocusableInTouchMode(true);
                        mEtContent.requestFocus();
                        showAutoView();
                        show(FUNC_EMOTICON_POS);
                        break;
                    case 101:
                        if (mChildViewPosition == FUNC_EMOTICON_POS) {
                            openSoftKeyboard(mEtContent);
                        } else {
                            show(FUNC_EMOTICON_POS);
                        }
                        break;
                    case 102:
                        closeSoftKeyboard(mEtContent);
                        show(FUNC_EMOTICON_POS);
                        break;
                }
                break;
            case R.id.btn_layout_chat_input_send:
                // The text is sent untrimmed along with the quote name and message; the box is
                // cleared only when the listener returns true, so a rejected send keeps the draft.
                String content = mEtContent.getText().toString();
                if (mOnInputLayoutListener != null) {
                    if (mOnInputLayoutListener.onSend(content, mFullname, mMsg, referMsgIsRevoke)) {
                        mEtContent.setText("");
                    }
                }
                break;
            case R.id.btn_layout_chat_input_send_voice:
                // If the text box and emoji button are on screen, the toggle moves to voice entry,
                // otherwise back to text.
                if (inputLayoutIsShow()) {
                    switchToVoiceInput();
                } else {
                    switchToTextInput();
                }
                break;
            case R.id.dbt_chat_input_card_picture:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onPicCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_file:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onFileCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_post:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onPostCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_task:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onTaskCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_schedule:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onScheduleCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_video:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onSmallVideoCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_location:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onLocationCardClick();
                }
                break;
            case R.id.dbt_chat_input_card_vote:
                if (mOnInputLayoutListener != null) {
                    mOnInputLayoutListener.onVoteCardClick();
                }
                break;
            case R.id.v_disable_input:
                if (mOnInputLayoutListener !=null){
                    mOnInputLayoutListener.onDisableInputViewClick();
                }
                break;
            case R.id.ll_refer_content:
                if (mOnInputLayoutListener !=null){
                    // Passes the stored id of the quoted message, which may be null if no quote
                    // was ever shown.
                    mOnInputLayoutListener.onReferClick(getMsgId());
                }
                break;
            case R.id.iv_refer_clear:
                hideReferLayout();
                break;
            case R.id.fl_input_menu_switch:
                // In Official mode this slides the bar away, swaps the menu and the input bar, and
                // slides it back; when it leaves the input bar for the menu it also closes panels
                // and the keyboard.
                if (mRlInputBar.getVisibility()==VISIBLE){
                    hideInputLayout(true);
                    hideBottomViews();
                }else {
                    hideInputLayout(false);
                }
                break;
            default:
                break;

        }
    }

    public boolean inputLayoutIsShow() {
        // isShown also requires every ancestor to be visible, so this is false while the whole bar
        // is hidden.
        return mEtContent.isShown() && mIvExpression.isShown();
    }

    public void switchToTextInput() {
        mEtContent.setVisibility(View.VISIBLE);
        mIvExpression.setVisibility(View.VISIBLE);
        mRbVoice.setVisibility(View.GONE);
        setEditableState(true);
        // The keyboard opens only when no bottom panel is showing, so an open panel is not
        // covered.
        if (autoViewIsNotShow()) {
            openSoftKeyboard(mEtContent);
        }
        mIvSendType.setImageResource(R.drawable.selector_chat_voice);
        mIvSendType.setTag(getResources().getString(R.string.voice));
        // Unlike afterTextChanged this check is untrimmed, so a draft of only spaces brings back
        // the send button here.
        if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
            hideAddBtn();
            showSendBtn();
        }

        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSwitchToText();
        }
    }

    public void switchToVoiceInput() {
        // Drops any quote, closes panels and the keyboard, and hides the text box, so typed text
        // stays in the box but is not visible.
        hideReferLayout();
        hideAutoView();
        closeSoftKeyboard(mEtContent);
        mEtContent.setVisibility(View.GONE);
        mIvExpression.setVisibility(View.GONE);
        mRbVoice.setVisibility(View.VISIBLE);
        mIvSendType.setImageResource(R.drawable.selector_chat_keyboard);
        mIvSendType.setTag(getResources().getString(R.string.keyboard));
        showAddBtn();
        hideSendBtn();

        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSwitchToVoice();
        }
    }

    private void setEditableState(boolean bol) {

        // Focusability is removed on the false branch so that the touch listener above has to
        // restore it before the box can take focus again.
        if (bol) {// 输入框获取光标
            mEtContent.setFocusable(true);
            mEtContent.setFocusableInTouchMode(true);
            mEtContent.requestFocus();
        } else {// 输入框无光标
            mEtContent.setFocusable(false);
            mEtContent.setFocusableInTouchMode(false);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // When disabled, an overlay view is shown whose clicks go to onDisableInputViewClick.
        mVDisableInput.setVisibility(enabled ? GONE : VISIBLE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only while the panel container is showing, which closes it;
            // otherwise the key goes on to normal handling.
            if (mRlBottomContainer != null && mRlBottomContainer.isShown()) {
                hideAutoView();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 显示与隐藏
     */
    public void show(int position) {
        int childCount = mRlBottomContainer.getChildCount();
        // A position at or past the child count changes nothing. A negative position hides every
        // child and leaves mChildViewPosition as it was. For example, with 2 children, show(1)
        // hides child 0, shows child 1 and sets the position to 1.
        if (position < childCount) {
            for (int i = 0; i < childCount; i++) {

                if (i == position) {
                    mRlBottomContainer.getChildAt(i).setVisibility(VISIBLE);
                    mChildViewPosition = i;
                } else {
                    mRlBottomContainer.getChildAt(i).setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 隐藏所有
     */
    public void hideBottomViews() {
        hideAutoView();
        closeSoftKeyboard(mEtContent);
    }

    /**
     * 初始化布局
     */
    public void reset() {
        // The "keyboard" tag means voice mode is active, so text mode is restored first; the tag
        // is set in initView, so this relies on onCreate having run.
        if (mIvSendType.getTag().equals(getResources().getString(R.string.keyboard))) {
            mIvSendType.setTag(getResources().getString(R.string.voice));
            mIvSendType.setImageResource(R.drawable.selector_chat_voice);
            mRbVoice.setVisibility(View.INVISIBLE);
            mEtContent.setVisibility(View.VISIBLE);
            mIvExpression.setVisibility(View.VISIBLE);
        }

        // Clearing the text also runs afterTextChanged, which brings back the add button in Normal
        // mode.
        mEtContent.setText("");

        hideBottomViews();

    }

    private void showInputLayout(){
        // Moves the bar up by its measured height, undoing the shift from hideInputLayout, because
        // translationYBy is relative: with a height of 120 the net movement after the pair is +120
        // then -120, which is 0.
        ViewCompat.animate(this)
                .translationYBy(-getMeasuredHeight())
                .setDuration(250);

    }
    private void hideInputLayout(boolean isShowMenu){
        // The swap happens in the end action while the bar is moved down out of its normal place,
        // and then the bar slides back, for 250 ms each way.
        ViewCompat.animate(this)
                .translationYBy(getMeasuredHeight())
                .setDuration(250)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowMenu){
                            mLlMenu.setVisibility(VISIBLE);
                            mRlInputBar.setVisibility(GONE);
                            mIvInputMenuSwitch.setImageResource(R.drawable.selector_chat_keyboard);
                        }else {
                            mLlMenu.setVisibility(GONE);
                            mRlInputBar.setVisibility(VISIBLE);
                            mIvInputMenuSwitch.setImageResource(R.drawable.ic_keyboard_hide);
                        }
                        showInputLayout();
                    }
                });
    }

    private void showSendBtn() {
        // The flag is set before the animation, and the start action checks it, so an action from
        // a superseded show does not undo a later hide.
        isShowSendBtn = true;
        ViewCompat.animate(mBtnSend)
                .setDuration(SEND_BTN_DURATION)
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setInterpolator(new OvershootInterpolator())
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowSendBtn) {
                            mBtnSend.setVisibility(VISIBLE);
                        }
                    }
                });
    }

    private void hideSendBtn() {
        // The end action checks the flag, so a show requested during the fade-out keeps the button
        // visible.
        isShowSendBtn = false;
        ViewCompat.animate(mBtnSend)
                .setDuration(SEND_BTN_DURATION)
                .alpha(0)
                .scaleX(0.9f)
                .scaleY(0.9f)
                .setInterpolator(new OvershootInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowSendBtn) {
                            mBtnSend.setVisibility(GONE);
                        }
                    }
                });
    }

    private void showAddBtn() {
        // No flag guards the add button; its start and end actions always apply.
        ViewCompat.animate(mIvAdd)
                .setDuration(SEND_BTN_DURATION)
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(new OvershootInterpolator())
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        mIvAdd.setVisibility(VISIBLE);
                    }
                });
    }

    private void hideAddBtn() {
        ViewCompat.animate(mIvAdd)
                .setDuration(SEND_BTN_DURATION)
                .alpha(0)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setInterpolator(new OvershootInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // INVISIBLE rather than GONE keeps the add button's space in the layout,
                        // so the bar does not reflow.
                        mIvAdd.setVisibility(INVISIBLE);
                    }
                });
    }


    public void showReferLayout(String fullname, String msg, String msgId) {
        ViewCompat.animate(mLlRefer)
                .setDuration(200)
                .alpha(1)
                .scaleX(1f)
                .scaleY(1f)
                .withStartAction(new Runnable() {
                    @Override
                    public void run() {
                        mLlRefer.setVisibility(VISIBLE);
                    }
                });
        // The shown text is the reply label, then the name, then ": ", then the message; for
        // example, fullname A and msg hi give the label followed by "A: hi".
        mTvRefer.setText(getResources().getString(R.string.menu_task_detail_reply)+fullname+ ": "+ msg);
        this.mFullname = fullname;
        this.mMsg = msg;
        mIfReferEnable = true;
        this.mMsgId = msgId;
        // A new quote always starts as not withdrawn, clearing any earlier withdrawn state.
        referMsgIsRevoke = false;
    }
    public void updateReferToRevoke(){
        referMsgIsRevoke = true;
        // The stored message is replaced with the withdrawn text, so a later send passes that text
        // with the revoke flag true; the strip then shows only that text, without the reply label
        // or name.
        mMsg = getResources().getString(R.string.refer_was_withdrawn);
        mTvRefer.setText(mMsg);
    }

    public void hideReferLayout() {
        // Only the flag and the strip change; name, message and id stay stored and still reach
        // onSend if the send button is pressed.
        mIfReferEnable = false;
        ViewCompat.animate(mLlRefer)
                .setDuration(200)
                .alpha(0)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mLlRefer.setVisibility(GONE);
                    }
                });
    }

    public final void cancelRecordTask() {
        // Delegates to the record button.
        mRbVoice.cancelRecordTask();
    }

    @Override
    public void OnSoftKeyboardPop(int softHeight) {
        // The base class handles the keyboard first, and then the listener is told.
        super.OnSoftKeyboardPop(softHeight);
        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSoftKeyboardPop();
        }
    }

    @Override
    public void OnSoftKeyboardClose() {
        super.OnSoftKeyboardClose();
        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSoftKeyboardClose();
        }
    }

    public MyEditTextEx getEtContent() {
        return mEtContent;
    }

    public String getFullName() {
        return mFullname;
    }

    public ChatOfficialMenuLayout getLlMenu() {
        return mLlMenu;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public boolean getReferEnable() {
        return mIfReferEnable;
    }

    public String getReferMsg() {
        return mMsg;
    }

    public boolean isReferMsgIsRevoke() {
        return referMsgIsRevoke;
    }

    public void setReferEnable(boolean enable) {
        // Changes only the flag; the strip's visibility is not touched.
        mIfReferEnable = enable;
    }
}
