/*
 * Shows one project stage row. The constructor inflates item_task_project_stage, binds the title
 * through Butter Knife and reports each row click to the supplied listener with the holder's
 * layout position at that moment. bind writes the board's stage name into the title.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ProjectBoardSettingViewHolder extends RecyclerView.ViewHolder {

    TextView mTvItemTaskProjectStageTitle;

    public ProjectBoardSettingViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_project_stage, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener is not checked for null, so callers must pass one;
                        // getLayoutPosition is read when the click happens, so it reflects the
                        // row's current place.
                        onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                    }
                });

    }

    public void bind(ProjectBoard board) {
        // A null board leaves whatever text the recycled row last showed.
        if (board != null) {
            if (!TextUtils.isEmpty(board.stage_name)) {
                mTvItemTaskProjectStageTitle.setText(board.stage_name);
            } else {
                mTvItemTaskProjectStageTitle.setText("");
            }
        }
    }


}
