/*
 * Lists common projects for the task module, optionally headed by one label row. pageType decides
 * whether that row exists. For 3, every position is a project and the count equals the data size.
 * For any other value, position 0 is the label and the count is one more. hasLabel separately
 * tells onBindViewHolder whether to subtract one when picking the project, so the two settings
 * together decide which project each row shows. The adapter keeps its own copy of the data and
 * refreshes fully on setData and addData.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务模块常用项目
 */
public class CommonProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_LABEL_TOP = 0;
    private static final int TYPE_PROJECT = 1;
    /**
     * Filled by copying, so later changes to the caller's list do not alter the rows.
     */
    private List<Project> data = new ArrayList<>();
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;
    private boolean hasLabel = false;
    private Context context;
    private int pageType;
    private String title;

    public CommonProjectAdapter(Context context, List<Project> data, int pageType, String title) {
        this.context = context;
        this.data.addAll(data);
        this.pageType = pageType;
        this.title = title;
    }

    public void setData(List<Project> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<Project> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // The label row uses a TextViewHolder with start gravity. Project rows receive the
            // click listener held when they are created, so setProjectItemClickListener affects
            // only rows created afterwards.
            case TYPE_LABEL_TOP: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_project_top_label, parent, false);
                holder = new TextViewHolder(view, Gravity.START, null, null);
            }
            break;
            case TYPE_PROJECT: {
                View view = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                holder = new ProjectViewHolder(view, mProjectItemClickListener);
            }
            break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case TYPE_LABEL_TOP:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder textViewHolder = (TextViewHolder) holder;
                    // The label is the title, or personal_project_with_friend when the title is
                    // null or empty, followed by "-" and task_all_project.
                    textViewHolder.tv.setText(
                            (TextUtils.isEmpty(title) ? context.getString(R.string.personal_project_with_friend) : title)
                                    + "-" + context.getString(R.string.task_all_project)
                    );
                    textViewHolder.itemView.setBackgroundColor(textViewHolder.itemView.getResources().getColor(R.color.bg_chat));
                }
                break;
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
                    Project project;
                    // With hasLabel set, row 1 maps to data index 0; otherwise the row index
                    // equals the data index. For example, pageType 0 with hasLabel true shows
                    // data[2] on row 3.
                    if (hasLabel) {
                        project = data.get(position - 1);
                    } else {
                        project = data.get(position);
                    }
                    // A null entry leaves the row without a project bound.
                    if (project == null) return;
                    projectViewHolder.bindProject(project, false);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return pageType == 3 ? data.size() : data.size() + 1;
    }

    /**
     * Indexes the data directly, with no offset for the label row.
     */
    public Project getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // pageType 3 means no label row, so every position is a project.
        if (pageType == 3) {
            return TYPE_PROJECT;
        } else {
            switch (position) {
                case 0:
                    return TYPE_LABEL_TOP;
                default:
                    return TYPE_PROJECT;
            }
        }
    }

    public void setHasLabel(boolean hasLabel) {
        this.hasLabel = hasLabel;
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener projectItemClickListener) {
        mProjectItemClickListener = projectItemClickListener;
    }
}
