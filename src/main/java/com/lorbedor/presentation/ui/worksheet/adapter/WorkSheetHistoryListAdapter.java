/*
 * Feeds worksheet records into a load-more list, one card per record, and lets callers refresh
 * parts of a card without a full rebind. Full binds go through bindView, which passes the record,
 * a shared count, check mode, the worksheet view and the preview flag to the holder. It also wires
 * click and long-click on the card root to the base adapter's item listener. Partial updates
 * arrive as Key payloads, and each key calls one holder setter with the current record. The
 * worksheet view, check mode and count setters trigger a full refresh. Preview changes wait for
 * the next bind, and listeners are fixed when holders are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetHistoryListViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetHistoryListAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, WorkSheetHistoryListViewHolder> {
    private WorkSheetView mWorkSheetView;

    public boolean mShowCheck;

    private final int TYPE_HAS_TITLE = 0;//带标题的
    private final int TYPE_HAS_TITLE_LINE_1 = 1;//带标题的
    private final int TYPE_HAS_TITLE_LINE_2 = 2;//带标题的
    private final int TYPE_HAS_TITLE_LINE_3 = 6;//带标题的
    private final int TYPE_NORMAL = 3;//不带标题的
    private final int TYPE_NORMAL_LINE_1 = 4;//不带标题的
    private final int TYPE_NORMAL_LINE_2 = 5;//不带标题的
    private final int TYPE_NORMAL_LINE_3 = 7;//不带标题的

    private final String mAppId;
    /**
     * Each holder gets this in createHolder, so it must be set before holders are created to reach
     * them.
     */
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;


    public void setWorkSheetView(WorkSheetView worksheet) {
        mWorkSheetView = worksheet;
        notifyDataSetChanged();
    }

    public void changeCheckMode(boolean isCheck) {
        this.mShowCheck = isCheck;
        notifyDataSetChanged();
    }

    public WorkSheetHistoryListAdapter(Context context, WorkSheetView mWorkSheetView, String appId) {
        super(context);
        this.mWorkSheetView = mWorkSheetView;
        mAppId = appId;
    }


    /**
     * Payloads are compared with equals against these String constants in onBindViewHolder. SOURCE
     * retention keeps the annotation itself out of the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Key {
        String UPDATE_READ = "update_read";
        String UPDATE_DISCUSS = "update_discuss";
        String UPDATE_DELETED = "update_deleted";
        String UPDATE_TITLE = "update_title";
        String UPDATE_SECOND = "update_second";
        String UPDATE_THIRD = "update_third";
        String UPDATE_EDITED = "update_edited";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, delegated to the superclass; otherwise each
        // payload refreshes only its own part of the card.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object o : payloads) {
                // Payloads matching no key are ignored. For example, UPDATE_READ followed by
                // UPDATE_EDITED updates the unread marker and then the edited flag, leaving the
                // rest of the card as it was bound.
                if (holder instanceof WorkSheetHistoryListViewHolder) {
                    if (o.equals(Key.UPDATE_READ)) {
                        ((WorkSheetHistoryListViewHolder) holder).setReadStatus(getItem(position).isUnread);
                    } else if (o.equals(Key.UPDATE_DISCUSS)) {
                        ((WorkSheetHistoryListViewHolder) holder).setDiscussStatus(getItem(position).mDiscussUnreads);
                    } else if (o.equals(Key.UPDATE_DELETED)) {
                        ((WorkSheetHistoryListViewHolder) holder).setDeleted(getItem(position).mIsDeleted);
                    } else if (o.equals(Key.UPDATE_TITLE)) {
                        ((WorkSheetHistoryListViewHolder) holder).setTitle(WorkSheetControlUtils.formatControlTitleValue(getItem(position).getTitleControl(), mContext), getItem(position).getTitleControl());
                    } else if (o.equals(Key.UPDATE_SECOND)) {
                        ((WorkSheetHistoryListViewHolder) holder).setSecondValue(getItem(position));
                    } else if (o.equals(Key.UPDATE_THIRD)) {
                        ((WorkSheetHistoryListViewHolder) holder).setThirdValue(getItem(position));
                    } else if (o.equals(Key.UPDATE_EDITED)) {
                        ((WorkSheetHistoryListViewHolder) holder).setEdited(getItem(position).mIsEdited);
                    }
                }
            }
        }
    }

    @Override
    protected void bindView(final WorkSheetHistoryListViewHolder holder, final int position) {
        // mCount is passed on every bind, but updateCount refreshes only row 0, so other rows see
        // a new count only when they are bound again.
        holder.bind(getItem(position), mCount, mShowCheck, mWorkSheetView, mIsPreview);
        // The position is captured at bind time, so the listener receives the position the card
        // had when it was last bound.
        RxViewUtil.clicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.itemClickListener(holder, position);
                }
            }
        });

        RxViewUtil.longClicks(holder.mClRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (itemClickListener != null) {
                    itemClickListener.itemLongClickListener(holder, position);
                }
            }
        });
    }


    @Override
    protected WorkSheetHistoryListViewHolder createHolder(ViewGroup parent, int viewType) {
        // The view type is ignored: every holder is built the same way, with the worksheet view,
        // app id and both listeners as they stand at creation.
        return new WorkSheetHistoryListViewHolder(parent, false, 4, mWorkSheetView, mAppId, mOnRecyclerItemLongClickListener, mOnCardCheckBoxClickListener);
    }

    private int mCount = 0;

    public void setCount(int count) {
        mCount = count;
        notifyDataSetChanged();
    }

    public void updateCount() {
        // Only the first row is invalidated, unlike setCount, which refreshes the whole list.
        mCount++;
        notifyItemChanged(0);
    }

    @Override
    public int getViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return position;
    }

    private boolean mIsPreview;

    /**
     * No refresh is triggered here; the flag reaches holders on their next bind.
     */
    public void setIsPreview(boolean flag) {
        mIsPreview = flag;
    }

    private OnCardCheckBoxClickListener mOnCardCheckBoxClickListener;

    /**
     * Like the long-click listener, holders get this in createHolder, so existing holders keep the
     * one they were built with.
     */
    public void setOnCardCheckBoxClickListener(OnCardCheckBoxClickListener l) {
        mOnCardCheckBoxClickListener = l;
    }

    public interface OnCardCheckBoxClickListener {
        void onCardCheckBoxClick(int position, WorksheetTemplateControl control, WorksheetRecordListEntity recordEntity);
    }

    public void setOnItemLongClickListener(OnRecyclerItemLongClickListener onItemLongClickListener) {
        mOnRecyclerItemLongClickListener = onItemLongClickListener;
    }

}
