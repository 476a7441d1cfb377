/*
 * Shows one annex thumbnail in a workflow list. The constructor inflates the item and binds its
 * views. bind loads the preview, shows the play icon for videos and sends clicks to the listener
 * given at construction.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class WorkflowChildAnnexImageViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    ImageView mIvImage;
    DrawableBoundsTextView mDtvVedio;
    ImageView mIvPlay;
    private WorkflowProgressV2Adapter.OnAnnexItemClickListener mListener;

    public WorkflowChildAnnexImageViewHolder(ViewGroup viewGroup, WorkflowProgressV2Adapter.OnAnnexItemClickListener listener) {
        // Inflates against the parent so the item gets its layout params, but does not attach it,
        // because the RecyclerView attaches item views itself.
        super(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_workflow_annex_image, viewGroup, false));
        mContext = viewGroup.getContext();
        ButterKnife.bind(this, itemView);
        mListener = listener;
    }

    public void bind(final WorkFlowItemFileEntity fileEntity,final List<WorkFlowItemFileEntity> workFlowItemFileEntities) {
        ImageLoader.displayImageWithGlideResize(itemView.getContext(), fileEntity.previewUrl, R.drawable.ic_default, mIvImage);
        // Both branches set visibility because holders are recycled, so a holder that last showed
        // a video must hide the icon again for an image.
        if (FileUtil.isVideo(fileEntity.ext)) {
            mIvPlay.setVisibility(View.VISIBLE);
        } else {
            mIvPlay.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so a click reports the entity and list from the
        // latest bind. If mListener is null, clicks do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read at click time, not at bind time, so it follows later
                    // inserts or removals and can be RecyclerView.NO_POSITION (-1) while an update
                    // is pending.
                    mListener.onAnnexItemClickListener(fileEntity, workFlowItemFileEntities,1, getAdapterPosition());
                }
            }
        });

    }
}
