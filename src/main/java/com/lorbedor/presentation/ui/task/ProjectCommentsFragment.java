/*
 * Shows one folder's comments in a list and lets the user reply to, copy, edit, delete or locate a
 * comment. The presenter holds the comment list that the adapter is given. It loads pages on
 * request and calls back loadData, renderCommentCount and the delete-result hooks. The fragment
 * also listens on the app event bus for reply and delete clicks from the reply dialog, matched
 * against its own random bus id, and for new replies, which are put at the top. Deletions go
 * through removeDiscussion, which removes the row only after a true server result and then
 * announces the deletion.
 */
package com.lorbedor.presentation.ui.task;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.SpannableUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.task.adapter.ProjectCommentsAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCommentReplyDeleteClick;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

public class ProjectCommentsFragment extends BaseFragmentV2 implements IProjectCommentsFragmentView {

    /**
     * Assigned through ProjectCommentsFragment_MembersInjector when the Dagger component injects
     * this fragment in initInjector.
     */
    @Inject
    IProjectCommentsFragmentPresenter mPresenter;
    /**
     * Package-private so the view binder can assign and clear these two fields.
     */
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Package-private so ProjectCommentsFragmentBundler can copy the fragment arguments into these
     * four fields.
     */
    String companyId;
    String folderId;
    ArrayList<Contact> mMembers;
    String mFolderName;

    private ProjectCommentsAdapter mAdapter;
    private int mTopicCount;
    /**
     * Set to true in loadData; setUserVisibleHint refreshes only while this is false.
     */
    private boolean mIsDataLoaded = true;
    private IProjectCommentsFragmentView.OnProjectCommentDeletedListener mOnProjectCommentDeletedListener;

    /**
     * Random per instance and handed to the reply dialog, so that dialog click events are acted on
     * only by the fragment that opened the dialog.
     */
    String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Fills the argument fields that setView and initData later pass to the adapter and
        // presenter.
        Bundler.inject(this);
        // Paired with the unregister in onDestroyView; the @Subscribe handlers below only receive
        // events while registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mView.setBackgroundColor(res().getColor(R.color.bg_white));
        // Pull-to-refresh is turned off; new rows come from scrolling and from reply events.
        mRefreshLayout.setEnabled(false);
        // Gives the list this fixed id so any code that looks up that id finds this list.
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the presenter's comment list; loadData later calls notifyDataSetChanged
        // when the presenter has new data.
        mAdapter = new ProjectCommentsAdapter(mPresenter.getComments(), folderId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setActionListener(new ReplyViewHolder.ReplyActionListener() {
            @Override
            public void onItemClick(ReplyViewHolder holder) {
            }

            @Override
            public void onItemLongClick(final ReplyViewHolder viewHolder) {
                mAdapter.getItem(viewHolder.getLayoutPosition());
                // Menu item ids are the string resource ids themselves, which is what the switch
                // below compares against.
                new BottomSheet.Builder(getActivity())
                        .sheet(R.string.edit_text, R.string.edit_text)
                        .sheet(R.string.copy_text, R.string.copy_text)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.task_delete_topic:
                                        removeDiscussion(folderId, mAdapter.getItem(viewHolder.getLayoutPosition()).getData().discussionId, viewHolder.getLayoutPosition());
                                        break;
                                    case R.string.edit_text:
                                        Bundler.taskCommentEditActivity(viewHolder.mTvCommentContent.getText().toString())
                                               .start(getActivity());
                                        break;
                                    case R.string.copy_text:
                                        AppUtil.copy(viewHolder.mTvCommentContent.getText().toString());
                                        util().toastor().showToast(getString(R.string.copy_success));
                                        break;
                                }
                                return false;
                            }
                        }).show();
            }

            @Override
            public void onReply(ReplyViewHolder holder, int position) {
                DiscussionVM discussionVM = mAdapter.getItem(holder.getLayoutPosition());
                // Opens the post composer as a reply to this comment, carrying the author's name
                // and contact id, the member list and the folder name.
                Bundler.newSendPostActivity(4, folderId, discussionVM.getId(), ProjectCommentsFragment.class)
                       .mReply2UserName(discussionVM.getUser().fullName)
                       .mReply2UserId(discussionVM.getUser().contactId)
                       .mMembers(mMembers)
                       .mSourceName(mFolderName)
                       .start(mActivity);
            }

            @Override
            public void onMoreAction(ReplyViewHolder holder) {
                showDeleteCommentDialog(holder);
            }

            @Override
            public void onLocationClicked(ReplyViewHolder holder) {
                MapUtils.selectOpenMapType(getActivity(),mAdapter.getItem(holder.getLayoutPosition()).getLocation());
            }

            @Override
            public void onViewReplyClick(int position) {
                // Passes this class and mEventBusId, the same pair that onEventCommentReplyClick
                // and onEventCommentReplyDeleteClick check before acting.
                Bundler.commentReplyDialogActivity(mAdapter.getItem(position).getData().replyId, 2,ProjectCommentsFragment.class, mEventBusId, 4, folderId, "")
                       .start(getActivity());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Requests more only while the presenter reports more and the last row is fully
                // visible. For example, with 20 rows the request fires once position 19 is
                // completely on screen.
                boolean isHasMore = mPresenter.getHasMore();
                if (isHasMore
                        && layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getCommentByProjectId(folderId, companyId, false);
                }
            }
        });
    }


    @Subscribe
    public void onEventCommentReplyClick(EventCommentReplyClick eventCommentClick) {
        // Ignores clicks from dialogs opened by another fragment class or another instance of this
        // one.
        if (eventCommentClick.check(ProjectCommentsFragment.class, mEventBusId)) {
            DiscussionVM discussionVM = (DiscussionVM) eventCommentClick.mDiscussionVM;
            // A click event with no comment attached has nothing to reply to.
            if (discussionVM == null) {
                return;
            }
            Bundler.newSendPostActivity(4, folderId, discussionVM.getId(), ProjectCommentsFragment.class)
                   .mReply2UserName(discussionVM.getUser().fullName)
                   .mReply2UserId(discussionVM.getUser().contactId)
                   .mMembers(mMembers)
                   .mSourceName(mFolderName)
                   .start(mActivity);
        }
    }

    @Subscribe
    public void onEventCommentReplyDeleteClick(EventCommentReplyDeleteClick event) {
        if (event.check(ProjectCommentsFragment.class, mEventBusId)) {
            DiscussionVM discussionVM = (DiscussionVM) event.mDiscussionVM;
            if (discussionVM == null) {
                return;
            }
            // Stays -1 when the comment is not among the loaded rows; the server delete still
            // runs, but no row is removed.
            int position = -1;
            if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                for (DiscussionVM dis : mAdapter.getData()) {
                    if (event.mDiscussionVM.getId().equals(dis.getId())) {
                        position = mAdapter.getData().indexOf(dis);
                        break;
                    }
                }
            }
            removeDiscussion(folderId, event.mDiscussionVM.getId(), position);

        }
    }

    private void showDeleteCommentDialog(final ReplyViewHolder viewHolder) {
        // A holder with no layout position, such as one being removed, gets no dialog.
        if (viewHolder.getLayoutPosition() >= 0) {
            final DiscussionVM discussionVM = mAdapter.getItem(viewHolder.getLayoutPosition());
            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delete_comment, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // The title previews the comment as author name, a colon and the reply text flattened
            // to a plain string.
            String commentContent = SpannableUtil.getTrendsReplyTextNoEvent(discussionVM.getContent(), discussionVM.getUserReplyTo(), getActivity()).toString();
            tvTitle.setText(discussionVM.getUser().fullName + ":" + commentContent);
            RxViewUtil.clicks((TextView) view.findViewById(R.id.tv_delete_comment))
                      .subscribe(new Action1<Void>() {
                          @Override
                          public void call(Void aVoid) {
                              // The position is read again at tap time, because rows may have
                              // moved since the dialog opened.
                              removeDiscussion(folderId, mAdapter.getItem(viewHolder.getLayoutPosition()).getData().discussionId, viewHolder.getLayoutPosition());

                              dialog.dismiss();
                          }
                      });
            dialog.setContentView(view);
            dialog.show();
        }
    }

    private void removeDiscussion(String folderId, String discussionId, final int position) {
        // Keeps the item object rather than its index, so onNext can find the row's current index.
        // For example, if a new reply is inserted at 0 while the delete is pending, a row saved at
        // 3 is found at 4.
        final DiscussionVM removedItem = position >= 0 ? mAdapter.getItem(position) : null;
        mPresenter.deleteProjectComment(folderId, discussionId)
                  .compose(bindToDestroyEvent())
                  .subscribe(new Subscriber<Object>() {
                      @Override
                      public void onCompleted() {
                          // Loading is hidden on both completion and error; a failed delete leaves
                          // the list untouched.
                          hideLoading();
                      }

                      @Override
                      public void onError(Throwable e) {
                          hideLoading();
                      }

                      @Override
                      public void onNext(Object object) {
                          // A false result means the server kept the comment, so the row stays.
                          if (!Boolean.TRUE.equals(object)) {
                              return;
                          }
                          int index = removedItem == null ? -1 : mAdapter.getData().indexOf(removedItem);
                          if (index >= 0) {
                              // Removing shifts the rows below it, so the row is looked up again
                              // here rather than trusting the position saved earlier.
                              mAdapter.remove(index);
                          }
                          // The event and the listener fire only for a true result, after the row
                          // has been removed.
                          MDEventBus.getBus().post(new EventCommentDeleted());
                          if (mOnProjectCommentDeletedListener != null) {
                              mOnProjectCommentDeletedListener.onProjectCommentDeleted();
                          }
                      }
                  });
    }

    @Override
    protected void initData() {
        // First page load; later pages come from the scroll listener.
        mPresenter.getCommentByProjectId(folderId, companyId, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads when the page becomes visible while the last load has not completed.
        if (isVisibleToUser && !mIsDataLoaded) {
            refreshData();
        }
    }

    @Override
    public void loadData() {
        // Called by the presenter after it changes the shared comment list, so the adapter redraws
        // from that list.
        mAdapter.notifyDataSetChanged();
        mIsDataLoaded = true;
    }

    @Override
    @Subscribe
    public void onReplyProjectResult(ProjectReplyResultEvent event) {
        // Only replies posted for this fragment class and this folder are accepted; the new
        // comment is shown first at index 0.
        if (event.check(this.getClass(), folderId)) {
            if (event.mProjectCommentVM != null) {
                mAdapter.add(0, event.mProjectCommentVM);
            }
        }
    }

    @Override
    public void onFailedDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_fail));
    }

    @Override
    public void onSuccessDeleteComment() {
        util().toastor().showToast(getString(R.string.execute_success));
    }

    @Override
    public void refreshData() {
        mPresenter.refreshData(folderId, companyId, false);
    }

    @Override
    public void renderCommentCount(int count) {
        // The count is kept here and broadcast so other screens can show it.
        mTopicCount = count;
        MDEventBus.getBus().post(new EventProjectCommentCount(count));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Without this the bus would keep delivering events to a fragment whose views are gone.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The base fragment uses this presenter for its lifecycle handling.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void setFolderName(String folderName) {
        mFolderName = folderName;
    }

    @Override
    public void setOnProjectCommentDeletedListener(OnProjectCommentDeletedListener listener) {
        mOnProjectCommentDeletedListener = listener;
    }
}
