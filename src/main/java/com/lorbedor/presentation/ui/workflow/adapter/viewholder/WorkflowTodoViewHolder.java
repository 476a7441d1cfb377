/*
 * Shows one workflow to-do entry: an icon and a status badge chosen from the category and, for
 * handled items, the work item's operation type, plus the title, related app, process, node name
 * and creation time. The constructor inflates the layout, binds the views and sets the fixed label
 * texts once. bind fills the row for each entity and is called again whenever the holder is
 * reused.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;

public class WorkflowTodoViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvIcon;

    TextView mTvTitle;
    TextView mTvTime;
    TextView mTvType;

    TextView mTvRelateTitle;
    TextView mTvRelateName;
    TextView mTvProgressTitle;
    TextView mTvProgressName;
    TextView mTvNodeTitle;
    TextView mTvNodeName;

    public WorkflowTodoViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.item_workflow_todo, parent, false));
        ButterKnife.bind(this, itemView);

        // The label texts never depend on the entity, so they are set once here with a colon
        // added, and not on every bind.
        mTvRelateTitle.setText(itemView.getContext().getString(R.string.work_sheet) + ":");
        mTvProgressTitle.setText(itemView.getContext().getString(R.string.progress) + ":");
        mTvNodeTitle.setText(itemView.getContext().getString(R.string.node) + ":");
    }

    public void bind(WorkflowTodoEntity bean, int category, boolean isHandle) {
        // Pending items get a blue badge, and categories 3, 4 and 5 pick the edit, approval or
        // view icon and text. Any other category leaves the icon and badge text as they were.
        if (!isHandle) {
            ImageUtil.changeDrawableColor(mTvType.getBackground(), itemView.getContext().getResources().getColor(R.color.blue_lorbedor));
            switch (category) {
                case 3:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_edit);
                    mTvType.setText(R.string.waiting_for_your_edit);
                    break;
                case 4:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_ea);
                    mTvType.setText(R.string.waiting_for_your_approval);
                    break;
                case 5:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_notice);
                    mTvType.setText(R.string.waiting_for_your_view);
                    break;
            }
        } else {
            // Visibility is reset first because some cases below hide the badge, and a reused
            // holder would otherwise keep it hidden.
            mTvType.setVisibility(View.VISIBLE);
            switch (category) {
                case 5:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_notice);
                    mTvType.setText(R.string.viewed);
                    ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                    break;
                case 4:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_ea);
                    // For a handled approval, operation types 1 to 4 each set their own label and
                    // badge color, for example type 4 gives the refused label in red. Any other
                    // type hides the badge.
                    switch (bean.mWorkItem.mOperationType) {
                        case 1:
                            mTvType.setText(R.string.company_user_accept);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                            break;
                        case 2:
                            mTvType.setText(R.string.signed);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                            break;
                        case 3:
                            mTvType.setText(R.string.transferred_for_approval);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                            break;
                        case 4:
                            mTvType.setText(R.string.schedule_refuse);
                            ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#ff0000"));
                            break;
                        default:
                            mTvType.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 3:
                    mIvIcon.setImageResource(R.drawable.ic_workflow_edit);
                    // A handled edit item shows "transferred" in gray only when its work item
                    // exists and has operation type 3; otherwise it shows "filled in" in green.
                    if (bean.mWorkItem != null && bean.mWorkItem.mOperationType == 3) {
                        mTvType.setText(R.string.transferred);
                        ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#bdbdbd"));
                    } else {
                        mTvType.setText(R.string.filled_in);
                        ImageUtil.changeDrawableColor(mTvType.getBackground(), Color.parseColor("#04AF50"));
                    }
                    break;
                default:
                    mTvType.setVisibility(View.GONE);
                    break;
            }
        }

        mTvTitle.setText(bean.mTitle);
        mTvRelateName.setText(bean.mApp.mName);
        mTvProgressName.setText(bean.mProcess.mName);
        mTvNodeName.setText(bean.mFlowNode.mName);
        // The creation date is parsed with the fixed "yyyy-MM-dd HH:mm:ss" pattern, and then the
        // DateUtil helper formats it for display using the view's context.
        Date date = DateUtil.getDateFromAPI(bean.mCreateDate, "yyyy-MM-dd HH:mm:ss");
        mTvTime.setText(DateUtil.getFormattedDateStr(itemView.getContext(), date));
    }
}
