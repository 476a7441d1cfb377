/*
 * Adapter for the worksheets of one child grade: setDataList copies the worksheets, records the
 * group status, icon color and outer position, then redraws. Each holder gets the click listener,
 * outer position and column count at creation, while each bind passes the worksheet with the
 * current icon color and group status.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppChildGradeWorkSheetListViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class AppChildGradeWorkSheetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<AppWorkSheet> mDataList = new ArrayList<>();
    private final int mWidth;
    private int mGroupStatus;
    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    private int mOutpos;
    private String mIconColor;
    private int mChildColumn;

    public AppChildGradeWorkSheetListAdapter() {
        // Width of one of three cells after four 8dp gaps; for example, with a 1080px screen and
        // 8dp as 24px, (1080 - 96) / 3 = 328.
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;

    }

    public AppChildGradeWorkSheetListAdapter(AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, int childColumn) {
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;
        mChildColumn = childColumn;
    }

    /**
     * data must not be null, since addAll is called on it; it is copied, so the caller may reuse
     * its list.
     */
    public void setDataList(ArrayList<AppWorkSheet> data, int groupStatus, String iconColor, int outpos) {
        mDataList.clear();
        mDataList.addAll(data);
        mIconColor = iconColor;
        mOutpos = outpos;
        mGroupStatus = groupStatus;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mOutpos is read here at creation, so a holder created before a later setDataList keeps
        // the outer position it was first given.
        return new AppChildGradeWorkSheetListViewHolder(parent, mOnWorkSheetClickListener, mOutpos, mChildColumn);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppChildGradeWorkSheetListViewHolder) {

            ((AppChildGradeWorkSheetListViewHolder) holder).bind(mDataList.get(position), mIconColor, mGroupStatus);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }
}
