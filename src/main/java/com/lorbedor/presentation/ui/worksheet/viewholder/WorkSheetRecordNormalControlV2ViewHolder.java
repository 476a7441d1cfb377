/*
 * Shows one worksheet control in a list row and turns edits in that row back into the control's
 * value. bind first chooses which text field is active (the number-progress field or the normal
 * one), then formats the stored value by control type into prefix, suffix, icons and text, and
 * finally sets the input type, focusability and keyboard. When the active field gains focus, its
 * focus listener puts the raw value into it and attaches mTextWatcher, which writes each user edit
 * into mControl.value. When focus is lost, it removes the watcher and calls onTextChangeConfirm if
 * the text changed. Clicks on the row, the icons, the seek bar and the stepper go to listener
 * callbacks with getLayoutPosition, and each handler reads mControl as set by the latest bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.addressbook.LinkMovementMethodOverride;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.util.MaskUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetFocusedUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.assist.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * A single holder is rebound for many controls, so bind resets the visibility of each optional
 * view before it decides what to show.
 */
public class WorkSheetRecordNormalControlV2ViewHolder extends BaseWorkSheetControlViewHolder {

    /**
     * Set in the constructor and refreshed on every bind. Gates keyboard display, hints, the scan
     * icon, the stepper and whether the seek bar can be edited.
     */
    private boolean mHasPermissionEdit;
    private Context mContext;
    /**
     * All controls of the record. setHint searches it to name the control that a type-25 control
     * gets its value from.
     */
    private List<WorksheetTemplateControl> mDataList;
    private boolean mIsAddRecord;
    /**
     * The adapter handed to bind. The mask button uses it to rebind this row after decryption is
     * switched on.
     */
    private WorkSheetRecordDetailControlAdapter mAdapter;
    TextView mTvCountryCode;
    LinearLayout mLlCountryCode;
    TextView mTvNegativeNumber;
    TextView mTvPrefix;
    RelativeLayout mRlLeft;
    EditText mEtControlValue;
    TextView mTvLookMore;
    ImageView mIvQrCode;
    ImageView mIvRightArrow;
    ImageView mIvEmailOrPhone;
    TextView mTvSuffix;
    ImageView mIvSummaryRefresh;
    RelativeLayout mRlRight;
    RelativeLayout mLinearLayout2;
    NumberTickSeekBar mNumberSeekBar;
    EditText mTvNumberValue;
    LinearLayout mLlNumber;
    LinearLayout mLinearLayout3;
    View mEtNumberProgressDivider;
    ImageView mIvMask;
    //数值步进器
    ImageView mNumIntervalDown;
    ImageView mNumIntervalUp;
    ConstraintLayout mLayoutNumInterval;
    /**
     * The normal value field as bound at construction. bind points mEtControlValue at
     * mTvNumberValue for number-progress controls, and it needs this copy to switch back when the
     * holder is reused for another control.
     */
    private final EditText mCopyEt;
    private int mPosition;
    private String mLastFocusId;//只保存了最后一次选中的id而不是全部id
    /**
     * The value at the last submit or forced focus. On focus loss, a value equal to this for the
     * same control id is not submitted again.
     */
    private String mLastControlValue;
    /**
     * Set from bind. While true, a row click only forwards to the item click listener, and touches
     * on the text field are sent to the row instead of editing.
     */
    private boolean mIsOcrBlackMode;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    private boolean mHasTextChange;//数据有改变才触发
    /**
     * True for the whole of bind, so that the setText calls made while a control is shown are not
     * taken as user edits by mTextWatcher.
     */
    private boolean mIsBinding;

    /**
     * Attached only while the value field has focus, and removed again on focus loss.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any text change clears the range, unique and regex error flags and tells the
            // listener, even during binding. These steps run before the focus and binding check
            // below.
            L.d("文本改变:" + s.toString());
            mControl.mShowRangeError = false;
            mControl.showUnique = false;
            mControl.mShowRegexError = false;
            if (mOnNormalOtherClickListener != null) {
                mOnNormalOtherClickListener.onValueChangeAddUpdate(getLayoutPosition());
            }

            // Only edits the user makes in the focused field, outside bind, reach mControl.value.
            // Text equal to the stored value returns early, so mHasTextChange stays false and no
            // submit follows.
            if (mEtControlValue.isFocused() && !mIsBinding) {
                //没有改变不触发
                if (mControl == null || TextUtils.equals(mControl.value, s.toString())) {
                    return;
                } else {
                    mHasTextChange = true;
                }
                // The country code is kept in a separate label, so the stored value joins it back
                // with a space. For example "+1" and "5551234" become "+1 5551234". Clearing the
                // number stores "" rather than a bare code.
                if (mControl.mType == 3) {
                    mControl.value = mTvCountryCode.getText() + (TextUtils.isEmpty(mTvCountryCode.getText()) ? "" : " ") + s.toString();
                    if (TextUtils.isEmpty(s.toString())) {
                        mControl.value = "";
                    }
                } else if (mTvNegativeNumber.getVisibility() == View.VISIBLE) {
                    mControl.value = "-" + s.toString();
                } else {
                    // For a single-line text area, line breaks typed or pasted are removed before
                    // the value is stored.
                    if (mControl.isTrueSingleTextArea()) {
                        String s1 = WorkSheetControlUtils.removeTextReturnLine(s.toString());
                        mControl.value = s1;
                    } else {
                        mControl.value = s.toString();
                    }
                }
            }
        }
    };
    //去掉换行
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String s = WorkSheetControlUtils.removeTextReturnLine(source.toString());
            return s;
        }
    };

    /**
     * Wires every listener once for the life of the holder. Each handler reads mControl and
     * getLayoutPosition when it fires, so it acts on whatever control was bound last. The
     * constructor relies on the view fields being set by the time super returns, since it uses
     * them right away.
     */
    public WorkSheetRecordNormalControlV2ViewHolder(ViewGroup parent, boolean hasPermissionEdit, OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                    OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                    WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        mHasPermissionEdit = hasPermissionEdit;
        itemView.setClickable(true);
        mEtControlValue.setClickable(true);
        mEtControlValue.setMovementMethod(LinkMovementClickMethod.getInstance());
        // Keeps the normal field before any bind can point mEtControlValue at the number-progress
        // field.
        mCopyEt = mEtControlValue;

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Row click: when editable and not in OCR mode, a text-input control that is
                // already focusable in touch mode gets focus, a cursor at the end and the
                // keyboard. Any other text-input control is handed to onItemClick so the listener
                // can switch it to edit mode. A number-progress control of type 6 is ignored.
                // Non-text controls, read-only rows and OCR mode always go to onItemClick.
                if (!mIsOcrBlackMode && mHasPermissionEdit) {
                    if (mControl.isTextInputType()) { //文本控件点击，键盘弹出
                        if (mControl.getType() == 6 && mControl.isNumberProgressShow()) {
                            //数字进度条控件不处理
                            return;
                        }
                        if (mEtControlValue.isFocusableInTouchMode() && mHasPermissionEdit) {
                            //已经是编辑模式
                            mEtControlValue.setFocusableInTouchMode(true);
                            mEtControlValue.requestFocus();
                            mEtControlValue.setSelection(mEtControlValue.getText().length());
                            KeyBoardUtils.showKeyboard(mEtControlValue);
                            //切换焦点
                            if (onNormalOtherClickListener != null) {
                                onNormalOtherClickListener.onEditFocusChange(getLayoutPosition(), mEtControlValue);
                            }
                        } else {
                            //处于非编辑状态，第一次点击编辑控件
                            if (onRecyclerItemClickListener != null) {
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        }
                    } else { //非文本控件，其他点击
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                } else {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }

            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes the value field, not the row, as the view of the long click.
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(mEtControlValue, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvEmailOrPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_email_or_phone, mIvEmailOrPhone);
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
        RxViewUtil.clicks(mIvSummaryRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_summary_refresh, mIvSummaryRefresh);
                }
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_qr_code, mIvQrCode);
                }
            }
        });
        RxViewUtil.clicks(mLlCountryCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The country code picker opens only when the control is marked editable.
                if (onNormalOtherClickListener != null && mControl.mCanEditable) {
                    onNormalOtherClickListener.onCountryCodeClick(getLayoutPosition());
                }
            }
        });
        //数字进度控件
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(String progress) {
                // While dragging, the value field's width is fixed at its current size so that
                // changing text does not resize the row. onDragEnd sets it back to WRAP_CONTENT.
                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = mEtControlValue.getWidth();
                mEtControlValue.setLayoutParams(layoutParams);
                String numberValue = "";
                if (!TextUtils.isEmpty(progress)) {
                    // The live label uses the control's thousands, percent and auto-decimal
                    // settings. mControl.value is only written when the drag ends.
                    numberValue = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), mControl.mDot,
                            mControl.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
                }
                mTvNumberValue.setText(numberValue);
            }

            @Override
            public void onDragEnd(String progress, SelectOptionValue option) {
                String numberValue = "";
                if (!TextUtils.isEmpty(progress)) {
                    // The stored value is formatted with thousands separators off, so the saved
                    // value has no grouping commas even when the label shows them. It is then
                    // submitted through onTextChangeConfirm.
                    numberValue = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), mControl.mDot,
                            false, mControl.isPercentShow(), mControl.isAutoDot());
                }
                //进度改变
                mControl.value = numberValue;
                if (mOnNormalOtherClickListener != null) {
                    //提交数据
                    mOnNormalOtherClickListener.onTextChangeConfirm(getLayoutPosition());
                }
                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mEtControlValue.setLayoutParams(layoutParams);
            }

            @Override
            public void onDragResetValue() { //恢复控件的值
                // Puts the label back to the formatted stored value, or clears it when there is no
                // value.
                if (!TextUtils.isEmpty(mControl.value)) {
                    String numberValue = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(mControl.value), mControl.mDot,
                            mControl.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
                    mTvNumberValue.setText(numberValue);
                } else {
                    mTvNumberValue.setText("");
                }
            }
        });
        //数字进度控件的数值区域
        RxViewUtil.clicks(mLlNumber).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnNormalOtherClickListener != null) {
                    mOnNormalOtherClickListener.onNumberProgressTextClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvMask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //解除掩码显示
                mControl.setMaskDecrtypt(true);
                mAdapter.notifyItemChanged(getLayoutPosition());
            }
        });
        //数值步进器 向下减
        RxViewUtil.clicks(mNumIntervalDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An empty value counts as 0. The interval is subtracted with BigDecimal, so
                // decimals keep their exact scale; for example "5.5" minus 1 gives "4.5". The
                // result is stored as a plain string and submitted, and the listener handles the
                // redisplay.
                BigDecimal value = new BigDecimal("0");
                if (!TextUtils.isEmpty(mControl.value)) {
                    value = new BigDecimal(mControl.value);
                }
                value = value.subtract(mControl.getNumInterval());
                if (mControl.isPercentShow()) {
                    value = value.multiply(new BigDecimal(100));
                }
                mControl.value = value.toString();
                if (mOnNormalOtherClickListener != null) {
                    //提交数据
                    mOnNormalOtherClickListener.onTextChangeConfirm(getLayoutPosition());
                }
            }
        });
        //数值步进器 向上加
        RxViewUtil.clicks(mNumIntervalUp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same steps as the down button, but adds the interval. An empty value with
                // interval 2 becomes "2".
                BigDecimal value = new BigDecimal("0");
                if (!TextUtils.isEmpty(mControl.value)) {
                    value = new BigDecimal(mControl.value);
                }
                value = value.add(mControl.getNumInterval());
                if (mControl.isPercentShow()) {
                    value = value.multiply(new BigDecimal(100));
                }
                mControl.value = value.toString();
                if (mOnNormalOtherClickListener != null) {
                    //提交数据
                    mOnNormalOtherClickListener.onTextChangeConfirm(getLayoutPosition());
                }
            }
        });
    }

    /**
     * True only for a bound control of type 6 that has number-progress display on. In that case
     * the field can be edited only when mShowInput is set.
     */
    private boolean isNumberProgress() {
        return mControl != null && mControl.getType() == 6 && mControl.isNumberProgressShow();
    }

    /**
     * Sets the seek bar's edit flag and shows the divider only when the input box is shown. For a
     * type-6 progress control, it sets the range and places the thumb from the value, formatted
     * with no thousands or percent and with commas removed. For percent display two extra decimals
     * are kept, so with mDot 1, "0.125" is read at 3 decimals. A formatting failure leaves the bar
     * with an empty progress.
     */
    private void setNumberProgressShow(WorksheetTemplateControl control) {
        mNumberSeekBar.setmCanEdit(mHasPermissionEdit);
        mEtNumberProgressDivider.setVisibility(control.mShowInput ? View.VISIBLE : View.GONE);
        if (control.getType() == 6 && control.isNumberProgressShow()) {
            mNumberSeekBar.setMinProgress((float) control.mMinNumberProgress);
            mNumberSeekBar.setMaxProgress((float) control.mMaxNumberProgress);
            try {
                String _value = "";
                if (!TextUtils.isEmpty(control.value)) {
                    int mDot = control.mDot;
                    if (control.isPercentShow()) {
                        mDot = control.mDot + 2;
                    }
                    _value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(control.value, mDot, false, false, mControl.isAutoDot()).replace(",", "");
                }
                mNumberSeekBar.setProgress(_value);
            } catch (Exception e) {
                mNumberSeekBar.setProgress("");
            }
            mNumberSeekBar.setControlTicksAndColor(control, true);
            // The label next to the bar uses the full display format, including thousands and
            // percent, unlike the progress value above.
            String numberValue = WorkSheetReportUtils.toWestNumFormatWithDotHasK(control.value, control.mDot,
                    control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            mLlNumber.setVisibility(View.VISIBLE);
            mTvNumberValue.setText(numberValue);
        }
    }

    /**
     * A prefix takes priority: when one is set only mTvPrefix shows. Otherwise the suffix shows
     * when the suffix flag is set or mUnit is non-empty. For type 37 only the suffix is hidden,
     * and the prefix's visibility is left as it was.
     */
    private void setUnit(WorksheetTemplateControl control) {
        if (control.getType() == 37) {
            mTvSuffix.setVisibility(View.GONE);
            return;
        }
        if (control.isHavePrefix()) {
            //前置单位只显示前缀
            mTvSuffix.setVisibility(View.GONE);
            mTvPrefix.setVisibility(View.VISIBLE);
            mTvPrefix.setText(control.getUnit());
        } else {
            if (control.isHaveSuffix() || !TextUtils.isEmpty(control.mUnit)) {
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setText(control.getUnit());
                mTvSuffix.setVisibility(View.VISIBLE);
            } else {
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setVisibility(View.GONE);
            }
        }
    }
    /**
     * With international numbers allowed, an empty or code-less number shows the default country
     * code. Otherwise the code label is cleared so that a reused row shows no old code.
     */
    private void refreshEmptyCountryCode(WorksheetTemplateControl control) {
        if (control.canSelectInternationalNumber()) {
            mTvCountryCode.setText(control.getDefaultCountryCode());
        } else {
            mTvCountryCode.setText("");
        }
    }

    /**
     * Displays control in this row. dataList feeds hints, the adapter is kept for the mask rebind,
     * and focus asks to open the keyboard on this row. isAddRecord, isRecordDetail and isSubList
     * only decide whether the summary refresh icon shows. Steps run in order: choose the active
     * field, set link and focus handling, format the value by type, then set input and focus
     * options.
     */
    public void bind(WorksheetTemplateControl control, boolean hasPermissionEdit, ArrayList<CountryCode> countryCodes, boolean isOcrBlackMode,
                     boolean focus, int position, List<WorksheetTemplateControl> dataList, boolean isAddRecord,boolean isRecordDetail, WorkSheetRecordDetailControlAdapter normalOtherClickListener, boolean isSubList) {
        // Set before any setText below, so that mTextWatcher ignores the text changes that bind
        // itself makes. It is cleared at the end of the method.
        mIsBinding = true;
        super.bind(control, isOcrBlackMode,hasPermissionEdit);
        mAdapter = normalOtherClickListener;
        // Number-progress controls are edited in the number field beside the seek bar. All others
        // use the normal field saved in mCopyEt, which undoes a swap made in an earlier bind.
        if(control.getType() == 6 && control.isNumberProgressShow()){
            mEtControlValue = mTvNumberValue;
        } else {
            if (mCopyEt != null) {
                mEtControlValue = mCopyEt;
            }
        }
        // For type 30 the display branches use mSourceControlType. The input-configuration switch
        // further down still uses control.getType().
        int type = control.mType;
        if (type == 30) {
            type = control.mSourceControlType;
        }
        if (type == 1 || type == 2 || type == 32) {
            // Auto-linking of phone numbers, web addresses and email addresses applies only to
            // types 1, 2 and 32 with link parsing on. Every other case clears the mask, so links
            // from an earlier bind do not carry over.
            if (control.isAnalysisLink()) {
                mEtControlValue.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
            } else {
                mEtControlValue.setAutoLinkMask(0);
            }
        } else {
            mEtControlValue.setAutoLinkMask(0);
        }
        mHasPermissionEdit = hasPermissionEdit;
        mDataList = dataList;
        mIsAddRecord = isAddRecord;
        // A new listener is set on every bind and captures this control and position, replacing
        // the one from the earlier bind of the holder.
        mEtControlValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.d(control.mControlName + ":" + (hasFocus ? "获取" : "失去") + "了焦点");
                if (hasFocus) {

                    // A single-line text area gets no Enter action, and its editor listener
                    // consumes Enter, Done and IME_NULL, so no line break or submit comes from the
                    // keyboard.
                    if (control.isTrueSingleTextArea()) {
                        mEtControlValue.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_ACTION_NONE);
                        //拦截回车键事件
                        mEtControlValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                                    return true;
                                }
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    return true;
                                }
                                if (actionId == EditorInfo.IME_NULL) {
                                    return true;
                                }
                                return false;
                            }
                        });
                    } else {
                        // Other controls lose any input filters and the Enter interception from a
                        // text area bound before.
                        mEtControlValue.setFilters(new InputFilter[0]);
                        mEtControlValue.setOnEditorActionListener(null);
                        mEtControlValue.setImeOptions(EditorInfo.IME_NULL);
                    }
                    // On focus the display text is swapped for an editable raw value. For types 6
                    // and 8, thousands separators are removed, a percent value is shown without
                    // "%" and the "%" is moved to the suffix label, and the minus sign is dropped
                    // because mTvNegativeNumber shows it. For type 3, a value that starts with "+"
                    // is split into the code label and the bare number.
                    if (!TextUtils.isEmpty(control.value)) {
                        if (control.getType() == 6 || control.getType() == 8) {
                            String value1 = control.value;
                            int mDot1 = control.mDot;
                            if (control.isPercentShow()){
                                mDot1 = control.mDot + 2;
                            }
                            value1 = WorkSheetReportUtils.removeWestNumFormat(value1, mDot1, control.isAutoDot());//去千分位符
                            if (mControl.isPercentShow()){ // 百分比
                                String percentValue = WorkSheetReportUtils.formateValuePercentShow(value1, mControl.mDot, mControl.isAutoDot(),false);
                                value1 = percentValue.replace("%","");
                                mTvSuffix.setText("%");
                                mTvSuffix.setVisibility(View.VISIBLE);
                            }
                            value1 = value1.replace("-","");
                            mEtControlValue.setText((value1));
                        } else if(control.getType() == 3) {
                            //手机号获焦去除国家号
                            if (!TextUtils.isEmpty(control.value)) {
                                if (control.value.startsWith("+")) {
                                    CountryCode countryCode = PhoneNumUtils.getCountryByPhone(countryCodes, control.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, control.value);
                                    mTvCountryCode.setText("+" + countryCode.code);
                                    mEtControlValue.setText(phone);
                                } else {
                                    refreshEmptyCountryCode(control);
                                    mEtControlValue.setText(control.value);
                                }
                            } else {
                                refreshEmptyCountryCode(control);
                                mEtControlValue.setText("");
                            }
                        }else {
                            mEtControlValue.setText(control.value);
                        }
                    }
                    // Applies the focused styling to the value now in the field.
                    WorkSheetControlUtils.setControlTitleValueStytle(control, mEtControlValue.getText().toString(), mEtControlValue, true, true, false, false);
                    if (mOnNormalOtherClickListener != null) {
                        //计算焦点时间
                        long currentTime = new Date().getTime();
                        long lastFocusedTime = WorkSheetFocusedUtils.getInstance().getLastFocusedTime(control.mControlId, true);
                        long diffTime = currentTime - lastFocusedTime;
                        WorkSheetFocusedUtils.getInstance().putTime(false, control.mControlId);
                        L.d("触发时机时间差 true:" + diffTime);
                        mOnNormalOtherClickListener.onFocused(position, mEtControlValue, hasFocus, mControl, diffTime);
                    }
                    // The cursor is moved to the end now and again in a posted runnable, so that
                    // it stays at the end after the setText above has been laid out.
                    mEtControlValue.requestFocus();
                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                    final Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mEtControlValue.setSelection(mEtControlValue.getText().length());
                        }
                    };
                    mEtControlValue.post(runnable);
                    L.d("列表键盘弹出:ontextchange");
                    mEtControlValue.setShowSoftInputOnFocus(true);
                    // The watcher exists only while focused, so that programmatic setText on
                    // unfocused, recycled rows never writes into a control.
                    mEtControlValue.addTextChangedListener(mTextWatcher);
                    //记录已经被触发过得
                    WorkSheetFocusedUtils.getInstance().putTime(true, control.mControlId);
                } else {
                    //去除过滤器和键盘回车事件
                    mEtControlValue.setFilters(new InputFilter[0]);
                    mEtControlValue.setOnEditorActionListener(null);
                    mEtControlValue.clearFocus();
                    if (mControl.isTrueSingleTextArea()) {
                        try {
                            String s = WorkSheetControlUtils.removeTextReturnLine(mControl.value);
                            mControl.value = s;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (mOnNormalOtherClickListener != null) {
                        //计算焦点时间
                        if (mOnNormalOtherClickListener != null) {
                            long currentTime = new Date().getTime();
                            long lastFocusedTime = WorkSheetFocusedUtils.getInstance().getLastFocusedTime(control.mControlId, false);
                            long diffTime = currentTime - lastFocusedTime;
                            WorkSheetFocusedUtils.getInstance().putTime(false, control.mControlId);
                            L.d("触发时机时间差 false:" + diffTime);
                            mOnNormalOtherClickListener.onFocused(position, mEtControlValue, hasFocus, mControl, diffTime);
                        }
                        // Submits only after a real edit. It is skipped only when the same control
                        // was last submitted with the same value. For example, editing "a" to "b"
                        // and back to "a" on the control last saved as "a" sends nothing. Then it
                        // records the control id and value and clears the change flag.
                        if (mControl != null && mControl.isTextInputType() && mHasTextChange) {
                            if (TextUtils.isEmpty(mLastFocusId)) {
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            } else if (mControl.mControlId.equals(mLastFocusId) && !mControl.value.equals(mLastControlValue)) {
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            } else if (!mControl.mControlId.equals(mLastFocusId)) {
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            }
                            mLastFocusId = mControl.mControlId;
                            mLastControlValue = mControl.value;
                            mHasTextChange = false;
                            L.d(control.mControlName + ":触发了文字改变方法，onTextChangeConfirm");
                        }
                    }
                    // Detaching here pairs with the attach on focus gain, so the watcher is not
                    // added twice to the same field.
                    mEtControlValue.removeTextChangedListener(mTextWatcher);
                }
            }
        });
        mPosition = position;
        mControl = control;
        mIsOcrBlackMode = isOcrBlackMode;
        // Resets the color and hides the email/phone icon, scan icon and prefix, so that nothing
        // from the control bound before shows through before the type-specific branches run.
        mTvControlName.setTextColor(mControl.mTitleColor);
        Gson gson = new Gson();
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        mIvEmailOrPhone.setVisibility(View.GONE);
        mIvQrCode.setVisibility(View.GONE);
        mTvPrefix.setVisibility(View.GONE);
        mTvPrefix.setText("");
        switch (type) {
            // The stored value is uppercased in place, so the control itself keeps the uppercase
            // form. Only the shown copy is masked, unless the control has been decrypted.
            case 7:
                //整理值 toupper
                if (!TextUtils.isEmpty(control.value)) {
                    control.value = control.value.toUpperCase();
                }
                String mValue = control.value;
                //掩码脱敏
                if(control.needMask() && !control.isMaskDecrtypt()){
                    mValue = MaskUtils.getInstance().formatMaskString(mValue, control);
                }
                mEtControlValue.setHint(!TextUtils.isEmpty(control.mHint) ? control.mHint : "");
                mEtControlValue.setText(mValue);
                break;
            case 27:
                try {
                    // An empty value or "[]" counts as no department. Otherwise the value is read
                    // as a JSON list and the first department's name is shown. Any parse error
                    // leaves the text empty.
                    if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
                        mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                        mEtControlValue.setText("");
                    } else {
                        List<SelectDepartment> list = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                        }.getType());
                        // Only the first department is shown. A blank name means it was deleted. A
                        // parse error clears the text in the catch.
                        if (TextUtils.isEmpty(list.get(0).departmentName)) {
                            mEtControlValue.setText(R.string.department_deleted);
                        } else {
                            mEtControlValue.setText(list.get(0).departmentName);
                        }
                    }
                } catch (Exception e) {
                    L.e(e);
                    mEtControlValue.setText("");
                }
                break;
            case 10010:
                // This type shows its mDataSource through MDStringFormatter with click events on,
                // as read-only link-colored text with no hint.
                Spannable spannable = new MDStringFormatter(control.mDataSource).addEvent(true, mEtControlValue.getContext()).format();
                mEtControlValue.setText(spannable);
                mEtControlValue.setHint("");
                mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                break;
            case 9:
            case 10:
            case 11:
                //选项字段
                ArrayList<SelectOptionValue> indexBinary = (ArrayList<SelectOptionValue>) getOptionSelectIndexBinary(control.mOptions, control);
                StringBuilder stringBuilder = new StringBuilder();
                Collections.sort(indexBinary);
                for (int i = 0; i < indexBinary.size(); i++) {
                    if (i == indexBinary.size() - 1) {
                        stringBuilder.append(indexBinary.get(i).mValue);
                    } else {
                        stringBuilder.append(indexBinary.get(i).mValue);
                        stringBuilder.append("、");
                    }
                }
                mEtControlValue.setText(stringBuilder.toString());
                if (mHasPermissionEdit) {
                    mEtControlValue.setHint(control.mHint);
                } else {
                    mEtControlValue.setHint(R.string.not_select);
                }
                mIvRightArrow.setVisibility(View.VISIBLE);
                break;
            default:
                mIvRightArrow.setVisibility(View.GONE);
                if (control.getType() != 1 && control.getType() != 2) {
                    // For types 1 and 2 with a default setting, the scan icon shows only when that
                    // setting turns on scan input and the user can edit.
                    control.isNumberProgressShow();
                } else if (!TextUtils.isEmpty(control.strDefault)) {
                    //文本控件是否开启扫码输入
                    control.parseTextStrDefault();
                    if (mHasPermissionEdit) {
                        if (control.mTextOpenScanInput) {
                            mIvQrCode.setVisibility(View.VISIBLE);
                        } else {
                            mIvQrCode.setVisibility(View.GONE);
                        }
                    } else {
                        mIvQrCode.setVisibility(View.GONE);
                    }
                } else {
                    mIvQrCode.setVisibility(View.GONE);
                }
                // Resets the line and ellipsize settings and the look-more link, which the
                // rich-text branch or an earlier bind may have changed.
                mEtControlValue.setMaxLines(Integer.MAX_VALUE);
                mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                mTvLookMore.setVisibility(View.GONE);
                setHint(control);
                // Only types 6, 8 and 31 get unit labels and seek bar state. Every other type
                // hides both labels.
                if (type == 6 || type == 8 || type == 31) {
                    setUnit(control);
                    setNumberProgressShow(control);
                } else {
                    mTvSuffix.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(control.value)) {
                    if (type == 35) {
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_arrow_right);
                        mTvSuffix.setVisibility(View.GONE);
                        mIvSummaryRefresh.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(control.value)) {
                            // The value is a JSON list of linked rows, and only the last row's
                            // name is shown. Bad JSON or an empty list shows nothing.
                            List<WorkSheetRelevanceRowData> data = null;
                            try {
                                data = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                            } catch (Exception e) {
                                L.e(e);
                            }
                            if (data != null && data.size() > 0) {
                                mEtControlValue.setText(data.get(data.size() - 1).name);
                            } else {
                                mEtControlValue.setText("");
                            }
                        } else {
                            mEtControlValue.setText("");

                        }
                        //富文本类型
                    } else if (type == 41) {
                        mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                        if (!TextUtils.isEmpty(mControl.value)) {
                            // Image references in the HTML are replaced before parsing. A touch
                            // listener handles link taps in the text, and a look-more link appears
                            // because the text may be cut off.
                            Spanned spannedHtml = Html.fromHtml(ImageUtil.replaceImageTextWithImageName(mControl.value));
                            mEtControlValue.setText(new MDStringFormatter(spannedHtml)
                                    .addEvent(true, mContext)
                                    .format());
                            mEtControlValue.setOnTouchListener(new LinkMovementMethodOverride());
                            mTvLookMore.setVisibility(View.VISIBLE);
                        } else {
                            mEtControlValue.setText("");
                            mTvLookMore.setVisibility(View.GONE);
                        }
                    } else if (type == 38) {
                        // The unit label is shown only for enum defaults 1 and 3, when
                        // isUnitNeedFormatDay is false for the unit code and auto carry is off. In
                        // the other cases setDefaultControlValue puts any unit into the text
                        // itself.
                        if ((control.mEnumDefault == 1 || control.mEnumDefault == 3)
                                && !isUnitNeedFormatDay(Integer.parseInt(control.mUnit))
                                && !control.isAutoCarry()) {
                            setUnit(control);
                        }
                        setDefaultControlValue(control, true);
                    } else if (type == 15 || type == 16) {
                        mEtControlValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(control));
                    } else if (type == 5) {
                        // The action icon is hidden only when the field cannot be edited and a
                        // masked value can't be decrypted by this user.
                        if(!control.mCanEditable && mControl.needMask() && !mControl.mHasPermissionDecryptMask()){
                            mIvEmailOrPhone.setVisibility(View.GONE);
                        }else{
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        }
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_email);
                        setDefaultControlValue(control, false);

                    } else if (type == 3 || type == 4) {
                        if(!control.mCanEditable && mControl.needMask() && !mControl.mHasPermissionDecryptMask()){
                            mIvEmailOrPhone.setVisibility(View.GONE);
                        }else {
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        }
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_control_phone);
                        if (type == 3) {
                            if (!TextUtils.isEmpty(control.value)) {
                                // Same code split as on focus, except that here only the number
                                // part is masked, so the country code stays readable.
                                if (control.value.startsWith("+")) {
                                    CountryCode countryCode = PhoneNumUtils.getCountryByPhone(countryCodes, control.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, control.value);
                                    mTvCountryCode.setText("+" + countryCode.code);
                                    if(control.needMask() && !control.isMaskDecrtypt()){
                                        phone = MaskUtils.getInstance().formatMaskString(phone, mControl);
                                    }
                                    mEtControlValue.setText(phone);
                                } else {
                                    refreshEmptyCountryCode(control);
                                    mEtControlValue.setText(control.value);
                                }
                            } else {
                                refreshEmptyCountryCode(control);
                                mEtControlValue.setText("");
                            }
                        } else {
                            setDefaultControlValue(control, false);
                        }
                    } else if (type == 37) {
                        setDefaultControlValue(control, true);
                        setUnit(control);
                    } else {
                        setDefaultControlValue(control, true);
                    }
                    if (type == 33) {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.black));
                    }
                } else {
                    // With an empty value, the linked-row type still shows its arrow. Number types
                    // set up their units and seek bar, type 38 may show its unit, and other types
                    // hide the icon, mask button and suffix before the text is cleared.
                    if (type == 35) {
                        mIvEmailOrPhone.setVisibility(View.VISIBLE);
                        mIvEmailOrPhone.setImageResource(R.drawable.ic_arrow_right);
                    } else if (type == 6
                            || type == 8
                            || type == 31) {
                        setUnit(control);
                        setNumberProgressShow(control);
                    } else if (type == 38) {
                        if ((control.mEnumDefault == 1 || control.mEnumDefault == 3)
                                && !isUnitNeedFormatDay(Integer.parseInt(control.mUnit))
                                && !control.isAutoCarry()) {
                            setUnit(control);
                        }
                    } else if (type == 37) {
                        if (!mIsAddRecord && !TextUtils.isEmpty(control.value)) {
                            Integer.parseInt(control.value);
                        }
                    } else {
                        mIvEmailOrPhone.setVisibility(View.GONE);
                        mIvMask.setVisibility(View.GONE);
                        mTvSuffix.setVisibility(View.GONE);
                    }
                    mEtControlValue.setText("");
                    // Type 3 may show the default country code even when empty. Every other type
                    // clears the code label.
                    if (type == 3) {
                        refreshEmptyCountryCode(control);
                    } else {
                        mTvCountryCode.setText("");
                    }
                }
                break;
        }
        //设置信息
        if (TextUtils.isEmpty(control.mDesc)) {
            mIvDesc.setVisibility(View.GONE);
        } else {
            mIvDesc.setVisibility(View.VISIBLE);
        }
        // The stepper starts hidden on every bind. Only a type-6 control with number show type 3,
        // seen by a user who can edit, shows it again below.
        mLayoutNumInterval.setVisibility(View.GONE);
        //输入框控件配置
        if (control.isTextInputType()) {
            // In OCR mode, touches on the field are sent to the row and consumed, so the field
            // never takes focus and the row click goes to onItemClick.
            if(isOcrBlackMode) {
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            }else{
                mEtControlValue.setOnTouchListener(null);
            }
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.VISIBLE);
            mLayoutNumInterval.setVisibility(View.GONE);
            switch (control.getType()) {
                case 31:
                case 6:
                case 8:
                    mEtControlValue.setSingleLine(true);
                    // A zero decimal count selects an integer keypad. Anything else allows a
                    // decimal point.
                    setNumberType(mControl.mDot == 0, mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    // The separate minus label shows when the stored value contains "-", which
                    // matches the sign the watcher adds back.
                    if(TextUtils.isEmpty(control.value)){
                        mTvNegativeNumber.setVisibility(View.GONE);
                    }else{
                        if(control.value.contains("-")){
                            mTvNegativeNumber.setVisibility(View.VISIBLE);
                        }else{
                            mTvNegativeNumber.setVisibility(View.GONE);
                        }
                    }
                    // Follows setUnit's prefix-over-suffix rule, but hides both labels for percent
                    // display, since "%" takes the suffix while editing.
                    mTvPrefix.setVisibility(control.isHavePrefix() && !mControl.isPercentShow() ? View.VISIBLE : View.GONE);
                    mTvSuffix.setVisibility(!control.isHavePrefix() && (control.isHaveSuffix() || !TextUtils.isEmpty(control.mUnit)) && !mControl.isPercentShow() ? View.VISIBLE : View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    //数字控件样式
                    if (control.getType() == 6) {
                        // mNumberShowType chooses the layout: 2 shows mLinearLayout3 in place of
                        // mLinearLayout2, 3 keeps mLinearLayout2 and adds the stepper, and any
                        // other value keeps mLinearLayout2.
                        control.parseSeekBarSetting();
                        String numberType = String.valueOf(control.mNumberShowType);
                        if (numberType.equals("2")) {
                            mLinearLayout3.setVisibility(View.VISIBLE);
                            mLinearLayout2.setVisibility(View.GONE);
                        } else if (numberType.equals("3")) {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                            mLinearLayout3.setVisibility(View.GONE);
                            //设置步进器
                            mLayoutNumInterval.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
                        } else {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                            mLinearLayout3.setVisibility(View.GONE);
                        }
                    } else {
                        mLinearLayout2.setVisibility(View.VISIBLE);
                        mLinearLayout3.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                case 2:
                case 7:
                    // Multi-line free text: all the extra labels are hidden, and the field wraps
                    // instead of scrolling on one line.
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 3:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    // The code picker shows only when international numbers are allowed and the
                    // current number's code is one of the codes that can be selected.
                    if(control.canSelectInternationalNumber() && WorkSheetControlUtils.isCurrentPhoneInCanSelect(countryCodes, control)){
                        mLlCountryCode.setVisibility(View.VISIBLE);
                    }else{
                        mLlCountryCode.setVisibility(View.GONE);
                    }
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 4:
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEtControlValue.setSingleLine(true);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                case 5:
                    mEtControlValue.setSingleLine(true);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvNegativeNumber.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
                default:
                    mLinearLayout2.setVisibility(View.VISIBLE);
                    mLinearLayout3.setVisibility(View.GONE);
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
            }
            // The field can be edited only with permission and outside OCR mode. A number-progress
            // control also needs its input box shown, else the seek bar is the only way to edit.
            mEtControlValue.setFocusable(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
            mEtControlValue.setCursorVisible(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
            mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
            //扫码控件禁止手输时不能编辑
            if (mIvQrCode.getVisibility() == View.VISIBLE) {
                if (control.mWorkSheetRowAdvanceSetting != null
                        && control.mWorkSheetRowAdvanceSetting.disableHandInput) {
                    mEtControlValue.setFocusable(false);
                    mEtControlValue.setCursorVisible(false);
                    mEtControlValue.setFocusableInTouchMode(false);
                } else {
                    mEtControlValue.setFocusable(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
                    mEtControlValue.setCursorVisible(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
                    mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
                }
            } else {
                mEtControlValue.setFocusable(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
                mEtControlValue.setCursorVisible(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
                mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !mIsOcrBlackMode && (!isNumberProgress() ? true : mControl.mShowInput));
            }
            //设置键盘弹出
            if (focus) {
                if (KeyBoardUtils.isActive(mEtControlValue)) {
                    //键盘已经弹出
                    L.d("软键盘已弹出");
                    mEtControlValue.requestFocus();
                    L.d("列表键盘弹出:列表position");
                    mEtControlValue.setShowSoftInputOnFocus(true);
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                } else {
                    mEtControlValue.requestFocus();
                    mEtControlValue.setShowSoftInputOnFocus(true);
                    L.d("列表键盘弹出:列表position");
                    KeyBoardUtils.showKeyboard(mEtControlValue);
                }
                mLastFocusId = mControl.mControlId;
                mLastControlValue = mControl.value;
            } else {
                // Clears focus that a recycled row kept from an earlier control, so the keyboard
                // does not stay on the wrong field.
                if (mEtControlValue.isFocused()) {
                    mEtControlValue.clearFocus();
                }
            }
        } else {
            // Type 37 is read-only and multi-line, and its refresh icon shows only on an existing
            // record outside the detail and sub-list views.
            if (control.getType() == 37) {
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                mIvSummaryRefresh.setVisibility(!mIsAddRecord && !isRecordDetail && !isSubList ? View.VISIBLE : View.GONE);
            } else if(type == 38) {
                mLinearLayout2.setVisibility(View.VISIBLE);
                mLinearLayout3.setVisibility(View.GONE);
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                mEtControlValue.setSingleLine(false);
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                // Touches are passed to the row so it handles taps, except for type 32, which
                // keeps its own touch handling.
                if (control.getType() == 32) {
                    mEtControlValue.setOnTouchListener(null);
                } else {
                    mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            itemView.onTouchEvent(event);
                            return true;
                        }
                    });
                }
                // Enum defaults other than 1 and 3 hide both unit labels. For 1 and 3, the labels
                // follow the same rule as in the value branches above.
                if (control.mEnumDefault != 1 && control.mEnumDefault != 3) {
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                } else if (!isUnitNeedFormatDay(Integer.parseInt(control.mUnit)) && !control.isAutoCarry()) {
                    setUnit(control);
                }
                mIvSummaryRefresh.setVisibility(View.GONE);
            } else {
                mIvSummaryRefresh.setVisibility(View.GONE);
                mLinearLayout2.setVisibility(View.VISIBLE);
                mLinearLayout3.setVisibility(View.GONE);
                mTvNegativeNumber.setVisibility(View.GONE);
                mLlCountryCode.setVisibility(View.GONE);
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
                // Rich text is limited to 5 lines, with the look-more link for the rest. Other
                // read-only types wrap freely.
                if (type == 41) {
                    mEtControlValue.setMaxLines(5);
                } else {
                    mEtControlValue.setSingleLine(false);
                }
                mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                if (control.getType() == 32) {
                    mEtControlValue.setOnTouchListener(null);
                } else {
                    mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            itemView.onTouchEvent(event);
                            return true;
                        }
                    });
                }
            }

        }

        // Applies the unfocused styling to the final text of the field.
        WorkSheetControlUtils.setControlTitleValueStytle(control, mEtControlValue.getText().toString(), mEtControlValue, true, false, false, false);

        // The unmask button shows only for a non-empty masked value that this user may decrypt and
        // has not yet decrypted.
        if(control.needMask() && control.mHasPermissionDecryptMask() && !control.isMaskDecrtypt() && !TextUtils.isEmpty(control.value)){
            mIvMask.setVisibility(View.VISIBLE);
        }else {
            mIvMask.setVisibility(View.GONE);
        }
        mIsBinding = false;
    }

    /**
     * Builds the display string from control.value in stages: unit handling, then type-specific
     * number, area or summary formatting, then masking, then plain or MDStringFormatter text.
     * Masking runs last, so it covers the formatted string. It also sets the visibility of the
     * unit labels and icons it touches.
     */
    private void setDefaultControlValue(WorksheetTemplateControl control, boolean isHtml) {
        String value = control.value;
        int type = control.mType == 30? control.mSourceControlType : control.mType;
        // For type 38 with a unit, enum defaults 1 and 3 format the value through
        // newFormateDateValueShow. Without auto carry and without prefix or suffix flags, the unit
        // text is appended to the value and the labels are hidden. Enum default 2 uses date-time
        // formatting instead. Other types show the unit label only when the field is not focused.
        if (TextUtils.isEmpty(control.mUnit) == false) {
            if (type == 38) {
                if (control.mEnumDefault == 1) {
                    Integer.parseInt(control.mUnit);
                    if (control.isAutoCarry()) {
                        //数值类型自动进位
                        value = WorkSheetControlUtils.newFormateDateValueShow(control);
                    } else {
                        if (control.isHaveSuffix() || control.isHavePrefix()) {
                            value = WorkSheetControlUtils.newFormateDateValueShow(control);
                            setUnit(control);
                        } else {
                            value = WorkSheetControlUtils.newFormateDateValueShow(control);
                            mTvPrefix.setVisibility(View.GONE);
                            mIvSummaryRefresh.setVisibility(View.GONE);
                            mIvMask.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value += WorkSheetControlUtils.getStringByUnitEmun(control.mUnit);
                        }
                    }
                }
                else if (control.mEnumDefault == 3) {
                    Integer.parseInt(control.mUnit);
                    if (control.isAutoCarry()) {
                        value = WorkSheetControlUtils.newFormateDateValueShow(control);
                    } else {
                        if (control.isHaveSuffix() || control.isHavePrefix()) {
                            value = WorkSheetControlUtils.newFormateDateValueShow(control);
                            setUnit(control);
                        } else {
                            value = WorkSheetControlUtils.newFormateDateValueShow(control);
                            mTvPrefix.setVisibility(View.GONE);
                            mIvSummaryRefresh.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            value += WorkSheetControlUtils.getStringByUnitEmun(control.mUnit);
                        }
                    }
                }
                else if (control.mEnumDefault == 2) {
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvMask.setVisibility(View.GONE);
                    mIvEmailOrPhone.setVisibility(View.GONE);
                    value = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(control);
                }

            } else {
                if (!mEtControlValue.isFocused()) {
                    setUnit(control);
                }
            }
        }

        if(control.getType() == 6 || control.getType() == 8 || control.getType() == 31){
            try{
                // Apart from type 31 and number-progress controls, the minus sign is removed from
                // the text because mTvNegativeNumber shows it. A formatting error keeps the text
                // as it was before the failing step.
                if(control.getType() != 31 && !control.isNumberProgressShow()){
                    value = value.replace("-","");
                }
                // In percent display the prefix and suffix are hidden, since the formatter adds
                // the percent sign itself.
                if (mControl.isPercentShow()){ // 百分比
                    mTvSuffix.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                }
                value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if(control.isArea()){ // 地区类型
            value = WorkSheetControlUtils.formateNewAreaValue(control);
        } else if(control.getType() == 37){
            // A summary of a number source or a non-date summary uses number formatting, and a
            // date or time summary uses the date-time formatter.
            if(control.mSourceControl != null && control.mSourceControl.isTextInputNumberType()){
                value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            }else if(control.isSummaryDateOrTime()){
                value = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(control);
            }else{
                value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            }
        }
        //掩码脱敏
        if(control.needMask() && !control.isMaskDecrtypt()){
            value = MaskUtils.getInstance().formatMaskString(value, control);
        }

        if (isHtml) {
            Spannable spannable = new MDStringFormatter(value)
                    .addEvent(true, mEtControlValue.getContext())
                    .format();
            mEtControlValue.setText(spannable);

        } else {
            mEtControlValue.setText(value);
        }
    }

    //单位是否为 1、2、6
    private boolean isUnitNeedFormatDay(Integer unit) {
        if (unit == 1 || unit == 2 || unit == 6) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the decimal flag depends on the argument. value does not affect the chosen input type.
     */
    private void setNumberType(boolean isInteger, String value) {
        if (isInteger) {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * The hint is cleared first, so that a hint from the control bound before can't remain. A
     * number-progress control has no hint. Other types pick their hint by type, and a read-only
     * user usually sees a "not selected" or "not filled" hint instead.
     */
    private void setHint(WorksheetTemplateControl control) {
        mEtControlValue.setHint("");
        if(control.getType() == 6 && control.isNumberProgressShow()){
            mEtControlValue.setHint("");
        }else{
            switch (control.getType()) {
                case 15:
                case 16:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_date : R.string.not_select);
                    break;
                case 19:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province : R.string.not_select);
                    break;
                case 33:
                    mEtControlValue.setHint(R.string.auto_number_hint);
                    break;
                case 23:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city : R.string.not_select);
                    break;
                case 24:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city_county : R.string.not_select);
                    break;
                case 27:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                    break;
                case 25:
                    // Uses the name of the first control in dataList whose id appears as a
                    // substring of mDataSource. With no match or no list the hint is empty.
                    String name = "";
                    if(!TextUtils.isEmpty(control.mDataSource) && mDataList != null && mDataList.size() > 0){
                        for(WorksheetTemplateControl control1 : mDataList){
                            if(control.mDataSource.contains(control1.mControlId)){
                                name = mContext.getString(R.string.create_by_source, control1.mControlName);
                                break;
                            }
                        }
                    }
                    mEtControlValue.setHint(name);
                    break;
                default:
                    // An editable field shows the control's own hint or nothing. A read-only field
                    // always shows the "not filled" hint.
                    if(!TextUtils.isEmpty(control.mHint)){
                        mEtControlValue.setHint(mHasPermissionEdit ? control.mHint : itemView.getContext().getString(R.string.not_filled));
                    }else{
                        mEtControlValue.setHint(!mHasPermissionEdit ? itemView.getContext().getString(R.string.not_filled) : "");
                    }
                    break;
            }
        }
    }

    /**
     * Turns the stored value into the matching options. Types 9 and 11 match one option whose key
     * equals the value. Other types read the value as a string of 0/1 digits, and for each 1 build
     * the key with only that bit set. For example "0101" gives keys "100" (from position 1) and
     * "1" (from position 3). An empty value returns an empty list.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> options, WorksheetTemplateControl dataValue) {
        List<SelectOptionValue> selectOptionValues = new ArrayList<>();
        String value = dataValue.value;
        if (TextUtils.isEmpty(value)) {
            return selectOptionValues;
        }
        //单选
        if (dataValue.getType() == 9
                || dataValue.getType() == 11) {
            for (TaskProjectOption option : options) {
                if (option.key.equals(value)) {
                    SelectOptionValue selectOptionValue = new SelectOptionValue();
                    selectOptionValue.mIndex = option.index;
                    selectOptionValue.mValue = option.value;
                    selectOptionValue.mKey = option.key;
                    selectOptionValues.add(selectOptionValue);
                }
            }
        } else {
            ArrayList<String> selectIndexList = new ArrayList<>();
            for (int i = 0; i < value.length(); i++) {
                // Each character is parsed as a digit, and only a 1 marks a selected bit. The key
                // keeps the length of the tail from that position onward, with all other 1s turned
                // to 0.
                if (Integer.parseInt(String.valueOf(value.charAt(i))) == 1) {
                    String s = "1" + value.substring(i + 1, value.length()).replace("1", "0");
                    selectIndexList.add(s);
                }
            }
            for (TaskProjectOption option : options) {
                for (String selectIndex : selectIndexList) {
                    if (option.key.equals(selectIndex)) {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = option.index;
                        selectOptionValue.mValue = option.value;
                        selectOptionValue.mKey = option.key;
                        selectOptionValues.add(selectOptionValue);
                    }
                }
            }
        }
        return selectOptionValues;
    }

    /**
     * The layout inflated for this row. It must hold every view id that the binder looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_record_control_textview_v2;
    }
}
