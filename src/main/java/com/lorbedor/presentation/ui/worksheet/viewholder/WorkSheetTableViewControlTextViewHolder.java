/*
 * Turns one worksheet control's stored value into display text for a table cell and wires taps on
 * that cell. The constructor inflates the text layout into the base content area, binds the views,
 * caches the country code list and records the default text colours. bind picks a display type,
 * using the source type for type-30 controls. It formats the raw value by type: it parses JSON for
 * locations, regions, relations, departments and roles, and applies masks, units and number
 * formatting. It then optionally applies control styling, attaches clicks through initClick,
 * recolours link-like types and finally calls refreshShow.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.util.MaskUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetTableViewControlTextViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.tv_value)
    TextView mTvValue;

    private final Context mContext;
    /**
     * Loaded once per holder and used only to split numbers that start with "+" into country code
     * and national number.
     */
    private final ArrayList<CountryCode> allCountryCodes;
    /**
     * Captured in the constructor before any bind changes the colour, so each bind can restore it
     * on a recycled holder.
     */
    private final ColorStateList mDefaultTextColors;

    /**
     * Outer position from the most recent bind; the clickable-type handler reads this field when
     * the tap happens, not when it was subscribed.
     */
    private int mOutPos;

    private WorkSheetTableViewAdapter.OnInnerControlClickListener mOnInnerControlClickListener;

    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mSunRowClickListener;

    /**
     * May be null; styling is applied only when it is non-null and isShowControlStyle is true.
     */
    private final WorkSheetView mWorkSheetView;

    public WorkSheetTableViewControlTextViewHolder(View itemView, WorkSheetTableViewAdapter.OnInnerControlClickListener listener, WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener sunRowClickListener, WorkSheetView workSheetView) {
        super(itemView, itemView.getContext());
        // Inflates into the base class's mRlContent with attachToRoot true, and must run before
        // ButterKnife.bind so that tv_value and root_view exist inside itemView when they are
        // looked up.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_view_text_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        this.mOnInnerControlClickListener = listener;
        this.mSunRowClickListener = sunRowClickListener;
        allCountryCodes = PhoneNumUtils.getCountryCodes(mContext);
        mWorkSheetView = workSheetView;
        // Must follow ButterKnife.bind, because mTvValue is still null before it.
        mDefaultTextColors = mTvValue.getTextColors();
    }

    /**
     * outPos is stored for the click handler; sunRowOutPosition and sunRowData are only forwarded
     * to the sun-row listener.
     */
    public void bind(WorksheetTemplateControl data, int outPos, int sunRowOutPosition, SunRowData sunRowData) {
        mOutPos = outPos;
        // Holders are recycled, so a previous bind of a link-coloured type would otherwise leave
        // this cell blue.
        mTvValue.setTextColor(mDefaultTextColors);
        WorksheetTemplateControl mData = data;
        // A type-30 control is displayed as its source control, for example mType 30 with
        // mSourceControlType 3 is rendered as a phone number.
        int type = mData.mType == 30 ? mData.mSourceControlType : mData.mType;
        // A null or empty value skips all formatting and clears the text in the else branch below.
        if (!TextUtils.isEmpty(mData.value)) {
            switch (type) {
                case 3: {//手机号
                    // For numbers starting with "+", the country and the national number are split
                    // apart. Only the national part is masked, and the text is rebuilt as "+" plus
                    // the country code plus the number, with no separator.
                    if (mData.value.startsWith("+")) {
                        CountryCode code = PhoneNumUtils.getCountryByPhone(allCountryCodes, mData.value);
                        String mNumValue = PhoneNumUtils.getPhoneFromCountryCodePhone(allCountryCodes, mData.value);
                        if (mData.needMask()) {
                            mNumValue = MaskUtils.getInstance().formatMaskString(mNumValue, mData);
                        }
                        mTvValue.setText("+" + code.code + mNumValue);
                    } else if (mData.needMask()) {
                        mTvValue.setText(MaskUtils.getInstance().formatMaskString(mData.value, mData));
                    } else {
                        mTvValue.setText(mData.value);
                    }
                    break;
                }
                case 40: {//定位
                    // The value is JSON for a WorkSheetLocation; title and address are joined by
                    // one space.
                    WorkSheetLocation location = new Gson().fromJson(mData.value, WorkSheetLocation.class);
                    mTvValue.setText(location.title + " " + location.address);
                    break;
                }
                case 41: {
                    if (!TextUtils.isEmpty(mData.value)) {
                        // Image markup is replaced by image names before HTML parsing, and
                        // toString drops all styling, so only plain text is shown.
                        mTvValue.setText(Html.fromHtml(ImageUtil.replaceImageTextWithImageName(mData.value)).toString());
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                }
                case 46: {
                    if (!TextUtils.isEmpty(mData.value)) {
                        try {
                            Integer num = 1;
                            // The unit holds a numeric storage type. Type 1 keeps the first 5
                            // characters and type 6 the first 8, so "abcdefgh" under type 1 shows
                            // "abcde". A unit that does not parse lands in the catch, which shows
                            // the raw value.
                            int storageType = Integer.valueOf(Integer.parseInt(mData.getUnit()));
                            switch (storageType) {
                                case 1: {
                                    if (mData.value.length() > 5) {
                                        mTvValue.setText(mData.value.substring(0, 5));
                                    } else {
                                        mTvValue.setText(mData.value);
                                    }
                                    break;
                                }
                                case 6: {
                                    if (mData.value.length() > 8) {
                                        mTvValue.setText(mData.value.substring(0, 8));
                                    } else {
                                        mTvValue.setText(mData.value);
                                    }
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mTvValue.setText(mData.value);
                        }
                    }
                    break;
                }
                case 16: {//日期时间
                    // Date-time (16) and date (15) use the same formatter, which reads its format
                    // settings from the control itself.
                    mTvValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(mData));
                    break;
                }
                case 15: {//日期
                    mTvValue.setText(WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(mData));
                    break;
                }
                // Types 19, 23 and 24 share this branch. The value is ProvinceCity JSON and only
                // its name is shown; malformed JSON is caught and shows empty text.
                case 19:
                case 23://地区
                case 24: {//地区
                    try {
                        if (!TextUtils.isEmpty(mData.value)) {
                            Gson gson = new Gson();
                            ProvinceCity data1 = gson.fromJson(mData.value, ProvinceCity.class);
                            if (data1 != null) {
                                mTvValue.setText(data1.name);
                            } else {
                                mTvValue.setText("");
                            }
                        } else {
                            mTvValue.setText("");
                        }
                    } catch (Exception e) {
                        mTvValue.setText("");
                        e.printStackTrace();
                    }
                    break;
                }
                case 35: {//关联记录
                    // A parse failure is logged and leaves the list null, which leads to empty
                    // text. Otherwise only the last entry's name is shown, so three relations
                    // display the third one's name.
                    List<WorkSheetRelevanceRowData> relevances = null;
                    try {
                        Gson gson = new Gson();
                        relevances = gson.fromJson(mData.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    if (relevances != null && relevances.size() > 0) {
                        mTvValue.setText(relevances.get(relevances.size() - 1).name);
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                }
                case 27: {
                    // Department names are joined with "、", and deleted departments show the
                    // department_deleted string instead. For example A, a deleted one and C give
                    // "A、" plus the deleted label plus "、C".
                    Gson gson = new Gson();
                    List<SelectDepartment> data1 = gson.fromJson(mData.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    if (data1 != null && data1.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < data1.size(); i++) {
                            SelectDepartment selectDepartment = data1.get(i);
                            builder.append(!selectDepartment.isDeleted() ? selectDepartment.departmentName : ResUtil.getStringRes(R.string.department_deleted));
                            if (i < data1.size() - 1) {
                                builder.append("、");
                            }
                        }
                        mTvValue.setText(builder.toString());
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                }
                case 48: {//成员角色
                    // Role organise names are joined with "、" in list order, the same way as
                    // departments.
                    Gson gson = new Gson();
                    List<ProjectRole> data1 = gson.fromJson(mData.value, new TypeToken<List<ProjectRole>>() {
                    }.getType());
                    if (data1 != null && data1.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < data1.size(); i++) {
                            ProjectRole projectRole = data1.get(i);
                            builder.append(projectRole.mOrganizeName);
                            if (i < data1.size() - 1) {
                                builder.append("、");
                            }
                        }
                        mTvValue.setText(builder.toString());
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                }
                case 21: {//原来的关联记录控件
                    Gson gson = new Gson();
                    List<RelevanceControl> data1 = null;
                    try {
                        data1 = gson.fromJson(mData.value, new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                    } catch (Exception e) {
                        L.e(e);
                    }
                    // Two or more relations show only a count through relevance_num. Exactly one
                    // shows its kind label and name through one_relevance_detail.
                    if (data1 != null && data1.size() > 0) {
                        if (data1.size() > 1) {
                            mTvValue.setText(ResUtil.getStringRes(R.string.relevance_num, data1.size()));
                        } else if (data1.size() > 0) {
                            RelevanceControl control = data1.get(0);
                            String relevanceName = "";

                            // Kind labels: 1 task, 2 project, 3 and 7 schedule, 4 knowledge, and
                            // any other value approval list.
                            switch (control.type) {
                                case 1:
                                    relevanceName = ResUtil.getStringRes(R.string.task);
                                    break;
                                case 2:
                                    relevanceName = ResUtil.getStringRes(R.string.project);
                                    break;
                                case 3:
                                case 7:
                                    relevanceName = ResUtil.getStringRes(R.string.schedule);
                                    break;
                                case 4:
                                    relevanceName = ResUtil.getStringRes(R.string.knowledge);
                                    break;
                                default:
                                    relevanceName = ResUtil.getStringRes(R.string.approval_list);
                                    break;
                            }
                            mTvValue.setText(ResUtil.getStringRes(R.string.one_relevance_detail, relevanceName, control.name));
                        }
                    } else {
                        mTvValue.setText("");
                    }
                    break;
                }
                case 6://数值
                case 8:
                case 31: {
                    try {
                        // Numeric types 6, 8 and 31 are formatted with the control's decimal count
                        // and its thousands, percent and auto-decimal flags.
                        String text = WorkSheetReportUtils.toWestNumFormatWithDotHasK(mData.value, mData.mDot, mData.isThousandShow(),mData.isPercentShow(),mData.isAutoDot());
                        if(mData.isPercentShow()){
                            if(mData.needMask()){
                                // The "%" is stripped before masking and appended again, so
                                // masking never consumes the sign; for example "12.5%" masks
                                // "12.5" and then adds "%".
                                text=text.replace("%","");
                                text= MaskUtils.getInstance().formatMaskString(text, mData);
                                mTvValue.setText(text+ "%");
                            }else {
                                mTvValue.setText(text);
                            }
                        }else {
                            if(mData.needMask()){
                                text= MaskUtils.getInstance().formatMaskString(text, mData);
                            }
                            // The unit is joined with one space, before the number when the prefix
                            // flag is set and after it otherwise, so "1,200" with unit "kg" gives
                            // "kg 1,200" or "1,200 kg".
                            if(mData.isHavePrefix()){
                                text=mData.getUnit()+ " " +text;
                            }else {
                                text=text+ " " +mData.getUnit();
                            }
                            mTvValue.setText(text);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default: {
                    // A non-empty mUnit means the value gets a unit; only type 38 with
                    // mEnumDefault 1 goes through the date-value formatter.
                    if (!TextUtils.isEmpty(mData.mUnit)) {
                        if (mData.getType() == 38 && mData.mEnumDefault == 1) {
                            Integer numberPrecision = Integer.parseInt(mData.mUnit);
                            String formatValue = WorkSheetControlUtils.formateDateValueShow(mData);
                            // With auto carry the formatted value stands alone. With neither
                            // prefix nor suffix flag, the label that getStringByUnitEmun maps from
                            // mUnit is appended. Otherwise getUnit goes in front when the prefix
                            // flag is set and behind it if not.
                            if (mData.isAutoCarry()) {
                                mTvValue.setText(formatValue);
                            } else if (!mData.isHaveSuffix() && !mData.isHavePrefix()) { // 无关前后缀
                                mTvValue.setText(formatValue + WorkSheetControlUtils.getStringByUnitEmun(mData.mUnit));
                            } else { // 前后缀
                                if (mData.isHavePrefix()) { // 前缀
                                    mTvValue.setText(mData.getUnit() + formatValue);
                                } else if (mData.isHaveSuffix() || (!mData.isHaveSuffix() && !TextUtils.isEmpty(mData.mUnit))) { // 后缀
                                    mTvValue.setText(formatValue + mData.getUnit());
                                }
                            }
                        } else {
                            // Every other unit type concatenates the value and the unit with no
                            // separator, for example "5" and "pcs" give "5pcs".
                            mTvValue.setText(mData.value + mData.mUnit);
                        }
                    } else { // 其他类型 比如邮箱
                        // Without a unit, for example email, the possibly masked text becomes a
                        // spannable with click events. LinkMovementClickMethod is set so those
                        // spans respond to taps.
                        String newText = mData.needMask() ? MaskUtils.getInstance().formatMaskString(mData.value , mData) : mData.value;
                        mTvValue.setMovementMethod(LinkMovementClickMethod.getInstance());
                        Spannable span = new MDStringFormatter(newText)
                                .addEvent(true, mTvValue.getContext())
                                .format();

                        mTvValue.setText(span);
                    }

                    break;
                }
            }
        } else {
            mTvValue.setText("");
        }

        // Styling reads the text already set in the cell, so it must run after the type switch.
        if (mWorkSheetView != null && mWorkSheetView.isShowControlStyle()) {
            WorkSheetControlUtils.setControlTitleValueStytle(mData, mTvValue.getText().toString(), mTvValue,true,false,false,true);
        }

        // Click handling is set after the text, and it depends on whether the control's value is
        // empty.
        initClick(data, sunRowOutPosition, mOutPos,sunRowData);

        // Phone, types 4 and 5, and location render in the link colour. Other types keep the
        // default colour restored at the start of bind.
        if (type == 3 || type == 4 || type == 5 || type == 40) {
            // Applied after the style step, so the link colour is the last text colour set for
            // these types.
            mTvValue.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }

        // Runs last, after text, clicks and colour are in place.
        refreshShow(data, mOutPos);
    }


    /**
     * Each bind adds a new click subscription on mTvValue. Empty values get no new handler, and a
     * handler from a previous bind is removed.
     */
    private void initClick(final WorksheetTemplateControl control, final int sunRowOutPosition, final int outPos,final SunRowData sunRowData) { // 增加控件的点击事件
        if (TextUtils.isEmpty(control.value)) {
            mTvValue.setOnClickListener(null);
            return;
        }
        // Clickable control types notify both listeners. Other types only ask the sun-row listener
        // to open the row detail.
        if (control.canTableTextClick()) { // 设置可以点击的控件类型
            RxViewUtil.clicks(mTvValue).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnInnerControlClickListener != null) {
                        // mOutPos is read when the tap happens, while outPos was captured at bind,
                        // so the two differ only if the holder has been bound again since.
                        mOnInnerControlClickListener.onControlClick(mOutPos, getLayoutPosition(), control);
                    }
                    if(mSunRowClickListener!=null){
                        // The sun-row listener gets the positions and row data captured when this
                        // handler was created.
                        mSunRowClickListener.onSunRowControlClick(sunRowOutPosition,outPos,sunRowData,control);
                    }
                }
            });
        } else {
            RxViewUtil.clicks(mTvValue).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if(mSunRowClickListener!=null){
                        // Non-clickable types do nothing unless a sun-row listener exists, and
                        // then they open the row detail.
                        mSunRowClickListener.onItemClickIntoDetail(sunRowOutPosition,outPos,sunRowData);
                    }
                }
            });
        }
    }
}
