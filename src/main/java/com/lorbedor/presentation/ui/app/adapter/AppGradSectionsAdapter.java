/*
 * Adapter listing app sections, each bound with the shared icon color; the child column count and
 * worksheet click listener go to each holder when it is created. On attach, an item's height is
 * set from whether its section has worksheets. The constructor keeps the caller's list, and
 * setDataList refills that same list in place.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AppGradSectionsViewHolder;

import java.util.ArrayList;

public class AppGradSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private String mIconColor;
    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    private int mChildColumn = 3;
    private Context mContext;

    /**
     * Copies data first because it may be the same list as mDataList, which clear would otherwise
     * empty before addAll; no notify call is made here, so the caller must notify the adapter.
     */
    public void setDataList(ArrayList<AppSection> data) {
        ArrayList<AppSection> items = new ArrayList<>(data);
        mDataList.clear();
        mDataList.addAll(items);
    }

    public AppGradSectionsAdapter(Context context, ArrayList<AppSection> appSections, String iconColor) {
        mDataList = appSections;
        mIconColor = iconColor;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppGradSectionsViewHolder(parent, mChildColumn, mOnWorkSheetClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppGradSectionsViewHolder) {
            ((AppGradSectionsViewHolder) holder).bind(mDataList.get(position), mIconColor);
            // Every item except the last has bottomView made visible; with three sections,
            // positions 0 and 1.
            if (position != mDataList.size() - 1) {
                ((AppGradSectionsViewHolder) holder).bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position indexes mDataList directly, so the list must still hold that
        // position when the view attaches.
        int layoutPosition = holder.getLayoutPosition();
        AppSection section = mDataList.get(layoutPosition);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Sections without worksheets collapse to zero height
        if (section.mAppWorkSheets == null || section.mAppWorkSheets.isEmpty()) {
            lp.height = 0;
            lp.width =  -1;
        } else {
            // Both branches run on each attach because holders are recycled across sections, so a
            // view collapsed for an empty section gets its wrapped height back; -1 is
            // MATCH_PARENT.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width =  -1;
        }
        holder.itemView.setLayoutParams(lp);
    }

    public void setChildColumn(int childColumn) {
        mChildColumn = childColumn;
    }

    public void setIconColor(String iconColor) {

        mIconColor = iconColor;
    }

    public void setOnWorkSheetClickListener(AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
    }
}
