/*
 * Holds the views of a schedule list row: date, avatar, colour marker, title, time, divider and
 * the repeat and private icons. The constructor passes the listeners to BaseRecyclerViewHolder and
 * finds each view once by id, so binding code can reuse them.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;

public class ScheduleViewHolder extends BaseRecyclerViewHolder {
    public TextView date;
    public RoundedImageView avatar;
    public CircleView ivColor;
    public TextView title;
    public TextView time;
    public View vDivider;

    public ImageView repeatIcon;
    public ImageView privateIcon;

    public ScheduleViewHolder(View itemView, OnRecyclerItemClickListener listener,
                              OnRecyclerItemLongClickListener longClickListener) {
        super(itemView, listener, longClickListener);
        date = (TextView) itemView.findViewById(R.id.tv_item_schedule_date);
        // The avatar and colour marker use the RoundedImageView and CircleView types, so the
        // layout must hold those views under these ids or the casts throw.
        avatar = (RoundedImageView) itemView.findViewById(R.id.img_item_schedule_avatar);
        ivColor = (CircleView) itemView.findViewById(R.id.iv_item_schedule_color);
        title = (TextView) itemView.findViewById(R.id.tv_item_schedule_title);
        time = (TextView) itemView.findViewById(R.id.tv_item_schedule_time);
        // Kept as a plain View with no cast, so any view type with this id is accepted.
        vDivider = itemView.findViewById(R.id.v_item_schedule_divider);
        // Both icon fields are null if the layout lacks these ids.
        repeatIcon = (ImageView) itemView.findViewById(R.id.item_schedule_recycle);
        privateIcon = (ImageView)itemView.findViewById(R.id.item_schedule_private);
    }
}
