/*
 * Lists opinion templates and hides those whose value does not contain the current keyword,
 * ignoring case, by giving those rows zero height rather than removing them from the list.
 * setKeyWords stores the filter and asks for a full refresh, while the height itself is chosen in
 * onViewAttachedToWindow as each row is attached. The click listener is handed to each holder when
 * the holder is created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.OpinionTemplate;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowSelectTemplateViewHolder;

import java.util.ArrayList;

public class WorkFlowSelectTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<OpinionTemplate> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnItemClickListener;
    /**
     * Null or empty means no filter, so every row keeps its wrapped height.
     */
    private String mKeyWords;

    public WorkFlowSelectTemplateAdapter(ArrayList<OpinionTemplate> datas) {
        this.mDataList = datas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read at creation time, so holders made before setOnItemClickListener
        // keep whatever listener they were given then.
        return new WorkFlowSelectTemplateViewHolder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkFlowSelectTemplateViewHolder) {
            ((WorkFlowSelectTemplateViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList !=null ? mDataList.size() : 0;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The row's layout position selects the template, so the height follows the item shown
        // there; with keyword "ab", "Cable" keeps its wrapped height and "Crane" collapses to 0.
        final int position = holder.getLayoutPosition();
        final OpinionTemplate opinionTemplate = mDataList.get(position);
        final ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (TextUtils.isEmpty(mKeyWords)) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            // Matches when the value contains the keyword, ignoring case.
            if (opinionTemplate.value.toLowerCase().contains(mKeyWords.toLowerCase())) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = 0;
            }
        }
        super.onViewAttachedToWindow(holder);
    }

    public void setKeyWords(String keyWords) {
        this.mKeyWords = keyWords;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
