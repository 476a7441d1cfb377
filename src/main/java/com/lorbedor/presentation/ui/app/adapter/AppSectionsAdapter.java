/*
 * Lists an app's sections, each as a row that holds its own worksheets. Each bind creates a
 * section-specific listener that forwards worksheet clicks to the outer listener. For expand
 * clicks it flips the collapsed flag on the matching child section, reports this to the
 * second-group listener and redraws the list. Sections with no worksheets stay in the adapter but
 * are collapsed to zero height when attached.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppSectionsViewHolder;

import java.util.ArrayList;

public class AppSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppSection> mDataList;
    /**
     * Overwritten on every bind with the listener of the section just bound; it only passes that
     * listener into bind.
     */
    private OnWorkSheetClickListener mOnClickWorkSheetClickListener;
    private OnWorkSheetClickListener mOnWorkSheetClickListener;
    private OnWorkSheetSecondGroupClickListener secondGroupClickListener;

    public AppSectionsAdapter(ArrayList<AppSection> appSections) {
        this.mDataList = appSections;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppSectionsViewHolder(parent, mOnWorkSheetClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppSectionsViewHolder) {
            // A new wrapper is built on each bind so the callback closes over this row's section.
            mOnClickWorkSheetClickListener = getChildClickListener(mDataList.get(position));
            ((AppSectionsViewHolder) holder).bind(mDataList.get(position), mOnClickWorkSheetClickListener, mDataList.size() == 1);
            // Rows other than the last show the bottom divider view.
            if (position != mDataList.size() - 1) {
                ((AppSectionsViewHolder) holder).bottomView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position is used as an index into mDataList, so it assumes the list has not
        // changed since layout.
        int pos = holder.getLayoutPosition(); // 获得该条目在数据中的序号
        AppSection item = mDataList.get(pos);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Empty or missing worksheet lists get zero height, which hides the row without removing
        // it from the count.
        if (item.mAppWorkSheets == null || item.mAppWorkSheets.isEmpty()) {
            // 隐藏条目内容
            layoutParams.height = 0;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        holder.itemView.setLayoutParams(layoutParams); // 设置内容更新
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    private OnWorkSheetClickListener getChildClickListener(final AppSection appSection) {
        return new OnWorkSheetClickListener() {
            @Override
            public void onExpendClick(int position) {
                // The position is an index into this section's worksheets; that worksheet's id is
                // looked up among the child sections' ids.
                String paretId = appSection.mAppWorkSheets.get(position).workSheetId;
                AppSection childSection = getChildSection(paretId, appSection.childAppSections);
                if (childSection != null) {
                    // Toggles the collapsed state stored on the model, so it persists across
                    // rebinds.
                    childSection.isListShrink = !childSection.isListShrink;
                }
                if (secondGroupClickListener != null && childSection != null) {
                    // Reports the child section id together with its new collapsed state and the
                    // worksheet position.
                    secondGroupClickListener.onExpandClick(childSection.appSectionId, childSection.isListShrink, position);
                }

                notifyDataSetChanged();
            }

            @Override
            public void onWorkSheetClick(int position, int pos2, AppWorkSheet appWorkSheet) {
                // Forwards to the outer listener, which must be set with
                // setOnWorkSheetClickListener before any worksheet is clicked.
                mOnWorkSheetClickListener.onWorkSheetClick(position, pos2, appWorkSheet);
            }

            @Override
            public void onWorkSheetLongClick(int position, int pos2, AppWorkSheet appWorkSheet, AppSection appSection) {
                mOnWorkSheetClickListener.onWorkSheetLongClick(position, pos2, appWorkSheet, appSection);
            }
        };
    }

    /**
     * Linear search by section id; returns null when the list is null or no id matches.
     */
    private AppSection getChildSection(String paretId, ArrayList<AppSection> childAppSections) {
        if (childAppSections != null) {
            for (AppSection childAppSect : childAppSections) {
                if (childAppSect.appSectionId.equals(paretId)) {
                    return childAppSect;
                }
            }
        }
        return null;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the change to show.
     */
    public void setDataList(ArrayList<AppSection> appSections) {
        this.mDataList = appSections;
    }

    public void setOnWorkSheetClickListener(OnWorkSheetClickListener listener) {
        this.mOnWorkSheetClickListener = listener;
    }

    /**
     * onExpendClick receives the worksheet index inside a section, while the other two receive the
     * section index and the worksheet index.
     */
    public interface OnWorkSheetClickListener {
        void onExpendClick(int position);

        void onWorkSheetClick(int position, int pos2, AppWorkSheet appWorkSheet);

        void onWorkSheetLongClick(int position, int pos2, AppWorkSheet appWorkSheet, AppSection appSection);
    }

    public void setOnWorkSheetSecondGroupClickListener(OnWorkSheetSecondGroupClickListener groupClickListener) {
        this.secondGroupClickListener = groupClickListener;
    }

    public interface OnWorkSheetSecondGroupClickListener {
        void onExpandClick(String attachId, boolean isListShrink, int position);
    }
}
