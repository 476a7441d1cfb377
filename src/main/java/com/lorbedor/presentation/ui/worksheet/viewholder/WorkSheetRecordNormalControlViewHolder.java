/*
 * Shows one worksheet control as a RecyclerView row and feeds the user's edits back into that
 * control's model. The constructor inflates the row and binds its views, then attaches click,
 * long-click, icon and seek-bar handlers that forward to the adapter's listeners. bind() runs for
 * each position. It picks the display type (mType, or mSourceControlType when mType is 30) and
 * formats the value, shows or hides the prefix, suffix, country-code, QR, email/phone and summary
 * widgets, renders the title with required and error states, and decides whether the EditText may
 * take focus. While the field has focus, mTextWatcher writes typed text into mControl.value.
 * Losing focus then calls onTextChangeConfirm, but only when the value really changed since the
 * last report. mControl, mEtControlValue and the last-focus fields are shared by all these
 * callbacks and are overwritten on every bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * One instance is reused for many controls as the RecyclerView recycles rows. For that reason
 * bind() resets each widget's visibility, text, hint, listeners and focusability, rather than
 * relying on the layout's defaults.
 */
public class WorkSheetRecordNormalControlViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used by the seek-bar and number-area callbacks, which are created before bind runs. It may
     * be null, so each use is guarded.
     */
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;

    /**
     * Stores the adapter position passed to the latest bind. The focus listener uses the position
     * it captured when it was created.
     */
    private int mPosition;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    /**
     * This field is not final. bind() points it at mTvNumberValue for seek-bar rows and back at
     * mCopyEt for every other row, so every later use, including the watcher and the listeners,
     * works on whichever EditText is current.
     */
    @BindView(R.id.et_control_value)
    EditText mEtControlValue;

    /**
     * Shown when the bound value contains "-". While it is visible, mTextWatcher stores the typed
     * text with a leading "-", so the sign lives in this view and not in the editable text.
     */
    @BindView(R.id.tv_npr) TextView mTvNegativeNumber;
    @BindView(R.id.et_number) EditText mTvNumberValue;
    @BindView(R.id.number_seek_bar) NumberTickSeekBar mNumberSeekBar;

    /**
     * The number row; for type 6 it is hidden in favour of mLinearLayout3 when mNumberShowType is
     * "2".
     */
    @BindView(R.id.li_number) RelativeLayout mLinearLayout2;
    @BindView(R.id.li_bool) LinearLayout mLinearLayout3;

    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.v_number_divider) View mEtNumberProgressDivider;
    @BindView(R.id.iv_email_or_phone)
    ImageView mIvEmailOrPhone;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_summary_refresh)
    ImageView mIvSummaryRefresh;
    @BindView(R.id.rl_left)
    RelativeLayout mRlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.ll_number)
    LinearLayout mLlNumber;
    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;
    @BindView(R.id.tv_suffix)
    TextView mTvSuffix;
    @BindView(R.id.ll_country_code)
    LinearLayout mLlCountryCode;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.custom_layout) CustomLayout mCustomLayout;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;

    /**
     * The full control list of the record; setHint uses it for mType 25 to find which control the
     * data source refers to.
     */
    private List<WorksheetTemplateControl> mDataList;

    /**
     * Control id and value recorded when a row is bound with focus, or when a change is reported.
     * On focus loss they decide whether the same value would be reported twice.
     */
    private String mLastFocusId;
    private String mLastControlValue;
    private Context mContext;
    private WorksheetTemplateControl mControl;
    private boolean mIsAddRecord;
    private boolean mHasPermissionEdit;
    private boolean mIsOcrBlackMode;
    /**
     * Set by mTextWatcher when the typed text differs from the model value. A confirm is only sent
     * on focus loss while this is true, and it is cleared once reported.
     */
    private boolean mHasTextChange;
    /**
     * True for the whole of bind(). mTextWatcher only writes back when this is false, so setText
     * calls made while binding are never taken for user edits.
     */
    private boolean mIsBinding;
    /**
     * Range text such as "1 ~ 10", " ≥ 0" or " ≤ 5", rebuilt by updateRequired on each bind.
     * updateShowUnique appends it in brackets to the title of numeric input controls.
     */
    private String rangeHint;

    public WorkSheetRecordNormalControlViewHolder(ViewGroup parent,
                                                  boolean hasPermissionEdit,
                                                  final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                  final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                  final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflated with attachToRoot false, because the RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_record_control_textview, parent, false));
        // Fills every @BindView field. It must run before any of those fields is touched below.
        ButterKnife.bind(this, itemView);
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        mHasPermissionEdit = hasPermissionEdit;
        itemView.setClickable(true);
        mEtControlValue.setClickable(true);
        // Lets links in the value text react to taps. Those links appear when bind sets an
        // auto-link mask, or when MDStringFormatter adds its own events.
        mEtControlValue.setMovementMethod(LinkMovementClickMethod.getInstance());
        // Keeps the inflated EditText so that a holder reused after a seek-bar row can switch
        // mEtControlValue back from mTvNumberValue.
        mCopyEt = mEtControlValue;
        // A row tap reads mControl, so it relies on bind having run. Only an editable, non-OCR
        // text-input row focuses its own field and opens the keyboard. Seek-bar rows of type 6
        // swallow the tap, and all other cases go to onItemClick.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!mIsOcrBlackMode && mHasPermissionEdit) {
                            if (mControl.isTextInputType()) {
                                if (mControl.getType() == 6 && mControl.isNumberProgressShow())
                                    return;
                                // setSelection moves the caret to the end of the existing text
                                // before the keyboard opens, and onEditFocusChange tells the
                                // adapter which EditText now holds focus.
                                if (mEtControlValue.isFocusableInTouchMode() && mHasPermissionEdit) {
                                    mEtControlValue.setFocusableInTouchMode(true);
                                    mEtControlValue.requestFocus();
                                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                                    KeyBoardUtils.showKeyboard(mEtControlValue);

                                    if (onNormalOtherClickListener != null) {
                                        onNormalOtherClickListener.onEditFocusChange(getLayoutPosition(), mEtControlValue);
                                    }
                                } else if (onRecyclerItemClickListener != null) {
                                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                                }
                            } else if (onRecyclerItemClickListener != null) {
                                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                            }
                        } else if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
        // The long-click listener receives the value EditText, not the row view, so the listener
        // can act on the field's text.
        RxViewUtil.longClicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemLongClickListener != null) {
                            onRecyclerItemLongClickListener.onItemLongClick(mEtControlValue, getLayoutPosition());
                        }
                    }
                });
        // All the side-icon clicks share onIvOtherClick and pass the icon's view id, so one
        // callback can tell the email/phone, summary-refresh and QR icons apart.
        RxViewUtil.clicks(mIvEmailOrPhone)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_email_or_phone, mIvEmailOrPhone);
                        }
                    }
                });
        RxViewUtil.clicks(mIvDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });
        RxViewUtil.clicks(mIvSummaryRefresh)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_summary_refresh, mIvSummaryRefresh);
                        }
                    }
                });
        RxViewUtil.clicks(mIvQrCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            onNormalOtherClickListener.onIvOtherClick(getLayoutPosition(), R.id.iv_qr_code, mIvQrCode);
                        }
                    }
                });
        // The country-code picker only opens when the bound control reports mCanEditable;
        // otherwise taps are ignored.
        RxViewUtil.clicks(mLlCountryCode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null && mControl.mCanEditable) {
                            onNormalOtherClickListener.onCountryCodeClick(getLayoutPosition());
                        }
                    }
                });

        // While dragging, the EditText's width is pinned to its current measured width so the
        // growing or shrinking number does not resize it. onDragEnd sets WRAP_CONTENT again.
        mNumberSeekBar.setOnProgressChangeListener(new NumberTickSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(String progress) {
                //保证能完整显示数字
                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = mEtControlValue.getWidth();
                mEtControlValue.setLayoutParams(layoutParams);
                String value = "";
                if (!TextUtils.isEmpty(progress)) {
                    // Only the displayed text is formatted here, with thousands separators,
                    // percent and decimals as the control sets them. The model value is not
                    // changed until the drag ends.
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), mControl.mDot, mControl.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
                } else {
                    value = "";

                }
                mTvNumberValue.setText(value);
            }

            @Override
            public void onDragResetValue() {
                String value = "";
                if (!TextUtils.isEmpty(mControl.value)) {
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(mControl.value), mControl.mDot, mControl.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
                    mTvNumberValue.setText(value);
                } else {
                    mTvNumberValue.setText("");
                }
            }

            @Override
            public void onDragEnd(String progress, SelectOptionValue value) {
                String valueString = "";
                if (!TextUtils.isEmpty(progress)) {
                    // The thousands flag is forced to false here, so the stored value has no
                    // separators even when the display uses them. The adapter is then told through
                    // onTextChangeConfirm.
                    valueString = WorkSheetReportUtils.toWestNumFormatWithDotHasK(String.valueOf(progress), mControl.mDot, false, mControl.isPercentShow(), mControl.isAutoDot());
                }

                mControl.value = valueString;

                if (mOnNormalOtherClickListener != null)
                    mOnNormalOtherClickListener.onTextChangeConfirm(getLayoutPosition());

                ViewGroup.LayoutParams layoutParams = mEtControlValue.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                mEtControlValue.setLayoutParams(layoutParams);
            }
        });

        // Taps on the number area of a seek-bar row go to the adapter rather than focusing a
        // field.
        RxViewUtil.clicks(mLlNumber)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnNormalOtherClickListener != null) {
                            mOnNormalOtherClickListener.onNumberProgressTextClick(getLayoutPosition());
                        }
                    }
                });

    }

    /**
     * Assigned once in the constructor; the EditText that bind restores for every row that is not
     * a seek bar.
     */
    private final EditText mCopyEt;


    public void bind(final WorksheetTemplateControl customControl,
                     boolean hasPermissionEdit,
                     ArrayList<CountryCode> allCountryCodes,
                     final boolean isOcrBlackMode,
                     boolean focus,
                     final int position,
                     final List<WorksheetTemplateControl> dataList,
                     final boolean isAddRecord,
                     boolean isHideSummaryRefresh) {
        // Cleared again at the end of bind. Any afterTextChanged fired by the setText calls in
        // between leaves the model alone.
        mIsBinding = true;
        // Seek-bar rows edit through mTvNumberValue. Every listener, formatter and focus call
        // below therefore acts on that view for these rows.
        if (customControl.getType() == 6 && customControl.isNumberProgressShow()) {
            mEtControlValue = mTvNumberValue;
        } else if (mCopyEt != null) {
            mEtControlValue = mCopyEt;
        }

        // For mType 30 the source control's type drives display; for example, mType 30 with
        // mSourceControlType 6 is formatted like a 6. Branches below that test customControl.mType
        // directly still see 30.
        final int type = customControl.mType == 30 ? customControl.mSourceControlType : customControl.mType;

        // The auto-link mask is set for types 1, 2 and 32 only when isAnalysisLink is true. Every
        // other case resets it to 0, so a recycled holder does not keep the mask from its previous
        // control.
        if (type == 1 || type == 2 || type == 32) {
            if (customControl.isAnalysisLink()) {
                mEtControlValue.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
            } else {
                mEtControlValue.setAutoLinkMask(0);
            }
        } else {
            mEtControlValue.setAutoLinkMask(0);
        }

        mHasPermissionEdit = hasPermissionEdit;
        mDataList = dataList;
        mIsAddRecord = isAddRecord;
        // A new focus listener replaces the old one on each bind. It captures this bind's
        // customControl and position, but it also reads mControl, which holds the latest bound
        // control when the callback runs.
        mEtControlValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                L.d(customControl.mControlName + ":" + (hasFocus ? "获取" : "失去") + "了焦点");

                if (hasFocus) {
                    // For single-line text areas, Enter key events and the DONE and IME_NULL
                    // actions are consumed by returning true. The keyboard therefore cannot insert
                    // or act on a line break.
                    if (customControl.isTrueSingleTextArea()) {
                        mEtControlValue.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_ACTION_NONE);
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
                        mEtControlValue.setFilters(new InputFilter[]{});
                        mEtControlValue.setOnEditorActionListener(null);
                        mEtControlValue.setImeOptions(EditorInfo.IME_NULL);
                    }

                    // On gaining focus, the formatted display is swapped for an editable raw form.
                    // For mType 6 and 8, percent adds two to the decimal count before separators
                    // are removed, and the percent formatter's "%" moves into mTvSuffix. The minus
                    // sign is dropped because mTvNegativeNumber shows it.
                    if (!TextUtils.isEmpty(customControl.value)) {
                        if (customControl.mType == 6 || customControl.mType == 8) {
                            String number = customControl.value;
                            int decimal = customControl.mDot;
                            if (customControl.isPercentShow()) {
                                decimal = decimal + 2;
                            }
                            number = WorkSheetReportUtils.removeWestNumFormat(number, decimal, customControl.isAutoDot());
                            if (mControl.isPercentShow()) {
                                number = WorkSheetReportUtils.formateValuePercentShow(number, mControl.mDot, mControl.isAutoDot(), false).replace("%", "");

                                mTvSuffix.setText("%");
                                mTvSuffix.setVisibility(View.VISIBLE);
                                mRlRight.setVisibility(View.VISIBLE);
                            }
                            mEtControlValue.setText(number.replace("-", ""));
                        } else if (customControl.mType == 3) {
                            if (!TextUtils.isEmpty(customControl.value)) {
                                if (customControl.value.startsWith("+")) {
                                    CountryCode countryCode = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                    mTvCountryCode.setText("+" + countryCode.code);
                                    mEtControlValue.setText(phone);
                                } else {
                                    refreshEmptyCountryCode(customControl);
                                    mEtControlValue.setText(customControl.value);
                                }
                            } else {
                                refreshEmptyCountryCode(customControl);
                                mEtControlValue.setText("");
                            }
                        } else {
                            mEtControlValue.setText(customControl.value);
                        }
                    }
                    // The adapter learns which field and control gained focus. The last argument
                    // is always 0 here.
                    if (mOnNormalOtherClickListener != null) {
                        mOnNormalOtherClickListener.onFocused(position, mEtControlValue, hasFocus, mControl, 0L);
                    }
                    mEtControlValue.requestFocus();
                    mEtControlValue.setSelection(mEtControlValue.getText().length());
                    L.d("列表键盘弹出:ontextchange");
                    mEtControlValue.setShowSoftInputOnFocus(true);
                    // The watcher is attached only while the field has focus and is removed on
                    // focus loss. Text set on unfocused or rebound rows therefore never reaches
                    // the model through it.
                    mEtControlValue.addTextChangedListener(mTextWatcher);
                } else {
                    mEtControlValue.setFilters(new InputFilter[]{});
                    mEtControlValue.setOnEditorActionListener(null);
                    mEtControlValue.clearFocus();

                    // The stored value of a single-line text area has its line breaks removed
                    // before the confirm check. An exception from that helper is only printed.
                    if (mControl.isTrueSingleTextArea()) {
                        try {
                            mControl.value = WorkSheetControlUtils.removeTextReturnLine(mControl.value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A change is reported when no earlier focus id exists, or when a different
                    // control last held focus. For the same control it is reported only if the
                    // value differs from the recorded one. Example: last id "A" with value "x",
                    // user types "xy", focus leaves; the ids match and the values differ, so the
                    // change is reported and "xy" becomes the new baseline.
                    if (mOnNormalOtherClickListener != null
                            && mControl != null
                            && mControl.isTextInputType()
                            && mHasTextChange) {
                        if (TextUtils.isEmpty(mLastFocusId)) {

                            mOnNormalOtherClickListener.onTextChangeConfirm(position);
                        } else {

                            if (mControl.mControlId.equals(mLastFocusId) && !mControl.value.equals(mLastControlValue)) {
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            } else if (!mControl.mControlId.equals(mLastFocusId)) {
                                mOnNormalOtherClickListener.onTextChangeConfirm(position);
                            }
                        }
                        mLastFocusId = mControl.mControlId;
                        mLastControlValue = mControl.value;
                        mHasTextChange = false;
                        L.d(customControl.mControlName + ":触发了文字改变方法，onTextChangeConfirm");
                    }
                    mEtControlValue.removeTextChangedListener(mTextWatcher);
                }
            }
        });


        // These fields are assigned after the focus listener is attached. The listener only reads
        // them later, when focus actually changes.
        mPosition = position;
        mControl = customControl;
        mIsOcrBlackMode = isOcrBlackMode;
        mTvControlName.setTextColor(customControl.mTitleColor);
        Gson gson = new Gson();

        // Renders the title, with its required marker and any error text, and recomputes rangeHint
        // before the value is drawn.
        updateRequired(customControl);

        // Resets widgets that only some types show, so a recycled row starts from the same state.
        mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_main));
        mRlRight.setVisibility(View.GONE);
        mIvEmailOrPhone.setVisibility(View.GONE);
        mIvQrCode.setVisibility(View.GONE);
        mTvPrefix.setVisibility(View.GONE);
        mTvPrefix.setText("");
        // Type 7 upper-cases the model value itself, not just the displayed text.
        if (type == 7) {
            if (!TextUtils.isEmpty(customControl.value)) {
                customControl.value = customControl.value.toUpperCase();
            }
            mEtControlValue.setText(customControl.value);
        } else if (type == 27) {
            try {
                if (!TextUtils.isEmpty(customControl.value)
                        && !"[]".equals(customControl.value)) {
                    ArrayList<SelectDepartment> departmentList = gson.fromJson(customControl.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (TextUtils.isEmpty(departmentList.get(0).departmentName)) {
                        mEtControlValue.setText(R.string.department_deleted);
                    } else {
                        mEtControlValue.setText(departmentList.get(0).departmentName);
                    }
                } else {
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                    mEtControlValue.setText("");
                }
            } catch (Exception e) {
                L.e(e);
                mEtControlValue.setText("");
            }
        } else if (type == 10010) {
            // Type 10010 shows its mDataSource, not its value, as formatted text in the link
            // colour, with no hint.
            Spannable html = new MDStringFormatter(customControl.mDataSource)
                    .addEvent(true, mEtControlValue.getContext())
                    .format();
            mEtControlValue.setText(html);
            mEtControlValue.setHint("");
            mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
        } else {
            switch (type) {
                case 9:
                case 10:
                case 11:
                    // Collections.sort uses SelectOptionValue's own ordering. The names are then
                    // joined with "、", so "A" and "B" become "A、B".
                    List<SelectOptionValue> optionSelectIndexList = getOptionSelectIndexBinary(customControl.mOptions, customControl);
                    StringBuilder source = new StringBuilder();
                    Collections.sort(optionSelectIndexList);
                    for (int i = 0; i < optionSelectIndexList.size(); i++) {
                        if (i == optionSelectIndexList.size() - 1) {
                            source.append(optionSelectIndexList.get(i).mValue);
                        } else {
                            source.append(optionSelectIndexList.get(i).mValue).append("、");
                        }
                    }
                    mEtControlValue.setText(source.toString());
                    if (mHasPermissionEdit) {
                        mEtControlValue.setHint(customControl.mHint);
                    } else {
                        mEtControlValue.setHint(R.string.not_select);
                    }
                    mIvRightArrow.setVisibility(View.VISIBLE);
                    break;
                // Types 1 and 2 place the EditText to the left of the QR icon only when strDefault
                // is set, the user may edit and scanning is on. Otherwise it sits left of
                // rl_right. Seek-bar rows get no rule.
                default:
                    mIvRightArrow.setVisibility(View.GONE);
                    if ((customControl.mType == 1
                            || customControl.mType == 2)) {
                        if (!TextUtils.isEmpty(customControl.strDefault)) {
                            customControl.parseTextStrDefault();
                            if (mHasPermissionEdit) {
                                if (customControl.mTextOpenScanInput) {
                                    mIvQrCode.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.iv_qr_code);
                                } else {
                                    mIvQrCode.setVisibility(View.GONE);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                    layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                                }
                            } else {
                                mIvQrCode.setVisibility(View.GONE);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                            }
                        } else {
                            mIvQrCode.setVisibility(View.GONE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                        }
                    } else if (!customControl.isNumberProgressShow()) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtControlValue.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rl_right);
                    }
                    // Line limit and ellipsizing are reset first; type 41 below narrows them to
                    // five lines.
                    mEtControlValue.setMaxLines(Integer.MAX_VALUE);
                    mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                    mTvLookMore.setVisibility(View.GONE);
                    setHint(customControl);
                    // Types 6, 8 and 31 set up unit views and the seek bar whether or not a value
                    // exists. All other types hide the right-hand area here, though some branches
                    // below show it again.
                    if (type == 6 ||
                            type == 8 ||
                            type == 31) {
                        setUnit(customControl);
                        setNumberProgressShow(customControl);
                    } else {
                        mRlRight.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(customControl.value)) {

                        // Type 31 rewrites the model value with exactly mDot decimals and no
                        // grouping. For example, with mDot 2, "3.1" becomes "3.10". A value that
                        // does not parse is left as it was.
                        if (type == 31) {
                            try {
                                DecimalFormat df = new DecimalFormat("####0");
                                df.setMaximumFractionDigits(customControl.mDot);
                                df.setMinimumFractionDigits(customControl.mDot);
                                customControl.value = df.format(Double.parseDouble(customControl.value));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Type 35 holds a JSON list of WorkSheetRelevanceRowData and shows the
                        // name of its last entry. An unparsable or empty list shows empty text.
                        if (type == 35) {
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvRightArrow.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(customControl.value)) {
                                Gson gson1 = new Gson();
                                List<WorkSheetRelevanceRowData> workSheetRelevanceList = null;
                                String mLocaltionControlString = customControl.value;
                                try {
                                    workSheetRelevanceList = gson1.fromJson(mLocaltionControlString, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                } catch (Exception e) {
                                    L.e(e);
                                }

                                if (workSheetRelevanceList != null && workSheetRelevanceList.size() > 0) {
                                    mEtControlValue.setText(workSheetRelevanceList.get(workSheetRelevanceList.size() - 1).name);
                                } else {
                                    mEtControlValue.setText("");
                                }

                            } else {
                                mEtControlValue.setText("");
                            }
                        } else if (type == 41) {
                            // Type 41 treats the value as HTML: image text is replaced, links get
                            // events, at most five lines show, and mTvLookMore appears while a
                            // value exists.
                            mEtControlValue.setMaxLines(5);
                            mEtControlValue.setEllipsize(TextUtils.TruncateAt.END);
                            if (!TextUtils.isEmpty(customControl.value)) {
                                Spanned spanned = Html.fromHtml(ImageUtil.replaceImageTextWithImageName(customControl.value));
                                mEtControlValue.setText(new MDStringFormatter(spanned).addEvent(true, mContext).format());
                                mEtControlValue.setOnTouchListener(new LinkMovementMethodOverride());
                                mTvLookMore.setVisibility(View.VISIBLE);
                            } else {
                                mEtControlValue.setText("");
                                mTvLookMore.setVisibility(View.GONE);
                            }
                        } else if (type == 38) {
                            // mUnit is parsed as an integer here, so it must hold digits. Units 1
                            // and 2 skip the unit views, which setDefaultControlValue handles as
                            // dates.
                            if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                                Integer unit = Integer.parseInt(customControl.mUnit);
                                if (unit != 1 && unit != 2) {
                                    setUnit(customControl);
                                }
                            }
                            setDefaultControlValue(customControl, true);
                        } else if (type == 15) {
                            // Types 15 and 16 take their display text wholly from
                            // WorkSheetDateTimeFormatUtils.
                            mEtControlValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl));
                        } else if (type == 16) {
                            mEtControlValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(customControl));
                        } else if (type == 5) {
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setImageResource(R.drawable.ic_control_email);
                            setDefaultControlValue(customControl, false);
                        } else if (type == 3
                                || type == 4) {
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setImageResource(R.drawable.ic_control_phone);
                            // Type 3 splits a "+"-prefixed value into code and number as the focus
                            // handler does. Type 4 goes through setDefaultControlValue as plain
                            // text.
                            if (type == 3) {
                                if (!TextUtils.isEmpty(customControl.value)) {
                                    if (customControl.value.startsWith("+")) {
                                        CountryCode countryCode = PhoneNumUtils.getCountryByPhone(allCountryCodes, customControl.value);
                                        String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, customControl.value);
                                        mTvCountryCode.setText("+" + countryCode.code);
                                        mEtControlValue.setText(phone);
                                    } else {
                                        refreshEmptyCountryCode(customControl);
                                        mEtControlValue.setText(customControl.value);
                                    }
                                } else {
                                    refreshEmptyCountryCode(customControl);
                                    mEtControlValue.setText("");
                                }

                            } else if (type == 4) {
                                setDefaultControlValue(customControl, false);
                            }
                        } else if (type == 37) {
                            mRlRight.setVisibility(View.VISIBLE);
                            setDefaultControlValue(customControl, true);
                            setUnit(customControl);
                        } else {
                            setDefaultControlValue(customControl, true);
                        }
                        // This colour replaces the text_main colour set earlier, for every row
                        // that has a value: type 33 gets gray and all others black.
                        if (type == 33) {
                            mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                        } else {
                            mEtControlValue.setTextColor(ResUtil.getColorRes(R.color.black));
                        }
                    } else {
                        // Empty-value branch. Type 35 shows an arrow icon through mIvEmailOrPhone,
                        // and the numeric types 6, 8 and 31 set up their unit and seek bar.
                        if (type == 35) {
                            mRlRight.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setVisibility(View.VISIBLE);
                            mIvEmailOrPhone.setImageResource(R.drawable.ic_arrow_right);
                        } else if (type != 6 &&
                                type != 8 &&
                                type != 31) {
                            if (type == 38) {
                                if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                                    Integer unit = Integer.parseInt(customControl.mUnit);
                                    if (unit != 1 && unit != 2) {
                                        setUnit(customControl);
                                    }
                                }
                            } else if (type == 37) {
                                // In this branch the value is empty, so the parse is not reached.
                                // rl_right shows exactly when the record is not being added.
                                if (!isAddRecord && (TextUtils.isEmpty(customControl.value) || Integer.parseInt(customControl.value) < 1000)) {
                                    mRlRight.setVisibility(View.VISIBLE);
                                } else {
                                    mRlRight.setVisibility(View.GONE);
                                }
                            } else {
                                mRlRight.setVisibility(View.GONE);
                                mIvEmailOrPhone.setVisibility(View.GONE);
                            }
                        } else {
                            setUnit(customControl);
                            setNumberProgressShow(customControl);
                        }
                        // Type 3 gets the default country code when international numbers are
                        // allowed; every other type clears the code text.
                        mEtControlValue.setText("");
                        if (type == 3) {
                            refreshEmptyCountryCode(customControl);
                        } else {
                            mTvCountryCode.setText("");
                        }
                    }
                    break;
            }
        }

        // The description icon appears only when mDesc has text. Its click goes to onDescClick.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);

        if (customControl.isTextInputType()) {
            if (isOcrBlackMode) {
                // In OCR mode, touches on the field are handed to the row and consumed, so a tap
                // acts as a row click and does not place the cursor.
                mEtControlValue.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        itemView.onTouchEvent(event);
                        return true;
                    }
                });
            } else {
                mEtControlValue.setOnTouchListener(null);
            }
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.VISIBLE);

            // This switch uses the raw mType, not the derived type, to choose keyboard type, line
            // mode and which side widgets show.
            switch (customControl.mType) {
                case 1:
                case 2:
                case 7:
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
                    // The country-code picker shows only when the control allows international
                    // numbers and WorkSheetControlUtils accepts the current phone for the list of
                    // codes.
                    if (customControl.canSelectInternationalNumber() && WorkSheetControlUtils.isCurrentPhoneInCanSelect(allCountryCodes, customControl)) {
                        mLlCountryCode.setVisibility(View.VISIBLE);
                    } else {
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
                case 6:
                case 8:
                case 31:
                    mEtControlValue.setSingleLine(true);
                    // mDot 0 gives an integer keyboard, and any other value adds the decimal flag.
                    setNumberType(customControl.mDot == 0, mControl.value);
                    mLlCountryCode.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(customControl.value)) {
                        mTvNegativeNumber.setVisibility(View.GONE);
                    } else {
                        // The negative indicator follows the stored value: any "-" in it shows
                        // mTvNegativeNumber.
                        if (customControl.value.contains("-")) {
                            mTvNegativeNumber.setVisibility(View.VISIBLE);
                        } else {
                            mTvNegativeNumber.setVisibility(View.GONE);
                        }
                    }

                    // Prefix wins over suffix, and percent display hides both here.
                    mTvPrefix.setVisibility(customControl.isHavePrefix() && !mControl.isPercentShow() ? View.VISIBLE : View.GONE);
                    mTvSuffix.setVisibility(customControl.isHavePrefix() == false && customControl.isHaveSuffix() && !mControl.isPercentShow() ? View.VISIBLE : View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    if(customControl.getType() == 6){
                        customControl.parseSeekBarSetting();
                        // mNumberShowType is compared as text, so both a numeric 2 and the string
                        // "2" select mLinearLayout3.
                        if(String.valueOf(customControl.mNumberShowType).equals("2")){
                            mLinearLayout3.setVisibility(View.VISIBLE);
                            mLinearLayout2.setVisibility(View.GONE);
                        }else {
                            mLinearLayout2.setVisibility(View.VISIBLE);
                            mLinearLayout3.setVisibility(View.GONE);

                        }
                    }

                    break;
                default:
                    mEtControlValue.setSingleLine(false);
                    mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    mLlCountryCode.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                    mTvSuffix.setVisibility(View.GONE);
                    mIvSummaryRefresh.setVisibility(View.GONE);
                    break;
            }


            boolean mShowInput;

            // Seek-bar rows allow typing only when the control's mShowInput is set; all other text
            // inputs allow it.
            if (isNumberProgress()){
                mShowInput = mControl.mShowInput;
            } else {
                mShowInput = true;
            }

            mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode && mShowInput);
            mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode && mShowInput);
            mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode && mShowInput);

            // A visible QR icon makes the field unfocusable even when editing is allowed.
            // Otherwise the focus flags are applied again with the same condition as above.
            if (mIvQrCode.getVisibility() == View.VISIBLE) {
                mEtControlValue.setFocusable(false);
                mEtControlValue.setCursorVisible(false);
                mEtControlValue.setFocusableInTouchMode(false);
            } else {
                mEtControlValue.setFocusable(mHasPermissionEdit && !isOcrBlackMode && mShowInput);
                mEtControlValue.setCursorVisible(mHasPermissionEdit && !isOcrBlackMode && mShowInput);
                mEtControlValue.setFocusableInTouchMode(mHasPermissionEdit && !isOcrBlackMode && mShowInput);
            }
            // A row bound with focus takes it and opens the keyboard. The control's id and value
            // become the baseline that the focus-loss check compares against.
            if (focus) {
                if (KeyBoardUtils.isActive(mEtControlValue)) {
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
                // A recycled holder that still has focus from an earlier control gives it up here,
                // which also runs the focus-loss path in the listener.
                if (mEtControlValue.isFocused()){
                    mEtControlValue.clearFocus();
                }
            }
        } else if (customControl.mType == 37) {
            mTvNegativeNumber.setVisibility(View.GONE);
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);
            mEtControlValue.setFocusable(false);
            mEtControlValue.setCursorVisible(false);
            mEtControlValue.setFocusableInTouchMode(false);
            mEtControlValue.setSingleLine(false);
            mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            if (isAddRecord || isHideSummaryRefresh) {
                mIvSummaryRefresh.setVisibility(View.GONE);
            } else {
                mIvSummaryRefresh.setVisibility(View.VISIBLE);
            }
        } else if (type == 38) {
            mTvNegativeNumber.setVisibility(View.GONE);
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);
            mEtControlValue.setFocusable(false);
            mEtControlValue.setCursorVisible(false);
            mEtControlValue.setFocusableInTouchMode(false);
            mEtControlValue.setSingleLine(false);
            mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            if (customControl.mType == 32) {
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
            if (customControl.mEnumDefault == 1 || customControl.mEnumDefault == 3) {
                Integer unit = Integer.parseInt(customControl.mUnit);
                if (unit != 1 && unit != 2) {
                    setUnit(customControl);
                }
            } else {
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setVisibility(View.GONE);
            }
        }

        else {

            // Every other type is read-only and its touches act as row clicks. mType 32 keeps the
            // constructor's link movement method, so links from its auto-link mask stay tappable.
            mTvNegativeNumber.setVisibility(View.GONE);
            mLlCountryCode.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);
            mLinearLayout2.setVisibility(View.VISIBLE);
            mEtControlValue.setFocusable(false);
            mEtControlValue.setCursorVisible(false);
            mEtControlValue.setFocusableInTouchMode(false);
            mEtControlValue.setSingleLine(false);
            mEtControlValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            if (customControl.mType == 32) {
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
        mIsBinding = false;
    }

    /**
     * 是否是数字滑动条
     */
    private boolean isNumberProgress() {
        return mControl != null && mControl.getType() == 6 && mControl.isNumberProgressShow();
    }

    /**
     * The seek-bar range comes from the control's min and max. Progress is the value with
     * separators removed, using two more decimals when percent is shown. A format failure gives
     * empty progress. The text beside the bar uses the full display format.
     */
    private void setNumberProgressShow(WorksheetTemplateControl control) {
        mNumberSeekBar.setmCanEdit(mHasPermissionEdit);
        mEtNumberProgressDivider.setVisibility(control.mShowInput ? View.VISIBLE : View.GONE);
        if (control.mType == 6 && control.isNumberProgressShow()) {
            mNumberSeekBar.setMinProgress((float) control.mMinNumberProgress);
            mNumberSeekBar.setMaxProgress((float) control.mMaxNumberProgress);
            try {

                String value = control.value;
                String progress = "";
                if (!TextUtils.isEmpty(value)) {
                    int dot = control.mDot;
                    if (control.isPercentShow()) {
                        dot = dot + 2;
                    }
                    progress = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, dot, false, false, mControl.isAutoDot()).replace(",", "");
                } else {
                    progress = "";
                }

                mNumberSeekBar.setProgress(progress);
            } catch (Exception e) {
                mNumberSeekBar.setProgress("");
            }
            mNumberSeekBar.setControlTicksAndColor(control, true);

            String value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(control.value, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            mLlNumber.setVisibility(View.VISIBLE);
            mTvNumberValue.setText(value);
        }
    }

    /**
     * Type 37 only shows the right-hand area. Otherwise a prefix is shown in mTvPrefix, and a
     * suffix flag or any non-empty mUnit shows mTvSuffix. With neither, all three views are
     * hidden.
     */
    private void setUnit(WorksheetTemplateControl control) {
        if (control.getType() == 37) {
            mRlRight.setVisibility(View.VISIBLE);
            mTvSuffix.setVisibility(View.GONE);
        } else {
            if (control.isHavePrefix()) {
                mRlRight.setVisibility(View.GONE);
                mTvPrefix.setVisibility(View.VISIBLE);
                mTvPrefix.setText(control.getUnit());
            } else if (control.isHaveSuffix() || !TextUtils.isEmpty(control.mUnit)) {
                mRlRight.setVisibility(View.VISIBLE);
                mTvPrefix.setVisibility(View.GONE);
                mTvSuffix.setText(control.getUnit());
                mTvSuffix.setVisibility(View.VISIBLE);
            } else {
                mTvPrefix.setVisibility(View.GONE);
                mRlRight.setVisibility(View.GONE);
                mTvSuffix.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Without international numbers the code text is cleared, so the text watcher stores the
     * number with no code.
     */
    private void refreshEmptyCountryCode(WorksheetTemplateControl control) {
        if (control.canSelectInternationalNumber()) {
            mTvCountryCode.setText(control.getDefaultCountryCode());
        } else {
            mTvCountryCode.setText("");
        }
    }

    /**
     * Builds the display text from control.value and draws it, adjusting unit views along the way.
     * isRichTextFormat sends the result through MDStringFormatter; otherwise it is set as plain
     * text.
     */
    private void setDefaultControlValue(WorksheetTemplateControl control, boolean isRichTextFormat) {
        String result = control.value;
        if (!TextUtils.isEmpty(control.mUnit)) {
            int type = control.mType == 30 ? control.mSourceControlType : control.mType;
            if (type == 38) {
                // For mEnumDefault 1 or 3, units 1 and 2 format the value as a date. Other units
                // show prefix or suffix views, or else append the unit's text to the value. Only
                // mEnumDefault 1 also reformats the number.
                if (control.mEnumDefault == 1) {
                    Integer unit = Integer.parseInt(control.mUnit);
                    if (unit != 1 && unit != 2) {
                        if (control.isHaveSuffix() || control.isHavePrefix()) {
                            setUnit(control);
                            result = WorkSheetReportUtils.toWestNumFormatWithDotHasK(result, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mRlRight.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            result += WorkSheetControlUtils.getStringByUnitEmun(control.mUnit);
                        }
                    } else {
                        result = WorkSheetControlUtils.formateDateValueShow(control);
                    }
                } else if (control.mEnumDefault == 3) {
                    Integer unit = Integer.parseInt(control.mUnit);
                    if (unit != 1 && unit != 2) {
                        if (control.isHaveSuffix() || control.isHavePrefix()) {
                            setUnit(control);
                        } else {
                            mTvPrefix.setVisibility(View.GONE);
                            mRlRight.setVisibility(View.GONE);
                            mTvSuffix.setVisibility(View.GONE);
                            result += WorkSheetControlUtils.getStringByUnitEmun(control.mUnit);
                        }
                    } else {
                        result = WorkSheetControlUtils.formateDateValueShow(control);
                    }
                } else if (control.mEnumDefault == 2) {
                    // mEnumDefault 2 reads the value by its length: 19, 16 or 10 characters match
                    // the three patterns. Unit 1 then shows minutes and unit 3 only the date. For
                    // example, a 19-character value with unit 3 loses its time part. Other lengths
                    // or units keep the text.
                    mRlRight.setVisibility(View.GONE);
                    Integer unit = Integer.parseInt(control.mUnit);
                    if (!TextUtils.isEmpty(result)) {
                        Date date = null;
                        if (result.length() == 19) {
                            date = DateUtil.getDate(result, "yyyy-MM-dd HH:mm:ss");
                        } else if (result.length() == 16) {
                            date = DateUtil.getDate(result, "yyyy-MM-dd HH:mm");
                        } else if (result.length() == 10) {
                            date = DateUtil.getDate(result, "yyyy-MM-dd");
                        }
                        if (date != null) {
                            if (unit == 1) {
                                result = DateUtil.getStr(date, "yyyy-MM-dd HH:mm");
                            } else if (unit == 3) {
                                result = DateUtil.getStr(date, "yyyy-MM-dd");
                            }
                        }
                    }
                }
            } else if (!mEtControlValue.isFocused()) {
                setUnit(control);
            }
        }
        if (control.mType == 6
                || control.mType == 8
                || control.mType == 31) {
            try {
                // The minus is stripped for types 6 and 8 without a seek bar, since
                // mTvNegativeNumber shows it. Type 31 and seek-bar rows keep it. A formatting
                // exception leaves the value as it stood at that point.
                if (control.mType != 31 && !control.isNumberProgressShow()) {
                    result = result.replace("-", "");
                }
                if (mControl.isPercentShow()) {
                    mTvSuffix.setVisibility(View.GONE);
                    mTvPrefix.setVisibility(View.GONE);
                }
                result = WorkSheetReportUtils.toWestNumFormatWithDotHasK(result, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (control.isArea()) {
            result = WorkSheetControlUtils.formateNewAreaValue(control);
        } else if (control.mType == 37) {
            if (control.mSourceControl != null && control.mSourceControl.isTextInputNumberType()) {
                result = WorkSheetReportUtils.toWestNumFormatWithDotHasK(result, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            } else {
                result = WorkSheetReportUtils.toWestNumFormatWithDotHasK(result, control.mDot, control.isThousandShow(), mControl.isPercentShow(), mControl.isAutoDot());
            }
        }
        if (isRichTextFormat) {
            Spannable html = new MDStringFormatter(result)
                    .addEvent(true, mEtControlValue.getContext())
                    .format();
            mEtControlValue.setText(html);
        } else {
            mEtControlValue.setText(result);
        }
    }

    private void setNumberType(boolean isInteger, String value) {
        if (isInteger) {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtControlValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    /**
     * When showUnique is set, the whole title turns red with the not_allow_same text. Otherwise
     * numeric input controls get rangeHint in brackets, and the title colour is chosen by OCR mode
     * and mTitleColor.
     */
    private void updateShowUnique(WorksheetTemplateControl item, boolean errorColorControlName) {

        boolean showUnique;

        showUnique = item.showUnique;


        if (showUnique) {
            SpannableStringBuilder sb = new SpannableStringBuilder(item.mControlName + " " + itemView.getContext().getString(R.string.not_allow_same));
            sb.setSpan(new ForegroundColorSpan(Color.RED), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvControlName.setText(sb);
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {

                    mCustomLayout.requestLayout();
                }
            });
        } else {
            if (item.mTitleColor != 0) {
                mTvControlName.setTextColor(item.mTitleColor);
            }

            String controName = item.mControlName;
            if (item.isTextInputNumberType()) {

                if (TextUtils.isEmpty(rangeHint)) {
                    controName = item.mControlName;
                } else {
                    controName = item.mControlName + "(" + rangeHint + ")";
                }

            } else {
                controName = item.mControlName;
            }

            SpannableStringBuilder sb = new SpannableStringBuilder(controName);
            // The span starts and ends at the text's length, so no characters are coloured; both
            // branches show the same name.
            sb.setSpan(new ForegroundColorSpan(Color.RED), sb.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (errorColorControlName)
                mTvControlName.setText(sb);
            else
                mTvControlName.setText(controName);

            if (mIsOcrBlackMode && item.canOcr()) {
                mTvControlName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                if (item.mTitleColor != 0) {
                    mTvControlName.setTextColor(item.mTitleColor);
                } else {
                    mTvControlName.setTextColor(ResUtil.getColorRes(R.color.text_sub));
                }
            }

            // The layout request is posted so mCustomLayout remeasures after the title text has
            // been applied.
            mTvControlName.post(new Runnable() {
                @Override
                public void run() {
                    mCustomLayout.requestLayout();
                }
            });
        }
    }

    private void setHint(WorksheetTemplateControl control) {

        // The hint is cleared first, so types that set none below do not show the previous
        // control's hint.
        mEtControlValue.setHint("");

        if (control.getType() == 6 && control.isNumberProgressShow()) {
            mEtControlValue.setHint("");
        } else {
            switch (control.mType) {
                case 15:
                case 16:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_date : R.string.not_select);
                    break;
                case 19:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province : R.string.not_select);
                    break;
                case 23:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city : R.string.not_select);
                    break;
                case 24:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.province_city_county : R.string.not_select);
                    break;
                case 25: {
                    // hint names the first listed control referenced by the data source
                    String sourceHint = "";
                    // An empty data source or a missing list leaves an empty hint. The first
                    // control in list order whose id occurs in the data source is the one named.
                    if (!TextUtils.isEmpty(control.mDataSource) && mDataList != null && mDataList.size() > 0) {
                        for (WorksheetTemplateControl item : mDataList) {
                            if (control.mDataSource.contains(item.mControlId)) {
                                sourceHint = mContext.getString(R.string.create_by_source, item.mControlName);
                                break;
                            }
                        }
                    }
                    mEtControlValue.setHint(sourceHint);
                    break;
                }
                case 27:
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_department : R.string.not_select);
                    break;
                case 33:
                    mEtControlValue.setHint(R.string.auto_number_hint);
                    break;
                default:
                    // Without edit permission, every type here shows not_filled, whatever its own
                    // hint is.
                    if (!TextUtils.isEmpty(control.mHint)) {
                        mEtControlValue.setHint(mHasPermissionEdit ? control.mHint : itemView.getContext().getString(R.string.not_filled));
                    } else {
                        mEtControlValue.setHint(mHasPermissionEdit ? "" : itemView.getContext().getString(R.string.not_filled));
                    }
                    break;

            }
        }
    }

    private void updateRequired(WorksheetTemplateControl control) {
        // Any non-empty value clears the must-input flag, so the not_empty message below only
        // appears while the value is empty.
        if (!TextUtils.isEmpty(control.value)) {
            control.mShowMustInputError = false;
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);


        if (control.mWorkSheetRowAdvanceSetting != null) {
            if (control.needCheckRange()) {
                // bounds are parsed so that non-numeric values fail here
                if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min) &&
                        !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                    Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min);
                    Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max);
                    // For example, min "1" and max "10" give "1 ~ 10"; only min "0" gives " ≥ 0".
                    rangeHint = control.mWorkSheetRowAdvanceSetting.min + " ~ " + control.mWorkSheetRowAdvanceSetting.max;
                } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min)) {
                    Double.parseDouble(control.mWorkSheetRowAdvanceSetting.min);
                    rangeHint = " ≥ " + control.mWorkSheetRowAdvanceSetting.min;
                } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                    Double.parseDouble(control.mWorkSheetRowAdvanceSetting.max);
                    rangeHint = " ≤ " + control.mWorkSheetRowAdvanceSetting.max;
                } else {
                    rangeHint = "";
                }
            } else {
                rangeHint = "";
            }
        } else {
            rangeHint = "";
        }

        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                // A required control with the must-input flag shows "name not_empty" in red and
                // returns early after posting its own layout request. In that case checkInputError
                // is skipped.
                if (control.mShowMustInputError) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(control.mControlName + " " + itemView.getContext().getString(R.string.not_empty));
                    sb.setSpan(new ForegroundColorSpan(Color.RED), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sb);
                    mTvControlName.post(new Runnable() {
                        @Override
                        public void run() {
                            mCustomLayout.requestLayout();
                        }
                    });
                    return;
                } else {
                    checkInputError(control, true);
                }
            } else {
                checkInputError(control, false);
            }

        } else {
            mTvControlName.setText("");

        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });

    }

    /**
     * Title messages are checked in order: format error, then range error, then regex error (only
     * when the control needs regex validation), then the normal title. Format error text is chosen
     * by mType 3, 4 and 5, and for mType 7 by mEnumDefault 1 to 4; any other combination shows
     * empty red text.
     */
    private void checkInputError(WorksheetTemplateControl item, boolean required) {

        if (item.mShowErrorInput) {
            SpannableStringBuilder sb;
            String errorMessage = "";
            if (item.mType == 3) {
                errorMessage = itemView.getContext().getString(R.string.please_input_correct_phone);
            } else if (item.mType == 4) {
                errorMessage = itemView.getContext().getString(R.string.please_input_land_line);
            } else if (item.mType == 5) {
                errorMessage = itemView.getContext().getString(R.string.please_input_correct_email);
            } else if (item.mType == 7) {
                if (item.mEnumDefault == 1) {
                    errorMessage = itemView.getContext().getString(R.string.please_input_correct_idcard);
                } else if (item.mEnumDefault == 2) {
                    errorMessage = itemView.getContext().getString(R.string.please_input_correct_passport);
                } else if (item.mEnumDefault == 3) {
                    errorMessage = itemView.getContext().getString(R.string.please_input_correct_HMLP);
                } else if (item.mEnumDefault == 4) {
                    errorMessage = itemView.getContext().getString(R.string.please_input_correct_MTP);
                }
            }

            sb = new SpannableStringBuilder(errorMessage);
            sb.setSpan(new ForegroundColorSpan(Color.RED), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(sb);
        } else if (item.mShowRangeError) {
            // The range message is built from the control and its current value by
            // WorkSheetControlUtils.
            String mMessage = WorkSheetControlUtils.getNumberRangeErrorMsg(item, item.value);
            SpannableStringBuilder sb = new SpannableStringBuilder(mMessage);
            sb.setSpan(new ForegroundColorSpan(Color.RED), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(sb);
        } else if (item.mShowRegexError
                && item.isNeedValidateRegex()) {
            String regexMessage = item.getRegexErrorMsg();
            SpannableStringBuilder sb = new SpannableStringBuilder(regexMessage);
            sb.setSpan(new ForegroundColorSpan(Color.RED), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvControlName.setText(sb);
        } else {
            if (required) {
                if (item.mTitleColor != 0) {
                    mTvControlName.setTextColor(item.mTitleColor);
                }

                // A non-empty ruleErrMsg replaces the title in red for both required and optional
                // controls. In that case updateShowUnique is not called.
                if (!TextUtils.isEmpty(item.ruleErrMsg)) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(item.ruleErrMsg);
                    sb.setSpan(new ForegroundColorSpan(Color.RED), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sb);
                } else {
                    SpannableStringBuilder sb = new SpannableStringBuilder(item.mControlName);
                    sb.setSpan(new ForegroundColorSpan(Color.RED), sb.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sb);
                    updateShowUnique(item, required);

                }

                // The required marker shows only when the control is editable, even if it is
                // required.
                if (!item.mCanEditable) {
                    mTvRequiredInput.setVisibility(View.GONE);
                } else {
                    mTvRequiredInput.setVisibility(View.VISIBLE);
                }

            } else {

                if (!TextUtils.isEmpty(item.ruleErrMsg)) {
                    SpannableStringBuilder sb = new SpannableStringBuilder(item.ruleErrMsg);
                    sb.setSpan(new ForegroundColorSpan(Color.RED), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(sb);
                } else {
                    mTvRequiredInput.setVisibility(View.GONE);
                    mTvControlName.setText(item.mControlName);
                    updateShowUnique(item, required);
                }
            }
        }
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * For mType 9 and 11 the whole value must equal one option key. Otherwise each digit '1' at
     * index i produces the key "1" plus the rest of the value with ones turned to zeros. For
     * example, "0101" gives "100" and "1". Options are added in list order. A non-digit character
     * makes Integer.parseInt throw, and nothing here catches it.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskProjectOption> list, WorksheetTemplateControl control) {
        List<SelectOptionValue> selectOptions = new ArrayList<>();
        String optionIndex = control.value;
        // An empty value returns the empty list, so the joined text is empty and the hint shows.
        if (TextUtils.isEmpty(optionIndex)) {
            return selectOptions;
        }
        if (control.mType != 9 && control.mType != 11) {
            ArrayList<String> optionKeyList = new ArrayList<>();
            for (int i = 0; i < optionIndex.length(); i++) {
                Character c = optionIndex.charAt(i);
                int selectValue = Integer.parseInt(String.valueOf(c));
                if (selectValue == 1) {
                    String extra = optionIndex.substring(i + 1, optionIndex.length()).replace("1", "0");
                    extra = "1" + extra;
                    optionKeyList.add(extra);
                }
            }
            for (TaskProjectOption item : list) {
                for (String option : optionKeyList) {
                    if (item.key.equals(option)) {
                        SelectOptionValue value = new SelectOptionValue();
                        value.mIndex = item.index;
                        value.mValue = item.value;
                        value.mKey = item.key;
                        selectOptions.add(value);
                    }
                }
            }
        } else {
            for (TaskProjectOption item : list) {
                if (item.key.equals(optionIndex)) {
                    SelectOptionValue option = new SelectOptionValue();
                    option.mIndex = item.index;
                    option.mValue = item.value;
                    option.mKey = item.key;
                    selectOptions.add(option);
                }
            }
        }
        return selectOptions;
    }

    /**
     * Attached only while the field has focus, and removed on focus loss.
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
            // These three error flags are cleared on every text change before the focus check. The
            // title redraws without them on the next bind.
            mControl.mShowRangeError = false;
            mControl.showUnique = false;
            mControl.mShowRegexError = false;


            // The model changes only for a focused field outside bind, and only when the text
            // differs from the stored value. Equal text resets mHasTextChange so focus loss sends
            // no confirm.
            if (mEtControlValue.isFocused() && !mIsBinding) {
                if (mControl != null) {
                    if (!TextUtils.equals(mControl.value, s.toString())) {
                        mHasTextChange = true;
                        if (mControl.mType == 3) {
                            // Type 3 stores the code and number separated by a space, so "+1" and
                            // "5550100" become "+1 5550100". The space is left out when the code
                            // is empty. Empty text stores an empty value, not the bare code.
                            mControl.value = mTvCountryCode.getText() + (TextUtils.isEmpty(mTvCountryCode.getText()) ? "" : " ") + s.toString();
                            if (TextUtils.isEmpty(s.toString())) {
                                mControl.value = "";
                            }
                        } else if (mTvNegativeNumber.getVisibility() == View.VISIBLE) {
                            mControl.value = "-" + s.toString();
                        } else if (mControl.isTrueSingleTextArea()) {
                            String value = WorkSheetControlUtils.removeTextReturnLine(s.toString());
                            mControl.value = value;
                        } else {
                            mControl.value = s.toString();
                        }
                    } else {
                        mHasTextChange = false;
                    }
                }
            }
        }
    };

    /**
     * Returns the inserted text after WorkSheetControlUtils.removeTextReturnLine has stripped its
     * line breaks.
     */
    InputFilter mInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String src = WorkSheetControlUtils.removeTextReturnLine(source.toString());
            return src;
        }
    };
}
