/*
 * Renders a row of cells for a worksheet progress control: one cell per step up to the control's
 * maximum, each bound with the shared progress value and its own position. The progress is set
 * directly by setProgress, or taken from the control's value when setControl parses it, and either
 * path rebuilds every cell. The click listener reaches holders only when they are created, so
 * setOnItemClickListener has to run before the list first lays out its cells.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.viewholder.CustomControlProgressBarItemViewHolder;

public class CustomControlProgressBarItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int mProgress;
    private WorksheetTemplateControl mControl;
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public CustomControlProgressBarItemAdapter(WorksheetTemplateControl control) {
        this.mControl = control;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CustomControlProgressBarItemViewHolder(parent, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CustomControlProgressBarItemViewHolder) {
            ((CustomControlProgressBarItemViewHolder) holder).bind(this.mProgress, position, this.mControl);
        }
    }

    @Override
    public int getItemCount() {
        // Without a control the row falls back to ten cells; otherwise one cell per step, so
        // mMaxProgress of 5 gives positions 0 to 4.
        return mControl != null ? mControl.mMaxProgress : 10;
    }

    public void setControl(WorksheetTemplateControl control) {
        this.mControl = control;
        // An empty value, or one that does not parse as an integer, leaves mProgress at its
        // earlier value; a value of "3" sets it to 3 before the cells are redrawn.
        if (!TextUtils.isEmpty(mControl.value)) {
            try {
                this.mProgress = Integer.parseInt(mControl.value);
            } catch (Exception e) {

            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        this.mOnRecyclerClickListener = onRecyclerClickListener;
    }
}
