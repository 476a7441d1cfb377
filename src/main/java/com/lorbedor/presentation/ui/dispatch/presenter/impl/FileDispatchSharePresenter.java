/*
 * Presenter behind the file-share screen, which sends one previewed file or knowledge node to chat
 * (1), a post (2) or a task (3). init stores the preview model, optional node and origin class
 * that every other method reads, so it must run first. share picks a route from three things:
 * whether the file already has a message-file entity, whether it is a local image, and the target.
 * Some routes first convert the attachment through DispatchViewData. Each route ends the same way:
 * it opens the target page, posts a sticky EventFileDispatch holding the shared objects, and
 * finishes this view.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchShareView;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.preview.model.PreviewModel;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

public class FileDispatchSharePresenter<T extends IFileDispatchShareView>
        extends BasePresenter<T>
        implements IFileDispatchSharePresenter {
    DispatchViewData mDispatchViewData;
    KnowledgeViewData mKnowledgeViewData;
    /**
     * The knowledge node being shared, or null for a plain file until getNodeDetail or init
     * supplies one.
     */
    private Node mNode;
    private Class mClass;
    /**
     * Set in init and changed in place by the conversion callbacks in share, which rewrite its
     * origin and message-file entity before the event is posted.
     */
    private PreviewModel mPreviewModel;


    public FileDispatchSharePresenter(DispatchViewData dispatchViewData, KnowledgeViewData knowledgeViewData) {
        mDispatchViewData = dispatchViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public boolean needOpenSharedPermission() {
        // Only a node whose visible_type is 1 asks for sharing to be opened. After
        // updateNodeVisibleType succeeds, visible_type is 4 and this returns false.
        return mNode != null && mNode.visible_type == 1;
    }

    @Override
    public boolean isFileFormKnowledge() {
        // A node means the file came from the knowledge base. Otherwise the preview model decides,
        // so mPreviewModel must be non-null when there is no node.
        if (mNode != null) return true;
        return mPreviewModel.isKnowledge();
    }

    // type: 1 chat, 2 post, 3 task
    @Override
    public void share(int type) {
        // A file that already carries a MsgFileEntity can go to chat as it is. For a post or a
        // task its attachment is converted first, except for videos and local images.
        if (mPreviewModel.getMsgFileEntity() != null) {//消息文件
            switch (type) {
                case 1:
                    gotoChatSelectPage();
                    break;
                case 2:
                    // Videos skip conversion and reach the post page with their current origin.
                    if (FileUtil.isVideo(mPreviewModel.getName())) {//视频文件直接跳转post发送
                        gotoPostSendPage();
                    } else {
                        // Local images are handed to the view's own local-image post flow instead
                        // of being converted here.
                        if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                            mView.gotoSendLocalImagePost();
                        } else {
                            // The converted origin is written onto the shared preview model before
                            // gotoPostSendPage runs, so the posted event's entity carries it. Only
                            // onNext moves on to the post page.
                            mDispatchViewData
                                    .convertOtherAttachment(mPreviewModel.getOrigin())
                                    .compose(RxUtil.commonWithDialog(mView))
                                    .subscribe(new SimpleSubscriber<String>() {
                                        @Override
                                        public void onNext(String origin) {
                                            if (mPreviewModel instanceof PreviewImage) {
                                                // A local image keeps its file path as origin and
                                                // has its status set to 0, ignoring the converted
                                                // value.
                                                if (((PreviewImage) mPreviewModel).isLocalFile()) {//本地图只能走compress逻辑
                                                    ((PreviewImage) mPreviewModel).setStatus(0);
                                                    mPreviewModel.setOrigin(((PreviewImage) mPreviewModel).getFilePath());
                                                } else {
                                                    mPreviewModel.setOrigin(origin);
                                                }
                                            } else {
                                                mPreviewModel.setOrigin(origin);
                                            }
                                            gotoPostSendPage();
                                        }
                                    });
                        }
                    }
                    break;
                case 3:
                    // Task sharing mirrors the post case without the video shortcut. Local images
                    // go to the view's local task flow; anything else is converted and then sent
                    // to task selection.
                    if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                        mView.gotoSendLocalImageTask();
                    } else {
                        mDispatchViewData
                                .convertOtherAttachment(mPreviewModel.getOrigin())
                                .compose(RxUtil.commonWithDialog(mView))
                                .subscribe(new SimpleSubscriber<String>() {
                                    @Override
                                    public void onNext(String origin) {
                                        mPreviewModel.setOrigin(origin);
                                        gotoTaskSelectPage();
                                    }
                                });
                    }
                    break;
            }
        } else {//非消息文件
            // Without a message entity, chat needs one built from a converted attachment, while
            // post and task can use the model as it is.
            switch (type) {
                case 1:
                    // Knowledge nodes and local images go to chat directly, and in this branch the
                    // event's mMsgFileEntity is null because the model has none.
                    if (mNode != null) {
                        gotoChatSelectPage();
                    } else {
                        if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                            gotoChatSelectPage();
                        } else {
                            mDispatchViewData
                                    .convertMessageAttachment(mPreviewModel.getOrigin())
                                    .compose(RxUtil.commonWithDialog(mView))
                                    .subscribe(new SimpleSubscriber<ConvertedMsgFileEntity>() {
                                        @Override
                                        public void onNext(ConvertedMsgFileEntity convertedMsgFileEntity) {
                                            // The record mixes the conversion response with the
                                            // current account id and the model's name, with len
                                            // fixed at 0. Storing it on the model is what lets
                                            // gotoChatSelectPage copy it into the event.
                                            MsgFileEntity msgFileEntity = new MsgFileEntity();
                                            msgFileEntity.ft = convertedMsgFileEntity.type;
                                            msgFileEntity.hash = convertedMsgFileEntity.hash;
                                            msgFileEntity.aid = getCurUserAccountId();
                                            msgFileEntity.size = convertedMsgFileEntity.size;
                                            msgFileEntity.key = convertedMsgFileEntity.key;
                                            msgFileEntity.url = convertedMsgFileEntity.url;
                                            msgFileEntity.name = mPreviewModel.getName();
                                            msgFileEntity.len = 0;
                                            mPreviewModel.setOrigin(convertedMsgFileEntity.url);
                                            mPreviewModel.setMsgFileEntity(msgFileEntity);
                                            gotoChatSelectPage();
                                        }
                                    });
                        }
                    }
                    break;
                case 2:
                    if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                        mView.gotoSendLocalImagePost();
                    } else {
                        gotoPostSendPage();
                    }
                    break;
                case 3:
                    if (mPreviewModel instanceof PreviewImage && ((PreviewImage) mPreviewModel).isLocalFile()) {
                        mView.gotoSendLocalImageTask();
                    } else {
                        gotoTaskSelectPage();
                    }
                    break;
            }
        }
    }

    private void gotoChatSelectPage() {
        // The message-file entity is copied into the event by hand because getFileDispatchEntity
        // does not set it. Post and task events leave it unset.
        EventFileDispatch eventFileDispatch = new EventFileDispatch(getFileDispatchEntity(), 1, mClass);
        eventFileDispatch.mDispatchEntity.mMsgFileEntity = mPreviewModel.getMsgFileEntity();
        mView.gotoSendMsgPage();
        // Posting sticky keeps the event available to the page opened on the previous line even if
        // that page registers after the post.
        MDEventBus.getBus().postSticky(eventFileDispatch);
        mView.finishView();
    }

    private void gotoPostSendPage() {
        EventFileDispatch eventFileDispatch = new EventFileDispatch(getFileDispatchEntity(), 2, mClass);
        mView.gotoSendPostPage();
        MDEventBus.getBus().postSticky(eventFileDispatch);
        mView.finishView();
    }

    private void gotoTaskSelectPage() {
        EventFileDispatch eventFileDispatch = new EventFileDispatch(getFileDispatchEntity(), 3, mClass);
        // Task selection gets the node id, or an empty string for a file without a node.
        mView.gotoTaskSelectPage(mNode != null ? mNode.node_id : "");
        MDEventBus.getBus().postSticky(eventFileDispatch);
        mView.finishView();
    }

    /**
     * Builds a new wrapper on each call but shares the same preview model and node objects, so
     * later changes to either one show through in events already posted.
     */
    private FileDispatchEntity getFileDispatchEntity() {
        FileDispatchEntity fileDispatchEntity = new FileDispatchEntity();
        fileDispatchEntity.mPreviewModel = this.mPreviewModel;
        fileDispatchEntity.mNode = this.mNode;
        return fileDispatchEntity;
    }

    @Override
    public void openImage(String key, String name) {
        // Finds a temporary image path when the chain is subscribed. An IOException is passed to
        // onError and so ends in the failure toast.
        Observable.OnSubscribe<String> onSubscribe = new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    String imgPath = FileUtil.getTempImgPath(mView.context());
                    subscriber.onNext(imgPath);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        };
        Observable.create(onSubscribe)
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String imgPath) {
                        // Saves the image identified by key and name to the temporary path, then
                        // emits the resulting File.
                        return ImageLoader.saveImage(mView.context(), key, name, imgPath, true);
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.finishView();
                    }
                })
                .subscribe(new SimpleSubscriber<File>() {
                    @Override
                    public void onNext(File file) {
                        AppOpenUtil.shareFileDirectly(mView.context(), file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e("打开图片失败", e);
                        util().toastor().showToast(R.string.open_image_failed);
                    }
                });
    }

    @Override
    public void getNodeDetail() {
        // Prefers the model's node id and falls back to the id of the node it carries. If neither
        // exists, no request is made and mNode keeps its value.
        String nodeId = mPreviewModel.getNodeId();
        if (TextUtils.isEmpty(nodeId))
            nodeId = mPreviewModel.getNode() != null ? mPreviewModel.getNode().node_id : null;
        if (!TextUtils.isEmpty(nodeId)) {
            mKnowledgeViewData.getNodeDetail(nodeId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.common(mView))
                    .subscribe(new SimpleSubscriber<Node>() {
                        @Override
                        public void onNext(Node node) {
                            // Storing the fetched node changes later behaviour of
                            // needOpenSharedPermission, isFileFormKnowledge, share and task
                            // selection, which all branch on mNode.
                            mNode = node;
                            mView.updateNode(mNode);
                        }
                    });
        }
    }

    @Override
    public void init(PreviewModel previewModel, Node node, Class className) {
        mPreviewModel = previewModel;
        mNode = node;
        mClass = className;
    }

    private int getFileType() {
        return mPreviewModel instanceof PreviewImage ? 1 : 2;
    }

    @Override
    public void updateNodeVisibleType() {
        // Requires mNode to be set. The download and edit flags are sent unchanged with share type
        // 4.
        mKnowledgeViewData.updateNodeShare(mNode.node_id, mNode.is_downloadable, mNode.is_editable, 4)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void result) {
                        // The local node mirrors the server change so needOpenSharedPermission
                        // turns false without fetching the node again.
                        mNode.visible_type = 4;
                        mView.refreshView();
                    }
                });
    }
}
