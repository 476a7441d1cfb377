/*
 * Lists a schedule's attached files in a RecyclerView, each row showing the file name and an icon
 * chosen by its fileType. An image loads a thumbnail from its preview URL, a folder shows a fixed
 * folder icon, and any other type gets the icon resource FileUtil derives from the file name.
 * Clicks reach the listener through BaseRecyclerViewHolder, which receives it when a holder is
 * created, so holders made before setOnItemClickListener keep the listener passed at their
 * creation.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.List;

public class ScheduleFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScheduleFile> data;
    private Activity mActivity;
    /**
     * Read only in onCreateViewHolder, not at click time.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public ScheduleFilesAdapter(Activity activity, List<ScheduleFile> data){
        this.mActivity = activity;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the activity's context; every row uses the same layout, since the adapter
        // has one view type.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_file_node, parent,false);
        // The listener current at this moment is fixed into the holder.
        return new ViewHolder(v,onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ScheduleFile file = data.get(position);
        viewHolder.nameTextView.setText(file.fileName);
        switch (file.fileType) {
            case 1:
                // image: show thumbnail
                ImageLoader.displayThumbnail(mActivity, file.getPreview_url(), viewHolder.iconImageView);
                break;
            case 5:
                // folder
                viewHolder.iconImageView.setImageResource(R.drawable.ic_knowledge_folder);
                break;
            default:
                // Any fileType other than the two handled above falls back to an icon picked from
                // the file name.
                viewHolder.iconImageView.setImageResource(FileUtil.getFileTypeImgRes(file.fileName));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and onBindViewHolder never touches it.
        return (data == null)? 0:data.size();
    }

    protected class ViewHolder extends BaseRecyclerViewHolder {

        private ImageView iconImageView;
        private TextView  nameTextView;
        private ImageView btnImageView;

        public ViewHolder(View itemView, OnRecyclerItemClickListener onRecyclerItemClickListener){
            super(itemView, onRecyclerItemClickListener, null);
            iconImageView = (ImageView)itemView.findViewById(R.id.img_icon);
            nameTextView = (TextView)itemView.findViewById(R.id.tv_name);
            btnImageView = (ImageView)itemView.findViewById(R.id.img_btn);
            // The trailing button in item_file_node is hidden for every row this adapter creates.
            btnImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Call before rows are created, since existing holders keep the listener they were built with.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener){
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
