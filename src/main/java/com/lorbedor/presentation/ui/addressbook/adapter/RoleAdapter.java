/*
 * Lists role entries, held as Contact objects, in the item_role layout, taking the list from the
 * caller by reference. The click listener is applied again on every bind, so a listener set later
 * reaches each row the next time it is bound. The list must not be null, since getItemCount reads
 * its size directly.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.RoleViewHolder;

import java.util.List;

public class RoleAdapter extends RecyclerView.Adapter<RoleViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Contact> mCompanyList;

    private OnRoleItemClickListener mOnRoleItemClickListener;

    public RoleAdapter(Context context, List<Contact> companyList) {
        mContext = context;
        mCompanyList = companyList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The boolean passed to every holder is fixed at true.
        return new RoleViewHolder(mInflater.inflate(R.layout.item_role, parent, false), true);
    }

    @Override
    public void onBindViewHolder(@NonNull RoleViewHolder holder, int position) {
        // Setting the listener on each bind keeps a recycled holder in step with the current
        // listener.
        holder.setOnRoleItemClickListener(mOnRoleItemClickListener);
        holder.bind(mCompanyList.get(position));
    }

    @Override
    public int getItemCount() {
        // No null check here, unlike some other adapters in this package, so the constructor must
        // get a list.
        return mCompanyList.size();
    }

    public void setOnRoleItemClickListener(OnRoleItemClickListener listener) {
        mOnRoleItemClickListener = listener;
    }
}
