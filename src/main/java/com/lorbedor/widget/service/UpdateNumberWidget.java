/*
 * Renders one report number into a home-screen widget and pushes it through AppWidgetManager. The
 * constructor stores the widget id, manager, options bundle and login flag, builds the RemoteViews
 * from a fixed layout, and then calls UpdateWidgetView, so creating an instance is what draws the
 * widget. The render first applies light or dark colours, then picks one of three states: not
 * logged in, load failed (null detail), or data. Only the data state fills in the title, the
 * comparison percentage and the value. It also sizes the layout from the widget's minimum width
 * and height, which are cached in preferences per widget id for later calls that arrive without an
 * options bundle.
 */
package com.lorbedor.widget.service;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.dalteza.assist.L;

import java.text.DecimalFormat;

public class UpdateNumberWidget {

    private int appWidgetId;
    private Context context;
    private RemoteViews remoteViews;
    private AppWidgetManager appWidgetManager;
    private final String mWorkSheetId;
    /**
     * Widget options from the host, which may be null; when null, the sizes cached in preferences
     * for this widget id are used instead.
     */
    private Bundle mBundle;
    private final boolean mIsLogin;

    public UpdateNumberWidget(Context context, int appWidgetId, AppWidgetManager appWidgetManager, WorkSheetReportDetail reportDetail, String workSheetId, Bundle bundle, boolean isLogin) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
        // One RemoteViews per instance: every setter below adds to it, and nothing reaches the
        // screen until updateAppWidget is called.
        this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_numberdata_chart);
        this.mWorkSheetId = workSheetId;
        mBundle = bundle;
        mIsLogin = isLogin;
        // Rendering runs inside the constructor, so every field it reads must be assigned above
        // this call.
        UpdateWidgetView(reportDetail);
    }

    public void UpdateWidgetView(final WorkSheetReportDetail reportDetail) {
        // updateAppWidget is called with an array here, so the single id is wrapped in one.
        int[] appWidgetId1 = new int[]{appWidgetId};
        // Colours are set before the state branch so they apply to the error text and the data
        // layout alike.
        if (AppUtil.isBlackTheme(context)) {
            L.d("组件深色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.white));
            remoteViews.setTextColor(R.id.tv_data_filed_value, ResUtil.getColorRes(R.color.white));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.black_alpha70));
        } else {
            L.d("组件浅色主题");
            remoteViews.setTextColor(R.id.tv_name, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setTextColor(R.id.tv_load_error, ResUtil.getColorRes(R.color.text_gray_75));
            remoteViews.setTextColor(R.id.tv_data_filed_value, ResUtil.getColorRes(R.color.text_main));
            remoteViews.setInt(R.id.root_view, "setBackgroundColor", ResUtil.getColorRes(R.color.white_alpha90));
        }

        // The login check comes before the null-detail check, so a logged-out user sees the
        // no-login text even when a detail was passed.
        if (!mIsLogin) {
            remoteViews.setViewVisibility(R.id.rl_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.no_login));
            appWidgetManager.updateAppWidget(appWidgetId1, remoteViews);
        } else if (reportDetail == null) {
            remoteViews.setTextViewText(R.id.tv_load_error, ResUtil.getStringRes(R.string.failed_to_load));
            remoteViews.setViewVisibility(R.id.rl_container, View.GONE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.VISIBLE);
            appWidgetManager.updateAppWidget(appWidgetId1, remoteViews);
        } else {
            remoteViews.setViewVisibility(R.id.rl_container, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.tv_load_error, View.GONE);
            L.d("组件UpdateWidgetView");
            String method = "";
            // Any normType other than 1 to 4 leaves method empty, so the field name is shown with
            // no aggregation label.
            switch (reportDetail.normType) {
                //1总计 2最大 3最小 4平均
                case 1:
                    method = ResUtil.getStringRes(R.string.normal_sum);
                    break;
                case 2:
                    method = ResUtil.getStringRes(R.string.normal_max);
                    break;
                case 3:
                    method = ResUtil.getStringRes(R.string.normal_min);
                    break;
                case 4:
                    method = ResUtil.getStringRes(R.string.normal_average);
                    break;
            }
            // Example: yaxisName "Sales" with normType 1 gives "Sales-" followed by the sum label;
            // with normType 0 it gives just "Sales".
            String dataFiled = TextUtils.isEmpty(method) ? reportDetail.yaxisName : reportDetail.yaxisName + "-" + method;
            remoteViews.setTextViewText(R.id.tv_data_filed_name, dataFiled);
            remoteViews.setTextViewText(R.id.tv_name, reportDetail.name);
            final double number = reportDetail.number;

            double lastNum = reportDetail.contrastNumber;

            // contrastType 0 hides the comparison row. A null displaySetup falls to the else
            // branch, so the comparison is shown.
            if (reportDetail != null && reportDetail.displaySetup != null && reportDetail.displaySetup.contrastType == 0) {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
                remoteViews.setViewVisibility(R.id.tv_data_percent, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.VISIBLE);
                // When either side is zero, the row shows "- -" in gray with no arrow; a zero
                // lastNum also never reaches the division below.
                if (lastNum == 0 || number == 0) {
                    remoteViews.setViewVisibility(R.id.iv_data_percent, View.GONE);
                    remoteViews.setTextViewText(R.id.tv_data_percent, "- -");
                    remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.text_gray_3));
                } else {
                    remoteViews.setViewVisibility(R.id.tv_data_percent, View.VISIBLE);
                    // Only the sign of percent is used here; the text itself comes from
                    // getPercentByDetail. Example: number 120 and lastNum 100 give 0.2, so green
                    // with an up arrow; number 80 gives -0.2, so red with a down arrow.
                    double percent = (number - lastNum) / lastNum;
                    remoteViews.setTextViewText(R.id.tv_data_percent, WorkSheetReportUtils.getPercentByDetail(reportDetail));
                    if (percent < 0) {
                        remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.red_progress));
                        remoteViews.setImageViewResource(R.id.iv_data_percent, R.drawable.ic_data_down);
                        remoteViews.setViewVisibility(R.id.iv_data_percent, View.VISIBLE);
                    } else if (percent > 0) {
                        remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.green_progress));
                        remoteViews.setImageViewResource(R.id.iv_data_percent, R.drawable.ic_up);
                        remoteViews.setViewVisibility(R.id.iv_data_percent, View.VISIBLE);
                    } else {
                        // Equal values give exactly 0: gray text and no arrow.
                        remoteViews.setTextColor(R.id.tv_data_percent, ResUtil.getColorRes(R.color.text_gray_3));
                        remoteViews.setViewVisibility(R.id.iv_data_percent, View.GONE);
                    }
                }
            }
            final int minH;
            final int minW;
            // The options bundle holds the widget's minimum height and width; without it, the last
            // cached values for this id are used, defaulting to 0.
            if (mBundle != null) {
                minH = mBundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
                minW = mBundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            } else {
                minW = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("Widget_min_width" + appWidgetId, 0);
                minH = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("Widget_min_height" + appWidgetId, 0);
            }
            // Written back so that a later update without a bundle reuses these sizes.
            // Bundle.getInt returns 0 for a missing key, and that 0 is cached as well.
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put("Widget_min_width" + appWidgetId, minW);
            LorbedorApp.getInstance().getApplicationComponent().preferenceManager().put("Widget_min_height" + appWidgetId, minH);


            // Under 100 in height, the title and comparison row are hidden, overriding the
            // visibility set above; a cached default of 0 also lands here.
            if (minH < 100) {
                remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
                remoteViews.setViewVisibility(R.id.tv_name, View.GONE);
            } else {
                // In tall widgets the comparison row is still hidden for contrastType 0.
                if (reportDetail != null && reportDetail.displaySetup != null && reportDetail.displaySetup.contrastType == 0) {
                    remoteViews.setViewVisibility(R.id.ll_data_percent, View.GONE);
                } else {
                    remoteViews.setViewVisibility(R.id.ll_data_percent, View.VISIBLE);
                }
                remoteViews.setViewVisibility(R.id.tv_name, View.VISIBLE);
            }

            // In narrow widgets the value is abbreviated to at most three characters plus a k, M
            // or B scale letter, at 16sp. Example: 1234567 divided by 1000000 is 1.234567, which
            // formats to "1.23" and is cut to "1.2", giving "1.2M"; 2500 gives "2.5k".
            if (minW < 100) {
                String valueStr = "";
                // Values under 1000 get no scale letter, but are still cut to three characters:
                // 999.5 formats to "999.5" and becomes "999".
                if (reportDetail.number < 1000) {
                    valueStr = format(reportDetail.number);
                    if (valueStr.length() > 3)
                        valueStr = valueStr.substring(0, 3);
                } else if (reportDetail.number < 1000000) {
                    valueStr = format(reportDetail.number / 1000);
                    if (valueStr.length() > 3)
                        valueStr = valueStr.substring(0, 3);
                    valueStr = valueStr + "k";
                } else if (reportDetail.number < 1000000000) {
                    valueStr = format(reportDetail.number / 1000000);
                    if (valueStr.length() > 3)
                        valueStr = valueStr.substring(0, 3);
                    valueStr = valueStr + "M";
                } else {
                    valueStr = format(reportDetail.number / 1000000000);
                    if (valueStr.length() > 3)
                        valueStr = valueStr.substring(0, 3);
                    valueStr = valueStr + "B";
                }
                remoteViews.setTextViewText(R.id.tv_data_filed_value, valueStr);
                remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                double tmpNum = reportDetail.number;
                String value = String.valueOf(reportDetail.number);
                // 计算小数点位数
                int dot = -1;
                try {
                    if (reportDetail.yAxisList != null && reportDetail.yAxisList.size() > 0) {
                        try {
                            // A blank ydot gives -1; an unparsable one throws, is logged, and
                            // leaves dot at -1.
                            dot = TextUtils.isEmpty(reportDetail.yAxisList.get(0).ydot) ? -1 : Integer.parseInt(reportDetail.yAxisList.get(0).ydot);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // With magnitude 0 and no ydot, values above 1000 get zero decimals and
                        // others keep default formatting. Example: 1500.7 gives dot 0, while 12.5
                        // gives dot -1.
                        if (reportDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(reportDetail.yAxisList.get(0).ydot)) {
                            dot = tmpNum > 1000 ? 0 : -1;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The displayed value is the number as scaled by the axis magnitude through this
                // helper, not the raw tmpNum.
                double finalTmpNum = WorkSheetReportUtils.formatValueMagnitude(reportDetail);
                String suffix = "";
                int fixType = 0;
                // A null or empty yAxisList throws here; the catch leaves suffix "" and fixType 0.
                try {
                    suffix = reportDetail.yAxisList.get(0).suffix;
                    fixType = reportDetail.yAxisList.get(0).fixType;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // fixType 1 places the suffix before the number, and any other value places it
                // after. Example: suffix "$" with fixType 1 gives "$" followed by the number;
                // suffix "kg" with fixType 0 gives the number followed by "kg".
                boolean fixFlag = fixType == 1;
                if (dot >= 0) {
                    value = (fixFlag ? suffix : "") + WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(finalTmpNum), dot) + (fixFlag ? "" : suffix);
                } else {
                    value = (fixFlag ? suffix : "") + WorkSheetReportUtils.toWestNumFormat(String.valueOf(finalTmpNum)) + (fixFlag ? "" : suffix);
                }
                // fontSize 1 maps to 38sp, 2 to 52sp, and anything else to 28sp; a null style
                // skips this switch.
                if (reportDetail.mReportStyle != null) {
                    switch (reportDetail.mReportStyle.fontSize) {
                        default:
                            remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 28);
                            break;
                        case 1:
                            remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 38);
                            break;
                        case 2:
                            remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 52);
                            break;
                    }
                }


                remoteViews.setTextViewText(R.id.tv_data_filed_value, value);
                remoteViews.setTextViewTextSize(R.id.tv_data_filed_value, TypedValue.COMPLEX_UNIT_SP, 28);
            }
            // A single push sends every change accumulated for the data state.
            appWidgetManager.updateAppWidget(appWidgetId1, remoteViews);
        }
    }

    /**
     * DecimalFormat "####.##" keeps up to two fraction digits, uses no grouping, and drops
     * trailing zeros: 1.5 gives "1.5" and 3.0 gives "3". Symbols follow the default locale.
     */
    public String format(double input) {
        return new DecimalFormat("####.##").format(input);
    }

}
