/*
 * Shows the live transfer list: a header row at position 0 with an all-start/all-pause toggle,
 * then every upload task, then every download task. setData stores both lists by reference and
 * calls notifyDataSetChange, which first recomputes switchType through hasLoadingTask so the
 * header binds with the current state. getItemViewType, onBindViewHolder and getItem share one
 * position mapping: position p maps to upload index p - 1 while that index is below the upload
 * count, otherwise to download index p - uploadCount - 1. Uploads with loadStatus 6 get the
 * compress view type, reuse the transfer row layout, and are excluded from click and long-click
 * delivery.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.knowledge.viewholder.SwitchViewHolder;
import com.lorbedor.presentation.ui.knowledge.viewholder.TransmissionViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Upload and download lists are the caller's own objects, returned unchanged by the getters,
     * so edits made through them need notifyDataSetChange to reach the screen.
     */
    private ArrayList<UploadInfo> mUploadInfos;
    private ArrayList<DownloadInfo> mDownloadInfos;

    private Context mContext;

    /**
     * TYPE_SWITCH is only ever returned for position 0, the header row.
     */
    private static final int TYPE_SWITCH = 0;
    private static final int TYPE_TASK = 1;
    /**
     * TYPE_COMPRESS marks an upload row whose status is 6; it differs from TYPE_TASK by the true
     * flag given to TransmissionViewHolder and by ignoring clicks.
     */
    private final int TYPE_COMPRESS = 2;

    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    /**
     * Source-retention IntDef, so lint can check values assigned to showType but nothing of it
     * remains at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ShowType.NORMAL, ShowType.PICK})
    public @interface ShowType {
        int NORMAL = 0;//正常显示
        int PICK = 1;//选择显示
    }

    @ShowType
    public int showType = ShowType.NORMAL;

    /**
     * Chosen only by hasLoadingTask; read by the header bind and by getSwitchType.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SwitchType.SWITCH_START, SwitchType.SWITCH_PAUSE})
    public @interface SwitchType {
        int SWITCH_START = 0;//无任务在加载或等待时/全部开始
        int SWITCH_PAUSE = 1;//有任务在加载或等待时/全部暂停
    }

    @SwitchType
    private int switchType = SwitchType.SWITCH_START;

    /**
     * Both lists are still null here, so hasLoadingTask finds no task and leaves switchType at
     * SWITCH_START.
     */
    public LoadListAdapter(Context context) {
        mContext = context;
        hasLoadingTask();
    }

    public void setData(ArrayList<UploadInfo> uploadInfos, ArrayList<DownloadInfo> downloadInfos){
        mUploadInfos = uploadInfos;
        mDownloadInfos = downloadInfos;
        notifyDataSetChange();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SWITCH:
                // Only the header holder receives the listeners at creation, so they must be set
                // before the first layout for the header to react; task rows read the fields later
                // at click time.
                return new SwitchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_loadlist_switch, parent, false), onRecyclerItemClickListener, onRecyclerItemLongClickListener);
            case TYPE_TASK:
                return new TransmissionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false), false);
            case TYPE_COMPRESS:
                return new TransmissionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false), true);
            default:
                // Unknown view types yield no holder; getItemViewType only produces the three
                // handled values.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int itemType = getItemViewType(position);
        LoadInfo loadInfo = null;
        if (itemType == TYPE_SWITCH){
            SwitchViewHolder mHolder = (SwitchViewHolder) holder;
            // Two separate ifs, but switchType holds exactly one of the two values, so exactly one
            // branch sets the icon and label.
            if (switchType == SwitchType.SWITCH_START){
                mHolder.mSwitchBtn.setImageResource(R.drawable.action_knowledge);
                mHolder.mSwitchTv.setText(R.string.all_start);
            }
            if (switchType == SwitchType.SWITCH_PAUSE){
                mHolder.mSwitchBtn.setImageResource(R.drawable.stop);
                mHolder.mSwitchTv.setText(R.string.all_pause);
            }
        }else if (itemType == TYPE_TASK || itemType == TYPE_COMPRESS) {
            final TransmissionViewHolder mHolder = (TransmissionViewHolder) holder;
            // Example with 2 uploads and 3 downloads: position 2 gives upload index 1, position 3
            // fails the check (2 < 2 is false) and gives download index 3 - 2 - 1 = 0.
            if (mUploadInfos.size() > 0 && (position - 1) < mUploadInfos.size()) {
                loadInfo = mUploadInfos.get(position - 1);
                mHolder.typeSignal.setImageResource(R.drawable.up_knowledge);
            } else {
                loadInfo = mDownloadInfos.get(position - mUploadInfos.size() - 1);
                mHolder.typeSignal.setImageResource(R.drawable.download_knowledge);
            }
            if (loadInfo != null) {
                mHolder.mTvFile.setText(loadInfo.name);
                if (loadInfo.isFolder) {
                    mHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mHolder.mImgFileType.setImageResource(R.drawable.wenjianjia_2);
                } else if (loadInfo.serverType == 1) {
                    mHolder.mImgFileType.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    try {
                        ImageLoader.displayImageWithGlide(mContext, "file://" + loadInfo.filePath, mHolder.mImgFileType);
                    } catch (Exception e) {
                        mHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mHolder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadInfo.name));
                    }
                } else {
                    // Other files use the thumbnail when one is set, else the name-based type
                    // icon.
                    if (!TextUtils.isEmpty(loadInfo.thumbnail)) {
                        ImageLoader.displayImage(mContext, loadInfo.thumbnail, mHolder.mImgFileType);
                    } else {
                        mHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mHolder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadInfo.name));
                    }
                }
                // Progress is treated as a fraction: 0.375 gives a bar value of 37 after
                // truncation, and with fileLength 2048 the size text shows the formatted 768 over
                // the formatted 2048.
                int progress = (int) (loadInfo.progress * 100);
                mHolder.mProgressLinear.setProgress(progress);
                String formatSize = FileUtil.getFormatSize(loadInfo.fileLength * loadInfo.progress)
                        + "/" + FileUtil.getFormatSize(loadInfo.fileLength);
                mHolder.mTvProgressFileSize.setText(formatSize);
                // Statuses 0, 1 and 4 share one button icon and status 3 gets the other; any other
                // status leaves the icon set by an earlier bind of this holder.
                if (loadInfo.loadStatus == 1 || loadInfo.loadStatus == 4
                        || loadInfo.loadStatus == 0) {//已在传输列表里的任务会根据状态来设置图标和状态
                    mHolder.mBtnOnOff.setImageResource(R.drawable.ic_knowledge_suspend);
                }
                if (loadInfo.loadStatus == 3) {
                    mHolder.mBtnOnOff.setImageResource(R.drawable.ic_knowledge_downloading);
                }
                //压缩和上传的视图可共用，先在这处理下状态
                if (getItemViewType(position) == TYPE_COMPRESS) {
                    mHolder.mTvTaskStatus.setText(R.string.compressing);
                } else {
                    // Statuses 3 and 0 get wording that depends on the row being an upload or a
                    // download; statuses 4 and 1 get shared wording below.
                    if (loadInfo instanceof DownloadInfo) {
                        if (loadInfo.loadStatus == 3) {
                            mHolder.mTvTaskStatus.setText(mContext.getString(R.string.is_downloading));
                        }
                        if (loadInfo.loadStatus == 0){
                            mHolder.mTvTaskStatus.setText(mContext.getString(R.string.file_download_failed));
                        }
                    }
                    if (loadInfo instanceof UploadInfo){
                        if (loadInfo.loadStatus == 3){
                            mHolder.mTvTaskStatus.setText(mContext.getString(R.string.is_uploading));
                        }
                        if (loadInfo.loadStatus == 0){
                            mHolder.mTvTaskStatus.setText(mContext.getString(R.string.file_upload_failed));
                        }
                    }
                    if (loadInfo.loadStatus == 4){
                        mHolder.mTvTaskStatus.setText(mContext.getString(R.string.pause));
                    }
                    if (loadInfo.loadStatus == 1){
                        mHolder.mTvTaskStatus.setText(mContext.getString(R.string.waiting));
                    }
                }

                // The checked highlight is applied from loadInfo.checked alone; showType is not
                // consulted here.
                if (loadInfo.checked) {
                    mHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_e));
                    mHolder.mCheckRect.setVisibility(View.VISIBLE);
                } else {
                    mHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    mHolder.mCheckRect.setVisibility(View.GONE);
                }
                // throttleFirst drops further taps for one second after each delivered tap on the
                // main thread.
                RxView.clicks(mHolder.itemView)
                        .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The type is checked again when the tap arrives, so a row that
                                // became a compress row still swallows clicks.
                                if (getItemViewType(position) != (TYPE_COMPRESS)) {
                                    onRecyclerItemClickListener.onItemClick(holder.itemView, position);
                                }
                            }
                        });
                RxViewUtil.longClicks(mHolder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (getItemViewType(position) != (TYPE_COMPRESS)) {
                            onRecyclerItemLongClickListener.onItemLongClick(holder.itemView, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Either list may be null; a null list counts as empty.
        int size = 0;
        if (mUploadInfos != null) {
            size = mUploadInfos.size();
        }
        if (mDownloadInfos != null) {
            size = size + mDownloadInfos.size();
        }
        // The header is added only when there is at least one task, so two empty lists give 0 rows
        // and, for example, 2 + 3 tasks give 6.
        return size == 0 ? 0 : (size + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is returned before the upload list is touched.
        if (position == 0) {
            return TYPE_SWITCH;
        }
        // Only upload positions (1 to uploadCount) can be compress rows; the short-circuit keeps
        // download positions from indexing the upload list.
        if (position < mUploadInfos.size() + 1 && (mUploadInfos.get(position - 1).loadStatus == 6)) {
            return TYPE_COMPRESS;
        }
        return TYPE_TASK;
    }

    /**
     * Uses the same mapping as onBindViewHolder, so callers pass adapter positions, not list
     * indexes; position 0 maps to no task.
     */
    public LoadInfo getItem(int position) {
        LoadInfo loadInfo;
        if (mUploadInfos.size() > 0 && (position - 1) < mUploadInfos.size()) {
            loadInfo = mUploadInfos.get(position - 1);
        } else {
            loadInfo = mDownloadInfos.get(position - mUploadInfos.size() - 1);
        }
        return loadInfo;
    }

    /**
     * Scans uploads first, then downloads, stopping at the first task with status 3 or 1; finding
     * one sets SWITCH_PAUSE, finding none sets SWITCH_START.
     */
    public void hasLoadingTask(){
        boolean hasLoadingTask = false;
        if (mUploadInfos != null) {
            for (UploadInfo uploadInfo : mUploadInfos) {
                if (uploadInfo.loadStatus == 3 || uploadInfo.loadStatus == 1){
                    switchType = SwitchType.SWITCH_PAUSE;
                    hasLoadingTask = true;
                    break;
                }
            }
        }
        // The download scan is skipped once an upload already matched.
        if (!hasLoadingTask && mDownloadInfos != null) {
            for (DownloadInfo downloadInfo : mDownloadInfos) {
                if (downloadInfo.loadStatus == 3 || downloadInfo.loadStatus == 1){
                    switchType = SwitchType.SWITCH_PAUSE;
                    hasLoadingTask = true;
                    break;
                }
            }
        }
        if (!hasLoadingTask) {
            switchType = SwitchType.SWITCH_START;
        }
    }

    /**
     * The recompute must come before notifyDataSetChanged, otherwise the header would rebind with
     * the previous toggle state.
     */
    public void notifyDataSetChange() {
        //检测有没有加载中的任务，设置全部开始和暂停按钮
        hasLoadingTask();
        notifyDataSetChanged();
    }

    public ArrayList<DownloadInfo> getDownloadInfos() {
        return mDownloadInfos;
    }

    public int getSwitchType() {
        return switchType;
    }

    public ArrayList<UploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        onRecyclerItemClickListener = listener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener listener) {
        onRecyclerItemLongClickListener = listener;
    }
}
