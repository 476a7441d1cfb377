/*
 * Displays one linked-record row inside a record detail list. bind parses the row's JSON source
 * value, and handleRowData uses the template controls to pick a title control and fill up to three
 * display slots plus the horizontal list of shown fields. bind then sets the title, cover,
 * shown-field list and click callbacks from the resulting entity. getControlById resolves a
 * control id against the template and builds controls for four system field ids. The three
 * set*SpecialValue methods rewrite one slot's raw value into display form according to the control
 * type. Each successful bind rebuilds the row data's mShowControls and stores the built entity
 * back into it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetRelevanceRowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    /**
     * Horizontal list of the row's shown fields, fed from the row data's mShowControls.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRlShowControls;
    /**
     * One parser is shared by every bind of this holder and is used to build the per-key lookup
     * tree.
     */
    private final JsonParser jsonParser;
    private final Context mContext;
    private final WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    /**
     * Outer list position that is reported to the listener. It is overwritten on every bind so the
     * click lambdas read the latest value at click time.
     */
    private int mOutPosition;
    /**
     * Created once with an empty list. Each bind replaces its data rather than creating a new
     * adapter.
     */
    private final WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;

    /**
     * Inflates the row without attaching it to parent and binds the view fields before any of them
     * is used. The adapter is created after the layout manager is set, from the list's width at
     * construction time.
     */
    public WorkSheetRelevanceRowViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnRelevanceRowActionListener onRelevanceRowActionListener, int outPosition) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record_detail_relevance_row, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
        mOutPosition = outPosition;
        jsonParser = new JsonParser();
        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter(new ArrayList<>(), mRlShowControls.getMeasuredWidth());
        mRlShowControls.setAdapter(mShowControlsAdapter);
    }


    /**
     * A failure while parsing or building the entity is caught and the row is shown as unnamed
     * with no cover, fields or click handlers. The delete icon is configured after the try block,
     * so it is set up whether or not the row data could be parsed.
     */
    public void bind(WorkSheetRelevanceRowData workSheetRelevanceRowData, boolean mCanEdit, ArrayList<WorksheetTemplateControl> mControls, int mOutPosition, String sourceEntityName,
                     ArrayList<WorksheetTemplateControl> controlList,
                     WorksheetTemplateControl relevanceControl,
                     WorkSheetView worksheetView,
                     String coverTitle,
                     boolean redDelete, boolean mCanRowClick, boolean canRemoveRescord) {
        // Updates the field rather than a captured local, so the click and delete callbacks read
        // the position from this bind even when the holder is reused.
        this.mOutPosition = mOutPosition;
        try {
            // The same source JSON is parsed twice: this Gson tree serves per-key lookups in
            // getJsonString, and the fastjson entity below carries record fields. A malformed
            // string throws here, so the catch shows the row unnamed, without cover, fields or
            // clicks, and the delete icon below is still configured.
            JsonObject jsonObject = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
            WorksheetRecordListEntity entity = JSON.parseObject(workSheetRelevanceRowData.sourcevalue, WorksheetRecordListEntity.class);
            WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
            templateEntity.mControls = mControls;
            // The row's name is set before handleRowData, because handleRowData uses mTitle as the
            // fallback title when the title control's value is empty.
            entity.mTitle = workSheetRelevanceRowData.name;
            L.d("处理记录详情" + entity.mTitle);
            // handleRowData receives a clone of the relevance control. The catch path depends on
            // relevanceControl being non-null, since a null control throws here.
            handleRowData(entity, templateEntity, jsonObject, controlList, relevanceControl.clone(), workSheetRelevanceRowData);
            // The fixed sub, third and four value block is always hidden here, and shown fields
            // appear only through the horizontal list.
            mLlValue.setVisibility(View.GONE);
            String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
            // An empty formatted title, for example when the record has no value for its title
            // control, falls back to the unnamed string.
            mTvTitle.setText(TextUtils.isEmpty(title) ? ResUtil.getStringRes(R.string.unnamed) : title);
            WorkSheetControlUtils.handleThreeControlEntitySystemTitle(entity);
            // The adapter update is posted to the list's message queue, so the width passed to
            // setDataList is read after this bind call returns rather than during it.
            mRlShowControls.post(() -> {
                mShowControlsAdapter.setDataList(workSheetRelevanceRowData.mShowControls, mRlShowControls.getMeasuredWidth(), "", null);
                // Touches on the horizontal list are forwarded to the row view, so pressing on the
                // shown fields still reaches the row's own click and long-click handling.
                mRlShowControls.setOnTouchListener((view, motionEvent) -> itemView.onTouchEvent(motionEvent));
            });
            // There are three cover outcomes. With no coverCid or no resolved cover control, the
            // image area is GONE. With a cover control but an empty value, it is INVISIBLE and
            // keeps its space. Otherwise the image is loaded.
            if (TextUtils.isEmpty(relevanceControl.coverCid)) {  //如果控件没有设置封面
                mLlImage.setVisibility(View.GONE);
            } else {
                if (entity.coverControl != null) {
                    if (!TextUtils.isEmpty(entity.coverControl.value)) {
                        WorkSheetControlUtils.loadImageClick(entity, WorkSheetControlUtils.handleConverControl(entity, entity.coverControl.value, new Gson(), new ArrayList<>()), worksheetView, coverTitle, mContext, mLlImage, mIvCover, itemView);
                    } else {
                        mLlImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    mLlImage.setVisibility(View.GONE);
                }
            }
            WorksheetRecordListEntity finalEntity = entity;
            WorksheetRecordListEntity finalEntity1 = entity;
            // A row click is only forwarded when mCanRowClick is true. The worksheet id comes from
            // the record's own mWsid, or from the relevance control's mDataSource when mWsid is
            // empty.
            RxViewUtil.clicks(itemView).subscribe(aVoid -> {
                if (mCanRowClick) {
                    if (mOnRelevanceRowActionListener != null) {
                        mOnRelevanceRowActionListener.onItemClickListener(this.mOutPosition, workSheetRelevanceRowData.sid, !TextUtils.isEmpty(finalEntity.mWsid) ? finalEntity.mWsid : relevanceControl.mDataSource, getLayoutPosition());
                    }
                }
            });
            // A long click is forwarded whatever mCanRowClick is, and it also passes the displayed
            // title and the built entity.
            RxViewUtil.longClicks(itemView).subscribe(aVoid -> {

                if (mOnRelevanceRowActionListener != null) {
                    mOnRelevanceRowActionListener.onItemLongClickListener(this.mOutPosition, workSheetRelevanceRowData.sid, !TextUtils.isEmpty(finalEntity1.mWsid) ? finalEntity1.mWsid : relevanceControl.mDataSource, getLayoutPosition(), title, finalEntity1);
                }
            });
            // The built entity is stored on the row data only after the steps above succeed, so
            // the catch path leaves mEntity as it was.
            workSheetRelevanceRowData.mEntity = finalEntity1;
        } catch (Exception e) {
            e.printStackTrace();
            mTvTitle.setText(ResUtil.getStringRes(R.string.unnamed));
            mLlImage.setVisibility(View.GONE);
            // The list is emptied so a recycled holder does not keep showing the previous row's
            // fields.
            mShowControlsAdapter.setDataList(new ArrayList<>(), mRlShowControls.getMeasuredWidth(), "", null);
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
        }
        // The delete icon is shown only when editing is allowed, the control is not a relation
        // search, and at least one of these holds: cancelling the relation is allowed, record
        // removal is allowed, or the row was newly added.
        mIvDelete.setVisibility(mCanEdit && !relevanceControl.isRelationSearch() &&
                (relevanceControl.allowCancelRelevance() || canRemoveRescord || workSheetRelevanceRowData.isNewAdd) ? View.VISIBLE : View.GONE);
        mIvDelete.setImageResource(redDelete ? R.drawable.ic_delete_red : R.drawable.ic_record_delete);
        // The callback reads this.mOutPosition and getLayoutPosition() when the click happens, not
        // when it is bound.
        RxViewUtil.clicks(mIvDelete).subscribe(aVoid -> {
            if (mOnRelevanceRowActionListener != null) {
                mOnRelevanceRowActionListener.onDeleteRowListener(this.mOutPosition, getLayoutPosition(), sourceEntityName);
            }
        });
    }

    /**
     * Fills mEntity from the JSON tree. When the relevance control lists no showControls, only the
     * title is set. Otherwise the title is resolved first and each listed control then becomes a
     * shown field, filling the sub, third and four slots in order.
     */
    public void handleRowData(WorksheetRecordListEntity mEntity, WorksheetTemplateEntity worksheetTemplateEntity, JsonObject jsonObject, ArrayList<WorksheetTemplateControl> controlList, WorksheetTemplateControl tempControl, WorkSheetRelevanceRowData workSheetRelevanceRowData) {
        // Fallback title used when the title control's value is empty.
        String title = TextUtils.isEmpty(mEntity.mTitle) ? ResUtil.getStringRes(R.string.unnamed) : mEntity.mTitle;
        // Cover control is resolved from a clone, so setting its value does not change the
        // template control.
        if (!TextUtils.isEmpty(tempControl.coverCid)) {
            WorksheetTemplateControl coverControl = getControlById(mEntity, worksheetTemplateEntity, tempControl.coverCid);
            if (coverControl != null) {
                mEntity.coverControl = coverControl.clone();
                mEntity.coverControl.value = getJsonString(tempControl.coverCid, jsonObject);
            }
        }
        mEntity.mShowControls = new ArrayList<>();
        // Both lists are rebuilt on each call, so values from an earlier bind of the same row data
        // do not pile up.
        workSheetRelevanceRowData.mShowControls = new ArrayList<>();
        // Without showControls, the first template control whose mAttribute is 1 becomes the title
        // and the method returns with no shown fields or slots.
        if (tempControl.showControls == null || tempControl.showControls.size() <= 0) {
            for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
                WorksheetTemplateControl mControl = worksheetTemplateEntity.mControls.get(i).clone();

                if (mControl.mAttribute != 1) {
                    continue;
                }
                String value = getJsonString(mControl.mControlId, jsonObject);
                WorksheetTemplateControl titleControl = mControl.clone();
                titleControl.value = value;
                titleControl.mOrginType = mControl.mType;
                mEntity.setTitleControl(titleControl);
                mEntity.setTitle(!TextUtils.isEmpty(value) ? value : title);
                break;
            }
            return;
        }

        int lines = tempControl.showControls.size();
        // mLines is capped at 4, but the loop below still runs over every listed control. For
        // example, 6 showControls give mLines 4 and up to 6 shown fields.
        mEntity.mLines = lines <= 4 ? lines : 4;
        //查找标题字段
        WorksheetTemplateControl titleControl = null;
        int titlePosition = -1;
        String titleControlId = "";
        // If several controls have mAttribute 1, the last one's id is kept.
        for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
            if (control.mAttribute == 1) {
                titleControlId = control.mControlId;
            }
        }
        if (TextUtils.isEmpty(titleControlId)) {
            // With no title control, the first template control is marked as title. This changes
            // the list that was passed into bind, and an empty list throws here, which bind
            // catches.
            worksheetTemplateEntity.mControls.get(0).mAttribute = 1;
        }
        // This loop stops at the first control marked as title, recording its index for the skip
        // test below.
        for (int i = 0; i < worksheetTemplateEntity.mControls.size(); i++) {
            WorksheetTemplateControl mControl = worksheetTemplateEntity.mControls.get(i).clone();

            if (mControl.mAttribute != 1) {
                continue;
            }
            titlePosition = i;
            String value = getJsonString(mControl.mControlId, jsonObject);
            titleControl = mControl.clone();
            titleControl.value = value;
            titleControl.mOrginType = mControl.mType;
            try {
                // A title value that is itself a JSON list of linked rows is replaced by the first
                // row's name. For example, a value holding one row with name "A" and a JSON-object
                // sourcevalue gives the title "A". Any other value fails to parse and is kept as
                // it is.
                List<WorkSheetRelevanceRowData> datas = JSON.parseObject(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                }.getType());
                if (datas != null && datas.size() > 0) {
                    JsonParser jsonParser = new JsonParser();
                    if (datas.get(0) != null && !TextUtils.isEmpty(datas.get(0).sourcevalue)) {
                        // The result is discarded, so this parse only acts as a check. A
                        // sourcevalue that is not a JSON object throws, and the raw value is kept.
                        jsonParser.parse(datas.get(0).sourcevalue).getAsJsonObject();
                        value = datas.get(0).name;
                        titleControl.value = value;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEntity.setTitleControl(titleControl);
            mEntity.setTitle(!TextUtils.isEmpty(value) ? value : title);
            break;

        }


        for (int i = 0; i < lines; i++) {
            // getControlById returns the template instance itself for ordinary ids, so the clone
            // below keeps value changes off the template.
            WorksheetTemplateControl mControl = getControlById(mEntity, worksheetTemplateEntity, tempControl.showControls.get(i));
            if (mControl == null) {
                continue;
            }
            mControl = mControl.clone();
            //如果是标题
            if (titlePosition < lines && mControl.mAttribute == 1 || (titleControl != null ? mControl.mControlId.equals(titleControl.mControlId) : false)) {
                continue;
            }
            // Values from the row's detail controls take priority over the JSON tree. A control
            // missing from them keeps its template value.
            if (workSheetRelevanceRowData != null && workSheetRelevanceRowData.mRowDetailControls != null && workSheetRelevanceRowData.mRowDetailControls.size() > 0) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(workSheetRelevanceRowData.mRowDetailControls, mControl.mControlId);
                if (control != null) {
                    mControl.value = control.value;
                }
            } else {
                if (jsonObject.has(mControl.mControlId)) {
                    mControl.value = getJsonString(mControl.mControlId, jsonObject);
                } else {
                    mControl.value = mControl.value;
                }
            }
            // setSpecialValue runs before the copies are added, so both shown-field lists hold the
            // adjusted value.
            WorksheetViewData.setSpecialValue(mEntity, mControl);
            mEntity.mShowControls.add(mControl.clone());
            workSheetRelevanceRowData.mShowControls.add(mControl.clone());
            // The first three kept controls fill the sub, third and four slots in that order, and
            // any later ones go only into the shown-field lists. Each slot value is read again
            // from the JSON tree and then rewritten by its set*SpecialValue method.
            if (mEntity.getSubControl() == null) {
                mEntity.setSubTitle(mControl.mControlName);
                mEntity.setSubControlId(mControl.mControlId);
                mEntity.setSubValue(getJsonString(mControl.mControlId, jsonObject));
                mEntity.setSubType(mControl.mType);
                mEntity.setSubControl(mControl);
                mEntity.setSubEnumDefault(mControl.mEnumDefault);
                setSecondSpecialValue(mEntity, mControl);
            } else if (mEntity.getThirdControl() == null) {
                mEntity.setThirdTitle(mControl.mControlName);
                mEntity.setThirdControlId(mControl.mControlId);
                mEntity.setThirdValue(getJsonString(mControl.mControlId, jsonObject));
                mEntity.setThirdType(mControl.mType);
                mEntity.setThirdControl(mControl);
                mEntity.setThridEnumDefault(mControl.mEnumDefault);
                setThirdSpecialValue(mEntity, mControl);
            } else if (mEntity.getFourtControl() == null) {
                mEntity.setFourTitle(mControl.mControlName);
                mEntity.setFourtControlId(mControl.mControlId);
                mEntity.setFourValue(getJsonString(mControl.mControlId, jsonObject));
                mEntity.setFourType(mControl.mType);
                mEntity.setFourtControl(mControl);
                mEntity.setFourEnumDefault(mControl.mEnumDefault);
                setFourSpecialValue(mEntity, mControl);
            }
        }
    }

    /**
     * There are two ways an id is resolved. The ids ctime, utime, caid and ownerid always yield a
     * control, even when the template lacks them, and its value is taken from the entity. Any
     * other id yields the matching template instance itself, not a copy, or null when nothing
     * matches or the template is empty.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity mEntity, WorksheetTemplateEntity worksheetTemplateEntity, String controlId) {
        if (controlId.equals("ctime") ||
                controlId.equals("utime") ||
                controlId.equals("caid") ||
                controlId.equals("ownerid")) {
            WorksheetTemplateControl mControl = new WorksheetTemplateControl();
            boolean hasWorkSheetControl = false;
            if (worksheetTemplateEntity != null && worksheetTemplateEntity.mControls != null && !CollectionUtil.isEmpty(worksheetTemplateEntity.mControls)) {
                for (WorksheetTemplateControl worksheetTemplateControl : worksheetTemplateEntity.mControls) {
                    // When a system field exists in the template, a copy of that template control is
                    // returned and the copy's id and type are overwritten. If there are duplicate ids,
                    // the last match is used.
                    if (worksheetTemplateControl.mControlId.equals(controlId)) {
                        mControl = worksheetTemplateControl.clone();
                        hasWorkSheetControl = true;
                    }
                }
            }
            if (hasWorkSheetControl) {
                // When the template control names a source control, that source's id and type
                // replace the copy's own. The type may then be overwritten again below.
                mControl.mControlId = TextUtils.isEmpty(mControl.mSourceContrilId) ? mControl.mControlId : mControl.mSourceContrilId;
                mControl.mType = TextUtils.isEmpty(mControl.mSourceContrilId) ? mControl.mType : mControl.mSourceControlType;
            } else {
                // With no template control for this system field, the result is a new control that
                // only has its id set here.
                mControl.mControlId = controlId;
            }
            // The value and type are set by field. ctime and utime take the entity's create or
            // update time with type 16, and caid and ownerid take the creator or owner value with
            // type 26.
            if (controlId.equals("ctime")) {
                mControl.value = mEntity.mCreateTime;
                mControl.mType = 16;
                mControl.isSystemFiled = true;
            } else if (controlId.equals("utime")) {
                mControl.isSystemFiled = true;
                mControl.value = mEntity.mUpdateTime;
                mControl.mType = 16;
            } else if (controlId.equals("caid")) {
                mControl.isSystemFiled = true;
                mControl.value = mEntity.getCaid();
                mControl.mType = 26;
            } else if (controlId.equals("ownerid")) {
                mControl.isSystemFiled = true;
                mControl.value = mEntity.mOwnerId;
                mControl.mType = 26;
            }
            return mControl;
        } else {
            if (worksheetTemplateEntity == null || worksheetTemplateEntity.mControls == null || CollectionUtil.isEmpty(worksheetTemplateEntity.mControls))
                return null;
            // The first control with a matching id wins, and the shared template object is
            // returned.
            for (WorksheetTemplateControl worksheetTemplateControl : worksheetTemplateEntity.mControls) {
                if (worksheetTemplateControl.mControlId.equals(controlId)) {
                    return worksheetTemplateControl;
                }
            }
            return null;
        }
    }


    /**
     * Rewrites the four slot's value in place by effective type. Type 30 uses the source control
     * type instead. An empty slot value is left unchanged in every case.
     */
    public void setFourSpecialValue(WorksheetRecordListEntity mEntity, WorksheetTemplateControl control) {
        int type = control.mType;
        Gson gson = new Gson();
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }
        switch (type) {
            // For types 6, 31 and 8, the unit is appended after two spaces. For example, "12" with
            // unit "kg" becomes "12  kg".
            case 6:
            case 31:
            case 8:
                if (!TextUtils.isEmpty(mEntity.getFourValue())) {
                    mEntity.setFourValue(mEntity.getFourValue() + "  " + control.mUnit);
                }
                break;
            // The first option whose key equals the value replaces it with that option serialized
            // as JSON, and the method returns at once. If no key matches, the raw value stays.
            case 9:
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(mEntity.getFourValue())) {
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, mEntity.getFourValue())) {
                            // This flag is set on the template's own option object, so it stays
                            // set on the shared option after this call.
                            option.needShowColor = control.mEnumDefault2 == 1;
                            mEntity.setFourValue(gson.toJson(option));
                            return;
                        }
                    }
                }
                break;

            // The selected keys from getOptionSelectIndexBinary are mapped to option values in
            // option order and joined with commas. For example, selected options "Red" and "Blue"
            // give "Red,Blue" once the trailing comma is removed.
            case 10:
                if (control.mOptions != null && !TextUtils.isEmpty(mEntity.getFourValue())) {
                    StringBuilder builder = new StringBuilder();
                    List<String> list = control.getOptionSelectIndexBinary(mEntity.getFourValue());
                    for (TaskProjectOption option : control.mOptions) {
                        if (list.contains(option.key)) {
                            builder.append(option.value);
                            builder.append(",");
                        }
                    }
                    // If no option matches, the builder is empty and the raw value is kept.
                    if (!TextUtils.isEmpty(builder.toString())) {
                        mEntity.setFourValue(builder.substring(0, builder.length() - 1));
                    }
                }
                break;
        }
    }

    /**
     * Same rules as setFourSpecialValue, applied to the third slot's value.
     */
    public void setThirdSpecialValue(WorksheetRecordListEntity mEntity, WorksheetTemplateControl control) {
        int type = control.mType;
        Gson gson = new Gson();
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 31:
            case 8:
                if (!TextUtils.isEmpty(mEntity.getThirdValue())) {
                    mEntity.setThirdValue(mEntity.getThirdValue() + "  " + control.mUnit);
                }
                break;
            case 9:
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(mEntity.getThirdValue())) {
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, mEntity.getThirdValue())) {
                            option.needShowColor = control.mEnumDefault2 == 1;
                            mEntity.setThirdValue(gson.toJson(option));
                            return;
                        }
                    }
                }
                break;

            case 10:
                if (control.mOptions != null && !TextUtils.isEmpty(mEntity.getThirdValue())) {
                    StringBuilder builder = new StringBuilder();
                    List<String> list = control.getOptionSelectIndexBinary(mEntity.getThirdValue());
                    for (TaskProjectOption option : control.mOptions) {
                        if (list.contains(option.key)) {
                            builder.append(option.value);
                            builder.append(",");
                        }
                    }
                    if (!TextUtils.isEmpty(builder.toString())) {
                        mEntity.setThirdValue(builder.substring(0, builder.length() - 1));
                    }
                }
                break;
        }
    }

    /**
     * Same rules as the other two slots for most types, but type 10 handles the sub slot
     * differently.
     */
    public void setSecondSpecialValue(WorksheetRecordListEntity mEntity, WorksheetTemplateControl control) {
        int type = control.mType;
        Gson gson = new Gson();
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }
        switch (type) {
            case 6:
            case 31:
            case 8:
                if (!TextUtils.isEmpty(mEntity.getSubValue())) {
                    mEntity.setSubValue(mEntity.getSubValue() + "  " + control.mUnit);
                }
                break;
            case 9:
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(mEntity.getSubValue())) {
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, mEntity.getSubValue())) {
                            option.needShowColor = control.mEnumDefault2 == 1;
                            mEntity.setSubValue(gson.toJson(option));
                            return;
                        }
                    }
                }
                break;

            case 10:
                if (control.mOptions != null && !TextUtils.isEmpty(mEntity.getSubValue())) {
                    // For the sub slot, the matching options themselves are serialized as a JSON
                    // array instead of being joined as text. Each has needShowColor set, and with
                    // no match the value becomes an empty JSON array.
                    ArrayList<TaskProjectOption> list = new ArrayList<>();
                    List<String> list2 = control.getOptionSelectIndexBinary(mEntity.getSubValue());
                    for (TaskProjectOption option : control.mOptions) {
                        if (list2.contains(option.key)) {
                            option.needShowColor = control.mEnumDefault2 == 1;
                            list.add(option);
                        }
                    }
                    mEntity.setSubValue(gson.toJson(list));
                }
                break;
        }
    }

    /**
     * Returns the member as a string, or an empty string when the key is absent or getAsString
     * fails for that kind of value. Callers can therefore treat "" as "no value" without their own
     * null checks.
     */
    private String getJsonString(String key, JsonObject jsonObject) {
        try {
            if (jsonObject.get(key) != null) {
                return jsonObject.get(key).getAsString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
