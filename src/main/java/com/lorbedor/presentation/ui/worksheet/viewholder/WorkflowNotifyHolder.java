package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

/**
 * Notice row of a workflow record (control type 102): shows the notice text, and hides itself
 * when there is none.
 */
public class WorkflowNotifyHolder extends RecyclerView.ViewHolder {

    TextView mTvNotify;

    public WorkflowNotifyHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workflow_notify, parent, false));
        mTvNotify = (TextView) itemView.findViewById(R.id.tv_notify);
    }

    public void bind(String value) {
        mTvNotify.setText(value);
        mTvNotify.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }
}
