/*
 * Supplies one round avatar image per contact to an AdapterView, backed by the list given at
 * construction.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class VoteMemberAdapter extends BaseAdapter {
    public Context mContext;
    /**
     * Held by reference, and getCount reads its size on each call, so it must not be null.
     */
    public List<Contact> mMembers;

    public VoteMemberAdapter(Context context, List<Contact> members) {
        mContext = context;
        mMembers = members;
    }

    @Override
    public int getCount() {
        return mMembers.size();
    }

    @Override
    public Contact getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    class ViewHolder {
        RoundedImageView avatar;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A new row is inflated only when no recycled view is offered. The holder is kept in the
        // view's tag, so reuse skips the findViewById lookup.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.only_rounded_imagview, parent, false);
            holder.avatar = (RoundedImageView) view.findViewById(R.id.avatar);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ImageLoader.displayAvatar(mContext, getItem(position).avatar, holder.avatar);
        return view;
    }
}
