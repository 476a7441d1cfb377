/*
 * Shows a paged, pull-to-refresh list of posts, either the whole feed or the posts of one source,
 * chosen by mPostTye and mSourceId. setView wires the RecyclerView, the adapter callbacks and the
 * quick-filter radio buttons. Swipe refresh, scrolling near the end, filter changes and sent posts
 * all go through doUpdatePostTask, which asks the injected presenter for a page; the presenter
 * answers through the IPostListView methods. Event-bus subscribers patch single rows after the
 * detail, reply or vote screens and turn picked images, files, nodes or videos into a send-post
 * screen. isLoadMore, mEnterPostPosition and mPostFilter are state shared by these paths.
 */
package com.lorbedor.presentation.ui.post;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventBlockUserChange;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.EventSelectMap;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PostListFragment extends BaseFragmentV2 implements IPostListView {

    boolean hasBackground = true;//有没有背景颜色，true有，默认；false，没有
    String mSourceId;           //来源id（群组/用户/标签），用来获取动态列表的
    String mSourceTitle;

    RefreshLayout mRlPostList;
    RecyclerView mRvPostList;
    View mEmptyPostInFilter;
    View mEmptyPost;
    View mEmptyError;
    TextView mTvFilter;
    LinearLayout mLlFilter;

    ImageView mIvFilterIcon;

    @Inject
    IPostListPresenter mPostListPresenter;

    DrawableBoundsRadioButton mRbTop;
    DrawableBoundsRadioButton mRbCollect;
    DrawableBoundsRadioButton mRbPublishByMe;
    RelativeLayout mRlFilterContainer;

    RelativeLayout mRlFilterIcon;
    TextView mTvCount;

    private LinearLayoutManager mPostListLayoutManager;
    /**
     * Set to true only by the scroll listener, and reset by refreshPostList and showErrorView.
     * While it is true, doUpdatePostTask sends the last item's cursor and refreshPostList appends
     * instead of replacing.
     */
    private boolean isLoadMore;
    /**
     * Comes from the presenter through handleHasMore. It starts false, so scroll paging stays off
     * until the presenter reports that more pages exist.
     */
    private boolean mHasMore;
    private PostAdapter mPostAdapter;
    /**
     * Handed to PostAdapter at construction and edited in place; every change here is followed by
     * a notify call on the adapter.
     */
    private List<Post> mPostList = new ArrayList<>();

    /**
     * The value of mFilterType picks the quick filter. 3, 0 and 1 match rb_top, rb_collect and
     * rb_publish_by_me, and -1 means no quick filter. -2 switches doUpdatePostTask to the
     * replied-by-me request, which pages by commentId.
     */
    public PostFilter mPostFilter = new PostFilter();

    /**
     * Adapter position of the post last opened or replied to, or -1. The reply and detail event
     * handlers use it to find the row to update.
     */
    private int mEnterPostPosition = -1;
    /**
     * The picker opened by onAddPhotoClick. goToSendPost dismisses it if it is showing, then drops
     * the reference.
     */
    private SelectFileV4Fragment dialogFragment;

    //1：全部动态；2：群组动态；3：用户动态；4：标签动态。
    int mPostTye;
    /**
     * Holds at most one file, taken from the latest FileSelectResultEvent. It is replaced only
     * when a new file arrives and is cleared in onDestroyView, so every goToSendPost call passes
     * whatever it holds.
     */
    private ArrayList<File> selectLocalFile = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Injection has to finish before setView or initData use mPostListPresenter. The bus
        // registration here is paired with unregister in onDestroyView.
        DaggerPostComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);

    }

    @Subscribe
    public void onEventBlockUserChange(EventBlockUserChange event) {
        // Rebinds every row so the items reflect the changed block state.
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }

    @Override
    protected void setView() {

        // The quick-filter bar is shown only for post type 1, the all-posts feed.
        if (mPostTye == 1)
            mRlFilterContainer.setVisibility(View.VISIBLE);
        else
            mRlFilterContainer.setVisibility(View.GONE);

        // dip2px converts 3dp to pixels for the current screen density, so the bar's shadow looks
        // the same on every screen.
        ViewCompat.setElevation(mRlFilterContainer, DisplayUtil.dip2px(getContext(), 3f));

        if (hasBackground) {
            mRlPostList.setBackgroundColor(res().getColor(R.color.bg_gray));
        }

        mPostListLayoutManager = new LinearLayoutManager(mActivity);
        mRvPostList.setLayoutManager(mPostListLayoutManager);
        // On the all-posts page the adapter gets the flag true and, when a current user exists,
        // that user's avatar. onVote and onPostDetailChange subtract one from adapter positions on
        // this page to get the list index.
        if (isAllPostPage()) {
            mPostAdapter = new PostAdapter(mActivity, mPostList, true);
            if (!mPostListPresenter.getCurUser().isNull())
                mPostAdapter.setCurUserAvatar(mPostListPresenter.getCurUser().avatar);
        } else
            mPostAdapter = new PostAdapter(mActivity, mPostList, false);

        mRvPostList.setAdapter(mPostAdapter);
        // Each swipe calls doUpdatePostTask with isLoadMore normally false, so the first page is
        // reloaded and replaces the list. The subscription ends at the destroy event.
        RxSwipeRefreshLayout.refreshes(mRlPostList)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        doUpdatePostTask();
                    }
                });
        mRvPostList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 posts loaded, a last visible position of 18 meets the test 18
                // >= 18. The isRefreshing check stops a second request while one is running.
                // isLoadMore is set before the call so that the last item's cursor is sent.
                int lastVisiblePosition = mPostListLayoutManager.findLastVisibleItemPosition();
                // The >= test also fires when a scroll jumps past that position.
                if (lastVisiblePosition >= mPostList.size() - 2 && mHasMore) {
                    if (!mRlPostList.isRefreshing()) {
                        mRlPostList.postRefreshing(true);
                        isLoadMore = true;
                        doUpdatePostTask();
                    }
                }
            }
        });

        // Posting the runnable delays the edge-glow color until after the current setup pass has
        // run on the view.
        mRvPostList.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvPostList, ResUtil.getColorRes(R.color.cooperation_post));
            }
        });

        mPostAdapter.setOnPostItemClickListener(new PostAdapter.OnPostActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembered so that onReplyPostResult and onPostDetailChange can update this row
                // when the detail screen reports back.
                mEnterPostPosition = position;
                Post post = mPostAdapter.getItem(position);
                PostDetailActivityBundler.Builder builder = Bundler
                        .postDetailActivity(post.postId);
                if (!post.isReplyByMe) {//不是我回复的动态才直接传入
                    builder.mPost(post);
                }
                builder.start(mActivity);
            }

            @Override
            public void onReply(View view, int position, String postId) {
                mEnterPostPosition = position;
                // The reply screen is tagged with this class. onReplyPostResult later checks that
                // tag and the postId before raising replyCount.
                Bundler.newSendPostActivity(2, postId, null, PostListFragment.class).start(mActivity);
            }

            @Override
            public void onLike(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateLikePost(post);
            }

            @Override
            public void onCollect(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateCollectPost(post);
            }

            @Override
            public void onVote(int position, Post post, Integer... selectedIndex) {
                // Example: on the all-posts page, adapter position 3 becomes list index 2.
                // voteSuccess later writes mPostList at that same index.
                int realPosition = position;
                if (isAllPostPage()) {
                    realPosition -= 1;
                }
                mPostListPresenter.vote(realPosition, post.postId, selectedIndex);
            }

            @Override
            public void onShareFolderClick(PostAttachmentFolder folder) {
                mPostListPresenter.getUserExitRoot(folder.nodeId);
            }

            @Override
            public void onAddPhotoClick() {
                // The picker is built with this class and mSourceId, the same pair that the result
                // handlers pass to event.check. Only results meant for this fragment and source
                // therefore start a send.
                dialogFragment = new SelectFileV4Fragment.Builder(getChildFragmentManager(), PostListFragment.class, mSourceId)
                        .setShowVideoFile(true).create();
                dialogFragment.show();
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(getActivity(), mPostAdapter.getItem(position).mLocation);
            }

            @Override
            public void onCommentSourceClick(int position) {
                Post post = mPostAdapter.getItem(position);

                goToDetaiByPostAppid(post);
            }
        });
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(mActivity)
                .setStyle(LinearLayoutManager.VERTICAL)
                .setSize(16f)
                .setColorRes(R.color.bg_gray)
                .build();
        mRvPostList.addItemDecoration(divider);
        mPostAdapter.setOnOriPostClickListener(new PostListViewHolder.OnOriPostClickListener() {
            @Override
            public void onOriPostClick(String postId) {
                // The original post is not a row of this list, so the position is reset and later
                // detail events are ignored.
                mEnterPostPosition = -1;
                Bundler.postDetailActivity(postId).start(mActivity);
            }

            @Override
            public void onOriPostAppIdClick(Post oriPost) {
                goToDetaiByPostAppid(oriPost);
            }
        });

        initClick();

        // Restores the checked radio button from the filter. Any other filter type, such as -1 or
        // -2, leaves all three unchecked.
        if (mPostFilter != null) {
            switch (mPostFilter.mFilterType) {

                case 0:
                    mRbCollect.setChecked(true);
                    break;
                case 3:
                    mRbTop.setChecked(true);
                    break;
                case 1:
                    mRbPublishByMe.setChecked(true);
                    break;
            }
        }

    }

    /**
     * Postapp ids 1 to 3 pass modularId straight on as an id. Ids 4 and 5 parse modularId as JSON
     * into WorkSheetModularIds, and any parse or launch exception is caught and printed. Other
     * values do nothing.
     */
    private void goToDetaiByPostAppid(Post post) {
        switch (post.postAppId) {
            case 1:
                Bundler.newTaskDetailCheckListActivity(post.modularId).start(getActivity());
                break;
            case 2:
                Bundler.projectTaskListActivity(post.modularId).start(getActivity());
                break;
            case 3:
                Bundler.scheduleDetailActivity().scheduleId(post.modularId).start(getActivity());
                break;
            case 4:
                try {
                    WorkSheetModularIds ids = new Gson().fromJson(post.modularId, WorkSheetModularIds.class);
                    AppWorkSheet sheet = new AppWorkSheet(ids.sheetId);
                    Bundler.newWorkSheetViewTabActivity(ids.appId, sheet, "")
                            .mCurrentViewId(ids.viewId)
                            .mGetType(3)
                            .start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    WorkSheetModularIds ids = new Gson().fromJson(post.modularId, WorkSheetModularIds.class);
                    String worksheetId = ids.sheetId;
                    String rowId = ids.recordId;
                    Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 3, 2)
                            .mRowId(rowId)
                            .mAppId(ids.appId)
                            .mWorkSheetView(new WorkSheetView(ids.viewId))
                            .start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    private void initClick() {

        RxViewUtil.clicks(mLlFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFilterClickListener != null)
                    mOnFilterClickListener.onFilterClick();
            }
        });

        RxViewUtil.clicks(mRbTop).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbTop);
            }
        });

        RxViewUtil.clicks(mRbCollect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbCollect);
            }
        });

        RxViewUtil.clicks(mRbPublishByMe).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbPublishByMe);
            }
        });
    }

    /**
     * 过滤按钮点击事件
     */
    private void topFilterClick(DrawableBoundsRadioButton view) {
        // Maps the button id to a filter type: rb_top to 3, rb_collect to 0, rb_publish_by_me to
        // 1.
        int filterType;
        switch (view.getId()) {
            case R.id.rb_top:
                filterType = 3;
                break;
            case R.id.rb_collect:
                filterType = 0;
                break;
            case R.id.rb_publish_by_me:
                filterType = 1;
                break;
            default:
                filterType = -1;
        }
        // Tapping the active button again turns it off. For example, with type 3 active, tapping
        // rb_top sets -1.
        if (filterType == mPostFilter.mFilterType) {
            //取消筛选
            mPostFilter.mFilterType = -1;
        } else
            mPostFilter.mFilterType = filterType;

        // The listener receives the resulting type, which is -1 after a toggle-off.
        if (mOnFilterClickListener != null)
            mOnFilterClickListener.onTypeChanged(mPostFilter.mFilterType);

        // The list scrolls to the top and the spinner starts before the reload. isLoadMore is not
        // set, so the result replaces the list.
        mRvPostList.scrollToPosition(0);
        mRlPostList.postRefreshing(true);

        updateTopShow();
        doUpdatePostTask();
    }

    @Override
    public void getUserExitRoot(Boolean isRoot, Node node) {
        // Only node.share_url is used; isRoot is ignored.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void showPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.add_post_popupwindow, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview_add_post_photo);
        // The popup is focusable. A non-null background together with outside-touchable lets a tap
        // outside close it.
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.AddPostPopupwindow);
        mPopupWindow.showAtLocation(mRvPostList, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque). It needs
     * the fragment to be attached, because it calls getActivity().
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params;
        params = getActivity().getWindow().getAttributes();
        params.alpha = alpha;
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public boolean isAllPostPage() {
        // A null or empty source id means the all-posts feed, which has the filter bar and the
        // offset adapter positions.
        return TextUtils.isEmpty(mSourceId);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostListPresenter;
    }

    @Override
    protected void initData() {
        // The first load shows the spinner and fetches the first page.
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Override
    public void doUpdatePostTask() {
        // maxId 0 and a null commentId request the first page. Only a load-more with items present
        // sends a cursor: the last item's autoId, or its commentId under filter -2. For example, a
        // last post with autoId 1050 gives maxId 1050.
        long maxId = 0;
        String commentId = null;
        if (isLoadMore && mPostList.size() > 0) {
            if (mPostFilter.mFilterType != -2)
                maxId = mPostList.get(mPostList.size() - 1).autoId;
            else
                commentId = mPostList.get(mPostList.size() - 1).commentId;
        }
        // mPostTye picks the request. Type 1 stores maxId in the filter, while types 2 to 4 pass
        // mSourceId and maxId. Any other value sends nothing and leaves the spinner on.
        switch (mPostTye) {
            case 1:
                mPostFilter.mMaxId = maxId;
                if (mPostFilter.mFilterType != -2)
                    mPostListPresenter.getAllPost(mPostFilter);
                else
                    mPostListPresenter.getPostRepliedByMe(commentId);
                break;
            case 2:
                mPostListPresenter.getGroupPost(mSourceId, maxId);
                break;
            case 3:
                mPostListPresenter.getUserPost(mSourceId, maxId);
                break;
            case 4:
                mPostListPresenter.getTagPost(mSourceId, maxId);
                break;
        }
    }

    @Override
    public void refreshPostList(List<Post> list) {

        // Only a fresh load clears the list and decides the empty state from the new page's size.
        // An empty load-more page therefore leaves the current items shown.
        if (!isLoadMore) {
            mPostList.clear();
            handleEmptyView(list.size() == 0);
        }

        mPostList.addAll(list);
        mPostAdapter.notifyDataSetChanged();
        mRlPostList.postRefreshing(false);

        // Reset so that the next refresh starts again from the first page.
        isLoadMore = false;


    }

    @Override
    public void handleHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    @Override
    public void handleEmptyView(boolean isEmpty) {
        if (isEmpty) {
            if (mRvPostList.getVisibility() == View.VISIBLE)
                mRvPostList.setVisibility(View.GONE);
            // A default filter shows the general empty view. A non-default filter shows the
            // empty-in-filter view instead.
            if (mPostFilter.checkIsDefault()) {
                mEmptyPost.setVisibility(View.VISIBLE);
                mEmptyPostInFilter.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            } else {
                mEmptyPostInFilter.setVisibility(View.VISIBLE);
                mEmptyPost.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            }
        } else {
            if (mRvPostList.getVisibility() != View.VISIBLE)
                mRvPostList.setVisibility(View.VISIBLE);
            mEmptyPost.setVisibility(View.GONE);
            mEmptyPostInFilter.setVisibility(View.GONE);
            mEmptyError.setVisibility(View.GONE);
        }
    }

    @Override
    @Subscribe
    public void onUpdatePostEvent(UpdatePostEvent event) {
        // Only events that carry a filter act. The event's filter object replaces mPostFilter as a
        // whole, then the bar is redrawn and the first page is reloaded.
        if (event.mFilter != null) {
            mRvPostList.scrollToPosition(0);
            mRlPostList.postRefreshing(true);
            mPostFilter = event.mFilter;
            updateTopShow();
            doUpdatePostTask();
        }
    }

    private void updateTopShow() {
        switch (mPostFilter.mFilterType) {
            case 3:
                mRbTop.setChecked(true);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(false);

                break;
            case 0:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(true);
                mRbPublishByMe.setChecked(false);

                break;
            case 1:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(true);

                break;
            default:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(false);
                break;
        }

        mIvFilterIcon.setImageResource(mPostFilter.checkIsDefault() ? R.drawable.selector_post_filter_normal : R.drawable.ic_post_filter_after_blue);
        // A ColorStateList uses the first state spec that matches. Unpressed therefore takes the
        // first color and pressed the second. With a default filter the label is gray and turns
        // blue when pressed; otherwise it is blue in both states.
        int[][] states = new int[][]{new int[]{-android.R.attr.state_pressed}, // not press
                new int[]{android.R.attr.state_pressed}  // pressed
        };
        int[] colors1 = new int[]{getResources().getColor(R.color.gray_not_enable),
                getResources().getColor(R.color.blue_lorbedor)};
        int[] colors2 = new int[]{getResources().getColor(R.color.blue_lorbedor),
                getResources().getColor(R.color.blue_lorbedor)};

        ColorStateList mColorBlueList = new ColorStateList(states, colors1);
        ColorStateList mColorNormalList = new ColorStateList(states, colors2);

        mTvFilter.setTextColor(mPostFilter.checkIsDefault() ? mColorBlueList : mColorNormalList);

        // The badge shows the number of selected filter options and hides at 0.
        int count = mPostFilter.getSelectCount();
        if (count == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(count));
        }

    }

    @Override
    @Subscribe
    public void onReplyPostResult(PostReplyResultEvent event) {
        // getItem takes the adapter position directly. The postId check inside event.check skips
        // the update if the row no longer holds the reported post.
        if (mEnterPostPosition != -1) {
            Post post = mPostAdapter.getItem(mEnterPostPosition);
            if (event.check(getClass(), post.postId)) {
                post.replyCount++;
                mPostAdapter.notifyItemChanged(mEnterPostPosition);
            }
        }
    }

    @Override
    @Subscribe
    public void onSendPostResult(SendPostResultEvent event) {
        // Any sent post scrolls to the top and reloads the first page.
        mRvPostList.scrollToPosition(0);
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Override
    @Subscribe
    public void onPostDetailChange(PostDetailChangeEvent event) {
        // Skipped under filter -2. Example: on the all-posts page, adapter position 5 is list
        // index 4.
        if (mEnterPostPosition != -1 && event.mPost != null && mPostFilter.mFilterType != -2) {
            int realIndex = isAllPostPage() ? mEnterPostPosition - 1 : mEnterPostPosition;
            if (event.isDelete) {
                // Deletes only if the post at that index has the same postId.
                if (TextUtils.equals(mPostList.get(realIndex).postId, event.mPost.postId)) {
                    mPostList.remove(realIndex);
                    mEnterPostPosition = -1;
                }
            } else {
                Post post = mPostList.get(realIndex);
                if (TextUtils.equals(post.postId, event.mPost.postId)) {
                    mPostList.set(realIndex, event.mPost);
                }
            }
            // The adapter is notified even when the postId did not match and nothing changed.
            mPostAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(event.imageSelectResultEvent, event.nodeSelectResultEvent, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (event.check(getClass(), mSourceId)) {
            goToSendPost(null, null, null, event);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(event, null, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, event, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, null, event, null);
        }
    }

    private void goToSendPost(ImageSelectResultEvent imageEvent, NodeSelectResultEvent knowledgeEvent, FileSelectResultEvent fileEvent, EventVideoRecordEnd videoEvent) {
        // The picker is dismissed only if its dialog is showing, but the reference is dropped in
        // every case.
        if (null != dialogFragment && null != dialogFragment.getDialog() && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismiss();
        }
        dialogFragment = null;

        // A non-empty path replaces the held file list with that single file.
        if (null != fileEvent && !TextUtils.isEmpty(fileEvent.getSelectedFilePath())) {
            File file = new File(fileEvent.getSelectedFilePath());
            selectLocalFile.clear();
            selectLocalFile.add(file);
        }
        ArrayList<ImageFile> images = null;
        // images stays null unless an image or video event came in. A recorded video is added
        // after any picked images as an ImageFile with the flag true.
        if (imageEvent != null || videoEvent != null) {
            images = new ArrayList<>();
            if (imageEvent != null)
                images.addAll(imageEvent.getSelectedImages());
            if (videoEvent != null) {
                ImageFile tempEvent = new ImageFile(videoEvent.filePath, videoEvent.duration, true);
                images.add(tempEvent);
            }
        }

        // Type 1 with this class opens a new-post screen carrying the picked images, the held
        // files and any knowledge nodes.
        Bundler.newSendPostActivity(1, null, null, getClass())
                .mSelectedImageFileList(images)
                .mShareFileList(selectLocalFile)
                .mSelectNodeList(knowledgeEvent != null ? (ArrayList) knowledgeEvent.mSelectedNodeList : null)
                .start(getContext());
    }

    @Override
    public void voteSuccess(int position, Post tempPost) {
        // position is already a list index, because onVote converted it.
        mPostList.set(position, tempPost);
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView() {
        // isLoadMore is reset first so a later refresh starts from the first page. The null check
        // returns when the views are gone, and the error view appears only when no posts are
        // loaded.
        isLoadMore = false;
        if (mRlPostList == null) return;
        mRlPostList.postRefreshing(false);
        if (mPostList.size() > 0) {
            return;
        }
        mRvPostList.setVisibility(View.GONE);
        mEmptyError.setVisibility(View.VISIBLE);
        mEmptyPost.setVisibility(View.GONE);
        mEmptyPostInFilter.setVisibility(View.GONE);
    }

    @Override
    public void updateItem() {
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPostCache(List<Post> list) {
        // Cached posts are shown only while the list is empty, so a cache arriving after network
        // results never overwrites them.
        if (mPostList.size() > 0)
            return;
        mPostList.clear();
        handleEmptyView(list.size() == 0);
        mPostList.addAll(list);
        mPostAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initInjector and drops the held local file.
        MDEventBus.getBus().unregister(this);
        selectLocalFile.clear();
    }

    @Override
    public void showLoading() {
        mRlPostList.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRlPostList.postRefreshing(false);
    }

    @Subscribe
    public void onMapSelect(EventSelectMap event) {
        // Shows a message for map types 0 to 3; any other value shows nothing.
        switch (event.mapType) {
            case 0:
                showMsg("高德");
                break;
            case 1:
                showMsg("百度");
                break;
            case 2:
                showMsg("google");
                break;
            case 3:
                showMsg("没安装");
                break;
        }
    }

    /**
     * Optional. initClick and topFilterClick check for null before calling it.
     */
    private OnFilterClickListener mOnFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.mOnFilterClickListener = onFilterClickListener;
    }

    /**
     * onFilterClick fires when the filter bar is tapped. onTypeChanged receives the new
     * quick-filter type after a radio button tap.
     */
    public interface OnFilterClickListener {
        void onFilterClick();

        void onTypeChanged(int filterType);
    }


}
