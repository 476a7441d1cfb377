/*
 * A row for a KC node search result. The constructor inflates item_search_kc, binds the views, and
 * forwards clicks as layout positions. The bind overloads end in the three-argument form, which
 * picks the icon from the node type and name and fills the title, company and path. It also shows
 * the divider only in hint mode.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class SearchKCViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    TextView mTvCompany;
    TextView mTvTitle;
    TextView mTvPath;
    View mVDivider;

    public SearchKCViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_kc, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodes) {
        // Passes asHint as true, which keeps the divider visible, with no keyword.
        bind(kcnodes, true, null);
    }

    public void bind(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodes, String keyword) {
        bind(kcnodes, true, keyword);
    }

    /**
     * A null node returns early and leaves the previous row contents in place.
     */
    public void bind(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodes, boolean asHint, String keyword) {
        if (kcnodes == null) {
            return;
        }
        // type 1 is a folder, type 2 a file
        switch (kcnodes.type) {
            // For a file, a picture name loads a thumbnail from filePath. Any other file first
            // cancels a pending load on mIvIcon, so a late thumbnail from an earlier binding
            // cannot replace the file-type icon.
            case 2:
                if (FileUtil.isPicture(kcnodes.name)) {
                    ImageLoader.displayThumbnail(itemView.getContext(), kcnodes.filePath, mIvIcon);
                } else {
                    ImageLoader.cancelRequest(itemView.getContext(), mIvIcon);
                    mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(kcnodes.name));
                }
                break;
            case 1:
                // Cancels any pending thumbnail load for the same reason before showing the folder
                // icon.
                ImageLoader.cancelRequest(itemView.getContext(), mIvIcon);
                mIvIcon.setImageResource(R.drawable.folder);
                break;
        }
        // A type other than 1 or 2 matches no case, so mIvIcon keeps whatever this recycled row
        // last showed.
        mTvTitle.setText(kcnodes.name);
        mTvCompany.setText(kcnodes.companyName);
        // The company line is hidden when companyName is null or empty, rather than shown blank.
        mTvCompany.setVisibility(!TextUtils.isEmpty(kcnodes.companyName) ? View.VISIBLE : View.GONE);
        mTvPath.setText(kcnodes.position);
        // The one- and two-argument binds always pass true here, so only direct callers of this
        // form can hide the divider.
        mVDivider.setVisibility(asHint ? View.VISIBLE : View.GONE);
    }

}
