/*
 * Abstract holder of a data item and a selection flag. Equality and hash code follow the held data
 * when it is non-null, so two models wrapping equal data compare equal whatever their selection
 * state.
 */
package com.lorbedor.domain.viewdata.base.vm;

public abstract class ViewModel<T> implements IViewModel<T> {

    protected T mT;
    protected boolean mIsSelected;

    @Override
    public boolean equals(Object o) {
        if (getData() != null && o != null && o instanceof ViewModel) {
            return getData().equals(((ViewModel) o).getData());
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // With null data, this falls back to identity hashing, matching the identity fallback in
        // equals.
        if (getData() != null) {
            return getData().hashCode();
        } else {
            return super.hashCode();
        }
    }

    public T getData() {
        return mT;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public void setData(T t) {
        mT = t;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }
}
