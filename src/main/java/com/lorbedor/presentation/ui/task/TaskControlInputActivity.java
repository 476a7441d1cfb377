/*
 * Shows an edit screen for one custom field value and sends the edited value back. The field is
 * either a task control in mControl or a worksheet control fetched from WeakDataHolder by
 * mControlId. setView uses the control's numeric type to choose between a multi-line area and a
 * single-line field, and for the single-line field it sets the keyboard, unit and sign toggle;
 * initClick then wires the quick-input buttons. Quick-input screens report back through event-bus
 * events, matched by this class plus mTaskId (or by mOcrId for OCR), and quickInputContentSet
 * merges their content into the visible field. On confirm, task controls go to the presenter,
 * whose success callback posts EventUpdateControlInput, while worksheet controls are range-checked
 * where needed and posted as EventRowInput before the screen closes.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import in.workarounds.bundler.Bundler;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class TaskControlInputActivity extends BaseActivityV2 implements ITaskControlInputView {

    @Inject
    ITaskControlInputPresenter mPresenter;

    /**
     * Only one input stays visible: either mEtInputArea (multi-line) or the single-line row
     * mRlInputSingle with mEtInputSingle. setView hides the other one, and quickInputContentSet
     * and the confirm handler rely on that choice.
     */
    MyEditTextEx mEtInputArea;
    EditText mEtInputSingle;
    ImageView mIvClear;
    TextView mTvUnit;
    /**
     * Despite its prefix this row is a LinearLayout; quickInputContentSet tests its visibility to
     * decide that single-line mode is active.
     */
    LinearLayout mRlInputSingle;
    /**
     * Label of the sign toggle for numeric input; only setNumberType makes it visible. mTvSign,
     * beside the field, shows the minus while mIsNegativeNumber is true.
     */
    TextView mTvNegativeNumber;
    TextView mTvSign;
    ImageView mIvLocation;
    ImageView mIvQrCode;
    ImageView mIvCopyBoard;
    ImageView mIvMore;
    ImageView mIvBarCode;
    LinearLayout mLlQuickInputBar;
    ImageView mIvOcr;
    TextView mTvRangeHint;
    TextView mTvRangeError;
    RelativeLayout mRlRange;

    /**
     * Key into WeakDataHolder; setView only uses the object found there if it is a
     * WorksheetTemplateControl.
     */
    String mControlId;
    /**
     * task控件
     */
    TaskCustomControl mControl;
    /**
     * worksheet模板
     */
    WorksheetTemplateControl mWorksheetTemplateControl;
    /**
     * mTaskId and mClass tag outgoing events (EventRowInput, EventUpdateControlInput); mTaskId is
     * also the key that incoming quick-input events must match.
     */
    String mTaskId;
    Class mClass;
    /**
     * A fresh random id for each activity instance. It is handed to the camera screen and compared
     * in onEventOcrResult, so only OCR results from this instance's own request are applied.
     */
    String mOcrId = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_control_input;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registers with the event bus so the @Subscribe handlers below receive quick-input
        // results; onDestroy unregisters, pairing each registration with one unregister.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        // A worksheet control is looked up only when an id is given; any other object type under
        // that key leaves mWorksheetTemplateControl unchanged.
        if (!TextUtils.isEmpty(mControlId)){
            Object object = WeakDataHolder.getInstance().getData(mControlId);
            if (object instanceof WorksheetTemplateControl){
                mWorksheetTemplateControl = (WorksheetTemplateControl) object;
            }
        }
        mTvSign.setText("-");
        // Shows the clear button only while the single-line field holds text; it hides again once
        // the clear button empties the field.
        mEtInputSingle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });
        // Hidden by default; only types 1 and 2, plus 103 for worksheet controls, make the
        // quick-input bar visible again below.
        mLlQuickInputBar.setVisibility(View.GONE);
        // mControl takes precedence: the worksheet branch runs only when no task control is set.
        if (mControl != null) {
            setTitle(mControl.controlName);
            if (mControl.type == TaskCustomControl.ControlType.TEXTAREA) {
                //控件是多行文字类型
                mLlQuickInputBar.setVisibility(View.VISIBLE);
                mRlInputSingle.setVisibility(View.GONE);
                mEtInputArea.setText(mControl.value);
                mEtInputArea.setSelection(mControl.value.length());
                showKeyBoard(mEtInputArea);
            } else {
                mEtInputArea.setVisibility(View.GONE);
                mEtInputSingle.setText(mControl.value);
                mEtInputSingle.setSelection(mControl.value.length());
                showKeyBoard(mEtInputSingle);
                if (!TextUtils.isEmpty(mControl.unit)) {
                    mTvUnit.setVisibility(View.VISIBLE);
                    mTvUnit.setText(mControl.unit);
                }
                // The type decides the keyboard: 1 also shows the quick-input bar, 3 and 4 get a
                // phone pad, 5 the email variation and 6 and 8 the numeric setup. Type 7 keeps the
                // layout defaults, and any other type falls to setDefaultInputStatus, which lets
                // the field wrap.
                switch (mControl.type) {
                    case TaskCustomControl.ControlType.TEXT://文本控件
                        mLlQuickInputBar.setVisibility(View.VISIBLE);
                        break;
                    case TaskCustomControl.ControlType.PHONE_NUM://手机control
                    case TaskCustomControl.ControlType.LANDLINE://电话Control
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case TaskCustomControl.ControlType.EMAIL://邮箱control
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case TaskCustomControl.ControlType.NUMBER://数字control
                    case TaskCustomControl.ControlType.MONEY://金额control
                        // dot is the number of decimal places, and 0 means integer-only input. The
                        // current value is passed along so that a stored minus sign can be moved
                        // into the sign toggle.
                        setNumberType(mControl.dot == 0, mControl.value);
                        break;
                    case TaskCustomControl.ControlType.CARD:
                        break;
                    default:
                        setDefaultInputStatus();
                }
            }
        } else {
            //worksheet
            if (mWorksheetTemplateControl != null) {
                setTitle(mWorksheetTemplateControl.mControlName);
                // Worksheet type 103 is handled the same way as multi-line type 2.
                if (mWorksheetTemplateControl.mType == 2
                    || mWorksheetTemplateControl.mType == 103) {
                    //控件是多行文字类型
                    mRlInputSingle.setVisibility(View.GONE);
                    mLlQuickInputBar.setVisibility(View.VISIBLE);
                    // Unlike the task branch, an empty value is skipped here, so neither text nor
                    // selection is set.
                    if (!TextUtils.isEmpty(mWorksheetTemplateControl.value)) {
                        mEtInputArea.setText(mWorksheetTemplateControl.value);
                        mEtInputArea.setSelection(mWorksheetTemplateControl.value.length());
                    }
                    showKeyBoard(mEtInputArea);
                } else {
                    mEtInputArea.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mWorksheetTemplateControl.value)) {
                        mEtInputSingle.setText(mWorksheetTemplateControl.value);
                        mEtInputSingle.setSelection(mWorksheetTemplateControl.value.length());
                    }
                    showKeyBoard(mEtInputSingle);
                    if (!TextUtils.isEmpty(mWorksheetTemplateControl.mUnit)) {
                        mTvUnit.setVisibility(View.VISIBLE);
                        mTvUnit.setText(mWorksheetTemplateControl.mUnit);
                    }
                    // Same type mapping as the task branch, read from mType, mUnit and mDot
                    // instead.
                    switch (mWorksheetTemplateControl.mType) {
                        case 1://文本控件
                            mLlQuickInputBar.setVisibility(View.VISIBLE);
                            break;
                        case 3://手机control
                        case 4://电话Control
                            mEtInputSingle.setInputType(InputType.TYPE_CLASS_PHONE);
                            break;
                        case 5://邮箱control
                            mEtInputSingle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                            break;
                        case 6://数字control
                        case 8://金额control
                            setNumberType(mWorksheetTemplateControl.mDot == 0, mWorksheetTemplateControl.value);
                            break;
                        case 7:
                            break;
                        default:
                            setDefaultInputStatus();
                    }
                }
            }
        }
        // The range row only appears for worksheet controls that report needCheckRange; task
        // controls never show it.
        if (mWorksheetTemplateControl != null && mWorksheetTemplateControl.needCheckRange()){
            mRlRange.setVisibility(View.VISIBLE);
            refreshRangeHint();
        }

        initClick();
    }

    /**
     * Resets the range area to hint mode (hint shown, error hidden) and builds the hint from the
     * advance setting's min and max strings. Both set gives e.g. "0 ~ 100", only min gives " ≥ 0",
     * only max gives " ≤ 100", and with neither the whole range row is hidden again.
     */
    private void refreshRangeHint() {
        mRlRange.setVisibility(View.VISIBLE);
        mTvRangeHint.setVisibility(View.VISIBLE);
        mTvRangeError.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)
            && !TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {
            double min = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
            double max = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
            mTvRangeHint.setText(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min + " ~ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
        } else if (!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)) {
            double min = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
            mTvRangeHint.setText(" ≥ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
        } else if (!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {
            double max = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
            mTvRangeHint.setText(" ≤ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
        } else {
            mRlRange.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the view focusable and focused, then asks the input method to open the soft keyboard
     * for it.
     */
    private void showKeyBoard(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        //请求获得焦点
        view.requestFocus();
        //调用系统输入法
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, 0);
            }
        }, 200);
    }

    /**
     * 允许多行输入
     */
    private void setDefaultInputStatus() {
        // Lets the single-line field wrap and gives it layout weight 9 within its parent; the cast
        // requires that parent to be a LinearLayout.
        mEtInputSingle.setSingleLine(false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mEtInputSingle.getLayoutParams();
        layoutParams.weight = 9f;
        mEtInputSingle.setLayoutParams(layoutParams);
    }

    /**
     * Sign of the numeric value, kept apart from the text: the field holds only the digits, and
     * getNumberWithDot or getNumberWithoutDot prepend "-" when this is true. setNumberType sets it
     * and the sign toggle flips it.
     */
    private boolean mIsNegativeNumber = false;

    /**
     * Prepares the single-line field for numbers: an integer or decimal keyboard, a 16-character
     * length filter that replaces any earlier filters, and a visible sign toggle.
     */
    private void setNumberType(boolean isInputInteger, String value) {
        mTvNegativeNumber.setVisibility(View.VISIBLE);
        if (isInputInteger) {
            mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(16);
        mEtInputSingle.setFilters(filters);
        // A stored negative value such as "-12.5" is split into the flag plus the text "12.5".
        // Every "-" is removed, and the toggle label switches to set_positive to offer the
        // reverse.
        if (!TextUtils.isEmpty(value) && value.contains("-")) {
            mTvSign.setVisibility(View.VISIBLE);
            mIsNegativeNumber = true;
            value = value.replaceAll("-", "");
            mEtInputSingle.setText(value);
            mEtInputSingle.setSelection(value.length());
            mTvNegativeNumber.setText(R.string.set_positive);
        }
    }

    private void initClick() {

        // Flips the sign flag. While negative, the minus is shown and the label offers
        // set_positive; otherwise the minus is hidden and the label offers set_negative. Only the
        // flag matters on confirm; the field text itself is never changed.
        RxViewUtil.clicks(mTvNegativeNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mIsNegativeNumber) {
                    mTvNegativeNumber.setText(R.string.set_negative);
                    mTvSign.setVisibility(View.GONE);
                } else {
                    mTvNegativeNumber.setText(R.string.set_positive);
                    mTvSign.setVisibility(View.VISIBLE);
                }
                mIsNegativeNumber = !mIsNegativeNumber;
            }
        });

        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtInputSingle.setText("");
            }
        });

        // Each quick-input button opens its screen through intoActivityByType with its own code (1
        // to 5), this class and mTaskId. Results come back as events, and the handlers below check
        // them against the same class and task id.
        RxViewUtil.clicks(mIvLocation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(
                        1, TaskControlInputActivity.class,
                        mTaskId, TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(
                        2, TaskControlInputActivity.class,
                        mTaskId, TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvBarCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(
                        3, TaskControlInputActivity.class,
                        mTaskId, TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvCopyBoard).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(
                        4, TaskControlInputActivity.class,
                        mTaskId, TaskControlInputActivity.this);
            }
        });

        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuickInputIntentUtils.intoActivityByType(
                        5, TaskControlInputActivity.class,
                        mTaskId, TaskControlInputActivity.this);
            }
        });

        // Opens the camera screen tagged with mOcrId and limited to one file; the recognised text
        // returns through onEventOcrResult.
        RxViewUtil.clicks(mIvOcr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.camera2RecordActivity(0, TaskControlInputActivity.class,
                        mOcrId,
                        4).mMaxFileCount(1)
                        .start(TaskControlInputActivity.this);
            }
        });
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        // Ignores OCR results that belong to another request id.
        if (!event.check(mOcrId)) {
            return;
        }
        if (event.mOCRTextDetections != null && !event.mOCRTextDetections.isEmpty()) {
            // Each detected text is followed by a newline, so detections "A" and "B" give
            // "A\nB\n", trailing break included.
            StringBuilder builder = new StringBuilder();
            for (TextDetection detection : event.mOCRTextDetections) {
                builder.append(detection.getDetectedText());
                builder.append("\n");
            }
            quickInputContentSet(builder.toString());
        } else {
            // No detections (a null or empty list) only shows a toast; the input stays untouched.
            util().toastor().showToast(R.string.no_match_text);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Confirm reads the type from mControl when present, else from the worksheet control. It then
     * formats the matching field's text and sends it either to the presenter (task) or to
     * confirmWorksheetInput (worksheet).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            KeyBoardUtils.hideKeyboard(mEtInputArea);
            int type;
            if (mControl != null) {
                type = mControl.type;
            } else {
                type = mWorksheetTemplateControl.mType;
            }
            switch (type) {
                // Multi-line types send the area's text as is.
                case 2:
                case 103:
                    if (mWorksheetTemplateControl == null) {
                        mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputArea.getText().toString());
                    } else {
                        confirmWorksheetInput(mEtInputArea.getText().toString());
                    }
                    break;
                case 6:
                case 8:
                    // Numeric types use getNumberWithoutDot when dot is 0, which truncates any
                    // fraction, and getNumberWithDot otherwise; the sign flag is applied either
                    // way. For example, "12.349" with 2 places becomes "12.34".
                    if (mWorksheetTemplateControl == null) {
                        if (mControl.dot == 0) {
                            String number = getNumberWithoutDot();
                            mPresenter.updateInputControlValue(mTaskId, mControl, number);
                        } else {
                            String number = getNumberWithDot(mControl.dot);
                            mPresenter.updateInputControlValue(mTaskId, mControl, number);
                        }
                    } else {
                        if (mWorksheetTemplateControl.mDot == 0) {
                            String number = getNumberWithoutDot();
                            // Worksheet numbers are range-checked only when needCheckRange says
                            // so. A failure shows the error and keeps the screen open, because
                            // confirmWorksheetInput, which closes it, is never reached.
                            if (mWorksheetTemplateControl.needCheckRange()){
                                if (WorkSheetControlUtils.checkRangePass(mWorksheetTemplateControl, number)){
                                    confirmWorksheetInput(number);
                                } else {
                                    //数字范围不合法
                                    showNumberRangeError(number);
                                }
                            } else {
                                confirmWorksheetInput(number);
                            }
                        } else {
                            String number = getNumberWithDot(mWorksheetTemplateControl.mDot);
                            if (mWorksheetTemplateControl.needCheckRange()){
                                if (WorkSheetControlUtils.checkRangePass(mWorksheetTemplateControl, number)){
                                    confirmWorksheetInput(number);
                                } else {
                                    //数字范围不合法
                                    showNumberRangeError(number);
                                }
                            } else {
                                confirmWorksheetInput(number);
                            }
                        }
                    }
                    break;
                // All other types send the single-line text unchanged.
                default:
                    if (mWorksheetTemplateControl == null) {
                        mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputSingle.getText().toString());
                    } else {
                        confirmWorksheetInput(mEtInputSingle.getText().toString());
                    }
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Switches the range area from hint to an error text, built by getNumberRangeErrorMsg for the
     * rejected number; refreshRangeHint is what switches it back.
     */
    private void showNumberRangeError(String number) {
        String errorMsg = WorkSheetControlUtils.getNumberRangeErrorMsg(mWorksheetTemplateControl, number);
        mTvRangeHint.setVisibility(View.GONE);
        mTvRangeError.setVisibility(View.VISIBLE);
        mTvRangeError.setText(errorMsg);
    }

    /**
     * Cuts the text to dot decimal places without rounding up, using the pattern "#." plus dot
     * zeros (e.g. "#.00") with RoundingMode.DOWN. Trace for ".567" with 2 places and negative: the
     * leading "." becomes "0.567", formatting gives ".56" because "#" drops a zero integer part,
     * the second check restores "0.56", and the flag makes it "-0.56". Empty text skips formatting
     * and stays empty, with no sign.
     */
    private String getNumberWithDot(int dot) {
        String s = mEtInputSingle.getText().toString();
        StringBuilder builder = new StringBuilder("#.");
        for (int i = 0; i < dot; i++) {
            builder.append("0");
        }
        DecimalFormat df = new DecimalFormat(builder.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.DOWN);
        String number = s.toString();
        if (number.indexOf(".") == 0) {
            number = "0" + number;
        }
        if (!TextUtils.isEmpty(number)) {
            number = df.format(Double.parseDouble(number));
        }
        if (number.indexOf(".") == 0) {
            number = "0" + number;
        }
        if (mIsNegativeNumber && !TextUtils.isEmpty(number)) {
            number = "-" + number;
        }
        return number;
    }

    /**
     * Integer result: any fraction is cut off rather than rounded, so "12.9" becomes "12". The
     * sign flag adds "-" only to non-empty text.
     */
    private String getNumberWithoutDot() {
        String s = mEtInputSingle.getText().toString();
        if (s.contains(".")) {
            s = s.split("\\.")[0];
        }
        if (mIsNegativeNumber && !TextUtils.isEmpty(s)) {
            s = "-" + s;
        }
        return s;
    }

    /**
     * Non-empty text that is all whitespace is rejected with a message, and the screen stays open.
     * Empty text is accepted, so a value can be cleared. Accepted text goes through
     * StringUtil.trimEnd, is posted as EventRowInput tagged with mClass and mTaskId, and the
     * screen finishes.
     */
    public void confirmWorksheetInput(String value) {
        if (!TextUtils.isEmpty(value) && value.trim().length() == 0) {
            showMsg(res().getString(R.string.input_can_not_all_space));
        } else {
            MDEventBus.getBus().post(new EventRowInput(StringUtil.trimEnd(value), mClass, mTaskId));
            finishView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtils.hideKeyboard(mEtInputArea);
    }

    /**
     * Presenter callback after a task control update; re-posts the returned data as
     * EventUpdateControlInput tagged with mClass and mTaskId.
     */
    @Override
    public void updateTaskControlSuccess(String data) {
        MDEventBus.getBus().post(new EventUpdateControlInput(data, mClass, mTaskId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSendChatAddress(EventSendChatAddress event) {
        // Only address results aimed at this class and task are used, and an event without a
        // location is ignored.
        if (!event.check(TaskControlInputActivity.class, mTaskId)) {
            return;
        }
        if (event.mLocation == null) {
            return;
        }
        String content = QuickInputIntentUtils.getStringByLocation(event.mLocation);
        quickInputContentSet(content);
    }

    /**
     * Inserts quick-input content into whichever field is visible, checking the single-line row
     * first. A field that is blank after trimming is simply replaced. Otherwise a dialog offers to
     * overwrite or to stitch, which appends after a comma, so "abc" and "def" give "abc,def".
     * Either way the caret ends up at the end of the text.
     */
    private void quickInputContentSet(String content) {
        if (mRlInputSingle.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEtInputSingle.getText().toString().trim())) {
                mEtInputSingle.setText(content);
                mEtInputSingle.setSelection(mEtInputSingle.getText().length());
            } else {
                QuickInputIntentUtils.showOverOrStitchDialog(TaskControlInputActivity.this, new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                    @Override
                    public void onOverSelect() {
                        mEtInputSingle.setText(content);
                        mEtInputSingle.setSelection(mEtInputSingle.getText().length());
                    }

                    @Override
                    public void onStitchSelect() {
                        mEtInputSingle.setText(mEtInputSingle.getText() + "," + content);
                        mEtInputSingle.setSelection(mEtInputSingle.getText().length());
                    }
                });
            }
        } else if (mEtInputArea.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEtInputArea.getText().toString().trim())) {
                mEtInputArea.setText(content);
                mEtInputArea.setSelection(mEtInputArea.getText().length());
            } else {
                QuickInputIntentUtils.showOverOrStitchDialog(TaskControlInputActivity.this, new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                    @Override
                    public void onOverSelect() {
                        mEtInputArea.setText(content);
                        mEtInputArea.setSelection(mEtInputArea.getText().length());
                    }

                    @Override
                    public void onStitchSelect() {
                        mEtInputArea.setText(mEtInputArea.getText() + "," + content);
                        mEtInputArea.setSelection(mEtInputArea.getText().length());
                    }
                });
            }
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(EventQrScanInputResult event) {
        if (!event.check(TaskControlInputActivity.class, mTaskId)) {
            return;
        }
        // The update runs on the UI thread because the EditText must be changed on the main
        // thread, whatever thread delivered the scan event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                quickInputContentSet(event.content);
            }
        });
    }

    @Subscribe
    public void onEventSelectClipBoardString(EventSelectClipBoardString event) {
        if (!event.check(TaskControlInputActivity.class, mTaskId)) {
            return;
        }
        // getClipboardString turns the chosen clipboard entry into text, which is then merged like
        // any other quick-input result.
        String content = QuickInputIntentUtils.getClipboardString(event.mSelectedString);
        quickInputContentSet(content);
    }
}
