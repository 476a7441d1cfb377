/*
 * Shows one section of app groups: a heading picked from the section's type, above a nested
 * vertical list of that section's groups. Each bind replaces the inner adapter and passes it the
 * section's position and the shared click listener, so clicks inside the nested list can report
 * which section they came from.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeAppGroupList;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupAdapter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupListAdapter;

public class HomeAppGroupListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private HomeAppGroupAdapter mHomeAppGroupAdapter;

    /**
     * Kept from the constructor and handed to every inner adapter that bind creates.
     */
    private final HomeAppGroupListAdapter.OnItemClickListener mOnItemClickListener;

    public HomeAppGroupListViewHolder(ViewGroup parent, HomeAppGroupListAdapter.OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_group_list, parent, false));
        ButterKnife.bind(this, itemView);
        // The layout manager is set only once, while the adapter is replaced on every bind.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mOnItemClickListener = onItemClickListener;
    }

    public void bind(HomeAppGroupList homeAppGroupList, int position) {
        // Types 0, 1 and 2 choose the heading. Any other value falls through and leaves the text
        // from this holder's previous bind in place.
        switch (homeAppGroupList.type) {
            case 0:
                mTvType.setText(R.string.app_group_marked);
                break;
            case 1:
                mTvType.setText(R.string.app_group_personal);
                break;
            case 2:
                mTvType.setText(R.string.app_group_project);
                break;
        }
        // A new adapter per bind means the nested list never shows groups from a section this
        // holder showed before being recycled.
        mHomeAppGroupAdapter = new HomeAppGroupAdapter(homeAppGroupList.appGroups, mOnItemClickListener, position);
        mRecyclerView.setAdapter(mHomeAppGroupAdapter);
    }
}
