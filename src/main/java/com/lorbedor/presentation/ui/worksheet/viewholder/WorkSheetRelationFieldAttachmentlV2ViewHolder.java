/*
 * Shows the attachments of a worksheet relation field as a four-column grid under the control
 * title, or a placeholder text when there are none. The constructor sets up the grid and its
 * adapter once. bind sets the title, parses the control's JSON value by trying up to three shapes
 * in turn, and hands the resulting list to the adapter. rn2Java turns parsed
 * TaskpreviewImagesModel entries into the AttachmentUploadInfo objects the adapter shows. bind may
 * rewrite control.value, so the control changes as a side effect.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldAttachmentlV2ViewHolder extends BaseWorkSheetControlViewHolder {
    TextView mTvNoPermission;
    RecyclerView mRvAttachment;

    private AttachmentCheckListActivityAdapter mAdapter;
    private final Gson mGson = new Gson();

    public WorkSheetRelationFieldAttachmentlV2ViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool pool, AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        // The views are used right after super, so the base constructor must already have bound
        // them. Nested scrolling is off so the inner grid does not take scroll gestures from the
        // outer list.
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        // The column count passed to the decoration must match the GridLayoutManager span of 4 for
        // the spacing to line up.
        mRvAttachment.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 4));

        mAdapter = new AttachmentCheckListActivityAdapter();
        mRvAttachment.setAdapter(mAdapter);
        // Every row bound to this holder reports uploads through this one callback on its adapter.
        mAdapter.setOnUploadAction(onUploadAction);

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // mControl is read at tap time, so the click reports whichever control was
                    // bound last.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, boolean canEdit) {
        super.bind(control, false, canEdit);
        mControl = control;
        // The title is set on every bind, including to "" when the name is empty, so a recycled
        // row never keeps an earlier title.
        mTvControlName.setTextColor(control.mTitleColor);
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText("");
        }
        if (!TextUtils.isEmpty(control.value)) {
            String source = control.value;
            Gson gson = new Gson();
            ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
            Type tipsmodel = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();

            // The labeled block lets a successful first parse skip both fallback parses through
            // break parse.
            parse:
            {
                try {
                    // Gson returns null for a value of "null", which leads to the placeholder
                    // below.
                    uploadInfos = gson.fromJson(source, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    // Only the first item's isErrorData is checked. When it is set, the whole
                    // value is read again as TaskpreviewImagesModel entries and converted, and
                    // control.value is replaced with those models serialized again.
                    if (uploadInfos != null && uploadInfos.size() > 0 && uploadInfos.get(0).isErrorData()) {
                        ArrayList<TaskpreviewImagesModel> models = gson.fromJson(source, tipsmodel);
                        uploadInfos = rn2Java(models);
                        control.value = gson.toJson(models);
                    }
                    break parse;
                } catch (Exception e) {

                }

                try {
                    // Second shape: a plain JSON array of TaskpreviewImagesModel objects.
                    ArrayList<TaskpreviewImagesModel> models = gson.fromJson(source, tipsmodel);
                    uploadInfos = rn2Java(models);
                } catch (Exception e) {
                    e.printStackTrace();
                    // the value may be a JSON array whose first string holds the attachment list
                    try {
                        ArrayList<String> values = gson.fromJson(source, new TypeToken<List<String>>() {
                        }.getType());
                        // If this last parse also throws, the empty state is shown.
                        if (values != null && values.size() > 0) {
                            // Only the first string is parsed; any further strings are ignored.
                            String ssource = values.get(0);
                            ArrayList<TaskpreviewImagesModel> models1 = gson.fromJson(ssource, new TypeToken<List<TaskpreviewImagesModel>>() {
                            }.getType());
                            uploadInfos = rn2Java(models1);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        uploadInfos = null;
                    }
                }
            }
            // A null list shows the placeholder, while an empty list, for example from "[]", still
            // shows the grid with no items.
            if (uploadInfos != null) {
                mRvAttachment.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mAdapter.setUploadInfos(uploadInfos);
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        // Posting defers the relayout until after the text view's pending update, so mCustomLayout
        // measures again with the new title and attachments.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * The grid is hidden here; bind makes it visible again when a row has attachments.
     */
    private void showEmpty() {
        mRvAttachment.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_relation_field_attachment_v2;
    }

    /**
     * A null list yields an empty list rather than null, so bind never gets null back from this
     * method.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> models) {
        ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
        if (models == null) {
            return uploadInfos;
        }
        for (TaskpreviewImagesModel model : models) {

            AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(model.original_file_name);
            // Status, percent and result get the same fixed values for every entry, whatever the
            // model holds.
            uploadInfo.status = 1;
            uploadInfo.setPercent(1);
            uploadInfo.result = true;
            // server and originalFileFullPath both take original_file_full_path.
            uploadInfo.server = model.original_file_full_path;
            uploadInfo.originalFileFullPath = model.original_file_full_path;
            uploadInfo.thumbnailFullPath = model.thumbnail_full_path;
            uploadInfo.filePath = model.file_path;
            // filename drops the extension of file_name, while ext below keeps only the extension;
            // both go through FileUtil.
            uploadInfo.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
            uploadInfo.isDelete = model.is_delete;
            uploadInfo.fileType = model.file_type;
            uploadInfo.largeThumbnailFullPath = model.large_thumbnail_full_path;
            uploadInfo.originLinkUrl = model.origin_link_url;
            uploadInfo.shortLinkUrl = model.short_link_url;
            uploadInfo.isKnowledge = model.is_knowledge;
            uploadInfo.nodeId = model.node_id;
            // file_id becomes the key.
            uploadInfo.key = model.file_id;
            uploadInfo.size = model.file_size;
            // isPic is true only for file_type 1; the same file_type also becomes uploadType.
            uploadInfo.isPic = model.file_type == 1;
            uploadInfo.uploadType = model.file_type;
            uploadInfo.originalFileName = model.original_file_name;
            uploadInfo.allowDown = model.allow_down;
            uploadInfo.allowView = model.allow_view;
            uploadInfo.ext = FileUtil.getFileExt(model.file_name);
            uploadInfo.thumbnailName = model.thumbnail_name;
            uploadInfo.largeThumbnailName = model.large_thumbnail_name;
            uploadInfo.largeThumbnailPath = model.large_thumbnail_path;
            uploadInfo.thumbnailPath = model.thumbnail_path;
            uploadInfo.duration = model.duration;
            uploadInfo.allowEdit = model.allow_edit;
            uploadInfo.isEdit = model.isEdit;
            uploadInfo.preview_url = model.preview_url;

            uploadInfos.add(uploadInfo);
        }
        return uploadInfos;
    }
}
