/*
 * Shows an attachment control as a list of files with an upload action, for both task controls and
 * worksheet template controls. The worksheet setData parses control.value into
 * AttachmentUploadInfo items, trying three JSON shapes in turn. It then picks a grid, a vertical
 * list or a picture-only list from the control's show type and hands the items, with a display
 * limit, to TaskControlAttachmentChildAdapter. updatePermission then sets the visibility of the
 * upload button, count label and no-permission hint, and writes count or progress text. Clicks
 * call the upload, edit or description callbacks with the holder's position at click time, and the
 * expand button re-runs the worksheet setData with the permission and position saved by its last
 * call.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.HorizontalRecyclerView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class TaskControlAttachmentV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_attachment)
    HorizontalRecyclerView mRvAttachment;
    @BindView(R.id.view_cover)
    View mViewCover;
    @BindView(R.id.tv_expend)
    TextView mTvExpend;
    @BindView(R.id.tv_attachment_count)
    DrawableBoundsTextView mTvAttachmentCount;
    @BindView(R.id.layout_attachment)
    ConstraintLayout mLayoutAttachment;
    @BindView(R.id.root)
    ConstraintLayout mRoot;
    /**
     * One adapter for the holder's lifetime; each setData replaces its items, and the worksheet
     * overload also replaces its control, parent position and display limit.
     */
    private TaskControlAttachmentChildAdapter mAdapter;
    /**
     * Spacing of 8dp for 3 columns, kept as a single instance so setData can remove it before
     * adding it back, and a reused holder never stacks duplicate decorations.
     */
    private final ItemDecorationAlbumColumns mGridItemDecoration;
    /**
     * Set only by the worksheet setData; read by the row click and the expand toggle, so after the
     * task setData alone it stays false.
     */
    private boolean mHasPermissionEdit;
    /**
     * Position given to the worksheet setData, replayed by the expand toggle and forwarded to the
     * adapter.
     */
    private int mParentPosition;

    /**
     * Sets up the fixed parts: a horizontal list that never scrolls vertically (the worksheet
     * setData replaces its layout manager for known show types), the child adapter and the click
     * handlers.
     */
    public TaskControlAttachmentV2ViewHolder(ViewGroup parent,
                                             final TaskControlAdapter.UpLoadEditAction uploadEditAction,
                                             final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                             String projectId,
                                             String taskName,
                                             int type,
                                             final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                             boolean fromDetails) {
        super(parent, onNormalOtherClickListener);
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new TaskControlAttachmentChildAdapter(null, itemView.getContext(), projectId, type, uploadEditAction, getLayoutPosition(), false, false);
        mAdapter.setTaskName(taskName);
        // With stable ids, RecyclerView matches items across setUploadInfos calls by getItemId, so
        // the adapter must return a distinct id per item.
        mAdapter.setHasStableIds(true);
        mAdapter.setIsFromDetails(fromDetails);
        mRvAttachment.setAdapter(mAdapter);
        // Three columns with 8dp gaps, matching the GridLayoutManager span of 3 used for show type
        // "1".
        mGridItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), 3);
        RxViewUtil.clicks(mTvUploadAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.upLoad(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mTvAttachmentCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.edit(getLayoutPosition());
            }
        });
        // A row tap uploads when editing is allowed and otherwise reports a plain item click, with
        // each callback skipped if it is null.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mHasPermissionEdit) {
                    if (uploadEditAction != null) {
                        uploadEditAction.upLoad(getLayoutPosition());
                    }
                } else {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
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
        // Flips the expand flag stored on mControl, then re-runs the worksheet setData with the
        // saved permission and position; that call re-reads the flag for the label text and, for
        // show type 4, the height cap.
        RxViewUtil.clicks(mTvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mControl.setAttachmentExpand(!mControl.isAttachmentExpand());
                setData(mControl, mHasPermissionEdit, mParentPosition);
            }
        });
    }

    /**
     * Converts preview models into upload infos that are marked finished: status 1, percent 1.0
     * and result true. A null list gives an empty list; otherwise each model maps to one info, in
     * order.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> fileList) {
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        if (fileList == null) {
            return list;
        }
        for (TaskpreviewImagesModel jsonBean : fileList) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(jsonBean.file_name);
            info.status = 1;
            info.setPercent(1.0);
            info.result = true;
            // server and originalFileFullPath both take the original file path.
            info.server = jsonBean.original_file_full_path;
            info.originalFileFullPath = jsonBean.original_file_full_path;
            info.thumbnailFullPath = jsonBean.thumbnail_full_path;
            info.filePath = jsonBean.file_path;
            // filename drops the extension, and ext keeps it separately; both come from file_name.
            info.filename = FileUtil.getFileNameWithoutExtension(jsonBean.file_name);
            info.isDelete = jsonBean.is_delete;
            info.fileType = jsonBean.file_type;
            info.largeThumbnailFullPath = jsonBean.large_thumbnail_full_path;
            info.originLinkUrl = jsonBean.origin_link_url;
            info.shortLinkUrl = jsonBean.short_link_url;
            info.isKnowledge = jsonBean.is_knowledge;
            info.nodeId = jsonBean.node_id;
            info.key = jsonBean.file_id;
            info.size = jsonBean.file_size;
            // file_type 1 marks a picture; the raw type is also kept as uploadType.
            info.isPic = jsonBean.file_type == 1;
            info.uploadType = jsonBean.file_type;
            info.originalFileName = jsonBean.original_file_name;
            info.allowDown = jsonBean.allow_down;
            info.allowView = jsonBean.allow_view;
            info.ext = FileUtil.getFileExt(jsonBean.file_name);
            info.thumbnailName = jsonBean.thumbnail_name;
            info.largeThumbnailName = jsonBean.large_thumbnail_name;
            info.largeThumbnailPath = jsonBean.large_thumbnail_path;
            info.thumbnailPath = jsonBean.thumbnail_path;
            info.duration = jsonBean.duration;
            info.allowEdit = jsonBean.allow_edit;
            info.isEdit = jsonBean.isEdit;
            // fileID is set only for a non-empty file_id, so otherwise it keeps its default from
            // AttachmentUploadInfo; key takes file_id either way.
            if (!TextUtils.isEmpty(jsonBean.file_id)) {
                info.fileID = jsonBean.file_id;
            }
            info.uploadTime = jsonBean.uploadTime;
            info.preview_url = jsonBean.preview_url;
            info.createTime = jsonBean.createTime;
            list.add(info);
        }
        return list;
    }

    /**
     * Task variant: reads control.value only as preview models and passes no control to
     * updatePermission, so the count label keeps its text and colour; the no-permission hint
     * follows the converted list.
     */
    public void setData(TaskCustomControl control, boolean hasPermissionEdit) {
        String value = control.value;
        Gson gson = new Gson();
        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        // Gson returns null for a null or empty value, which rn2Java turns into an empty list and
        // the count into 0. Malformed JSON is not caught in this overload.
        ArrayList<TaskpreviewImagesModel> fileList = gson.fromJson(value, type);
        ArrayList<AttachmentUploadInfo> uploadInfos = rn2Java(fileList);
        mAdapter.setUploadInfos(uploadInfos);
        if (!StringUtil.isBlank(control.controlName)) {
            mTvControlName.setText(control.controlName);
        } else {
            mTvControlName.setText("");
        }
        updatePermission(hasPermissionEdit, fileList != null ? fileList.size() : 0, null, 0, uploadInfos);
        mIvDesc.setVisibility(View.GONE);
        // Posted so the custom layout is asked to re-layout after the name change has been
        // applied.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_attachment_v3;
    }

    /**
     * Parses control.value, picks the layout from the show type, counts finished uploads and
     * refreshes the adapter. It writes back to the control: value may be re-serialized, and
     * mFileUploadCompleteNum is always overwritten.
     */
    public void setData(WorksheetTemplateControl control, boolean hasPermission, int position) {
        super.bind(control, false, hasPermission);
        mTvControlName.setTextColor(control.mTitleColor);
        mHasPermissionEdit = hasPermission;
        mParentPosition = position;
        String btnName = control.getASBtnName(mContext);
        mTvUploadAttachment.setText(btnName);
        String value = control.value;
        Gson gson = new Gson();
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        // The value may hold upload infos, RN preview models or an upload json
        try {
            // First attempt reads the value as upload infos. If the first item reports
            // isErrorData, the same JSON is re-read as preview models and converted, and
            // control.value is re-serialized from those models.
            list = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType());
            if (list != null && list.size() > 0 && list.get(0).isErrorData()) {
                ArrayList<TaskpreviewImagesModel> fileList = gson.fromJson(value, type);
                list = rn2Java(fileList);
                control.value = gson.toJson(fileList);
            }
        } catch (Exception EE) {
            // Reached only if the first parse threw; this tries the value as a list of preview
            // models.
            try {
                list = rn2Java((ArrayList<TaskpreviewImagesModel>) gson.fromJson(value, type));
            } catch (Exception ee) {
                try {
                    // Last attempt reads an upload json object. The attachment count stored here
                    // is replaced by the finished count computed below before anything reads it.
                    WorkSheetUploadJson json = gson.fromJson(value, WorkSheetUploadJson.class);
                    if (json != null && json.attachments != null) {
                        control.mFileUploadCompleteNum = json.attachments.size();
                    }
                    if (json != null) {
                        list = WorkSheetControlUtils.converseUploadJsonToInfos(json);
                        if (list != null) {
                            list.size();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ee.printStackTrace();
            }
        }
        // list is null when the value was null or empty, because Gson returns null then. If every
        // parse threw, it keeps the empty list created above. Either way realCount is 0.
        int realCount = list != null ? list.size() : 0;
        // Undoes what a previous bind of this reused holder set: it removes the grid decoration,
        // sets the height cap to 0 (the same value the expanded state uses) and hides the cover,
        // so each show type starts from the same state.
        mRvAttachment.removeItemDecoration(mGridItemDecoration);
        ConstraintSet set = new ConstraintSet();
        set.clone(mRoot);
        set.constrainMaxHeight(R.id.layout_attachment, 0);
        set.applyTo(mRoot);
        mViewCover.setVisibility(View.GONE);
        int maxLength = -1;
        boolean isShowPicOnly = false;
        // "1" is a 3-column grid limited to 9 items; "2" and "3" are a vertical list limited to
        // 10; "4" is a vertical, picture-only list with a height cap instead of an item limit. Any
        // other value keeps the current layout manager and leaves maxLength at -1.
        switch (control.getAttachmentShowType()) {
            case "1":
                mRvAttachment.addItemDecoration(mGridItemDecoration);
                // For example, 12 attachments show the expand button, while exactly 9 do not.
                mTvExpend.setVisibility(realCount > 9 ? View.VISIBLE : View.GONE);
                mRvAttachment.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                maxLength = 9;
                break;

            case "3":
            case "2":
                mTvExpend.setVisibility(realCount > 10 ? View.VISIBLE : View.GONE);
                mRvAttachment.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                maxLength = 10;
                break;
            case "4":
                mRvAttachment.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                set.clone(mRoot);
                // Collapsed, the attachment area is capped at 1000dp; expanded, the cap is 0, the
                // value set by the reset above.
                set.constrainMaxHeight(R.id.layout_attachment, !control.isAttachmentExpand() ? DisplayUtil.dp2Px(1000) : 0);
                set.applyTo(mRoot);
                // Measured height is only known after layout, so the check is posted. A height
                // equal to the cap means content was cut off, so the cover and button appear.
                // Expanded content taller than 1000dp keeps the button, now labelled shrink, but
                // not the cover.
                mLayoutAttachment.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewCover.setVisibility(mLayoutAttachment.getMeasuredHeight() == DisplayUtil.dp2Px(1000) ? View.VISIBLE : View.GONE);
                        mTvExpend.setVisibility(mLayoutAttachment.getMeasuredHeight() < DisplayUtil.dp2Px(1000) ? View.GONE : View.VISIBLE);
                    }
                });
                isShowPicOnly = true;
                break;
        }
        mTvExpend.setText(control.isAttachmentExpand() ? R.string.attachment_shrink_all : R.string.attachment_expand_all);
        // Counts finished (status 1), non-knowledge items. This count overwrites
        // mFileUploadCompleteNum, which updatePermission compares with the totals.
        int uploadCount = 0;
        if (list != null) {
            for (AttachmentUploadInfo info : list) {
                if (info.status == 1 && !info.isKnowledge) {
                    uploadCount++;
                }
            }
        }
        control.mFileUploadCompleteNum = uploadCount;
        // The totals come from the full list, before the picture filter below, so show type 4
        // still counts non-picture files.
        updatePermission(hasPermission, list != null ? list.size() : 0, control, getNotKnowCount(list), list);
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        // Keep only pictures in the shown list
        if (isShowPicOnly) {
            try {
                Iterator<AttachmentUploadInfo> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (!FileUtil.isPicture(iterator.next().originalFileName)) {
                        iterator.remove();
                    }
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        // Control, position and limit are set on the adapter before its items are replaced.
        mAdapter.setControl(control);
        mAdapter.setParentPosition(mParentPosition);
        mAdapter.setMaxShowLength(maxLength);
        mAdapter.setUploadInfos(list);
    }

    /**
     * Counts non-knowledge items in any status, with null counting as 0. updatePermission compares
     * this with the finished count to show how many are still pending.
     */
    private int getNotKnowCount(ArrayList<AttachmentUploadInfo> list) {
        if (list == null) {
            return 0;
        }
        int result = 0;
        for (AttachmentUploadInfo info : list) {
            if (!info.isKnowledge) {
                result++;
            }
        }
        return result;
    }

    /**
     * Without edit permission, only the hint can show, and only for a null or empty list. With
     * permission, the count label shows for a non-zero uploadSize, and the hint also shows for an
     * empty list, with blank hint text. The label's text and colour change only when both control
     * and uploadInfos are non-null, so the task overload leaves them as they were.
     */
    private void updatePermission(boolean hasPermission, int uploadSize, WorksheetTemplateControl control, int notKnowlageSize, ArrayList<AttachmentUploadInfo> uploadInfos) {
        mTvAttachmentCount.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        mTvUploadAttachment.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        // Both branches below set this visibility again, so their result is the one that applies.
        mTvNoPermission.setVisibility(!hasPermission && (uploadInfos == null || uploadInfos.isEmpty()) ? View.VISIBLE : View.GONE);
        mTvNoPermission.setText("");
        mTvNoPermission.setHint(hasPermission ? "" : ResUtil.getStringRes(R.string.not_add_attach));
        if (hasPermission) {
            mTvNoPermission.setVisibility(uploadInfos != null && !uploadInfos.isEmpty() ? View.GONE : View.VISIBLE);
            mTvAttachmentCount.setVisibility(uploadSize > 0 ? View.VISIBLE : View.GONE);
            if (control != null && uploadInfos != null) {
                // Any item with status 3 puts the error text in red, whatever the counts.
                if (uploadFailed(uploadInfos)) {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.file_upload_error));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                } else if (control.mFileUploadCompleteNum == notKnowlageSize || control.mFileUploadCompleteNum == uploadSize || uploadSize < control.mFileUploadCompleteNum) {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, uploadSize));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_gray_9e));
                } else {
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mTvAttachmentCount.setText(ResUtil.getStringRes(R.string.x_file_upload_percent, notKnowlageSize - control.mFileUploadCompleteNum, ""));
                }
            }
        } else {
            mTvNoPermission.setVisibility(uploadInfos == null || uploadInfos.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stops at the first item with status 3 and returns true; an empty list returns false. A null
     * list is not checked, and the only caller passes a non-null one.
     */
    private boolean uploadFailed(ArrayList<AttachmentUploadInfo> attachment) {
        boolean success = false;
        for (AttachmentUploadInfo info : attachment) {
            if (info.status == 3) {
                success = true;
                break;
            }
        }
        return success;
    }
}
