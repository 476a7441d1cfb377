/*
 * Adapter that turns a worksheet record's list of controls into RecyclerView rows, one row per
 * control. setDataList sorts the incoming controls and moves one header control to the top. It
 * then diffs the new list against the old one and runs section handling over the stored list.
 * getItemViewType maps each control's numeric type, and sometimes its mEnumDefault or
 * mSourceControlType, to a view-holder type that onCreateViewHolder builds. The listener fields in
 * effect at that moment are passed into each new holder. onBindViewHolder works out an edit flag
 * and a hidden flag for each control from the record mode fields, then hands the control to the
 * matching holder.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlLineViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlRelevanceV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlSeekBarV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlStarV2ViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.WorkSheetApiBtnViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.WorkSheetApiDropdownViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.WorkSheetSectionDescViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.WSControlDiffCallback;
import com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddSumRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBarQRCodeV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCheckboxControlV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMembersViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlNotSupportViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlRemarksV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlSignatureV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlTimeViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlTitleViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDivEmbedV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetLocationFiledV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersMultipleV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersSingleV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetProjectRoleViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordDetailSunrowV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordNormalControlV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordOCRV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldAttachmentlV2ViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowNotifyHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowTitleHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 工作表记录详情控件适配器
 */
@SuppressWarnings("unchecked")
public class WorkSheetRecordDetailControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getTypeByControlType and switched on in onCreateViewHolder; each
     * id must stay unique, because RecyclerView only reuses a holder for a row with the same id.
     */
    private static final int TYPE_ROW_TITLE = 0;
    public static final int TYPE_CONTROL_OTHER = 2;
    private static final int TYPE_CONTROL_ATTACHMENT = 1;
    private static final int TYPE_CONTROL_LINE = 3;
    private static final int TYPE_STAR = 4;
    private static final int TYPE_SEEK_BAR = 5;
    private static final int TYPE_CONTROL_RELEVANCE = 6;
    private static final int TYPE_CONTROL_MEMBERS = 7;
    private static final int TYPE_DATETIMESLOT = 8;
    private static final int TYPE_RELEVANCE_ROW = 9;
    private static final int TYPE_RELEVANCE_ROW_FIELD = 10;
    private static final int TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT = 11;
    private static final int TYPE_RELEVANCE_ROW_FIELD_RELEVANCE = 12;

    private static final int TYPE_WORKFLOW_TITLE = 13;
    private static final int TYPE_WORKFLOW_NOTIFY = 14;
    private static final int TYPE_NOT_SUPPORT = 15;
    private static final int TYPE_CONTROL_MEMBERS_MULTIPLE = 16;
    private static final int TYPE_DEPARTMENT_SELECT = 17;

    private static final int TYPE_CHECK_BOX_CONTROL = 18;

    private static final int TYPE_SIGNATURE = 19;
    private static final int TYPE_LOCATION = 20;
    private static final int TYPE_REMARKS = 21;
    private static final int TYPE_SUN_RELEVANCE_ROW = 22;
    private static final int TYPE_OCR_CONTROL = 23;
    private static final int TYPE_DIV_EMBED = 24;
    private static final int TYPE_BARCODE = 25;
    private static final int TYPE_TIME = 26;
    private static final int TYPE_PROJECT_ROLE = 27;
    private static final int TYPE_API_BTN = 28;
    private static final int TYPE_API_DROPDOWN_SEARCH = 29;
    /**
     * The only negative id, so it cannot collide with the small positive ids above.
     */
    private static final int TYPE_SECTION_DESC = -10000;

    private final WorkSheetView mWorkSheetView;
    private final String mAppId;
    private final WorkSheetRowBtn mWorkSheetBtn;
    /**
     * Passed to every normal-control bind; it stays null until setCountryCodes is called.
     */
    private ArrayList<CountryCode> mAllCountryCodes;
    private final boolean mIsAddRecord;
    /**
     * Pool handed to the date-time-slot and relation-field attachment holders, which receive it at
     * construction.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private WorkSheetDetail mWorkSheetDetail;
    private RowDetailData mRowDetailData;
    /**
     * Adapter-wide edit switch. onBindViewHolder ANDs it with the per-control permission, so false
     * here makes every row read-only whatever the control allows.
     */
    private boolean mAllEdit = true;
    /**
     * The listener fields below are read only in onCreateViewHolder. A holder gets whatever value
     * the field has when the holder is built, so setting a listener after rows exist does not pass
     * it through this adapter to those holders.
     */
    private OnHeadTitleClickListener mOnHeadTitleClickListener;
    private OnNormalOtherClickListener mOnNormalOtherClickListener;
    private WorkSheetRecordDetailControlAdapter.SignatureReUploadListener mSignatureReUploadListener;
    private TaskControlAdapter.UpLoadEditAction mOnUpLoadEditAction;
    private AttachmentCheckListActivityAdapter.OnUploadAction mOnUploadAction;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private TaskControlAdapter.RelevanceAction mRelevanceAction;
    private OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private OnSunRowItemClickListener mOnSunRowItemClickListener;
    private OnSunRelevanceActionListener mOnSunRelevanceActionListener;
    private WorkSheetControlMembersViewholder.OnItemClickListener mOnItemClickListener;
    private OnDateTimeSoltClickListener mOnDateTimeSoltClickListener;
    private OnGradeControlValueChangeListener mOnGradeControlValueChangeListener;
    private OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    /**
     * Passed only to the embedded-div holder.
     */
    private final Window mWindow;

    /**
     * Stores the flag and rebinds everything. Normal and relevance-row holders receive it only
     * together with mIsAddRecord, while the sub-relevance row holder receives the raw flag.
     */
    public void setOcrBlackMode(boolean ocrMode) {
        mIsOcrBlackMode = ocrMode;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown controls. The caller's list is sorted and reordered in place and then
     * copied into mDataList, so later changes to the caller's list do not reach the adapter.
     * Example: input [A, W(type 103), B] ends with W at index 0, followed by A and B in sorted
     * order.
     */
    public void setDataList(List<WorksheetTemplateControl> dataList) {
        // Because the loop does not stop at the first match, when several controls have type 101,
        // 102 or 103, the last one in the unsorted input is the one moved to the front.
        WorksheetTemplateControl ownerControl = null;
        try {
            for (WorksheetTemplateControl control : dataList) {
                if (control.mType == 101 || control.mType == 102
                    || control.mType == 103) {
                    ownerControl = control;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorting uses the control class's own natural ordering and happens before the header is
        // moved, so the header keeps index 0 whatever its sort position.
        Collections.sort(dataList);
        // indexOf uses equals, so the header is found again even though sorting changed its index.
        if (ownerControl != null) {
            try {
                int index = dataList.indexOf(ownerControl);
                if (index > -1) {
                    dataList.remove(index);
                    dataList.add(0, ownerControl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // The diff must be computed while mDataList still holds the old rows; clearing first would
        // make every row look newly inserted.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new WSControlDiffCallback(mDataList, dataList));
        // mDataList is filled before dispatchUpdatesTo, so insert and change callbacks that
        // trigger binds already read the new rows.
        mDataList.clear();
        mDataList.addAll(dataList);
        result.dispatchUpdatesTo(this);
        // The cast holds because mDataList is created as an ArrayList and is only ever cleared and
        // refilled. The call runs on the stored list after the diff has been dispatched.
        WorkSheetControlUtils.handleLineSectionControls((ArrayList<WorksheetTemplateControl>) mDataList, mWorkSheetBtn, mIsAddRecord, mIsFromWorkFlow, mRecordType, mSectionId
        );
    }


    /**
     * Backing list for all positions. It is created as an ArrayList and mutated in place rather
     * than reassigned, which setDataList's cast and getDataList's callers rely on.
     */
    private List<WorksheetTemplateControl> mDataList = new ArrayList<>();
    /**
     * In workflow mode, onBindViewHolder parses field permissions with mode 4 and takes
     * editability from the control's own mCanEditable flag.
     */
    private boolean mIsFromWorkFlow;

    public void setIsFromWorkFlow(boolean isFromWorkFlow) {
        mIsFromWorkFlow = isFromWorkFlow;
        notifyDataSetChanged();
    }

    /**
     * Replaces the adapter-wide edit switch and rebinds. Title holders already built keep the
     * value they were given at construction.
     */
    public void setHasPermission(boolean hasPermission) {
        this.mAllEdit = hasPermission;
        notifyDataSetChanged();
    }


    public ArrayList<WorkSheetControlPermission> controlPermissions = new ArrayList<>();

    /**
     * viewType comes from getItemViewType. Listener fields and the flags mAllEdit, mEntityId,
     * mEntityName and mIsFromDetail are captured here, so later changes to them reach only holders
     * created afterwards.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SECTION_DESC:
                return new WorkSheetSectionDescViewHolder(parent, true);
            case TYPE_ROW_TITLE:
                //工作表标题
                return new WorkSheetControlTitleViewHolder(parent, mAllEdit, mOnHeadTitleClickListener);
            // Receives the entity id and name, so setEntityIdName must be called before attachment
            // rows are first created.
            case TYPE_CONTROL_ATTACHMENT: {
                //附件
                return new TaskControlAttachmentV2ViewHolder(parent, mOnUpLoadEditAction, mOnRecyclerItemClickListener, mEntityId, mEntityName, 9,
                    mOnNormalOtherClickListener, mIsFromDetail);
            }
            case TYPE_CONTROL_OTHER: {
                //普通cell
                return new WorkSheetRecordNormalControlV2ViewHolder(parent, mAllEdit, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener,
                    mOnNormalOtherClickListener);
            }
            case TYPE_CONTROL_LINE: {
                //分组线
                return new TaskControlLineViewHolder(parent, mOnRecyclerItemClickListener);
            }
            case TYPE_STAR: {
                //评分
                return new TaskControlStarV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnGradeControlValueChangeListener);
            }
            case TYPE_SEEK_BAR: {
                //滑动条
                return new TaskControlSeekBarV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnGradeControlValueChangeListener);
            }
            case TYPE_DEPARTMENT_SELECT: {
                //部门
                return new SelectedDepartmentV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
            }
            case TYPE_CHECK_BOX_CONTROL: {
                return new WorkSheetCheckboxControlV2ViewHolder(parent, mOnCheckBoxChangeListener, mOnNormalOtherClickListener);
            }
            case TYPE_CONTROL_MEMBERS: {
                //人员 单选
                return new WorkSheetMembersSingleV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
            }
            case TYPE_CONTROL_MEMBERS_MULTIPLE: {
                //人员 多选
                return new WorkSheetMembersMultipleV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
            }
            case TYPE_DATETIMESLOT: {
                //datetimeslot
                return new DateTimeSoltV2ViewHolder(parent, viewPool, mOnDateTimeSoltClickListener, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
            }
            case TYPE_RELEVANCE_ROW: {
                //多条关联 行 add
                return new WorkSheetAddRelevanceRowV2ViewHolder(parent, mOnRecyclerItemClickListener, mOnRelevanceRowActionListener, mOnNormalOtherClickListener);
            }
            // The single-relevance holder and the relation-row-field relevance holder are the same
            // class. They differ only in the third constructor argument: true here, false for the
            // row-field case below.
            case TYPE_CONTROL_RELEVANCE: {
                //单条关联
                return new TaskControlRelevanceV2ViewHolder(parent, mRelevanceAction, true, mAllEdit, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnNormalOtherClickListener);
            }
            case TYPE_RELEVANCE_ROW_FIELD_RELEVANCE: {
                //多条关联 行 field 内 关联控件
                return new TaskControlRelevanceV2ViewHolder(parent, mRelevanceAction, false, mAllEdit, mOnRecyclerItemClickListener, mOnNormalOtherClickListener,
                    mOnNormalOtherClickListener);
            }
            case TYPE_RELEVANCE_ROW_FIELD: {
                //多条关联 行 field 普通控件
                return new WorkSheetRelationFieldNormalViewHolder(parent, mOnNormalOtherClickListener);
            }
            case TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT: {
                //多条关联 行 field 内 附件
                return new WorkSheetRelationFieldAttachmentlV2ViewHolder(parent, viewPool, mOnUploadAction, mOnNormalOtherClickListener);
            }
            case TYPE_NOT_SUPPORT: {
                //不支持控件 兜底
                return new WorkSheetControlNotSupportViewHolder(parent);
            }
            case TYPE_WORKFLOW_TITLE: {
                //工作流标题
                return new WorkflowTitleHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
            }
            case TYPE_WORKFLOW_NOTIFY: {
                //工作流通知
                return new WorkflowNotifyHolder(parent);
            }
            case TYPE_LOCATION: {
                //地理定位
                return new WorkSheetLocationFiledV2ViewHolder(parent, mOnLocationClickListener, mOnNormalOtherClickListener);
            }
            case TYPE_REMARKS: {
                return new WorkSheetControlRemarksV2ViewHolder(parent, mOnRecyclerItemClickListener);
            }
            case TYPE_SIGNATURE: {
                return new WorkSheetControlSignatureV2ViewHolder(parent, mOnRecyclerItemClickListener, mSignatureReUploadListener, mOnNormalOtherClickListener);
            }
            case TYPE_SUN_RELEVANCE_ROW: {
                return new WorkSheetRecordDetailSunrowV2ViewHolder(parent, mOnSunRowItemClickListener, mOnSunRelevanceActionListener
                    , mOnNormalOtherClickListener);
            }
            case TYPE_OCR_CONTROL: {
                return new WorkSheetRecordOCRV2ViewHolder(parent, mOnRecyclerItemClickListener);
            }
            case TYPE_DIV_EMBED: {
                return new WorkSheetDivEmbedV2ViewHolder(parent, mOnNormalOtherClickListener, mWindow);
            }
            case TYPE_BARCODE: {
                return new WorkSheetBarQRCodeV2ViewHolder(parent, mOnNormalOtherClickListener);
            }
            case TYPE_TIME: {
                return new WorkSheetControlTimeViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
            }
            case TYPE_PROJECT_ROLE: {
                return new WorkSheetProjectRoleViewHolder(parent, mOnNormalOtherClickListener, mOnRecyclerItemClickListener);
            }
            case TYPE_API_BTN: {
                return new WorkSheetApiBtnViewHolder(parent, mOnNormalOtherClickListener, mOnRecyclerItemClickListener);
            }
            case TYPE_API_DROPDOWN_SEARCH: {
                return new WorkSheetApiDropdownViewHolder(parent, mOnNormalOtherClickListener, mOnRecyclerItemClickListener);
            }
            // Catches any id not listed above and falls back to the not-supported holder.
            default: {
                //不支持控件
                return new WorkSheetControlNotSupportViewHolder(parent);
            }
        }
    }

    /**
     * Record mode code. The value 2 makes mIsUpdateRow() true, 7 is forwarded to normal-control
     * holders as a flag, and the value is also passed to field permission parsing and to the hide
     * rules.
     */
    private int mRecordType;

    /**
     * Despite the name, this stores the whole mode code, not a boolean, and rebinds every row.
     */
    public void setIsUpdateRow(int recordType) {
        mRecordType = recordType;
        notifyDataSetChanged();
    }

    /**
     * The order is: parse the control's permissions, choose an edit flag, decide visibility, then
     * dispatch by holder class. An unrecognised holder class is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WorksheetTemplateControl con = mDataList.get(position);

        // Parsing happens on every bind, so a mode change made through setIsFromWorkFlow or
        // setIsUpdateRow takes effect on the rebind they trigger.
        con.parseFiledPermission(mIsFromWorkFlow ? 4 : mRecordType);
        // Starts from the adapter switch. Each later rule overrides the previous one, so
        // add-record mode has the final say.
        boolean hasPermission = mAllEdit;

        // In update mode (record type 2) outside workflow, a control with a non-empty permission
        // string uses its parsed field edit permission. A control without one keeps mAllEdit.
        if (mIsUpdateRow() && !mIsFromWorkFlow && !TextUtils.isEmpty(con.controlPermissions)) {
            con.parseFiledPermission(mIsFromWorkFlow ? 4 : mRecordType);
            hasPermission = con.filedPermissionEdit;
        }
        if (mIsFromWorkFlow) {
            hasPermission = con.mCanEditable;
        }
        // Example: mAllEdit true, record type 2, a permission string parsed as not editable, but
        // mIsAddRecord true. The control's mCanEditable wins here.
        if (mIsAddRecord) {//新建时取控件本身的可编辑状态
            hasPermission = con.mCanEditable;
        }

        // Visibility comes from the shared utility using the same button, mode and section inputs
        // as setDataList.
        boolean isHideCtrl = WorkSheetControlUtils.isHideCreateControl(con, mWorkSheetBtn, mIsAddRecord, mIsFromWorkFlow, mRecordType, mSectionId);
        // Height is reset on every bind because holders are recycled. Without the WRAP_CONTENT
        // branch, a holder that had been hidden at height 0 would stay invisible when reused for a
        // visible control.
        if (!isHideCtrl) {
            //不隐藏
            holder.itemView.getLayoutParams().height = (ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            //隐藏
            holder.itemView.getLayoutParams().height = (position == 0 ? 1 : 0);
        }
        // Type 30 (relation row fields) is never editable. Otherwise all three conditions must
        // hold. Example: mAllEdit true and hasPermission false gives false.
        final boolean hasPermissionEdit = con.mType != 30 && mAllEdit && hasPermission;
        // Normal controls also get whether this row is the one set by setUpdateControlPosition,
        // the full list and the adapter itself. The relevance-row branch below passes the same
        // currentPage AtomicInteger object to every such row, so its value is shared, not per row.
        if (holder instanceof WorkSheetRecordNormalControlV2ViewHolder) {
            ((WorkSheetRecordNormalControlV2ViewHolder) holder).bind(con, hasPermissionEdit, mAllCountryCodes, mIsOcrBlackMode && mIsAddRecord,
                mUpdateControlPosition == position, position, mDataList, mIsAddRecord, mIsEditMode, this, mRecordType == 7);
        } else if (holder instanceof TaskControlAttachmentV2ViewHolder) {
            ((TaskControlAttachmentV2ViewHolder) holder).setData(con, hasPermissionEdit, position);
        } else if (holder instanceof TaskControlStarV2ViewHolder) {
            ((TaskControlStarV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof TaskControlSeekBarV2ViewHolder) {
            ((TaskControlSeekBarV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof TaskControlLineViewHolder) {
            ((TaskControlLineViewHolder) holder).bind(con, mWorkSheetDetail);
        } else if (holder instanceof TaskControlRelevanceV2ViewHolder) {
            ((TaskControlRelevanceV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetMembersSingleV2ViewHolder) {
            ((WorkSheetMembersSingleV2ViewHolder) holder).bind(con, position, hasPermissionEdit);
        } else if (holder instanceof WorkSheetMembersMultipleV2ViewHolder) {
            ((WorkSheetMembersMultipleV2ViewHolder) holder).bind(con, position, hasPermissionEdit);
        } else if (holder instanceof DateTimeSoltV2ViewHolder) {
            ((DateTimeSoltV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetAddRelevanceRowV2ViewHolder) {
            ((WorkSheetAddRelevanceRowV2ViewHolder) holder).bind(con, hasPermissionEdit, mIsOcrBlackMode && mIsAddRecord, mIsAddRecord,
                currentPage);
        } else if (holder instanceof WorkSheetRelationFieldNormalViewHolder) {
            ((WorkSheetRelationFieldNormalViewHolder) holder).bind(con);
        } else if (holder instanceof WorkSheetRelationFieldAttachmentlV2ViewHolder) {
            ((WorkSheetRelationFieldAttachmentlV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetControlNotSupportViewHolder) {
            ((WorkSheetControlNotSupportViewHolder) holder).bind(con);
        } else if (holder instanceof WorkflowTitleHolder) {
            ((WorkflowTitleHolder) holder).bind(con);
        } else if (holder instanceof WorkflowNotifyHolder) {
            ((WorkflowNotifyHolder) holder).bind(con.value);
        } else if (holder instanceof WorkSheetControlTitleViewHolder) {
            ((WorkSheetControlTitleViewHolder) holder).bind(con, mWorkSheetDetail, mRowDetailData);
        } else if (holder instanceof SelectedDepartmentV2ViewHolder) {
            ((SelectedDepartmentV2ViewHolder) holder).bind(con, hasPermissionEdit, mRecordType);
        } else if (holder instanceof WorkSheetCheckboxControlV2ViewHolder) {
            ((WorkSheetCheckboxControlV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetControlSignatureV2ViewHolder) {
            ((WorkSheetControlSignatureV2ViewHolder) holder).bind(con, hasPermissionEdit, mRecordType);
        } else if (holder instanceof WorkSheetLocationFiledV2ViewHolder) {
            ((WorkSheetLocationFiledV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetControlRemarksV2ViewHolder) {
            ((WorkSheetControlRemarksV2ViewHolder) holder).bind(con, isHideCtrl, hasPermissionEdit);
        } else if (holder instanceof WorkSheetAddSumRelevanceRowViewHolder) {
            // True only when a next row exists and has type 34. The check against size keeps the
            // last position from reading past the end.
            boolean hasLineSection = false;
            try {
                if (mDataList != null && position + 1 < mDataList.size() && mDataList.get(position + 1).mType == 34) {
                    hasLineSection = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((WorkSheetAddSumRelevanceRowViewHolder) holder).bind(con, hasPermissionEdit, mIsOcrBlackMode, hasLineSection);
        } else if (holder instanceof WorkSheetRecordDetailSunrowV2ViewHolder) {
            ((WorkSheetRecordDetailSunrowV2ViewHolder) holder).bind(con, hasPermissionEdit, position);
        } else if (holder instanceof WorkSheetRecordOCRV2ViewHolder) {
            ((WorkSheetRecordOCRV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetDivEmbedV2ViewHolder) {
            ((WorkSheetDivEmbedV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetBarQRCodeV2ViewHolder) {
            ((WorkSheetBarQRCodeV2ViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetControlTimeViewHolder) {
            ((WorkSheetControlTimeViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetProjectRoleViewHolder) {
            ((WorkSheetProjectRoleViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetApiBtnViewHolder) {
            ((WorkSheetApiBtnViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetApiDropdownViewHolder) {
            ((WorkSheetApiDropdownViewHolder) holder).bind(con, hasPermissionEdit);
        } else if (holder instanceof WorkSheetSectionDescViewHolder) {
            ((WorkSheetSectionDescViewHolder) holder).bind(con);
        }

    }

    /**
     * Returns true when the control's row should be hidden. It reads the control's field
     * permission flags, so parseFiledPermission must already have run on it. Branch results go
     * into isHide, while the folding and section checks after the branches can still force a hide
     * on their own.
     */
    private boolean isHideCreateControl(WorksheetTemplateControl control) {
        // First rule: a control without view permission is hidden unless it is the title (type
        // 103) or the button has writeType 1.
        boolean isHide = false;

        //无查看权限且非标题控件，未设置只可编辑按钮时隐藏
        if (!(mWorkSheetBtn != null && mWorkSheetBtn.writeType == 1) && !control.filedPermissionView && control.mType != 103) {
            return true;
        }
        // New record outside workflow with no button, or a button of writeType 2: hidden only if
        // add permission is missing, and the later checks still run.
        if (mIsAddRecord && (mWorkSheetBtn == null || mWorkSheetBtn.writeType == 2) && !mIsFromWorkFlow) {
            //新建 且未设置按钮权限
            if (!control.filedPermissionAdd) {
                isHide = true;
            }
        } else if (mIsAddRecord && mWorkSheetBtn != null && mWorkSheetBtn.writeType == 1 && !mIsFromWorkFlow) {
            // New record with writeType 1 returns at once when add permission is missing, skipping
            // the folding and section checks.
            if (!control.filedPermissionAdd) {
                return true;
            }
        } else if (mRecordType == 7) {
            if (WorkSheetControlSystemIdUtils.isSystemControl(control.mControlId) || !control.filedPermissionAdd) {
                isHide = true;
            }
        } else if (mIsFromWorkFlow) {
            isHide = !control.filedPermissionView || control.isReverseRelevanceFiled
                || WorkSheetControlSystemIdUtils.isSystemControl(control.mControlId);
        } else {
            if (WorkSheetControlSystemIdUtils.isSystemControl(control.mControlId) || control.isReverseRelevanceFiled) {
                return true;
            }
        }

        //分组折叠
        if (control.isLineFold() && !TextUtils.isEmpty(control.mBelongLineControlId)) {
            // A control inside a folded group line is hidden when it has a parent line id.
            return true;
        }
        //分段逻辑
        if (TextUtils.isEmpty(mSectionId) && (control.getType() == 52 || !TextUtils.isEmpty(control.sectionId))) {
            // With no section id on the adapter, type 52 controls and any control that belongs to
            // a section are hidden. With a section id, everything outside that section is hidden.
            // Example: adapter section "s1" with control section null gives hidden.
            return true;
        } else if (!TextUtils.isEmpty(mSectionId) && !mSectionId.equals(control.sectionId)) {

            return true;

        }

        // Reached only when no early return fired, so this is the branch result alone.
        return isHide;
    }


    /**
     * 子项数目
     */
    @Override
    public int getItemCount() {
        // Kept null-safe even though mDataList is assigned at declaration.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 控件类型,也是viewholder切换类型
     */
    @Override
    public int getItemViewType(int position) {
        // The control itself is passed on because some types need its mEnumDefault or
        // mSourceControlType to pick a holder.
        final WorksheetTemplateControl control = mDataList.get(position);

        return getTypeByControlType(control.getType(), control);
    }

    /**
     * Public so the mapping can be reused for a type other than the control's own, as the type 30
     * case does.
     */
    public int getTypeByControlType(int type, final WorksheetTemplateControl control) {
        switch (type) {
            case 14:
                return TYPE_CONTROL_ATTACHMENT;
            case 9:
            case 10:
            case 11:
                return TYPE_DEPARTMENT_SELECT;
            case 46:
                return TYPE_TIME;
            case 27:
                return TYPE_DEPARTMENT_SELECT;
            case 26:
                // Type 26 splits on mEnumDefault: 0 gives the single-member holder, 1 the
                // multiple-member holder, and any other value (for example 2) the date-time-slot
                // holder.
                if (control.mEnumDefault == 0) {
                    return TYPE_CONTROL_MEMBERS;
                } else if (control.mEnumDefault == 1) {
                    return TYPE_CONTROL_MEMBERS_MULTIPLE;
                } else {
                    return TYPE_DATETIMESLOT;
                }
            case 22:
                return TYPE_CONTROL_LINE;
            case 21:
                return TYPE_CONTROL_RELEVANCE;
            case 29:
            case 51:
                return TYPE_RELEVANCE_ROW;
            case 28:
                // Type 28 uses the star holder only when mEnumDefault is 1. Every other value
                // gives the seek bar.
                if (control.mEnumDefault == 1) {
                    return TYPE_STAR;
                } else {
                    return TYPE_SEEK_BAR;
                }
            case 103:
                return TYPE_ROW_TITLE;
            case 101:
                return TYPE_WORKFLOW_TITLE;
            case 102:
                return TYPE_WORKFLOW_NOTIFY;
            case 30:
                // Relation row fields pick a holder from the type of the field they mirror.
                // Attachment (14) and relevance (21) get row-field holders; any other source type
                // is mapped as if it were that type, for example a source of 36 gives the checkbox
                // holder.
                if (control.mSourceControlType == 14) {
                    return TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT;
                } else if (control.mSourceControlType == 21) {
                    return TYPE_RELEVANCE_ROW_FIELD_RELEVANCE;
                }
                return getTypeByControlType(control.mSourceControlType, control);
            case 36:
                return TYPE_CHECK_BOX_CONTROL;
            case 17:
            case 18:
                return TYPE_DATETIMESLOT;
            case 42:
                return TYPE_SIGNATURE;
            case 40:
                return TYPE_LOCATION;
            case 10010:
                return TYPE_REMARKS;
            case 34:
                return TYPE_SUN_RELEVANCE_ROW;
            case 43:
                return TYPE_OCR_CONTROL;
            case 47:
                return TYPE_BARCODE;
            case 45:
                return TYPE_DIV_EMBED;
            case 48:
                return TYPE_PROJECT_ROLE;
            case 49:
                return TYPE_API_BTN;
            case 50:
                return TYPE_API_DROPDOWN_SEARCH;
            case 52:
                return TYPE_SECTION_DESC;
            // Any unlisted type becomes a normal row unless the control reports itself
            // unsupported.
            default:
                if (!control.isSupportFiled()) {
                    return TYPE_NOT_SUPPORT;
                }
                return TYPE_CONTROL_OTHER;
        }
    }


    /**
     * Also passed to line and title holders on bind, so a full rebind is needed to show the new
     * detail.
     */
    public void setWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        this.mWorkSheetDetail = workSheetDetail;
        notifyDataSetChanged();
    }

    public void setRowDetailData(RowDetailData rowDetailData) {
        this.mRowDetailData = rowDetailData;
        notifyDataSetChanged();
    }

    /**
     * Country codes reach the normal-control holders only through bind, hence the full rebind.
     */
    public void setCountryCodes(ArrayList<CountryCode> countryCodes) {
        mAllCountryCodes = countryCodes;
        notifyDataSetChanged();
    }

    private boolean mIsEditMode;

    /**
     * Forwarded to every normal-control bind.
     */
    public void setIsEditMode(boolean isEdit) {
        mIsEditMode = isEdit;
        notifyDataSetChanged();
    }


    /**
     * Runs each time a row view is attached. Holders whose layout lacks et_control_value return
     * null from the lookup, which the check skips. Any failure is printed and the super call still
     * runs.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        try {

            if (holder.itemView.findViewById(R.id.et_control_value) != null) {
                holder.itemView.findViewById(R.id.et_control_value).setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Update mode is record type 2.
     */
    private boolean mIsUpdateRow() {
        return mRecordType == 2;
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it show on screen only
     * after a notify call.
     */
    public List<WorksheetTemplateControl> getDataList() {
        return mDataList;
    }

    public boolean isAllEdit() {
        return mAllEdit;
    }

    /**
     * Stored for signature holders, which receive it at construction.
     */
    public void onSignatureReUploadListener(WorkSheetRecordDetailControlAdapter.SignatureReUploadListener signatureReUploadListener) {
        this.mSignatureReUploadListener = signatureReUploadListener;
    }

    public interface SignatureReUploadListener {
        void onReUpload(int position, AttachmentUploadInfo attachUploadInfo);
    }


    //附件点击 时  需要用这个 id
    private String mEntityId;
    private String mEntityName;

    /**
     * No rebind here; the values reach only attachment holders created after this call.
     */
    public void setEntityIdName(String id, String name) {
        mEntityId = id;
        mEntityName = name;
    }

    /**
     * Host callbacks shared by most holder types. Holders report events through it and also query
     * row ids and the full control list.
     */
    public interface OnNormalOtherClickListener {

        //选项勾选变化
        void onOptionCheckChanged(int position, int position2, boolean checked, String label);

        //通用文本输入控件查看详情
        void onDescClick(View v, int position, WorksheetTemplateControl control);

        //通用文本输入控件输入完毕
        void onTextChangeConfirm(int position);

        //值变化
        void onValueChangeAddUpdate(int position);

        //通用文本输入控件聚焦发生改变
        void onEditFocusChange(int position, EditText editText);


        /**
         * enumValue is passed through unchanged from the holder, and the clicked view is included.
         */
        void onIvOtherClick(int position, int enumValue, View v);

        String getInnerShareRowId();

        String getRowId();

        void onOptionProgressChange(int position, String value);

        //数字进度文字点击
        void onNumberProgressTextClick(int position);


        void onDivEmbedOpen(String url);

        //聚焦
        void onFocused(int position, EditText editText, boolean focus, WorksheetTemplateControl control,long check);

        // 获取 权限
        void onPermissionGet(int position);

        void onCountryCodeClick(int position);


        /**
         * Lets a holder read every control of the record, not just the one it binds.
         */
        ArrayList<WorksheetTemplateControl> getAllControls();

    }

    /**
     * Read only when checkbox holders are created.
     */
    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener onCheckBoxChangeListener) {
        mOnCheckBoxChangeListener = onCheckBoxChangeListener;
    }

    public interface OnCheckBoxChangeListener {
        //check box 改变
        void onCheckBoxChange(int controlPosition, boolean isChecked);
    }


    /**
     * Read only when date-time-slot holders are created.
     */
    public void setOnDateTimeSoltClickListener(OnDateTimeSoltClickListener onDateTimeSoltClickListener) {
        mOnDateTimeSoltClickListener = onDateTimeSoltClickListener;
    }

    public interface OnDateTimeSoltClickListener {
        //datetimeslot 开始时间点击
        void onStartClick(int controlPosition);

        //datetimeslot 结束时间点击
        void onEndClick(int controlPosition);
    }

    public void setOnHeadTitleClickListener(OnHeadTitleClickListener onHeadTitleClickListener) {
        mOnHeadTitleClickListener = onHeadTitleClickListener;
    }

    /**
     * 标题 点击处理
     */

    public interface OnHeadTitleClickListener {
        //标题点击处理
        void onTiitleClick(int position);

        //头部 工作表标题点击处理
        void onWorkSheetTitleClick(int position);

        // 记录 owner
        void onRowOwnerClick(int position);
    }


    /**
     * Passed to nearly every holder type at creation, so it should be set before the first layout.
     */
    public void setOnNormalOtherClickListener(OnNormalOtherClickListener onNormalOtherClickListener) {
        mOnNormalOtherClickListener = onNormalOtherClickListener;
    }

    public void setOnUpLoadEditAction(TaskControlAdapter.UpLoadEditAction onUpLoadEditAction) {
        mOnUpLoadEditAction = onUpLoadEditAction;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setRelevanceAction(TaskControlAdapter.RelevanceAction relevanceAction) {
        mRelevanceAction = relevanceAction;
    }

    /**
     * 多条关联 外边 ,行总数,行点击
     */
    public interface OnRelevanceRowActionListener {
        void onDeleteRowListener(int controlPosition, int rowPosition, String rowId);

        void onAddRelevanceRowClick(int controlPosition, boolean hasPermission);

        void onItemClickListener(int controlPosition, String rowId, String rowName, int type);

        void onItemLongClickListener(int controlPosition, String rowId, String rowName, int type, String id, WorksheetRecordListEntity data);

        void onQrCodeClickListener(int controlPosition, WorksheetTemplateControl control);

    }

    /**
     * Used only by the add-relevance-row holder, at creation.
     */
    public void setOnRelevanceRowActionListener(OnRelevanceRowActionListener onRelevanceRowActionListener) {
        mOnRelevanceRowActionListener = onRelevanceRowActionListener;
    }

    public void setOnSunRowItemClickListener(OnSunRowItemClickListener onSunRowItemClickListener) {
        mOnSunRowItemClickListener = onSunRowItemClickListener;

    }

    public void setOnSunRelevanceActionListener(OnSunRelevanceActionListener onSunRelevanceActionListener) {
        mOnSunRelevanceActionListener = onSunRelevanceActionListener;

    }

    /**
     * Used by the sub-relevance row holder for adding rows one at a time or in a batch.
     */
    public interface OnSunRelevanceActionListener {
        //子表添加行
        void onAddSunRelevanceRowClick(WorksheetTemplateControl control, boolean hasPermission);

        //子表批量关联
        void onAddSunRelevanceRowClickBatch(WorksheetTemplateControl control, boolean hasPermission);

        void onFullClick(int selectI);
    }


    public interface OnSunRowItemClickListener {
        //子表中的 control 点击 详情进入
        void onSunRowControlClick(int idex, int position, SunRowData item, WorksheetTemplateControl control);

        //子表点击
        void onItemClickIntoDetail(int idex, int position, SunRowData item);

        //子表长按
        void onItemLongClickIntoDetail(int idex, int position, SunRowData item);
    }

    /**
     * Set only by the second constructor. It stays null with the first one, which means the
     * no-section rules apply.
     */
    private String mSectionId;

    /**
     * Public and mutable; setOcrBlackMode is the setter that also rebinds.
     */
    public boolean mIsOcrBlackMode;

    /**
     * Passed only to attachment holders.
     */
    private boolean mIsFromDetail = false;


    public void setOnGradeControlValueChangeListener(OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        mOnGradeControlValueChangeListener = onGradeControlValueChangeListener;
    }

    public interface OnGradeControlValueChangeListener {
        //数字进度拖动
        void onValueChage(int controlPosition, float value);
    }

    //多条关联分页
    private AtomicInteger currentPage = new AtomicInteger(1);
    private boolean hasMore = true;

    /**
     * Read only when location holders are created.
     */
    private OnLocationClickListener mOnLocationClickListener;

    public void setOnLocationClickListener(OnLocationClickListener onLocationClickListener) {
        mOnLocationClickListener = onLocationClickListener;
    }

    public interface OnLocationClickListener {
        void onStartLocation(int control);

        void onDeleteLocation(int control);
    }

    public void setOnItemClickListener(WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public void setOnUploadAction(AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction) {
        mOnUploadAction = onUploadAction;
    }

    /**
     * Leaves mSectionId null and mIsFromDetail false. Record mode flags are set afterwards through
     * their setters.
     */
    public WorkSheetRecordDetailControlAdapter(RecyclerView.RecycledViewPool recycledViewPool, boolean allEdit, boolean isAddRecord, WorkSheetView
        workSheetView
        , String appId, WorkSheetRowBtn workSheetBtn, Window window) {
        mAllEdit = allEdit;
        viewPool = recycledViewPool;
        mIsAddRecord = isAddRecord;
        this.mWorkSheetView = workSheetView;
        this.mAppId = appId;
        mWorkSheetBtn = workSheetBtn;
        mWindow = window;
    }

    /**
     * Same as the first constructor, plus the detail flag and a section id that limits visible
     * rows to that section.
     */
    public WorkSheetRecordDetailControlAdapter(RecyclerView.RecycledViewPool recycledViewPool, boolean allEdit, boolean isAddRecord, WorkSheetView
        workSheetView
        , String appId, WorkSheetRowBtn workSheetBtn, Window window, boolean isFromDetail, String sectionId) {
        mAllEdit = allEdit;
        viewPool = recycledViewPool;
        mIsAddRecord = isAddRecord;
        this.mWorkSheetView = workSheetView;
        this.mAppId = appId;
        mWorkSheetBtn = workSheetBtn;
        mWindow = window;
        mIsFromDetail = isFromDetail;
        this.mSectionId = sectionId;
    }

    /**
     * No notify call. The highlighted row changes only when that position is next bound.
     */
    public void setUpdateControlPosition(int position) {
        mUpdateControlPosition = position;
    }

    /**
     * The default of -1 matches no adapter position, so no row is flagged until the setter runs.
     */
    private int mUpdateControlPosition = -1;


}
