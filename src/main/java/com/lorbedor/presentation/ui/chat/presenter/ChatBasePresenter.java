/*
 * Shared presenter logic for chat screens: plays voice messages and looks up knowledge nodes.
 * playAudio treats an address that parses as a URL as a remote file. It downloads that file into
 * the app's audio directory unless a download for it is already running, and plays it once the
 * download reports status 0. An address that doesn't parse is played directly as a local path.
 * playAudioFile brackets playback with the view's start and completion callbacks and turns each
 * failure into an error shown on the view; subclasses read mSession for every history request, so
 * setSession has to be called before them.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.media.MediaPlayer;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;
import rx.functions.Func1;

public abstract class ChatBasePresenter<T extends IChatBaseView> extends BasePresenter<T> implements IChatBasePresenter {

    protected final ChatViewData mChatViewData;
    public final KnowledgeViewData mKnowledgeViewData;
    /**
     * Session whose type and id subclasses pass to every message query; it stays null until
     * setSession is called.
     */
    protected Session mSession;

    protected ChatBasePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        mChatViewData = chatViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void playAudio(final SessionMsgEntity msgEntity) {
        try {
            //noinspection unused
            URL url = new URL(msgEntity.msg.fileEntity.url);
            try {
                // Throws IOException when the name would resolve outside the audio directory, and
                // that lands in the catch below, which shows the voice download failure message.
                String path = resolveAudioPath(FileUtil.getAudioPath(mView.context()), msgEntity.msg.fileEntity.name);
                long fileSize = msgEntity.msg.fileEntity.size;
                String fileUrl = msgEntity.msg.fileEntity.url;
                final DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder().filePath(path).url(fileUrl).fileSize(fileSize).overwriteFile(false).build();
                util().downloadInteractor()
                        .isDownloading(downloadTaskModel)
                        .flatMap(new Func1<Boolean, Observable<DownloadTaskModel>>() {
                            @Override
                            public Observable<DownloadTaskModel> call(Boolean isDownloading) {
                                // A running download for the same task makes this throw, so the
                                // stream ends in onError with the file_downloading text instead of
                                // starting a second download.
                                if (isDownloading) {
                                    String msg = util().res().getString(R.string.file_downloading);
                                    throw new RuntimeException(msg);
                                } else {
                                    return util().downloadInteractor().download(downloadTaskModel);
                                }
                            }
                        })
                        .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                        .compose(this.<DownloadTaskModel>bindToDestroyEvent())
                        .compose(RxUtil.<DownloadTaskModel>error(mView))
                        .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                            @Override
                            public void onNext(DownloadTaskModel downloadTaskModel) {
                                // Other statuses are ignored, so nothing plays until a finished
                                // status arrives.
                                int status = downloadTaskModel.getTaskStatus().status;
                                // 0 means the download has finished
                                if (status == 0) {
                                    String path = downloadTaskModel.getFilePath();
                                    playAudioFile(path);
                                }
                            }
                        });

            } catch (IOException e) {
                mView.showError(new CustomException(util().res().getString(R.string.voice_download_fail)));
            }
        } catch (MalformedURLException e) {
            playAudioFile(msgEntity.msg.fileEntity.url);
        }
    }

    @Override
    public void setSession(Session session) {
        mSession = session;
    }

    @Override
    public Observable<Node> getNode(String entityid) {
        return mKnowledgeViewData.getNodeDetail(entityid)
                .compose(RxUtil.<Node>commonWithDialog(mView));
    }

    /**
     * Joins directory and name, then compares canonical forms. With audioDir /a/audio and name
     * ../x.amr, the canonical path /a/x.amr doesn't start with /a/audio/, so IOException is
     * thrown. The separator is added to the prefix so a sibling such as /a/audio2 can't match.
     */
    private static String resolveAudioPath(String audioDir, String fileName) throws IOException {
        String path = audioDir + File.separator + fileName;
        String basePath = new File(audioDir).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!new File(path).getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Invalid audio file name: " + fileName);
        }
        return path;
    }

    private void playAudioFile(String path) {
        // A missing file is reported as deleted and returns before onVoicePlayedStart, so the view
        // gets no start callback.
        if (!new File(path).exists()) {
            mView.showError(new CustomException(util().res().getString(R.string.file_detail_get_deleted)));
            return;
        }
        try {
            mView.onVoicePlayedStart();
            util().audioManager().play(path,
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            mView.onVoicePlayedCompletion();
                        }
                    },
                    new MediaPlayer.OnErrorListener() {
                        // Calls completion as well as showing the error so the view leaves its
                        // playing state; returning true marks the error handled, which on a
                        // MediaPlayer keeps the completion listener from also firing.
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            mView.onVoicePlayedCompletion();
                            mView.showError(new CustomException(util().res().getString(R.string.audio_play_fail)));
                            return true;
                        }
                    });
        } catch (IOException e) {
            // A synchronous failure of play also ends the playing state begun by
            // onVoicePlayedStart.
            mView.onVoicePlayedCompletion();
            mView.showError(new CustomException(util().res().getString(R.string.audio_play_fail)));
        }
    }
}
