/*
 * Shows one related record as a row in a record detail list, and fills that record's display
 * fields from a worksheet template before the row is shown. The constructor inflates the row
 * layout, binds its views and sets up a horizontal list for the record's shown controls. bind
 * writes the title, delete icon, control list and cover image into the views and routes click,
 * long click and delete taps to the listener together with the outer position. handleRowData
 * touches no views: it picks a title control and up to three further controls (sub, third, four),
 * reads their values from a JSON attribute object and stores them on the entity, and the three
 * set*SpecialValue methods turn units and option keys into display text. bind builds the title
 * from the title control that handleRowData stores on the entity.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Each field below is filled by its ViewBinder during the constructor's ButterKnife.bind call.
 */
public class WorkSheetRelevanceMultipleRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title) DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title) TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value) RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control) LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title) TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value) RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control) LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title) TextView mTvFourTitle;
    @BindView(R.id.tv_four_value) RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control) LinearLayout mLlFourControl;
    @BindView(R.id.ll_value) LinearLayout mLlValue;

    @BindView(R.id.iv_cover) ImageView mIvCover;
    @BindView(R.id.cl_root) LinearLayout mClRoot;
    @BindView(R.id.iv_selected) ImageView mIvSelected;
    @BindView(R.id.iv_delete) ImageView mIvDelete;

    @BindView(R.id.ll_image) LinearLayout mLlImage;

    @BindView(R.id.recycler_view) RecyclerView mRlShowControls;

    private final Context mContext;
    /**
     * Position of the enclosing item in the outer list. It is set by the constructor and again by
     * every bind, and each listener callback passes it back along with the row's own layout
     * position.
     */
    private int mOutPosition;
    /**
     * May be null, and every callback checks it before use.
     */
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;

    public WorkSheetRelevanceMultipleRowViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener,
                                                   int outPosition) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_detail_relevance_row, parent, false));
        // Must run before the next lines, because mRlShowControls is only set once the views are
        // bound.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mOutPosition = outPosition;
        // Shown controls are laid out in a single horizontal strip inside the row.
        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Fills the views for one record. canClick only gates the row click, canDel feeds the
     * delete-icon rule, and coverKey decides whether any cover image is shown.
     */
    public void bind(WorksheetRecordListEntity worksheetRecordListEntity, boolean isCombination, ArrayList<WorksheetTemplateControl> viewPagerControls,
                     int outPosition, final String controlId, final String coverKey, final WorkSheetView workSheetView, String worksheetId,int typeAuth,boolean canClick, boolean canDel, WorksheetTemplateControl control) {
        // Refreshed on every bind, so a reused holder reports its current outer position in
        // callbacks.
        mOutPosition = outPosition;
        final String title = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mContext);
        // An empty formatted title falls back to the unnamed string resource.
        mTvTitle.setText(TextUtils.isEmpty(title) ? ResUtil.getStringRes(R.string.unnamed) : title);
        // typeAuth 34 selects the red delete icon, and every other value selects the default
        // record delete icon.
        mIvDelete.setImageResource(typeAuth == 34? R.drawable.ic_delete_red:R.drawable.ic_record_delete);


        mLlValue.setVisibility(View.GONE);
        // Deferred until the list has been laid out, so that getMeasuredWidth gives the adapter
        // the real width of the strip rather than zero.
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {
                WorkSheetRowItemShowControlsAdapter adapter = new WorkSheetRowItemShowControlsAdapter(worksheetRecordListEntity.mShowControls, mRlShowControls.getMeasuredWidth());
                mRlShowControls.setAdapter(adapter);
                // Touches on the inner list are forwarded to the row's own touch handling, so
                // tapping the control strip still acts on the row.
                mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return itemView.onTouchEvent(event);
                    }
                });
            }
        });
        // Delete shows only in combination mode, when the record is local or deletion is allowed,
        // and when the control is not a relation search. Example: isCombination true, isLocalData
        // false, canDel true, not a relation search gives VISIBLE. control is dereferenced here,
        // so it has to be non-null.
        final boolean canDelete = isCombination && (worksheetRecordListEntity.isLocalData || canDel) && !control.isRelationSearch();
        mIvDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // canClick is captured at bind time, while getLayoutPosition is read at click time
                // so that the position is still current after the list changes.
                if (canClick && mOnRelevanceRowActionListener != null) {
                    mOnRelevanceRowActionListener.onItemClickListener(mOutPosition, worksheetRecordListEntity.mRowId,
                            worksheetRecordListEntity.mWsid, getLayoutPosition());
                }
            }
        });


        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Long click also hands over the formatted title and the whole entity, unlike the
                // plain click.
                if (mOnRelevanceRowActionListener != null){
                    mOnRelevanceRowActionListener.onItemLongClickListener(mOutPosition, worksheetRecordListEntity.mRowId, worksheetRecordListEntity.mWsid,
                            getLayoutPosition(), title, worksheetRecordListEntity);
                }
            }
        });

        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRelevanceRowActionListener != null){
                    // controlId is the id captured at bind time, not one read from the record.
                    mOnRelevanceRowActionListener.onDeleteRowListener(mOutPosition, getLayoutPosition(), controlId);
                }
            }
        });

        // With no cover key, the image area is removed from the layout entirely.
        if(TextUtils.isEmpty(coverKey)) {
            mLlImage.setVisibility(View.GONE);
        } else {
            // A coverType in the control's advance settings overrides the coverType on the shared
            // workSheetView object. A value that fails to parse is only logged, and the previous
            // coverType stays.
            if(control != null && control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.coverType))
            {
                try {
                    workSheetView.coverType = Integer.parseInt(control.mWorkSheetRowAdvanceSetting.coverType);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }

            // A missing cover control hides the area (GONE), while a cover control with an empty
            // value keeps its space (INVISIBLE) so rows stay aligned.
            if (worksheetRecordListEntity.coverControl != null) {
                if (!TextUtils.isEmpty(worksheetRecordListEntity.coverControl.value)) {
                    //附件控件显示
                    Gson gson = new Gson();
                    // The cover value is turned into image data with a fresh Gson and an empty
                    // list, and loadImageClick then fills mIvCover and mLlImage.
                    WorkSheetControlUtils.loadImageClick(worksheetRecordListEntity, WorkSheetControlUtils.handleConverControl(worksheetRecordListEntity,worksheetRecordListEntity.coverControl.value, gson, new ArrayList<>()), workSheetView,
                            worksheetId, mContext, mLlImage, mIvCover, itemView);
                } else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores on the entity the title and up to three further controls, taken from the caller's
     * controls list when it is non-empty and from all template controls otherwise. It returns
     * early in the template path once the needed slots are filled.
     */
    public void handleRowData(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateEntity worksheetTemplateEntity,
                              JsonObject attribute, ArrayList<WorksheetTemplateControl> controls) {

        String title = TextUtils.isEmpty(worksheetRecordListEntity.mTitle) ? ResUtil.getStringRes(R.string.unnamed) : worksheetRecordListEntity.mTitle;
        int size = 0;
        // Example: a null controls list and 6 template controls give size 6 and mLines 4, while a
        // controls list of 2 gives size 2 and mLines 2.
        if (controls != null && controls.size() != 0) {
            size = controls.size();
        } else {
            size = worksheetTemplateEntity.mControls.size();
        }
        worksheetRecordListEntity.mLines = size>4?4:size;
        //这种是关联表信息展示的时候可以自己配那样，就不需要判断了
        if (controls == null || controls.size() == 0) {
            // Stays -1 when no control has mAttribute 1, and then i != index holds for every
            // control below.
            int index = -1;
            // Only the first control with mAttribute 1 becomes the title. It is cloned so that
            // setting value and mOrginType leaves the template's control unchanged.
            for (int i = 0; i < size; i++) {
                WorksheetTemplateControl control = worksheetTemplateEntity.mControls.get(i);
                if (control.mAttribute == 1) {
                    index = i;
                    String titleValue = getJsonString(control.mControlId, attribute);
                    WorksheetTemplateControl tempControl = control.clone();
                    tempControl.value = titleValue;
                    tempControl.mOrginType = control.mType;
                    worksheetRecordListEntity.setTitleControl(tempControl);
                    // An empty JSON value keeps the record's own title or the unnamed fallback.
                    worksheetRecordListEntity.setTitle(TextUtils.isEmpty(titleValue) ? title : titleValue);
                    break;
                }
            }
            // mLines 2 means exactly two template controls: the first showable one that is not the
            // title fills sub and the method returns. Each control that cannot show drops mLines
            // to 1. Example: [title, hidden] ends with mLines 1 and no sub fields set.
            if (worksheetRecordListEntity.mLines == 2) {

                for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                    WorksheetTemplateControl control = worksheetTemplateEntity.mControls.get(i);
                    if (i != index) {
                        if (control.canNotShow()) {
                            worksheetRecordListEntity.mLines = 1;
                            continue;
                        }
                        worksheetRecordListEntity.setSubTitle(control.mControlName);
                        worksheetRecordListEntity.setSubControlId(control.mControlId);
                        worksheetRecordListEntity.setSubValue(getJsonString(control.mControlId, attribute));
                        worksheetRecordListEntity.setSubType(control.mType);
                        worksheetRecordListEntity.setSubControl(control);
                        worksheetRecordListEntity.setSubEnumDefault(control.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity,control);
                        return;
                    }
                }
            } else if (worksheetRecordListEntity.mLines == 3) {
                // The first showable non-title control fills sub and the second fills third.
                // Example: [title, hidden, B] sets mLines to 2, B fills sub and third stays unset.
                boolean flag = false;
                boolean flag2 = false;
                for (int i = 0; i < size; i++) {
                    WorksheetTemplateControl control = worksheetTemplateEntity.mControls.get(i);
                    if (i != index) {
                        if (control.canNotShow()) {
                            if(size == 3) {
                                worksheetRecordListEntity.mLines = 2;
                            }
                            continue;
                        }
                        if (!flag) {
                            flag = true;
                            worksheetRecordListEntity.setSubTitle(control.mControlName);
                            worksheetRecordListEntity.setSubControlId(control.mControlId);
                            worksheetRecordListEntity.setSubValue(getJsonString(control.mControlId, attribute));
                            worksheetRecordListEntity.setSubType(control.mType);
                            worksheetRecordListEntity.setSubControl(control);
                            worksheetRecordListEntity.setSubEnumDefault(control.mEnumDefault);
                            setSecondSpecialValue(worksheetRecordListEntity,control);
                            continue;
                        } else if (flag && !flag2) {
                            flag2 = true;
                            worksheetRecordListEntity.setThirdTitle(control.mControlName);
                            worksheetRecordListEntity.setThirdControlId(control.mControlId);
                            worksheetRecordListEntity.setThirdValue(getJsonString(control.mControlId, attribute));
                            worksheetRecordListEntity.setThirdType(control.mType);
                            worksheetRecordListEntity.setThirdControl(control);
                            worksheetRecordListEntity.setThridEnumDefault(control.mEnumDefault);
                            setThirdSpecialValue(worksheetRecordListEntity, control);
                        }
                        if (flag && flag2) {
                            return;
                        }
                    }
                }
            } else if (worksheetRecordListEntity.mLines == 4) {
                // With four or more controls, the first three showable non-title controls fill
                // sub, third and four in order, and the method returns once all three are set.
                boolean flag = false;
                boolean flag2 = false;
                boolean flag3 = false;
                for (int i = 0; i < size; i++) {
                    WorksheetTemplateControl control = worksheetTemplateEntity.mControls.get(i);
                    if (i != index) {
                        if (control.canNotShow()) {
                            // Only with exactly four controls does a hidden one lower mLines to 3.
                            // With more than four, a later control can still take the free slot.
                            if(size == 4) {
                                worksheetRecordListEntity.mLines = 3;
                            }
                            continue;
                        }
                        if (!flag) {
                            flag = true;
                            worksheetRecordListEntity.setSubTitle(control.mControlName);
                            worksheetRecordListEntity.setSubControlId(control.mControlId);
                            worksheetRecordListEntity.setSubValue(getJsonString(control.mControlId, attribute));
                            worksheetRecordListEntity.setSubType(control.mType);
                            worksheetRecordListEntity.setSubControl(control);
                            worksheetRecordListEntity.setSubEnumDefault(control.mEnumDefault);
                            setSecondSpecialValue(worksheetRecordListEntity,control);
                            continue;
                        } else if (flag && !flag2) {
                            flag2 = true;
                            worksheetRecordListEntity.setThirdTitle(control.mControlName);
                            worksheetRecordListEntity.setThirdControlId(control.mControlId);
                            worksheetRecordListEntity.setThirdValue(getJsonString(control.mControlId, attribute));
                            worksheetRecordListEntity.setThirdType(control.mType);
                            worksheetRecordListEntity.setThirdControl(control);
                            worksheetRecordListEntity.setThridEnumDefault(control.mEnumDefault);
                            setThirdSpecialValue(worksheetRecordListEntity, control);

                            continue;
                        } else if (flag && flag2 && !flag3) {
                            flag3 = true;
                            worksheetRecordListEntity.setFourTitle(control.mControlName);
                            worksheetRecordListEntity.setFourtControlId(control.mControlId);
                            worksheetRecordListEntity.setFourValue(getJsonString(control.mControlId, attribute));
                            worksheetRecordListEntity.setFourType(control.mType);
                            worksheetRecordListEntity.setFourtControl(control);
                            worksheetRecordListEntity.setFourEnumDefault(control.mEnumDefault);
                            setFourSpecialValue(worksheetRecordListEntity, control);
                        }
                        if (flag && flag2 && flag3) {
                            return;
                        }
                    }
                }
            }

        } else {
            // Custom order: every control is resolved against the template first and skipped when
            // that gives null. A control with mAttribute 1 becomes the title, so the last such
            // control wins. Any other control fills the first slot still empty among sub, third
            // and four, and controls beyond that are dropped.
            for (int i = 0; i < controls.size(); i++) {
                WorksheetTemplateControl control = controls.get(i);
                control = getControlById(worksheetRecordListEntity,worksheetTemplateEntity, control);
                if(control == null) continue;
                if (control.mAttribute == 1) {
                    String titleValue = getJsonString(control.mControlId, attribute);
                    WorksheetTemplateControl tempControl = control.clone();
                    tempControl.value = titleValue;
                    tempControl.mOrginType = control.mType;

                    worksheetRecordListEntity.setTitleControl(tempControl);
                    worksheetRecordListEntity.setTitle(TextUtils.isEmpty(titleValue) ? title : titleValue);
                } else {
                    // Slots count as empty only when the entity's control for that slot is null,
                    // so slots already filled on this entity are kept.
                    if (worksheetRecordListEntity.getSubControl() == null) {
                        worksheetRecordListEntity.setSubTitle(control.mControlName);
                        worksheetRecordListEntity.setSubControlId(control.mControlId);
                        worksheetRecordListEntity.setSubValue(getJsonString(control.mControlId, attribute));
                        worksheetRecordListEntity.setSubType(control.mType);
                        worksheetRecordListEntity.setSubControl(control);
                        worksheetRecordListEntity.setSubEnumDefault(control.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity,control);
                    } else {
                        if (worksheetRecordListEntity.getThirdControl() == null) {
                            worksheetRecordListEntity.setThirdTitle(control.mControlName);
                            worksheetRecordListEntity.setThirdControlId(control.mControlId);
                            worksheetRecordListEntity.setThirdValue(getJsonString(control.mControlId, attribute));
                            worksheetRecordListEntity.setThirdType(control.mType);
                            worksheetRecordListEntity.setThirdControl(control);
                            worksheetRecordListEntity.setThridEnumDefault(control.mEnumDefault);
                            setThirdSpecialValue(worksheetRecordListEntity, control);
                        } else {
                            if (worksheetRecordListEntity.getFourtControl() == null) {
                                worksheetRecordListEntity.setFourTitle(control.mControlName);
                                worksheetRecordListEntity.setFourtControlId(control.mControlId);
                                worksheetRecordListEntity.setFourValue(getJsonString(control.mControlId, attribute));
                                worksheetRecordListEntity.setFourType(control.mType);
                                worksheetRecordListEntity.setFourtControl(control);
                                worksheetRecordListEntity.setFourEnumDefault(control.mEnumDefault);
                                setFourSpecialValue(worksheetRecordListEntity, control);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves a configured control to the one to display. The source ids ctime, utime, caid and
     * ownerid give a clone whose id and type come from the source and whose value is taken from
     * the record itself. Any other id returns the matching template control instance, not a copy,
     * or null when none matches. mSourceContrilId has to be non-null because equals is called on
     * it.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity worksheetRecordListEntity,WorksheetTemplateEntity worksheetTemplateEntity,
                                                    WorksheetTemplateControl control){
        String sourceControlId = control.mSourceContrilId;
        if(sourceControlId.equals("ctime") || sourceControlId.equals("utime") || sourceControlId.equals("caid") || sourceControlId.equals("ownerid"))
        {
            control = control.clone();
            // Setting mControlId to the source id makes the later getJsonString lookup use that id
            // as its key, for example ctime.
            control.mControlId = control.mSourceContrilId;
            control.mType = control.mSourceControlType;
            if(sourceControlId.equals("ctime"))
                control.value = worksheetRecordListEntity.mCreateTime;
            else if(sourceControlId.equals("utime"))
                control.value = worksheetRecordListEntity.mUpdateTime;
            else if(sourceControlId.equals("caid"))
                control.value = worksheetRecordListEntity.getCaid();
            else if(sourceControlId.equals("ownerid"))
                control.value = worksheetRecordListEntity.mOwnerId;
            return control;
        }else {
            for(WorksheetTemplateControl control1:worksheetTemplateEntity.mControls){
                if(control1.mControlId.equals(sourceControlId)){
                    return control1;
                }
            }
            return null;
        }
    }

    /**
     * Turns the raw fourth value into display text by control type. Types 6, 8 and 31 append two
     * spaces and the unit, so "12" with unit "kg" becomes "12  kg". Type 10 keeps the labels of
     * options whose keys appear in the decoded selection, joined with commas. Types 9 and 11
     * replace the key with the label of the matching option. Other types and empty values are left
     * unchanged.
     */
    public void setFourSpecialValue(WorksheetRecordListEntity rowData, WorksheetTemplateControl control) {
        int type = control.mType;
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(rowData.getFourValue())) {
                    rowData.setFourValue(rowData.getFourValue() + "  " + control.mUnit);
                }
                break;
            default:
                if (type != 9 && type != 11) {
                    if (type == 10) {
                        if (control.mOptions != null && !TextUtils.isEmpty(rowData.getFourValue())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // getOptionSelectIndexBinary decodes the stored value into the list of
                            // selected option keys, and labels are appended in the order of
                            // mOptions, not the order of that list.
                            List<String> list = control.getOptionSelectIndexBinary(rowData.getFourValue());
                            for (TaskProjectOption option : control.mOptions) {
                                if (list.contains(option.key)) {
                                    stringBuilder.append(option.value).append(",");
                                }
                            }
                            // Drops the trailing comma, so "A,B," becomes "A,B". When no option
                            // matched, the value becomes "" instead of the raw stored value.
                            rowData.setFourValue(stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
                        }
                    }
                } else {
                    if (control.mOptions != null && !TextUtils.isEmpty(rowData.getFourValue())) {
                        for (TaskProjectOption option : control.mOptions) {
                            // For a single-choice value with no matching key, the raw stored value
                            // is kept.
                            if (TextUtils.equals(option.key, rowData.getFourValue())) {
                                rowData.setFourValue(option.value);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Applies the rules of setFourSpecialValue to the third value.
     */
    public void setThirdSpecialValue(WorksheetRecordListEntity rowData, WorksheetTemplateControl control) {
        int type = control.mType;
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(rowData.getThirdValue())) {
                    rowData.setThirdValue(rowData.getThirdValue() + "  " + control.mUnit);
                }
                break;
            default:
                if (type != 9 && type != 11) {
                    if (type == 10) {
                        if (control.mOptions != null && !TextUtils.isEmpty(rowData.getThirdValue())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            List<String> list = control.getOptionSelectIndexBinary(rowData.getThirdValue());
                            for (TaskProjectOption option : control.mOptions) {
                                if (list.contains(option.key)) {
                                    stringBuilder.append(option.value).append(",");
                                }
                            }
                            // Example: the selection decodes to keys k1 and k3, and options
                            // k1→Red, k2→Blue, k3→Green give "Red,Green".
                            rowData.setThirdValue(stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
                        }
                    }
                } else {
                    if (control.mOptions != null && !TextUtils.isEmpty(rowData.getThirdValue())) {
                        for (TaskProjectOption option : control.mOptions) {
                            if (TextUtils.equals(option.key, rowData.getThirdValue())) {
                                rowData.setThirdValue(option.value);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Applies the rules of setFourSpecialValue to the sub value.
     */
    public void setSecondSpecialValue(WorksheetRecordListEntity rowData, WorksheetTemplateControl control) {
        int type = control.mType;
        switch (type) {
            case 6:
            case 8:
            case 31:
                if (!TextUtils.isEmpty(rowData.getSubValue())) {
                    // An empty sub value stays empty, with no unit appended on its own.
                    rowData.setSubValue(rowData.getSubValue() + "  " + control.mUnit);
                }
                break;
            default:
                if (type != 9 && type != 11) {
                    if (type == 10) {
                        if (control.mOptions != null && !TextUtils.isEmpty(rowData.getSubValue())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            List<String> list = control.getOptionSelectIndexBinary(rowData.getSubValue());
                            for (TaskProjectOption option : control.mOptions) {
                                if (list.contains(option.key)) {
                                    stringBuilder.append(option.value).append(",");
                                }
                            }
                            rowData.setSubValue(stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
                        }
                    }
                } else {
                    if (control.mOptions != null && !TextUtils.isEmpty(rowData.getSubValue())) {
                        for (TaskProjectOption option : control.mOptions) {
                            if (TextUtils.equals(option.key, rowData.getSubValue())) {
                                rowData.setSubValue(option.value);
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Any failure gives "". This covers a null object, a missing key (get returns null), and a
     * JSON null or array that getAsString rejects, so callers never get null.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        try {
            return jsonObject.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }
}
