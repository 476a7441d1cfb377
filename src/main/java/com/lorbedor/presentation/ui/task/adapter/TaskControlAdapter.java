/*
 * Turns a list of task custom controls into RecyclerView rows, choosing a holder kind for each
 * control from its numeric type code. getItemViewType maps each control to one of the private
 * TYPE_ constants, onCreateViewHolder builds the matching holder and hands it the listeners,
 * entity id and name and edit flag held at that moment, and onBindViewHolder feeds the control at
 * the row's position back into it. Listeners and actions must be set before rows are first
 * created, because only holder constructors receive them. setDataList, setEntityIdName and
 * setHasPermission each trigger a full rebind.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlLineViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlRelevanceViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlSeekBarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlNotSupportViewHolder;

import java.util.List;

public class TaskControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The click, long-click, grade and action callbacks below are read only in onCreateViewHolder,
     * so a holder keeps whatever value the field had when it was built.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener mOnGradeControlValueChangeListener;
    private AttachmentCheckListActivityAdapter.OnUploadAction mOnUploadAction;
    private UpLoadEditAction mOnUpLoadEditAction;
    private RelevanceAction mRelevanceAction;
    private List<TaskCustomControl> mDataList;
    private String mEntityId;
    private String mEntityName;
    /**
     * Passed both to holder constructors and on bind; the bind-time value follows
     * setHasPermission, while the copy given to a constructor does not change afterwards.
     */
    private boolean mHasPermissionEdit;//判断有没有操作权限
    private RecyclerView.RecycledViewPool viewPool;

    /**
     * Rebinding everything hands the entity id and name to attachment holders created before.
     */
    public void setEntityIdName(String entityId ,String entityName){
        mEntityId = entityId;
        mEntityName = entityName;
        notifyDataSetChanged();
    }

    public TaskControlAdapter(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    public void setDataList(List<TaskCustomControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * View type codes are local to this adapter; getItemViewType picks one and onCreateViewHolder
     * must handle the same set, with any unmatched code falling back to a plain
     * TaskControlViewHolder.
     */
    private static final int TYPE_CONTROL_ATTACHMENT = 1;
    private static final int TYPE_CONTROL_OTHER = 2;
    private static final int TYPE_CONTROL_LINE = 3;
    private static final int TYPE_STAR = 4;
    private static final int TYPE_SEEK_BAR = 5;
    private static final int TYPE_CONTROL_RELEVANCE = 6;
    private static final int TYPE_DEPARTMENT_SELECT = 7;

    private static final int TYPE_NOT_SUPPORT = 13;//不支持的控件类型


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTROL_OTHER) {
            return new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mHasPermissionEdit);
        } else if (viewType == TYPE_CONTROL_LINE) {
            return new TaskControlLineViewHolder(parent, mOnRecyclerItemClickListener);
        }else if (viewType == TYPE_STAR) {
            return new TaskControlStarViewHolder(parent, mOnRecyclerItemClickListener, null, mOnGradeControlValueChangeListener);
        }else if (viewType == TYPE_SEEK_BAR) {
            return new TaskControlSeekBarViewHolder(parent, mOnRecyclerItemClickListener, null, mOnGradeControlValueChangeListener);
        }else if (viewType == TYPE_CONTROL_ATTACHMENT) {
            // Entity id and name are captured here but also re-applied on each bind, so a holder
            // made before setEntityIdName still gets the current pair.
            return new TaskControlAttachmentViewHolder(parent, mOnUpLoadEditAction, mOnRecyclerItemClickListener, mEntityId ,mEntityName , 3 , null);
        }else if (viewType == TYPE_CONTROL_RELEVANCE) {
            return new TaskControlRelevanceViewHolder(parent, mRelevanceAction, true, mHasPermissionEdit, mOnRecyclerItemClickListener, null, null);
        } else if (viewType == TYPE_NOT_SUPPORT) {
            return new WorkSheetControlNotSupportViewHolder(parent);
        } else if (viewType == TYPE_DEPARTMENT_SELECT) {
            return new SelectedDepartmentViewHolder(parent, mOnRecyclerItemClickListener, null);
        }
        // Reached only for a code not listed above; TYPE_CONTROL_OTHER builds this same holder.
        return new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mHasPermissionEdit);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder position, int viewType) {
        if (position instanceof TaskControlViewHolder) {
            TaskControlViewHolder myHoder = (TaskControlViewHolder) position;
            myHoder.bind(mDataList.get(viewType), mHasPermissionEdit);
        } else if (position instanceof TaskControlAttachmentViewHolder) {
            TaskControlAttachmentViewHolder myhoder = (TaskControlAttachmentViewHolder) position;
            // Set before setData so the data is applied with the current entity rather than the
            // values passed when the holder was constructed.
            myhoder.setEntityIdName(mEntityId, mEntityName);
            myhoder.setData(mDataList.get(viewType), mHasPermissionEdit);
        } else if (position instanceof TaskControlStarViewHolder) {
            TaskControlStarViewHolder myHoder = (TaskControlStarViewHolder) position;
            myHoder.bind(mDataList.get(viewType));
        }else if (position instanceof TaskControlSeekBarViewHolder) {
            TaskControlSeekBarViewHolder myHoder = (TaskControlSeekBarViewHolder) position;
            myHoder.bind(mDataList.get(viewType));
        } else if (position instanceof TaskControlLineViewHolder) {
            TaskControlLineViewHolder myHolder = (TaskControlLineViewHolder) position;
            myHolder.bind(mDataList.get(viewType));
        } else if (position instanceof TaskControlRelevanceViewHolder) {
            TaskControlRelevanceViewHolder myHolder = (TaskControlRelevanceViewHolder) position;
            myHolder.bind(mDataList.get(viewType), mHasPermissionEdit);
        } else if (position instanceof WorkSheetControlNotSupportViewHolder) {
            WorkSheetControlNotSupportViewHolder myHolder = (WorkSheetControlNotSupportViewHolder) position;
            myHolder.bind(mDataList.get(viewType));
        } else if (position instanceof SelectedDepartmentViewHolder) {
            SelectedDepartmentViewHolder myHolder = (SelectedDepartmentViewHolder) position;
            myHolder.bind(mDataList.get(viewType), mHasPermissionEdit);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks getItemViewType or onBindViewHolder
        // for no row before setDataList supplies one.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps control type codes to holder kinds; for example, a control with type 28 and
        // enum_default 1 gets TYPE_STAR, with enum_default 0 it gets TYPE_SEEK_BAR, and type 10
        // gets TYPE_DEPARTMENT_SELECT.
        switch (mDataList.get(position).type) {
                //附件
            case 14:
                return TYPE_CONTROL_ATTACHMENT;
                //分段
            case 22:
                return TYPE_CONTROL_LINE;
            case 28:
                if (mDataList.get(position).enum_default == 1) {
                    return TYPE_STAR;
                } else {
                    return TYPE_SEEK_BAR;
                }
            case 21:
                return TYPE_CONTROL_RELEVANCE;

            case 9:
            case 10:
            case 11:
            case 27:
                return TYPE_DEPARTMENT_SELECT;
            default:
                //判断控件类型是否支持
                if (!mDataList.get(position).isSupportFiled()) {
                    return TYPE_NOT_SUPPORT;
                }
                return TYPE_CONTROL_OTHER;
        }
    }

    /**
     * Unlike the listener setters, this rebinds all rows, so the new flag reaches existing holders
     * whose bind takes it.
     */
    public void setHasPermission(boolean mHasPermissionEdit) {
        this.mHasPermissionEdit = mHasPermissionEdit;
        notifyDataSetChanged();
    }

    /**
     * No rebind follows, so this and the other listener setters should be called before the data
     * is shown.
     */
    public void setOnGradeControlValueChangeListener(WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener listener) {
        mOnGradeControlValueChangeListener = listener;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }


    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        mOnRecyclerItemLongClickListener = listener;
    }


    //附件控件item的事件
    public void setOnUpLoadEditAction(UpLoadEditAction action) {
        mOnUpLoadEditAction = action;
    }

    public void setOnUploadAction(AttachmentCheckListActivityAdapter.OnUploadAction action) {
        mOnUploadAction = action;
    }

    public void setRelevanceAction(RelevanceAction action) {
        mRelevanceAction = action;
    }

    /**
     * Callbacks for attachment rows, passed only to TaskControlAttachmentViewHolder when it is
     * created.
     */
    public interface UpLoadEditAction {
        void imagePreviewClick(int position, List<AttachmentUploadInfo> fileDatas, int previewIndex, String entityId, String entityName, int source);

        void filePreviewClick(int selectPosition, int clickPosition, AttachmentUploadInfo data, List<AttachmentUploadInfo> fileDatas);

        void photoClick(int position);

        void videoClick(int position);

        void edit(int position);

        void upLoad(int position);
    }


    /**
     * Callbacks for relevance rows, passed only to TaskControlRelevanceViewHolder when it is
     * created.
     */
    public interface RelevanceAction {

        void onRelevanceDeleteClick(int selectPosition, int deletePosition);

        void onRelevanceItemClick(int selectPosition, int relevanceItem, int clickPosition);

        void addRelevance(int selectPosition);
    }
}
