/*
 * Lays out one worksheet table row as a horizontal list of cells. Each WorksheetTemplateControl in
 * the data list becomes a cell whose view holder is chosen from the control's type. A leading
 * select cell is added when select mode is on, and a trailing arrow cell in row-detail SunRow
 * mode. The owner feeds it through setDataList, setOutPosition, setIsSelectMode and
 * setSunRowOutPosition, and the row position and row data stored there reach every bind and every
 * click callback. getItemCount refreshes mHeadCount, which onBindViewHolder and
 * onViewAttachedToWindow then use to turn adapter positions back into list indices. Cell widths
 * are set when a cell is attached, not in the layout.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunRowIndexFullScreenViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetSunTableRowArrowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableAttachmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableCheckBoxControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableGradeViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableMemberViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableSignatureViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewControlTextViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewSelectOptionViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTableViewSelectViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetTableViewControlDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: the select head cell uses -1 and the SunRow index cell 101, so neither
     * collides with the ids 1 to 9 that the control types map to.
     */
    private static final int ITEM_SELECT_ROW = -1;
    private static final int ITEM_NEW_SUNROW_INDEX = 101;
    private static final int ITEM_TEXT = 1;
    private static final int ITEM_SELECT_OPTION = 2;
    private static final int ITEM_MEMBER_SELECT = 3;
    private static final int ITEM_GRADE = 4;
    private static final int ITEM_CHECK_BOX_CONTROL = 5;
    private static final int ITEM_RELEVANCE_ROW = 6;
    private static final int ITEM_ATTACHMENT = 7;
    private static final int ITEM_SIGNATURE = 8;
    private static final int ITEM_ARROW = 9;
    /**
     * Controls shown as cells, in order; setDataList replaces it with the caller's list, and
     * getItemCount counts a null list as no controls.
     */
    private ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    /**
     * Position of this whole row in the outer list; binds and click callbacks report this value,
     * never the cell's own position.
     */
    private int mOutPosition;
    private boolean mIsSelectMode;
    /**
     * Position sent with mSunRowData to the SunRow click callbacks; setSunRowOutPosition sets both
     * together.
     */
    private int mSunRowOutPosition;
    private WorksheetTemplateControl mSunRowControl;
    private SunRowData mSunRowData;
    /**
     * Becomes true on the first setDataList call and stays true, even if that call passed a null
     * list.
     */
    private boolean mIsSetData;
    private OnRecyclerItemClickListener mOnOutItemClickListener;
    private WorkSheetTableViewAdapter.OnInnerControlClickListener mOnInnerControlClickListener;
    /**
     * When true and row-detail mode is off, cells stretch to MATCH_PARENT instead of taking a
     * per-type width.
     */
    private boolean mIsTitleAdapter;

    private boolean mIsRowDetailSunRow;
    /**
     * Last cell width computed in row-detail mode; it is 0 until a cell has been attached, which
     * is why the arrow cell is bound again on attach with the fresh width.
     */
    private int mRowDetailItemWidth;
    private WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener mOnSunRowItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private WorkSheetTableViewAdapter.OnRowDeleteClickListener mOnRowDeleteClickListener;
    private WorkSheetView mWorkSheetView;
    private boolean mHasPermissionEdit;

    private String mWorkSheetId;
    private String mRowId;
    /**
     * 1 when the select head cell is shown, else 0; rewritten on every getItemCount call.
     */
    private int mHeadCount;

    /**
     * Stores the listeners that new view holders and the click subscriptions forward to;
     * isRowDetailSunRow turns on the trailing arrow cell and the shared-width layout.
     */
    public WorkSheetTableViewControlDetailAdapter(OnRecyclerItemClickListener onItemClickListener,
                                                  WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener,
                                                  boolean isRowDetailSunRow,
                                                  WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener onSunRowItemClickListener,
                                                  OnRecyclerItemLongClickListener onRecyclerItemLongClickListener,
                                                  WorkSheetTableViewAdapter.OnRowDeleteClickListener onRowDeleteClickListener,
                                                  WorkSheetView workSheetView) {
        mOnOutItemClickListener = onItemClickListener;
        mOnInnerControlClickListener = onInnerControlClickListener;
        mIsRowDetailSunRow = isRowDetailSunRow;
        mOnSunRowItemClickListener = onSunRowItemClickListener;
        mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
        mOnRowDeleteClickListener = onRowDeleteClickListener;
        mWorkSheetView = workSheetView;
    }

    /**
     * Leaves every listener and the WorkSheetView null; the click handlers check each listener for
     * null before calling it.
     */
    public WorkSheetTableViewControlDetailAdapter(OnRecyclerItemClickListener onItemClickListener, WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All holders except the SunRow index cell wrap this one inflated generic cell layout; the
        // index cell is given the parent and builds its own view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_tableview_filed, parent, false);
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case ITEM_SELECT_ROW:
                viewHolder = new WorkSheetTableViewSelectViewHolder(view);
                break;
            case ITEM_SELECT_OPTION:
                viewHolder = new WorkSheetTableViewSelectOptionViewHolder(view, true);
                break;
            case ITEM_MEMBER_SELECT:
                viewHolder = new WorkSheetTableMemberViewHolder(view);
                break;
            case ITEM_GRADE:
                viewHolder = new WorkSheetTableGradeViewHolder(view);
                break;
            case ITEM_CHECK_BOX_CONTROL:
                viewHolder = new WorkSheetTableCheckBoxControlViewHolder(view, mOnInnerControlClickListener);
                break;
            case ITEM_RELEVANCE_ROW:
                viewHolder = new WorkSheetTableViewRelevanceRowViewHolder(view);
                break;
            case ITEM_ATTACHMENT:
                viewHolder = new WorkSheetTableAttachmentViewHolder(view);
                break;
            case ITEM_SIGNATURE:
                viewHolder = new WorkSheetTableSignatureViewHolder(view);
                break;
            case ITEM_ARROW:
                viewHolder = new WorkSheetSunTableRowArrowViewHolder(view);
                break;
            case ITEM_NEW_SUNROW_INDEX:
                viewHolder = new WorkSheetSunRowIndexFullScreenViewHolder(parent, mOnRowDeleteClickListener);
                break;
            case ITEM_TEXT:
            // Any view type not listed, including ITEM_TEXT, falls back to the text cell.
            default:
                viewHolder = new WorkSheetTableViewControlTextViewHolder(view, mOnInnerControlClickListener,
                        mOnSunRowItemClickListener, mWorkSheetView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Undo the head-cell shift: with select mode on, adapter position 1 is list index 0. The
        // head and arrow cells never read index, so its -1 or size value never reaches a list
        // lookup.
        int index = position - mHeadCount;
        // Holders are matched by class, not view type. Text cells also get the SunRow position and
        // data, attachment cells the worksheet and row ids from setDataList, and the SunRow index
        // cell its adapter position, select mode, SunRow control and edit permission; the others
        // get only the control and row position.
        if (holder instanceof WorkSheetTableViewControlTextViewHolder) {
            ((WorkSheetTableViewControlTextViewHolder) holder).bind(mDataList.get(index), mOutPosition, mSunRowOutPosition, mSunRowData);
        } else if (holder instanceof WorkSheetTableViewSelectOptionViewHolder) {
            ((WorkSheetTableViewSelectOptionViewHolder) holder).bind(mDataList.get(index), mOutPosition);
        } else if (holder instanceof WorkSheetTableMemberViewHolder) {
            ((WorkSheetTableMemberViewHolder) holder).bind(mDataList.get(index), mOutPosition);
        } else if (holder instanceof WorkSheetTableGradeViewHolder) {
            ((WorkSheetTableGradeViewHolder) holder).bind(mDataList.get(index), mOutPosition);
        } else if (holder instanceof WorkSheetTableCheckBoxControlViewHolder) {
            ((WorkSheetTableCheckBoxControlViewHolder) holder).bind(mDataList.get(index), mOutPosition);
        } else if (holder instanceof WorkSheetTableViewRelevanceRowViewHolder) {
            ((WorkSheetTableViewRelevanceRowViewHolder) holder).bind(mDataList.get(index), mOutPosition);
        } else if (holder instanceof WorkSheetTableAttachmentViewHolder) {
            ((WorkSheetTableAttachmentViewHolder) holder).bind(mDataList.get(index), mOutPosition, mWorkSheetId, mRowId);
        } else if (holder instanceof WorkSheetTableSignatureViewHolder) {
            ((WorkSheetTableSignatureViewHolder) holder).bind(mDataList.get(index), mOutPosition);
        } else if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
            ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount(), mOutPosition);
        } else if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            ((WorkSheetTableViewSelectViewHolder) holder).bind(mSunRowData, mOutPosition);
        } else if (holder instanceof WorkSheetSunRowIndexFullScreenViewHolder) {
            ((WorkSheetSunRowIndexFullScreenViewHolder) holder).bind(mSunRowData, mOutPosition, position, mIsSelectMode, mSunRowControl, mHasPermissionEdit);
        }
    }

    @Override
    public int getItemCount() {
        // Side effect: mHeadCount follows the current select mode from here, so a select-mode
        // change takes effect in binding only after the count is read again.
        mHeadCount = mIsSelectMode ? 1 : 0;
        int width = mIsRowDetailSunRow ? 1 : 0;//多的一个为箭头
        // Example: 3 controls with select mode and row-detail mode give 3 + 1 + 1 = 5 items: head
        // at 0, controls at 1 to 3, arrow at 4.
        return mDataList != null ? mDataList.size() + mHeadCount + width : mHeadCount + width;
    }

    @Override
    public int getItemViewType(int position) {
        // The arrow sits after the data, behind the head cell when select mode is on.
        int headCount = mIsSelectMode ? 1 : 0;
        // Checked before the head cell, so with no controls and no select mode, position 0 is the
        // arrow.
        if (mIsRowDetailSunRow && position == mDataList.size() + headCount) {
            return ITEM_ARROW;//箭头样式
        } else if (headCount == 1 && position == 0) {
            return ITEM_SELECT_ROW;
        } else {
            int viewType;
            // Positions here are shifted by the head cell, as in onBindViewHolder.
            int type = mDataList.get(position - headCount).mType;
            // A control of type 30 is displayed as the type held in its mSourceControlType and so
            // gets that type's cell.
            type = type == 30 ? mDataList.get(position - headCount).mSourceControlType : type;
            // Many codes, and any code not listed, map to the text cell; type 0 gets the SunRow
            // index cell.
            switch (type) {
                case 6:
                case 7:
                case 8:
                    viewType = ITEM_TEXT;
                    break;
                case 9:
                case 10:
                case 11:
                    viewType = ITEM_SELECT_OPTION;
                    break;
                case 14:
                    viewType = ITEM_ATTACHMENT;
                    break;
                case 15:
                case 16:
                case 5:
                    viewType = ITEM_TEXT;
                    break;
                case 17:
                case 18:
                case 3:
                case 13:
                case 40:
                    viewType = ITEM_TEXT;
                    break;
                case 26:
                    viewType = ITEM_MEMBER_SELECT;
                    break;
                case 28:
                    viewType = ITEM_GRADE;
                    break;
                case 29:
                case 34:
                    viewType = ITEM_RELEVANCE_ROW;
                    break;
                case 36:
                    viewType = ITEM_CHECK_BOX_CONTROL;
                    break;
                case 42:
                    viewType = ITEM_SIGNATURE;
                    break;
                case 0:
                    viewType = ITEM_NEW_SUNROW_INDEX;
                    break;
                default:
                    viewType = ITEM_TEXT;
                    break;
            }
            return viewType;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every attach adds a click subscription on the cell. Any cell click reports the row's
        // mOutPosition to the outer listener and, if one is set, opens the SunRow detail with
        // mSunRowOutPosition and mSunRowData.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnOutItemClickListener != null) {
                    mOnOutItemClickListener.onItemClick(holder.itemView, mOutPosition);
                }
                if (mOnSunRowItemClickListener != null) {
                    mOnSunRowItemClickListener.onItemClickIntoDetail(mSunRowOutPosition, mOutPosition, mSunRowData);
                }
            }
        });
        // The select cell's mViewCover gets the same handling, so a tap on that covering view acts
        // like a tap on the cell.
        if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            RxViewUtil.clicks(((WorkSheetTableViewSelectViewHolder) holder).mViewCover).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnOutItemClickListener != null) {
                        mOnOutItemClickListener.onItemClick(holder.itemView, mOutPosition);
                    }
                    if (mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemClickIntoDetail(mSunRowOutPosition, mOutPosition, mSunRowData);
                    }
                }
            });
        }
        // Long clicks report the row position, like plain clicks.
        RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemLongClickListener != null) {
                    mOnRecyclerItemLongClickListener.onItemLongClick(holder.itemView, mOutPosition);
                }
            }
        });
        // In row-detail mode with edit permission, a long click also reaches the SunRow long-click
        // callback, through a second subscription on the same view.
        if (mHasPermissionEdit && mIsRowDetailSunRow) {
            RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnSunRowItemClickListener != null) {
                        mOnSunRowItemClickListener.onItemLongClickIntoDetail(mSunRowOutPosition, mOutPosition, mSunRowData);
                    }
                }
            });
        }
        if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
            // The arrow's width always divides by 3, whatever the control count. The arrow is then
            // bound again, because onBindViewHolder may have used the older width. It skips the
            // layout-param update below.
            mRowDetailItemWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16.0F) * 2 - DisplayUtil.dp2Px(32.0F)) / 3;
            if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
                ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount(), mOutPosition);
            }
            return;
        }
        // The select head cell keeps the width from its layout.
        if (holder instanceof WorkSheetTableViewSelectViewHolder) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (mIsRowDetailSunRow) {
            // Cells share the width left after 16dp on each side and another 32dp, split over at
            // most 3 controls: at 1080px wide and 3px per dp, (1080 - 96 - 96) / 3 = 296px, or
            // 444px with only 2 controls.
            mRowDetailItemWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16.0F) * 2 - DisplayUtil.dp2Px(32.0F)) / (mDataList != null ? Math.min(3, mDataList.size()) : 3);
            layoutParams.width = mRowDetailItemWidth;
            if (holder instanceof WorkSheetSunTableRowArrowViewHolder) {
                ((WorkSheetSunTableRowArrowViewHolder) holder).bind(mRowDetailItemWidth, getItemCount(), mOutPosition);
            }
        } else if (mIsTitleAdapter) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // getLayoutPosition is shifted by mHeadCount to skip the head cell.
            layoutParams.width = WorkSheetTableViewUtils.getItemWidthByType(mDataList.get(holder.getLayoutPosition() - mHeadCount));
        }
        // The changed width takes effect only once the params are set back on the view.
        holder.itemView.setLayoutParams(layoutParams);
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Replaces the controls and the row context together and redraws all cells. It is the only
     * setter here that notifies, so values from setIsSelectMode, setOutPosition and
     * setSunRowOutPosition appear only on the next rebind.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> list, boolean isTitleAdapter, WorksheetTemplateControl sunRowControl, String rowId, String workSheetId) {
        mDataList = list;
        mIsSetData = true;
        mIsTitleAdapter = isTitleAdapter;
        mSunRowControl = sunRowControl;
        mWorkSheetId = workSheetId;
        mRowId = rowId;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, so changes through it show after the next redraw.
     */
    public ArrayList<WorksheetTemplateControl> getDataList() {
        return mDataList;
    }

    public boolean isSetData() {
        return mIsSetData;
    }

    /**
     * Shifts every cell position by the head cell; no change is signalled here.
     */
    public void setIsSelectMode(boolean isSelectMode) {
        mIsSelectMode = isSelectMode;
    }

    public void setOutPosition(int outPosition) {
        mOutPosition = outPosition;
    }

    /**
     * Also decides whether a long click in row-detail mode reaches the SunRow long-click callback,
     * for cells attached after this call.
     */
    public void setSunRowOutPosition(int sunRowOutPosition, SunRowData sunRowData, boolean hasPermissionEdit) {
        this.mSunRowOutPosition = sunRowOutPosition;
        this.mSunRowData = sunRowData;
        mHasPermissionEdit = hasPermissionEdit;
    }
}
