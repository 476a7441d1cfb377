/*
 * Shows a table cell's attachments as a horizontal list. The constructor inflates the cell content
 * into mRlContent, binds its views and attaches one adapter for the holder's lifetime. bind parses
 * the control's JSON value into upload entries, hands them to that adapter and then calls
 * refreshShow. Parsing tries several JSON shapes in turn, and one of them rewrites control.value,
 * so bind can change the control it is given.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetTableAttachmentViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    /**
     * Created once in the constructor and reused across binds; each bind replaces only its data
     * through setUploadInfos.
     */
    private final TaskControlAttachmentChildAdapter mAdapter;

    public WorkSheetTableAttachmentViewHolder(View view) {
        super(view, view.getContext());
        LayoutInflater.from(view.getContext()).inflate(R.layout.item_worksheet_table_attachment_type, mRlContent, true);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TaskControlAttachmentChildAdapter(null, view.getContext(), "", 0, null, getLayoutPosition(), false, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(WorksheetTemplateControl control, int outerPos, String allowEdit, String rowId) {
        String taskJson = control.value;
        Gson gson = new Gson();
        ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
        // Element type for the image-model shape, shared by the repair path and the first
        // fallback.
        Type listType = new TypeToken<List<TaskpreviewImagesModel>>(){}.getType();
        try {
            // First shape tried: a JSON array of AttachmentUploadInfo. A syntax or type mismatch
            // throws and drops to the image-model fallback.
            uploadInfos = gson.fromJson(taskJson, new TypeToken<List<AttachmentUploadInfo>>(){}.getType());
            //兼容错误数据，需要重新修改value
            if (uploadInfos != null && uploadInfos.size() > 0 && uploadInfos.get(0).isErrorData()) {
                // The same text is reread as image models and converted with rn2Java.
                // control.value is then replaced with those models serialised back to JSON.
                ArrayList<TaskpreviewImagesModel> images = gson.fromJson(taskJson, listType);
                uploadInfos = RnModelUtil.rn2Java(images);
                control.value = gson.toJson(images);
            }
        } catch (Exception e) {
            try {
                // Second shape tried: an image-model array converted through rn2Java.
                uploadInfos = RnModelUtil.rn2Java(gson.fromJson(taskJson, listType));
            } catch (Exception e1) {
                // Last resort: a single upload JSON object. An exception here leaves the list empty,
                // and a null result keeps the empty list.
                try {
                    WorkSheetUploadJson json = gson.fromJson(taskJson, WorkSheetUploadJson.class);
                    if (json != null) {
                        uploadInfos = WorkSheetControlUtils.converseUploadJsonToInfos(json);
                    }
                } catch (Exception e2) {
                    uploadInfos = new ArrayList<>();
                }
            }
        }
        // Passes true as the second argument; allowEdit and rowId go through unchanged, and
        // outerPos is used only by refreshShow.
        mAdapter.setUploadInfos(uploadInfos, true, allowEdit, rowId);
        refreshShow(control, outerPos);
    }
}
