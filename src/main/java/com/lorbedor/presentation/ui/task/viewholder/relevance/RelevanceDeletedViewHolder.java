/*
 * Shows a related item that has been deleted. The row's icon and label come from the relation
 * type, and the label gets a deleted suffix and a strike-through. A clear button, shown only when
 * enabled, reports the row's position to a delete callback. Butter Knife binding in the
 * constructor runs before any of the views are styled.
 */
package com.lorbedor.presentation.ui.task.viewholder.relevance;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class RelevanceDeletedViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    ImageView mIvClear;
    TextView mTvName;

    public RelevanceDeletedViewHolder(ViewGroup parent, boolean enable, final RelevanceListAdapter.RelevanceClickListener relevanceClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relevance_deleted, parent, false));
        ButterKnife.bind(this, itemView);
        // Strike-through is added to the existing paint flags, so other paint flags present
        // before this call are kept.
        mTvName.getPaint().setFlags(mTvName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The enable flag is fixed for the holder's life; bind never changes the button's
        // visibility.
        mIvClear.setVisibility(enable ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceClickListener != null) {
                    // The position is read when tapped, so it follows the row's current place in
                    // the list. A null callback simply drops the tap.
                    relevanceClickListener.deleteClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(RelevanceControl mRelevanceControl) {
        String name;
        // Types 3 and 7 share the calendar icon and the schedule label. Any type not listed, such
        // as 1 or 6, falls to the default task icon and label.
        switch (mRelevanceControl.type) {
            case 2:
                mIvIcon.setImageResource(R.drawable.ic_relevance_project);
                name = itemView.getContext().getString(R.string.project);
                break;
            case 3:
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                name = itemView.getContext().getString(R.string.schedule);
                break;
            case 4:
                // For file relations, the icon is chosen from the file extension held in ext1
                // rather than a fixed drawable.
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(mRelevanceControl.ext1));
                name = itemView.getContext().getString(R.string.task_file);
                break;
            case 5:
                mIvIcon.setImageResource(R.drawable.ic_approval_list);
                name = itemView.getContext().getString(R.string.approval_list);
                break;
            case 7:
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                name = itemView.getContext().getString(R.string.schedule);
                break;
            default:
                mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                name = itemView.getContext().getString(R.string.build_task);
                break;
        }
        // The suffix is appended to the localized type label; for type 2 the row reads the project
        // label followed by the deleted string. No title of the item itself is shown.
        name += itemView.getContext().getString(R.string.deleted);
        mTvName.setText(name);
    }
}
