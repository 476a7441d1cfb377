/*
 * Shows worksheet records for picking in a multi-level selection, built on
 * BaseLoadMoreRecyclerViewAdapter through its createHolder, bindView and getViewType hooks. The
 * control's advanced settings are parsed once in the constructor. That parse yields whether any
 * level may be picked, plus a lower and an upper layer limit. Those three values are then passed
 * to every row bind. The click listener is captured when a holder is created, so it must be set
 * before rows are first shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSelectRowViewHolder;

import java.util.ArrayList;

public class MultipleLevelSelectRowAdapter extends BaseLoadMoreRecyclerViewAdapter<WorksheetRecordListEntity, RecyclerView.ViewHolder> {

    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private final WorksheetTemplateControl mControl;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * 任意级别可选
     */
    private boolean mCanSelectAnyLevel;
    /**
     * 限制选择下限
     */
    private int mMultipleLevelLayerMinlayer;
    /**
     * 限制选择上限
     */
    private int mMultipleLevelLayerLimitLayer;

    /**
     * control must be non-null, because its advanced setting is read at once.
     */
    public MultipleLevelSelectRowAdapter(ArrayList<WorksheetRecordListEntity> list, WorksheetTemplateControl control, Context context) {
        super(context);
        this.mDataList = list;
        mControl = control;

        if (control.mWorkSheetRowAdvanceSetting != null) {
            // parseMultipleLevel runs before the three fields are read, since they are copied from
            // the setting right after it. When there is no advanced setting, the values stay
            // false, 0 and 0.
            control.mWorkSheetRowAdvanceSetting.parseMultipleLevel();
            mCanSelectAnyLevel = control.mWorkSheetRowAdvanceSetting.canSelectAnyLevel;
            mMultipleLevelLayerMinlayer = control.mWorkSheetRowAdvanceSetting.mMultipleLevelLayerMinlayer;
            mMultipleLevelLayerLimitLayer = control.mWorkSheetRowAdvanceSetting.mMultipleLevelLayerLimitLayer;
        }

    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultipleLevelSelectRowViewHolder) {
            ((MultipleLevelSelectRowViewHolder) holder).bind(mDataList.get(position), mCanSelectAnyLevel, mMultipleLevelLayerMinlayer, mMultipleLevelLayerLimitLayer);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new MultipleLevelSelectRowViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public int getViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the row it was
        // made for.
        return position;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }


}
