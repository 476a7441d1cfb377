/*
 * Loads a project's other collaborators page by page for an IOtherCollaboratorsView. A refresh
 * resets the page index to 1 and replaces the cached list, while a load-more call advances the
 * index and appends to it. Each page is sorted before use. A page whose size equals the page size
 * is taken to mean that more may follow. The page index, cached list and more-data flag are shared
 * by both paths, so load-more only makes sense after a refresh has filled the list.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IOtherCollaboratorsView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

/**
 * Pages through a project's other collaborators, 250 per page, and keeps the pages loaded since
 * the last refresh as one list for the view.
 */
public class OtherCollaboratorsPresenter<T extends IOtherCollaboratorsView> extends BasePresenter<T> implements IOtherCollaboratorsPresenter {

    /**
     * One-based number of the last requested page; load-more increments it before the request and
     * decrements it again on failure.
     */
    private int mPageIndex = 1;
    /**
     * Fixed page size, also used as the threshold that decides whether more data is expected.
     */
    private int mPageSize = 250;
    private ArrayList<Contact> mAllContacts = new ArrayList<>();
    /**
     * True when the last page came back full: 250 results means another page may exist, 249 means
     * the end was reached.
     */
    private boolean mHasMoreData = false;
    private ContactViewData mContactViewData;

    public OtherCollaboratorsPresenter(ContactViewData contactViewData) {
        this.mContactViewData = contactViewData;
    }

    /**
     * With loadMore false, refetches from page 1 with the loading view and error handling composed
     * in; with true, delegates to getMoreOtherCollaborators and returns.
     */
    @Override
    public void getOtherCollaborators(String projectId, boolean loadMore) {
        if (loadMore) {
            getMoreOtherCollaborators(projectId);
            return;
        }
        mPageIndex = 1;
        mContactViewData.getOtherCollaborators("", projectId, mPageIndex, mPageSize).compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>loadingView(mView))
                .compose(RxUtil.<List<Contact>>error(mView))
                .map(new Func1<List<Contact>, List<Contact>>() {
                    @Override
                    public List<Contact> call(List<Contact> contacts) {
                        // Sorting is per page, so after load-more the combined list is ordered
                        // within each page, and pages are simply concatenated.
                        Collections.sort(contacts);
                        return contacts;
                    }
                }).subscribe(new SimpleSubscriber<List<Contact>>() {
            @Override
            public void onNext(List<Contact> contacts) {
                mHasMoreData = contacts.size() == mPageSize;
                // A refresh replaces the list with this first page; load-more pages are
                // appended to it.
                mAllContacts.clear();
                mAllContacts.addAll(contacts);
                mView.renderData(mAllContacts, mHasMoreData);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the cache is emptied and the view gets null with no more data, so
                // rows from an earlier load are not shown.
                mAllContacts.clear();
                mView.renderData(null, false);
            }
        });
    }

    /**
     * Unlike the refresh path, no loading view or generic error handler is composed here; a
     * failure is reported only through showLoadMoreError.
     */
    private void getMoreOtherCollaborators(String projectId) {
        mPageIndex++;
        mContactViewData.getOtherCollaborators("", projectId, mPageIndex, mPageSize).compose(bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .map(new Func1<List<Contact>, List<Contact>>() {
                    @Override
                    public List<Contact> call(List<Contact> contacts) {
                        Collections.sort(contacts);
                        return contacts;
                    }
                }).subscribe(new SimpleSubscriber<List<Contact>>() {
            @Override
            public void onNext(List<Contact> contacts) {
                mHasMoreData = contacts.size() == mPageSize;
                mAllContacts.addAll(contacts);
                mView.renderData(mAllContacts, mHasMoreData);
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolling the index back makes the next load-more request the same page again; for
                // example, a failed request for page 3 leaves the index at 2.
                mPageIndex--;
                mView.showLoadMoreError();
            }
        });
    }

    /**
     * The view was handed this same list instance by renderData, so clearing it before nulling the
     * field also empties what the view holds.
     */
    @Override
    public void destroy() {
        super.destroy();
        mAllContacts.clear();
        mAllContacts = null;
    }
}
