/*
 * Shows a relevance field of a worksheet record as a title plus a vertical list of related items,
 * or a no-permission text when there is no value. bind decodes control.value with the Gson passed
 * in by the caller and hands the collected items to the list adapter.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetRelationFieldRelevanceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance)
    RecyclerView mRvRelevance;

    private RelevanceListAdapter mAdapter;

    public WorkSheetRelationFieldRelevanceViewHolder(ViewGroup view, RecyclerView.RecycledViewPool pool, TaskControlAdapter.RelevanceAction action) {
        super(LayoutInflater.from(view.getContext()).inflate(R.layout.item_relation_field_relevance, view, false));
        ButterKnife.bind(this, itemView);
        mAdapter = new RelevanceListAdapter(true, null);
        // Vertical linear list; the adapter is created once and its data replaced on each bind.
        mRvRelevance.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mRvRelevance.setAdapter(mAdapter);
    }

    public void bind(WorksheetTemplateControl control, Gson gson) {
        mTvControlName.setTextColor(control.mTitleColor);
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText("");
        }
        if (!TextUtils.isEmpty(control.value)) {
            ArrayList<String> list = new ArrayList<>();
            // The value is a JSON array of strings, each of which is itself a JSON list of related
            // items.
            ArrayList<String> list2 = gson.fromJson(control.value, new TypeToken<List<String>>() {
            }.getType());
            if (list2 != null) {
                ArrayList<RelevanceControl> data = new ArrayList<>();
                for (int i = 0, len = list2.size(); i < len; i++) {
                    // Empty entries and the literal "[]" are skipped without parsing; for example
                    // ["[{..}]", "[]", ""] contributes only the first entry's items.
                    if (!TextUtils.isEmpty(list2.get(i)) && !list2.get(i).equals("[]")) {
                        List<RelevanceControl> models = gson.fromJson(list2.get(i), new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                        data.addAll(models);
                    }
                }
                // Reached whenever the outer array parsed, even if every entry was skipped, so a
                // value like ["[]"] shows an empty list instead of the no-permission text.
                mRvRelevance.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mAdapter.setDataList(data, true);
            } else {
                // Gson returned null, for example for the value "null".
                showEmpty();
            }

        } else {
            showEmpty();
        }
    }

    private void showEmpty() {
        mRvRelevance.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }
}
