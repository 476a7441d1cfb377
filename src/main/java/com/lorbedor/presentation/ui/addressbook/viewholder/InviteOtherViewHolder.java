/*
 * Plain text row: the holder inflates item_text itself, and bind sets the shown string.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class InviteOtherViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view)
    public TextView mTextView;

    public InviteOtherViewHolder(Context context, ViewGroup parent) {
        super(getView(context, parent));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Static because it runs as the super argument, before the instance exists; attachToRoot false
     * leaves attaching to the RecyclerView.
     */
    private static View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
    }

    public void bind(String text) {
        mTextView.setText(text);
    }
}
