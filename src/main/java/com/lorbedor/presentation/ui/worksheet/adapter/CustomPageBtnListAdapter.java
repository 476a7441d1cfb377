/*
 * Lists the buttons of one button component, one CustomPageBtnListViewHolder per entry in its
 * buttonList. Every holder is given the component's outer position in CustomPageAdapter and the
 * shared click listener. Every bind also passes the whole ComponentButton alongside the single
 * button, so the holder sees component-wide settings.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageBtnListViewHolder;

import java.util.ArrayList;

public class CustomPageBtnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ComponentButton.ButtonListBean> mDataList = new ArrayList<>();

    private final ComponentButton mBtn;

    private final CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;

    private final int mOutPosition;

    public CustomPageBtnListAdapter(ComponentButton btn, CustomPageAdapter.OnBtnClickListener onBtnClickListener, int position) {
        mBtn = btn;
        // btn must be non-null. buttonList is cast to a raw ArrayList, so at runtime it must
        // actually be an ArrayList or the cast throws ClassCastException.
        mDataList = (ArrayList) btn.buttonList;
        // The outer position is stored once and given to every row, so clicks from any button
        // report the same component index.
        mOutPosition = position;
        mOnBtnClickListener = onBtnClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomPageBtnListViewHolder(parent, mOutPosition, mOnBtnClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomPageBtnListViewHolder) {
            ((CustomPageBtnListViewHolder) holder).bind(mDataList.get(position), mBtn);
        }
    }

    @Override
    public int getItemCount() {
        // A null buttonList gives zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

}
