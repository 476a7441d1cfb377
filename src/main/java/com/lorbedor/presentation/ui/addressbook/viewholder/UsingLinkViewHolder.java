/*
 * Item holder that inflates the plain text layout with the given context and shows one string in
 * its TextView.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;

public class UsingLinkViewHolder extends RecyclerView.ViewHolder {

    public TextView mTextView;

    public UsingLinkViewHolder(Context context, ViewGroup parent) {
        super(getView(context, parent));
        ButterKnife.bind(this, itemView);
    }

    /**
     * Static because it runs inside the super constructor call, before the instance exists.
     * attachToRoot is false, so the parent is used only for layout params.
     */
    private static View getView(Context context, ViewGroup parent){
        return LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
    }

    public void bind(String text){
        mTextView.setText(text);
    }
}
