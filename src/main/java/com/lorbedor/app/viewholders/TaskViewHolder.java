/*
 * Holds the views of one task-list row so an adapter can set their content directly through public
 * fields. Every field is looked up by id once, in the constructor, from the inflated row view, and
 * nothing in this class reads them again. If an id is absent from the layout, findViewById returns
 * null and that field stays null. If a view has a different type than its field, the cast throws
 * ClassCastException. The item click and long-click listeners go unchanged to the base class.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.presentation.ui.task.widget.TreeExpandView;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskViewHolder extends BaseRecyclerViewHolder {

    public View vFinishCover;
    public RelativeLayout rlContainer;
    public RelativeLayout rlContent;
    public View vLoadMore;
    public View vNew;
    public ImageView imgAvatar;
    public TextView tvProjectTitle;
    public TextView tvTitle;
    public ImageView imgFavorite;
    public ImageView imgSubTask;
    public TextView tvSubTask;
    public TextView tvCheckNum;
    public RoundedImageView imgExpandIcon;
    public TreeExpandView treeExpandView;
    public TextView tvDate;
    public TagLabel mTlColorTag;
    public View divider;
    public BadgeView bvNew;

    /**
     * Lookups follow the base constructor, so listener setup in the base never depends on these
     * fields.
     */
    public TaskViewHolder(View itemView, OnRecyclerItemClickListener listener, OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, listener, longClickListener);
        rlContainer = ((RelativeLayout) itemView.findViewById(R.id.rl_item_task_container));
        vFinishCover = itemView.findViewById(R.id.v_item_task_finish_cover);
        rlContent = ((RelativeLayout) itemView.findViewById(R.id.rl_item_task_content));
        // This id is stored as a plain View, so any widget type in the layout satisfies it.
        vNew = itemView.findViewById(R.id.tv_item_task_new);
        imgAvatar = ((ImageView) itemView.findViewById(R.id.img_item_task_avatar));
        // Cast to RoundedImageView from the roundedimageview library, so the layout must declare
        // that class for this id.
        imgExpandIcon = ((RoundedImageView) itemView.findViewById(R.id.img_item_task_expand_icon));
        treeExpandView = ((TreeExpandView) itemView.findViewById(R.id.tev_item_task));
        tvProjectTitle = ((TextView) itemView.findViewById(R.id.tv_item_task_project_title));
        tvTitle = ((TextView) itemView.findViewById(R.id.tv_item_task_title));
        // The tag widget is cast to TagLabel and the tree widget to TreeExpandView; the layout
        // must use these exact custom classes.
        mTlColorTag = (TagLabel) itemView.findViewById(R.id.tl_task_color_tag);
        imgFavorite = ((ImageView) itemView.findViewById(R.id.img_item_task_favorite));
        tvDate = ((TextView) itemView.findViewById(R.id.tv_item_task_date));
        imgSubTask = ((ImageView) itemView.findViewById(R.id.img_item_task_subtask));
        tvSubTask = ((TextView) itemView.findViewById(R.id.tv_item_task_subtask));
        tvCheckNum = ((TextView) itemView.findViewById(R.id.tv_check_item_num));
        bvNew = ((BadgeView) itemView.findViewById(R.id.bv_item_task_new));
        divider = itemView.findViewById(R.id.v_item_task_divider);
        // Like the other plain View fields, this one needs no cast and accepts any view type.
        vLoadMore = itemView.findViewById(R.id.v_item_task_load_more);
    }

}
