/*
 * Feeds bulletin board entries to a carousel built on the com.youth.banner BannerAdapter, creating
 * one WorkBenchBannerViewHolder per page. The library maps carousel positions to data items, so
 * onBindView uses only the entry it is given and ignores position and size.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.PlatFormSetting;
import com.lorbedor.presentation.ui.home.viewholder.WorkBenchBannerViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class WorkBenchBannerAdapter extends BannerAdapter<PlatFormSetting.BulletinBoards, RecyclerView.ViewHolder> {

    public WorkBenchBannerAdapter(List<PlatFormSetting.BulletinBoards> mDatas) {
        super(mDatas);
    }

    /**
     * Every page uses the same holder type, whatever viewType is passed.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new WorkBenchBannerViewHolder(parent);
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, PlatFormSetting.BulletinBoards data, int position, int size) {
        ((WorkBenchBannerViewHolder) holder).bind(data);
    }
}
