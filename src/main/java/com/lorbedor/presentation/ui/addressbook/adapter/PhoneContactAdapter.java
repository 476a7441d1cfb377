/*
 * Lists phone contacts through the shared BaseAdapter, which gets one PhoneContactItem per row.
 * The multiple-choice flag is fixed at construction and handed to every item.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;

import com.lorbedor.presentation.ui.addressbook.adapteritem.PhoneContactItem;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class PhoneContactAdapter extends BaseAdapter<PhoneContact> {

    private boolean mIsMultipleChoice;

    public PhoneContactAdapter(Context context, List<PhoneContact> dataList, boolean isMultipleChoice) {
        super(context, dataList);
        mIsMultipleChoice = isMultipleChoice;
    }

    @Override
    public BaseAdapterItem onCreateItem(int viewType) {
        // Every view type gets the same item class, built with the flag given to the constructor.
        return new PhoneContactItem(mIsMultipleChoice);
    }
}
