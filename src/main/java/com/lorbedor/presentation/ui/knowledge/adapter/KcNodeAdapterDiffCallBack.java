/*
 * Compares two node lists for DiffUtil. Two items are the same node when their node_id values
 * match. Their content counts as unchanged when file_path, parent_id and update_time all match, so
 * changes to any other field of Node are not reported.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public class KcNodeAdapterDiffCallBack extends DiffUtil.Callback {

    public List<Node> mOldNodes;
    public List<Node> mNewNodes;

    public KcNodeAdapterDiffCallBack(List<Node> oldNodes, List<Node> newNodes) {
        this.mOldNodes = oldNodes;
        this.mNewNodes = newNodes;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so the item methods are never asked about it.
        return mOldNodes != null ? mOldNodes.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewNodes != null ? mNewNodes.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        Node oldBean = mOldNodes.get(oldItemPosition);
        Node newBean = mNewNodes.get(newItemPosition);
        // TextUtils.equals treats two null ids as equal, so two nodes without an id count as the
        // same item.
        return TextUtils.equals(oldBean.node_id, newBean.node_id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Node oldBean = mOldNodes.get(oldItemPosition);
        Node newBean = mNewNodes.get(newItemPosition);
        if (!TextUtils.equals(oldBean.file_path, newBean.file_path)) {
            return false;
        }
        if (!TextUtils.equals(oldBean.parent_id, newBean.parent_id)) {
            return false;
        }
        if (!TextUtils.equals(oldBean.update_time, newBean.update_time)) {
            return false;
        }
        return true;
    }

}
