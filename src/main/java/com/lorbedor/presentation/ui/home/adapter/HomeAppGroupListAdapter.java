/*
 * Outer list of HomeAppGroupList rows, each bound together with its position by
 * HomeAppGroupListViewHolder. It also declares OnItemClickListener, the callback that group rows
 * use to report the clicked HomeAppGroup with both its outer and inner positions. A null list
 * counts as empty.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppGroupList;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppGroupListViewHolder;

import java.util.ArrayList;

public class HomeAppGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeAppGroupList> mDataList = new ArrayList();

    private HomeAppsOutDataV2 mHomeAppsOutData;
    /**
     * This is read only when a holder is created. setOnItemClickListener must be called before the
     * list is laid out, or earlier holders keep a null listener.
     */
    private OnItemClickListener mOnItemClickListener;


    public HomeAppGroupListAdapter(ArrayList<HomeAppGroupList> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeAppGroupListViewHolder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeAppGroupListViewHolder) {
            // The row's position is passed along so that inner group lists can report it back as
            // outPos.
            final HomeAppGroupList data = mDataList.get(position);
            ((HomeAppGroupListViewHolder) holder).bind(data ,position);

        }
    }

    @Override
    public int getItemCount() {
        return mDataList!=null?mDataList.size():0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * In both callbacks, outPos is the outer row and pos is the group's index inside it. A plain
     * click and a marked click arrive through separate methods.
     */
    public interface OnItemClickListener {

        void onHomeAppGroupClick(int outPos,final int pos, HomeAppGroup homeAppGroup);

        void onHomeAppGroupMarkedClick(int outPos,final int pos, HomeAppGroup homeAppGroup);

    }

}
