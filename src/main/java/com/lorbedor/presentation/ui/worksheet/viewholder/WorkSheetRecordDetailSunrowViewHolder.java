/*
 * Renders one sub-table control inside a worksheet record detail list. The header shows the
 * control name with its required or rule-error state and a description icon, followed by up to
 * three column titles and the non-deleted sub-rows, which reach a row adapter and a row-index
 * adapter. The constructor inflates the layout, binds views through ButterKnife, sets up the three
 * adapters and subscribes click handlers that forward to the listeners passed in. bind must then
 * be called for each control. It stores the control in a field that the click handlers read later,
 * so each click reports the control last bound. Sub-rows are copied into new row objects, with
 * their display columns filtered, before they reach the adapters.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSunRowIndexAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkSheetRecordDetailSunrowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.recycler_view_title)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.recycler_view_row)
    RecyclerView mRecyclerViewRow;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;
    @BindView(R.id.ll_add_record)
    LinearLayout mLlAddRecord;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.tv_look_all)
    TextView mTvLookAll;
    @BindView(R.id.recycler_view_sun_row_index_title)
    RecyclerView mRecyclerViewSunRowIndexTitle;
    @BindView(R.id.view_title_empty)
    View mViewTitleEmpty;
    @BindView(R.id.ll_left_container)
    LinearLayout mLlLeftContainer;
    @BindView(R.id.line_1)
    View mLine1;
    @BindView(R.id.line_2)
    View mLine2;
    @BindView(R.id.tv_add_record_batch)
    TextView mTvAddRecordBatch;
    @BindView(R.id.ll_add_record_batch)
    LinearLayout mLlAddRecordBatch;
    @BindView(R.id.view_add_record_split)
    View mViewAddRecordSplit;
    @BindView(R.id.iv_add_record_single)
    ImageView mIvAddRecordSingle;
    @BindView(R.id.ll_add_record_single)
    LinearLayout mLlAddRecordSingle;

    /**
     * The adapters are created once in the constructor and refilled on each bind, since a view
     * holder is reused for different controls.
     */
    private final WorkSheetTableViewTableTitleAdapter mTitleAdapter;
    private final Context mContext;
    private final WorkSheetTableViewAdapter mRowAdapter;
    private final WorkSheetSunRowIndexAdapter mSunRowIndexAdapter;

    private int mControlPosition;
    /**
     * Set at the start of every bind; the add and description click handlers pass this on, so it
     * always refers to the control last bound.
     */
    private WorksheetTemplateControl mControl;

    /**
     * Each of the three action listeners may be null, and every click handler checks before
     * calling; the sub-row item listener goes only to the row adapter.
     */
    public WorkSheetRecordDetailSunrowViewHolder(
            ViewGroup parent,
            WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener listener,
            final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener,
            final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_sun_relevace_row_control, parent, false));
        // Binding must run right after inflation, before any field below is touched, or the views
        // are still null.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The column titles scroll horizontally while the rows and the index column stack
        // vertically; nested scrolling is off on rows and titles so the outer list does the
        // scrolling.
        mRecyclerViewTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRecyclerViewRow.setNestedScrollingEnabled(false);
        mRecyclerViewTitle.setNestedScrollingEnabled(false);
        mTitleAdapter = new WorkSheetTableViewTableTitleAdapter(true);

        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        Drawable drawable = ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider);
        decoration.setDrawable(drawable);

        mRecyclerViewTitle.setAdapter(mTitleAdapter);

        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mRowAdapter = new WorkSheetTableViewAdapter(mContext, false, true, listener, mControl);
        mRecyclerViewRow.setAdapter(mRowAdapter);
        // Paging is turned off because bind hands over all sub-rows in one setData call.
        mRowAdapter.setCanLoading(false);
        mRowAdapter.setLoadMoreEnable(false);
        mRecyclerViewSunRowIndexTitle.setLayoutManager(new LinearLayoutManager(mContext));
        mSunRowIndexAdapter = new WorkSheetSunRowIndexAdapter(mContext);
        mRecyclerViewSunRowIndexTitle.setAdapter(mSunRowIndexAdapter);

        // Single add reports false as the second argument; the batch handler below does the same
        // through its own callback.
        RxViewUtil.clicks(mLlAddRecordSingle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    onSunRelevanceActionListener.onAddSunRelevanceRowClick(mControl, false);
                }
            }
        });

        RxViewUtil.clicks(mLlAddRecordBatch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    onSunRelevanceActionListener.onAddSunRelevanceRowClickBatch(mControl, false);
                }
            }
        });

        // The full-screen icon and the look-all link lead to the same callback, with the position
        // read at click time rather than captured when the holder was built.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    onSunRelevanceActionListener.onFullClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvLookAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onSunRelevanceActionListener != null) {
                    onSunRelevanceActionListener.onFullClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Refreshes every part of the holder for the given control; because the holder is recycled,
     * each branch sets visibility both ways rather than only showing views. position goes to both
     * row adapters, and hasPermissionChoosed decides whether adding and editing rows is offered.
     */
    public void bind(WorksheetTemplateControl control, boolean hasPermissionChoosed, final int position) {
        this.mControlPosition = position;
        this.mControl = control;
        // For controls of type 30 editing is treated as not permitted, whatever the caller passed.
        if (control.mType == 30) {
            hasPermissionChoosed = false;
        }
        // A final copy is needed because the row subscription below reads the flag from an
        // anonymous class.
        final boolean hasPermissionEdit = hasPermissionChoosed;
        // The count comes from the helper over mSunRows; with no row list it stays 0, which also
        // hides the look-all link.
        int currentRowSize = 0;
        if (control.mSunRows != null) {
            currentRowSize = WorkSheetControlUtils.getAllNotDeleteSunRowSize(control.mSunRows);
        }
        int maxRowSize = control.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
        // The add area shows only when editing is allowed, the count is under the maximum and the
        // control allows adding: with 5 rows and a maximum of 5 it is hidden, with 4 it shows.
        mLlAddRecord.setVisibility(hasPermissionEdit && (currentRowSize < maxRowSize) && mControl.isSunRowCanAdd() ? View.VISIBLE : View.GONE);

        // When single add is enabled and a batch id exists, both buttons show with the split view
        // between them, and the single button uses the other icon and text color; the branches
        // below show a single button with the blue style.
        if (control.isEnableSingleAdd() && control.hasSunRowBatchid()) {
            mViewAddRecordSplit.setVisibility(View.VISIBLE);
            mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue_text_75);
            mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.text_33));
            mLlAddRecordSingle.setVisibility(View.VISIBLE);
            mLlAddRecordBatch.setVisibility(View.VISIBLE);
        } else if (control.hasSunRowBatchid()) {
            if (control.isEnableSingleAdd()) {
                mViewAddRecordSplit.setVisibility(View.GONE);
                mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
                mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mLlAddRecordSingle.setVisibility(View.VISIBLE);
                mLlAddRecordBatch.setVisibility(View.GONE);
            } else {
                mViewAddRecordSplit.setVisibility(View.GONE);
                mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
                mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mLlAddRecordSingle.setVisibility(View.GONE);
                mLlAddRecordBatch.setVisibility(View.VISIBLE);
            }
        } else {
            mViewAddRecordSplit.setVisibility(View.GONE);
            mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue);
            mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mLlAddRecordSingle.setVisibility(View.VISIBLE);
            mLlAddRecordBatch.setVisibility(View.GONE);
        }

        mTvLookAll.setText(ResUtil.getStringRes(R.string.look_all_d_sunrow, currentRowSize));
        // The look-all link appears from 10 rows on: 9 rows hide it, 10 show it with the count
        // filled into the string.
        mTvLookAll.setVisibility(currentRowSize >= 10 ? View.VISIBLE : View.GONE);
        updateRequired(control);
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);

        // The batch button label names the first batch column, whose id is the first entry of the
        // JSON string list in batchcids, looked up among the relation controls.
        if (control.hasSunRowBatchid()) {
            try {
                List<String> batchControlIds = new Gson().fromJson(control.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType());
                // An empty list makes get(0) throw, and text Gson cannot parse throws too; both
                // land in the catch, which uses the generic row label.
                WorksheetTemplateControl controlById = WorkSheetControlUtils.getControlById(control.relationControls, batchControlIds.get(0));
                String defaultText;
                // If the id matches no relation control, or that control has no name, the generic
                // row label is used instead.
                if (controlById == null || TextUtils.isEmpty(controlById.mControlName)) {
                    defaultText = ResUtil.getStringRes(R.string.work_sheet_row);
                } else {
                    defaultText = controlById.mControlName;
                }
                defaultText = ResUtil.getStringRes(R.string.choose_sunrow_name, defaultText);
                mTvAddRecordBatch.setText(defaultText);
            } catch (Exception e) {
                String defaultText = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
                mTvAddRecordBatch.setText(defaultText);
                e.printStackTrace();
            }
        } else {
            String defaultText = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
            mTvAddRecordBatch.setText(defaultText);
        }

        // Column titles come from the relation controls after the sub-table's show rules are
        // applied; with none, the title adapter keeps whatever an earlier bind gave it.
        if (control == null || control.relationControls == null || control.relationControls.size() <= 0) {
            //do nothing
        } else {
            // The filters run on a shallow clone, so any removals they make do not reach
            // control.relationControls.
            ArrayList<WorksheetTemplateControl> relationControlsTmp = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
            WorkSheetControlUtils.handleSunrowRuleShowFileds(control, relationControlsTmp, true);// 允许显示
            WorkSheetControlUtils.removeSunRowOtherShowControls(control, relationControlsTmp);// 不显示其他字段
            WorkSheetControlUtils.removeSunRowRelevanceRowControls(relationControlsTmp);// 过滤掉子表关联记录字段
            // Duplicates are dropped and at most three remaining columns become titles: from five
            // distinct controls, the first three are shown. With no scheduler given, the
            // subscription runs at once on this thread.
            Observable.from(relationControlsTmp)
                    .distinct()
                    .limit(3)
                    .toList()
                    .subscribe(new Action1<List<WorksheetTemplateControl>>() {
                        @Override
                        public void call(List<WorksheetTemplateControl> worksheetTemplateControls) {
                            mTitleAdapter.setDataList((ArrayList<WorksheetTemplateControl>) worksheetTemplateControls);
                        }
                    });
        }

        // The table, full-screen icon and index column show whenever the row list has at least one
        // entry, deleted rows included; otherwise all of them are hidden.
        if (control.mSunRows != null && control.mSunRows.size() > 0) {
            mIvFullScreen.setVisibility(View.VISIBLE);
            mRecyclerViewTitle.setVisibility(View.VISIBLE);
            mRecyclerViewRow.setVisibility(View.VISIBLE);
            mViewTitleEmpty.setVisibility(View.VISIBLE);
            mLlLeftContainer.setVisibility(View.VISIBLE);

            Observable.just(control.mSunRows)
                .flatMap(new Func1<ArrayList<SunRowData>, Observable<ArrayList<SunRowData>>>() {
                    @Override
                    public Observable<ArrayList<SunRowData>> call(ArrayList<SunRowData> sunRows) {
                        // Builds new row objects for the adapters: deleted rows are skipped, and
                        // each kept row gets its display columns filtered by the same three steps
                        // as the titles, so the cells line up with the headers.
                        ArrayList<SunRowData> newSunRows = new ArrayList<>();
                        for (SunRowData sunRow : sunRows) {
                            if (sunRow.isDelete) {
                                continue;
                            }
                            SunRowData newSunRow = new SunRowData();
                            // Rows without controls are still kept, only without filtered display
                            // columns.
                            if (sunRow.mControls != null && sunRow.mControls.size() > 0) {
                                newSunRow.mControls = sunRow.mControls;
                                ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) sunRow.mControls.clone();
                                WorkSheetControlUtils.handleSunrowRuleShowFileds(control, controls, true);// 允许显示
                                WorkSheetControlUtils.removeSunRowOtherShowControls(control, controls);// 不显示其他字段
                                WorkSheetControlUtils.removeSunRowRelevanceRowControls(controls);// 过滤掉子表关联记录字段
                                newSunRow.mTableShowControls = controls;
                            }

                            // Row id and state flags are copied across; isDelete is always false
                            // here because deleted rows were skipped above.
                            newSunRow.mRowId = sunRow.mRowId;
                            newSunRow.isDelete = sunRow.isDelete;
                            newSunRow.isEdit = sunRow.isEdit;
                            newSunRow.isNewAdd = sunRow.isNewAdd;
                            newSunRow.isDefaultSunRow = sunRow.isDefaultSunRow;
                            newSunRow.isSelected = sunRow.isSelected;
                            newSunRows.add(newSunRow);
                        }
                        return Observable.just(newSunRows);
                    }
                })
                .subscribe(new Action1<ArrayList<SunRowData>>() {
                    @Override
                    public void call(ArrayList<SunRowData> newSunRows) {
                        // The lines depend on the filtered list, so if every row is deleted they
                        // stay hidden even though the table area was shown.
                        mLine1.setVisibility(newSunRows != null && newSunRows.size() > 0 ? View.VISIBLE : View.GONE);
                        mLine2.setVisibility(newSunRows != null && newSunRows.size() > 0 ? View.VISIBLE : View.GONE);
                        ArrayList<ArrayList<WorksheetTemplateControl>> dataList = new ArrayList<>();
                        ArrayList<String> dataRowIdList = new ArrayList<>();
                        // dataList and dataRowIdList are built in the same order, so index i in
                        // both refers to the same row.
                        for (SunRowData sunRow : newSunRows
                                ) {
                            dataList.add(sunRow.mTableShowControls);
                            dataRowIdList.add(sunRow.mRowId);
                        }
                        // The row adapter and the index adapter receive the same filtered rows,
                        // position and permission, which keeps the index column in line with the
                        // table rows.
                        mRowAdapter.setDataRowIdList(dataRowIdList);
                        mRowAdapter.setSunRowOutPosition(position, newSunRows, hasPermissionEdit, mControl);
                        mRowAdapter.setData(dataList);
                        mSunRowIndexAdapter.setSunRowOutPosition(position, newSunRows, hasPermissionEdit);
                    }
                });
        } else {
            // With no sub-rows the whole table area is hidden, lines included, since the row
            // subscription that would set them does not run.
            mIvFullScreen.setVisibility(View.GONE);
            mRecyclerViewTitle.setVisibility(View.GONE);
            mRecyclerViewRow.setVisibility(View.GONE);
            mViewTitleEmpty.setVisibility(View.GONE);
            mLlLeftContainer.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the control name text by priority: the missing-input error in red, then a rule error
     * message in red, then the plain name. Afterwards the shared helper handles the required,
     * no-permission and description indicators.
     */
    private void updateRequired(final WorksheetTemplateControl control) {
        // A value that is empty or the empty JSON array "[]" counts as no input, so only a real
        // value clears a pending missing-input error.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        // With no control name the text view keeps what an earlier bind put there.
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                if (control.mShowMustInputError) {
                    // The name plus the not-empty string, all in red; a control named Items shows
                    // as Items followed by that message.
                    SpannableStringBuilder span = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    span.setSpan(new ForegroundColorSpan(Color.RED), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(span);
                } else {
                    if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                        SpannableStringBuilder span = new SpannableStringBuilder(control.ruleErrMsg);
                        span.setSpan(new ForegroundColorSpan(Color.RED), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(span);
                    } else {
                        SpannableStringBuilder span = new SpannableStringBuilder(control.mControlName);
                        // The span runs from the end to the end, so it colors nothing and the name
                        // shows in the default text color.
                        span.setSpan(new ForegroundColorSpan(Color.RED), span.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(span);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder span = new SpannableStringBuilder(control.ruleErrMsg);
                    span.setSpan(new ForegroundColorSpan(Color.RED), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(span);
                } else {
                    // Not required and no rule error: the plain name without spans.
                    mTvControlName.setText(control.mControlName);
                }
            }
        }

        // Runs whatever the branches above chose, even when the name was empty.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
