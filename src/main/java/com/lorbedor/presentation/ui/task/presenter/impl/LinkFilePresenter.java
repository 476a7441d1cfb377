/*
 * Supports a link-attachment editor: it looks up the page title for an entered URL and saves the
 * link's name and URL on a task. detectTitle keeps only the newest lookup alive by cancelling the
 * previous subscription, then passes the fetched title to updateTitle. editLinkFile strips a
 * trailing ".url" from the name and calls editLinkFileSuccess only when the save returns true.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class LinkFilePresenter<T extends ILinkFileView> extends BasePresenter<T> implements ILinkFilePresenter {

    private KnowledgeViewData mKnowledgeViewData;

    private TaskViewData mTaskViewData;

    @Inject
    public LinkFilePresenter(KnowledgeViewData knowledgeViewData, TaskViewData taskViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mTaskViewData = taskViewData;
    }

    /**
     * Holds the title lookup that is in progress so a newer URL can cancel it; it is not bound to
     * the destroy event.
     */
    private Subscription mDetectSubscription;

    @Override
    public void detectTitle(String url) {
        // Cancelling first stops a slow response for an older URL from replacing the title of the
        // current one.
        if (mDetectSubscription != null && !mDetectSubscription.isUnsubscribed()) {
            mDetectSubscription.unsubscribe();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        L.d("get title from " + url);
        mDetectSubscription = mKnowledgeViewData.getHTMLTitle(url).compose(RxUtil.<String>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String title) {
                        mView.updateTitle(title);
                    }
                });

    }

    @Override
    public void editLinkFile(String taskId, String fileName, String url) {
        // Only a trailing ".url" is removed: "a.url.url" becomes "a.url".
        fileName = fileName.endsWith(".url") ? fileName.substring(0, fileName.length() - ".url".length()) : fileName;
        // Dialog and error handling come only from commonWithDialog, since this subscriber's
        // onError is empty; the save is not bound to the destroy event.
        mTaskViewData.editLinkAttachment(taskId, fileName, url)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            mView.editLinkFileSuccess();
                        }
                    }
                });
    }
}
