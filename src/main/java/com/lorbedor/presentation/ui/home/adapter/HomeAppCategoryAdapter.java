/*
 * Binds a list of AppCategory items to HomeAppCategoryViewHolder rows using a single view type,
 * and tells each row whether it is the last one. A null list counts as empty.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppCategoryViewHolder;

import java.util.ArrayList;

public class HomeAppCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<AppCategory> mDataList = new ArrayList();

    public HomeAppCategoryAdapter(ArrayList<AppCategory> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeAppCategoryViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The second bind argument is true only for the final row. With 3 categories, only
        // position 2 gets true.
        if (holder instanceof HomeAppCategoryViewHolder) {
            final AppCategory data = mDataList.get(position);
            ((HomeAppCategoryViewHolder) holder).bind(data, position == getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
