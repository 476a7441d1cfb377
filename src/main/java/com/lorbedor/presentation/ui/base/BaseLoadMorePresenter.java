/*
 * Holds the paging state (page from 1, pageSize 20, whether more pages exist) while subclasses
 * fetch each page in onFetchListData. loadNextPage yields null once paging has ended, executePage
 * advances the page after each result, and initPage resets the state for a refresh.
 */
package com.lorbedor.presentation.ui.base;

import java.util.List;

import rx.Observable;

public abstract class BaseLoadMorePresenter<F extends IBaseLoadMoreView,T> extends BasePresenter<F> implements IPresenter {

    public int pageSize = 20;
    public int page = 1;
    private boolean mHasMorePage = true;
    /**
     * The first non-null page is kept by reference and later pages are appended to it.
     */
    private List<T> mList;

    public abstract Observable<List<T>> onFetchListData();

    public Observable<List<T>> loadNextPage() {
        if (mHasMorePage) {
            return onFetchListData();
        } else {
            return null;
        }
    }

    public void executePage(List<T> list) {
        if (!mHasMorePage) {
            return;
        }
        if (list != null) {
            if (mList == null) {
                mList = list;
            } else {
                mList.addAll(list);
            }
            page++;
            // With a pageSize of 20, a page of 13 ends paging, while a page of exactly 20 leaves
            // it on, so one more request is made.
            if (list.size() < pageSize) {
                setHasMorePage(false);
            }
        } else {
            setHasMorePage(false);
        }
    }

    public int getPage(){
        return page;
    }

    public boolean hasMorePage() {
        return mHasMorePage;
    }

    public void setHasMorePage(boolean hasMorePage) {
        mHasMorePage = hasMorePage;
    }

    public void initPage(){
        page = 1;
        mHasMorePage = true;
    }
}
