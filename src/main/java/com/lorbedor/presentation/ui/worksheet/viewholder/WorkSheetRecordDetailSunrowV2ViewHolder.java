/*
 * Renders a sub-table control inside a worksheet record detail list. The constructor wires three
 * RecyclerViews (a horizontal column-title strip, the row table and a row-number column) and turns
 * clicks on the add, batch-add, full-screen, look-all and description views into listener calls.
 * bind reads the control to choose which add buttons show and to label the batch button from the
 * first batch control id. It fills the title strip with at most three filtered columns and hands a
 * capped list of non-deleted rows, each cut down to its displayable controls, to the row and index
 * adapters. The adapters live as long as the holder; each bind replaces only their data.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

//任务中自定义 子表
public class WorkSheetRecordDetailSunrowV2ViewHolder extends BaseWorkSheetControlViewHolder {

    /**
     * Adapter position from the most recent bind; the row adapters get the position as a parameter
     * instead.
     */
    private int mControlPosition;
    private final Context mContext;
    /**
     * Created once in the constructor and reused for every bind; bind only swaps the data in these
     * adapters.
     */
    private final WorkSheetTableViewTableTitleAdapter mTitleAdapter;
    private final WorkSheetTableViewAdapter mRowAdapter;
    private final WorkSheetSunRowIndexAdapter mSunRowIndexAdapter;

    /**
     * Assigned by the generated view binder; the constructor uses them right after super, so they
     * must be bound by then.
     */
    View mViewTitleEmpty;
    View mLine1;
    RecyclerView mRecyclerViewSunRowIndexTitle;
    LinearLayout mLlLeftContainer;
    RecyclerView mRecyclerViewTitle;
    View mLine2;
    RecyclerView mRecyclerViewRow;
    TextView mTvLookAll;
    TextView mTvAddRecordBatch;
    LinearLayout mLlAddRecordBatch;
    View mViewAddRecordSplit;
    ImageView mIvAddRecordSingle;
    TextView mTvAddRecord;
    LinearLayout mLlAddRecordSingle;
    LinearLayout mLlAddRecord;
    LinearLayout mLlContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_sun_relevace_row_control_v2;
    }

    /**
     * Any of the three listeners may be null; every click handler checks for null before calling.
     * The handlers read mControl and getLayoutPosition when the click happens, so they follow
     * whatever bind last stored after the holder is recycled.
     */
    public WorkSheetRecordDetailSunrowV2ViewHolder(ViewGroup itemView, final WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener listener
            , final WorkSheetRecordDetailControlAdapter.OnSunRelevanceActionListener onSunRelevanceActionListener
            , final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(itemView, onNormalOtherClickListener);
        mContext = itemView.getContext();
        // The titles scroll horizontally as one strip, while the row list and the index column
        // below stay vertical.
        mRecyclerViewTitle.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Nested scrolling is turned off so these lists do not take scroll gestures from the outer
        // record list.
        mRecyclerViewRow.setNestedScrollingEnabled(false);
        mRecyclerViewTitle.setNestedScrollingEnabled(false);
        mTitleAdapter = new WorkSheetTableViewTableTitleAdapter(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL);
        dividerItemDecoration.setDrawable(ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTitle.setAdapter(mTitleAdapter);
        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mRowAdapter = new WorkSheetTableViewAdapter(mContext, false, true, listener, mControl);
        mRecyclerViewRow.setAdapter(mRowAdapter);
        // Paging is off because the preview shows only a capped slice of rows, and the full list
        // is reached through the full-screen action.
        mRowAdapter.setCanLoading(false);
        mRowAdapter.setLoadMoreEnable(false);
        mRecyclerViewSunRowIndexTitle.setLayoutManager(new LinearLayoutManager(mContext));
        mSunRowIndexAdapter = new WorkSheetSunRowIndexAdapter(mContext);
        mRecyclerViewSunRowIndexTitle.setAdapter(mSunRowIndexAdapter);

        // Single add and batch add send the same control and the same false flag; only the
        // listener method differs.
        RxViewUtil.clicks(mLlAddRecordSingle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onSunRelevanceActionListener)
                    onSunRelevanceActionListener.onAddSunRelevanceRowClick(mControl, false);
            }
        });

        RxViewUtil.clicks(mLlAddRecordBatch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onSunRelevanceActionListener)
                    onSunRelevanceActionListener.onAddSunRelevanceRowClickBatch(mControl, false);
            }
        });

        // The full-screen icon and the look-all text both raise onFullClick with the holder's
        // current layout position.
        RxViewUtil.clicks(mIvControlNameRightAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onSunRelevanceActionListener)
                    onSunRelevanceActionListener.onFullClick(getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mTvLookAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onSunRelevanceActionListener)
                    onSunRelevanceActionListener.onFullClick(getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != onNormalOtherClickListener)
                    onNormalOtherClickListener.onDescClick(WorkSheetRecordDetailSunrowV2ViewHolder.this.itemView, getLayoutPosition(), mControl);
            }
        });
    }

    /**
     * position is the control's index in the outer list; it is stored and forwarded to both row
     * adapters. super.bind gets a fixed false as its second argument.
     */
    public void bind(final WorksheetTemplateControl taskCustomControl, final boolean hasPermissionEditTask, final int position) {
        super.bind(taskCustomControl, false, hasPermissionEditTask);
        // The loading indicator follows the control's row-fetch flag, so it shows while rows are
        // still loading.
        mPbLoading.setVisibility(taskCustomControl.isSunRowsDataGetting() ? View.VISIBLE : View.GONE);
        mTvControlName.setTextSize(16);
        mTvControlName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mControlPosition = position;
        this.mControl = taskCustomControl;
        // One flag blocks both adding rows and editing them: type 30 hides the add area here and
        // also clears the edit permission passed to the adapters later.
        boolean is_enable_delete_Relation = true;

        if (mControl.mType == 30) {
            is_enable_delete_Relation = false;
        }
        mIvControlNameRightAction.setImageResource(R.drawable.ic_btn_full_screen);
        // Counts only rows not marked deleted; with no row list it stays 0, so the add area can
        // show and look-all hides.
        int allNotDeleteSunRowSize = 0;
        if (taskCustomControl.mSunRows != null) {
            allNotDeleteSunRowSize = WorkSheetControlUtils.getAllNotDeleteSunRowSize(taskCustomControl.mSunRows);
        }

        // The add area needs edit permission, a live row count below the preview cap, a type other
        // than 30 and isSunRowCanAdd. Once the count reaches the cap, this test fails while the
        // look-all test below passes, so the two switch over at the same count.
        mLlAddRecord.setVisibility(hasPermissionEditTask && allNotDeleteSunRowSize < WorkSheetControlUtils.MaxRowDetailSunRowShowNum
                && is_enable_delete_Relation //是否可编辑删除
                && mControl.isSunRowCanAdd() ? View.VISIBLE : View.GONE);
        // With single add enabled and a batch id, both buttons show with the split between them
        // and the single button in its grey style. A batch id without single add leaves only
        // batch. With no batch id, only the single button shows in blue.
        if (taskCustomControl.isEnableSingleAdd() && taskCustomControl.hasSunRowBatchid()) {
            mViewAddRecordSplit.setVisibility(View.VISIBLE);
            mIvAddRecordSingle.setImageResource(R.drawable.btn_add_blue_text_75);
            mTvAddRecord.setTextColor(ResUtil.getColorRes(R.color.text_33));
            mLlAddRecordSingle.setVisibility(View.VISIBLE);
            mLlAddRecordBatch.setVisibility(View.VISIBLE);
        } else if (taskCustomControl.hasSunRowBatchid()) {
            if (taskCustomControl.isEnableSingleAdd()) {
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

        // The label shows the live row count. The link appears once that count reaches the preview
        // cap, because rows beyond the cap are not drawn here.
        mTvLookAll.setText(ResUtil.getStringRes(R.string.look_all_d_sunrow, allNotDeleteSunRowSize));
        mTvLookAll.setVisibility(allNotDeleteSunRowSize >= WorkSheetControlUtils.MaxRowDetailSunRowShowNum ? View.VISIBLE : View.GONE);

        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);
        // batchcids is parsed as a JSON list of strings, and only its first id is looked up among
        // relationControls to name the batch button. A parse error, a null result or an empty list
        // throws, and the catch falls back to the generic row label.
        if (taskCustomControl.hasSunRowBatchid()) {
            try {
                List<String> batchcids = new Gson().fromJson(taskCustomControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType());

                String temp = batchcids.get(0);
                WorksheetTemplateControl controlTemp = WorkSheetControlUtils.getControlById(taskCustomControl.relationControls, temp);
                String allChar = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));

                // A control that is not found, or that has an empty name, keeps the generic label
                // built above.
                if (controlTemp != null && !TextUtils.isEmpty(controlTemp.mControlName)) {
                    allChar = ResUtil.getStringRes(R.string.choose_sunrow_name, controlTemp.mControlName);
                }
                mTvAddRecordBatch.setText(allChar);
            } catch (Exception e) {
                String controlName = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
                mTvAddRecordBatch.setText(controlName);
                e.printStackTrace();
            }
        } else {
            String controlName = ResUtil.getStringRes(R.string.choose_sunrow_name, ResUtil.getStringRes(R.string.work_sheet_row));
            mTvAddRecordBatch.setText(controlName);
        }
        if (null != taskCustomControl && null != taskCustomControl.relationControls
                && taskCustomControl.relationControls.size() > 0) {
            // Works on a shallow clone, so the filtering below removes entries from the copy and
            // leaves the control's own relationControls list intact.
            final ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) taskCustomControl.relationControls.clone();
            WorkSheetControlUtils.handleSunrowRuleShowFileds(taskCustomControl, controls, true);
            WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, controls);
            WorkSheetControlUtils.removeSunRowRelevanceRowControls(controls);
            // Duplicates are dropped before the first three are taken. For example, the filtered
            // columns A, B, A, C, D give the title strip A, B, C.
            Observable.from(controls)
                    .distinct()
                    .limit(3)
                    .toList()
                    .subscribe(new Action1<List<WorksheetTemplateControl>>() {
                        @Override
                        public void call(List<WorksheetTemplateControl> list) {
                            mTitleAdapter.setDataList((ArrayList<WorksheetTemplateControl>) list);
                        }
                    });
        }

        // This branch is taken whenever the row list is non-empty, even if every row is deleted.
        // In that case the subscriber below gets an empty list and hides the two lines.
        if (null != taskCustomControl.mSunRows && taskCustomControl.mSunRows.size() > 0) {
            L.d("子表显示了" + taskCustomControl.mSunRows.size());
            mIvControlNameRightAction.setVisibility(View.VISIBLE);
            mRecyclerViewTitle.setVisibility(View.VISIBLE);
            mRecyclerViewRow.setVisibility(View.VISIBLE);
            mViewTitleEmpty.setVisibility(View.VISIBLE);
            mLlLeftContainer.setVisibility(taskCustomControl.isHideSunRowNum() ? View.GONE : View.VISIBLE);

            final boolean finalHasPermissionEdit = hasPermissionEditTask && is_enable_delete_Relation;
            //子表只允许显示一部分数据
            ArrayList<SunRowData> sunRowDataSubShow = new ArrayList<>();
            // Collects live rows in order until the cap is reached, checking after each row. With
            // a cap of 2, the rows live, deleted, live, live give the first and third rows.
            int num = 0;
            for (SunRowData sunRowDateTemp : taskCustomControl.mSunRows) {
                if (!sunRowDateTemp.isDelete) {
                    sunRowDataSubShow.add(sunRowDateTemp);
                    num++;
                }

                if (num >= WorkSheetControlUtils.MaxRowDetailSunRowShowNum) {
                    break;
                }
            }

            // With no scheduler set, just and subscribe run synchronously, so the adapters are
            // filled before bind returns.
            Observable.just(sunRowDataSubShow)
                    .flatMap(new Func1<ArrayList<SunRowData>, Observable<ArrayList<SunRowData>>>() {
                        @Override
                        public Observable<ArrayList<SunRowData>> call(ArrayList<SunRowData> sunRowDates) {
                            final ArrayList<SunRowData> sunRowDataArrayList = new ArrayList<>();

                            for (SunRowData sunRowData : sunRowDates) {

                                if (!sunRowData.isDelete) {

                                    // Each row gets a fresh SunRowData that shares the original
                                    // mControls list. Its mTableShowControls comes from a filtered
                                    // clone, so filtering never changes the source row.
                                    SunRowData sunRowDataTemp = new SunRowData();
                                    // A row with no controls keeps its row id and flags, but its
                                    // mTableShowControls is left unset.
                                    if (null != sunRowData.mControls && sunRowData.mControls.size() > 0) {
                                        sunRowDataTemp.mControls = sunRowData.mControls;

                                        final ArrayList<WorksheetTemplateControl> controls = (ArrayList<WorksheetTemplateControl>) sunRowData.mControls.clone();
                                        //根据规则过滤控件
                                        WorkSheetControlUtils.handleSunrowRuleShowFileds(taskCustomControl, controls, true);

                                        L.d("子表#" + sunRowDates.indexOf(sunRowData) + ":显示了" + controls.size() + "个字段");
                                        WorkSheetControlUtils.removeSunRowOtherShowControls(taskCustomControl, controls);
                                        WorkSheetControlUtils.removeSunRowRelevanceRowControls(controls);
                                        sunRowDataTemp.mTableShowControls = controls;
                                    }

                                    sunRowDataTemp.mRowId = sunRowData.mRowId;
                                    sunRowDataTemp.isDelete = sunRowData.isDelete;
                                    sunRowDataTemp.isEdit = sunRowData.isEdit;
                                    sunRowDataTemp.isNewAdd = sunRowData.isNewAdd;
                                    sunRowDataTemp.isDefaultSunRow = sunRowData.isDefaultSunRow;
                                    sunRowDataTemp.isSelected = sunRowData.isSelected;
                                    sunRowDataArrayList.add(sunRowDataTemp);
                                }
                            }

                            return Observable.just(sunRowDataArrayList);
                        }
                    })
                    .subscribe(new Action1<ArrayList<SunRowData>>() {
                        @Override
                        public void call(ArrayList<SunRowData> sunRowDates) {
                            // Both separator lines show only when at least one row survived the
                            // filtering.
                            mLine1.setVisibility(null != sunRowDates && sunRowDates.size() > 0 ? View.VISIBLE : View.GONE);
                            mLine2.setVisibility(null != sunRowDates && sunRowDates.size() > 0 ? View.VISIBLE : View.GONE);

                            // The two lists are parallel: entry i of the control list and of the
                            // row-id list both describe sunRowDates entry i.
                            final ArrayList<ArrayList<WorksheetTemplateControl>> controlArrayListAll = new ArrayList<>();
                            ArrayList<String> dataRowIdAll = new ArrayList<>();

                            for (SunRowData sunRowData : sunRowDates) {
                                controlArrayListAll.add(sunRowData.mTableShowControls);
                                dataRowIdAll.add(sunRowData.mRowId);
                            }

                            // The row ids and the outer position, rows and edit flag reach the row
                            // adapter before setData, so they are already in place when it
                            // receives the new rows.
                            mRowAdapter.setDataRowIdList(dataRowIdAll);
                            mRowAdapter.setSunRowOutPosition(position, sunRowDates, finalHasPermissionEdit, mControl);
                            mRowAdapter.setData(controlArrayListAll);
                            mSunRowIndexAdapter.setSunRowOutPosition(position, sunRowDates, finalHasPermissionEdit);
                        }
                    });
        } else {
            // With no rows at all, the full-screen icon, the table, the index column and the lines
            // are all hidden, leaving just the header and the add area.
            mIvControlNameRightAction.setVisibility(View.GONE);
            mRecyclerViewTitle.setVisibility(View.GONE);
            mRecyclerViewRow.setVisibility(View.GONE);
            mViewTitleEmpty.setVisibility(View.GONE);
            mLlLeftContainer.setVisibility(View.GONE);
            mLine1.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        }
    }

}
