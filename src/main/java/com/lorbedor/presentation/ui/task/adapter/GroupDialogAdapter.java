/*
 * Feeds a ListView of groups: each row shows the group name, a tick when the group is selected,
 * and a bottom divider on every row but the last. The adapter holds the caller's list itself, not
 * a copy, so selection flags changed through that list appear once the list is redrawn.
 * checkIfNothingSelected reads the same flags. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;

import java.util.List;

public class GroupDialogAdapter extends BaseAdapter
{
    public List<Group> groupList;
    public Context context;

    public GroupDialogAdapter(Context context, List<Group> groupList)
    {
        this.context = context;
        this.groupList = groupList;
    }

    @Override
    public int getCount()
    {
        // groupList must not be null, or this and every other lookup throws.
        return groupList.size();
    }

    @Override
    public Group getItem(int i)
    {
        return groupList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids do not stay stable across list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {

        ViewHolder viewHolder = new ViewHolder();
        // Only a new row is inflated and tagged; a recycled row already carries its holder in the
        // tag.
        if (view == null)
        {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.item_tick_only_name, viewGroup, false);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tickImg = (ImageView) view.findViewById(R.id.img_btn);
            viewHolder.dividerLineDown = view.findViewById(R.id.fengexian_down);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
        }
        Group group = groupList.get(position);
        // An empty name clears the old text, so a recycled row does not show another group's
        // name.
        if (!TextUtils.isEmpty(group.groupName))
            viewHolder.nameTv.setText(group.groupName);
        else
            viewHolder.nameTv.setText("");
        // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned whether or not
        // a row is selected.
        if (group.isSelected == true)
            viewHolder.tickImg.setVisibility(View.VISIBLE);
        else
            viewHolder.tickImg.setVisibility(View.INVISIBLE);

        //最后一条时不显示下部的分割线
        if(position == groupList.size() - 1)
        {
            viewHolder.dividerLineDown.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Reset here because a recycled row may have been the last one and still have its
            // divider hidden.
            viewHolder.dividerLineDown.setVisibility(View.VISIBLE);
        }
        return view;

    }

    /**
     * Returns true when no group has isSelected set, and also for an empty list. For example,
     * flags false, true, false give false.
     */
    public boolean checkIfNothingSelected()
    {
        boolean isNoSelected =true;
        for(Group group:groupList)
        {
            if(group.isSelected==true)
            {
                isNoSelected=false;
            }
        }
        return isNoSelected;
    }


    class ViewHolder
    {
        TextView nameTv;
        ImageView tickImg;
        View dividerLineDown;

    }
}
