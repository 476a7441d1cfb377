/*
 * Holds the views of a schedule row that still awaits confirmation. The constructor passes both
 * listeners to BaseRecyclerViewHolder and looks up each text field and the confirm and refuse
 * buttons once by id. The lookups happen here, so later binding code can set values on the fields
 * without searching the view tree again.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class ScheduleUnconfirmViewHolder extends BaseRecyclerViewHolder {
    public TextView name;
    public TextView title;
    public TextView time;
    public TextView address;
    public TextView founder;
    public TextView confirm;
    public TextView unconfirm;
    public TextView description;
    public TextView createDatetime;
    public Button btnConfirm;
    public Button btnRefuse;

    public ScheduleUnconfirmViewHolder(View itemView, OnRecyclerItemClickListener listener,
                                       OnRecyclerItemLongClickListener longClickListener) {
        // The listeners go to the base class; the buttons found below get no listeners here.
        super(itemView, listener, longClickListener);
        // findViewById returns null for an id missing from the layout, leaving that field null. A
        // view of the wrong type instead throws ClassCastException here.
        name = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_name);
        title = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_title);
        time = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_time);
        address = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_address);
        founder = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_founder);
        confirm = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_confirm);
        unconfirm = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_unconfirm);
        description = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_description);
        createDatetime = (TextView) itemView.findViewById(R.id.tv_frag_schedule_unconfirm_create_datetime);
        // The buttons are cast to Button, so these ids must point to Button views or their
        // subclasses.
        btnConfirm = (Button) itemView.findViewById(R.id.btn_frag_schedule_unconfirm_confirm);
        btnRefuse = (Button) itemView.findViewById(R.id.btn_frag_schedule_unconfirm_refuse);
    }
}
