/*
 * Shows one custom worksheet filter condition as a RecyclerView row. The constructor inflates the
 * row, binds its views and wires the click callbacks once. bind(item, timeZone) is then called for
 * each position to fill in the field name, the rule text and a value area. bind maps the item's
 * controlId to a WorksheetTemplateControl: a synthetic one for four built-in fields, or the
 * matching entry from the shared controls list. That control's rule type decides whether the tag
 * list, the number line or the date block is shown and how its text is built. Clicks pass the
 * currently bound item to OnFilterActionClickListener, and the include-today switch edits that
 * item's values in place.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetCustomFilterItemsViewHolder extends RecyclerView.ViewHolder {
    /**
     * The holder keeps one decoration instance so that bind can remove it and add it again without
     * stacking the spacing on a recycled row.
     */
    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtil.dp2Px(4));
    @BindView(R.id.recycler_view_text_flow)
    RecyclerView mRecyclerViewTextFlow;
    @BindView(R.id.rl_text_flow_layout)
    RelativeLayout mRlTextFlowLayout;
    /**
     * This listener is handed to each WorkSheetFilterTextTabAdapter that bind creates, so that tag
     * actions in the nested list reach the caller.
     */
    private final WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;
    /**
     * Shared list of the worksheet's controls, searched by controlId in bind. When it is null, any
     * id other than the four built-in ones shows as unnamed.
     */
    private final ArrayList<WorksheetTemplateControl> mControls;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_filter_rule)
    TextView mTvFilterRule;
    @BindView(R.id.ll_filter_rule)
    LinearLayout mLlFilterRule;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_number_value)
    TextView mTvNumberValue;
    @BindView(R.id.ll_number_layout)
    LinearLayout mLlNumberLayout;
    @BindView(R.id.tv_one_line)
    TextView mTvOneLine;
    @BindView(R.id.tv_before_after_type)
    TextView mTvBeforeAfterType;
    @BindView(R.id.tv_before_after_value)
    TextView mTvBeforeAfterValue;
    @BindView(R.id.ll_befroe_after_layout)
    LinearLayout mLlBefroeAfterLayout;
    @BindView(R.id.ll_date_layout)
    LinearLayout mLlDateLayout;
    @BindView(R.id.ll_one_line)
    LinearLayout mLlOneLine;
    @BindView(R.id.ll_before_after_type)
    LinearLayout mLlBeforeAfterType;
    @BindView(R.id.ll_before_after_value)
    LinearLayout mLlBeforeAfterValue;
    @BindView(R.id.sb_include_today)
    SwitchButton mSbIncludeToday;
    @BindView(R.id.rl_include_today)
    RelativeLayout mRlIncludeToday;
    @BindView(R.id.tv_timezone1)
    TextView mTvTimezone1;
    @BindView(R.id.tv_timezone2)
    TextView mTvTimezone2;
    /**
     * Replaced with a new adapter on each bind that shows tags. Holds the previous row's adapter
     * otherwise.
     */
    private WorkSheetFilterTextTabAdapter mAdapter;
    private Context mContext;
    /**
     * The item from the most recent bind. The click and switch callbacks read it when they fire,
     * so they always act on the current item, not the one present at construction.
     */
    private WorkSheetFilterItem mWorkSheetFilterItem;
    private final boolean mCanEdit;
    private boolean mIsBinding;

    public WorkSheetCustomFilterItemsViewHolder(ViewGroup parent, final ArrayList<WorksheetTemplateControl> controls, final WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener,
                                                WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, boolean canEdit) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_work_sheet_filter_rule, parent, false));
        mOnFilterValuesActionListener = onFilterValuesActionListener;
        mContext = parent.getContext();
        // Must run before any listener is attached, because every view field stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        mControls = controls;
        mCanEdit = canEdit;
        // Subscriptions are made once per holder and never re-created in bind. Each one reads
        // mWorkSheetFilterItem at click time, and a null listener makes every click a no-op.
        RxViewUtil.clicks(mLlFilterRule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onFilterRulelClick(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onFilterItemDelete(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mLlNumberLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mLlBeforeAfterValue).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onDateBeforeValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });
        // The one-line date value and the before/after type both open the same value editor as the
        // number line does.
        RxViewUtil.clicks(mLlOneLine).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });
        RxViewUtil.clicks(mLlBeforeAfterType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onValueLayoutClick(mWorkSheetFilterItem);
                }
            }
        });
        // Writes straight into the bound item's values list. Checking replaces the whole list with
        // the single entry "today", and unchecking empties the list.
        mSbIncludeToday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mIsBinding) {
                    return;
                }
                if (isChecked) {
                    mWorkSheetFilterItem.values.clear();
                    mWorkSheetFilterItem.values.add("today");
                } else {
                    mWorkSheetFilterItem.values.clear();
                }
            }
        });
        // The delete icon is fixed at construction, so a holder built with canEdit false never
        // offers deletion.
        mIvDelete.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    public void bind(WorkSheetFilterItem item, String timeZone) {
        // Both timezone labels get the text here, but only the date branch below changes whether
        // they are visible.
        mTvTimezone1.setText(timeZone);
        mTvTimezone2.setText(timeZone);
        this.mWorkSheetFilterItem = item;
        WorksheetTemplateControl bindControl = null;
        // The four built-in ids get a fresh control that carries only mType, so
        // getFilterRuleTypeByType sees type 26 for ownerid and caid and type 16 for ctime and
        // utime. Their names come from string resources instead of a control name.
        if ("ownerid".equals(item.controlId)) {
            bindControl = new WorksheetTemplateControl();
            bindControl.mType = 26;
            mTvName.setText(R.string.owner);
        } else if ("ctime".equals(item.controlId)) {
            bindControl = new WorksheetTemplateControl();
            bindControl.mType = 16;
            mTvName.setText(R.string.create_time);
        } else if ("caid".equals(item.controlId)) {
            bindControl = new WorksheetTemplateControl();
            bindControl.mType = 26;
            mTvName.setText(R.string.founder);
        } else if ("utime".equals(item.controlId)) {
            bindControl = new WorksheetTemplateControl();
            bindControl.mType = 16;
            mTvName.setText(R.string.last_update_time);
        } else if (mControls != null) {
            mTvName.setText(R.string.unnamed);
            // the last matching control wins
            for (WorksheetTemplateControl control : mControls) {
                if (control.mControlId.equals(item.controlId)) {
                    mTvName.setText(TextUtils.isEmpty(control.mControlName) ? ResUtil.getStringRes(R.string.unnamed) : control.mControlName);
                    bindControl = control;
                }
            }
        } else {
            mTvName.setText(R.string.unnamed);
        }
        // When no control matches, bind stops after setting the name. The rule text and all value
        // areas keep whatever state a previous binding of this recycled holder left.
        if (bindControl == null) {
            return;
        }
        int filterRuleType = bindControl.getFilterRuleTypeByType();
        // Rule type 6 is kept only for filter types 24 and 25. For example, filterType 2 with rule
        // type 6 becomes 1 before getTextByFilterType sees it, so the rule text follows type 1.
        if (item.filterType != 24 && item.filterType != 25 && filterRuleType == 6) {
            filterRuleType = 1;
        }
        String typeStr = WorkSheetCustomFilterUtil.getTextByFilterType(item.filterType, bindControl, filterRuleType, mContext);
        mTvFilterRule.setText(typeStr);
        switch (filterRuleType) {
            case 1:
            case 6:
            case 7: {
                // Filter types 7 and 8 show no tag list at all. Every other filter type shows the
                // tags built by the adapter below.
                if (item.filterType == 8 || item.filterType == 7) {
                    mRlTextFlowLayout.setVisibility(View.GONE);
                } else {
                    mRlTextFlowLayout.setVisibility(View.VISIBLE);
                }
                mLlNumberLayout.setVisibility(View.GONE);
                mLlDateLayout.setVisibility(View.GONE);
                mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                // The item is passed twice, as both the data source and the last argument, and the
                // adapter is rebuilt on each bind so it never holds an earlier item.
                mAdapter = new WorkSheetFilterTextTabAdapter(item, bindControl, mOnFilterValuesActionListener, item);
                // Removing before adding keeps exactly one copy of the shared decoration. Adding
                // it alone on every rebind would widen the gaps each time.
                mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                mRecyclerViewTextFlow.setAdapter(mAdapter);
                mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
            }
            break;
            case 2://数字
                mRlTextFlowLayout.setVisibility(View.GONE);
                if (item.filterType == 8 || item.filterType == 7) {
                    mLlNumberLayout.setVisibility(View.GONE);
                } else {
                    mLlNumberLayout.setVisibility(View.VISIBLE);
                }
                mLlDateLayout.setVisibility(View.GONE);
                if (item.filterType == 11 || item.filterType == 12) {//在之间
                    // An empty min or max shows a blank value, and Double.parseDouble is reached
                    // only when both are present.
                    if (TextUtils.isEmpty(item.minValue) || TextUtils.isEmpty(item.maxValue)) {
                        mTvNumberValue.setText("");
                    } else {
                        double min = Double.parseDouble(item.minValue);
                        double max = Double.parseDouble(item.maxValue);
                        // A reversed range is swapped and saved back into the item. For example,
                        // min "10" and max "3" become "3.0" and "10.0" through double-to-string
                        // conversion, and the ".0" trimming below turns them into "3 ~ 10".
                        if (min > max) {
                            item.minValue = max + "";
                            item.maxValue = min + "";
                        }
                        if (item.minValue.endsWith(".0")) {
                            item.minValue = item.minValue.replace(".0", "");
                        }
                        if (item.maxValue.endsWith(".0")) {
                            item.maxValue = item.maxValue.replace(".0", "");
                        }
                        mTvNumberValue.setText(item.minValue + " ~ " + item.maxValue);
                    }
                } else {
                    // Other number filters show the single value field as stored.
                    mTvNumberValue.setText(item.value);
                }
                break;
            case 3: {
                mRlTextFlowLayout.setVisibility(View.VISIBLE);
                mLlNumberLayout.setVisibility(View.GONE);
                mLlDateLayout.setVisibility(View.GONE);
                // For rule type 3, the tag list is filled only for filter types 2, 6, 26, 27, 28
                // and 51. Otherwise the container stays visible and only its list is hidden.
                if (item.filterType != 2 &&
                        item.filterType != 6 &&
                        item.filterType != 26 &&
                        item.filterType != 27 &&
                        item.filterType != 28 &&
                        item.filterType != 51) {
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                } else {
                    mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
                    mRecyclerViewTextFlow.removeItemDecoration(spaceItemDecoration);
                    mRecyclerViewTextFlow.addItemDecoration(spaceItemDecoration);
                    mAdapter = new WorkSheetFilterTextTabAdapter(item, bindControl, mOnFilterValuesActionListener, item);
                    mRecyclerViewTextFlow.setAdapter(mAdapter);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                }
            }
            break;
            // Rule type 4 and the default branch hide the tag, number and date areas.
            case 4: {
                mRlTextFlowLayout.setVisibility(View.GONE);
                mLlNumberLayout.setVisibility(View.GONE);
                mLlDateLayout.setVisibility(View.GONE);
            }
            break;
            case 5: {//日期
                // Timezone labels appear only for date or date-time controls, so the built-in time
                // fields depend on what isDateTimeControl and isDateControl return for a control
                // that has only mType set.
                mTvTimezone2.setVisibility(bindControl.isDateTimeControl() || bindControl.isDateControl() ? View.VISIBLE : View.GONE);
                mTvTimezone1.setVisibility(bindControl.isDateTimeControl() || bindControl.isDateControl() ? View.VISIBLE : View.GONE);
                mRlTextFlowLayout.setVisibility(View.GONE);
                mLlNumberLayout.setVisibility(View.GONE);
                mLlDateLayout.setVisibility(View.VISIBLE);
                if (item.filterType == 8 || item.filterType == 7
                ) {//为空
                    mLlBefroeAfterLayout.setVisibility(View.GONE);
                    mRlIncludeToday.setVisibility(View.GONE);
                    mLlOneLine.setVisibility(View.GONE);
                    // This break leaves the switch statement early, with all three date sub-rows
                    // hidden and only the outer date block visible.
                    break;
                } else if (item.filterType == 11 ||
                        item.filterType == 12 ||
                        item.filterType == 31 ||
                        item.filterType == 32) {
                    mLlBefroeAfterLayout.setVisibility(View.GONE);
                    mRlIncludeToday.setVisibility(View.GONE);
                    mLlOneLine.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(item.minValue) || TextUtils.isEmpty(item.maxValue)) {
                        mTvOneLine.setText("");
                    } else {
                        mTvOneLine.setText(item.minValue + " ~ " + item.maxValue);
                    }
                } else if (item.dateRange == 10 || item.dateRange == 11) {
                    mLlBefroeAfterLayout.setVisibility(View.VISIBLE);
                    mRlIncludeToday.setVisibility(View.VISIBLE);
                    mLlOneLine.setVisibility(View.GONE);
                    String rangeDate = getStringByDateRangeType(mWorkSheetFilterItem.dateRangeType);
                    mTvBeforeAfterValue.setText(item.value + rangeDate);
                    mTvBeforeAfterType.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(item.dateRange));
                    boolean hasToday = false;
                    // The switch is checked only when values contains the exact string "today". A
                    // null or empty values list unchecks it.
                    mIsBinding = true;
                    if (item.values != null && item.values.size() > 0) {
                        for (String value : item.values) {
                            if (value.equals("today")) {
                                hasToday = true;
                                break;
                            }
                        }
                        mSbIncludeToday.setChecked(hasToday);
                    } else {
                        mSbIncludeToday.setChecked(false);
                    }
                    mIsBinding = false;
                } else {
                    mLlBefroeAfterLayout.setVisibility(View.GONE);
                    mRlIncludeToday.setVisibility(View.GONE);
                    mLlOneLine.setVisibility(View.VISIBLE);
                    // For dateRange 18 or 0 the raw value is shown. When that value is empty the
                    // line is cleared.
                    if (item.dateRange == 18 || item.dateRange == 0) {
                        if (!TextUtils.isEmpty(item.value)) {
                            mTvOneLine.setText(item.value);
                        } else {
                            mTvOneLine.setText("");
                        }
                    } else {
                        String rangeFilterStr = WorkSheetCustomFilterUtil.getRangeTypeFilterStr(item.dateRange);
                        mTvOneLine.setText(rangeFilterStr);
                    }
                }
            }
            break;
            default:
                mRlTextFlowLayout.setVisibility(View.GONE);
                mLlNumberLayout.setVisibility(View.GONE);
                mLlDateLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps dateRangeType 1 to 5 to the day, week, month, quarter and year strings. Any other value
     * gives an empty suffix, so the before/after value then shows item.value alone.
     */
    private String getStringByDateRangeType(int rangeType) {
        String result = "";
        switch (rangeType) {
            case 1:
                result = ResUtil.getStringRes(R.string.day);
                break;
            case 2:
                result = ResUtil.getStringRes(R.string.week);
                break;
            case 3:
                result = ResUtil.getStringRes(R.string.month);
                break;
            case 4:
                result = ResUtil.getStringRes(R.string.quarter);
                break;
            case 5:
                result = ResUtil.getStringRes(R.string.year);
                break;
        }
        return result;
    }
}
