/*
 * Lists entered invite strings followed by one extra row labelled with the add_mobile_phone text;
 * every row uses InviteOtherViewHolder.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.viewholder.InviteOtherViewHolder;

import java.util.List;

public class InviteOtherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_ADD = 1;

    private Context mContext;
    private List<String> mList;

    public InviteOtherAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves both kinds of row; bind decides the text.
        return new InviteOtherViewHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((InviteOtherViewHolder) holder).bind(getItemViewType(position) == TYPE_ADD ?
                mContext.getString(R.string.add_mobile_phone) : mList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the add row: with 2 strings the count is 3 and position 2
        // shows the add label, and an empty list shows only that row.
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mList.size() + 1;
    }
}
