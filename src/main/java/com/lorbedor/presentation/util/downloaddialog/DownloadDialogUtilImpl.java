/*
 * Shows the dialogs for downloading a file and mirrors download progress into a status-bar
 * notification. showDownloadDialog checks whether a file of the expected size is already in the
 * system download folder and offers to open or re-download it, or else offers to download it; both
 * routes end in downLoad. downLoad checks storage, remembers the task, shows a non-cancelable
 * progress dialog and subscribes to the interactor's download stream, whose progress feeds the
 * dialog and, once the user moves the download to the background, a notification through mHandler.
 * The dialog, task, notification manager and notification are fields on this singleton, shared
 * across calls. A new download replaces them, and showDialog reopens the progress dialog against
 * whatever task downLoad stored last.
 */
package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.presentation.receivers.PendingIntentBroadReceiver;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.toast.IToastor;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;

@Singleton
public class DownloadDialogUtilImpl implements IDownloadDialogUtil {

    /**
     * Starts and cancels downloads; both calls return observables that this class subscribes to.
     */
    private final IDownloadInteractor mDownloadUploadInteractor;
    private final IToastor mToastor;

    @Inject
    public DownloadDialogUtilImpl(IDownloadInteractor uploadDownloadInteractor,
                                  IToastor toastor) {
        this.mDownloadUploadInteractor = uploadDownloadInteractor;
        this.mToastor = toastor;
    }

    /**
     * Set by downLoad only after its storage checks pass; showDialog's cancel button cancels
     * whichever task was stored last.
     */
    private DownloadTaskModel mDownloadTaskModel;
    /**
     * showDialog returns early while this dialog is visible; showDialog and downLoad each replace
     * it with a new one.
     */
    private MaterialDialog dialog;
    /**
     * Fetched only when a notification is first posted, so it stays null until then and every
     * cancel call checks it first.
     */
    private NotificationManager manager;
    /**
     * Non-null only while a notification exists; the download subscriber clears it on failure and
     * on completion so that progress stops being pushed.
     */
    private Notification notif;

    /**
     * Created without a Looper argument, this Handler binds to the Looper of the thread that
     * constructs the object, so handleMessage runs there. A message with what 0 carries an Integer
     * percentage from 0 to 100 in obj.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (notif != null && notif.contentView != null) {
                        // The percentage is shown as text, e.g. 42 becomes "42%".
                        notif.contentView.setTextViewText(R.id.tv_progress, msg.obj + "%");
                        // Unboxes the Integer sent by downLoad; the bar's maximum of 100 matches
                        // the dialog's progress maximum.
                        notif.contentView.setProgressBar(R.id.progress_bar, 100, (int) msg.obj, false);
                        // Posts only while a progress notification with a custom view exists;
                        // notification id 0 is shared by every path in this class.
                        manager.notify(0, notif);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Reopens the progress dialog for a running download and reports to callBack once, whether the
     * user moves it to the background, cancels it, or the dialog is dismissed some other way.
     */
    @Override
    public void showDialog(final Activity activity, final IDownloadDialogUtil.IDownloadDialogUtilDialogClickCallBack callBack) {
        // Prevents a second dialog from stacking over a visible one; a hidden or dismissed dialog
        // is replaced.
        if (dialog != null) {
            if (dialog.isShowing()) {
                return;
            }
        }
        // A one-element array lets the anonymous listeners change the flag. Once a button has
        // called back, the dismiss listener sees true and does not call back again.
        final boolean[] callBackDone = {false};
        dialog = new MaterialDialog.Builder(activity)
                .content(R.string.is_downloading)
                .progress(false, 100)
                .positiveText(R.string.download_background)
                .positiveColorRes(R.color.blue_lorbedor_sky)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_gray_3)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (callBack != null && !callBackDone[0]) {
                            callBack.dialogClick();
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every path here reuse one
                        // PendingIntent and replace its extras; FLAG_IMMUTABLE stops the receiver
                        // side from changing it.
                        Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                        intent.setAction("action.pendingintentbroadreceiver.click");
                        PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        manager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                        // The custom layout provides tv_progress and progress_bar, which mHandler
                        // fills in later.
                        builder.setCustomContentView(new RemoteViews(activity.getPackageName(), R.layout.notification_progress_layout));
                        builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                        builder.setSound(null);
                        builder.setVibrate(null);
                        if (pi != null) {
                            builder.setContentIntent(pi);
                        }
                        builder.setAutoCancel(false/*auto cancel*/);
                        notif = builder.build();
                        // Assigning rather than OR-ing leaves FLAG_ONGOING_EVENT as the only flag,
                        // so the notice cannot be swiped away while the download runs.
                        notif.flags = Notification.FLAG_ONGOING_EVENT;
                        // Posting a non-null notif is what lets later progress reach the
                        // notification through mHandler.
                        manager.notify(0, notif);
                        if (callBack != null) {
                            callBackDone[0] = true;
                            callBack.dialogClick();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancels the task stored by the last downLoad call. Errors are ignored,
                        // and the notice is removed only when the interactor reports true.
                        mDownloadUploadInteractor.cancelDownload(mDownloadTaskModel)
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean && manager != null) {
                                            manager.cancel(0);
                                        }
                                    }
                                });

                        if (callBack != null) {
                            callBackDone[0] = true;
                            callBack.dialogClick();
                        }
                    }
                })
                .build();
        // With outside taps and the back key both disabled, only the buttons or code can close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns the dialog it shows, or null after a toast when the download folder cannot be
     * resolved (IOException). For example, with name "a.pdf" and fileSize 2048, an existing
     * 2048-byte file leads to the open-or-redownload dialog, while a missing or 1000-byte file
     * leads to the download prompt.
     */
    @Override
    public Dialog showDownloadDialog(Activity activity, String filePath, String name, long fileSize, boolean isBackDownload) {
        // The button callbacks check this reference and do nothing once the activity has been
        // collected.
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        Log.d("fileName", name);
        try {
            final File file = new File(FileUtil.getSystemDownload(activity.getApplicationContext()), name);
            // Only an exact byte-length match counts as already downloaded; a partial file of any
            // other length takes the download branch.
            if (file.exists() && file.length() == fileSize) {//之前已经下载过，直接打开
                return new MaterialDialog.Builder(activity)
                        .content(R.string.file_has_been_downloaded)
                        .positiveText(R.string.open_immediately)
                        .positiveColorRes(R.color.blue_lorbedor_sky)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_gray_3)
                        .neutralText(R.string.file_redownload)
                        .neutralColorRes(R.color.text_red_warn)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (activityWeakReference.get() == null) {
                                    return;
                                }
                                // Opens the existing copy without touching the network.
                                AppOpenUtil.openFile((Context) activityWeakReference.get(), file.getAbsolutePath());
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (activityWeakReference.get() == null) {
                                    return;
                                }
                                // overwriteFile(true) lets the new download replace the existing
                                // file; the download branch below leaves that setting at the
                                // builder's default.
                                DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                        .url(filePath)
                                        .filePath(file.getAbsolutePath())
                                        .fileSize(fileSize)
                                        .overwriteFile(true)
                                        .build();
                                downLoad(activityWeakReference.get(), downloadTaskModel, isBackDownload);
                            }
                        }).show();
            } else {//未下载过，开始下载
                return new MaterialDialog.Builder(activity)
                        .title(R.string.download)
                        .content(name)
                        .positiveText(R.string.confirm)
                        .positiveColorRes(R.color.blue_lorbedor_sky)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_gray_3)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (activityWeakReference.get() == null) {
                                    return;
                                }
                                DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                        .url(filePath)
                                        .filePath(file.getAbsolutePath())
                                        .fileSize(fileSize)
                                        .build();
                                downLoad(activityWeakReference.get(), downloadTaskModel, isBackDownload);
                            }
                        }).show();
            }
        } catch (IOException e) {
            mToastor.showToast(R.string.download_folder_create_fail);
            return null;
        }
    }

    /**
     * isBackDoanload chooses between a progress dialog with "download in background" and cancel
     * buttons, and one that sets no button texts. Storage checks run before any field changes, so
     * a refused download leaves the previous task and dialog as they were.
     */
    private void downLoad(final Activity activity, final DownloadTaskModel downloadTaskModel, boolean isBackDoanload) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        if (!FileUtil.isExternalStorageAvailable()) {
            mToastor.showToast(R.string.sd_card_not_exit);
            return;
        }

        // requires at least 50 MB of free external storage
        if (SystemUtil.getAvailableExternalStorageSize(0) < 50 * 1024 * 1024f) {
            mToastor.showSingletonToast(R.string.phone_ram_not_enough);
            return;
        }

        // Stored before the dialog is built so that showDialog's cancel targets this task.
        mDownloadTaskModel = downloadTaskModel;
        if (isBackDoanload) {
            // Unlike showDialog, this dialog has no dismiss listener and no caller callback.
            dialog = new MaterialDialog.Builder(activity)
                    .content(R.string.is_downloading)
                    .progress(false, 100)
                    .positiveText(R.string.download_background)
                    .positiveColorRes(R.color.blue_lorbedor_sky)
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.text_gray_3)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                            intent.setAction("action.pendingintentbroadreceiver.click");
                            PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            manager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                            builder.setCustomContentView(new RemoteViews(activity.getPackageName(), R.layout.notification_progress_layout));
                            builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                            builder.setSound(null);
                            builder.setVibrate(null);
                            if (pi != null) {
                                builder.setContentIntent(pi);
                            }
                            builder.setAutoCancel(false/*auto cancel*/);
                            notif = builder.build();
                            notif.flags = Notification.FLAG_ONGOING_EVENT;
                            manager.notify(0, notif);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancels the captured downloadTaskModel, which stays correct even if
                            // a later download replaces the field.
                            mDownloadUploadInteractor.cancelDownload(downloadTaskModel)
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean && manager != null) {
                                                manager.cancel(0);
                                            }
                                        }
                                    });
                        }
                    })
                    .build();

        } else {
            // Carries the same notification and cancel handlers but shows no button labels.
            dialog = new MaterialDialog.Builder(activity)
                    .content(R.string.is_downloading)
                    .progress(false, 100)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                            intent.setAction("action.pendingintentbroadreceiver.click");
                            PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            manager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                            builder.setCustomContentView(new RemoteViews(activity.getPackageName(), R.layout.notification_progress_layout));
                            builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                            builder.setSound(null);
                            builder.setVibrate(null);
                            if (pi != null) {
                                builder.setContentIntent(pi);
                            }
                            builder.setAutoCancel(false/*auto cancel*/);
                            notif = builder.build();
                            notif.flags = Notification.FLAG_ONGOING_EVENT;
                            manager.notify(0, notif);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mDownloadUploadInteractor.cancelDownload(downloadTaskModel)
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean && manager != null) {
                                                manager.cancel(0);
                                            }
                                        }
                                    });
                        }
                    })
                    .build();
        }
        // Same non-cancelable setup as showDialog, so only code closes this dialog: the subscriber
        // on completion or failure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Subscribes only after the dialog is shown. Each emission is a snapshot of the task's
        // status; onNext handles progress and completion, and onError handles failure and
        // cancellation.
        mDownloadUploadInteractor.download(downloadTaskModel)
                .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // A user cancel arrives as DownloadCanceledException and shows no toast;
                        // other failures show a toast only while the activity still exists.
                        if (!(e instanceof DownloadCanceledException)) {
                            if (activityWeakReference.get() != null) {
                                mToastor.showToast(R.string.file_download_fail);
                            }
                        }
                        // Closes the dialog, removes notice 0 and clears notif, so a later
                        // progress message has nothing to update.
                        dialog.dismiss();
                        if (manager != null) {
                            manager.cancel(0);
                        }
                        notif = null;
                    }

                    @Override
                    public void onNext(DownloadTaskModel model) {
                        // Fraction done, e.g. progress 512 of length 2048 gives 0.25, which sets
                        // the bar to 25 of 100. A length of 0 gives NaN or infinity in float
                        // division.
                        float progress = (1.0f * model.getTaskStatus().progress / model.getTaskStatus().length);
                        dialog.setProgress((int) (dialog.getMaxProgress() * progress));
                        // status 0 means the download has finished
                        if (model.getTaskStatus().status == 0) {
                            // The finished text and full bar are set just before dismiss closes
                            // the dialog.
                            dialog.setContent(R.string.download_finished);
                            dialog.setProgress(dialog.getMaxProgress());
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                            dialog.dismiss();
                            if (manager != null) {
                                manager.cancel(0);
                            }

                            notif = null;
                            // In the foreground the file opens at once; in the background a notice
                            // is posted that the user can tap to open it.
                            if (!LorbedorApp.isRunningBackground) {
                                AppOpenUtil.openFile((Context) activityWeakReference.get(), model.getFilePath());
                            } else {
                                // Uses the strongly captured activity parameter, not the weak
                                // reference. The extras carry type 2 and the saved path for the
                                // receiver, replacing those of the earlier PendingIntent with
                                // request code 0.
                                Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                                intent.setAction("action.pendingintentbroadreceiver.click");
                                intent.putExtra("type", 2);
                                intent.putExtra("filePath", model.getFilePath());
                                PendingIntent pi = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                manager = (NotificationManager) activity.getSystemService(Activity.NOTIFICATION_SERVICE);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                                builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                                // The content text is two resource strings joined with a comma.
                                builder.setContentTitle(ResUtil.getStringRes(R.string.download_finished)).setContentText(ResUtil.getStringRes(R.string.new_version_ready) + "," + ResUtil.getStringRes(R.string.click_to_install));
                                builder.setSound(null);
                                builder.setVibrate(null);
                                if (pi != null) {
                                    builder.setContentIntent(pi);
                                }
                                builder.setAutoCancel(false/*auto cancel*/);
                                notif = builder.build();
                                // Reusing id 0 replaces the progress notice in place; this one has
                                // no ongoing flag and no custom view.
                                manager.notify(0, notif);
                            }
                        }
                        // Progress reaches the notification only once the user has moved the
                        // download to the background, since notif stays null until then. After the
                        // completion branch sets a new notif, one more update goes through the
                        // handler, which skips the update when that notice has no custom
                        // content view.
                        if (notif != null) {
                            Message message = new Message();
                            message.what = 0;
                            // Sends the same percentage as the bar, e.g. 0.25 × 100 = 25, as an
                            // Integer.
                            message.obj = (int) (progress * dialog.getMaxProgress());
                            mHandler.sendMessage(message);
                        }
                    }
                });
    }
}
