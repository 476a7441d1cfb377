/*
 * Pages one caller-supplied fragment per relation control. The page count follows the control
 * list, so the fragment list needs an entry at each matching index. getCustomView builds the tab
 * view for a position, showing the related-record count taken from the control's value and the
 * control's name.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetRowListPageAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    ArrayList<WorksheetTemplateControl> mRelevanceControls;
    ArrayList<Fragment> mFragments;

    public WorkSheetRowListPageAdapter(FragmentManager fm,  final Context context, ArrayList<WorksheetTemplateControl> relevanceControls, ArrayList<Fragment> fragments) {
        super(fm);
        mContext = context;
        mRelevanceControls = relevanceControls;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Indexes the fragment list directly, with no bounds check against the control list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mRelevanceControls == null ? 0 : mRelevanceControls.size();
    }

    public View getCustomView(int position) {
        //标签的自定义视图：显示关联数量和控件名称，第一个标签高亮
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_worksheet_relevance_row, null);
        TextView tvSize = view.findViewById(R.id.tv_size);
        TextView tvName = view.findViewById(R.id.tv_name);

        // Only the first tab is coloured here; other tabs keep the layout's default colour.
        if (position == 0) {
            tvSize.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            tvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }

        WorksheetTemplateControl item = mRelevanceControls.get(position);
        // The count text is computed from the control's raw value by WorkSheetControlUtils.
        tvSize.setText(WorkSheetControlUtils.getMultipleRelevanceCountByValue(item.value));
        tvName.setText(item.mControlName);
        return view;
    }
}
