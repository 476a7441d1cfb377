/*
 * Shows one time configuration of a calendar scheduling view as a row with an optional tag and a
 * date span. The constructor inflates and binds the views, and bind fills them.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetSchedulingAllTimeConfigViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_date_duration)
    TextView mTvDateDuration;

    @BindView(R.id.tv_time_tag)
    TextView mTvTimeTag;


    public WorkSheetSchedulingAllTimeConfigViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet_calendar_scheduling_all_time_tag, parent, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * bean may be null; the tag is then hidden, and the null bean is still passed on for the span
     * text.
     */
    public void bind(WorkSheetCalendarViewTimeConfig bean, ArrayList<WorksheetTemplateControl> datas) {
        // The tag text is cleared as well as hidden, so a recycled row keeps no old mark.
        if (bean != null && !TextUtils.isEmpty(bean.mark)) {
            mTvTimeTag.setVisibility(View.VISIBLE);
            mTvTimeTag.setText(bean.mark);
        }else{
            mTvTimeTag.setVisibility(View.GONE);
            mTvTimeTag.setText("");
        }

        // The span text is built by WorkSheetControlUtils from the config and the controls in
        // datas.
        String resStr = WorkSheetControlUtils.getCalendarSchedulingCardTimeStr(bean, datas);


        // An empty result hides the span row instead of showing a blank line; its old text stays
        // but is not visible.
        if (TextUtils.isEmpty(resStr)) {
            mTvDateDuration.setVisibility(View.GONE);
        } else {
            mTvDateDuration.setVisibility(View.VISIBLE);
            mTvDateDuration.setText(resStr);
        }


    }

}
