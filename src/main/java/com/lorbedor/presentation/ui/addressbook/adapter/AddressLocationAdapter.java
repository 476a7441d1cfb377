/*
 * Shows a list of Location entries, one AddressViewHolder per entry. Each row is bound with its
 * position, its Location and the same shared selectedList.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnAddressItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressViewHolder;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

public class AddressLocationAdapter extends RecyclerView.Adapter<AddressViewHolder> {
    private List<Location> list;
    private List<Location> selectedList;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnAddressItemClickListener listener;

    /**
     * Both lists are kept by reference. list must be non-null, since getItemCount calls size() on
     * it.
     */
    public AddressLocationAdapter(List<Location> list, List<Location> selectedList, Context context) {
        this.list = list;
        this.selectedList = selectedList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(mInflater.inflate(R.layout.send_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // The listener is set on every bind, so a listener installed after the rows were created
        // still reaches them when they are bound again.
        holder.setOnAddressItemClickListener(listener);
        holder.bind(position, list.get(position), selectedList);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener listener) {
        this.listener = listener;
    }
}
