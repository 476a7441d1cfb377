/*
 * Shows post-related messages (MessagePost items) in the shared message list and routes taps on
 * replies, images, files, links and items to the matching screens or presenter calls. The base
 * activity loads data through the adapter and presenter returned by bindAdapter and
 * bindMessagePresenter, with mPresenter filled by Dagger in initInjector. A radio group in the
 * right-hand filter drawer sets the presenter's favorite flag and load type together and then
 * reloads, so the two settings always change as a pair.
 */
package com.lorbedor.presentation.ui.message;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostLink;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessagePostAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.view.IMessagePostView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessagePostViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessagePostActivity extends MessageBaseActivity<MessagePost> implements IMessagePostView {
    @Inject
    IMessagePostPresenter mPresenter;

    /**
     * Bound from R.id.rg_filter by the view binder and set back to null when the binder unbinds.
     */
    RadioGroup mRgFilter;

    /**
     * Created with the activity and returned from bindAdapter, so the base list and the click
     * listeners below work on this one instance.
     */
    private final MessagePostAdapter mAdapter = new MessagePostAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout view) {
        view.setIconDrawableId(R.drawable.ic_update_message_null);
        view.setTitle(util().res().getString(R.string.message_trend_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.post_message);
        mAdapter.setActionListener(new MessagePostViewHolder.ActionListener() {
            @Override
            public void onReplyClick(int position) {
                MessagePost item = mAdapter.getItem(position);
                // inbox types 5 and 6 reply to the post author, 7 to 9 to the comment author
                switch (item.inboxType) {
                    case 5:
                    case 6:
                        // A null comment id makes the reply go to the post itself, addressed by
                        // the post user's full name.
                        Bundler.newSendPostActivity(2, item.post.postId, null, MessagePostActivity.class)
                                .mReply2UserName(item.post.user.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    case 7:
                    case 8:
                        // The reply targets the comment: for inboxType 8 the send screen gets the
                        // post id, the comment's id and its creator's full name.
                        Bundler.newSendPostActivity(2, item.post.postId, item.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(item.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    // Type 9 takes the same path as 7 and 8.
                    case 9:
                        Bundler.newSendPostActivity(2, item.post.postId, item.replyment.mCommentId, MessagePostActivity.class)
                                .mReply2UserName(item.replyment.mCreateUser.fullName)
                                .start(MessagePostActivity.this);
                        break;
                    // Other inbox types ignore the reply tap without showing any message.
                    default:
                        break;
                }
            }

            @Override
            public void onImageClick(int index, ArrayList<? extends IPreviewModel> images, int position) {
                MessagePost item = mAdapter.getItem(position);
                // Opens the image preview at the tapped index within the given images, passing the
                // post id of the message at position.
                PreviewUtil.previewNormalImages(MessagePostActivity.this, images, index, 1, item.post.postId, "");
            }

            @Override
            public void onFileClick(PostAttachment attachment) {
                PreviewUtil.previewFile(MessagePostActivity.this, attachment);
            }

            @Override
            public void onLinkClick(PostLink link) {
                Bundler.webViewActivity(link.linkUrl, MessagePostActivity.class, null)
                        .start(MessagePostActivity.this);
            }

            @Override
            public void onItemClick(int position) {
                MessagePost item = mAdapter.getItem(position);
                // Only inbox types 5 through 9 open post detail; every other type shows the
                // unsupported-operation message.
                switch (item.inboxType) {
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        Bundler.postDetailActivity(item.post.postId)
                                .start(MessagePostActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onItemLongClick(int position, String content) {
                mPresenter.copyContent(mAdapter.getItem(position), content);
            }
        });
        // checkedChanges emits the currently checked id as soon as it is subscribed; skip(1) drops
        // that first value so building the view does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter).skip(1).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer checkedId) {
                // The filter icon is highlighted whenever any choice other than all messages is
                // checked.
                updateFilterIconColor((checkedId != R.id.rb_all_message));
                // Every option sets both settings, so leaving starred for another option clears
                // the favorite flag, and starred resets the load type instead of choosing one.
                switch (checkedId) {
                    case R.id.rb_all_message:
                        mPresenter.setFavorite(false);
                        mPresenter.setLoadType(2);
                        break;
                    case R.id.rb_mention_my_group:
                        mPresenter.setFavorite(false);
                        mPresenter.setLoadType(4);
                        break;
                    case R.id.rb_star_message:
                        mPresenter.setFavorite(true);
                        mPresenter.resetLoadType();
                        break;
                    case R.id.rb_reply_me:
                        mPresenter.setFavorite(false);
                        mPresenter.setLoadType(5);
                        break;
                    case R.id.rb_mention_me:
                        mPresenter.setFavorite(false);
                        mPresenter.setLoadType(3);
                        break;
                }
                // For every checked id, including ids not matched above, the drawer closes and
                // initData reloads with the presenter's current settings.
                mDl.closeDrawer(Gravity.RIGHT);
                initData();
            }
        });
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Dagger sets mPresenter first; Bundler.inject then applies launch extras, of which
        // MessagePostActivityBundler declares none.
        Bundler.inject(this);
    }

    @Override
    protected MessageBaseAdapter<MessagePost, MessageBaseViewHolder<MessagePost>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_post;
    }
}
