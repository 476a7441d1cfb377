/*
 * Wires item click and long-click on each bound row's itemView to two optional listeners.
 * onBindViewHolder subscribes through RxViewUtil on each bind and passes the holder with its
 * adapter position at event time. Listeners are read when an event fires, so they may be set or
 * replaced after binding, and subclasses that override onBindViewHolder must call super to keep
 * this wiring.
 */
package com.lorbedor.presentation.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
      extends RecyclerView.Adapter<VH> {

   /**
    * Public and nullable; while null, a click is ignored.
    */
   public ItemClickListener mItemClickListener;
   public ItemLongClickListener mItemLongClickListener;

   @Override
   public void onBindViewHolder(final VH holder, int position) {

      RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
         @Override
         public void call(Void aVoid) {
            if (mItemClickListener != null) {
               // Uses getAdapterPosition instead of the bound position, so moves since binding are
               // reflected; it is NO_POSITION once the row is removed.
               mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
         }
      });

      RxViewUtil.longClicks(holder.itemView).subscribe(new Action1<Void>() {
         @Override
         public void call(Void aVoid) {
            if (mItemLongClickListener != null) {
               mItemLongClickListener.onItemLongClick(holder, holder.getAdapterPosition());
            }
         }
      });
   }

   public void setItemClickListener(ItemClickListener itemClickListener) {
      mItemClickListener = itemClickListener;
   }

   public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
      mItemLongClickListener = itemLongClickListener;
   }

   public interface ItemClickListener {
      void onItemClick(RecyclerView.ViewHolder holder, int position);
   }

   public interface ItemLongClickListener {
      void onItemLongClick(RecyclerView.ViewHolder holder, int position);
   }
}
