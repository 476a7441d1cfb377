/*
 * Shows a GroupMemberHeader as a section title row, setting the text from getText on every bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.group.vo.GroupMemberHeader;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class LabelAdapterItem extends BaseAdapterItem<GroupMemberHeader> {

    /**
     * Assigned by LabelAdapterItem$$ViewBinder; null before binding and after unbind.
     */
    TextView mTvLabelTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.item_label_new;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<GroupMemberHeader> mData, GroupMemberHeader groupMemberHeader, int position, boolean payload) {
        mTvLabelTitle.setText(groupMemberHeader.getText());
    }
}
