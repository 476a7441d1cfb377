/*
 * Shows one chart legend entry as a colored swatch and a name. The adapter inflates the holder
 * from a parent and calls bind per entry. bind always makes the swatch visible, tints its
 * background with the entry's color and writes the legend text.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class WorkSheetReportChartLegendViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_legend)
    ImageView mIvLegend;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkSheetReportChartLegendViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_legend, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ReportLegend reportLegend, int position) {
        mIvLegend.setVisibility(View.VISIBLE);
        // colorStr must be in a form Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws.
        ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(reportLegend.colorStr));
        // An empty or literal "null" legend shows the legend_null string instead.
        mTvValue.setText(!TextUtils.isEmpty(reportLegend.legend) && !"null".equals(reportLegend.legend) ? reportLegend.legend : ResUtil.getStringRes(R.string.legend_null));
    }
}
