/*
 * Shows knowledge-center nodes, both folders and files, using one kind of NodeViewHolder. Each
 * holder receives the node, the showAction flag, the click listener and a view type computed from
 * the node. setNodes replaces the list and redraws it, clear sets the list to null, and setDatas
 * swaps the list without redrawing. SimpleNodeClickListener turns the two listener calls into
 * hooks for each kind of node.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.NodeViewHolder;

import java.util.List;

public class KCNodeAdapter extends RecyclerView.Adapter<NodeViewHolder> {

    public static final int TYPE_FOLDER_NO_SHARE = 0;
    public static final int TYPE_FOLDER_SHARE = 1;
    public static final int TYPE_PIC = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_FILE = 4;

    private OnNodeClickListener mOnNodeClickListener;
    private boolean mShowAction;
    /**
     * May be null after clear(); getItemCount then reports zero rows.
     */
    public List<Node> mNodes;

    public KCNodeAdapter(List<Node> nodes, boolean showAction) {
        mNodes = nodes;
        mShowAction = showAction;
    }

    public void clear() {
        this.mNodes = null;
        notifyDataSetChanged();
    }

    public void setNodes(List<Node> nodes, boolean showAction) {
        this.mNodes = nodes;
        this.mShowAction = showAction;
        notifyDataSetChanged();
    }

    @Override
    public NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same holder serves every view type; the type reaches the holder only through bind.
        return new NodeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(NodeViewHolder holder, int position) {
        holder.bind(mNodes.get(position), mShowAction, mOnNodeClickListener, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    /**
     * Folders are split on visible_type: a value of 4 gives TYPE_FOLDER_SHARE and any other value
     * gives TYPE_FOLDER_NO_SHARE. Files are checked as pictures first, then videos, and anything
     * else is TYPE_FILE, so a node that is both a picture and a video counts as a picture.
     */
    @Override
    public int getItemViewType(int position) {
        Node node = mNodes.get(position);
        if (!node.isFile()) {
            if (node.visible_type != 4) {
                return TYPE_FOLDER_NO_SHARE;
            } else {
                return TYPE_FOLDER_SHARE;
            }

        } else if (node.isPicture()) {
            return TYPE_PIC;
        } else if (node.isVideo()) {
            return TYPE_VIDEO;
        } else {
            return TYPE_FILE;
        }
    }

    @Override
    public void onViewRecycled(NodeViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public List<Node> getNodes() {
        return mNodes;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller has to send the update
     * itself.
     */
    public void setDatas(List<Node> datas) {
        mNodes = datas;
    }

    public void setListener(OnNodeClickListener listener) {
        mOnNodeClickListener = listener;
    }

    public interface OnNodeClickListener {
        void onClick(Node node);

        void onAction(Node node);
    }

    /**
     * onClick and onAction are final and only dispatch, so subclasses override the hooks instead.
     * A picture goes to onImageClick before the link check, so a node that is both is never
     * treated as a link. Every file action goes to onFileAction.
     */
    public static class SimpleNodeClickListener implements OnNodeClickListener {
        @Override
        public final void onClick(Node node) {
            if (!node.isFile()) {// 文件夹
                onFolderClick(node);
            } else {
                if (node.isPicture()) {// 图片
                    onImageClick(node);
                } else if (node.isLink()) {//链接
                    onLinkClick(node);
                } else {
                    onFileClick(node);
                }
            }
        }

        @Override
        public final void onAction(Node node) {
            if (!node.isFile()) {// 文件夹
                onFolderAction(node);
            } else {
                onFileAction(node);
            }
        }

        public void onFolderClick(Node node) {
        }

        public void onFolderAction(Node node) {
        }

        public void onImageClick(Node node) {
        }

        public void onLinkClick(Node node) {
        }

        public void onFileClick(Node node) {
        }

        public void onFileAction(Node node) {

        }
    }
}
