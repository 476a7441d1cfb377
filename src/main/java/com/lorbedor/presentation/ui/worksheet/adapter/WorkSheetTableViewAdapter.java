/*
 * Drives a table of worksheet rows in which each item is a list of WorksheetTemplateControl, drawn
 * by WorkSheetTableViewControlsOutViewHolder. Listeners, the WorkSheetView, the all-controls list
 * and the head flag go to each holder when it is created. Row ids, the refresh flag, selection
 * mode and sub-row data go in on every bind. Set listeners before rows are first created, and keep
 * the row id list and any sub-row list the same length and order as the items.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlsOutViewHolder;

import java.util.ArrayList;

public class WorkSheetTableViewAdapter extends BaseLoadMoreRecyclerViewAdapter<ArrayList<WorksheetTemplateControl>, RecyclerView.ViewHolder> {

    /**
     * Passed to every holder on bind; needRefreshData changes it and redraws.
     */
    private boolean mNeedRefresh;
    private static final int ITEM_TITLE = 1;
    private static final int ITEM = 2;
    /**
     * Final, so an instance keeps this role for its whole lifetime; the value is passed to each
     * bind.
     */
    private final boolean mIsTitleAdapter;
    private OnInnerControlClickListener mOnInnerControlClickListener;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * Starts empty, so setDataRowIdList must supply one id per item before any row is bound, or
     * the lookup in bindView throws IndexOutOfBoundsException.
     */
    private ArrayList<String> mRowIds = new ArrayList<>();
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private OnRowDeleteClickListener mOnRowDeleteClickListener;
    private int mSunRowOutRowPosition;
    private ArrayList<SunRowData> mSunRowDatas;
    private boolean mHasPermissionEdit;
    private boolean mIsSelectedMode;
    private boolean mIsHead = false;
    private WorkSheetView mWorkSheetView;
    private ArrayList<ArrayList<WorksheetTemplateControl>> mAllControls;
    private WorksheetTemplateControl mSunrowControl;
    private WorksheetTemplateEntity mTemplateEntity;
    private boolean mIsRowDetailSunRow;

    /**
     * In this minimal form the WorkSheetView, the all-controls list and the sub-row control stay
     * null, and the head flag stays false.
     */
    public WorkSheetTableViewAdapter(Context context, boolean isTitleAdapter) {
        super(context);
        mIsTitleAdapter = isTitleAdapter;
    }

    public WorkSheetTableViewAdapter(Context context, boolean isTitleAdapter, WorkSheetView workSheetView, ArrayList<ArrayList<WorksheetTemplateControl>> allControls, boolean isHead) {
        super(context);
        mIsTitleAdapter = isTitleAdapter;
        mWorkSheetView = workSheetView;
        mAllControls = allControls;
        mIsHead = isHead;
    }

    /**
     * This row-detail sub-row form takes the sub-row click listener and control up front, while
     * the WorkSheetView and the all-controls list stay null.
     */
    public WorkSheetTableViewAdapter(Context context, boolean isTitleAdapter, boolean isRowDetailSunRow, WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener listener, WorksheetTemplateControl sunrowControl) {
        super(context);
        mIsTitleAdapter = isTitleAdapter;
        mIsRowDetailSunRow = isRowDetailSunRow;
        mOnSunRowItemClickListener = listener;
        mSunrowControl = sunrowControl;
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        // Each position reads its row from getItem and its id from mRowIds. When a sub-row list is
        // set, it also reads the SunRowData at the same index, so position 3 needs a fourth entry
        // in each list.
        if (holder instanceof WorkSheetTableViewControlsOutViewHolder) {
            ((WorkSheetTableViewControlsOutViewHolder) holder).bind(getItem(position),
                    mRowIds.get(position),
                    mNeedRefresh,
                    mIsTitleAdapter,
                    mIsRowDetailSunRow,
                    mSunRowOutRowPosition,
                    mSunRowDatas != null ? mSunRowDatas.get(position) : null, mHasPermissionEdit, mIsSelectedMode, mSunrowControl, position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Listener and view fields are read only here, so holders that already exist keep the
        // values they were given. A setter called later reaches only holders created afterwards.
        return new WorkSheetTableViewControlsOutViewHolder(parent,
                mOnRecyclerItemClickListener,
                mOnInnerControlClickListener,
                mIsRowDetailSunRow, mOnSunRowItemClickListener, mOnRecyclerItemLongClickListener, mOnRowDeleteClickListener,
                mWorkSheetView, mAllControls, mIsHead);
    }

    /**
     * Redraws every row so each holder receives the new flag.
     */
    public void needRefreshData(boolean needRefresh) {
        mNeedRefresh = needRefresh;
        notifyDataSetChanged();
    }

    public void setIsSelectedMode(boolean isSelectedMode) {
        mIsSelectedMode = isSelectedMode;
        notifyDataSetChanged();
    }

    @Override
    public int getViewType(int position) {
        // All rows share a single view type
        return 0;
    }

    /**
     * Does not notify, so after replacing the ids, trigger a redraw or rows keep their old ids
     * until they are rebound.
     */
    public void setDataRowIdList(ArrayList<String> rowIds) {
        mRowIds = rowIds;
    }

    public void setOnInnerControlClickListener(OnInnerControlClickListener onInnerControlClickListener) {
        mOnInnerControlClickListener = onInnerControlClickListener;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setOnRowDeleteClickListener(OnRowDeleteClickListener onRowDeleteClickListener) {
        mOnRowDeleteClickListener = onRowDeleteClickListener;
    }

    public void setOnSunRowItemClickListener(WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener) {
        mOnSunRowItemClickListener = onSunRowItemClickListener;
    }

    /**
     * Stores the sub-row state without redrawing, unlike needRefreshData, so rows pick it up on
     * their next bind.
     */
    public void setSunRowOutPosition(int position, ArrayList<SunRowData> sunRowDatas, boolean hasPermissionEdit, WorksheetTemplateControl sunrowControl) {
        mSunRowOutRowPosition = position;
        mSunRowDatas = sunRowDatas;
        mHasPermissionEdit = hasPermissionEdit;
        mSunrowControl = sunrowControl;
    }

    /**
     * Implemented by the host to receive control taps forwarded by holders, which receive it when
     * they are created.
     */
    public interface OnInnerControlClickListener {
        void onControlClick(int rowIndex, int itemIndex, WorksheetTemplateControl control);
    }

    /**
     * Given to holders when they are created; it receives a position and the SunRowData of the row
     * to delete.
     */
    public interface OnRowDeleteClickListener {
        void onDeleteClick(int position, SunRowData sunRowData);
    }
}
