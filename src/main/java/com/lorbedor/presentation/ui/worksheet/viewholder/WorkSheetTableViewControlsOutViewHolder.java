/*
 * Holds one table row whose cells are laid out by a nested horizontal list, and passes row-level
 * clicks and long clicks to listeners. The constructor inflates the row layout, binds its views,
 * and builds the inner adapter with the same listeners. It also sends touches on the inner list to
 * the row view, so that tapping a cell counts as tapping the row. Each bind call stores the outer
 * sub-row position and data that the click handler reads later. It then configures the adapter,
 * alternates the background, can apply an item color, and picks the worksheet id that the adapter
 * receives.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewControlDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetTableViewControlsOutViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final WorkSheetTableViewControlDetailAdapter mAdapter;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;
    private final WorkSheetTableViewAdapter.OnRowDeleteClickListener mOnRowDeleteClickListener;
    /**
     * Written by bind and read by the click subscription that the constructor sets up; before the
     * first bind they hold 0 and null.
     */
    private int sunRowOutRowPosition;
    private SunRowData sunRowData;
    private String mRowId;
    private boolean mIsHead;
    private WorkSheetView mWorkSheetView;
    /**
     * Starts at -1, is passed to showItemColor on each bind and is replaced by its result, so its
     * value carries over between binds of this reused holder.
     */
    private int mSelectItemIndex = -1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.v_color)
    View mVColor;

    /**
     * Indexed by the pos argument of bind when item colors are shown, so pos must be a valid index
     * into it.
     */
    private ArrayList<ArrayList<WorksheetTemplateControl>> mAllControls;

    public WorkSheetTableViewControlsOutViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                   WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener,
                                                   boolean isBottomView, WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener,
                                                   OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, WorkSheetTableViewAdapter.OnRowDeleteClickListener onRowDeleteClickListener,
                                                   WorkSheetView workSheetView, ArrayList<ArrayList<WorksheetTemplateControl>> allControls, boolean isHead) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_view_48_recyclerview, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnSunRowItemClickListener = onSunRowItemClickListener;
        mOnRowDeleteClickListener = onRowDeleteClickListener;
        mAllControls = allControls;
        mIsHead = isHead;
        mWorkSheetView = workSheetView;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        DividerItemDecoration mDivider = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        mDivider.setDrawable(ResUtil.getDrawableRes(R.drawable.drawable_table_view_title_divider));
        // The title divider is added only for rows that are not bottom views.
        if (!isBottomView) {
            mRecyclerView.addItemDecoration(mDivider);
        }
        mAdapter = new WorkSheetTableViewControlDetailAdapter(onRecyclerItemClickListener, onInnerControlClickListener, isBottomView,
                onSunRowItemClickListener, onRecyclerItemLongClickListener, onRowDeleteClickListener, workSheetView);
        mRecyclerView.setAdapter(mAdapter);

        // Reports the layout position at the moment of the long click, not the position at
        // construction time.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });

        // Forwarding the event to itemView lets touches on the inner list trigger the row's click
        // and long-click handling; the boolean result tells the inner list whether the row
        // consumed the event.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });

        // Both listeners can fire on the same tap: the generic item click first, then the sub-row
        // detail callback with the position and data from the latest bind.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
                if (mOnSunRowItemClickListener != null) {
                    mOnSunRowItemClickListener.onItemClickIntoDetail(sunRowOutRowPosition, getLayoutPosition(), sunRowData);
                }
            }
        });
    }

    public void bind(ArrayList<WorksheetTemplateControl> list, String rowId, boolean isHeaderRow, boolean isTitleAdapter,
                     boolean isSystem, int sunRowOutRowPosition, SunRowData sunRowData, boolean hasSunRowPermission, boolean isShowSunRowCheckBox, WorksheetTemplateControl control, int pos) {
        this.sunRowOutRowPosition = sunRowOutRowPosition;
        this.sunRowData = sunRowData;
        // This subscription captures the bind parameters sunRowOutRowPosition and sunRowData,
        // because they shadow the fields inside bind, so it reports the values from this call.
        if (hasSunRowPermission) {
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemLongClickIntoDetail(sunRowOutRowPosition, getLayoutPosition(), sunRowData);
                    }
                }
            });
        }
        mAdapter.setIsSelectMode(isShowSunRowCheckBox);
        // The inner adapter gets this row's layout position so that cell callbacks can tell which
        // outer row they belong to.
        mAdapter.setOutPosition(getLayoutPosition());
        mAdapter.setSunRowOutPosition(sunRowOutRowPosition, sunRowData, hasSunRowPermission);
        mRowId = rowId;
        // Rows are striped by layout position: position 0 gets white, position 1 gets the fixed
        // light color, position 2 gets white again.
        if (getLayoutPosition() % 2 == 0) {
            mRecyclerView.setBackgroundColor(ResUtil.getColorRes(R.color.white));
        } else {
            mRecyclerView.setBackgroundColor(Color.parseColor("#FCFCFC"));
        }

        // The color strip view is passed only when this holder is a head row; otherwise null is
        // passed and only the inner list is used.
        if (mWorkSheetView != null && mWorkSheetView.mIsShowItemColor) {
            mSelectItemIndex = WorkSheetControlUtils.showItemColor(mAllControls.get(pos), mWorkSheetView, mIsHead ? mVColor : null, mRecyclerView, mSelectItemIndex);
        }

        // The worksheet id is chosen in this order: the control's data source, then the worksheet
        // view's id, and an empty string when neither is present.
        String mWorksheetId;
        if (control != null) {
            mWorksheetId = control.mDataSource;
        } else if (mWorkSheetView != null) {
            mWorksheetId = mWorkSheetView.worksheetId;
        } else {
            mWorksheetId = "";
        }
        // No scheduler is applied, so the pipeline runs synchronously and the adapter receives its
        // list before bind returns; for example, five controls become a list of the first three.
        if (isSystem) {
            // only the first three controls are shown
            Observable.from(list)
                    .limit(3)
                    .toList()
                    .subscribe(new Action1<List<WorksheetTemplateControl>>() {
                        @Override
                        public void call(List<WorksheetTemplateControl> worksheetControls) {
                            mAdapter.setDataList((ArrayList<WorksheetTemplateControl>)worksheetControls, isTitleAdapter, control, rowId, mWorksheetId);
                        }
                    });
        }else {
            mAdapter.setDataList(list,isTitleAdapter,control, rowId, mWorksheetId);
        }
    }
}
