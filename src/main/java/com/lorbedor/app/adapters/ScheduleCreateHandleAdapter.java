package com.lorbedor.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorbedor.R;
import com.lorbedor.app.models.ScheduleCreateHandle;
import java.util.List;

/**
 * The grid of optional schedule form parts; tapping one reports its position.
 */
public class ScheduleCreateHandleAdapter extends BaseRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private final List<ScheduleCreateHandle> mData;

    public ScheduleCreateHandleAdapter(Context context, List<ScheduleCreateHandle> data) {
        super(context);
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_schedule_create_handle, parent, false);
        return new ScheduleCreateHandleHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleCreateHandleHolder h = (ScheduleCreateHandleHolder) holder;
        ScheduleCreateHandle handle = mData.get(position);
        h.ivIcon.setImageResource(handle.getImgRes());
        h.tvTitle.setText(handle.getTitle());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class ScheduleCreateHandleHolder extends BaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;

        public ScheduleCreateHandleHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
