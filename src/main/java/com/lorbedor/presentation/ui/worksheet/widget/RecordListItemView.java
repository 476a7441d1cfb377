/*
 * Renders one worksheet field value inside a record list row. setValue clears whatever an earlier
 * bind appended, resets the shared text view, and then either shows the empty placeholder or
 * passes the value to setValueByType, which branches on the control's type code. Each branch
 * either writes formatted text into mTvValue or hides it and appends a type-specific layout to
 * mLlRoot, such as a progress bar, choice chips, member avatars, a checkbox or a signature image.
 * Most parse failures end in setDefaultValue, which hides the text and appends an empty-value
 * layout. After every branch, setText runs an optional styling pass on mTvValue's final text when
 * the bound WorkSheetView asks for styled display.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.RecordListMemberEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.customView.NumberTickSeekBar;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordListMultipleChoiceAdapter;
import com.lorbedor.presentation.ui.worksheet.util.MaskUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * LinearLayout that shows one field of a record. It keeps the first child of ll_root across binds
 * and treats every child after it as per-bind content. Every constructor runs init, so the
 * inflated views exist before any setValue call.
 */
public class RecordListItemView extends LinearLayout {
    /**
     * Kept so the multi-member adapter can inflate its avatar items from the same context.
     */
    private LayoutInflater mInflater;
    /**
     * Container that receives each type-specific layout and the empty-value layout. setValue
     * removes its children from index 1 onward at the start of every bind.
     */
    private LinearLayout mLlRoot;
    /**
     * Shared value text view. Many branches write into it, and others hide it before they append
     * their own layout.
     */
    private DrawableBoundsTextView mTvValue;
    /**
     * Rebuilt on every bind that shows more than one member. A later bind replaces it.
     */
    private GroupMemberLayoutAdapter<RecordListMemberEntity> mMemberLayoutAdapter;
    private boolean mIsStageView;
    /**
     * Stored on each setValue call. When it is null, isViewShowStyle returns false and setText
     * sets the text directly.
     */
    private WorkSheetView mWorkSheetView;

    public RecordListItemView(Context context) {
        super(context);
        init();
    }

    public RecordListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates layout_worksheet_item straight into this view, so ll_root and tv_value are found
     * under it. Every later method reads mLlRoot and mTvValue, so this must run before any bind.
     */
    private void init() {
        mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.layout_worksheet_item, this, true);
        mLlRoot = findViewById(R.id.ll_root);
        mTvValue = mLlRoot.findViewById(R.id.tv_value);
    }

    /**
     * Binds one value for one control type. enumDefault is handed on to the member, level and
     * relevance branches, and templateControl supplies formatting options. The call is meant to be
     * repeated on the same view: each call first removes the views the previous call added.
     */
    public void setValue(String value, int type, int enumDefault, WorksheetTemplateControl templateControl, WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
        // Children after the first are views that an earlier bind appended, such as placeholders,
        // chips, bars or avatars. Removing them stops a second bind from stacking a second value
        // under the first.
        if (mLlRoot.getChildCount() > 1) {
            mLlRoot.removeViews(1, mLlRoot.getChildCount() - 1);
        }
        // setDefaultValue turns the text gray and hides it. Resetting colour and visibility here
        // keeps that state from leaking into a bind that has a real value.
        mTvValue.setTextColor(getContext().getResources().getColor(R.color.text_main));
        mTvValue.setVisibility(VISIBLE);
        // Type 29 is exempt from the empty check, so setRelevanceRow decides on its own how an
        // empty value looks. For any other type, a null or empty value goes straight to the
        // placeholder.
        if (type != 29 && TextUtils.isEmpty(value)) {
            mTvValue.setVisibility(View.VISIBLE);
            setDefaultValue(mTvValue);
        } else {
            // type 30 shows the value of its source control
            setValueByType(type == 30 ? templateControl.mSourceControlType : type, templateControl, value, enumDefault);
        }
        try {
            // Child views and text length may have changed, so both the text view and this view
            // ask for a new layout pass.
            mTvValue.requestLayout();
            requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setValue(WorksheetTemplateControl templateControl, WorkSheetView workSheetView) {
        // Convenience overload. It reads value, type and enumDefault from the control itself.
        setValue(templateControl.value, templateControl.mType, templateControl.mEnumDefault, templateControl, workSheetView);
    }

    /**
     * A new Gson and JsonParser are made for each call and passed to the helpers. After the
     * switch, the final text of mTvValue goes through setText, so the optional styling sees the
     * formatted result and not the raw value.
     */
    private void setValueByType(int type, WorksheetTemplateControl templateControl, String value, int enumDefault) {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        switch (type) {
            // Phone-style values. When international numbers are allowed, line breaks are removed.
            // If a mask applies and the value starts with "+", only the local part is masked, and
            // the result is rebuilt as "+" followed by the country code and the masked digits.
            case 3:
                if (templateControl.canSelectInternationalNumber()) {
                    value = WorkSheetControlUtils.removeTextReturnLine(value);
                    if (templateControl.needMask() && value.startsWith("+")) {
                        ArrayList<CountryCode> countryCodes = PhoneNumUtils.getCountryCodes(getContext());
                        CountryCode countryCode = PhoneNumUtils.getCountryByPhone(countryCodes, value);
                        String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, value);
                        phone = MaskUtils.getInstance().formatMaskString(phone, templateControl);
                        value = "+";
                        value += countryCode.code;
                        value += phone;
                    }
                    mTvValue.setText(value);
                    // This break ends the international path, so the logic below runs only for
                    // controls without that option.
                    break;
                }
                // A leading "+" is split into a country and a local number. The local part alone
                // replaces the value only when the country code equals 86; any other code keeps
                // the full value with its prefix. A value with no "+" only loses its line breaks.
                if (value.startsWith("+")) {
                    ArrayList<CountryCode> countryCodes = PhoneNumUtils.getCountryCodes(getContext());
                    CountryCode countryCode = PhoneNumUtils.getCountryByPhone(countryCodes, value);
                    String phone = PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, value);
                    if (countryCode.code == 86) {
                        value = phone;
                    }
                } else {
                    value = WorkSheetControlUtils.removeTextReturnLine(value);
                }
                // The mask is applied to whatever text the previous step left, whether that is the
                // stripped local number or the full value.
                if (templateControl.needMask()) {
                    value = MaskUtils.getInstance().formatMaskString(value, templateControl);
                }
                mTvValue.setText(value);
                break;
            // Numeric types share this block. Types 6 and 8 get unit and mask handling, while type
            // 31 is only reformatted when percent display is on.
            case 6:
            case 8:
            case 31: {
                // Progress display hides the text and appends a seek bar. The bar's range comes
                // from mMinNumberProgress and mMaxNumberProgress, and a formatted label is shown
                // next to it.
                if (templateControl.isNumberProgressShow()) {
                    mTvValue.setVisibility(View.GONE);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_worksheet_itemlist_number_progress, mLlRoot, true);
                    TextView tvNewValue = view.findViewById(R.id.tv_new_value);
                    NumberTickSeekBar seekBar = view.findViewById(R.id.number_seek_bar);
                    seekBar.setMinProgress((float) templateControl.mMinNumberProgress);
                    seekBar.setMaxProgress((float) templateControl.mMaxNumberProgress);
                    try {
                        // The bar position is read from templateControl.value, not from the value
                        // argument, with commas and spaces removed. For example, "1,250 " becomes
                        // "1250". If that value is null, or setting ticks or progress throws, the
                        // bar falls back to "0".
                        String progress = templateControl.value.replace(",", "").replaceAll(" ", "");
                        seekBar.setControlTicksAndColor(templateControl, false);
                        seekBar.setProgress(progress);
                    } catch (Exception e) {
                        seekBar.setProgress("0");
                    }
                    // For percent display, the configured suffix is stripped first; only when
                    // there is no suffix is the prefix stripped. Spaces are then dropped, so the
                    // formatter receives a bare number.
                    if (templateControl.isPercentShow()) {
                        if (templateControl.isHaveSuffix()) {
                            value = value.replace(templateControl.mWorkSheetRowAdvanceSetting.suffix, "");
                        } else if (templateControl.isHavePrefix()) {
                            value = value.replace(templateControl.mWorkSheetRowAdvanceSetting.prefix, "");
                        }
                        value = value.replaceAll(" ", "");
                    }
                    // The formatter receives the decimal count mDot and flags for thousand
                    // separators, percent display and automatic decimals. The label shows its
                    // output, ellipsized in the middle.
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value.replaceAll(" ", ""), templateControl.mDot, templateControl.isThousandShow(), templateControl.isPercentShow(), templateControl.isAutoDot());
                    tvNewValue.setText(value);
                    tvNewValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    tvNewValue.setVisibility(View.VISIBLE);
                    break;
                }
                // Same stripping as on the progress path: at most one of suffix or prefix is
                // removed, then spaces.
                if (templateControl.isPercentShow()) {
                    if (templateControl.isHaveSuffix()) {
                        value = value.replace(templateControl.mWorkSheetRowAdvanceSetting.suffix, "");
                    } else if (templateControl.isHavePrefix()) {
                        value = value.replace(templateControl.mWorkSheetRowAdvanceSetting.prefix, "");
                    }
                    value = value.replaceAll(" ", "");
                }
                // With percent display off, a type 31 value is shown exactly as received, apart
                // from the later styling pass.
                if (type == 31) {
                    if (templateControl.isPercentShow()) {
                        value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, templateControl.mDot, templateControl.isThousandShow(), templateControl.isPercentShow(), templateControl.isAutoDot());
                    }
                } else {
                    String formatted;
                    if (templateControl.isPercentShow()) {
                        formatted = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value, templateControl.mDot, templateControl.isThousandShow(), templateControl.isPercentShow(), templateControl.isAutoDot());
                    } else {
                        // Non-percent path for types 6 and 8. The unit from getUnit() is removed
                        // and spaces are stripped before formatting. If any step throws, the value
                        // as it stands at that point is formatted instead.
                        String number;
                        try {
                            if (templateControl.isHaveSuffix()) {
                                value = value.replace(templateControl.getUnit(), "");
                            } else if (templateControl.isHavePrefix()) {
                                value = value.replace(templateControl.getUnit(), "");
                            }
                            number = value.replaceAll(" ", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            number = value;
                        }
                        formatted = WorkSheetReportUtils.toWestNumFormatWithDotHasK(number, templateControl.mDot, templateControl.isThousandShow(), templateControl.isPercentShow(), templateControl.isAutoDot());
                        // The advance-setting suffix or prefix is added back with one space. For
                        // example, with suffix "kg", the input "1200 kg" is stripped to "1200",
                        // formatted, and shown as that formatted number followed by " kg".
                        if (templateControl.isHaveSuffix()) {
                            formatted = formatted + " " + templateControl.mWorkSheetRowAdvanceSetting.suffix;
                        } else if (templateControl.isHavePrefix()) {
                            formatted = templateControl.mWorkSheetRowAdvanceSetting.prefix + " " + formatted;
                        }
                    }
                    // The mask covers the whole formatted string, unit included. It is skipped
                    // when isMaskDecrtypt() is true.
                    if (templateControl.needMask() && !templateControl.isMaskDecrtypt()) {
                        formatted = MaskUtils.getInstance().formatMaskString(formatted, templateControl);
                    }
                    value = formatted;
                }
                mTvValue.setText(value);
                // Middle ellipsizing keeps both the start and the end of a long number visible.
                mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            }
            break;
            case 9:
            case 11:
                // Single-choice types. Any exception from parsing, lookup or colour handling falls
                // back to the empty placeholder.
                try {
                    setSingleChoise(value, gson, templateControl);
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvValue.setVisibility(VISIBLE);
                    setDefaultValue(mTvValue);
                }
                break;
            case 10:
                // Any exception while building the chip list falls back to the empty placeholder.
                try {
                    setMultipleChoice(value, gson, templateControl);
                } catch (Exception e) {
                    e.printStackTrace();
                    mTvValue.setVisibility(VISIBLE);
                    setDefaultValue(mTvValue);
                }
                break;
            case 14:
                try {
                    // Attachment values. Failures that escape setAttachment are logged, and the
                    // placeholder is shown.
                    setAttachment(value, gson, parser);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 15:
            case 16:
                try {
                    // Date and time types are formatted from the control's own state, so the value
                    // argument is not read here.
                    value = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(templateControl);
                    mTvValue.setText(value);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 17:
                try {
                    // Date range without the date-time group flag. An exception from the parser,
                    // which runs outside setDateTimeRange's own try block, lands here and shows
                    // the placeholder.
                    setDateTimeRange(value, type, gson, parser, false);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 18:
                try {
                    // Type 18 passes true, which selects the "yyyy-MM-dd HH:mm" pattern and the
                    // API date parser in the helpers.
                    setDateTimeRange(value, type, gson, parser, true);
                } catch (Exception e) {
                    L.e(e);
                    setDefaultValue(mTvValue);
                }
                break;
            case 19:
            case 23:
            case 24: {
                // Area types take their text from the control through formateNewAreaValue.
                setAreaValue(value, gson, templateControl);
            }
            break;
            case 21:
                setRelation(value, gson, parser);
                break;
            case 26:
                // enumDefault selects between the single-member layout and the member-list layout.
                setMember(enumDefault, value, gson, parser);
                break;
            case 27:
                setDepartment(value, gson, parser, templateControl);
                break;
            case 28: {
                // enumDefault is passed as the level helper's "type" argument.
                setLevelValue(value, enumDefault, templateControl);
            }
            break;
            case 29:
                setRelevanceRow(value, gson, parser, templateControl);
                break;
            case 30:
                // Resolves to the source control's type, the same mapping setValue applies before
                // calling this method.
                setValueByType(templateControl.mSourceControlType, templateControl, value, enumDefault);
                break;
            case 34:
                setSunRelevanceRow(value, gson, parser, templateControl);
                break;
            case 35:
                setMultipleLevelValue(value, gson, templateControl);
                break;
            case 36:
                setCheckBox(value, templateControl);
                break;
            case 37:
                // Summary values. Date or time summaries are formatted from the control. Other
                // summaries go through the same prefix or suffix stripping and number formatting
                // as the numeric types, without a mask.
                if (templateControl.isSummaryDateOrTime()) {
                    value = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(templateControl);
                } else {
                    if (templateControl.isPercentShow()) {
                        if (templateControl.isHaveSuffix()) {
                            value = value.replace(templateControl.mWorkSheetRowAdvanceSetting.suffix, "");
                        } else if (templateControl.isHavePrefix()) {
                            value = value.replace(templateControl.mWorkSheetRowAdvanceSetting.prefix, "");
                        }
                        value = value.replaceAll(" ", "");
                    }
                    value = WorkSheetReportUtils.toWestNumFormatWithDotHasK(value.replaceAll(" ", ""), templateControl.mDot, templateControl.isThousandShow(), templateControl.isPercentShow(), templateControl.isAutoDot());
                }
                mTvValue.setText(value);
                mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case 40:
                try {
                    if (!TextUtils.isEmpty(value)) {
                        // Location JSON. The title is preferred, then the address, and then both
                        // coordinates shown as two resource-formatted strings joined by a space.
                        WorkSheetLocation workSheetLocation = gson.fromJson(value, WorkSheetLocation.class);
                        if (!TextUtils.isEmpty(workSheetLocation.title)) {
                            mTvValue.setText(workSheetLocation.title);
                        } else if (!TextUtils.isEmpty(workSheetLocation.address)) {
                            mTvValue.setText(workSheetLocation.address);
                        } else {
                            String lng = ResUtil.getStringRes(R.string.location_lng_s, workSheetLocation.x);
                            String lat = ResUtil.getStringRes(R.string.location_lat_s, workSheetLocation.y);
                            mTvValue.setText(lng + " " + lat);
                        }
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
                break;
            case 41:
                try {
                    if (!TextUtils.isEmpty(value)) {
                        // Rich text. Image tags are first replaced by image names, then the HTML
                        // is parsed, and only the plain string of the result is shown, so all
                        // markup and styling are dropped.
                        String imgLabelReplace = ImageUtil.replaceImageTextWithImageName(value);
                        Spanned textSpan = Html.fromHtml(imgLabelReplace);
                        mTvValue.setText(textSpan.toString());
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
                break;
            case 42:
                setSignature(value, gson, templateControl);
                break;
            case 46:
                // Time values are cut to "HH:mm:ss" length when seconds are enabled, or to "HH:mm"
                // otherwise. For example, "09:30:15" becomes "09:30" without seconds.
                if (templateControl.isTimeControlHourMinSecEnabled()) {
                    if (value.length() > 8) {
                        value = value.substring(0, 8);
                    }
                } else {
                    if (value.length() > 5) {
                        value = value.substring(0, 5);
                    }
                }
                mTvValue.setText(value);
                break;
            case 48:
                setProjectRole(value, gson, parser);
                break;
            // Types not handled above. Unsupported types show a fixed "not supported" string. The
            // check that follows reads templateControl.mType, not the type argument, so a type 30
            // value that resolved to a different source type still takes this branch.
            default:
                mTvValue.setVisibility(VISIBLE);
                if (!WorksheetTemplateControl.isSupportFiled(type)) {
                    mTvValue.setText(R.string.control_mobile_not_support);
                } else {
                    if (templateControl.mType == 38) {
                        if (!TextUtils.isEmpty(templateControl.mUnit)) {
                            // When a unit is set and enumDefault is 1 or 3, the text comes from
                            // newFormateDateValueShow. With auto carry, that text is shown alone.
                            if (templateControl.mEnumDefault == 1) {
                                int i = Integer.parseInt(templateControl.mUnit);
                                if (templateControl.isAutoCarry()) {
                                    value = WorkSheetControlUtils.newFormateDateValueShow(templateControl);
                                    mTvValue.setText(value);
                                } else {
                                    try {
                                        value = WorkSheetControlUtils.newFormateDateValueShow(templateControl);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Without auto carry, a prefix unit from getUnit() goes in
                                    // front with no space, a suffix unit goes behind, and
                                    // otherwise the text for the unit enum mUnit is appended.
                                    if (templateControl.isHavePrefix()) {
                                        mTvValue.setText(templateControl.getUnit() + value);
                                    } else if (templateControl.isHaveSuffix()) {
                                        mTvValue.setText(value + templateControl.getUnit());
                                    } else {
                                        mTvValue.setText(value + WorkSheetControlUtils.getStringByUnitEmun(templateControl.mUnit));
                                    }
                                }
                            } else if (templateControl.mEnumDefault == 3) {
                                int i = Integer.parseInt(templateControl.mUnit);
                                if (templateControl.isAutoCarry()) {
                                    value = WorkSheetControlUtils.newFormateDateValueShow(templateControl);
                                    mTvValue.setText(value);
                                } else {
                                    value = WorkSheetControlUtils.newFormateDateValueShow(templateControl);
                                    if (templateControl.isHavePrefix()) {
                                        mTvValue.setText(templateControl.getUnit() + value);
                                    } else if (templateControl.isHaveSuffix()) {
                                        mTvValue.setText(value + templateControl.getUnit());
                                    } else {
                                        mTvValue.setText(value + WorkSheetControlUtils.getStringByUnitEmun(templateControl.mUnit));
                                    }
                                }
                            } else {
                                try {
                                    // For other enumDefault values, the date/time formatter is
                                    // used. If it throws, the raw value is shown.
                                    value = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(templateControl);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mTvValue.setText(value);
                            }
                        } else {
                            mTvValue.setText(value);
                        }
                    } else {
                        // Plain text input loses its line breaks before the optional mask, so a
                        // multi-line value fits on one row.
                        if (templateControl.isTextInputType()) {
                            value = WorkSheetControlUtils.removeTextReturnLine(value);
                        }
                        if (templateControl.needMask()) {
                            value = MaskUtils.getInstance().formatMaskString(value, templateControl);
                        }
                        mTvValue.setText(value);
                    }
                }
                break;
        }
        // Runs for every type, including those that hid mTvValue, so styling sees the final text.
        // For example, after the time branch it sees "09:30", not the raw value.
        setText(mTvValue, templateControl, mTvValue.getText() != null ? mTvValue.getText().toString() : value);
    }

    /**
     * When styled display is on, the styling utility writes into mTvValue whatever view is passed.
     * Otherwise the text is set only if the view is a TextView.
     */
    private void setText(View view, WorksheetTemplateControl templateControl, String text) {
        if (isViewShowStyle()) {
            WorkSheetControlUtils.setControlTitleValueStytle(templateControl, text, mTvValue, true, false,
                    false, true);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Requires both a bound WorkSheetView and its show-control-style flag.
     */
    private boolean isViewShowStyle() {
        return mWorkSheetView != null && mWorkSheetView.isShowControlStyle();
    }

    /**
     * Parses a JSON array of role objects and joins their mOrganizeName values with "、" between
     * entries, with no trailing separator. For example, two roles A and B give "A、B". An empty
     * array, a non-array value or a mapping error shows the placeholder.
     */
    private void setProjectRole(String value, Gson gson, JsonParser parser) {
        try {
            JsonArray array = parser.parse(value).getAsJsonArray();
            if (!array.isJsonNull() && array.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < array.size(); i++) {
                    JsonObject obj = array.get(i).getAsJsonObject();
                    ProjectRole projectRole = gson.fromJson(obj.toString(), ProjectRole.class);
                    builder.append(projectRole.mOrganizeName);
                    if (array.size() > 1 && i < array.size() - 1) {
                        builder.append("、");
                    }
                }
                mTvValue.setText(builder.toString());
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * The displayed text comes only from the control through the utility; value and gson do not
     * affect it.
     */
    private void setAreaValue(String value, Gson gson, WorksheetTemplateControl templateControl) {
        String areaValue = WorkSheetControlUtils.formateNewAreaValue(templateControl);
        mTvValue.setText(areaValue);
    }

    /**
     * The value argument only gates the empty check. The count is read from templateControl.value.
     * A numeric value is used directly as the count, and zero or less shows the placeholder.
     * Otherwise the value is parsed as a JSON list of rows and its size is shown, passed through
     * getMaxShowRelevanceCount. For example, "3" shows a count of 3, and a two-element list shows
     * 2.
     */
    private void setSunRelevanceRow(String value, Gson gson, JsonParser parser, WorksheetTemplateControl templateControl) {
        if (TextUtils.isEmpty(value)) {
            setDefaultValue(mTvValue);
        } else {
            try {
                Integer num = Integer.parseInt(templateControl.value);
                if (num > 0) {
                    mTvValue.setText(ResUtil.getStringRes(R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(num)));
                } else {
                    setDefaultValue(mTvValue);
                }
            } catch (Exception e) {
                ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowData = null;
                try {
                    workSheetRelevanceRowData = gson.fromJson(templateControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                } catch (Exception e1) {
                    L.e(e1);
                }
                // An unparsable list becomes an empty list here, so it reaches the placeholder
                // instead of a null dereference.
                if (workSheetRelevanceRowData == null) {
                    workSheetRelevanceRowData = new ArrayList<>();
                }
                if (workSheetRelevanceRowData.size() > 0) {
                    int size = workSheetRelevanceRowData.size();
                    mTvValue.setText(ResUtil.getStringRes(R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(size)));
                } else {
                    setDefaultValue(mTvValue);
                }
                e.printStackTrace();
            }
        }
    }

    private void setMultipleLevelValue(String value, Gson gson, WorksheetTemplateControl templateControl) {
        // "[]" is treated like an empty string. For a non-empty list, only the first entry's name
        // is shown.
        if (!TextUtils.isEmpty(value) && !"[]".equals(value)) {
            ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowData = new ArrayList<>();
            try {
                // If parsing throws, the list stays the empty one created above and the
                // placeholder is shown. A null result from Gson is caught by the null check below.
                workSheetRelevanceRowData = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
            } catch (Exception e) {
                L.e(e);
            }
            if (workSheetRelevanceRowData != null && !workSheetRelevanceRowData.isEmpty()) {
                mTvValue.setText(workSheetRelevanceRowData.get(0).name);
            } else {
                setDefaultValue(mTvValue);
            }
        } else {
            setDefaultValue(mTvValue);
        }
    }

    /**
     * A non-empty value hides the text and appends an image layout. A value containing "{" is read
     * as a JSON list of upload info, and the first entry's originalFileFullPath becomes the image
     * source. Any other value is passed to the image loader unchanged.
     */
    private void setSignature(String value, Gson gson, WorksheetTemplateControl templateControl) {
        if (!TextUtils.isEmpty(value)) {
            mTvValue.setVisibility(View.GONE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_worksheet_list_signature, mLlRoot, true);
            ImageView ivSignature = view.findViewById(R.id.iv_signature);
            if (value.contains("{")) {
                try {
                    ArrayList<AttachmentUploadInfo> attachmentUploadInfos = gson.fromJson(value,
                            new TypeToken<List<AttachmentUploadInfo>>() {
                            }.getType());
                    if (attachmentUploadInfos != null && attachmentUploadInfos.size() > 0) {
                        value = attachmentUploadInfos.get(0).originalFileFullPath;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setDefaultValue(mTvValue);
                }
            }
            // Glide shows ic_default while the image loads or when it fails.
            ImageLoader.displayImageWithGlide(getContext(), value, R.drawable.ic_default, ivSignature);
        } else {
            mTvValue.setVisibility(VISIBLE);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * The value is first read as a JSON list of options. If that throws,
     * getOptionSelectIndexBinary decodes it, and mOptions entries whose key appears in the result
     * are kept in mOptions order. A null result or an empty list shows the placeholder.
     */
    private void setMultipleChoice(String value, Gson gson, WorksheetTemplateControl templateControl) {
        ArrayList<TaskProjectOption> taskProjectOptions = null;
        try {
            taskProjectOptions = gson.fromJson(value, new TypeToken<List<TaskProjectOption>>() {
            }.getType());
        } catch (Exception e) {
            // the value may be a selection index instead of a JSON option list
            List<String> optionSelectIndexBinary = templateControl.getOptionSelectIndexBinary(value);
            for (TaskProjectOption taskProjectOption : templateControl.mOptions) {
                if (optionSelectIndexBinary.contains(taskProjectOption.key)) {
                    if (taskProjectOptions == null) {
                        taskProjectOptions = new ArrayList<>();
                    }
                    taskProjectOptions.add(taskProjectOption);
                }
            }
        }
        if (taskProjectOptions != null && !taskProjectOptions.isEmpty()) {
            // A non-empty list hides the text and shows the options as a horizontal RecyclerView.
            // Coloured chips are used when mEnumDefault2 is 1.
            mTvValue.setVisibility(View.GONE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_worksheet_itemlist_multiple_choice, mLlRoot, true);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            WorkSheetRecordListMultipleChoiceAdapter adapter = new WorkSheetRecordListMultipleChoiceAdapter(taskProjectOptions, templateControl.mEnumDefault2 == 1);
            // Adds 4dp to the right of every chip, including the last one.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.right = DisplayUtil.dp2Px(4);
                }
            });
            recyclerView.setAdapter(adapter);
            // Suppressing layout stops further layout and scroll calls on the chip row once it is
            // filled.
            recyclerView.suppressLayout(true);
        } else {
            setDefaultValue(mTvValue);
        }

    }

    /**
     * The text is hidden and the option layout is appended before parsing, so even the empty path
     * leaves that layout in place, with tvOption hidden. The value is read as one JSON option. If
     * that throws, the last option in mOptions whose key matches the decoded selection wins,
     * because the loop keeps overwriting.
     */
    private void setSingleChoise(String value, Gson gson, WorksheetTemplateControl templateControl) {
        mTvValue.setVisibility(View.GONE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_worksheet_itemlist_single_choice, mLlRoot, true);
        TextView tvOption = view.findViewById(R.id.tv_option);
        TaskProjectOption taskProjectOption = null;
        try {
            taskProjectOption = gson.fromJson(value, TaskProjectOption.class);
        } catch (Exception e) {
            List<String> optionSelectIndexBinary = templateControl.getOptionSelectIndexBinary(value);
            for (TaskProjectOption option : templateControl.mOptions) {
                if (optionSelectIndexBinary.contains(option.key)) {
                    taskProjectOption = option;
                }
            }
        }

        // An empty value makes Gson return null, so both conditions lead here. The placeholder is
        // appended and the option chip is hidden.
        if (TextUtils.isEmpty(value) || taskProjectOption == null) {
            setDefaultValue(mTvValue);
            tvOption.setVisibility(GONE);
            return;
        }
        tvOption.setText(taskProjectOption.value);
        // Coloured mode. Light option colours get dark text and dark colours get white text. The
        // chip background is tinted with the parsed colour. An unparsable colour string makes
        // Color.parseColor throw, which the caller turns into the placeholder.
        if (templateControl.mEnumDefault2 == 1) {
            if (!TextUtils.isEmpty(taskProjectOption.getColor())) {
                if (WorkSheetControlUtils.isLightColor(taskProjectOption.getColor())) {
                    tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                } else {
                    tvOption.setTextColor(getContext().getResources().getColor(R.color.white));
                }
                ImageUtil.changeDrawableColor(tvOption.getBackground(), Color.parseColor(taskProjectOption.getColor()));
            } else {
                tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
                ImageUtil.changeDrawableColor(tvOption.getBackground(), getContext().getResources().getColor(R.color.bg_option_no_color));
            }
        } else {
            tvOption.setTextColor(getContext().getResources().getColor(R.color.text_main));
            ImageUtil.changeDrawableColor(tvOption.getBackground(), getContext().getResources().getColor(R.color.bg_option_no_color));
        }
    }

    private void setCheckBox(String value, WorksheetTemplateControl templateControl) {
        // Must run first, because it fills mCheckBoxShowType and the custom positive and negative
        // texts read below.
        templateControl.parseCheckBoxSetting();
        String showType = String.valueOf(templateControl.mCheckBoxShowType);
        // Show type 1 uses the close/on texts and show type 2 uses the no/yes texts, unless the
        // control supplies its own. An empty value or "0" counts as off and "1" as on. Any other
        // value sets no text here.
        if (showType.equals("1")) {
            if (TextUtils.isEmpty(value) || "0".equals(value)) {
                mTvValue.setText(TextUtils.isEmpty(templateControl.mNegitiveText) ? ResUtil.getStringRes(R.string.close) : templateControl.mNegitiveText);
            } else if ("1".equals(value)) {
                mTvValue.setText(TextUtils.isEmpty(templateControl.mPositiveText) ? ResUtil.getStringRes(R.string.turn_on) : templateControl.mPositiveText);
            }
        } else if (showType.equals("2")) {
            if (TextUtils.isEmpty(value) || "0".equals(value)) {
                mTvValue.setText(TextUtils.isEmpty(templateControl.mNegitiveText) ? ResUtil.getStringRes(R.string.no) : templateControl.mNegitiveText);
            } else if ("1".equals(value)) {
                mTvValue.setText(TextUtils.isEmpty(templateControl.mPositiveText) ? ResUtil.getStringRes(R.string.yes) : templateControl.mPositiveText);
            }
        } else {
            // Other show types hide the text and append an icon: checkbox-off for empty or "0",
            // and the blue check for "1".
            mTvValue.setVisibility(View.GONE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_work_list_checkbox, mLlRoot, true);

            ImageView ivCheckbox = view.findViewById(R.id.checkbox);
            if (TextUtils.isEmpty(value) || "0".equals(value)) {
                ivCheckbox.setVisibility(VISIBLE);
                ivCheckbox.setImageResource(R.drawable.btn_checkbox_off);
            } else if ("1".equals(value)) {
                ivCheckbox.setVisibility(VISIBLE);
                ivCheckbox.setImageResource(R.drawable.btn_edit_ok_blue);
            }
        }
    }

    private void setRelevanceField(String value, Gson gson, JsonParser parser, WorksheetTemplateControl templateControl) {
        List<String> relevanceRows = new ArrayList<>();
        try {
            relevanceRows = gson.fromJson(value, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            String[] split = value.split(",");
            relevanceRows = new ArrayList<>(Arrays.asList(split));

        }
        StringBuilder stringBuilder = new StringBuilder();
        if (templateControl.mSourceControlType == 14) {
            JsonParser jsonParser = new JsonParser();
            JsonArray array = jsonParser.parse(value).getAsJsonArray();
            if (!array.isJsonNull() && array.size() > 0) {
                if (array.size() > 1) {
                    stringBuilder.append(getContext().getString(R.string.x_file, array.size()));
                } else if (array.size() > 0) {
                    try {
                        JsonObject obj = array.get(0).getAsJsonObject();
                        PostAttachment attachment = gson.fromJson(obj, PostAttachment.class);
                        stringBuilder.append(attachment.getFileName());
                    } catch (Exception e) {
                        String string = array.get(0).getAsString();
                        try {
                            JsonArray jsonElements = jsonParser.parse(string).getAsJsonArray();
                            if (jsonElements.size() > 1) {
                                stringBuilder.append(getContext().getString(R.string.x_file, jsonElements.size()));
                            } else if (jsonElements.size() > 0) {
                                try {
                                    JsonObject obj1 = jsonElements.get(0).getAsJsonObject();
                                    PostAttachment attachment = gson.fromJson(obj1, PostAttachment.class);
                                    stringBuilder.append(attachment.getFileName());
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }

                }
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    mTvValue.setText(("-"));
                } else {
                    mTvValue.setText(stringBuilder.toString());
                }
            } else {
                setDefaultValue(mTvValue);
            }
        } else {
            stringBuilder = WorkSheetControlUtils.getStringBuilder(templateControl, relevanceRows);
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                mTvValue.setText(("-"));
            } else {
                mTvValue.setText(stringBuilder.toString());
            }
        }
    }

    /**
     * With enumDefault 2, the field is shown as a count: a numeric value of 0 shows the
     * placeholder, and any other number shows the count. Otherwise, a value with no "[" is shown
     * as-is, and a JSON array shows only its first row's name.
     */
    private void setRelevanceRow(String value, Gson gson, JsonParser parser, WorksheetTemplateControl templateControl) {
        try {
            if (templateControl.mEnumDefault == 2) {
                if (TextUtils.isEmpty(value)) {
                    setDefaultValue(mTvValue);
                } else {
                    try {
                        Integer num = Integer.parseInt(value);
                        if (num == 0) {
                            setDefaultValue(mTvValue);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(num)));
                        }
                    } catch (Exception e) {
                        // The value is not a plain number, so templateControl.value is parsed as a
                        // list of rows and its size is shown. A null or empty result shows the
                        // placeholder.
                        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowData = null;
                        try {
                            workSheetRelevanceRowData = gson.fromJson(templateControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            }.getType());
                        } catch (Exception e1) {
                            L.e(e1);
                        }
                        if (workSheetRelevanceRowData == null || workSheetRelevanceRowData.isEmpty()) {
                            setDefaultValue(mTvValue);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(
                                    R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(workSheetRelevanceRowData.size())));
                        }
                        e.printStackTrace();
                    }
                }
            } else {
                if (!value.contains("[")) {
                    mTvValue.setText(value);
                    return;
                }
                JsonArray array = parser.parse(value).getAsJsonArray();
                if (!array.isJsonNull() && array.size() > 0) {

                    if (array.size() > 0) {
                        JsonObject obj = array.get(0).getAsJsonObject();
                        String name;
                        // A missing or JSON-null name falls back to the "unnamed" string. The name
                        // is masked with the source control's mask settings when that control
                        // requires a mask.
                        if (obj.get("name") != null && !obj.get("name").isJsonNull()) {
                            name = obj.get("name").getAsString();
                        } else {
                            name = getContext().getResources().getString(R.string.unnamed);
                        }
                        String value1 = templateControl.value;
                        name = templateControl.mSourceControl != null && templateControl.mSourceControl.needMask() ?
                                MaskUtils.getInstance().formatMaskString(name, templateControl.mSourceControl) : name;
                        // format the first row's title like its source control, then restore the value
                        templateControl.value = name;
                        templateControl.mOrginType = templateControl.mSourceControlType;
                        name = WorkSheetControlUtils.formatControlTitleValue(templateControl, getContext());
                        templateControl.value = value1;
                        mTvValue.setText(name);
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } else {
                    setDefaultValue(mTvValue);
                }
            }
        } catch (Exception e) {
            // Reached when the value is not a JSON array of objects, or when it is null.
            // Comma-separated text with one piece is shown as-is, and several pieces show a count.
            // For example, "a,b,c" shows 3. A value made only of commas splits into an empty array
            // and shows the placeholder.
            try {
                if (TextUtils.isEmpty(value)) {
                    setDefaultValue(mTvValue);
                } else {
                    String[] split = value.split(",");
                    if (split.length > 0) {
                        if (split.length == 1) {
                            mTvValue.setText(split[0]);
                        } else {
                            mTvValue.setText(getContext().getResources().getString(R.string.new_relevance_row_num, WorkSheetControlUtils.getMaxShowRelevanceCount(split.length)));
                        }
                    } else {
                        setDefaultValue(mTvValue);
                    }
                }
            } catch (Exception ex) {
                setDefaultValue(mTvValue);
            }
        }
    }

    /**
     * Names are joined with "、" and the trailing separator is cut. For example "A、B、" becomes
     * "A、B". A null or empty list shows the empty state.
     */
    private void setDepartment(String value, Gson gson, JsonParser parser, WorksheetTemplateControl templateControl) {
        try {
            ArrayList<SelectDepartment> selectedItems = new Gson().fromJson(value,
                    new TypeToken<List<SelectDepartment>>() {
                    }.getType());
            if (selectedItems != null && selectedItems.size() > 0) {
                // Applied to the parsed list before any names are read, so the names built below
                // come from the entries as this call leaves them.
                WorkSheetControlUtils.handleDepartmentDelateValuesShow(selectedItems);
                StringBuilder builder = new StringBuilder();
                // Chooses between each department's full path and its short name.
                boolean mShowAllPath = templateControl.isDepartmentShowAllPath();
                for (SelectDepartment department : selectedItems) {
                    String showName = department.getDepartmentShowName(mShowAllPath);
                    builder.append(showName).append("、");
                }
                String itemValue = builder.toString();
                if (!TextUtils.isEmpty(itemValue)) {
                    itemValue = itemValue.substring(0, itemValue.length() - 1);
                }
                mTvValue.setText(itemValue);
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * type is the control's enumDefault. The value is parsed as a float, and an unparsable value
     * leaves 0.
     */
    private void setLevelValue(String value, int type, WorksheetTemplateControl templateControl) {
        float maxNumberProgress = 0;
        try {
            maxNumberProgress = Float.valueOf(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // With enumDefault 1, a positive value shows the control's card text and zero or less
        // shows the placeholder. Otherwise the grade string shows the value cut to an int; for
        // example, "3.7" shows 3.
        if (type == 1) {
            if (maxNumberProgress > 0) {
                value = WorkSheetControlUtils.getControlProgressNameCardShow(templateControl);
                mTvValue.setText(value);
                mTvValue.setVisibility(VISIBLE);
            } else {
                mTvValue.setVisibility(VISIBLE);
                setDefaultValue(mTvValue);
            }
        } else {
            mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, (int) maxNumberProgress));
        }
        requestLayout();

    }

    /**
     * Here "type" is enumDefault. With 0 only the first member is shown with avatar and name.
     * Otherwise one member shows avatar and name, and more use the member list layout with "N"
     * plus the unit text.
     */
    private void setMember(int type, String value, Gson gson, JsonParser parser) {
        try {
            // A non-array value throws and an empty array falls through, both ending in the
            // placeholder. The text view is hidden only once members exist.
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                ArrayList<RecordListMemberEntity> memberEntities = gson.fromJson(jsonArray, new TypeToken<ArrayList<RecordListMemberEntity>>() {
                }.getType());
                mTvValue.setVisibility(View.GONE);
                if (type == 0) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_worksheet_recory_member_single, mLlRoot, true);
                    ImageView ivAvatar = view.findViewById(R.id.image);
                    ImageLoader.displayCircleImage(getContext(), memberEntities.get(0).mAvatar,
                            R.drawable.default_avatar, ivAvatar);
                    TextView tvMembers = view.findViewById(R.id.tv_members);
                    tvMembers.setText(memberEntities.get(0).mFullname);
                } else {
                    if (memberEntities.size() == 1) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_worksheet_recory_member_single, mLlRoot, true);
                        ImageView ivAvatar = view.findViewById(R.id.image);
                        ImageLoader.displayCircleImage(getContext(), memberEntities.get(0).mAvatar,
                                R.drawable.default_avatar, ivAvatar);
                        TextView tvMembers = view.findViewById(R.id.tv_members);
                        tvMembers.setText(memberEntities.get(0).mFullname);
                    } else {
                        // A new adapter is created on each bind. Its items are inflated with no
                        // parent, and each avatar is loaded as a circle with default_avatar as the
                        // placeholder.
                        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<RecordListMemberEntity>() {
                            @Override
                            protected View generateItemView() {
                                return mInflater.inflate(R.layout.item_group_member_avatar, null);
                            }

                            @Override
                            protected void displayAvatar(View itemView, RecordListMemberEntity item) {
                                ImageLoader.displayCircleImage(RecordListItemView.this.getContext(), item.mAvatar,
                                        R.drawable.default_avatar, (ImageView) itemView);
                            }
                        };

                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_worksheet_recory_member, mLlRoot, true);
                        GroupMemberLayout groupMemberLayout = view.findViewById(R.id.gml_members);
                        groupMemberLayout.setAdapter(mMemberLayoutAdapter);
                        mMemberLayoutAdapter.setData(memberEntities);
                        L.d("人员渲染" + memberEntities.get(0).mFullname + "  size:" + memberEntities.size());
                        TextView tvMembers = view.findViewById(R.id.tv_members);
                        // Shows the member count followed by the "individual" string. For example,
                        // three members show "3" plus that string.
                        tvMembers.setText(memberEntities.size() == 1 ? memberEntities.get(0).mFullname : memberEntities.size() + getContext().getString(R.string.individual));
                    }
                }
                this.requestLayout();
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * The value is a JSON array of two date strings, and type 18 selects the pattern that includes
     * minutes. Fewer than two entries, or any parse error inside, shows the placeholder. One
     * missing end is shown as "-", for example "<start> ~ -".
     */
    private void setDateTimeRange(String value, int type, Gson gson, JsonParser parser, boolean isDateTimeGroup) {
        JsonArray jsonArray = parser.parse(value).getAsJsonArray();
        if (!jsonArray.isJsonNull()) {
            try {
                String[] values = gson.fromJson(jsonArray, new TypeToken<String[]>() {
                }.getType());
                Date value1 = null;
                Date value2 = null;
                if (!TextUtils.isEmpty(values[0])) {
                    value1 = DateUtil.getDateFromAPI(values[0], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                if (!TextUtils.isEmpty(values[1])) {
                    value2 = DateUtil.getDateFromAPI(values[1], type == 18 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
                }
                if (value1 != null && value2 != null) {
                    // When both ends fall on the same day, type 18 shows the date once followed by
                    // both times, for example "<date> 09:00 ~ 18:00". Type 17 shows the date
                    // alone.
                    if (DateUtil.differentDays(value1, value2) == 0) {
                        value = type == 18 ? (setDateTime(values[0], false, isDateTimeGroup) + " " + DateUtil.getStr(value1, "HH:mm") + " ~ " + DateUtil.getStr(value2, "HH:mm")) : setDateTime(values[0], false, isDateTimeGroup);
                    } else {
                        // When the ends fall on different days, each end goes through the relative
                        // formatter, which may give a weekday name or a short date instead of a
                        // full date.
                        value = setDateTimeRange(values[0], type == 18, isDateTimeGroup) + " ~ " + setDateTimeRange(values[1], type == 18, isDateTimeGroup);
                    }
                    mTvValue.setText(value);
                } else if (value1 == null && value2 == null) {
                    setDefaultValue(mTvValue);
                } else {
                    if (value1 != null) {
                        value = setDateTime(values[0], type == 18, isDateTimeGroup) + " ~ -";
                    } else {
                        value = "- ~ " + setDateTime(values[1], type == 18, isDateTimeGroup);
                    }
                    mTvValue.setText(value);
                }
            } catch (Exception e) {
                setDefaultValue(mTvValue);
            }

        } else {
            setDefaultValue(mTvValue);
        }
    }

    /**
     * Parses with getDateFromAPI for the date-time group and getDate otherwise. The result is
     * formatted as "yyyy/MM/dd", with " HH:mm" added when hasHour is true. The same-day branch
     * passes false, because it appends the times itself.
     */
    private String setDateTime(String value, boolean hasHour, boolean isDateTimeGroup) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar itemCalendar = null;
        Date date = isDateTimeGroup ? DateUtil.getDateFromAPI(value, hasHour ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd") : DateUtil.getDate(value, hasHour ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        itemCalendar = Calendar.getInstance();
        itemCalendar.setTime(date);
        String dateStr;
        if (hasHour) {
            dateStr = DateUtil.getStr(date, "yyyy/MM/dd HH:mm");
        } else {
            dateStr = DateUtil.getStr(date, "yyyy/MM/dd");
        }
        return dateStr;
    }

    /**
     * Chooses the date text from the day distance returned by differentDays. A distance of 1 or
     * less uses getYTMStr. Up to 365 shows the weekday name when the date is in the current week,
     * and otherwise the month-day pattern without time. Anything further shows the full year
     * pattern.
     */
    private String setDateTimeRange(String value, boolean hasHour, boolean isDateTimeGroup) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar itemCalendar = null;
        Date date = isDateTimeGroup ? DateUtil.getDateFromAPI(value, hasHour ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd") : DateUtil.getDate(value, hasHour ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        itemCalendar = Calendar.getInstance();
        itemCalendar.setTime(date);
        //和当前时间比
        int differDay = DateUtil.differentDays(date, nowCalendar.getTime());
        String dateStr;
        if (differDay <= 1) {
            dateStr = DateUtil.getYTMStr(date);
        } else if (differDay <= 365) {
            if (TaskBiz.isWeekSame(nowCalendar, itemCalendar)) {
                dateStr = DateUtil2.getWeekStrByInt(getContext(), itemCalendar.get(Calendar.DAY_OF_WEEK));
            } else {
                dateStr = DateUtil.getStr(date, "MM月dd日");
                hasHour = false;
            }
        } else {
            dateStr = DateUtil.getStr(date, "yyyy年MM月dd");
        }
        // The time is appended with no separator. For example, a date three days away in the
        // current week shows the weekday name followed directly by "HH:mm".
        if (hasHour) {
            dateStr += DateUtil.getStr(date, "HH:mm");
        }
        return dateStr;
    }

    /**
     * With several relations, only their count is shown. A single relation shows its bracketed
     * type label followed by either its name or the "deleted" text. For example, relation type 1
     * shows "[" + the task label + "]" and then the name.
     */
    private void setRelation(String value, Gson gson, JsonParser parser) {
        try {
            JsonArray jsonElements = parser.parse(value).getAsJsonArray();
            if (!jsonElements.isJsonNull() && jsonElements.size() > 0) {
                RelevanceControl relevanceControl = gson.fromJson(jsonElements.get(0).getAsJsonObject(), RelevanceControl.class);
                if (jsonElements.size() > 1) {
                    mTvValue.setText(getContext().getString(R.string.x_relation, jsonElements.size()));
                } else {
                    mTvValue.setText(getRelationNameFromType(relevanceControl.type) + (relevanceControl.isDeleted()
                            ? getContext().getString(R.string.deleted)
                            : relevanceControl.name));
                }
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            L.e(e);
            setDefaultValue(mTvValue);
        }
    }

    /**
     * A JSON array shows the first attachment's file name, or the file count when there are
     * several. An empty array shows the placeholder.
     */
    private void setAttachment(String value, Gson gson, JsonParser parser) {
        try {
            JsonArray jsonArray = parser.parse(value).getAsJsonArray();
            if (!jsonArray.isJsonNull() && jsonArray.size() > 0) {
                if (jsonArray.size() == 0) {
                    mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    mTvValue.setText(getContext().getString(R.string.x_file, 0));
                    return;
                }
                JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                PostAttachment postAttachment = gson.fromJson(jsonObject, PostAttachment.class);
                String fileName = postAttachment.getFileName();
                if (jsonArray.size() > 1) {
                    fileName = getContext().getString(R.string.x_file, jsonArray.size());
                }
                mTvValue.setText(fileName);
                mTvValue.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            } else {
                setDefaultValue(mTvValue);
            }
        } catch (Exception e) {
            // A value that is not a usable array is read as an upload object, and the counts of
            // attachments and knowledgeAtts are added together. For example, 2 attachments and 1
            // knowledge file show a count of 3, while 0 shows the placeholder.
            try {
                WorkSheetUploadJson json = gson.fromJson(value, WorkSheetUploadJson.class);
                if (json != null) {
                    int size = 0;
                    if (json.attachments != null) {
                        size = json.attachments.size();
                    }
                    if (json.knowledgeAtts != null) {
                        size += json.knowledgeAtts.size();
                    }
                    if (size > 0) {
                        mTvValue.setText(getContext().getString(R.string.x_file, size));
                    } else {
                        setDefaultValue(mTvValue);
                    }
                } else {
                    setDefaultValue(mTvValue);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    /**
     * Common empty path. It clears and greys the text, hides it, and appends one empty-value
     * layout to mLlRoot on every call. setValue restores the colour and visibility on the next
     * bind.
     */
    private void setDefaultValue(TextView textView) {
        textView.setText("");
        textView.setTextColor(getContext().getResources().getColor(R.color.gray_link_bg));
        textView.setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_row_filed_empty_value, mLlRoot, true);
        requestLayout();
    }

    public boolean isEmptyValue() {
        return mTvValue != null && mTvValue.getVisibility() == View.VISIBLE && mTvValue.getText().toString().equals(" -");
    }

    /**
     * Maps relation types 1 to 6 to their labels and wraps the result in brackets. For example, 4
     * gives "[" + the file label + "]". Any other code gives "[]".
     */
    private String getRelationNameFromType(int relationType) {
        String value = "";
        switch (relationType) {
            case 1:
                value = getContext().getString(R.string.task);
                break;
            case 2:
                value = getContext().getString(R.string.project);
                break;
            case 3:
                value = getContext().getString(R.string.schedule);
                break;
            case 4:
                value = getContext().getString(R.string.file);
                break;
            case 5:
                value = getContext().getString(R.string.approval_list);
                break;
            case 6:
                value = getContext().getString(R.string.work_sheet);
                break;
            default:
                break;
        }
        return "[" + value + "]";
    }

    public void setIsStageView(boolean isStageView) {
        mIsStageView = isStageView;
    }
}
