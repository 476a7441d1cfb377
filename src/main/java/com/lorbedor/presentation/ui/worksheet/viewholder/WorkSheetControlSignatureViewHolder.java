/*
 * Shows one signature control of a worksheet record as a list row: its title, an add-signature
 * entry or a no-permission note when empty, and otherwise a preview image with its upload state.
 * The constructor inflates and binds the row once and wires the item, reupload and description
 * clicks; bind then refreshes everything for each control. The value is decoded by trying several
 * JSON shapes in turn, converted into AttachmentUploadInfo entries by rn2Java when needed, and
 * only the first entry is shown. mInfo and mControl carry the last bound data to the click
 * handlers, so those clicks report whatever bind most recently set.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetControlSignatureViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_duration)
    DrawableBoundsTextView mTvDuration;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.ll_add_signature)
    LinearLayout mLlAddSignature;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_image_preview)
    LinearLayout mLlImagePreview;

    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * The first attachment from the latest bind that found one; it is sent with reupload clicks.
     * It is only assigned when decoding yields an entry, so an empty value leaves the earlier one
     * in place.
     */
    private AttachmentUploadInfo mInfo;
    /**
     * Set in updateRequired on every bind; the description click passes it to the listener.
     */
    private WorksheetTemplateControl mControl;
    private Context mContext;

    public WorkSheetControlSignatureViewHolder(ViewGroup parent,
                                               OnRecyclerItemClickListener onItemClick,
                                               WorkSheetRecordDetailControlAdapter.SignatureReUploadListener signatureReUploadListener,
                                               WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_signature_control, parent, false));
        // Must come before the click subscriptions below, which read mLlUploadingContainer and
        // mIvDesc; before binding those fields are null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(onItemClick != null) {
                    // The position is read at click time, so it stays correct after the row moves.
                    onItemClick.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mLlUploadingContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The container also shows during an upload. A tap starts a reupload only when the
                // reupload icon is visible, which bind sets for status 3.
                if (signatureReUploadListener != null && mIvReupload.getVisibility() == View.VISIBLE) {
                    signatureReUploadListener.onReUpload(getLayoutPosition(), mInfo);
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
    }

    /**
     * updateRequired runs before parseFiledPermission and before control.value may be rewritten
     * below, so the title reflects the value as it arrived.
     */
    public void bind(WorksheetTemplateControl control, boolean controlPermissionEdit, int filedPermission) {
        mTvControlName.setTextColor(control.mTitleColor);
        updateRequired(control);
        control.parseFiledPermission(filedPermission);
        // Null, empty or an empty JSON array counts as no signature: an editor sees the
        // add-signature entry, anyone else sees the no-permission text. Any other value shows the
        // preview area, even if it later decodes to nothing.
        if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
            mLlAddSignature.setVisibility(controlPermissionEdit ? View.VISIBLE : View.GONE);
            mTvNoPermission.setVisibility(controlPermissionEdit ? View.GONE : View.VISIBLE);
            mLlImagePreview.setVisibility(View.GONE);
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            mLlAddSignature.setVisibility(View.GONE);
            mLlImagePreview.setVisibility(View.VISIBLE);
        }

        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Gson gson = new Gson();
        String value = control.value;
        ArrayList<AttachmentUploadInfo> attachmentFiles = new ArrayList<>();

        // Reused by the fallbacks below that read the value as preview models.
        Type taskpreviewImagesModelType = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();

        // Values containing a bracket go through a cascade: attachment list, then preview-model
        // list, then one preview model, then a list of strings, then the raw text. Each step runs
        // only if the one before threw.
        if (!TextUtils.isEmpty(value)) {
            if (value.contains("[")) {
                try {
                    attachmentFiles = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    // When the first decoded entry reports isErrorData(), the same text is read
                    // again as preview models and converted. control.value is then rewritten as
                    // their JSON, so later reads of the control see that form.
                    if (attachmentFiles != null && attachmentFiles.size() > 0) {
                        if (attachmentFiles.get(0).isErrorData()) {
                            ArrayList<TaskpreviewImagesModel> previewImagesModels = gson.fromJson(value, taskpreviewImagesModelType);
                            attachmentFiles = rn2Java(previewImagesModels);
                            control.value = gson.toJson(previewImagesModels);
                        }
                    }
                } catch (Exception ex) {
                    try {
                        ArrayList<TaskpreviewImagesModel> previewImagesModels = gson.fromJson(value, taskpreviewImagesModelType);
                        attachmentFiles = rn2Java(previewImagesModels);
                    } catch (Exception e) {
                        try {
                            // A single object is wrapped in a one-item list so rn2Java can convert
                            // it like the list case.
                            TaskpreviewImagesModel previewImagesModel = gson.fromJson(value, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> previewImagesModels = new ArrayList<>();
                            previewImagesModels.add(previewImagesModel);
                            attachmentFiles = rn2Java(previewImagesModels);
                            e.printStackTrace();
                        } catch (Exception eb) {
                            // If this last parse also throws, the value is taken as one plain
                            // path or URL.
                            ArrayList<String> filePathsList;
                            // Tried before the raw fallback: a JSON array of strings gives one
                            // entry per string, so two paths give two entries.
                            try {
                                filePathsList = gson.fromJson(value, new TypeToken<List<String>>() {
                                }.getType());
                            } catch (Exception ep) {
                                filePathsList = new ArrayList<>();
                                filePathsList.add(value);
                            }
                            if (filePathsList != null && filePathsList.size() > 0) {
                                for (String path : filePathsList) {
                                    // Plain paths get only a full-size address and view
                                    // permission; other fields stay as the constructor left them.
                                    AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(path);
                                    attachmentUploadInfo.originalFileFullPath = path;
                                    attachmentUploadInfo.allowView = true;
                                    attachmentFiles.add(attachmentUploadInfo);
                                }
                            }
                        }
                    }
                }
            } else {
                // Without a bracket no JSON parse is tried, and the value is taken directly as one
                // image path or URL.
                AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(value);
                attachmentUploadInfo.originalFileFullPath = value;
                attachmentUploadInfo.allowView = true;
                attachmentFiles.add(attachmentUploadInfo);
            }
        }

        // Only the first entry is displayed and tracked. When the list is empty, the image, its
        // click and the upload views keep what the previous bind set.
        if (attachmentFiles != null && attachmentFiles.size() > 0) {
            final AttachmentUploadInfo uploadInfo = attachmentFiles.get(0);
            ImageLoader.displayImageWithGlide(itemView.getContext(), uploadInfo.originalFileFullPath, R.drawable.ic_default, mImage);
            // The preview click captures this entry, so tapping the image opens the signature
            // decoded in this bind.
            RxViewUtil.clicks(mImage).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    PreviewUtil.previewNormalImage(mContext, uploadInfo, 7);
                }
            });
            mInfo = uploadInfo;
            mTvDuration.setVisibility(View.GONE);
            // Status 2 shows the percent with no reupload icon. Status 3 shows the reupload text
            // and the icon that enables the container click. Any other status hides both.
            if (uploadInfo.status == 2) {//正在上传
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(uploadInfo.getPercent());
                mIvReupload.setVisibility(View.GONE);
            } else if (uploadInfo.status == 3) {//上传失败
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(R.string.file_reupload);
                mIvReupload.setVisibility(View.VISIBLE);
            } else {
                mLlUploadingContainer.setVisibility(View.GONE);
                mIvReupload.setVisibility(View.GONE);
            }
        }

        // The description icon, and so the description click, is only offered when the control has
        // a description.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Chooses the title text in priority order. For a required control: the must-input error (name
     * plus the not-empty text, all red), then a rule error message in red, then the plain name.
     * For an optional control: a red rule error or the plain name. A control without a name gets
     * an empty title.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        mControl = control;
        // A non-empty value other than "0" or "[]" clears the must-input error, so it stops showing
        // once something is entered.
        if (!TextUtils.isEmpty(control.value) && !"0".equals(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                if (control.mShowMustInputError) {
                    // Example: the name "Sign" with the error flag still set shows "Sign "
                    // followed by the not_empty string, with the whole text red.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                            control.mControlName +
                                    " " +
                                    ResUtil.getStringRes(R.string.not_empty));
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                            control.ruleErrMsg);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    if (control.mTitleColor != 0) {
                        mTvControlName.setTextColor(control.mTitleColor);
                    }
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                            control.mControlName + "");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), spannableStringBuilder.length(), spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                }
            } else {
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                            control.ruleErrMsg);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        } else {
            mTvControlName.setText("");
        }
        // Runs after the title text is set, handing the control and the marker, icon and layout
        // views to the shared helper.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }

    /**
     * Converts preview models to AttachmentUploadInfo entries marked as finished uploads: status
     * 1, percent 1.0, result true. A null list gives an empty list; otherwise there is one entry
     * per model, in order.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> data) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (data == null)
            return infos;
        for (TaskpreviewImagesModel item : data) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(item.file_name);
            info.status = 1;//都是已经上传的
            info.setPercent(1.0);
            info.result = true;
            // Both the server address and the full-size path take original_file_full_path, which
            // is the path bind loads and previews.
            info.server = item.original_file_full_path;
            info.originalFileFullPath = item.original_file_full_path;
            info.thumbnailFullPath = item.thumbnail_full_path;
            info.filePath = item.file_path;
            info.filename = FileUtil.getFileNameWithoutExtension(item.file_name);
            info.isDelete = item.is_delete;
            info.fileType = item.file_type;
            info.largeThumbnailFullPath = item.large_thumbnail_full_path;
            info.originLinkUrl = item.origin_link_url;
            info.shortLinkUrl = item.short_link_url;
            info.isKnowledge = item.is_knowledge;
            info.nodeId = item.node_id;
            info.key = item.file_id;
            info.size = item.file_size;
            // file_type 1 marks a picture; the same number is also stored as the upload type.
            info.isPic = item.file_type == 1 ? true : false;
            info.uploadType = item.file_type;
            info.originalFileName = item.original_file_name;
            info.allowDown = item.allow_down;
            info.allowView = item.allow_view;
            info.ext = FileUtil.getFileExt(item.file_name);
            info.thumbnailName = item.thumbnail_name;
            info.largeThumbnailName = item.large_thumbnail_name;
            info.largeThumbnailPath = item.large_thumbnail_path;
            info.thumbnailPath = item.thumbnail_path;
            info.duration = item.duration;
            info.allowEdit = item.allow_edit;
            info.isEdit = item.isEdit;
            infos.add(info);
        }
        return infos;
    }
}
