/*
 * Shows one stage column of a project board. A stage_id of "-3" swaps the stage content for the
 * add-stage placeholder, and a stage_id of "-1" never shows the add-task row. The constructor
 * inflates item_stage_v2 and binds the views. bind sets visibility and gives the nested list a
 * fresh vertical LinearLayoutManager, but sets no adapter.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

public class ProjectStageViewHolder extends RecyclerView.ViewHolder {

    TextView mTvItemStageTitle;
    ImageView mImgItemStageMenu;
    LinearLayout mTitle;
    RecyclerView mRecyclerView;
    TextView mTvItemStageAddTask;
    LinearLayout mRlItemStageAddTask;
    View mVItemStageBottom;
    LinearLayout mLlStageContent;
    LinearLayout mLlAddStage;

    private Context mContext;

    public ProjectStageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stage_v2, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(PresentationProjectBoard presentationProjectBoard, boolean canAdd) {
        // stage_id must be non-null, or equals throws.
        if (presentationProjectBoard.stage_id.equals("-3")) {
            mLlStageContent.setVisibility(View.GONE);
            mLlAddStage.setVisibility(View.VISIBLE);
        } else {
            mLlStageContent.setVisibility(View.VISIBLE);
            mLlAddStage.setVisibility(View.GONE);
        }

        mTvItemStageTitle.setText(presentationProjectBoard.stage_name);
        mImgItemStageMenu.setVisibility(canAdd ? View.VISIBLE : View.GONE);

        // The add-task row is shown only when canAdd is true and stage_id is not "-1". For
        // example, canAdd true with "-1" hides it.
        if (canAdd) {
            if (!presentationProjectBoard.stage_id.equals("-1")) {
                mRlItemStageAddTask.setVisibility(View.VISIBLE);
            } else {
                mRlItemStageAddTask.setVisibility(View.GONE);
            }
        } else {
            mRlItemStageAddTask.setVisibility(View.GONE);
        }
        // A new layout manager is created on every bind; the adapter for this list is not set
        // here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
    }
}
