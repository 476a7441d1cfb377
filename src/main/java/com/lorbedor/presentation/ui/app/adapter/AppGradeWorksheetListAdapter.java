/*
 * Adapter that lists a grade's worksheets, each holder also given the full child section list:
 * setDataList stores the worksheets, child sections, icon color, outer position and column count,
 * then redraws. Holders get the column count, click listener and outer position when created; each
 * bind passes the worksheet, icon color and whether a title is needed.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppGradeWorksheetListViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class AppGradeWorksheetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppWorkSheet> mDataList;
    private String mIconColor;
    private final int mWidth;
    private int mChildColumn;
    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    private int mOutpos;
    private ArrayList<AppSection> mChildAppSections;

    public AppGradeWorksheetListAdapter(AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;
    }

    /**
     * Keeps the given lists by reference; until this is called mDataList is null and getItemCount
     * returns 0, so no bind runs before the child sections are set.
     */
    public void setDataList(ArrayList<AppWorkSheet> data, ArrayList<AppSection> childAppSections, String iconColor, int outpos, int childColumn) {
        mDataList = data;
        mIconColor = iconColor;
        mOutpos = outpos;
        mChildAppSections = childAppSections;
        mChildColumn = childColumn;
        notifyDataSetChanged();
    }

    public AppGradeWorksheetListAdapter() {
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mChildColumn and mOutpos are read at creation only, so holders made before a later
        // setDataList keep their first values.
        return new AppGradeWorksheetListViewHolder(parent, mChildColumn, mOnWorkSheetClickListener, mOutpos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The title is dropped only at position 0 with exactly one child section; with two
        // sections, or at position 1, needTitle stays true.
        if (holder instanceof AppGradeWorksheetListViewHolder) {
            // No title when the only child section is the "other" section
            boolean needTitle = !(position == 0 && mChildAppSections.size() == 1 &&
                    mChildAppSections.get(position).name.equals(ResUtil.getStringRes(R.string.other)));
            ((AppGradeWorksheetListViewHolder) holder).setChildSection(mChildAppSections);
            ((AppGradeWorksheetListViewHolder) holder).bind(mDataList.get(position), mIconColor, needTitle);

        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
