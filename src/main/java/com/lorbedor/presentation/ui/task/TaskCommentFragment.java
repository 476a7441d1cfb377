/*
 * Shows a task's comments as a list tab and handles each row action: opening the author's contact,
 * a location, file, folder or images, replying, editing or copying text, and deleting.
 * initInjector injects the presenter, reads the fragment arguments, passes the task id to the
 * presenter and registers with the event bus; onDestroy unregisters. Bus events bring new replies,
 * clicks from the reply dialog and linked-file changes. Each handler filters by task id, or by
 * this class and its random mEventBusId. Deletions go through the presenter and change mList only
 * after the result is true.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class TaskCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements ITaskCommentView {

    @Inject
    ITaskCommentPresenter mPresenter;

    /**
     * Package-visible so TaskCommentFragmentBundler's Parser.into can assign it from the
     * arguments; the presenter gets it in initInjector, and reply events are matched against it.
     */
    String mTaskId;

    /**
     * Set from the arguments or later by setTaskName; passed as the source name when replying and
     * when previewing images.
     */
    String mTaskName;

    /**
     * Starts empty and is replaced whole by setMembers; handed to the reply screen through
     * mMembers.
     */
    private ArrayList<Contact> mMembers = new ArrayList<>();

    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;

    /**
     * Random for each instance, so events sent back from a reply dialog opened here pass the check
     * in this instance only, even when several of these fragments are alive.
     */
    String mEventBusId = UUID.randomUUID().toString();

    /**
     * Holds the folder clicked last, set just before the presenter is asked about its node.
     */
    private PostAttachmentFolder mFolder;

    @Override
    protected void initInjector() {
        // The component must inject first, because mPresenter stays null until it does.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);

        // mTaskId is filled only by the Bundler.inject call above, so swapping these two lines
        // would hand the presenter null.
        mPresenter.setTaskId(mTaskId);

        // Paired with unregister in onDestroy; without this the @Subscribe methods below never
        // receive events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.task_comment_empty));
    }

    @Override
    protected void setView() {
        super.setView();

        // Clears the background so whatever lies behind the list shows through.
        mView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public BaseAdapterItem createItem(int i) {
        // Each callback gets an adapter position and reads mList at that index, so positions must
        // match mList as last notified to the adapter.
        return new TaskCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId)
                        .start(getActivity());
            }

            @Override
            public void onMoreAction(int position) {
                showDeleteCommentDialog(position);
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(getActivity(), mList.get(position).getLocation());
            }

            @Override
            public void onFileClick(IPreviewModel previewModel) {
                PreviewUtil.previewFile(getActivity(), previewModel);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The folder is opened only when the presenter answers through getUserRootExist.
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }

            @Override
            public void onReplyClick(int position) {
                DiscussionVM discussionVM = mList.get(position);
                // Same arguments as onEventCommentReplyClick, so a reply started from the list and
                // one started from the reply dialog open the same screen.
                Bundler.newSendPostActivity(3, mTaskId, discussionVM.getId(), TaskCommentFragment.class)
                        .mReply2UserName(discussionVM.getUser().fullName)
                        .mSourceName(mTaskName)
                        .mMembers(mMembers)
                        .start(mActivity);
            }

            @Override
            public void onImageClick(int position, ArrayList<? extends IPreviewModel> list) {
                PreviewUtil.previewNormalImages(getActivity(), list, position, 3, mTaskId, mTaskName);
            }

            @Override
            public void onItemLongClick(int position, String content) {
                DiscussionVM discussionVM = mList.get(position);
                // Each sheet item uses its string resource id as its item id, and the switch below
                // matches on those ids.
                new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text)
                        .sheet(R.string.copy_text, R.string.copy_text)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.edit_text:
                                        Bundler.taskCommentEditActivity(content).start(getActivity());
                                        break;
                                    case R.string.copy_text:
                                        AppUtil.copy(content);
                                        Toastor.showSingletonToast(getActivity(), ResUtil.getStringRes(R.string.copy_success));
                                        break;
                                    case R.string.task_delete_topic:
                                        deleteDiscussion(discussionVM, position);
                                        break;
                                }
                                return false;
                            }
                        })
                        .show();

            }

            @Override
            public void onViewReplyClick(int position) {
                // The dialog gets this class and mEventBusId; events carrying both pass the checks
                // in the two handlers below.
                Bundler.commentReplyDialogActivity(mList.get(position).getData().replyId, 1, TaskCommentFragment.class, mEventBusId,
                        3, mTaskId, mTaskName).start(getActivity());
            }
        });
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // Events meant for other screens, or for other instances of this fragment, fail the check
        // and are dropped.
        if (!event.check(TaskCommentFragment.class, mEventBusId)) {
            return;
        }
        DiscussionVM discussionVM = (DiscussionVM) event.mDiscussionVM;
        if (discussionVM == null) {
            return;
        }
        Bundler.newSendPostActivity(3, mTaskId, discussionVM.getId(), TaskCommentFragment.class)
                .mReply2UserName(discussionVM.getUser().fullName)
                .mSourceName(mTaskName)
                .mMembers(mMembers)
                .start(mActivity);
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (!event.check(TaskCommentFragment.class, mEventBusId)) {
            return;
        }
        DiscussionVM discussionVM = (DiscussionVM) event.mDiscussionVM;
        if (discussionVM == null) {
            return;
        }
        // Finds the row by its discussion id; if the result is negative, deleteDiscussion skips
        // removing a row.
        int position = WorkSheetControlUtils.getPositionByDiscussionId(mList, event.mDiscussionVM);
        deleteDiscussion(discussionVM, position);
    }

    /**
     * Bottom sheet titled with the author's name and the comment text; its delete button starts
     * the deletion and closes the sheet at once, while the list update waits for the server's
     * answer.
     */
    private void showDeleteCommentDialog(int position) {
        final DiscussionVM discussionVM = mList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        final View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));
        RxViewUtil.clicks((TextView) v.findViewById(R.id.tv_delete_comment)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                deleteDiscussion(discussionVM, position);
                dialog.dismiss();
            }
        });

        dialog.setContentView(v);
        dialog.show();
    }

    /**
     * Asks the presenter to delete the comment; the list changes only when the result is
     * Boolean.TRUE.
     */
    private void deleteDiscussion(DiscussionVM discussionVM, final int position) {
        mPresenter.deleteComment(discussionVM.getData())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // A false result means the server kept the comment, so the row stays.
                        if (!Boolean.TRUE.equals(o)) {
                            return;
                        }
                        // A negative position skips the removal, but the adapter still refreshes
                        // and the listener still fires; e.g. with position -1 and two rows, both
                        // rows stay.
                        if (position >= 0) {
                            mList.remove(position);
                        }
                        // The empty view appears only when the last row goes, e.g. after deleting
                        // from a one-row list.
                        if (mList.size() == 0) {
                            mAdapter.showEmpty();
                        }
                        mAdapter.notifyDataSetChanged();
                        if (mOnTaskCommentDeletedListener != null) {
                            mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                        }
                    }
                });
    }

    @Override
    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent event) {
        // Only replies to this task are taken; replies for other tasks return here.
        if (!event.mId.equals(mTaskId)) {
            return;
        }
        DiscussionVM discussionVM = event.mDiscussionVM;
        if (discussionVM == null) {
            return;
        }
        // New comments go to the top at index 0, then EventAddTaskComment tells other subscribers
        // that one was added.
        mList.add(0, discussionVM);
        mAdapter.hideEmpty();
        mAdapter.notifyDataSetChanged();
        MDEventBus.getBus().post(new EventAddTaskComment());
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isLazyLoad() {
        // Returning false opts out of the base class's lazy loading.
        return false;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public void renderCommentCount(String taskId, int reportCount) {
        // The count is not shown here; it is posted on the bus as EventTaskCommentCount for other
        // subscribers.
        MDEventBus.getBus().post(new EventTaskCommentCount(taskId, reportCount));
    }

    @Override
    public void setMembers(ArrayList<Contact> members) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list reach
        // the reply screen.
        mMembers = members;
    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener listener) {
        mOnTaskCommentDeletedListener = listener;
    }

    @Override
    public void setTaskName(String taskName) {
        mTaskName = taskName;
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Any non-empty fileId reloads the whole comment list, whichever task the file was linked
        // to.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super means no bus event reaches the fragment while it is being
        // torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node node) {
        // Opens the folder at the share_url of the node the presenter returned.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }
}
