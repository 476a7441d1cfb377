/*
 * Shows one attachment file of a workflow item as a file-type icon and its full file name, and
 * passes taps to an annex-click listener supplied by the progress adapter. The constructor
 * inflates the row, binds the views, paints the icon background and stores the listener. bind is
 * called for each file and installs a fresh click handler that carries that file and its whole
 * list.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class WorkflowChildAnnexFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_record_name)
    TextView mTvRecordName;
    @BindView(R.id.rl_ic_bg)
    RelativeLayout mRlIcBg;
    private Context mContext;
    /**
     * May be null; taps are then ignored.
     */
    private WorkflowProgressV2Adapter.OnAnnexItemClickListener mListener;

    public WorkflowChildAnnexFileViewHolder(ViewGroup parent, WorkflowProgressV2Adapter.OnAnnexItemClickListener onAnnexItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_child_annex_file, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // 0xFFFFFFFF is opaque white in ARGB.
        mRlIcBg.setBackgroundColor(0xFFFFFFFF);
        this.mListener = onAnnexItemClickListener;
    }

    public void bind(WorkFlowItemFileEntity fileEntity, List<WorkFlowItemFileEntity> data) {
        // Name and extension are joined directly: "report" with an ext of ".pdf" gives
        // "report.pdf". The same joined string picks the icon.
        mTvRecordName.setText(fileEntity.originalFilename + fileEntity.ext);
        mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(fileEntity.originalFilename + fileEntity.ext));

        // Set on every bind so the handler refers to the file now shown; it replaces the handler
        // from the row's previous file.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the file, its sibling list, the fixed value 2 and the adapter
                    // position read at tap time.
                    mListener.onAnnexItemClickListener(fileEntity, data, 2, getAdapterPosition());
                }
            }
        });
    }

}
