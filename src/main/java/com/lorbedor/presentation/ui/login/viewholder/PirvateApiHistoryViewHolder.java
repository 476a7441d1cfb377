/*
 * Row holder for a list of private API host history entries. The constructor inflates the row
 * layout into the parent without attaching it, binds its views and forwards whole-row clicks to
 * the listener along with the row position. bind copies one entry into the views.
 */
package com.lorbedor.presentation.ui.login.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class PirvateApiHistoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_host)
    TextView mTvHost;
    @BindView(R.id.tv_url_string)
    TextView mTvUrlString;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    public PirvateApiHistoryViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_private_api_history, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemClickListener != null) {
                    // getLayoutPosition is read at click time, so a recycled holder reports the
                    // row it currently shows, not the one it was created for.
                    onItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(PrivateApiHostHistory privateApiHostHistory) {
        mTvHost.setText(privateApiHostHistory.host);
        mTvUrlString.setText(privateApiHostHistory.apiInfoUrl);
        // The version shows only once the entry is marked loaded; otherwise it is cleared so a
        // recycled row does not keep an earlier entry's version.
        if (privateApiHostHistory.isLoaded) {
            mTvVersion.setText(privateApiHostHistory.version);
        } else {
            mTvVersion.setText("");
        }
        // GONE rather than INVISIBLE means the marker takes no space on unselected rows.
        mIvSelected.setVisibility(privateApiHostHistory.isSelected ? View.VISIBLE : View.GONE);
    }
}
