/*
 * Lists file nodes in a picker, binding each node together with one worksheet control object
 * shared by every row. The constructor copies the given nodes into the adapter's own list, so
 * later changes to the caller's list do not show up here. The click listener is handed to each
 * holder at creation, so it has to be set before rows are first created.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileViewHolder> {

    private Context mContext;
    /**
     * Starts empty and is only filled in the constructor; a null or empty argument leaves it
     * empty.
     */
    private List<Node> mNodes = new ArrayList<>();
    private SelectFileViewHolder.OnFileItemClickListener mOnFileItemClickAction;
    private final WorksheetTemplateControl mOcrControl;

    public SelectFileAdapter(Context context, List<Node> nodes, WorksheetTemplateControl control) {
        mContext = context;
        mOcrControl = control;
        if (nodes != null && nodes.size() > 0) {
            mNodes.addAll(nodes);
        }
    }

    @Override
    public SelectFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_file, parent, false);
        // The listener is captured at creation, so changing it afterwards only affects holders
        // created later.
        return new SelectFileViewHolder(view, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(SelectFileViewHolder holder, int position) {
        Node item = mNodes.get(position);
        // Every row receives the same control object along with its own node.
        holder.bind(item, mOcrControl);
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    public void setOnFileItemClickAction(SelectFileViewHolder.OnFileItemClickListener onFileItemClickAction) {
        mOnFileItemClickAction = onFileItemClickAction;
    }
}
