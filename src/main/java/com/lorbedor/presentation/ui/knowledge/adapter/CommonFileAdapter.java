/*
 * Shows a list of Node items in a RecyclerView, inflating each row from item_common_file and
 * filling it through FileViewHolder.bind together with one shared hideOption flag. setData
 * replaces the list and addData extends it, and both redraw every row. The click action is handed
 * to each holder only when the holder is created, so it should be set before the list first lays
 * out its rows.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonFileAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private Context mContext;
    private List<Node> mNodes = new ArrayList<>();
    private boolean hideOption = false;
    private FileViewHolder.OnFileItemClickAction mOnFileItemClickAction;

    public CommonFileAdapter(Context context, List<Node> nodes, boolean hideOption) {
        this.mContext = context;
        this.hideOption = hideOption;
        // A null or empty argument leaves the adapter's own empty ArrayList in place. Otherwise
        // the caller's list is kept without copying, so addData appends to that same list.
        if (nodes != null && nodes.size() > 0) {
            this.mNodes = nodes;
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_common_file, parent, false);
        return new FileViewHolder(rootView, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.bind(mNodes.get(position), hideOption);
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    public void setData(List<Node> nodes) {
        mNodes = nodes;
        notifyDataSetChanged();
    }

    public void addData(List<Node> nodes) {
        mNodes.addAll(nodes);
        notifyDataSetChanged();
    }

    public Node getItem(int index) {
        return mNodes.get(index);
    }

    public void setOnFileItemClickAction(FileViewHolder.OnFileItemClickAction onFileItemClickAction) {
        this.mOnFileItemClickAction = onFileItemClickAction;
    }

}
