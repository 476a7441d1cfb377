/*
 * Shows one file-list row: a name, an icon that depends on the node type, and an action button.
 * Clicks on the row and on the button are reported by layout position. The constructor binds the
 * views through ButterKnife and subscribes both click streams once, forwarding them to an
 * OnFileItemClickAction that may be null. bind is then called for each node the row displays.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class FileViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    ImageView action;
    ImageView icon;

    private OnFileItemClickAction mOnFileItemClickAction;
    public FileViewHolder(View itemView, OnFileItemClickAction onFileItemClickAction) {
        super(itemView);
        this.mOnFileItemClickAction = onFileItemClickAction;
        // Binding must come before the click subscriptions below, because action stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != mOnFileItemClickAction) {
                            // getLayoutPosition is read when the click happens, so a recycled
                            // holder reports the row it currently shows.
                            mOnFileItemClickAction.onClickItem(getLayoutPosition());
                        }
                    }
                });

        RxViewUtil.clicks(action)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (null != mOnFileItemClickAction) {
                            mOnFileItemClickAction.onClickAction(getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(Node node, boolean hideAction) {
        title.setText(node.node_name);
        // A type 2 row gets a loaded thumbnail when its name is a picture and a file-type drawable
        // otherwise. Types other than 1 and 2 leave the previous icon in place.
        if (node.type == 2) {
            if (FileUtil.isPicture(node.node_name)) {
                ImageLoader.displayThumbnail(icon.getContext(), node.file_path, icon);
            } else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
            }
        }
        if (node.type == 1) {
            if (node.node_id.equals("file_node_mine_id")) {
                icon.setImageResource(R.drawable.ic_knowledge_my_files);
            } else if (node.node_id.equals("file_node_recently_id")) {
                icon.setImageResource(R.drawable.ic_knowledge_folder_bule);
            } else {
                icon.setImageResource(R.drawable.ic_knowledge_folder);
            }
            // This check runs after the id checks, so a shared root replaces whichever of the
            // three folder icons was just set.
            if (TextUtils.equals(node.root_id, "share_folder_id_flag")) {
                icon.setImageResource(R.drawable.ic_knowledge_share_file);
            }
        }
        // When hideAction is false, this method leaves the action's visibility untouched.
        if (hideAction) {
            action.setVisibility(View.GONE);
        }
    }

    public interface OnFileItemClickAction {
        void onClickAction(int position);

        void onClickItem(int position);
    }
}
