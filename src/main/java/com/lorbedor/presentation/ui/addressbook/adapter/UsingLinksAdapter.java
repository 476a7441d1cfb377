/*
 * Lists invitation links through the shared load-more adapter base, which takes the initial data
 * list. Each row is a UsingLinkAdapterItem that gets the callback given at construction, so every
 * row reports through one callback.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;

import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.addressbook.adapteritem.UsingLinkAdapterItem;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * Description 正在使用的链接
 */

public class UsingLinksAdapter extends BaseLoadMoreAdapter<InvitationEntityVM> {
    private Context mContext;
    private UsingLinkAdapterItem.UsingLinkItemCallback mUsingLinkItemCallback;

    public UsingLinksAdapter(Context context, List<InvitationEntityVM> dataList,
                             UsingLinkAdapterItem.UsingLinkItemCallback usingLinkItemCallback) {
        super(context, dataList);
        mContext = context;
        mUsingLinkItemCallback = usingLinkItemCallback;
    }

    @Override
    public BaseAdapterItem onCreateItem(int viewType) {
        // Each item gets the same callback object; the view type is not used.
        return new UsingLinkAdapterItem(mUsingLinkItemCallback);
    }
}
