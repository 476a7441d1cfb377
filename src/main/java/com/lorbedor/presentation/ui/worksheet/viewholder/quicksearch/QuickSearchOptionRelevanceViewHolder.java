/*
 * Shows one quick-search filter row for a worksheet: a title, a summary of the chosen values and a
 * flow-laid-out RecyclerView of choices whose adapter depends on the control's type. The
 * constructor inflates the row, binds its views with ButterKnife, creates all four adapters once
 * and wires the expand text and the arrow to the listener. bind(filterItem, controlList) looks up
 * the control, fills the matching adapter and posts a task that sizes the list and toggles the
 * expand text after layout. mFilterItem and currentControl are shared by bind, the click handlers
 * and the posted task, so all of them see the state from the latest bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFastFilterMemberTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFastFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickOptionItemAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.QuickRelevanceItemAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class QuickSearchOptionRelevanceViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    TextView mTvSelectedContent;
    TextView mTvExpend;
    LinearLayout mLlRight;
    RecyclerView mRecyclerView;
    ImageView mIvArrow;

    private QuickOptionItemAdapter mAdapter;
    /**
     * Each adapter is created once per holder and swapped into mRecyclerView by bind, so a
     * recycled row reuses the same adapter instances.
     */
    private final WorkSheetFastFilterMemberTabAdapter mMemberAdapter;
    private final WorkSheetFastFilterTextTabAdapter mTextOptionAdapter;
    private final QuickRelevanceItemAdapter mRelevanceAdapter;
    private final FlowLayoutManager mLayoutManager;

    /**
     * Set on every bind, and null when the filter item's controlId matched no control in the list.
     */
    private WorksheetTemplateControl currentControl;
    private WorkSheetFilterItem mFilterItem;

    public QuickSearchOptionRelevanceViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quick_filter_option_relevance_out_container, parent, false));
        ButterKnife.bind(this, itemView);
        // With nested scrolling off, this inner list does not take part in nested scrolling with
        // its scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mLayoutManager = new FlowLayoutManager();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4f)));
        // Each adapter receives getLayoutPosition() here, before the holder is bound to any
        // position. The option and relevance adapters get the current position again through
        // setDatalist in bind.
        mAdapter = new QuickOptionItemAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        mMemberAdapter = new WorkSheetFastFilterMemberTabAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        mTextOptionAdapter = new WorkSheetFastFilterTextTabAdapter(getLayoutPosition(), onFilterValuesUpdateListener);
        mRelevanceAdapter = new QuickRelevanceItemAdapter(getLayoutPosition(), onFilterValuesUpdateListener);

        // Both handlers read mFilterItem and currentControl when clicked, not when subscribed, so
        // they see the values from the most recent bind. Before any bind, both are null.
        RxViewUtil.clicks(mTvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onLookMoreClick(getLayoutPosition(), mFilterItem, currentControl);
                }
            }
        });

        RxViewUtil.clicks(mIvArrow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onAddValueClick(mFilterItem);
                }
            }
        });
    }

    public void bind(WorkSheetFilterItem filterItem, ArrayList<WorksheetTemplateControl> controlList) {
        mFilterItem = filterItem;

        mTvControlName.setText(filterItem.mControlName);
        final WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(controlList, filterItem.controlId);
        currentControl = control != null ? control.clone() : null;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // A missing control sets the row height to 0, so the row takes no space while staying in
        // the adapter.
        if (currentControl == null) {
            params.height = 0;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // An empty mControlName on the filter item falls back to the system name for system
            // field ids, and otherwise to the control's own name.
            if (TextUtils.isEmpty(filterItem.mControlName)) {
                if (WorkSheetControlUtils.checkIsSystemFiled(currentControl.mControlId)) {
                    mTvControlName.setText(WorkSheetControlUtils.getSystemNameById(currentControl.mControlId));
                } else {
                    mTvControlName.setText(currentControl.mControlName);
                }
            }
        }
        itemView.setLayoutParams(params);
        // Cleared first so that controls outside the option and type-29 branches show no summary
        // text left over from an earlier bind of this recycled holder.
        mTvSelectedContent.setText("");
        if (currentControl != null) {
            // Reset on every bind because a type-29 bind lowers the max line to 3, and this layout
            // manager is reused across binds.
            mLayoutManager.setMaxLine(Integer.MAX_VALUE);
            mIvArrow.setVisibility(View.GONE);
            if (currentControl.isOptionControl()) {//选项
                // Copies the list, so the removals below leave currentControl.mOptions unchanged.
                final ArrayList<TaskProjectOption> optionEntities = new ArrayList<>(currentControl.mOptions);
                Iterator<TaskProjectOption> iterator = optionEntities.iterator();
                String value = filterItem.getNavFilterValue();
                ArrayList<String> ids = new ArrayList<>();
                // navShow "2": only the option keys listed in the nav filter value are shown
                if ("2".equals(filterItem.getNavShow())) {
                    if (!TextUtils.isEmpty(value)) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<String>>() {
                        }.getType();
                        ids = gson.fromJson(value, type);
                    }
                    // If navShow is "2" and the value is empty, or the JSON parses to null, ids
                    // stays empty and the loop below removes every option.
                    if (ids == null) {
                        ids = new ArrayList<>();
                    }
                }
                // Example: options A (deleted), B and C, navShow "2", value ["C"]. A is removed as
                // deleted and B as missing from ids, which leaves only C.
                while (iterator.hasNext()) {
                    TaskProjectOption next = iterator.next();
                    if (next.mIsDelete) {
                        iterator.remove();
                    } else if ("2".equals(filterItem.getNavShow())) {
                        if (!ids.contains(next.key)) {
                            iterator.remove();
                        }
                    }
                }
                // The null item is inserted at index 0 after filtering, so the navShow rule never
                // removes it.
                if (filterItem.isShowNullItem()) {
                    optionEntities.add(0, filterItem.createNullOptionItem(mRecyclerView.getContext()));
                }
                mRecyclerView.setAdapter(mAdapter);
                // All flags are cleared first, so a selection from an earlier bind does not carry
                // over when values is null or no longer lists a key.
                for (TaskProjectOption optionEntity : optionEntities) {
                    optionEntity.isSelected = false;
                }
                if (filterItem.values != null) {
                    for (TaskProjectOption optionEntity : optionEntities) {
                        if (filterItem.values.contains(optionEntity.key)) {
                            optionEntity.isSelected = true;
                        }
                        // With filterType 7, every option whose key is empty is marked selected,
                        // whatever values holds.
                        if (filterItem.filterType == 7 && TextUtils.isEmpty(optionEntity.key)) {
                            optionEntity.isSelected = true;
                        }
                    }
                }
                mAdapter.setDatalist(optionEntities, getLayoutPosition());
                // One selected option shows its name. More than one shows the
                // selected_options_size string with the count, so B and C selected gives 2. With
                // none selected, the text stays empty.
                final int selectCount = WorkSheetControlUtils.getSelectSize(optionEntities);
                if (selectCount > 0) {
                    if (selectCount == 1) {
                        final String findOptionName = WorkSheetControlUtils.getSelectOptionName(optionEntities);
                        mTvSelectedContent.setText(findOptionName);
                    } else {
                        mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, selectCount));
                    }
                } else {
                    mTvSelectedContent.setText("");
                }
            } else if (currentControl.getType() == 29) {
                mLayoutManager.setMaxLine(3);
                mRecyclerView.setAdapter(mRelevanceAdapter);
                final ArrayList<WorksheetRecordListEntity> optionEntities = new ArrayList<>();
                // isSelected flags are rewritten only when values is non-null, by matching each
                // entity's mRowId. With null values, the entities keep the flags they already had.
                if (filterItem.relevanceList != null) {
                    for (WorksheetRecordListEntity entity : filterItem.relevanceList) {
                        if (filterItem.values != null) {
                            if (filterItem.values.contains(entity.mRowId)) {
                                entity.isSelected = true;
                            } else {
                                entity.isSelected = false;
                            }
                        }
                    }
                    optionEntities.addAll(filterItem.relevanceList);
                }
                if (filterItem.isShowNullItem()) {
                    optionEntities.add(0, filterItem.createNullRelevanceItem(mRecyclerView.getContext(), filterItem));
                }
                mRelevanceAdapter.setDatalist(optionEntities, getLayoutPosition());
                final int selectCount = WorkSheetControlUtils.getReleanceSelectSize(optionEntities, filterItem);
                if (selectCount > 0) {
                    if (selectCount == 1) {
                        final String findOptionName = WorkSheetControlUtils.getReleanceSelectName(optionEntities, filterItem);
                        mTvSelectedContent.setText(findOptionName);
                    } else {
                        mTvSelectedContent.setText(ResUtil.getStringRes(R.string.selected_options_size, selectCount));
                    }
                } else {
                    mTvSelectedContent.setText("");
                }
            } else if (currentControl.getType() == 26) {
                mRecyclerView.setAdapter(mMemberAdapter);
                mMemberAdapter.setDataList(currentControl, mFilterItem);
                // The arrow is shown only for a single-select filter that holds at least one
                // value, and its click calls onAddValueClick with mFilterItem.
                if (!mFilterItem.isMulitipleSelect() && mFilterItem.values != null && mFilterItem.values.size() > 0) {
                    mIvArrow.setVisibility(View.VISIBLE);
                } else {
                    mIvArrow.setVisibility(View.GONE);
                }
            } else if (currentControl.getType() == 27 || currentControl.getType() == 48) {
                mRecyclerView.setAdapter(mTextOptionAdapter);
                mTextOptionAdapter.setDataList(currentControl, mFilterItem);
                if (!mFilterItem.isMulitipleSelect() && mFilterItem.values != null && mFilterItem.values.size() > 0) {
                    mIvArrow.setVisibility(View.VISIBLE);
                } else {
                    mIvArrow.setVisibility(View.GONE);
                }
            } else if (currentControl.getType() == 19 || currentControl.getType() == 23
                    || currentControl.getType() == 24) {
                mRecyclerView.setAdapter(mTextOptionAdapter);
                mTextOptionAdapter.setDataList(currentControl, mFilterItem);
                if (!mFilterItem.isMulitipleSelect() && mFilterItem.values != null && mFilterItem.values.size() > 0) {
                    mIvArrow.setVisibility(View.VISIBLE);
                } else {
                    mIvArrow.setVisibility(View.GONE);
                }
            } else if (currentControl.getType() == 35) {
                mRecyclerView.setAdapter(mTextOptionAdapter);
                mTextOptionAdapter.setDataList(currentControl, mFilterItem);
                if (!mFilterItem.isMulitipleSelect() && mFilterItem.values != null && mFilterItem.values.size() > 0) {
                    mIvArrow.setVisibility(View.VISIBLE);
                } else {
                    mIvArrow.setVisibility(View.GONE);
                }
            }
        }
        // Posted so it runs after the current layout pass, when mRecyclerView has a measured
        // height to compare. It reads currentControl at run time, so a rebind before it runs sizes
        // the list for the newer control.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                L.d("高度height:" + mLayoutManager.getTotalHeight() + "   meheight:" + mRecyclerView.getMeasuredHeight());
                if (currentControl == null) {
                    return;
                }
                // A type-29 list measuring 110dp or more is capped at 110dp and shows the expand
                // text, whose click calls onLookMoreClick.
                if (currentControl.getType() == 29 &&
                        mRecyclerView.getMeasuredHeight() >= DisplayUtil.dp2Px(110f)) {
                    layoutParams.height = DisplayUtil.dp2Px(110f);
                    mTvExpend.setVisibility(View.VISIBLE);
                } else {
                    // Any other list gets wrap-content height, and the expand text is hidden for
                    // option controls and shown for the rest.
                    if (currentControl != null && currentControl.isOptionControl()) {
                        mTvExpend.setVisibility(View.GONE);
                    } else {
                        mTvExpend.setVisibility(View.VISIBLE);
                    }
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // These types override the branch above by always wrapping content and hiding the
                // expand text. As a result, the expand text stays visible only for type 29 and for
                // non-option types not listed here.
                if (currentControl.getType() == 26) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mTvExpend.setVisibility(View.GONE);
                } else if (currentControl.getType() == 27 || currentControl.getType() == 48) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mTvExpend.setVisibility(View.GONE);
                } else if (currentControl.getType() == 19 || currentControl.getType() == 23
                        || currentControl.getType() == 24) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mTvExpend.setVisibility(View.GONE);
                } else if (currentControl.getType() == 35) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mTvExpend.setVisibility(View.GONE);
                }
                mRecyclerView.setLayoutParams(layoutParams);
                mRecyclerView.invalidate();
            }
        });

    }

}
