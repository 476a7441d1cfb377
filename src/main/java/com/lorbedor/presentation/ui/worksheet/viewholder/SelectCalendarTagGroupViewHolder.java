/*
 * Shows which calendar field a time configuration uses, as one tappable row. A tap reports the
 * layout position to the listener. bind uses the configuration's mark as the name, or else the
 * name of the control whose id equals begin, and then places it in the calendat_tag_use string.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectCalendarTagGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    private final OnRecyclerItemClickListener mOnRecyclerClickListener;

    public SelectCalendarTagGroupViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_select_filed, parent, false));
        ButterKnife.bind(this, itemView);
        this.mOnRecyclerClickListener = onRecyclerItemClickListener;
        // Subscribed once in the constructor; the position is read at tap time, so the handler
        // stays correct after the row is rebound at another position.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetCalendarViewTimeConfig worksheetTemplateControl, ArrayList<WorksheetTemplateControl> controls,
                     String mCurrentTag) {
        String currentTagName;
        // A non-empty mark takes priority, and controls and begin are then not consulted.
        if (!TextUtils.isEmpty(worksheetTemplateControl.mark)) {
            currentTagName = worksheetTemplateControl.mark;
        } else {
            // When no control matches begin, the name falls back to an empty string, so the row
            // still shows the template text with a blank name.
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controls, worksheetTemplateControl.begin);
            currentTagName = control != null ? control.mControlName : "";
        }
        String content = ResUtil.getStringRes(R.string.calendat_tag_use, currentTagName);
        mTvControlName.setText(content);
    }
}
