/*
 * Shows one quick-search filter group whose options are laid out as wrapping chips in a nested
 * list, with a summary of what is selected. The constructor inflates the row and binds its views.
 * It then sets up the inner list with a flow layout, a 4dp gap and an adapter that passes changes
 * to the given listener. bind hands the full option list and row position to that adapter and
 * fills the summary text from the options marked isSelected.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickFilterNormalFilterAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class QuickSearchNormalFiltersViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    NestedRecyclerView mRecyclerView;
    TextView mTvSelectedContent;
    TextView mTvExpend;
    LinearLayout mLlRight;

    private final QuickFilterNormalFilterAdapter mAdapter;

    public QuickSearchNormalFiltersViewHolder(ViewGroup parent,
                                             QuickSearchFiledAdapter.OnFilterValuesUpdateListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_filter_normal_filter_out_container, parent, false));
        ButterKnife.bind(this, itemView);

        // Keeps the inner list from taking part in nested scrolling with the outer list it sits
        // in.
        mRecyclerView.setNestedScrollingEnabled(false);
        final FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
        mRecyclerView.setLayoutManager(mFlowLayoutManager);
        final SpaceItemDecoration dividerItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4.0f));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new QuickFilterNormalFilterAdapter(listener);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(ArrayList<WorkSheetFilterList> mFilterALL, int position) {
        mAdapter.setDataList(mFilterALL, position);
        int fieldCount = getFilterListSelectSize(mFilterALL);
        // Summary rule: no selection gives empty text, exactly one shows that option's name, and
        // two or more show the count. For example, three selected options format
        // selected_options_size with 3.
        if (fieldCount > 0) {
            if (fieldCount == 1) {
                String name = getFilterListSelectName(mFilterALL);
                mTvSelectedContent.setText(name);
            } else {
                mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, fieldCount));
            }
        } else {
            mTvSelectedContent.setText("");
        }
    }

    /**
     * Counts options with isSelected set; a null list counts as zero, so bind shows empty text.
     */
    private int getFilterListSelectSize(ArrayList<WorkSheetFilterList> l) {
        int result = 0;
        if (l != null) {
            for (WorkSheetFilterList o : l) {
                if (o.isSelected) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first selected option's name, or an empty string when the list is null or
     * nothing is selected; bind only calls it when the count is exactly one.
     */
    private String getFilterListSelectName(ArrayList<WorkSheetFilterList> l) {
        if (l != null) {
            for (WorkSheetFilterList o : l) {
                if (o.isSelected) {
                    return o.name;
                }
            }
        }
        return "";
    }
}
