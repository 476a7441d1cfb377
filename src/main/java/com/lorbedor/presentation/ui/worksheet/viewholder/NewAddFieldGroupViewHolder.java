/*
 * Shows one group in the field picker. bind sets a heading chosen by the type code and fills a
 * nested four-column grid with the group's fields. Each new grid adapter gets the listener given
 * at construction.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFieldAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;

import java.util.ArrayList;

public class NewAddFieldGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_filed_type)
    TextView mTvFiledType;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final Context mContext;
    /**
     * Replaced on every bind, so only the latest group's adapter is kept.
     */
    private AddFieldAdapter mAdapter;
    private final NewAddFieldGroupAdapter.OnFiledClickListener mOnFiledClickListener;

    public NewAddFieldGroupViewHolder(ViewGroup parent, NewAddFieldGroupAdapter.OnFiledClickListener mOnFiledClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_worksheet_filed_group, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        this.mOnFiledClickListener = mOnFiledClickListener;
    }

    public void bind(int type, ArrayList<WorkSheetField> fields) {
        // A fresh layout manager and adapter are set on every bind, so a recycled holder never
        // shows the previous group's fields.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mAdapter = new AddFieldAdapter(fields);
        mAdapter.setOnRecyclerClickListener(mOnFiledClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // Codes 0, 1 and 2 map to the common, advanced and special headings; any other code leaves
        // whatever heading the holder showed before.
        switch (type) {
            case 0:
                mTvFiledType.setText(mContext.getString(R.string.common_filed));
                break;
            case 1:
                mTvFiledType.setText(mContext.getString(R.string.advanced_filed));
                break;
            case 2:
                mTvFiledType.setText(mContext.getString(R.string.special_filed));
                break;
        }
    }
}
