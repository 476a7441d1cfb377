/*
 * Lays out a custom page of components in a staggered grid. Each component picks its view holder
 * by numeric type: report list, rich text, HTML, empty, button or knowledge link. Each component's
 * mobile layout sets its height in grid units and whether it spans both columns. Because the view
 * type is the position itself, onCreateViewHolder can read the component straight from mDataList.
 * Sizing is applied in onBindViewHolder and again in onViewAttachedToWindow. Both listeners are
 * handed to holders at creation, so they must be set before the first layout.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageButtonViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageHtmlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageKnowledgeUrlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageReportListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageRichTextViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class CustomPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Internal type for knowledge-link components; its negative value cannot collide with the
     * server types 0 to 4 handled below.
     */
    private static final int KNOWLEDGE_URL = -1;

    public ArrayList<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();

    private CustomPageAdapter.OnCustomPageActionListener mOnCustomPageActionListener;

    private CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;

    private final Window mWindow;

    /**
     * Height of one grid unit in pixels; an item's height is this value times its layout.h.
     */
    private int mOneHeight = 0;

    public CustomPageAdapter(ArrayList<CustomPageData.CustomPageComponent> data, Window window) {
        this.mDataList = data;
        this.mWindow = window;
        // Screen widths below 1080 are treated as 1080, then halved with integer division before
        // scaling. For a 720 px screen, 1080 / 2 = 540, times 0.28 = 151.2, cast to 151. For a
        // 1440 px screen, 720 * 0.28 = 201.6, cast to 201.
        mOneHeight = (int) ((DisplayUtil.getScreenWidthPixel() >= 1080? DisplayUtil.getScreenWidthPixel() : 1080) / 2 * 0.28);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position.
        // This also lets onCreateViewHolder treat viewType as an index into mDataList.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomPageData.CustomPageComponent item = mDataList.get(viewType);
        // A type-3 component flagged as a knowledge link is switched to the knowledge-link type.
        if (item.type == 3 && item.isKnowledgeUrl) {
            // The change is written into the shared component object, so it persists. On later
            // creations the type is already KNOWLEDGE_URL: the type-3 check no longer matches, but
            // the KNOWLEDGE_URL branch still does.
            item.type = KNOWLEDGE_URL;
        }
        int type = mDataList.get(viewType).type;

        if (type == 1) {
            return new CustomPageReportListViewHolder(parent, mOnCustomPageActionListener);
        } else if (type == 2) {
            return new CustomPageRichTextViewHolder(parent);
        } else if (type == 3) {
            return new CustomPageHtmlViewHolder(parent, mWindow);
        } else if (type == 0) {
            return new CustomPageEmptyViewHolder(parent);
        } else if (type == 4) {
            return new CustomPageButtonViewHolder(parent, mOnBtnClickListener);
        } else if(type == KNOWLEDGE_URL) {
            return new CustomPageKnowledgeUrlViewHolder(parent);
        }
        // Any other type value falls back to the HTML holder.
        return new CustomPageHtmlViewHolder(parent, mWindow);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The width rule here is: when there is no layout, or w is 2, the item spans both columns;
        // otherwise it takes one column.
        CustomPageData.CustomPageComponent.LayoutBean layout = mDataList.get(position).mobile.layout;
        if (layout != null && layout.w != 2) { // 一格或者两格
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
                layoutParams.height = mOneHeight * layout.h;
                layoutParams.setFullSpan(false);
                holder.itemView.setLayoutParams(layoutParams);
            }
        } else {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
                // When there is no layout, the height defaults to 6 units, for example 6 * 151 =
                // 906 px on a 1080 px screen.
                layoutParams.height = mOneHeight * (layout != null ? layout.h : 6);
                layoutParams.setFullSpan(true);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }

        // Each holder class gets the component at its own position. A holder of any other class is
        // sized but not bound.
        if (holder instanceof CustomPageHtmlViewHolder) {
            ((CustomPageHtmlViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageReportListViewHolder) {
            ((CustomPageReportListViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageRichTextViewHolder) {
            ((CustomPageRichTextViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageEmptyViewHolder) {
            ((CustomPageEmptyViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageButtonViewHolder) {
            ((CustomPageButtonViewHolder) holder).bind(mDataList.get(position));
        } else if(holder instanceof CustomPageKnowledgeUrlViewHolder) {
            ((CustomPageKnowledgeUrlViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position is used because the holder is already placed by the time it is
        // attached.
        int position = holder.getLayoutPosition();
        try {
            CustomPageData.CustomPageComponent.LayoutBean layout = mDataList.get(position).mobile.layout; // 获取某个item的高
            // Sizing is reapplied after attach. Here only w == 2 gives full span; every other
            // width, including 1, takes one column.
            if (layout.w == 2) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
                    layoutParams.height = mOneHeight * layout.h;
                    layoutParams.setFullSpan(true);
                    holder.itemView.setLayoutParams(layoutParams);
                }
            } else {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) lp;
                    layoutParams.height = mOneHeight * layout.h;
                    layoutParams.setFullSpan(false);
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    public void setOnCustomPageActionListener(OnCustomPageActionListener onCustomPageActionListener) {
        this.mOnCustomPageActionListener = onCustomPageActionListener;
    }

    public interface OnBtnClickListener {
        /**
         * outPosition is the component's index in this adapter; position is the button's index
         * within that component's button list.
         */
        void onBtnClick(int outPosition, int position, ComponentButton.ButtonListBean entity);
    }

    public interface OnCustomPageActionListener {
        /**
         * Implemented by the page host. The report-list holder receives it at creation and calls
         * back for file loads, full-screen requests and report loads by position.
         */
        void loadFile(String downloadUrl, String author, String contentType);

        void onFullScreenClick(int position);

        void onReportLoad(int position);
    }

}
