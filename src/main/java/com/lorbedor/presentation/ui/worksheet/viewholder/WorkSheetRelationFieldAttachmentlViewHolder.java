/*
 * Shows one attachment field of a worksheet record as a title, an optional description icon, and
 * either a four-column grid of attachments or a no-permission text. The constructor inflates the
 * row, binds views through ButterKnife, sets up the grid adapter and forwards description-icon
 * clicks to the listener with the current position and control. bind stores the control for those
 * clicks, then tries three JSON shapes of control.value in turn. It converts preview models into
 * upload infos with rn2Java before handing them to the grid adapter.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldAttachmentlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;

    private AttachmentCheckListActivityAdapter mAdapter;
    private final Gson mGson;
    private WorksheetTemplateControl mControl;

    /**
     * action is handed to the grid adapter for its upload actions; a null
     * onNormalOtherClickListener just makes description clicks do nothing.
     */
    public WorkSheetRelationFieldAttachmentlViewHolder(ViewGroup view, RecyclerView.RecycledViewPool pool, AttachmentCheckListActivityAdapter.OnUploadAction action
            , WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(view.getContext()).inflate(R.layout.item_relation_field_attachment, view, false));
        ButterKnife.bind(this, itemView);
        mGson = new Gson();
        // Turns off the grid's own nested scrolling so scroll gestures go to the enclosing list.
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        // Spacing of 4 dp, converted to pixels, with a column count that matches the 4 columns of
        // the layout manager above.
        mRvAttachment.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 4));
        mAdapter = new AttachmentCheckListActivityAdapter();
        mRvAttachment.setAdapter(mAdapter);
        mAdapter.setOnUploadAction(action);

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // mControl is the control from the latest bind, so clicks report whatever this
                    // recycled holder currently shows.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        mControl = control;
        // Each bound view is set in both branches because a recycled holder keeps the state of its
        // previous control.
        mTvControlName.setTextColor(control.mTitleColor);
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText("");
        }
        if (!TextUtils.isEmpty(control.value)) {
            String str = control.value;
            Gson gson = new Gson();
            ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
            // Type used by the second and third shapes: a JSON list of preview models.
            Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();
            // The value may hold upload infos, preview models, or a string list wrapping preview models
            try {
                // First shape: a list of upload infos. If the first parsed entry reports
                // isErrorData, the same string is read again as preview models and converted.
                // control.value is then overwritten with the re-serialized models, so the control
                // object itself changes.
                infos = gson.fromJson(str, new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType());
                if (infos != null && infos.size() > 0 && infos.get(0).isErrorData()) {
                    ArrayList<TaskpreviewImagesModel> models = gson.fromJson(str, type);
                    infos = rn2Java(models);
                    control.value = gson.toJson(models);
                }
            } catch (Exception e) {
                // Reached when Gson fails on the first shape; infos still holds the empty list
                // created above, so if the later fallbacks also fail the grid is shown empty
                // rather than the no-permission text.
                try {
                    List<TaskpreviewImagesModel> models1 = gson.fromJson(str, type);
                    infos = rn2Java(models1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Last fallback: a JSON string array whose first element is itself a JSON list
                    // of preview models. If this parse also throws, the exception is logged.
                    try {
                        ArrayList<String> strings = gson.fromJson(str, new TypeToken<List<String>>() {
                        }.getType());
                        // A null or empty string list leaves infos unchanged.
                        if (strings != null && strings.size() > 0) {
                            List<TaskpreviewImagesModel> models = gson.fromJson(strings.get(0), new TypeToken<List<TaskpreviewImagesModel>>() {
                            }.getType());
                            infos = rn2Java(models);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // infos is null only when Gson returns null, for example for the value "null"; the
            // value "[]" yields an empty list and therefore a visible but empty grid.
            if (infos != null) {
                mRvAttachment.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mAdapter.setUploadInfos(infos);
            } else {
                // showEmpty hides the grid; a later bind with attachments makes it visible again.
                showEmpty();
            }
        } else {
            showEmpty();
        }


        if (TextUtils.isEmpty(control.mDesc)) {
            mIvDesc.setVisibility(View.GONE);
        } else {
            mIvDesc.setVisibility(View.VISIBLE);
        }

        // Posted so the request runs after the text, colour and visibility changes above, making
        // the custom layout measure again with the new content.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    private void showEmpty() {
        mRvAttachment.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }

    /**
     * Converts preview models into upload infos field by field; a null list gives an empty list.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> models) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (models == null) {
            return infos;
        }
        for (TaskpreviewImagesModel model : models) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(model.original_file_name);
            // Status 1, percent 1.0 and result true record the entry as an upload that has already
            // completed.
            info.status = 1;
            info.setPercent(1.0D);
            info.result = true;
            // Both server and originalFileFullPath take the full original path.
            info.server = model.original_file_full_path;
            info.originalFileFullPath = model.original_file_full_path;
            info.thumbnailFullPath = model.thumbnail_full_path;
            info.filePath = model.file_path;
            // file_name supplies both the filename, with its extension stripped, and, further
            // down, ext.
            info.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
            info.isDelete = model.is_delete;
            info.fileType = model.file_type;
            info.largeThumbnailFullPath = model.large_thumbnail_full_path;
            info.originLinkUrl = model.origin_link_url;
            info.shortLinkUrl = model.short_link_url;
            info.isKnowledge = model.is_knowledge;
            info.nodeId = model.node_id;
            info.key = model.file_id;
            info.size = model.file_size;
            // file_type 1 marks a picture; the raw type is also kept as uploadType.
            info.isPic = model.file_type == 1;
            info.uploadType = model.file_type;
            info.originalFileName = model.original_file_name;
            info.allowDown = model.allow_down;
            info.allowView = model.allow_view;
            info.ext = FileUtil.getFileExt(model.file_name);
            info.thumbnailName = model.thumbnail_name;
            info.largeThumbnailName = model.large_thumbnail_name;
            info.largeThumbnailPath = model.large_thumbnail_path;
            info.thumbnailPath = model.thumbnail_path;
            info.duration = model.duration;
            info.allowEdit = model.allow_edit;
            info.isEdit = model.isEdit;
            info.preview_url = model.preview_url;
            infos.add(info);
        }
        return infos;
    }
}
