/*
 * Shows a list of Company rows that can be preceded by up to two file rows: a row for mNode when
 * the top is enabled, and a row for mRecentlyNode above it when showRecently is also set. Each
 * setter stores its value and refreshes the whole list, and getItemCount, getItemViewType and
 * onBindViewHolder all derive the same layout from mHasTop and showRecently. Both file rows use
 * FileViewHolder over the item_common_file layout, while company rows use CompanyViewHolder. Click
 * listeners are handed to holders when they are created.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.CompanyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int TYPE_RECENTLY = 2;

    private static final int TYPE_MY_FILE = 0;
    private static final int TYPE_COMPANY = 1;

    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    private FileViewHolder.OnFileItemClickAction mFileClickAction;

    /**
     * Owned by the adapter: setCompanyList copies the elements in, so later changes to the
     * caller's list do not reach this one.
     */
    private final List<Company> mCompanyList = new ArrayList<>();

    private boolean mHasTop;

    private Node mNode;

    /**
     * Has effect only while mHasTop is true; without the top the list holds companies alone.
     */
    private boolean showRecently = false;

    public void setHasTop(boolean hasTop) {
        mHasTop = hasTop;
        notifyDataSetChanged();
    }

    public void setCompanyList(List<Company> companyList) {
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        notifyDataSetChanged();
    }

    public void setShowRecently(boolean showRecently) {
        this.showRecently = showRecently;
        notifyDataSetChanged();
    }

    public void setNode(Node node) {
        mNode = node;
        notifyDataSetChanged();
    }

    private Node mRecentlyNode;
    public void setRecently(Node node) {
        mRecentlyNode = node;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MY_FILE:
                // Both file rows share this layout and holder class and differ only in which node
                // they are bound to.
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_file, parent, false);
                holder = new FileViewHolder(mView, mFileClickAction);
                break;
            case TYPE_COMPANY:
                holder = new CompanyViewHolder(parent, mOnCompanyItemClickListener);
                break;
            case TYPE_RECENTLY:
                View mView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_file, parent, false);
                holder = new FileViewHolder(mView2, mFileClickAction);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_MY_FILE:
                ((FileViewHolder) holder).bind(mNode, true);
                break;
            case TYPE_COMPANY:
                // Subtracts the file rows above the companies, two with the recent row and one
                // without. Example: three companies with both flags set give five rows, and
                // position 4 binds company 4 - 2 = 2.
                if (mHasTop) {
                    ((CompanyViewHolder) holder).bind(mCompanyList.get(position - (showRecently ? 2 : 1)));
                } else {
                    ((CompanyViewHolder) holder).bind(mCompanyList.get(position));
                }
                break;
            case TYPE_RECENTLY:
                ((FileViewHolder) holder).bind(mRecentlyNode, true);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for mNode when the top is on, and one more for mRecentlyNode when
        // showRecently is also set.
        return !mHasTop ? mCompanyList.size() : 
             (showRecently ? mCompanyList.size() + 2 : mCompanyList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With both flags set, row 0 is the recent node and row 1 is mNode; with only the top, row
        // 0 is mNode; every other row, and every row when the top is off, is a company.
        if (mHasTop) {
            if (showRecently) {
                if (position == 0) {
                    return TYPE_RECENTLY;
                } else if (position == 1) {
                    return TYPE_MY_FILE;
                }
                return TYPE_COMPANY;
            } else if (position == 0) {
                return TYPE_MY_FILE;
            }
        }
        return TYPE_COMPANY;
    }

    /**
     * Read when a CompanyViewHolder is created, so it has to be set before the list is first laid
     * out to reach every row.
     */
    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void setOnFileClickAction(FileViewHolder.OnFileItemClickAction onFileClickAction) {
        mFileClickAction = onFileClickAction;
    }
}
