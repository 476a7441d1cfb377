/*
 * Row for choosing a page component to attach to a widget, reusing the app-selection row layout to
 * show one name. bind picks the text by type: 1 shows the component name, and 2 shows the button's
 * explain text or a default label. Clicks pass the current layout position to the listener.
 */
package com.lorbedor.widget.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WidgetSelectComponentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;

    public WidgetSelectComponentViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_select_app, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(final CustomPageData.CustomPageComponent data, int type) {
        // Any type other than 1 or 2 leaves whatever text the view held before.
        if (type == 1){
            mTvName.setText(data.name);
        } else if (type == 2){
            // A missing button or empty explain text falls back to the custom_btn string.
            if (data.mComponentButton != null && !TextUtils.isEmpty(data.mComponentButton.explain)) {
                mTvName.setText(data.mComponentButton.explain);
            } else {
                mTvName.setText(R.string.custom_btn);
            }
        }
    }
}
