/*
 * Shows the attachment covers of a worksheet row in a banner. Every slide is bound with its
 * attachment and one shared advance setting. getDatas returns the banner's own data list typed as
 * preview models, which the compiler accepts only because AttachmentUploadInfo is an
 * IPreviewModel.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.viewholder.RowCoverBannerViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class RowCoverBannerAdapter extends BannerAdapter<AttachmentUploadInfo, RecyclerView.ViewHolder> {

    /**
     * Shared by all slides. It is read at bind time, so it should be set before the slides are
     * shown, and only slides bound later see a change.
     */
    private WorkSheetDetailAdvanceSetting mSetting;

    public RowCoverBannerAdapter(List<AttachmentUploadInfo> datas) {
        super(datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RowCoverBannerViewHolder(parent);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, AttachmentUploadInfo data, int position, int size) {
        if (holder instanceof RowCoverBannerViewHolder) {
            ((RowCoverBannerViewHolder) holder).bind(data, mSetting);
        }
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    public List<? extends IPreviewModel> getDatas() {
        return mDatas;
    }

    public void setSetting(WorkSheetDetailAdvanceSetting setting) {
        mSetting = setting;
    }
}
