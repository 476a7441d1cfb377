/*
 * Header for the custom filter editor, with an editable filter name and a rule tab label. The
 * constructor binds the views, forwards each change of the name to the listener and enables
 * editing only when isEdit is true. bind then sets the name and shows the rule tab only for quick
 * filters.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

public class WorkSheetFilterHeaderEditTitleViewHolder extends StickyHeaderGridAdapter.ViewHolder {
    EditText mEtFilterName;
    TextView mTvFilterRuleTab;
    public WorkSheetFilterHeaderEditTitleViewHolder(ViewGroup parent, WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener, boolean isEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_filter_list_edit_title_header, parent, false));
        ButterKnife.bind(this, itemView);
        // The watcher is attached in the constructor, before any bind, so it stays for the
        // holder's life. The listener receives the whole new name after each edit, not the changed
        // range.
        mEtFilterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onFilterActionClickListener != null) {
                    onFilterActionClickListener.onTitleChanged(s.toString());
                }
            }
        });
        // When isEdit is false the field is disabled, but bind still sets its text, so the name is
        // shown read-only.
        mEtFilterName.setEnabled(isEdit);
    }

    public void bind(String content, boolean isFastFilter) {
        // setText here also triggers afterTextChanged, so binding a name reports it to
        // onTitleChanged just as typing would.
        mEtFilterName.setText(content);
        mTvFilterRuleTab.setVisibility(isFastFilter ? View.VISIBLE : View.GONE);
    }

}
