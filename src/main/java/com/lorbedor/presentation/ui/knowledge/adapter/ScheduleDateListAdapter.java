/*
 * Shows schedule list entries on top of the shared header-and-footer adapter, mapping each numeric
 * item type to a row class in onCreateItem. A bind that carries the KEY_UPDATE_CHECK payload
 * updates only the selection state of a schedule item row, swapping its avatar for a check icon
 * when the matching ScheduleDetailVM is selected and reloading the creator's avatar when it is
 * not. Any bind without payloads falls through to a full bind in the base class.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListHeaderAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListItemAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListTodayCreateAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListUnconfirmedAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListWeekAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class ScheduleDateListAdapter extends BaseHeaderAndFooterAdapter<IScheduleListItem> {

    /**
     * Pass this string as the payload to notifyItemChanged to refresh only the selection avatar
     * instead of rebinding the whole row.
     */
    public static final String KEY_UPDATE_CHECK = "update_check";

    public ScheduleDateListAdapter(Context context, List<IScheduleListItem> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads the base class performs a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                // Any payload other than KEY_UPDATE_CHECK is ignored, and nothing else in the row
                // is touched.
                if (payload.equals(KEY_UPDATE_CHECK)) {
                    if (holder instanceof BaseAdapter.BaseAdapterViewHolder) {
                        BaseAdapter.BaseAdapterViewHolder baseAdapterViewHolder = (BaseAdapter.BaseAdapterViewHolder) holder;
                        // Only schedule item rows carry the avatar view; other row kinds skip the
                        // partial update.
                        if (baseAdapterViewHolder.mItem instanceof ScheduleListItemAdapterItem) {
                            ScheduleListItemAdapterItem item = (ScheduleListItemAdapterItem) baseAdapterViewHolder.mItem;
                            // The position indexes mList directly and the entry is cast to
                            // ScheduleDetailVM, so schedule item rows must be backed by that view
                            // model.
                            ScheduleDetailVM vm = (ScheduleDetailVM) mList.get(position);
                            if (vm.isSelected()) {
                                item.mImgItemScheduleAvatar.setImageResource(R.drawable.ic_choose_svg);
                            } else {
                                ImageLoader.displayAvatar(baseAdapterViewHolder.itemView.getContext(), vm.getData().createAccount.avatar, item.mImgItemScheduleAvatar);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public BaseAdapterItem onCreateItem(int type) {
        BaseAdapterItem adapterItem = null;
        switch (type) {
            case 5:
                adapterItem = new ScheduleListHeaderAdapterItem();
                break;
            case 4:
                adapterItem = new ScheduleListUnconfirmedAdapterItem();
                break;
            case 3:
                adapterItem = new ScheduleListWeekAdapterItem();
                break;
            case 6:
                adapterItem = new ScheduleListTodayCreateAdapterItem();
                break;
            case 2:
                adapterItem = new ScheduleListItemAdapterItem();
                break;
            // Unlisted type codes leave the item null.
            default:
                break;
        }
        return adapterItem;
    }


}
