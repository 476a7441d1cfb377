/*
 * Shows departments as expandable parent rows with their contacts as child rows, built on
 * ExpandDragRecyclerAdapter, which receives the department list. Parent rows are bound from the
 * Department item. Child rows are cast to Contact, get the current contact click listener and are
 * bound with false as the second argument. Creating a load-more row returns null and binding one
 * does nothing. When a contact row is recycled, its avatar image load is cleared through
 * ImageLoader.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class DepartmentAdapter extends ExpandDragRecyclerAdapter<DepartmentViewHolder, ContactViewHolder, LoadMoreViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;

    public DepartmentAdapter(Context context, List<Department> departmentList) {
        super(departmentList);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public DepartmentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        return new DepartmentViewHolder(
                mInflater.inflate(R.layout.item_department, parentViewGroup, false));
    }

    @Override
    public ContactViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        return new ContactViewHolder(
                mInflater.inflate(R.layout.item_contact_new, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(DepartmentViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // Parent items come from the Department list given to the constructor, so this cast holds
        // as long as only Department objects are supplied.
        Department department = (Department) parentListItem;
        parentViewHolder.bind(department);
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder loadMoreViewHolder, int position, int offset, Object loadMoreViewHolderGroup) {

    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup parentViewGroup) {
        return null;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ContactViewHolder) {
            // Only contact rows carry an avatar; clearing its Glide request keeps an image still
            // loading for the old contact from landing in the reused row.
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder) holder).mIvAvatar);
        }
    }

    @Override
    public void onBindChildViewHolder(ContactViewHolder contactViewHolder, int position, Object childListItem) {
        Contact contact = (Contact) childListItem;
        // The listener is reattached on every bind, so a listener set after rows exist is picked
        // up as rows are rebound.
        contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        contactViewHolder.bind(contact, false);
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
