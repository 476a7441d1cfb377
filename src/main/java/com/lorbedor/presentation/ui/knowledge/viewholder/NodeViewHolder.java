/*
 * Shows one knowledge node as an icon and a name with an optional action icon. Clicks on the row
 * or on the action are reported as the Node itself to a KCNodeAdapter.OnNodeClickListener. The
 * constructor inflates item_node and binds the views. bind must then be called with the node, the
 * action flag, the listener and the adapter's view type, which picks how the icon is loaded.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class NodeViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvNodeIcon;
    TextView mTvNodeName;
    ImageView mIvAction;
    private Context mContext;

    public NodeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node, parent, false));
        ButterKnife.bind(this, itemView);

        // This is set in the constructor, before any bind call, and bind is where it is first used
        // for image loading.
        mContext = parent.getContext();
    }

    public void bind(Node node, boolean canAction,
                     KCNodeAdapter.OnNodeClickListener onNodeClickListener, int viewType) {
        // The icon source depends on the node's view type; unknown types leave the icon unchanged
        switch (viewType) {
            // Types 0, 1 and 4 use local drawables, with type 4 picking one by file name. Types 2
            // and 3 load node.file_path and node.thumbnail through ImageLoader.
            case 0:
                mIvNodeIcon.setImageResource(R.drawable.ic_knowledge_folder);
                break;

            case 1:
                mIvNodeIcon.setImageResource(R.drawable.ic_knowledge_share_folder);
                break;

            case 2:
                ImageLoader.displayThumbnail(mContext, node.file_path, mIvNodeIcon);
                break;

            case 3:
                ImageLoader.displayImageWithGlide(mContext, node.thumbnail, mIvNodeIcon);
                break;

            case 4:
                mIvNodeIcon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
                break;
        }

        mTvNodeName.setText(node.node_name);
        // A null listener turns both click handlers below into no-ops.
        mIvAction.setVisibility(canAction ? View.VISIBLE : View.GONE);

        RxViewUtil.clicks(mIvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != onNodeClickListener) {
                            onNodeClickListener.onAction(node);
                        }
                    }
                });

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != onNodeClickListener) {
                            onNodeClickListener.onClick(node);
                        }
                    }
                });
    }
}
