/*
 * Shows a list of project options as rows, each with a text and a checkbox, and reports row taps
 * to a listener. Rows are split into two view types by each option's isSelected flag, yet both
 * types inflate the same layout. A full bind writes the option's value and checked state. A
 * partial bind that carries the refresh key only resets the checkbox from the current flag. The
 * list is held by reference, so edits made to it elsewhere are what a later notify picks up.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class WorksheetFilterAdapter extends RecyclerView.Adapter<WorksheetFilterAdapter.ViewHolder> {
    public static final String KEY_REFRESH = "refresh_status";
    private final int TYPE_NORMAL = 0;
    private final int TYPE_CHECKED = 1;

    private List<TaskProjectOption> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WorksheetFilterAdapter(List<TaskProjectOption> dataList) {
        mDataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHECKED) {
            return new ViewHolder(parent, true);
        } else {
            return new ViewHolder(parent, false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class sends to the
        // two-argument onBindViewHolder. A non-empty list without the refresh key leaves the row
        // untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object s: payloads) {
                if (KEY_REFRESH.equals(s)) {
                    holder.updateStatus(mDataList.get(position).isSelected);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mDataList.get(position));

        // position is the one captured at bind time, so the listener receives the index the row
        // had when it was last fully bound.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks for a view type or a bind in
        // that case.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position).isSelected) {
            return TYPE_CHECKED;
        } else {
            return TYPE_NORMAL;
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @SuppressLint("NonConstantResourceId")
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView mTvValue;
        @BindView(R.id.cb_check_item)
        AppCompatCheckBox mCbCheckItem;

        public ViewHolder(@NonNull ViewGroup parent, boolean isChecked) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_sub,parent,false));
            ButterKnife.bind(this, itemView);
            // This starting state matches the view type, but bind overwrites it from the option
            // anyway.
            mCbCheckItem.setChecked(isChecked);
        }

        public void bind(TaskProjectOption option) {
            mTvValue.setText(option.value);
            mCbCheckItem.setChecked(option.isSelected);
        }

        public void updateStatus(boolean status) {
            mCbCheckItem.setChecked(status);
        }
    }
}
