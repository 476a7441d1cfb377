/*
 * Lists a company's project folders followed by its projects, ending with a footer row whose
 * expanded state can be toggled. getItemViewType decides each row from the two lists' sizes, and
 * onBindViewHolder offsets positions by the folder count to reach a project. When both lists are
 * empty the list shows a placeholder and the footer instead. setData replaces both lists and
 * redraws. Click listeners are handed to holders at creation, so they need to be set before rows
 * are first laid out.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TaskMainFooterViewHolder;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectOfCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_PROJECT = 1;
    public static final int TYPE_PROJECT_DIRECTORY = 2;
    public static final int TYPE_EMPTY = -1;
    private Context context;
    /**
     * Holds ProjectFolder items, shown first as directory rows.
     */
    private List<ProjectFolder> mFiles;
    /**
     * Holds Project items, shown after every folder row.
     */
    private List<Project> mFolders;
    /**
     * Passed to the footer on each bind; setMoreExpanded changes it.
     */
    private boolean isMoreExpanded = false;

    private View.OnClickListener mFooterItemClickListener;
    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mProjectFolderItemClickListener;
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;
    private String mCompanyId;

    public ProjectOfCompanyAdapter(
            Activity context,
            String companyId,
            ArrayList<ProjectFolder> files,
            ArrayList<Project> folders) {
        this.context = context;
        mCompanyId = companyId;
        // setData takes the projects first and the folders second, the reverse of this
        // constructor's parameter order.
        setData(folders, files);
    }

    public void setData(List<Project> folders, List<ProjectFolder> files) {
        mFolders = folders;
        mFiles = files;
        notifyDataSet();
    }

    public void notifyDataSet() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                // Inflates with the context given to the constructor rather than the parent's
                // context.
                View footerView = LayoutInflater.from(context).inflate(R.layout.layout_task_main_footer, parent, false);
                return new TaskMainFooterViewHolder(footerView, null, null, mFooterItemClickListener);
            case TYPE_PROJECT:
                View projectView = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                return new ProjectViewHolder(projectView, mProjectItemClickListener);
            case TYPE_PROJECT_DIRECTORY:
                View projectDirectoryView = LayoutInflater.from(context).inflate(R.layout.item_project_folder, parent, false);
                ProjectFolderViewHolder projectFolderViewHolder = new ProjectFolderViewHolder(projectDirectoryView);
                projectFolderViewHolder.setProjectFolderItemClickListener(mProjectFolderItemClickListener);
                return projectFolderViewHolder;
            // The placeholder needs no binding, so onBindViewHolder has no case for it.
            case TYPE_EMPTY:
                return new EmptyProjectViewHolder(parent);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_FOOTER:
                if (holder instanceof TaskMainFooterViewHolder) {
                    ((TaskMainFooterViewHolder) holder).bind(isMoreExpanded);
                }
                break;
            // A project's list index is its position minus the folder count: with 2 folders,
            // position 3 binds project 1.
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ((ProjectViewHolder) holder).bindProject(mFolders.get(position - (mFiles == null ? 0 : mFiles.size())), false);
                }
                break;
            case TYPE_PROJECT_DIRECTORY:
                if (holder instanceof ProjectFolderViewHolder) {
                    ((ProjectFolderViewHolder) holder).bindProjectFolder(mCompanyId, mFiles != null ? mFiles.get(position) : null, false);
                }
                break;
        }
    }

    /**
     * Redraws every row, not only the footer.
     */
    public void setMoreExpanded(boolean moreExpanded) {
        isMoreExpanded = moreExpanded;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count;
        // An empty adapter still shows 2 rows, the placeholder and the footer. Otherwise one
        // footer row follows all items: 2 folders and 3 projects give 6 rows.
        if (getAllSize() == 0) {
            count = 2;
        } else {
            count = getAllSize();
            count++;
        }
        return count;
    }

    private int getAllSize() {
        return CollectionUtil.getSize(mFiles) + CollectionUtil.getSize(mFolders);
    }

    @Override
    public int getItemViewType(int position) {
        // In the empty case position 0 is the placeholder and the only other position, 1, is the
        // footer.
        if (getAllSize() == 0 && position == 0) {
            return TYPE_EMPTY;
        } else if (getAllSize() == 0) {
            return TYPE_FOOTER;
        } else if (mFiles != null && mFolders != null) {
            // With 2 folders and 3 projects, positions 0 to 1 are folders, 2 to 4 are projects,
            // and 5 is the footer.
            if (position == (mFiles.size() + mFolders.size())) {
                return TYPE_FOOTER;
            } else if (position >= 0 && position <= (mFiles.size() - 1)) {
                return TYPE_PROJECT_DIRECTORY;
            } else if (position >= mFiles.size() && position < (mFiles.size() + mFolders.size())) {
                return TYPE_PROJECT;
            }
        } else if (mFiles != null && mFolders == null) {
            if (position == mFiles.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_PROJECT_DIRECTORY;
            }
        } else if (mFolders != null && mFiles == null) {
            if (position == mFolders.size()) {
                return TYPE_FOOTER;
            } else {
                return TYPE_PROJECT;
            }
        }
        // Fallback for any position not matched above.
        return TYPE_FOOTER;
    }

    public void setFooterItemClickListener(View.OnClickListener footerItemClickListener) {
        mFooterItemClickListener = footerItemClickListener;
    }

    public void setProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener projectFolderItemClickListener) {
        mProjectFolderItemClickListener = projectFolderItemClickListener;
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener projectItemClickListener) {
        mProjectItemClickListener = projectItemClickListener;
    }
}
