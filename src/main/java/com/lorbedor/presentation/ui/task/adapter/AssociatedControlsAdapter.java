/*
 * Load-more list adapter for selectable associated controls that supports a cheap partial rebind.
 * When notified with the KEY_UPDATE_CHECK payload, it only swaps each row's image between the
 * avatar and a check mark and leaves the rest of the row alone. A bind without payloads falls back
 * to the full bind in BaseLoadMoreAdapter. The constructor keeps the list so the payload path can
 * read the AssociatedControlsVM at the bound position.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public abstract class AssociatedControlsAdapter extends BaseLoadMoreAdapter {

    /**
     * Payload that callers pass with notifyItemChanged(position, KEY_UPDATE_CHECK) to refresh only
     * the selection image.
     */
    public static final String KEY_UPDATE_CHECK = "update_check";
    private List mList;

    public AssociatedControlsAdapter(Context context, List itemList) {
        super(context, itemList);
        mList = itemList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list is a full rebind request, which the base class handles.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {

                if (payload.equals(KEY_UPDATE_CHECK)) {
                    if (holder instanceof BaseAdapter.BaseAdapterViewHolder) {
                        if (((BaseAdapter.BaseAdapterViewHolder) holder).mItem instanceof AssociatedControlsNormalItem) {

                            AssociatedControlsNormalItem item = (AssociatedControlsNormalItem) ((BaseAdapter.BaseAdapterViewHolder) holder).mItem;
                            // The element at this position is cast to AssociatedControlsVM and its
                            // data to RelevanceControl; both item types use the same lookup.
                            AssociatedControlsVM AssociatedControlsVM = (AssociatedControlsVM) mList.get(position);
                            setStatus(holder, item.mImage, AssociatedControlsVM.isSelected(), AssociatedControlsVM.getData().avatar);

                        } else if (((BaseAdapter.BaseAdapterViewHolder) holder).mItem instanceof AssociatedControlsFormItem) {
                            AssociatedControlsFormItem item = (AssociatedControlsFormItem) ((BaseAdapter.BaseAdapterViewHolder) holder).mItem;
                            AssociatedControlsVM AssociatedControlsVM = (AssociatedControlsVM) mList.get(position);
                            setStatus(holder, item.mImage, AssociatedControlsVM.isSelected(), AssociatedControlsVM.getData().avatar);

                        }
                    }
                }
            }
        }
    }

    /**
     * Unselected rows load the avatar as a circle with default_avatar as the placeholder; selected
     * rows replace it with the ic_choose_svg check icon.
     */
    private void setStatus(RecyclerView.ViewHolder holder, ImageView mImage, boolean isSelected, String avatar) {
        if (!isSelected) {
            ImageLoader.displayCircleImage(holder.itemView.getContext(), avatar, R.drawable.default_avatar, mImage);
        } else {
            mImage.setImageResource(R.drawable.ic_choose_svg);
        }
    }
}
