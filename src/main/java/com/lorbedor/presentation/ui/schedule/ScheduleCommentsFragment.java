/*
 * Shows the comments of a schedule's detail screen as one tab, using the base tab fragment's mList
 * of DiscussionVM items and its mAdapter. On start it injects the presenter, registers on the
 * event bus and hands the presenter the schedule id, and setView then decides from the viewer's
 * role whether replying is allowed. Item actions open reply, edit, preview, map and contact
 * screens, while deletions go through the presenter, whose answer arrives in renderRemoveComment.
 * Bus events bring replies and deletions from the reply dialog as well as newly sent replies,
 * which are placed at the top of the list, and comment counts and deletions are posted back to the
 * bus.
 */
package com.lorbedor.presentation.ui.schedule;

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
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentCount;
import com.lorbedor.presentation.ui.schedule.event.EventScheduleCommentDelete;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAtUserEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCommentsView;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

// 日程详情评论TabFragment
public class ScheduleCommentsFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IScheduleCommentsView {

    /**
     * scheduleId, recurTime, scheduleDetailVM and mMembers are package-visible so that
     * ScheduleCommentsFragmentBundler.Parser.into can assign them from the fragment's arguments.
     * scheduleDetailVM must be set before setView, which dereferences it.
     */
    String scheduleId;

    String recurTime;

    ScheduleDetailVM scheduleDetailVM;

    ArrayList<Contact> mMembers;

    @Inject
    IScheduleCommentsPresenter mPresenter;

    /**
     * Set in controlCommentPermission; while it is false, onReplyClick shows a message instead of
     * opening the reply screen.
     */
    private boolean mCanAddComment;
    /**
     * setUserVisibleHint refreshes only while this is false; it starts as true, and loadData sets
     * it to true again.
     */
    private boolean mIsDataLoaded = true;
    /**
     * Starts as the title of scheduleDetailVM in setView and can be replaced through
     * setScheduleName. It is passed as the source name to the reply, reply-dialog and image
     * preview screens.
     */
    private String mScheduleName;

    /**
     * Random for each instance and passed to the reply dialog. The EventCommentReplyClick and
     * EventCommentReplyDeleteClick handlers then use check() to ignore events meant for another
     * instance of this fragment.
     */
    String mEventBusId = UUID.randomUUID().toString();


    @Override
    protected void initInjector() {
        // The presenter has to be injected first, because setSourceId below calls it. setSourceId
        // reads scheduleId only after Bundler.inject has run.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // This registration is paired with unregister in onDestroyView.
        MDEventBus.getBus().register(this);
        mPresenter.setSourceId(scheduleId);
    }

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
        // controlCommentPermission can call mAdapter.showEmpty, so it runs after super.setView. A
        // null scheduleDetailVM throws a NullPointerException here.
        controlCommentPermission(scheduleDetailVM);
        mScheduleName = scheduleDetailVM.getTitle();
    }

    private void showDeleteCommentDialog(final int position) {
        // The item is captured when the dialog opens; the delete looks up its current position
        // later, after the dialog may have been open a while.
        final DiscussionVM DiscussionVM = mList.get(position);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // The title is the author's full name followed by the comment text, formatted with the
        // user it replies to.
        tvTitle.setText(DiscussionVM.getUser().fullName + SpannableUtil.getTrendsReplyTextNoEvent(DiscussionVM.getContent(), DiscussionVM.getUserReplyTo(), getActivity()));
        TextView tvDelete = view.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(tvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // If the item has left the list in the meantime, indexOf returns -1, and
                // renderRemoveComment treats -1 as nothing to remove from mList.
                removeDiscussion(DiscussionVM.getData().discussionId, mList.indexOf(DiscussionVM));
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void controlCommentPermission(ScheduleDetailVM scheduleDetailVM) {
        // Roles 4, 2 and 8 may always comment, role 1 only on a schedule that is not private, and
        // any other role never. For example, role 1 gives true when isPrivate is false and false
        // when it is true.
        int roleInThisEvent = scheduleDetailVM.getData().roleInThisEvent;
        boolean isPrivate = scheduleDetailVM.getData().isPrivate;
        if (isPrivate) {
            mCanAddComment = roleInThisEvent == 4
                    || roleInThisEvent == 2
                    || roleInThisEvent == 8;
        } else {
            mCanAddComment = roleInThisEvent == 4
                    || roleInThisEvent == 2
                    || roleInThisEvent == 1
                    || roleInThisEvent == 8;
        }
        // Role 0 also switches the list to its empty layout.
        if (roleInThisEvent == 0) {
            mAdapter.showEmpty();
        }

    }

    /**
     * Each callback takes its own position parameter, which shadows createItem's position, so it
     * acts on the position reported at click time.
     */
    @Override
    public BaseAdapterItem createItem(int position) {
        return new TaskCommentAdapterItem(new TaskCommentAdapterItem.ActionListener() {

            @Override
            public void onItemLongClick(final int position, final String content) {
                // The item id of a chosen sheet entry is its string resource id, which the
                // branches below compare against.
                final DiscussionVM DiscussionVM = mList.get(position);
                new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text)
                        .sheet(R.string.copy_text, R.string.copy_text)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                                      @Override
                                      public boolean onMenuItemClick(MenuItem item) {
                                          int itemId = item.getItemId();
                                          if (itemId == R.string.edit_text) {
                                              // The edit screen is given only the comment text.
                                              Bundler.taskCommentEditActivity(content).start(
                                                      getActivity());
                                          } else if (itemId == R.string.copy_text) {
                                              AppUtil.copy(content);
                                              Toastor.showSingletonToast(getActivity(), ResUtil.getStringRes(R.string.copy_success));
                                          } else if (itemId == R.string.task_delete_topic) {
                                              removeDiscussion(DiscussionVM.getData().discussionId, position);
                                          }

                                          return false;
                                      }
                                  }
                        )
                        .show();
            }

            @Override
            public void onReplyClick(int position) {
                // Without permission a message is shown and no reply screen opens.
                if (!mCanAddComment) {
                    showMsg(R.string.no_permisson_reply_schedule_comment);
                    return;
                }
                DiscussionVM vm = mList.get(position);
                // Opens the reply composer for this comment with the recur time, the replied-to
                // name, the member list and the schedule name. onEventCommentReplyClick builds the
                // same request for replies chosen in the reply dialog.
                Bundler.newSendPostActivity(
                        6,
                        scheduleId,
                        vm.getId(),
                        ScheduleCommentsFragment.class)
                        .mRecurTime(recurTime)
                        .mReply2UserName(vm.getUser().fullName)
                        .mMembers(mMembers)
                        .mSourceName(mScheduleName)
                        .start(getActivity());
            }

            @Override
            public void onAvatarClick(int position) {
                DiscussionVM DiscussionVM = mList.get(position);
                Bundler.contactDetailActivity(DiscussionVM.getUser().contactId).start(getActivity());
            }

            @Override
            public void onImageClick(int position, ArrayList<? extends IPreviewModel> previewModels) {
                // Shows the item's images starting at the given position, labelled with the
                // schedule id and name.
                PreviewUtil.previewNormalImages(getActivity(), previewModels, position, 2, scheduleId, mScheduleName);
            }

            @Override
            public void onFileClick(IPreviewModel previewModel) {
                PreviewUtil.previewFile(getActivity(), previewModel);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder postAttachmentFolder) {
                // The presenter's answer comes back through getUserRootExist, which opens the
                // node's share URL.
                mPresenter.getUserRootExist(postAttachmentFolder.nodeId);
            }

            @Override
            public void onMoreAction(int position) {
                // Long-press shows the edit and copy sheet, whereas this action opens the delete
                // dialog.
                showDeleteCommentDialog(position);
            }

            @Override
            public void onLocationClick(int position) {
                DiscussionVM DiscussionVM = mList.get(position);
                MapUtils.selectOpenMapType(getActivity(),
                        DiscussionVM.getLocation());
            }

            @Override
            public void onViewReplyClick(int position) {
                DiscussionVM DiscussionVM = mList.get(position);
                // Opens the replies of this comment in a dialog, passing mEventBusId so that its
                // reply and delete clicks come back only to this instance.
                Bundler.commentReplyDialogActivity(DiscussionVM.getData().replyId, 3, ScheduleCommentsFragment.class, mEventBusId, 2, scheduleId, mScheduleName).start(getActivity());
            }
        });
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event) {
        // check() filters on both this class and mEventBusId, so events from a dialog opened by
        // another instance are dropped.
        if (!event.check(ScheduleCommentsFragment.class, mEventBusId)) {
            return;
        }
        if (event.mDiscussionVM == null)
            return;
        Bundler.newSendPostActivity(6,
                scheduleId,
                event.mDiscussionVM.getId(),
                ScheduleCommentsFragment.class)
                .mRecurTime(recurTime)
                .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                .mMembers(mMembers)
                .mSourceName(mScheduleName)
                .start(getActivity());
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (!event.check(ScheduleCommentsFragment.class, mEventBusId)) {
            return;
        }
        if (event.mDiscussionVM == null)
            return;
        // A comment whose id matches no item in mList leaves position at -1, and the presenter is
        // still asked to remove it by id.
        int position = -1;
        if (mList != null && mList.size() > 0) {
            for (DiscussionVM discussionVM : mList) {
                if (event.mDiscussionVM.getId().equals(discussionVM.getId())) {
                    position = mList.indexOf(discussionVM);
                    break;
                }
            }
        }
        removeDiscussion(event.mDiscussionVM.getId(), position);
    }

    private void removeDiscussion(String discussionId, int position) {
        mPresenter.removeComment(discussionId, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void loadData() {
        // Only redraws the adapter and marks data as loaded; nothing is fetched here.
        mAdapter.notifyDataSetChanged();
        mIsDataLoaded = true;
    }

    @Override
    public void refreshData() {
        // mPresenter is null until initInjector has run, so an earlier call does nothing.
        if (mPresenter != null) {
            mPresenter.refreshData(scheduleId, recurTime, false, false);
        }
    }

    /**
     * position is -1 when the comment is not a top-level item in mList; a failed removal leaves
     * the list untouched.
     */
    @Override
    public void renderRemoveComment(Boolean success, int position) {
        if (success) {
            if (position >= 0) {
                mList.remove(position);
            }
            // An empty list after removal switches the adapter to the empty layout.
            if (mList.size() == 0) {
                mAdapter.showEmpty();
            }
            mAdapter.notifyDataSetChanged();
            // Posted after every successful removal, including one where position was -1.
            MDEventBus.getBus().post(new EventScheduleCommentDelete());
        }
    }

    @Override
    public void getUserRootExist(Boolean exist, Node node) {
        // Opens node.share_url in the folder previewer.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void setScheduleName(String name) {
        mScheduleName = name;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!mIsDataLoaded) {
                refreshData();
            }
        }
    }

    @Subscribe
    public void onSendSchedleReplyResult(SendScheduleReplyResultEvent event) {
        // Replies for another schedule are ignored. The new comment goes in at index 0, the top of
        // the list, and the empty layout is hidden.
        if (!event.mId.equals(scheduleId)) return;
        if (event.mScheduleCommentVM != null) {
            mList.add(0, event.mScheduleCommentVM);
            mAdapter.hideEmpty();
            mAdapter.notifyDataSetChanged();
            // Users mentioned in the new comment are broadcast as a ScheduleAtUserEvent.
            List<ScheduleUser> scheduleMembers = getScheduleMembers(event.mScheduleCommentVM.getData());
            MDEventBus.getBus().post(new ScheduleAtUserEvent((ArrayList<ScheduleUser>) scheduleMembers));
        }
    }


    // Collects the users mentioned as "[aid]id|name[/aid]" in the comment message
    private List<ScheduleUser> getScheduleMembers(Discussion discussion) {
        ArrayList<ScheduleUser> scheduleMembers = new ArrayList<>();
        // Example: "[aid]u1|Ann[/aid][aid]u2|Bob[/aid]" becomes "u1|Ann,u2|Bob,". Splitting that
        // gives "u1|Ann" and "u2|Bob", since split drops the trailing empty piece, so two users
        // result.
        String message = discussion.message.replace("[aid]", "").replace("[/aid]", ",");
        String[] members = message.split(",");
        for (int i = 0; i < members.length; i++) {
            if (StringUtil.isBlank(members[i])) {
                continue;
            }
            // Pieces without "|" are plain text and skipped; a piece ending in "|" gets an empty
            // name.
            if (members[i].contains("|")) {
                ScheduleUser scheduleMember = new ScheduleUser();
                // contactId is the text before the first bar, and the name is the text after it,
                // up to any next bar.
                scheduleMember.contactId = members[i].split("\\|")[0];
                scheduleMember.fullName = members[i].split("\\|", -1)[1];
                scheduleMember.confirmStatus = 0;
                scheduleMembers.add(scheduleMember);
            }
        }
        return scheduleMembers;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.schedule_comment_empty));
    }

    @Override
    public void renderCommentCount(int commentCount) {
        // The count is only forwarded on the bus; this tab does not display it.
        MDEventBus.getBus().post(new EventScheduleCommentCount(commentCount));
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        // The base class gets the same presenter that handles refresh and removal.
        return mPresenter;
    }
}
