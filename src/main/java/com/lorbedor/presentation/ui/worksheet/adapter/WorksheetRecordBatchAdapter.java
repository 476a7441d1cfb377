/*
 * Paged list of worksheet records that supports batch selection. getViewType folds two facts into
 * one of eight view types: the row's line count (1, 2, 3, or 4 for any other value) and, when
 * checks are shown, whether the row is checked. createHolder turns each type back into a holder
 * built with that line count and checked flag. Partial updates carrying KEY_UPDATE_READ or
 * KEY_UPDATE_SELECTED refresh only the read state or the checked state, without a full bind. Taps
 * on either root view of a row go to the base class's itemClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordBatchViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WorksheetRecordBatchAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetRecordBatchViewHolder>
{
    /**
     * The values only need to agree between getViewType and createHolder. They do not follow line
     * order: LINE_1_CHECKED is 2 while LINE_1 is 3.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_NORMAL_CHECKED = 1;
    private final int TYPE_NORMAL_LINE_1_CHECKED = 2;
    private final int TYPE_NORMAL_LINE_1 = 3;
    private final int TYPE_NORMAL_LINE_2 = 4;
    private final int TYPE_NORMAL_LINE_2_CHECKED = 5;
    private final int TYPE_NORMAL_LINE_3 = 6;
    private final int TYPE_NORMAL_LINE_3_CHECKED = 7;


    /**
     * Defaults to true. When false, getViewType never returns a checked type, so every holder is
     * created with checked set to false.
     */
    private boolean mShowCheck = true;

    private boolean mIsFromDraft;

    /**
     * Payload tokens that a caller passes to notifyItemChanged(position, payload) to request a
     * partial rebind in onBindViewHolder.
     */
    public final static String KEY_UPDATE_READ = "update_read";

    public final static String KEY_UPDATE_SELECTED = "update_selected";

    /**
     * Given to every holder at creation. setWorkSheetView does not notify, so only holders created
     * afterwards see the new value.
     */
    private WorkSheetView mWorkSheetView;

    /**
     * Set only by the (Context, WorkSheetView, String) constructor and null otherwise. It is
     * passed to each new holder.
     */
    public String mAppId;

    public WorksheetRecordBatchAdapter(Context context)
    {
        super(context);
    }

    public WorksheetRecordBatchAdapter(Context context, WorkSheetView workSheetView, String appId)
    {
        super(context);
        this.mWorkSheetView = workSheetView;
        this.mAppId = appId;
    }

    public WorksheetRecordBatchAdapter(Context context, boolean showCheck)
    {
        super(context);
        this.mShowCheck = showCheck;
    }

    public WorksheetRecordBatchAdapter(Context context, boolean showCheck, boolean isFromDraft)
    {
        super(context);
        this.mShowCheck = showCheck;
        this.mIsFromDraft = isFromDraft;
    }

    public WorksheetRecordBatchAdapter(Context context, boolean showCheck, boolean isFromDraft, WorkSheetView workSheetView)
    {
        super(context);
        this.mShowCheck = showCheck;
        this.mIsFromDraft = isFromDraft;
        this.mWorkSheetView = workSheetView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads)
    {
        // An empty payload list means a full bind, which is delegated to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
        else {
            // Payloads are applied in order. Unrecognised payloads and holders of other types are
            // ignored.
            for (Object payload : payloads) {
                if (holder instanceof WorkSheetRecordBatchViewHolder) {
                    WorkSheetRecordBatchViewHolder workSheetRecordBatchViewHolder = (WorkSheetRecordBatchViewHolder)holder;
                    if (KEY_UPDATE_READ.equals(payload)) {
                        // Only the read indicator is refreshed, using the item's current isUnread
                        // value.
                        workSheetRecordBatchViewHolder.setReadStatus(getItem(position).isUnread);
                    }
                    else if (KEY_UPDATE_SELECTED.equals(payload)) {
                        // mShowCheck is passed along so that the refreshed checked state follows
                        // the current check mode.
                        workSheetRecordBatchViewHolder.refreshChecked(getItem(position), mShowCheck);
                    }
                }
            }
        }
    }

    @Override
    protected void bindView(final WorkSheetRecordBatchViewHolder holder, final int position)
    {
        holder.bind(this.getItem(position), mShowCheck, mIsFromDraft);
        // Both root views report the same tap. The position is captured when the row is bound, so
        // a row that moves without being rebound reports its old position.
        RxViewUtil.clicks(holder.mLlRoot).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                // The listener is read at tap time, so it may be set or replaced after binding.
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(holder, position);
                }
            }
        });
        RxViewUtil.clicks(holder.mClRoot).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(holder, position);
                }
            }
        });
    }

    @Override
    protected WorkSheetRecordBatchViewHolder createHolder(ViewGroup parent, int viewType)
    {
        switch (viewType) {
            case TYPE_NORMAL:
            {
                // Default types use a line count of 4. The checked flag follows the type's name.
                return new WorkSheetRecordBatchViewHolder(parent, 4, false, mWorkSheetView, mAppId, itemClickListener);
            }
            case TYPE_NORMAL_CHECKED:
            {
                return new WorkSheetRecordBatchViewHolder(parent, 4, true, mWorkSheetView, mAppId, itemClickListener);
            }
            case TYPE_NORMAL_LINE_1_CHECKED:
            {
                return new WorkSheetRecordBatchViewHolder(parent, 1, true, mWorkSheetView, mAppId, itemClickListener);
            }
            case TYPE_NORMAL_LINE_1:
            {
                return new WorkSheetRecordBatchViewHolder(parent, 1, false, mWorkSheetView, mAppId, itemClickListener);
            }
            case TYPE_NORMAL_LINE_2:
            {
                return new WorkSheetRecordBatchViewHolder(parent, 2, false, mWorkSheetView, mAppId, itemClickListener);
            }
            case TYPE_NORMAL_LINE_2_CHECKED:
            {
                return new WorkSheetRecordBatchViewHolder(parent, 2, true, mWorkSheetView, mAppId, itemClickListener);
            }
            case TYPE_NORMAL_LINE_3:
            {
                return new WorkSheetRecordBatchViewHolder(parent, 3, false, mWorkSheetView, mAppId, itemClickListener);
            }
            case TYPE_NORMAL_LINE_3_CHECKED:
            {
                return new WorkSheetRecordBatchViewHolder(parent, 3, true, mWorkSheetView, mAppId, itemClickListener);
            }
        }
        // getViewType produces only the eight constants handled above.
        return null;
    }

    @Override
    public int getViewType(int position)
    {
        WorksheetRecordListEntity bean = getItem(position);
        if (mShowCheck) {
            // Example: with checks shown, getLines() of 2 on a checked record gives
            // TYPE_NORMAL_LINE_2_CHECKED (5), which createHolder builds with 2 lines and checked
            // set to true. getLines() of 0 or 5 falls through to TYPE_NORMAL or
            // TYPE_NORMAL_CHECKED, which use 4 lines.
            switch (bean.getLines()) {
                case 1:
                    if (bean.isChecked()) {
                        return TYPE_NORMAL_LINE_1_CHECKED;
                    }
                    else {
                        return TYPE_NORMAL_LINE_1;
                    }
                case 2:
                    if (bean.isChecked()) {
                        return TYPE_NORMAL_LINE_2_CHECKED;
                    }
                    else {
                        return TYPE_NORMAL_LINE_2;
                    }
                case 3:
                    if (bean.isChecked()) {
                        return TYPE_NORMAL_LINE_3_CHECKED;
                    }
                    else {
                        return TYPE_NORMAL_LINE_3;
                    }
                default:
                    if (bean.isChecked()) {
                        return TYPE_NORMAL_CHECKED;
                    }
                    else {
                        return TYPE_NORMAL;
                    }
            }
        }
        else {
            // With checks hidden, the checked state is ignored, so checked and unchecked records
            // share holders.
            switch (bean.getLines()) {
                case 1:
                    return TYPE_NORMAL_LINE_1;
                case 2:
                    return TYPE_NORMAL_LINE_2;
                case 3:
                    return TYPE_NORMAL_LINE_3;
                default:
                    return TYPE_NORMAL;
            }
        }
    }

    public void setShowCheck(boolean showCheck)
    {
        this.mShowCheck = showCheck;
        // A full refresh is needed because every row's view type depends on mShowCheck.
        notifyDataSetChanged();
    }

    public void setWorkSheetView(WorkSheetView workSheetView)
    {
        this.mWorkSheetView = workSheetView;
    }
}
