/*
 * Adapts a list of IListItem to RecyclerView rows, with each holder owning a BaseAdapterItem that
 * the subclass creates for the item's view type. The holder inflates the item's layout and
 * prepares its views once; each bind passes the whole list, the row's item, its adapter position
 * and the select-mode flag. Header and footer counters, adjusted by subclasses, turn adapter
 * positions into list indexes, and rows backed by hidden worksheet records shrink to zero height.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public abstract class BaseAdapter<T extends IListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> mList;
    public Context mContext;
    private OnItemClickListener<T> mItemClickListener;
    /**
     * Counted rather than stored; subclasses keep these in step with the header and footer views
     * they actually show.
     */
    private int mFooterViewSize;
    /**
     * Subtracted from adapter positions to index mList; with one header, adapter position 3 maps
     * to list index 2.
     */
    private int mHeaderViewSize;
    private boolean mIsSelectMode;

    public BaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // viewType comes from getItemViewType, which by default is the item's own type.
        return new BaseAdapterViewHolder(parent.getContext(), parent, onCreateItem(viewType));
    }

    public abstract BaseAdapterItem onCreateItem(int viewType);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseAdapterViewHolder) {
          holder.itemView.setClickable(true);
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                if (mItemClickListener!= null){
                    // The listener receives the list item and the raw adapter position, which
                    // still includes any header.
                    mItemClickListener.onItemClick(mList.get(holder.getAdapterPosition() - mHeaderViewSize), holder.getAdapterPosition());
                }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips clicks on a holder whose row has been removed and whose position is
                    // NO_POSITION.
                    if (mItemClickListener!= null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                        mItemClickListener.onItemClick(mList.get(holder.getAdapterPosition() - mHeaderViewSize), holder.getAdapterPosition());
                    }
                }
            });
            // Tags the view with the position argument, which can differ from the adapter position
            // used for the item lookup below.
            holder.itemView.setTag(position);
            BaseAdapterItem adapterItem = ((BaseAdapterViewHolder) holder).mItem;
            // The item is found from the holder's adapter position minus the header counter, not
            // from the position argument.
            adapterItem.bind(mList, mList.get(holder.getAdapterPosition() - mHeaderViewSize), holder.getAdapterPosition(), mIsSelectMode);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getType();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        try {
            // Uses the layout position; for a header row at position 0 with one header the index
            // is -1, the lookup throws, and the catch skips that row.
            if(mList.get(holder.getLayoutPosition() - mHeaderViewSize) instanceof WorksheetRecordListEntityVM){
                WorksheetRecordListEntity worksheetRecordListEntity = ((WorksheetRecordListEntityVM)mList.get(holder.getLayoutPosition() - mHeaderViewSize)).getData();
                if(worksheetRecordListEntity.isHide){
                    // A hidden record keeps its row but with zero height; other worksheet rows get
                    // WRAP_CONTENT back, since holders are reused.
                    holder.itemView.getLayoutParams().height = 0;
                } else {
                    holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onViewAttachedToWindow(holder);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Takes effect on the next bind only; nothing is refreshed here.
     */
    public void setmIsSelectMode(boolean mIsSelectMode) {
        this.mIsSelectMode = mIsSelectMode;
    }

    public void addFooterViewSize() {
        mFooterViewSize++;
    }

    public void removeFooterViewSize() {
        // Both counters stop at zero, so extra remove calls do nothing.
        if (mFooterViewSize > 0) {
            mFooterViewSize--;
        }
    }

    public void addHeaderViewSize() {
        mHeaderViewSize++;
    }

    public void removeHeaderViewSize() {
        if (mHeaderViewSize > 0) {
            mHeaderViewSize--;
        }
    }

    /**
     * One BaseAdapterItem lives per holder and is reused across binds; bindViews must run before
     * setViews so the views are found before they are set up.
     */
    public static class BaseAdapterViewHolder extends RecyclerView.ViewHolder {

        public BaseAdapterItem mItem;

        public BaseAdapterViewHolder(Context context, ViewGroup parent, BaseAdapterItem item) {
            super(LayoutInflater.from(context).inflate(item.getLayoutResId(), parent, false));
            mItem = item;
            mItem.bindViews(this.itemView);
            mItem.setViews();
        }
    }
}
