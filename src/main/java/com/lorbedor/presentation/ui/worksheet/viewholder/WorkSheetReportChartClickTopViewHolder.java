/*
 * Renders one chart legend entry as an optional colored swatch and a text line. The adapter builds
 * the holder from a parent and then calls bind for each item. bind either hides the swatch and
 * shows only the x value, or shows the swatch and then writes the label plus the value. A visible
 * swatch gets text_gray_3 for contrast data, otherwise the item's pieColor, otherwise a palette
 * slot derived from position.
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
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class WorkSheetReportChartClickTopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_legend)
    ImageView mIvLegend;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    public WorkSheetReportChartClickTopViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_chart_click_top_legend, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(ReportChartData reportChartData, int position) {
        if (reportChartData.mNotLegend) {
            mIvLegend.setVisibility(View.GONE);
            mTvValue.setText(reportChartData.x);
        } else {
            mIvLegend.setVisibility(View.VISIBLE);
            if (reportChartData.isContrast) {
                ImageUtil.changeDrawableColor(mIvLegend.getBackground(), ResUtil.getColorRes(R.color.text_gray_3));
            } else {
                // Positions 0 and 1 both map to palette slot 0, and later ones shift down by one,
                // so position 5 picks COLORS[4 % COLORS.length].
                if (position != 0) {
                    position = position - 1;
                }
                if (TextUtils.isEmpty(reportChartData.pieColor)) {
                    ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(WorkSheetReportUtils.COLORS[position % WorkSheetReportUtils.COLORS.length]));
                } else {
                    ImageUtil.changeDrawableColor(mIvLegend.getBackground(), Color.parseColor(reportChartData.pieColor));
                }
            }

            // An empty or literal "null" label falls back to the legend_null string, and the value
            // v follows after one space.
            mTvValue.setText((!TextUtils.isEmpty(reportChartData.mLabels) && !"null".equals(reportChartData.mLabels) ? reportChartData.mLabels : ResUtil.getStringRes(R.string.legend_null)) + " " + reportChartData.v);
        }


    }
}
