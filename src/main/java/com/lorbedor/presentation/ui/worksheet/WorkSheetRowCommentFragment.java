/*
 * Shows the comments of one worksheet row in the base tab fragment's list and reacts to actions on
 * them. initInjector runs Dagger injection, reads the @Arg values through Bundler, hands mSourceId
 * to the presenter and registers on the event bus, and onDestroy unregisters. The item callbacks
 * open maps, previews, contact pages and reply screens, or delete a comment through the presenter
 * and then update mList and the adapter. Bus handlers react to reply clicks, reply deletions and
 * new comments, and filter each event by event.check against this class and mEventBusId, or by the
 * source id.
 */
package com.lorbedor.presentation.ui.worksheet;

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
import com.lorbedor.data.model.net.discussion.Discussion;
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
import com.lorbedor.presentation.ui.task.adapteritem.TaskCommentAdapterItem;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetCommentAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetRowCommentFragment extends BaseTaskDetailTabFragment<DiscussionVM> implements IWorkSheetRowCommentView
{

    /**
     * Injected in initInjector before setSourceId is called on it; it serves both list loading and
     * comment deletion.
     */
    @Inject
    IWorkSheetRowPresenter mPresenter;

    /**
     * Row id handed to the presenter, the previews and the reply screens; onCommentAddSuccess
     * compares incoming events against it.
     */
    @Arg
    String mSourceId;

    @Arg
    boolean isFromBin;

    /**
     * mId and mClass below are only forwarded with the comment count in renderCount.
     */
    @Arg
    String mId;

    @Arg
    Class mClass;

    /**
     * Passed as the source name to previews and reply screens; setRowName can replace it after
     * injection.
     */
    @Arg
    String mRowName;

    @Arg
    String mExtendId;

    // Data
    private PostAttachmentFolder mFolder;

    /**
     * Optional; when set, it is notified after each successful deletion and may otherwise stay
     * null.
     */
    private ITaskCommentView.OnTaskCommentDeletedListener mOnTaskCommentDeletedListener;

    // EventBus
    String mEventBusId = UUID.randomUUID().toString();

    /**
     * Order matters here: Dagger must set mPresenter and Bundler must fill mSourceId before
     * setSourceId uses both. Any exception is only printed, so the steps after the one that failed
     * are skipped.
     */
    @Override
    protected void initInjector()
    {
        try
        {
            DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
            Bundler.inject(this);
            mPresenter.setSourceId(mSourceId);
            MDEventBus.getBus().register(this);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean isLazyLoad()
    {
        return false;
    }

    @Override
    protected IPresenter bindLoadMorePresenter()
    {
        return mPresenter;
    }

    /**
     * Every view type gets the same item kind; the listener looks positions up in mList when a
     * click happens, so each position must still match the list at that moment.
     */
    @Override
    public BaseAdapterItem createItem(int type)
    {
        return new WorkSheetCommentAdapterItem(new TaskCommentAdapterItem.ActionListener()
        {
            @Override
            public void onLocationClick(int position)
            {
                MapUtils.selectOpenMapType(getActivity(), mList.get(position).getLocation());
            }

            @Override
            public void onMoreAction(int position)
            {
                showDeleteCommentDialog(position);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder attachment)
            {
                // The presenter's answer comes back through getUserRootExist, which opens the
                // node's share_url.
                mFolder = attachment;
                mPresenter.getUserRootExist(attachment.nodeId);
            }

            @Override
            public void onFileClick(IPreviewModel attachment)
            {
                PreviewUtil.previewFile(getActivity(), attachment);
            }

            @Override
            public void onImageClick(int position, ArrayList<? extends IPreviewModel> imageList)
            {
                PreviewUtil.previewNormalImages(getActivity(), imageList, position, 6, mSourceId, mRowName);
            }

            @Override
            public void onAvatarClick(int position)
            {
                Bundler.contactDetailActivity(mList.get(position).getUser().contactId).start(getActivity());
            }

            @Override
            public void onReplyClick(int position)
            {
                DiscussionVM discussion = mList.get(position);
                // The first argument 8 is the same sourceType value that onCommentAddSuccess
                // accepts.
                Bundler.newSendPostActivity(8, mSourceId, discussion.getId(), WorkSheetRowCommentFragment.class)
                        .mReply2UserName(discussion.getUser().fullName)
                        .mSourceName(mRowName)
                        .mExtendsId(mExtendId)
                        .start(mActivity);
            }

            @Override
            public void onViewReplyClick(int position)
            {
                Discussion discussion = mList.get(position).getData();
                // Passes this class and mEventBusId, the same pair the bus handlers below check.
                Bundler.commentReplyDialogActivity(discussion.replyId, 8, WorkSheetRowCommentFragment.class, mEventBusId
                        , 6, mSourceId, mRowName).start(WorkSheetRowCommentFragment.this.getActivity());
            }

            @Override
            public void onItemLongClick(final int position, final String content)
            {
                final DiscussionVM discussionVM = mList.get(position);
                // The sheet offers only edit and copy, and each entry uses its string resource id
                // as the item id that the listener compares against.
                new BottomSheet.Builder(getActivity()).sheet(R.string.edit_text, R.string.edit_text)
                        .sheet(R.string.copy_text, R.string.copy_text).listener(new MenuItem.OnMenuItemClickListener()
                {
                    @Override
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        int itemId = item.getItemId();
                        if (itemId == R.string.edit_text)
                        {
                            Bundler.taskCommentEditActivity(content).start(getActivity());
                        } else if (itemId == R.string.copy_text)
                        {
                            AppUtil.copy(content);
                            Toastor.showSingletonToast(getActivity(), ResUtil.getStringRes(R.string.copy_success));
                        } else if (itemId == R.string.task_delete_topic)
                        {
                            removeDiscussion(discussionVM, position);
                        }
                        return false;
                    }
                }).show();
            }

        }, isFromBin);
    }

    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick event)
    {
        // Drops events that fail the class and instance check or carry no discussion; otherwise it
        // opens the same reply screen as onReplyClick.
        if (!event.check(WorkSheetRowCommentFragment.class, mEventBusId) || event.mDiscussionVM == null)
        {
            return;
        }
        Bundler.newSendPostActivity(8, mSourceId, event.mDiscussionVM.getId(), WorkSheetRowCommentFragment.class)
                .mReply2UserName(event.mDiscussionVM.getUser().fullName)
                .mSourceName(mRowName)
                .mExtendsId(mExtendId)
                .start(mActivity);
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event)
    {
        if (!event.check(WorkSheetRowCommentFragment.class, mEventBusId) || event.mDiscussionVM == null)
        {
            return;
        }
        // The event carries no index, so the position is looked up by discussion; removeDiscussion
        // skips the list removal when the result is negative.
        int position = WorkSheetControlUtils.getPositionByDiscussionId(mList, event.mDiscussionVM);
        // The cast expects the event's discussion to be a DiscussionVM; any other type throws a
        // ClassCastException here.
        removeDiscussion((DiscussionVM) event.mDiscussionVM, position);
    }

    private void showDeleteCommentDialog(final int position)
    {
        // The comment is captured when the dialog opens, so the delete click acts on the comment
        // that was shown.
        final DiscussionVM discussionVM = mList.get(position);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The title is the author's full name, a colon, then the content formatted together with
        // its reply target.
        tvTitle.setText(discussionVM.getUser().fullName + ":" + SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()));
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete_comment);
        RxViewUtil.clicks(tvDelete).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                removeDiscussion(discussionVM, position);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    private void removeDiscussion(final DiscussionVM discussionVM, final int position)
    {
        // Deletes by the comment's underlying Discussion data; mList and the adapter change only
        // when the result reaches onNext.
        mPresenter.deleteComment(discussionVM.getData()).subscribe(new SimpleSubscriber<Boolean>()
        {
            @Override
            public void onNext(Boolean success)
            {
                // onNext runs whatever the Boolean value, so a false result must leave the row.
                if (!Boolean.TRUE.equals(success))
                {
                    return;
                }
                // A negative position skips the removal but still refreshes the adapter and
                // notifies the listener.
                if (position >= 0)
                {
                    mList.remove(position);
                }
                // Once the last comment is gone, the adapter switches to its empty view,
                // configured by getEmptyOption.
                if (mList.size() == 0)
                {
                    mAdapter.showEmpty();
                }
                mAdapter.notifyDataSetChanged();
                if (mOnTaskCommentDeletedListener != null)
                {
                    mOnTaskCommentDeletedListener.onTaskCommentDeleted();
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Balances the register call in initInjector; without it the bus keeps delivering events
        // to this destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onBeforeLoadData()
    {
    }

    @Override
    public void getUserRootExist(boolean exist, Node node)
    {
        // Callback for the lookup started in onFolderClick; it opens the node's share_url.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void renderCount(int count)
    {
        // Forwards the count over the bus, tagged with mClass and mId, rather than showing it in
        // this fragment.
        MDEventBus.getBus().post(new EventWorkRecordCommentCount(count, mClass, mId));
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event)
    {
        // Only events for this row's mSourceId with sourceType 8 are taken. The new comment is
        // inserted at index 0 so it appears first, and the empty view is hidden.
        if (!event.mId.equals(mSourceId)) return;
        int sourceType = event.sourceType;
        if (sourceType == 8)
        {
            if (event.mDiscussionVMS != null)
            {
                mList.add(0, event.mDiscussionVMS);
                mAdapter.hideEmpty();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        // Icon and title for the adapter's empty view, shown for instance after the last comment
        // is deleted.
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_comment_null)
                .mTitle(util().res().getString(R.string.worksheet_row_comment_empty));

    }

    @Override
    public void setOnTaskCommentDeletedListener(ITaskCommentView.OnTaskCommentDeletedListener listener)
    {
        this.mOnTaskCommentDeletedListener = listener;
    }

    @Override
    public void setRowName(String rowName)
    {
        // Replaces the @Arg row name, so reply and preview screens opened after this call use the
        // new name.
        this.mRowName = rowName;
    }
}
