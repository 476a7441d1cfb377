/*
 * Shows finished transfers, one row per LoadInfo and with no header, reusing the transfer row
 * layout with the progress bar and on/off button hidden and the finish time shown instead of the
 * size. Click and long-click listeners are handed to each holder when it is created, so they must
 * be set before the list first lays out. The list passed to the constructor or to setLoadInfos is
 * kept by reference, and showType 1 enables the checked highlight.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.presentation.ui.knowledge.viewholder.TransmissionViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class LoadedListAdapter extends RecyclerView.Adapter<TransmissionViewHolder> {

    private List<? extends LoadInfo> mLoadInfos = new ArrayList<>();
    private Context mContext;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    // 0: 正常显示, 1: 选择显示
    public int showType = 0;

    /**
     * The given list replaces the empty default; a null list makes getItemCount return 0.
     */
    public LoadedListAdapter(Context context, List<? extends LoadInfo> infos) {
        mContext = context;
        mLoadInfos = infos;
    }

    public void setLoadInfos(List<? extends LoadInfo> list){
        mLoadInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public TransmissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener fields are read at creation time, so setting a listener later does not
        // reach holders that already exist.
        return new TransmissionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false), onRecyclerItemClickListener, onRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(final TransmissionViewHolder holder, int position) {
        final LoadInfo loadInfo;
        loadInfo = mLoadInfos.get(position);
        // An empty or null name is written as an empty string so a recycled row never keeps the
        // previous file name.
        if (!TextUtils.isEmpty(loadInfo.name)) {
            holder.mTvFile.setText(loadInfo.name);
        }else {
            holder.mTvFile.setText("");
        }
        if (loadInfo.isFolder) {
            holder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.mImgFileType.setImageResource(R.drawable.wenjianjia_2);
        } else if (loadInfo.serverType == 1) {
            holder.mImgFileType.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                ImageLoader.displayThumbnail(mContext, loadInfo.node.file_path, holder.mImgFileType);
            } catch (Exception e) {
                holder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadInfo.name));
            }
        } else {
            if (!TextUtils.isEmpty(loadInfo.thumbnail)) {
                ImageLoader.displayImage(mContext, loadInfo.thumbnail, holder.mImgFileType);
            } else {
                holder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadInfo.name));
            }
        }
        // The size text view is reused for the finish time, and both progress widgets are hidden,
        // not removed, so the row keeps its height.
        holder.mTvProgressFileSize.setVisibility(View.VISIBLE);
        holder.mTvProgressFileSize.setText(loadInfo.finishTime);
        holder.mProgressLinear.setVisibility(View.INVISIBLE);
        holder.mBtnOnOff.setVisibility(View.INVISIBLE);
        // The highlight needs both selection mode (showType 1) and a checked item; any other
        // combination resets the row to white with the check mark gone.
        if (showType == 1 && loadInfo.checked) {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_e));
            holder.mCheckRect.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.mCheckRect.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        return mLoadInfos == null ? 0 : mLoadInfos.size();
    }

    /**
     * Indexes the list directly, so it throws for a position outside the list.
     */
    public LoadInfo getItem(int position) {
        LoadInfo loadInfo = null;
        loadInfo = mLoadInfos.get(position);
        return loadInfo;
    }

    public List<? extends LoadInfo> getLoadInfos() {
        return mLoadInfos;
    }

    public void setItemClickListener(OnRecyclerItemClickListener listener) {
        onRecyclerItemClickListener = listener;
    }

    public void setItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        onRecyclerItemLongClickListener = listener;
    }
}
