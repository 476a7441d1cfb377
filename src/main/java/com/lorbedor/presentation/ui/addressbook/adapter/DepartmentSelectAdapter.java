/*
 * Shows a plain list of department names, one DepartmentSelectViewHolder per string, inflated from
 * item_department_select.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnDepartmentClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentSelectViewHolder;

import java.util.List;

public class DepartmentSelectAdapter extends RecyclerView.Adapter<DepartmentSelectViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mDepartmentList;
    private OnDepartmentClickListener mOnDepartmentClickListener;

    public DepartmentSelectAdapter(Context context, List<String> departmentList) {
        mContext = context;
        mDepartmentList = departmentList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public DepartmentSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepartmentSelectViewHolder(mInflater.inflate(R.layout.item_department_select, parent, false));
    }

    @Override
    public void onBindViewHolder(DepartmentSelectViewHolder holder, int position) {
        holder.bind(mDepartmentList.get(position));
        // The click listener is passed to the holder on every bind, after the name, so a listener
        // set later applies once rows are rebound; a null listener is passed through as it is.
        holder.setOnDepartmentClickListener(mOnDepartmentClickListener);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it show only after the adapter is notified.
        return mDepartmentList.size();
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        mOnDepartmentClickListener = onDepartmentClickListener;
    }
}
