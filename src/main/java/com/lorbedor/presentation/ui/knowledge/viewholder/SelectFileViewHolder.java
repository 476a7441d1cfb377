/*
 * Shows one node of a file listing as a row, with its name, an icon chosen from its type and file
 * name, and a selection mark. When a worksheet control is given, files that the control does not
 * accept are dimmed and disabled. The constructor binds the views and subscribes to clicks on the
 * whole row, passing the row's position to the listener. bind is called for each row shown and
 * resets every piece of that state.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class SelectFileViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_icon)
    ImageView icon;

    @BindView(R.id.tv_name)
    TextView title;

    @BindView(R.id.selected_icon)
    ImageView selected;

    @BindView(R.id.rl_root)
    RelativeLayout mRoot;

    private OnFileItemClickListener mOnFileItemClickAction;

    public SelectFileViewHolder(View itemView, OnFileItemClickListener action) {
        super(itemView);
        mOnFileItemClickAction = action;
        ButterKnife.bind(this, itemView);
        // Clicks report a position rather than a node, so the listener must look the node up in
        // its own list. getLayoutPosition is read at click time, so it follows any moves made
        // after binding.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFileItemClickAction != null) {
                    mOnFileItemClickAction.onClickItem(getLayoutPosition());
                }
            }
        });
    }

    /**
     * node_id is read with equals for folder nodes, so it must be non-null when type is 1.
     */
    public void bind(Node node, WorksheetTemplateControl control) {
        title.setText(node.node_name);
        // type 2: file, type 1: folder
        if (node.type == 2) {
            // Picture files show their thumbnail through the image loader, and other files get a
            // drawable chosen from the file name.
            if (FileUtil.isPicture(node.node_name)) {
                ImageLoader.displayImage(icon.getContext(), node.thumbnail, icon);
            } else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
            }
        } else if (node.type == 1) {
            if (node.node_id.equals("file_node_mine_id")) {
                icon.setImageResource(R.drawable.contacts_me);
            } else {
                icon.setImageResource(R.drawable.folder);
            }
        }
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift as
        // selection changes.
        if (node.isSelected) {
            selected.setVisibility(View.VISIBLE);
        } else {
            selected.setVisibility(View.INVISIBLE);
        }
        // Every branch sets both alpha and the enabled state, so a recycled row never keeps a
        // dimmed state from an earlier node. Folders and calls without a control always stay fully
        // enabled.
        if (control != null) {
            //工作表附件
            if (node.type == 2) {
                // With mEnumDefault 3, both PDFs and pictures are accepted. With any other value
                // only pictures are. For example, a file that is neither PDF nor picture under
                // mEnumDefault 3 is drawn at alpha 0.5 and disabled.
                if (control.mEnumDefault == 3) {
                    if (FileUtil.isPdf(node.node_name) || FileUtil.isPicture(node.node_name)) {
                        mRoot.setAlpha(1);
                        this.itemView.setEnabled(true);
                    } else {
                        mRoot.setAlpha(0.5f);
                        this.itemView.setEnabled(false);
                    }
                } else {
                    if (FileUtil.isPicture(node.node_name)) {
                        mRoot.setAlpha(1);
                        this.itemView.setEnabled(true);
                    } else {
                        mRoot.setAlpha(0.5f);
                        this.itemView.setEnabled(false);
                    }
                }
            } else {
                mRoot.setAlpha(1);
                this.itemView.setEnabled(true);
            }
        } else {
            mRoot.setAlpha(1);
            this.itemView.setEnabled(true);
        }
    }

    public interface OnFileItemClickListener {
        void onClickItem(int position);
    }
}
