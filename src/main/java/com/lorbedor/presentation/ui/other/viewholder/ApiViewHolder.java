package com.lorbedor.presentation.ui.other.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;

/**
 * One address of the API settings list; the address in use is checked.
 */
public class ApiViewHolder extends RecyclerView.ViewHolder {

    public interface ActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    private final TextView mTvUrl;
    private final ImageView mIvUsing;

    public ApiViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_api, parent, false));
        mTvUrl = (TextView) itemView.findViewById(R.id.tv_api_url);
        mIvUsing = (ImageView) itemView.findViewById(R.id.iv_api_using);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (actionListener != null) {
                    actionListener.onItemLongClick(getLayoutPosition());
                }
                return true;
            }
        });
    }

    public void bind(APIEntity entity) {
        mTvUrl.setText(entity == null ? null : entity.url);
        mIvUsing.setVisibility(entity != null && entity.isUsing ? View.VISIBLE : View.INVISIBLE);
    }
}
