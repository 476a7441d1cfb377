/*
 * Shows a worksheet's quick-search filter form as one scrolling list. Each filter item gets an
 * editor chosen from its data type or its control's type. After the items come up to two fixed
 * rows: a row of saved filters when any are set, and a custom-filter row unless local filters are
 * in use. getItemCount and getItemViewType must agree on this layout, and onCreateViewHolder and
 * onBindViewHolder turn the view type into a matching holder. Every holder gets the one shared
 * listener when it is created, and it reports edits and clicks through that listener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCheckboxViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchCustomFilterViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchDateViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchNormalFiltersViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchNumberViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchOptionRelevanceViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickSearchTextViewHolder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickSearchFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids. TYPE_TIME shares the date holder with TYPE_DATETIME, and the holder receives
     * the id so it can tell the two apart.
     */
    private static final int ITEM_OPTION_RELEVANCE = 0x01;
    public static final int TYPE_DATETIME = 0x02;
    private static final int TYPE_CHECKBOX_CONTROL = 0x03;
    private static final int TYPE_NUMBER = 0x04;
    private static final int TYPE_TEXT = 0x05;
    private static final int TYPE_TIME = 0x06;

    /**
     * Ids for the trailing rows. They sit apart from the editor ids so the two ranges cannot
     * collide.
     */
    private static final int ITEM_NORMAL_FILTERS = 0x65;
    private static final int ITEM_CUSTOM_FILTER = 0x66;


    /**
     * The filter items, one row each, at positions 0 to size-1. The trailing rows come after them.
     */
    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mNormalFilters = new ArrayList<>();
    private final ArrayList<WorksheetTemplateControl> mControls;
    private final boolean mUserLocalFilters;
    private final AppDetailData mAppDetailData;
    private OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    /**
     * Taken from the app details at construction and passed only to date holders. It stays null
     * when no app details were given.
     */
    private String mTimeZone;
    /**
     * Read only when the custom-filter row is bound, so a new value shows on the next bind of that
     * row.
     */
    private boolean mCustomSelected;

    /**
     * useLocalFilter decides whether the custom-filter row is counted in getItemCount.
     */
    public QuickSearchFiledAdapter(ArrayList<WorkSheetFilterItem> items, ArrayList<WorksheetTemplateControl> controls, boolean useLocalFilter, AppDetailData appDetailData) {
        mDataList = items;
        mControls = controls;
        mUserLocalFilters = useLocalFilter;
        mAppDetailData = appDetailData;
        if (appDetailData != null) {
            mTimeZone = appDetailData.getTimeZone();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is captured here, so one set after a holder exists never reaches that
        // holder.
        if (viewType == ITEM_OPTION_RELEVANCE) {
            return new QuickSearchOptionRelevanceViewHolder(parent, mOnFilterValuesUpdateListener);
        } else if (viewType == TYPE_DATETIME || viewType == TYPE_TIME) {
            return new QuickSearchDateViewHolder(parent, mOnFilterValuesUpdateListener, viewType);
        } else if (viewType == TYPE_CHECKBOX_CONTROL) {
            return new QuickSearchCheckboxViewHolder(parent, mOnFilterValuesUpdateListener);
        } else if (viewType == TYPE_NUMBER) {
            return new QuickSearchNumberViewHolder(parent, mOnFilterValuesUpdateListener);
        } else if (viewType == ITEM_CUSTOM_FILTER) {//自定义筛选
            return new QuickSearchCustomFilterViewHolder(parent, mOnFilterValuesUpdateListener);
        }else if (viewType == ITEM_NORMAL_FILTERS) {//最近筛选
            return new QuickSearchNormalFiltersViewHolder(parent, mOnFilterValuesUpdateListener);
        } else if (viewType == TYPE_TEXT) {
            return new QuickSearchTextViewHolder(parent, mOnFilterValuesUpdateListener);
        }
        // Any unmatched view type falls back to the option/relevance editor.
        return new QuickSearchOptionRelevanceViewHolder(parent, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than view type. The saved-filters holder gets the
        // whole list plus its position, and the custom-filter holder gets only the selection flag.
        if (holder instanceof QuickSearchOptionRelevanceViewHolder) {
            ((QuickSearchOptionRelevanceViewHolder) holder).bind(mDataList.get(position), mControls);
        } else if (holder instanceof QuickSearchDateViewHolder) {
            ((QuickSearchDateViewHolder) holder).bind(mDataList.get(position), mControls, mTimeZone);
        } else if (holder instanceof QuickSearchCheckboxViewHolder) {
            ((QuickSearchCheckboxViewHolder) holder).bind(mDataList.get(position), mControls);
        } else if (holder instanceof QuickSearchNumberViewHolder) {
            ((QuickSearchNumberViewHolder) holder).bind(mDataList.get(position), mControls);
        } else if (holder instanceof QuickSearchNormalFiltersViewHolder) {
            ((QuickSearchNormalFiltersViewHolder) holder).bind(mNormalFilters,position);
        }else if (holder instanceof QuickSearchCustomFilterViewHolder) {
            ((QuickSearchCustomFilterViewHolder) holder).bind(mCustomSelected);
        } else if (holder instanceof QuickSearchTextViewHolder) {
            ((QuickSearchTextViewHolder) holder).bind(mDataList.get(position), mControls);
        }
    }

    @Override
    public int getItemCount() {
        // The total is items + 1 unless local filters are used, + 1 if saved filters exist. For
        // example, 3 items, not local, 2 saved filters gives 5: rows 0–2 are items, 3 is saved
        // filters and 4 is custom filter.
        int itemNum = 0;
        if (mDataList != null) {
            itemNum = mDataList.size() + (mUserLocalFilters ? 0 : 1);

            boolean hasNormalFilters = false;
            if(mNormalFilters != null && !mNormalFilters.isEmpty()){
                hasNormalFilters = true;
            }
            // A null or empty saved-filter list adds no row.
            itemNum = hasNormalFilters ? itemNum+1 : itemNum;

        }
        return itemNum;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions past the data rows fall to the trailing-row branches below, and anything
        // unmatched stays ITEM_OPTION_RELEVANCE.
        int viewType = ITEM_OPTION_RELEVANCE;
        if (position < mDataList.size()) {
            int type = mDataList.get(position).dataType;
            // For data types 30 and 0 the control's own type is used instead. If no control
            // matches the id, the raw data type stays and usually ends in the default branch.
            if (type == 30 || type == 0) {
                WorksheetTemplateControl item = WorkSheetControlUtils.getControlById(mControls, mDataList.get(position).controlId);
                if (item != null)
                    type = item.getType();
            }
            WorksheetTemplateControl item = WorkSheetControlUtils.getControlById(mControls, mDataList.get(position).controlId);
            // The rule type is what sends otherwise unmapped types to the text editor when it
            // equals 1.
            int ruleType = item.getFilterRuleTypeByType();
            switch (type) {
                case 6:
                case 8:
                case 25:
                case 31:
                case 37:
                    viewType = TYPE_NUMBER;
                    break;
                case 15:
                case 16:
                    viewType = TYPE_DATETIME;
                    break;
                case 46:
                    viewType = TYPE_TIME;
                    break;
                // These types keep the initial ITEM_OPTION_RELEVANCE without checking the rule
                // type.
                case 9:
                case 10:
                case 11:
                case 26:
                case 27:
                case 29:
                case 35:
                    break;
                case 36:
                    viewType = TYPE_CHECKBOX_CONTROL;
                    break;
                case 38:
                    // the view depends on the control's mEnumDefault
                    if (item.mEnumDefault == 1 || item.mEnumDefault == 3) {
                        // If mEnumDefault is none of 1, 2 or 3 and the rule type is not 1, type 38
                        // stays an option/relevance row.
                        viewType = TYPE_NUMBER;
                    } else if (item.mEnumDefault == 2) {
                        viewType = TYPE_DATETIME;
                    } else if (ruleType == 1) {
                        viewType = TYPE_TEXT;
                    }
                    break;
                default:
                    viewType = ITEM_OPTION_RELEVANCE;
                    if (ruleType == 1)
                        viewType = TYPE_TEXT;
                    break;
            }
        }else if (position == mDataList.size()) {
            // The first trailing slot shows saved filters when there are any, and otherwise the
            // custom-filter row.
            if(mNormalFilters != null && mNormalFilters.size() > 0 ){
                viewType = ITEM_NORMAL_FILTERS;
            }else{
                viewType = ITEM_CUSTOM_FILTER;
            }
        }else if (position == mDataList.size()+1) {
            // Reached only when saved filters take the previous slot.
            viewType = ITEM_CUSTOM_FILTER;
        }
        return viewType;
    }

    /**
     * Replaces the list by reference and redraws everything, because adding or removing the
     * saved-filters row shifts the row count.
     */
    public void setNormalFilters(ArrayList<WorkSheetFilterList> filters){
        mNormalFilters=filters;
        notifyDataSetChanged();
    }

    public void setCustomSelected(boolean customSelected) {
        mCustomSelected = customSelected;
    }

    /**
     * Must be called before the list creates its first holders, since each holder keeps the
     * listener it was built with.
     */
    public void setOnFilterValuesUpdateListener(OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    /**
     * Implemented by the host screen and shared by every editor holder, so one object receives all
     * edits and clicks from the form.
     */
    public interface OnFilterValuesUpdateListener {
        void onNormalFilerClick(int itemPosition, int normalFilerClickPosition, WorkSheetFilterList worksheet);
        void onOptionRelevanceClick(int selectedPosition, int positionClicked, TaskProjectOption taskProjectOption, WorksheetRecordListEntity worksheet);
        void onLookMoreClick(int selectedPosition, WorkSheetFilterItem workSheetFilterItem, WorksheetTemplateControl control);

        void onCustomFilterClick();
        void onDateStartOrEndClick(int position, boolean isStart);
        void onDateCustomValueClick(int position);
        void onCheckBoxControlClick(int filedPosition, int checkBoxPosition, boolean isChecked);

        void onNumberDataChanged(int position, String number, String startNumber, String endNumber);

        void onTextDataChanged(int position, String content);
        void onDateChaged(int position, int filter_dateTimeEnum, String start, String end);
        void onAddValueClick(WorkSheetFilterItem filterItem);
        void onQrScanClick(int selectedPosition);
        void onDeleteClick(WorkSheetFilterItem filterItem,int position);
        void onCheckReloadRelevanceControls(int position);
    }

}
