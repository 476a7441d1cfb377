/*
 * Builds a two-section list: a labelled block of top projects and a labelled block of companies,
 * with a blank divider between them when both are present. setData caches the two lists and their
 * sizes, and getItemCount, getItemViewType and onBindViewHolder all work out the layout from
 * projectCount and companyCount alone. With P projects and C companies the order is top label, P
 * projects, divider, company label, C companies. An empty section is dropped along with its label
 * and the divider.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBlankViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 1、项目列表
 * 顶部星标项目列表
 */
public class ProjectMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both label types use the same layout and differ only in the text set at bind time.
     */
    private static final int TYPE_LABEL_TOP = 0;
    private static final int TYPE_PROJECT = 1;
    private static final int TYPE_DIVIDER = 2;
    private static final int TYPE_COMPANY = 3;
    private static final int TYPE_LABEL_COMPANY = 4;

    // Top projects
    private List<Project> mProjects;
    // List of companies (including my company and other companies)
    private List<Company> mCompanies;
    private Context context;
    // projectCount
    private int projectCount;
    // companyCount
    private int companyCount;

    /**
     * setData sends no notification; here it only fills the fields before the first layout.
     */
    public ProjectMainAdapter(Activity context, ArrayList<Project> projects, ArrayList<Company> companies) {
        this.context = context;
        this.setData(projects, companies);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ProjectViewHolder viewHolder;
        CompanyOfProjectViewHolder cViewHolder;
        switch (viewType) {
            case TYPE_LABEL_TOP:
            case TYPE_LABEL_COMPANY:
                view = LayoutInflater.from(context).inflate(R.layout.item_project_top_label, parent, false);
                return new TextViewHolder(view, Gravity.START, null, null);
            case TYPE_PROJECT:
                view = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                // Listeners are read when holders are created, so setting them later does not
                // reach holders that already exist.
                viewHolder = new ProjectViewHolder(view, mProjectItemClickListener);
                return viewHolder;
            case TYPE_COMPANY:
                view = LayoutInflater.from(context).inflate(R.layout.item_company_of_project, parent, false);
                cViewHolder = new CompanyOfProjectViewHolder(view);
                cViewHolder.setCompanyItemClickListener(mCompanyItemClickListener);
                return cViewHolder;
            case TYPE_DIVIDER:
                view = LayoutInflater.from(context).inflate(R.layout.item_project_blank, parent, false);
                ProjectBlankViewHolder projectBlankViewHolder = new ProjectBlankViewHolder(view);
                return projectBlankViewHolder;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with P = 2 and C = 3: position 0 is the top label, 1 and 2 are projects, 3 is
        // the divider, 4 is the company label and 5 to 7 are companies.
        if (companyCount > 0 && projectCount > 0) {
            if (position == 0) {
                return TYPE_LABEL_TOP;
            } else if (position == projectCount + 1) {
                return TYPE_DIVIDER;
            } else if (position == projectCount + 2) {
                return TYPE_LABEL_COMPANY;
            } else if (position > 0 && position <= projectCount) {
                return TYPE_PROJECT;
            } else if (position > projectCount + 2) {
                return TYPE_COMPANY;
            }
        } else if (projectCount == 0 && companyCount > 0) {
            if (position == 0) {
                return TYPE_LABEL_COMPANY;
            } else {
                return TYPE_COMPANY;
            }
        } else if (projectCount > 0 && companyCount == 0) {
            if (position == 0) {
                return TYPE_LABEL_TOP;
            } else {
                return TYPE_PROJECT;
            }
        }
        // Reached when both sections are empty, where getItemCount returns 0 anyway.
        return TYPE_LABEL_TOP;
    }

    /**
     * Stores the lists by reference and caches their sizes; a null list counts as empty. Later
     * changes to the lists are not reflected until setData is called again, and no notification is
     * sent.
     */
    public void setData(List<Project> projects, List<Company> companies) {
        mProjects = projects;
        mCompanies = companies;
        if (mProjects != null) {
            projectCount = mProjects.size();
        } else {
            projectCount = 0;
        }
        if (mCompanies != null) {
            companyCount = mCompanies.size();
        } else {
            companyCount = 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_LABEL_TOP:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder labelHolder = (TextViewHolder) holder;
                    labelHolder.tv.setText(R.string.task_top_project);
                }
                break;
            case TYPE_LABEL_COMPANY:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder labelHolder = (TextViewHolder) holder;
                    labelHolder.tv.setText(R.string.net);
                }
                break;
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ProjectViewHolder pHolder = (ProjectViewHolder) holder;
                    // Checks that the position lies inside the project block before indexing.
                    if (projectCount > 0 && projectCount >= 1 && position >= 1 && position < projectCount + 1) {
                        pHolder.bindProject(mProjects.get(position - 1), false);
                    }
                }
                break;
            case TYPE_DIVIDER://分割行
                break;
            case TYPE_COMPANY:
                if (holder instanceof CompanyOfProjectViewHolder) {
                    CompanyOfProjectViewHolder cHolder = (CompanyOfProjectViewHolder) holder;
                    Company c = null;
                    if (companyCount > 0 && projectCount > 0) {
                        // Companies start after the top label, P projects, the divider and the
                        // company label, so index = position - 3 - P; with P = 2, position 5 gives
                        // company 0.
                        c = mCompanies.get(position - 3 - projectCount);
                    } else if (companyCount > 0 && projectCount == 0) {
                        // Only the company label comes before the companies here.
                        c = mCompanies.get(position - 1);
                    }
                    cHolder.bindCompany(c, position, this.projectCount, companyCount);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The counts match getItemViewType: P + C + 3 with both sections, one label plus its items
        // with one section, and nothing with neither.
        if (companyCount > 0 && projectCount > 0) {
            // Count the number of extra items, TOP_LABEL SPLIT LINE COMPANY_LABEL
            return projectCount + companyCount + 3;
        } else if (projectCount == 0 && companyCount > 0) {
            return companyCount + 1;
        } else if (projectCount > 0 && companyCount == 0) {
            return projectCount + 1;
        } else {
            return 0;
        }
    }

    /**
     * Held for onCreateViewHolder, which passes them to each new holder.
     */
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;
    private CompanyOfProjectViewHolder.OnCompanyItemClickListener mCompanyItemClickListener;

    public void setCompanyItemClickListener(CompanyOfProjectViewHolder.OnCompanyItemClickListener mCompanyItemClickListener) {
        this.mCompanyItemClickListener = mCompanyItemClickListener;
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener projectItemClickListener) {
        mProjectItemClickListener = projectItemClickListener;
    }
}
