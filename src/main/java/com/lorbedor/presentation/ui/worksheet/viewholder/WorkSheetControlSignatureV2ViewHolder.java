/*
 * Shows a worksheet signature control in a list row. bind reads the control's stored value, turns
 * it into a list of AttachmentUploadInfo and shows only the first entry as an image with its
 * upload status. The value may be empty, a single path or JSON in several shapes, so bind tries
 * each shape in turn, and rn2Java converts the TaskpreviewImagesModel form. Click handlers set up
 * in the constructor report row clicks, description clicks and re-upload requests. The re-upload
 * handler sends mInfo, which only a bind that found an attachment stores.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class WorkSheetControlSignatureV2ViewHolder extends BaseWorkSheetControlViewHolder {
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
    @BindView(R.id.ll_image_preview)
    LinearLayout mLlImagePreview;
    @BindView(R.id.ll_add_signature)
    LinearLayout mLlAddSignature;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    private Context mContext;
    /**
     * Attachment from the most recent bind that found at least one entry; it is handed to the
     * re-upload listener and left unchanged by binds whose value yields nothing.
     */
    private AttachmentUploadInfo mInfo;

    public WorkSheetControlSignatureV2ViewHolder(ViewGroup root,
                                                 final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                 final WorkSheetRecordDetailControlAdapter.SignatureReUploadListener signatureReUploadListener,
                                                 final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(root, onNormalOtherClickListener);
        mContext = root.getContext();
        // getLayoutPosition is read at click time, so the reported position follows the row after
        // the holder is recycled.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null)
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
        // The re-upload request fires only while the retry icon is visible, which bind sets only
        // for status 3. Clicks while status 2 shows progress are ignored.
        RxViewUtil.clicks(mLlUploadingContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (signatureReUploadListener == null) return;
                if (mIvReupload.getVisibility() == View.VISIBLE) {
                    signatureReUploadListener.onReUpload(getLayoutPosition(), mInfo);
                }
            }
        });
        // Passes the holder's mControl along with the row position to the description listener.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_signature_control_v2;
    }

    /**
     * Lays out the control for one row. Base binding runs first with a fixed false, and permission
     * goes to control.parseFiledPermission before the value is inspected. The empty or non-empty
     * state then picks which containers show, and finally the value is parsed and its first
     * attachment drawn.
     */
    public void bind(WorksheetTemplateControl control, boolean mIsSubList, int permission) {
        super.bind(control, false, mIsSubList);
        mTvControlName.setTextColor(control.mTitleColor);
        control.parseFiledPermission(permission);
        // Both an empty string and the literal "[]" count as no signature. A sub-list row then
        // shows the add-signature container, any other row shows the no-permission text, and the
        // preview is hidden. For "[]" the parsing below still runs and yields an empty list.
        if (TextUtils.isEmpty(control.value) || "[]".equals(control.value)) {
            mLlAddSignature.setVisibility(mIsSubList ? View.VISIBLE : View.GONE);
            mTvNoPermission.setVisibility(mIsSubList ? View.GONE : View.VISIBLE);
            mLlImagePreview.setVisibility(View.GONE);
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            mLlAddSignature.setVisibility(View.GONE);
            mLlImagePreview.setVisibility(View.VISIBLE);
        }
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Gson gson = new Gson();
        String previewImages = control.value;
        ArrayList<AttachmentUploadInfo> images = new ArrayList<>();
        // Kept in a variable because the error-data re-parse and the first fallback both decode
        // this list shape.
        Type imagesListType = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        if (!TextUtils.isEmpty(previewImages)) {
            // Any value containing '[' anywhere is parsed as JSON. A value without it, such as a
            // bare path, becomes a single attachment in the else branch.
            if (previewImages.contains("[")) { // 多张
                try {
                    images = gson.fromJson(previewImages, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    if (images != null && images.size() > 0) {
                        // When the first decoded entry reports isErrorData, the same JSON is
                        // decoded again as TaskpreviewImagesModel and converted with rn2Java.
                        // control.value is then overwritten with that list re-serialised, so later
                        // binds of this control read the rewritten JSON.
                        if (images.get(0).isErrorData()) {
                            ArrayList<TaskpreviewImagesModel> list = gson.fromJson(previewImages, imagesListType);
                            images = rn2Java(list);
                            control.value=gson.toJson(list);
                        }
                    }
                } catch (Exception e) {
                    // Fallback chain when the value is not a list of AttachmentUploadInfo. It
                    // tries a TaskpreviewImagesModel list, then a single TaskpreviewImagesModel
                    // object, then a list of plain path strings. A failure in the last step leaves
                    // the list empty.
                    try {
                        images = rn2Java((ArrayList<TaskpreviewImagesModel>) gson.fromJson(previewImages, imagesListType));
                    } catch (Exception e1) {
                        try {
                            TaskpreviewImagesModel one = gson.fromJson(previewImages, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> list = new ArrayList<>();
                            list.add(one);
                            images = rn2Java(list);
                            e1.printStackTrace();
                        } catch (Exception e11) {
                            try {
                                ArrayList<String> previews = gson.fromJson(previewImages, new TypeToken<List<String>>() {
                                }.getType());
                                // Each string becomes one viewable attachment whose path is the
                                // string itself; a null or empty array adds nothing.
                                if (previews != null && previews.size() > 0) {
                                    for (String originalFileFullPath : previews) {
                                        AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(originalFileFullPath);
                                        attachmentUploadInfo.originalFileFullPath = originalFileFullPath;
                                        attachmentUploadInfo.allowView = true;
                                        images.add(attachmentUploadInfo);
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }

            } else {  //一张
                // The whole value serves as both the constructor argument and the image path, with
                // viewing allowed.
                AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(previewImages);
                attachmentUploadInfo.originalFileFullPath = previewImages;
                attachmentUploadInfo.allowView = true;
                images.add(attachmentUploadInfo);
            }
        }

        // Only the first attachment is displayed. With an empty list, this bind does not touch the
        // image, its click handler, mInfo or the status views.
        if (images != null && images.size() > 0) {
            final AttachmentUploadInfo uploadInfo = images.get(0);
            ImageLoader.displayImageWithGlide(itemView.getContext(), uploadInfo.originalFileFullPath, R.drawable.ic_default, mImage);
            // The preview opens the attachment captured for this bind, not whatever mInfo holds
            // later.
            RxViewUtil.clicks(mImage).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    PreviewUtil.previewNormalImage(mContext, uploadInfo, 7);
                }
            });
            mInfo = uploadInfo;
            mTvDuration.setVisibility(View.GONE);
            // Status 2 shows the container with the text from getPercent and hides the retry icon.
            // Status 3 shows the re-upload text and the icon, which enables the container click
            // set up in the constructor. Any other status hides both.
            if (uploadInfo.status == 2) {
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(uploadInfo.getPercent());
                mIvReupload.setVisibility(View.GONE);
            } else if (uploadInfo.status == 3) {
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(R.string.file_reupload);
                mIvReupload.setVisibility(View.VISIBLE);
            } else {
                mLlUploadingContainer.setVisibility(View.GONE);
                mIvReupload.setVisibility(View.GONE);
            }
        }

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Converts each TaskpreviewImagesModel into an AttachmentUploadInfo, copying paths, flags and
     * permissions. Every entry gets the fixed values status 1, percent 1.0 and result true. A null
     * list gives an empty list.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> info) {
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        if (null == info) {
            return list;
        }
        for (TaskpreviewImagesModel infoItem : info) {
            AttachmentUploadInfo itemJava = new AttachmentUploadInfo(infoItem.file_name);
            itemJava.status = 1;
            itemJava.setPercent(1.0);
            itemJava.result = true;
            // server and originalFileFullPath both take original_file_full_path, which is the path
            // bind later loads into the image.
            itemJava.server = infoItem.original_file_full_path;
            itemJava.originalFileFullPath = infoItem.original_file_full_path;
            itemJava.thumbnailFullPath = infoItem.thumbnail_full_path;
            itemJava.filePath = infoItem.file_path;
            // filename is file_name without its extension, while the extension itself goes to ext
            // below.
            itemJava.filename = FileUtil.getFileNameWithoutExtension(infoItem.file_name);
            itemJava.isDelete = infoItem.is_delete;
            itemJava.fileType = infoItem.file_type;
            itemJava.largeThumbnailFullPath = infoItem.large_thumbnail_full_path;
            itemJava.originLinkUrl = infoItem.origin_link_url;
            itemJava.shortLinkUrl = infoItem.short_link_url;
            itemJava.isKnowledge = infoItem.is_knowledge;
            itemJava.nodeId = infoItem.node_id;
            // key holds file_id, not the file name.
            itemJava.key = infoItem.file_id;
            itemJava.size = infoItem.file_size;
            // isPic is true only for file_type 1, while uploadType keeps the raw file_type.
            itemJava.isPic = infoItem.file_type == 1;
            itemJava.uploadType = infoItem.file_type;
            itemJava.originalFileName = infoItem.original_file_name;
            itemJava.allowDown = infoItem.allow_down;
            itemJava.allowView = infoItem.allow_view;
            itemJava.ext = FileUtil.getFileExt(infoItem.file_name);
            itemJava.thumbnailName = infoItem.thumbnail_name;
            itemJava.largeThumbnailName = infoItem.large_thumbnail_name;
            itemJava.largeThumbnailPath = infoItem.large_thumbnail_path;
            itemJava.thumbnailPath = infoItem.thumbnail_path;
            itemJava.duration = infoItem.duration;
            itemJava.allowEdit = infoItem.allow_edit;
            itemJava.isEdit = infoItem.isEdit;
            list.add(itemJava);
        }
        return list;
    }
}
