/*
 * Flattens companies and their folders, projects and collection rows into one RecyclerView list,
 * with an optional header block of top projects in front. updateWrapperProjectData turns
 * mCompanyProjectDataList into mWrapperProjectDataList. Every position at or after getFontSize()
 * takes its view type and data from that list, while earlier positions belong to the top-project
 * header. updateCompanyData and onMoreExpandClick edit the wrapper list in place and send matching
 * range notifications, so the wrapper rows and the CompanyProjectData flags must stay in step.
 * Click listeners are handed to holders only in onCreateViewHolder, so they must be set before
 * rows are created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.interfaces.ProjectMoreExpandClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.model.WrapperProjectData;
import com.lorbedor.presentation.ui.task.viewholder.CompanyInProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.MoreProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.OtherProjectCollectionViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBlankViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Company List
 * Top star project list.
 */
public class ProjectHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ProjectMoreExpandClickListener {

    /**
     * Header types are negative so they never clash with wrapper types 1 to 7, which
     * getItemViewType returns as they are.
     */
    private static final int ITEM_TYPE_TOP_PROJECT = -1;
    private static final int ITEM_TYPE_LABEL_TOP = -2;
    private static final int ITEM_TYPE_DIVIDER = -3;

    /**
     * Both source lists are kept by reference; setCompanyProjectData and setTopProjectData clear
     * and refill them, which also changes the lists the caller passed to the constructor.
     */
    private List<CompanyProjectData> mCompanyProjectDataList;
    private List<Project> mTopProjectList;
    /**
     * Derived rows for the company section, one entry per adapter position after the top-project
     * header; it is created at declaration, before the constructor body runs, so
     * updateWrapperProjectData can append to it.
     */
    private List<WrapperProjectData> mWrapperProjectDataList = new ArrayList<>();

    private CompanyInProjectClickListener mCompanyInProjectListener;
    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mOnProjectFolderItemClickListener;
    private ProjectViewHolder.OnProjectItemClickListener mOnProjectItemClickListener;
    private OnProjectMoreClickListener mOnProjectMoreClickListener;

    public ProjectHomeAdapter(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList) {
        mCompanyProjectDataList = companyProjectDataList;
        mTopProjectList = topProjectList;
        updateWrapperProjectData();
    }

    // Wrapper types: 1 company, 2 folder, 3 project, 4 more, 5-7 other project collections
    private void updateWrapperProjectData() {
        // Appends without clearing, so callers must clear mWrapperProjectDataList first. Each
        // company gives one row; when expanded and not loading it adds its folders, then its
        // projects, then either one "more" row or, once expanded further, three collection rows.
        // Example: an expanded company with 2 folders and 3 projects and no further expansion
        // gives 1 + 2 + 3 + 1 = 7 rows.
        for (CompanyProjectData data : mCompanyProjectDataList) {
            Company company = data.mCompany;
            mWrapperProjectDataList.add(new WrapperProjectData(1, company, data));
            // A loading or collapsed company shows only its own row.
            if (data.isLoading || !data.isExpanded) {
                continue;
            }
            for (ProjectFolder projectFolder : data.mProjectFolderList) {
                mWrapperProjectDataList.add(new WrapperProjectData(2, company, projectFolder));
            }
            for (Project project : data.mProjectList) {
                mWrapperProjectDataList.add(new WrapperProjectData(3, company, project));
            }
            if (data.isExpandedMore) {
                mWrapperProjectDataList.add(new WrapperProjectData(5, company, null));
                mWrapperProjectDataList.add(new WrapperProjectData(6, company, null));
                mWrapperProjectDataList.add(new WrapperProjectData(7, company, null));
            } else {
                mWrapperProjectDataList.add(new WrapperProjectData(4, company, data));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                CompanyInProjectViewHolder viewHolder = new CompanyInProjectViewHolder(parent);
                viewHolder.setCompanyInProjectListener(mCompanyInProjectListener);
                return viewHolder;
            }
            case 2: {
                ProjectFolderViewHolder viewHolder = new ProjectFolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_folder, parent, false));
                viewHolder.setProjectFolderItemClickListener(mOnProjectFolderItemClickListener);
                return viewHolder;
            }
            case 3: {
                return new ProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false), mOnProjectItemClickListener);
            }
            // The adapter registers itself here, so a click on this row reaches onMoreExpandClick.
            case 4: {
                MoreProjectViewHolder viewHolder = new MoreProjectViewHolder(parent);
                viewHolder.setMoreClickListener(this);
                return viewHolder;
            }
            // The three collection rows share one holder class; onBindViewHolder passes the
            // wrapper type so the holder can tell them apart.
            case 5:
            case 6:
            case 7: {
                OtherProjectCollectionViewHolder viewHolder = new OtherProjectCollectionViewHolder(parent);
                viewHolder.setOnProjectMoreClickListener(mOnProjectMoreClickListener);
                return viewHolder;
            }
            case ITEM_TYPE_TOP_PROJECT:
                return new ProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_project, parent, false), mOnProjectItemClickListener);
            case ITEM_TYPE_LABEL_TOP: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_top_label, parent, false);
                return new TextViewHolder(view, Gravity.START, null, null);
            }
            case ITEM_TYPE_DIVIDER:
                return new ProjectBlankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_blank, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WrapperProjectData data = null;
        // Header positions have no wrapper entry, so data stays null there and only the header
        // cases below run without it.
        if (position >= getFontSize()) {
            data = mWrapperProjectDataList.get(position - getFontSize());
        }
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1: {
                CompanyInProjectViewHolder viewHolder = (CompanyInProjectViewHolder) holder;
                if (data != null) {
                    viewHolder.bind(data.getCompanyProjectData());
                }
                break;
            }
            case 2: {
                ProjectFolderViewHolder viewHolder = (ProjectFolderViewHolder) holder;
                if (data != null) {
                    viewHolder.bindProjectFolder(data.mCompany.companyId, data.getProjectFolder(), true);
                }
                break;
            }
            case 3: {
                ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
                if (data != null) {
                    viewHolder.bindProject(data.getProject(), true);
                }
                break;
            }
            case 4: {
                MoreProjectViewHolder viewHolder = (MoreProjectViewHolder) holder;
                if (data != null) {
                    viewHolder.bind(data.getCompanyProjectData());
                }
                break;
            }
            case 5:
            case 6:
            case 7: {
                OtherProjectCollectionViewHolder viewHolder = (OtherProjectCollectionViewHolder) holder;
                if (data != null)
                    viewHolder.bind(data.mCompany, itemType);
                break;
            }
            case ITEM_TYPE_TOP_PROJECT: {
                ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
                // Top projects sit at positions 1 to N, after the label at 0, hence the offset of
                // one.
                viewHolder.bindProject(mTopProjectList.get(position - 1), false);
                break;
            }
            case ITEM_TYPE_LABEL_TOP: {
                if (holder instanceof TextViewHolder) {
                    TextViewHolder viewHolder = (TextViewHolder) holder;
                    viewHolder.tv.setText(R.string.task_top_project);
                }
                break;
            }
            case ITEM_TYPE_DIVIDER:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With N top projects the header spans N + 2 positions: the label at 0, projects at 1 to N
        // and the divider at N + 1. Example: N = 3 gives label 0, projects 1 to 3, divider 4, and
        // position 5 maps to wrapper index 0.
        if (position < getFontSize()) {
            if (position == 0) {
                return ITEM_TYPE_LABEL_TOP;
            } else if (position == getFontSize() - 1) {
                return ITEM_TYPE_DIVIDER;
            } else {
                return ITEM_TYPE_TOP_PROJECT;
            }
        }
        return mWrapperProjectDataList.get(position - getFontSize()).mWrapperType;
    }

    @Override
    public int getItemCount() {
        return mWrapperProjectDataList.size() + getFontSize();
    }

    /**
     * Rebuilds the wrapper rows from the new company data but sends no change notification.
     */
    public void setCompanyProjectData(List<CompanyProjectData> companyProjectDataList) {
        mCompanyProjectDataList.clear();
        mWrapperProjectDataList.clear();
        mCompanyProjectDataList.addAll(companyProjectDataList);
        updateWrapperProjectData();
    }

    /**
     * Replaces the top projects without notifying or rebuilding; because getFontSize depends on
     * this list's size, every wrapper row's adapter position shifts as soon as the size changes.
     */
    public void setTopProjectData(List<Project> topProjectList) {
        mTopProjectList.clear();
        mTopProjectList.addAll(topProjectList);
    }

    /**
     * Called after a company row is toggled. The company row is found through WrapperProjectData
     * equality with a freshly built type-1 wrapper; if no row matches, nothing changes.
     */
    public void updateCompanyData(CompanyProjectData projectData) {
        Company company = projectData.mCompany;
        WrapperProjectData wrapperData = new WrapperProjectData(1, company, projectData);
        int companyIndexInAdapter = mWrapperProjectDataList.indexOf(wrapperData);
        if (companyIndexInAdapter == -1) {
            return;
        }
        // Expanding assumes no child rows follow the company yet; it inserts folders, then
        // projects, then one "more" row, whatever isExpandedMore holds.
        if (projectData.isExpanded) {
            projectData.isLoading = false;
            int folderSize = projectData.mProjectFolderList.size();
            for (int i = 0; i < folderSize; i++) {
                ProjectFolder projectFolder = projectData.mProjectFolderList.get(i);
                mWrapperProjectDataList.add(companyIndexInAdapter + 1 + i, new WrapperProjectData(2, company, projectFolder));
            }
            int projectSize = projectData.mProjectList.size();
            for (int i = 0; i < projectSize; i++) {
                Project project = projectData.mProjectList.get(i);
                // Projects go after all folders, so their offset adds folderSize.
                mWrapperProjectDataList.add(companyIndexInAdapter + 1 + i + folderSize, new WrapperProjectData(3, company, project));
            }
            mWrapperProjectDataList.add(companyIndexInAdapter + 1 + folderSize + projectSize, new WrapperProjectData(4, company, projectData));
            // Wrapper indices are shifted by getFontSize to become adapter positions. Example: a
            // company at wrapper index 4 behind 5 header rows, with 2 folders and 3 projects,
            // changes position 9 and inserts 6 rows starting at 10.
            notifyItemChanged(companyIndexInAdapter + getFontSize());
            notifyItemRangeInserted(companyIndexInAdapter + 1 + getFontSize(), folderSize + projectSize + 1);
        } else {
            // When expanded further, the "more" row was replaced by three collection rows
            int removedCount = projectData.mProjectFolderList.size() + projectData.mProjectList.size() + (projectData.isExpandedMore ? 3 : 1);
            // Collapsing assumes the folder and project lists still have the sizes they had when
            // their rows were inserted. Example: 2 folders, 3 projects and an expanded more
            // section remove 8 rows. Removing from the highest index down keeps the lower indices
            // still to be removed in place.
            for (int i = removedCount - 1; i >= 0; i--) {
                mWrapperProjectDataList.remove(i + companyIndexInAdapter + 1);
            }
            // Reset so that a later expand starts again with the single more row.
            projectData.isExpandedMore = false;
            notifyItemChanged(companyIndexInAdapter + getFontSize());
            notifyItemRangeRemoved(companyIndexInAdapter + 1 + getFontSize(), removedCount);
        }
    }

    @Override
    public void onMoreExpandClick(CompanyProjectData companyProjectData) {
        Company company = companyProjectData.getCompany();
        // The flag is set before the lookup, so it stays true even when no more row is found.
        companyProjectData.isExpandedMore = true;

        // Located by equality with a type-4 wrapper built with null data, so the match depends on
        // how WrapperProjectData compares entries.
        WrapperProjectData wrapperData = new WrapperProjectData(4, company, null);
        int moreIndexInAdapter = mWrapperProjectDataList.indexOf(wrapperData);
        if (moreIndexInAdapter == -1) {
            return;
        }
        // The more row becomes the first collection row and two more rows are inserted after it,
        // giving one change and two insertions. Example: a more row at wrapper index 7 with no
        // header changes position 7 and inserts positions 8 and 9.
        mWrapperProjectDataList.set(moreIndexInAdapter, new WrapperProjectData(5, company, null));
        mWrapperProjectDataList.add(moreIndexInAdapter + 1, new WrapperProjectData(6, company, null));
        mWrapperProjectDataList.add(moreIndexInAdapter + 2, new WrapperProjectData(7, company, null));
        notifyItemChanged(moreIndexInAdapter + getFontSize());
        notifyItemRangeInserted(moreIndexInAdapter + 1 + getFontSize(), 2);
    }

    /**
     * Number of header positions before the wrapper rows: zero when there are no top projects,
     * otherwise the N projects plus the label and divider rows.
     */
    private int getFontSize() {
        return mTopProjectList.size() == 0 ? 0 : mTopProjectList.size() + 2;// 置顶行 + 分割线
    }

    /**
     * Listeners are read only when holders are created, so holders that already exist keep the
     * listener they were given.
     */
    public void setCompanyInProjectListener(CompanyInProjectClickListener companyInProjectListener) {
        mCompanyInProjectListener = companyInProjectListener;
    }

    public void setOnProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener onProjectFolderItemClickListener) {
        mOnProjectFolderItemClickListener = onProjectFolderItemClickListener;
    }

    public void setOnProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener onProjectItemClickListener) {
        mOnProjectItemClickListener = onProjectItemClickListener;
    }

    public void setOnProjectMoreClickListener(OnProjectMoreClickListener onProjectMoreClickListener) {
        mOnProjectMoreClickListener = onProjectMoreClickListener;
    }
}
