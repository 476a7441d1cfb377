/*
 * Shows a list of ProjectRole items, keeping its own copy that setData refills and then redraws.
 * Each row is bound with a flag marking whether it is the last one. The click listener is passed
 * to holders when they are created, so it needs to be set before the first layout.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.viewholder.OrganizedChildViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrganizedChildAdapter extends RecyclerView.Adapter<OrganizedChildViewHolder> {

	/**
	 * Owned by the adapter; setData copies entries in, so later changes to the caller's list do
	 * not leak into the display.
	 */
	private List<ProjectRole> mProjectRoles = new ArrayList<>();
	private OrganizedClickListener mOrganizedListener;

	public void setData(List<ProjectRole> projectRoles) {
		mProjectRoles.clear();
		// A null input just leaves the list empty, so the adapter shows nothing.
		if (projectRoles != null) {
			mProjectRoles.addAll(projectRoles);
		}
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public OrganizedChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new OrganizedChildViewHolder(parent, mOrganizedListener);
	}

	@Override
	public void onBindViewHolder(@NonNull OrganizedChildViewHolder holder, int position) {
		// Flags only the final row. For example, with 3 roles only position 2 gets true.
		holder.bind(mProjectRoles.get(position), position == (mProjectRoles.size() - 1));
	}

	@Override
	public int getItemCount() {
		return mProjectRoles.size();
	}

	public void setOrganizedClickListener(OrganizedClickListener listener) {
		mOrganizedListener = listener;
	}

	public interface OrganizedClickListener {
		void onOrganizedClickListener(ProjectRole item);
	}
}
