/*
 * Shows one attachment control in a task or worksheet form list: a title, a horizontal strip of
 * attachments, an upload prompt, photo and video buttons and a count label. One setData overload
 * takes a TaskCustomControl and parses its JSON value as preview-image models. The other takes a
 * WorksheetTemplateControl and tries three JSON formats in turn. Both hand the parsed
 * AttachmentUploadInfo list to the child adapter, and then updatePermission decides which controls
 * are visible and what the count label says. Clicks are forwarded to the listeners given to the
 * constructor, together with the holder's position at click time.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Row holder whose views ButterKnife binds in the constructor; the child adapter is made once, and
 * each setData call replaces its list and refreshes the visibility state.
 */
public class TaskControlAttachmentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.tv_upload_attachment)
    TextView mTvUploadAttachment;
    @BindView(R.id.tv_attachment_count)
    DrawableBoundsTextView mTvAttachmentCount;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.rl_add_attachment)
    RelativeLayout mRlAddAttachment;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;

    /**
     * Made once in the constructor and reused across binds; setData calls swap its list instead of
     * creating a new adapter.
     */
    private TaskControlAttachmentChildAdapter mAdapter;

    /***
     * 是否拥有编辑权限
     */
    private boolean mHasPermissionEdit;
    /**
     * Last worksheet control passed to updateRequired, handed to the description click listener;
     * the task overload of setData does not change it.
     */
    private WorksheetTemplateControl mControl;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Inflates the row, binds views and subscribes all click handlers once, so later binds only
     * change data and visibility, never listeners.
     */
    public TaskControlAttachmentViewHolder(ViewGroup parent, final TaskControlAdapter.UpLoadEditAction uploadEditAction, final OnRecyclerItemClickListener onRecyclerItemClickListener, String rowId, String taskName, int fromType,
                                           final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        // Turning off nested scrolling and vertical scrolling on the inner manager leaves vertical
        // drags to the outer list, while the strip itself scrolls only horizontally.
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The holder is not attached yet at this point, so the position passed here is its initial
        // one; the worksheet setData supplies the real row position later through
        // setParentPosition.
        mAdapter = new TaskControlAttachmentChildAdapter(null, itemView.getContext(), rowId, fromType, uploadEditAction, getLayoutPosition(), false, true);
        mAdapter.setTaskName(taskName);
        mRvAttachment.setAdapter(mAdapter);

        // Photo, video and count clicks each read getLayoutPosition at click time, so the reported
        // row is current even after items move.
        RxViewUtil.clicks(mIvPhoto).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.photoClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mIvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.videoClick(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mTvAttachmentCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.edit(getLayoutPosition());
            }
        });
        // The whole-row click picks its action from the visibilities that updatePermission left:
        // if the upload prompt shows, it calls upLoad; else if the count label shows, it calls
        // edit; else it falls back to the item click. Without edit permission both are GONE, so
        // the row reports onItemClick.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTvUploadAttachment.getVisibility() == View.VISIBLE) {
                    if (uploadEditAction != null) {
                        uploadEditAction.upLoad(getLayoutPosition());
                    }
                } else if (mTvAttachmentCount.getVisibility() == View.VISIBLE) {
                    if (uploadEditAction != null) {
                        uploadEditAction.edit(getLayoutPosition());
                    }
                } else {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                }
            }
        });
        // The description click passes mControl, which is the control from the last worksheet
        // bind, or null if this holder has only shown task controls.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Converts each preview model into an AttachmentUploadInfo marked as already uploaded (status
     * 1, percent 1, result true), so the child adapter shows it as finished. A null list gives an
     * empty list, not null.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> models) {
        ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
        if (models == null) {
            return uploadInfos;
        }
        for (TaskpreviewImagesModel model : models) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(model.file_name);
            info.status = 1;
            info.setPercent(1);
            info.result = true;
            info.server = model.original_file_full_path;
            // The server is derived from the full path, and the key below depends on it and on the
            // extension, so this step has to come before the key is computed.
            info.server = RnModelUtil.getServerByPath(model.original_file_full_path);
            info.originalFileFullPath = model.original_file_full_path;
            info.thumbnailFullPath = model.thumbnail_full_path;
            info.filePath = model.file_path;
            // The display name drops the extension, which is kept separately in ext further down.
            info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
            info.isDelete = model.is_delete;
            info.fileType = model.file_type;
            info.largeThumbnailFullPath = model.large_thumbnail_full_path;
            info.originLinkUrl = model.origin_link_url;
            info.shortLinkUrl = model.short_link_url;
            info.isKnowledge = model.is_knowledge;
            info.nodeId = model.node_id;
            info.size = model.file_size;
            // Only file_type 1 counts as a picture; any other type is shown as a file.
            info.isPic = model.file_type == 1;
            info.uploadType = model.file_type;
            info.originalFileName = model.original_file_name;
            info.allowDown = model.allow_down;
            info.allowView = model.allow_view;
            info.ext = FileUtil.getFileExt(model.file_name);
            // The key is built from the full path, the server and the extension worked out above,
            // so reordering these assignments would change it.
            info.key = RnModelUtil.getKeyByFullPath(model.original_file_full_path, info.server, info.ext);
            info.thumbnailName = model.thumbnail_name;
            info.largeThumbnailName = model.large_thumbnail_name;
            info.largeThumbnailPath = model.large_thumbnail_path;
            info.thumbnailPath = model.thumbnail_path;
            info.duration = model.duration;
            info.allowEdit = model.allow_edit;
            info.isEdit = model.isEdit;
            info.preview_url = model.preview_url;
            uploadInfos.add(info);
        }
        return uploadInfos;
    }

    /**
     * The entity id and name that preview clicks report; they can change after this holder was
     * created.
     */
    public void setEntityIdName(String entityId, String entityName) {
        mAdapter.setTaskId(entityId);
        mAdapter.setTaskName(entityName);
    }

    /**
     * Task variant: a null value makes Gson return null, which rn2Java turns into an empty list.
     * This overload has no fallback to other JSON formats.
     */
    public void setData(TaskCustomControl item, boolean hasPermission) {
        String value = item.value;
        Gson gson = new Gson();
        ArrayList<TaskpreviewImagesModel> models = gson.fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType());
        // The adapter and updatePermission each get their own converted list. Since the item
        // passed on is null, updatePermission only toggles visibility and leaves the count label
        // text and the photo and video buttons unchanged.
        mAdapter.setUploadInfos(rn2Java(models));
        // A blank name clears the title, so a recycled row never keeps an earlier control's name.
        if (!StringUtil.isBlank(item.controlName)) {
            mTvControlName.setText(item.controlName);
        } else {
            mTvControlName.setText("");
        }
        updatePermission(hasPermission, models != null ? models.size() : 0, null, 0, rn2Java(models));
        // Task controls never show the description icon.
        mIvDesc.setVisibility(View.GONE);

        // Posting the relayout lets the custom layout measure again after the new title text has
        // been applied.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Builds the title for a worksheet control and records it for the description click. A value
     * other than empty or "[]" clears the must-input error first, so "[]" still counts as missing.
     * If the name is empty, the title text is left as it was.
     */
    private void updateRequired(WorksheetTemplateControl item) {
        mControl = item;
        if (!TextUtils.isEmpty(item.value) && !"[]".equals(item.value)) {
            item.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(item.mControlName)) {
            // For a required control the order is: the must-input error (name plus the not_empty
            // text, all red), then a rule error message in red, then the plain name.
            if (item.isRequiredResult()) {
                if (item.mShowMustInputError) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    if (!TextUtils.isEmpty(item.ruleErrMsg)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.ruleErrMsg);
                        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    } else {
                        // A title color of 0 is treated as unset and leaves the current text color
                        // alone.
                        if (item.mTitleColor != 0) {
                            mTvControlName.setTextColor(item.mTitleColor);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.mControlName);
                        // The span runs from the end to the end, so it covers no characters and
                        // the name shows in its normal color.
                        builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }
                }
            } else {
                // A field that is not required still shows a rule error in red in place of its
                // name.
                if (!TextUtils.isEmpty(item.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.ruleErrMsg);
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    mTvControlName.setText(item.mControlName);
                }
            }
        }
        // Icons for required, no-permission and description are handled by the shared utility
        // after the title text is final, since it receives the title view too.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(item, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);

        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Worksheet variant: it parses the attachment JSON, counts finished uploads, then updates the
     * title and the permission state in that order.
     */
    public void setData(WorksheetTemplateControl item, boolean hasPermissionEdit, int pos) {
        mTvControlName.setTextColor(item.mTitleColor);
        mHasPermissionEdit = hasPermissionEdit;
        String value = item.value;
        Gson gson = new Gson();
        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
        try {
            // First the value is read as AttachmentUploadInfo. If the first entry reports error
            // data, the same JSON is read again as preview models and item.value is rewritten as
            // those models serialized again. Only the first entry is checked.
            attachmentUploadInfos = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType());
            if (attachmentUploadInfos != null && attachmentUploadInfos.size() > 0) {
                if (attachmentUploadInfos.get(0).isErrorData()) {
                    List<TaskpreviewImagesModel> models = (List<TaskpreviewImagesModel>) gson.fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType());
                    attachmentUploadInfos = rn2Java(models);
                    item.value = gson.toJson(models);
                }
            }
        } catch (Exception e) {
            // fall back to the RN attachment model, then to the upload JSON format
            try {
                List<TaskpreviewImagesModel> models = (List<TaskpreviewImagesModel>) gson.fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
                attachmentUploadInfos = rn2Java(models);
            } catch (Exception e1) {
                WorkSheetUploadJson uploadJson = gson.fromJson(value, WorkSheetUploadJson.class);
                if (uploadJson != null && uploadJson.attachments != null) {
                    item.mFileUploadCompleteNum = uploadJson.attachments.size();
                }
                if (uploadJson != null) {
                    attachmentUploadInfos = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                    if (attachmentUploadInfos != null)
                        item.mFileUploadCompleteNum = attachmentUploadInfos.size();
                }
                e1.printStackTrace();
            }
        }
        // The child adapter gets the row position here, since the one given at construction was
        // not yet valid.
        mAdapter.setParentPosition(pos);
        mAdapter.setUploadInfos(attachmentUploadInfos);
        // Counts entries with status 1 that are not knowledge entries. For example, with statuses
        // 1, 1 and 2, where one status-1 entry is a knowledge entry, the count is 1. This value
        // replaces any count set while parsing.
        int completeNum = 0;
        if (attachmentUploadInfos != null) {
            for (AttachmentUploadInfo uploadInfo : attachmentUploadInfos) {
                if (uploadInfo.status == 1 && !uploadInfo.isKnowledge) {
                    ++completeNum;
                }
            }
        }
        item.mFileUploadCompleteNum = completeNum;
        // updateRequired runs first because it stores mControl and sets the title;
        // updatePermission then only deals with the attachment controls.
        updateRequired(item);
        updatePermission(mHasPermissionEdit, attachmentUploadInfos != null ? attachmentUploadInfos.size() : 0, item, getNotKnowCount(attachmentUploadInfos), attachmentUploadInfos);
        // The description icon appears only when the control has a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(item.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Counts entries that are not knowledge entries; a null list gives 0.
     */
    private int getNotKnowCount(ArrayList<AttachmentUploadInfo> attachmentUploadInfos) {
        if (attachmentUploadInfos == null) {
            return 0;
        }
        int count = 0;
        for (AttachmentUploadInfo uploadInfo : attachmentUploadInfos) {
            if (!uploadInfo.isKnowledge) {
                count++;
            }
        }
        return count;
    }

    /**
     * Resets the row to enabled and sets default visibilities from the permission, then refines
     * them. Re-enabling on every bind keeps a row that was disabled earlier from staying disabled
     * after recycling.
     */
    private void updatePermission(boolean hasPermissionEdit, int size, WorksheetTemplateControl item, int notKnowCount, ArrayList<AttachmentUploadInfo> attachmentUploadInfos) {
        itemView.setEnabled(true);
        mRlAddAttachment.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        mTvAttachmentCount.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        // The no-permission hint shows only without edit permission and with no attachments at
        // all.
        mTvNoPermission.setVisibility(!hasPermissionEdit && ((attachmentUploadInfos == null || attachmentUploadInfos.isEmpty())) ? View.VISIBLE : View.GONE);
        if (hasPermissionEdit) {
            // With edit permission, the count label appears only when there is at least one
            // attachment.
            mTvAttachmentCount.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
            mRlAddAttachment.setVisibility(View.VISIBLE);
            mTvUploadAttachment.setVisibility(View.VISIBLE);
            if (item != null) {
                // mEnumDefault2 picks the buttons: 0 shows neither, 1 shows photo, 2 shows video,
                // 3 shows both. Any other value leaves them as they were. For 1 to 3, a strDefault
                // starting with '1' greys the prompt and disables the row; otherwise the prompt is
                // blue and the row enabled.
                if (item.mEnumDefault2 == 0) {
                    mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mIvPhoto.setVisibility(View.GONE);
                    mIvVideo.setVisibility(View.GONE);
                } else if (item.mEnumDefault2 == 1) {
                    if (!TextUtils.isEmpty(item.strDefault)) {
                        if (item.strDefault.length() > 0) {
                            if ('1' == item.strDefault.charAt(0)) {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvPhoto.setVisibility(View.VISIBLE);
                    mIvVideo.setVisibility(View.GONE);
                } else if (item.mEnumDefault2 == 2) {
                    if (!TextUtils.isEmpty(item.strDefault)) {
                        if (item.strDefault.length() > 0) {
                            if ('1' == item.strDefault.charAt(0)) {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvVideo.setVisibility(View.VISIBLE);
                    mIvPhoto.setVisibility(View.GONE);
                } else if (item.mEnumDefault2 == 3) {
                    if (!TextUtils.isEmpty(item.strDefault)) {
                        if (item.strDefault.length() > 0) {
                            if ('1' == item.strDefault.charAt(0)) {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvPhoto.setVisibility(View.VISIBLE);
                    mIvVideo.setVisibility(View.VISIBLE);
                }
            }
            // Count label: any failed entry shows the upload error in red. Otherwise, if the
            // finished count equals the non-knowledge count or the size, or exceeds the size, it
            // shows the total. Otherwise it shows the number still pending in blue. For example,
            // with size 3, non-knowledge count 2 and finished 1, none of these match, so it shows
            // 2 − 1 = 1 pending. With finished 2 it shows 3 files.
            if (item != null && attachmentUploadInfos != null) {
                if (uploadFailed(attachmentUploadInfos)) {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.file_upload_error));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                } else if (item.mFileUploadCompleteNum == notKnowCount || item.mFileUploadCompleteNum == size || (size < item.mFileUploadCompleteNum)) {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, size));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else {
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mTvAttachmentCount.setText(ResUtil.getStringRes(R.string.x_file_upload_percent, (notKnowCount - item.mFileUploadCompleteNum), ""));
                }
            }
        } else {
            // Without edit permission the upload prompt is hidden, and the photo and video buttons
            // keep their earlier visibility.
            mTvUploadAttachment.setVisibility(View.GONE);
            mTvNoPermission.setVisibility(attachmentUploadInfos == null || attachmentUploadInfos.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true as soon as any entry has status 3; an empty list gives false. Callers must pass
     * a non-null list.
     */
    private boolean uploadFailed(ArrayList<AttachmentUploadInfo> attachmentUploadInfos) {
        for (AttachmentUploadInfo uploadInfo : attachmentUploadInfos) {
            if (uploadInfo.status == 3) {
                return true;
            }
        }
        return false;
    }

}
