/*
 * Turns one UploadInfo into an RxJava source that checks the account's remaining quota, uploads
 * the file through the upload manager and registers the uploaded file as a node. Each call() first
 * fetches account usage from the presenter. The upload starts only when the remaining amount
 * exceeds the file length, and once the upload completes the presenter's addNode is called with
 * the built file URL. Progress is reported by emitting the same mutated UploadInfo again and
 * again, and the subscriber completes once addNode yields a node. Callbacks write the UploadInfo's
 * usable, progress and node fields and read its loadStatus to cancel.
 */
package com.lorbedor.presentation.ui.knowledge.service;

import com.lorbedor.R;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

public class UploadOnSubscribe implements Observable.OnSubscribe<UploadInfo> {

    /**
     * Mutated in place by every callback and emitted as each onNext value, so subscribers see one
     * object whose fields change over time.
     */
    private UploadInfo mUploadInfo;
    private UtilComponent mUtilComponent;
    IKnowledgeSettingPresenter mPresenter;

    public UploadOnSubscribe(UploadInfo uploadInfo, UtilComponent utilComponent, IKnowledgeSettingPresenter presenter) {
        mUploadInfo = uploadInfo;
        mUtilComponent = utilComponent;
        mPresenter = presenter;
    }

    @Override
    public void call(final Subscriber<? super UploadInfo> subscriber) {
        // Nothing is uploaded until this usage query responds. A failed query is reported as a
        // CustomException with a fixed message instead of the original error.
        mPresenter.getAccountUsageOfSubscriber()
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(new CustomException("查询剩余流量失败"));
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        if (kcAccountUsage == null) {
                            subscriber.onError(new CustomException("查询剩余流量失败"));
                            return;
                        }
                        // Example: limit 1000 and usage 400 give usable 600. A fileLength of 599
                        // is uploaded, while 600 fails with the traffic-not-enough error, because
                        // the check is strictly greater than.
                        mUploadInfo.usable = kcAccountUsage.limit - kcAccountUsage.usage;
                        if (mUploadInfo.usable > mUploadInfo.fileLength) {
                            final QiNiuUploadInfo qiNiuUploadInfo = new QiNiuUploadInfo(mUploadInfo.filePath,
                                    mUploadInfo.serverType == 2 ? 1 : 0, true);
                            // isCancelled() reads loadStatus on each call instead of capturing it,
                            // so a later status change is seen. throttleFirst lets through only
                            // the first progress result in each 100 ms window, and
                            // applyAsySchedulers sets the threads the callbacks run on.
                            mUtilComponent.qiNiuUploadManage().upload(qiNiuUploadInfo, new UpCancellationSignal() {
                                @Override
                                public boolean isCancelled() {
                                    // load status 4 cancels the upload
                                    return mUploadInfo.loadStatus == 4;
                                }
                            })
                                    .throttleFirst(100, TimeUnit.MILLISECONDS)
                                    .compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers())
                                    .subscribe(new Subscriber<QiNiuUploadResult>() {
                                        @Override
                                        public void onCompleted() {
                                            L.d("upload completeeee: ");
                                            // A separator is added only when server has no
                                            // trailing one: server "files" with key "k" gives
                                            // "files/k", and "files/" gives the same. server, key
                                            // and size are read from qiNiuUploadInfo only after
                                            // the upload has completed.
                                            String url = qiNiuUploadInfo.server
                                                    + (!qiNiuUploadInfo.server.endsWith(File.separator) ? File.separator : "")
                                                    + qiNiuUploadInfo.key;
                                            // The downstream subscriber is not completed here;
                                            // completion waits for addNode to return a node.
                                            mPresenter.addNode(mUploadInfo.name, mUploadInfo.parentId, mUploadInfo.rootId, url, qiNiuUploadInfo.size, 2)
                                                    .subscribe(new Subscriber<Node>() {
                                                        @Override
                                                        public void onCompleted() {
                                                            // Reads the node stored by onNext below.
                                                            L.d("add-node completeeee: " + mUploadInfo.node.node_name);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            // An addNode failure is forwarded as the error of
                                                            // the whole upload, even though the file transfer
                                                            // itself finished.
                                                            subscriber.onError(e);
                                                            L.d("onError-in add node " + e.getMessage());
                                                        }

                                                        @Override
                                                        public void onNext(Node node) {
                                                            mUploadInfo.node = node;
                                                            // Completion follows the first node. The node
                                                            // reaches downstream only through mUploadInfo.node,
                                                            // never as an onNext value.
                                                            subscriber.onCompleted();
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // message reported when the upload was cancelled
                                            if (e.getMessage() != null && e.getMessage().contains("cancelled by user")) {
                                                L.d("onError-in cancelled by user");
                                            } else {
                                                subscriber.onError(e);
                                                L.d("onError-in qiNiu upload " + e.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onNext(QiNiuUploadResult result) {
                                            // Percent is clamped to at most 1, e.g. 1.02 becomes
                                            // 1.0.
                                            if (result.percent > 1d) {
                                                mUploadInfo.progress = 1d;
                                            } else {
                                                mUploadInfo.progress = result.percent;
                                            }
                                            // Progress that arrives after a cancel request is not
                                            // forwarded, although the progress field is still
                                            // updated.
                                            if (mUploadInfo.loadStatus != 4) {
                                                subscriber.onNext(mUploadInfo);
                                            }
                                        }
                                    });
                        } else {
                            // The message comes from a string resource, so it follows the app's
                            // locale.
                            subscriber.onError(new CustomException(mUtilComponent.res().getString(R.string.file_center_traffic_not_enough)));
                        }
                    }
                });
    }
}
