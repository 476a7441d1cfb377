/*
 * Shows the comments of one worksheet record, identified by mSourceId, and handles the actions on
 * each comment: editing or copying its text, replying, opening the author's contact, previewing
 * images, files, folders and locations, viewing replies and deleting. The injected presenter loads
 * the list, also serves as the load-more presenter, and reports back through IWorkSheetCommentView
 * callbacks such as setMembers, setWorkSheetName and renderCount. The fragment registers on the
 * shared event bus in initInjector and unregisters in onDestroy. In between, it takes reply and
 * delete clicks from reply dialogs it opened, matched by its random mEventBusId, and inserts newly
 * posted comments for its own source id. Deleting goes through the presenter, and the row is
 * removed only when the result is Boolean.TRUE.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;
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
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.TaskCommentFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IWorkSheetCommentView {

    String mSourceId;

    String mWorkSheetName;

    /**
     * Random for each instance, so bus events from the reply dialog this fragment opens are told
     * apart from those of other comment fragments.
     */
    String mEventBusId = UUID.randomUUID().toString();
    /**
     * Set from the arguments or later by setMembers, and forwarded unchanged to the reply screen;
     * it may still be null when a reply starts.
     */
    ArrayList<Contact> mMembers;
    /**
     * Optional; when set, it is told after each successful delete, before the row is removed from
     * mList.
     */
    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;

    @Inject
    IWorkSheetCommentPresenter mPresenter;
    private PostAttachmentFolder mFolder;


    @Override
    protected void initInjector() {
        // mPresenter is used right after Dagger sets it, so these steps cannot be reordered;
        // mSourceId is handed to the presenter only after Bundler.inject has run, and registering
        // on the bus comes last.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setSourceId(mSourceId);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mRecyclerView.setBackgroundColor(Color.WHITE);
    }

    /**
     * Every row click below looks up its DiscussionVM by adapter position in mList, so positions
     * must stay in step with mList order.
     */
    @Override
    public BaseAdapterItem createItem(int viewType) {
        WorkSheetCommentAdapterItem adapterItem = new WorkSheetCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {
            @Override
            public void onItemLongClick(int position, final String content) {
                final DiscussionVM discussionVM = mList.get(position);
                // Only the edit and copy entries are offered; each entry's item id is its string
                // resource id, which the switch below matches.
                BottomSheet bottomSheet = new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text)
                        .sheet(R.string.copy_text, R.string.copy_text)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int id = item.getItemId();
                                switch (id) {
                                    case R.string.edit_text:
                                        Bundler.taskCommentEditActivity(content).start(getActivity());
                                        break;
                                    case R.string.copy_text:
                                        AppUtil.copy(content);
                                        Toastor.showSingletonToast(getActivity(), ResUtil.getStringRes(R.string.copy_success));
                                        break;
                                    case R.string.task_delete_topic:
                                        removeDiscussion(discussionVM);
                                        break;
                                }
                                return false;
                            }
                        })
                        .show();
            }

            @Override
            public void onReplyClick(int position) {
                DiscussionVM vm = mList.get(position);
                // Opens the post screen as a reply to this comment, with the same source type 7
                // that onCommentAddSuccess accepts; the reply-to name comes from the comment, and
                // the members and worksheet name come from this fragment.
                Bundler.newSendPostActivity(7, mSourceId, vm.getId(), TaskCommentFragment.class)
                        .mReply2UserName(vm.getUser().fullName)
                        .mMembers(mMembers)
                        .mSourceName(mWorkSheetName)
                        .start(mActivity);
            }

            @Override
            public void onAvatarClick(int position) {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onImageClick(int position, ArrayList<? extends IPreviewModel> mediaUrls) {
                PreviewUtil.previewNormalImages(getActivity(), mediaUrls, position, 5, mSourceId, mWorkSheetName);
            }

            @Override
            public void onFileClick(IPreviewModel iPreviewModel) {
                PreviewUtil.previewFile(getActivity(), iPreviewModel);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder postAttachmentFolder) {
                // Stored before the request; the presenter answers through getUserRootExist, which
                // opens the folder preview.
                mFolder = postAttachmentFolder;
                mPresenter.getUserRootExist(postAttachmentFolder.nodeId);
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
            public void onViewReplyClick(int position) {
                // Passes this class and mEventBusId so that the reply dialog's click and delete
                // events reach only this fragment through the checks in the two handlers below.
                DiscussionVM discussionVM = mList.get(position);
                // replyId comes from the raw Discussion that getData() holds.
                Bundler.commentReplyDialogActivity(discussionVM.getData().replyId, 7,
                        WorkSheetCommentFragment.class,
                        mEventBusId,
                        5, mSourceId, mWorkSheetName).start(getActivity());
            }
        }, false);
        return adapterItem;
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // check compares both the fragment class and the bus id, so events from dialogs opened by
        // other fragments are ignored; a null comment gives nothing to reply to.
        if (event.check(WorkSheetCommentFragment.class, mEventBusId)) {
            DiscussionVM discussionVM = (DiscussionVM)event.mDiscussionVM;
            if (discussionVM != null) {
                Bundler.newSendPostActivity(7, mSourceId,
                        discussionVM.getId(), TaskCommentFragment.class)
                        .mReply2UserName(discussionVM.getUser().fullName)
                        .mMembers(mMembers)
                        .mSourceName(mWorkSheetName)
                        .start(mActivity);
            }
        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (event.check(WorkSheetCommentFragment.class, mEventBusId)) {
            if (event.mDiscussionVM != null) {
                removeDiscussion((DiscussionVM)event.mDiscussionVM);
            }
        }
    }

    /**
     * Shared by the long-press sheet, the delete dialog and the reply-delete event. Nothing
     * changes locally until the presenter's observable emits, and Boolean.TRUE.equals treats null
     * or any non-Boolean value the same as false.
     */
    private void removeDiscussion(final DiscussionVM discussionVM) {
        mPresenter.deleteComment(discussionVM.getData()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // A false result means the server kept the comment, so the row stays.
                if (!Boolean.TRUE.equals(o)) {
                    return;
                }
                // The listener is told before the row is removed, even if the row is no longer in
                // mList.
                if (mOnTaskCommentDeletedListener != null) {
                    mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                }
                // The row may already be gone, for example after a reload; in that case only the
                // empty check and the redraw run.
                if (mList.contains(discussionVM)) {
                    mList.remove(discussionVM);
                }
                // Switches to the empty layout once the last comment is deleted;
                // onCommentAddSuccess hides it again.
                if (mList.size() == 0) {
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Only events for this record with source type 7 are taken; the new comment is inserted at
        // position 0, so the newest one shows first.
        if (!event.mId.equals(mSourceId)) {
            return;
        }
        if (event.sourceType == 7) {
            if (event.mDiscussionVMS != null) {
                mList.add(0, event.mDiscussionVMS);
                mAdapter.hideEmpty();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Position is resolved to its DiscussionVM before the dialog opens. The title is the author's
     * name, a colon, and the comment text with its reply-to user from SpannableUtil.
     */
    private void showDeleteCommentDialog(int position) {
        final DiscussionVM discussionVM = mList.get(position);

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvTitle.setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));
        TextView tvDelete = (TextView) contentView.findViewById(R.id.tv_delete_comment);

        RxViewUtil.clicks(tvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                removeDiscussion(discussionVM);
                // The dialog closes right away; the row disappears only later, if the delete
                // result is Boolean.TRUE.
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector, so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption().mIconDrawableId(R.drawable.ic_task_comment_null).mTitle(util().res().getString(R.string.worksheet_comment_empty));
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        // Paging goes to the same injected presenter that deletes comments and looks up folders.
        return mPresenter;
    }

    @Override
    public void setWorkSheetName(String workSheetName) {
        this.mWorkSheetName = workSheetName;
    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener onTaskCommentDeletedListener) {
        this.mOnTaskCommentDeletedListener = onTaskCommentDeletedListener;
    }

    @Override
    public void setMembers(ArrayList<Contact> members) {
        this.mMembers = members;
    }

    @Override
    public void getUserRootExist(boolean exist, Node node) {
        // Answers the getUserRootExist request made on a folder click by opening the folder
        // preview from the node's share_url.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void renderCount(int value) {
        // Publishes the count on the bus for other subscribers; this fragment does not display it.
        MDEventBus.getBus().post(new EventWorkSheetCommentCount(value));
    }
}
