/*
 * Abstract base for list item renderers over IListItem data: a subclass names its layout, gets its
 * views attached through bindViews, then fills them in bind for each item. The resource helpers
 * read through the attached view's context and return an empty string or 0 while no view is
 * attached.
 */
package com.lorbedor.presentation.ui.base.adapteritem;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.lorbedor.domain.viewdata.base.IListItem;

import java.util.List;

public abstract class BaseAdapterItem<T extends IListItem> {
    public View mView;

    public abstract int getLayoutResId();

    public abstract void bind(List<T> list, T item, int position, boolean isSubItem);

    //加载View
    public abstract void setViews();

    /**
     * Binds the annotated fields first, then keeps the view so the helpers below stop returning
     * their fallbacks.
     */
    public final void bindViews(View view) {
        ButterKnife.bind(this, view);
        mView = view;
    }

    protected String getString(int resId) {
        if (mView != null) return mView.getContext().getString(resId);
        return "";
    }

    protected String getStringArr(int arrRes, int index) {
        if (mView != null && index > -1) return mView.getContext().getResources().getStringArray(arrRes)[index];
        return "";
    }

    protected int getColor(int colorId) {
        if (mView != null) return ContextCompat.getColor(mView.getContext(), colorId);
        return 0;
    }
}
