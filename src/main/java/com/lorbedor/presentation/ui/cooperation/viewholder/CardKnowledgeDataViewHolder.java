/*
 * Shows one knowledge-base node as a card and opens a preview when the card is tapped. The
 * constructor inflates the card layout, binds the annotated views and subscribes one click
 * handler. Each later bind call replaces the node and sibling list that this handler reads, so a
 * recycled holder always previews the node it shows now. bind has to run before any tap, because
 * the handler reads mNode directly.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class CardKnowledgeDataViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_open_client)
    TextView mTvOpenClient;
    @BindView(R.id.tv_open_time)
    TextView mTvOpenTime;

    private final Context mContext;
    private Node mNode;
    /**
     * Replaced by the caller's list on each bind; the list itself is shared, not copied.
     */
    private ArrayList<Node> mNodes = new ArrayList<>();

    public CardKnowledgeDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_card_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // Subscribed once per holder, for its whole life, not once per bind.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                if (mNode.isPicture()) {
                    // Pictures open as a gallery over all sibling nodes, starting at this one;
                    // ArrayList.indexOf gives -1 if the node is not in the list.
                    PreviewUtil.previewImagesForKC(mContext, mNodes, mNodes.indexOf(mNode));
                } else {
                    PreviewUtil.previewFileForKC(mContext, mNode);
                }
            }
        });
    }

    public void bind(Node node, ArrayList<Node> nodes) {
        mNode = node;
        mNodes = nodes;
        mTvFileName.setText(node.node_name);

        // The thumbnail source depends on type: pictures use file_path, videos use the separate
        // thumbnail field, and anything else gets a file-type icon chosen from the node name.
        if (node.isPicture()) {
            ImageLoader.displayThumbnail(mContext, node.file_path, mIvImage);
        } else if (node.isVideo()) {
            ImageLoader.displayImageWithGlide(mContext, node.thumbnail, mIvImage);
        } else {
            mIvImage.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
        }
    }
}
