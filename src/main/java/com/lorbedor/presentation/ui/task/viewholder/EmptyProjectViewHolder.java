/*
 * Row holder that only inflates the empty-project layout into the parent without attaching it, and
 * binds no data or clicks.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;

public class EmptyProjectViewHolder extends RecyclerView.ViewHolder {

    public EmptyProjectViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layoyt_empty_project, parent, false));
    }
}
