/*
 * Shows project folders as rows of the item_ffile layout, setting each title from file_name and
 * hiding the divider under the last row. Each FFileViewHolder is built with both the click and the
 * long-click listener, and both are read only when the holder is created, so their setters must
 * run before the first layout. Rows are inflated with the context passed to the constructor, and
 * the list is kept as given rather than copied.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.FFileViewHolder;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectFolderListAdapter extends RecyclerView.Adapter<FFileViewHolder> {

    public static final String TAG = "ProjectFolderListAdapter";

    private Context context;
    /**
     * This initial list is replaced by the one passed to the constructor.
     */
    private List<ProjectFolder> data = new ArrayList<>();
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;


    public ProjectFolderListAdapter(Context context, List<ProjectFolder> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public FFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so its layout params apply.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_ffile, parent, false);
        FFileViewHolder holder = new FFileViewHolder(inflate, onRecyclerItemClickListener, onRecyclerItemLongClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(FFileViewHolder holder, int position) {
        ProjectFolder item = data.get(position);
        holder.tvTitle.setText(item.file_name);
        // Holders are recycled, so the divider is set both ways; with 4 folders, position 3 hides
        // it and positions 0 to 2 show it.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }
}
