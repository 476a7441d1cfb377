/*
 * Lists task messages on top of MessageBaseActivity, using a MessageTaskAdapter and an injected
 * task presenter. setView gives the adapter a listener that routes each tap by the item's
 * inboxType, and sometimes its eventType, to a reply screen, a task checklist or a project task
 * list. Star and long-press actions go to the presenter. The filter RadioGroup turns each choice
 * into favorite and load-type settings on the presenter, then closes the right drawer and reloads
 * through initData.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageTaskAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageTaskView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageTaskViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageTaskActivity extends MessageBaseActivity<MessageTask> implements IMessageTaskView {
    @Inject
    IMessageTaskPresenter mPresenter;
    /**
     * Set from R.id.rg_filter by MessageTaskActivity$$ViewBinder and set back to null when the
     * views are unbound.
     */
    RadioGroup mRgFilter;
    /**
     * The same instance is returned by bindAdapter, so positions given to the listener index the
     * list the base class shows.
     */
    private final MessageTaskAdapter mAdapter = new MessageTaskAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_task_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_task_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_message);
        mAdapter.setActionListener(new MessageTaskViewHolder.ActionListener() {

            @Override
            public void onReplyClick(int position) {
                // Positions are used unchanged here, with no header offset.
                MessageTask item = mAdapter.getItem(position);
                // Without united_id there is nothing to reply to, so a long snackbar reports the
                // task as missing or deleted and nothing is launched.
                if (TextUtils.isEmpty(item.united_id)) {
                    Snackbar.make(mRootView, R.string.task_not_exist_or_deleted, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // inboxType 10, 11 and 12 open the send-post screen with type 3, and 15, 16 and 17
                // with type 4. Each passes the task id, discussion id, creator's full name and
                // source name. Any other inbox type does nothing on reply.
                switch (item.inboxType) {
                    case 10:
                    case 11:
                        Bundler.newSendPostActivity(3, item.united_id, item.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(item.create_user.fullName)
                                .mSourceName(item.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 12:
                        Bundler.newSendPostActivity(3, item.united_id, item.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(item.create_user.fullName)
                                .mSourceName(item.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 15:
                    case 17:
                        Bundler.newSendPostActivity(4, item.united_id, item.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(item.create_user.fullName)
                                .mSourceName(item.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                    case 16:
                        Bundler.newSendPostActivity(4, item.united_id, item.discussionId, MessageTaskActivity.class)
                                .mReply2UserName(item.create_user.fullName)
                                .mSourceName(item.united_name)
                                .start(MessageTaskActivity.this);
                        break;
                }
            }

            @Override
            public void onImageClick(int index, ArrayList<? extends IPreviewModel> imageList, int position) {
                MessageTask item = mAdapter.getItem(position);
                // The images open at the tapped index, and the preview also receives type 3 and
                // the id and name of the item at position.
                PreviewUtil.previewNormalImages(MessageTaskActivity.this, imageList, index, 3, item.united_id, item.united_name);
            }

            @Override
            public void onFileClick(MessageAttachment messageAttachment) {
                PreviewUtil.previewFile(MessageTaskActivity.this, messageAttachment);
            }

            @Override
            public void onItemClick(int position) {
                MessageTask item = mAdapter.getItem(position);
                // Taps on 10–12 open the task checklist and 15–17 the project task list, both
                // keyed by united_id; an empty united_id does nothing. Types 4 and 14 are keyed by
                // the event info instead. Every other type shows the unsupported-operation
                // message.
                switch (item.inboxType) {
                    case 10:
                    case 11:
                    case 12:
                        if (!TextUtils.isEmpty(item.united_id)) {
                            Bundler.newTaskDetailCheckListActivity(item.united_id).start(MessageTaskActivity.this);
                        }
                        break;
                    case 15:
                    case 16:
                    case 17:
                        if (!TextUtils.isEmpty(item.united_id)) {
                            Bundler.projectTaskListActivity(item.united_id)
                                    .start(MessageTaskActivity.this);
                        }
                        break;
                    case 4:
                    case 14: {
                        String[] eventInfo = item.getEventInfo();
                        // getEventInfo must give at least two entries with a non-empty first one,
                        // and only that first entry is used as the id. If the check fails, the
                        // outer break is reached and nothing is shown. For an unknown eventType
                        // the unsupported message is shown instead.
                        if (eventInfo.length >= 2 && !TextUtils.isEmpty(eventInfo[0])) {
                            // eventType 2 or 5 opens the task checklist, and 7 opens the project
                            // task list.
                            switch (item.eventType) {
                                case 2:
                                case 5:
                                    Bundler.newTaskDetailCheckListActivity(eventInfo[0]).start(MessageTaskActivity.this);
                                    break;
                                case 7:
                                    Bundler.projectTaskListActivity(eventInfo[0]).start(MessageTaskActivity.this);
                                    break;
                                default: {
                                    showMsg(R.string.operation_not_supported_in_current_version);
                                    break;
                                }
                            }
                            break;
                        }
                        break;
                    }
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                MessageTask item = mAdapter.getItem(position);
                // The star state change is left entirely to the presenter.
                mPresenter.toggleStar(item);
            }

            @Override
            public void onItemLongClick(int position, String copiedContent) {
                MessageTask item = mAdapter.getItem(position);
                // The item and the exact copied text both go to the presenter, which handles the
                // copy.
                mPresenter.copyContent(item, copiedContent);
            }
        });

        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkedId) {
                        // The filter icon is highlighted for any choice other than all messages.
                        updateFilterIconColor(checkedId != R.id.rb_all_message);
                        // Choosing rb_mention_me, for example, gives setFavorite(false) and then
                        // setLoadType(7). The starred filter resets the load type instead of
                        // setting one. An id not listed here changes no presenter setting but
                        // still closes the drawer and reloads.
                        switch (checkedId) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(6);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(7);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(8);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(9);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        // The reload comes after the presenter settings so that it uses the new
                        // filter.
                        initData();
                    }
                });
    }

    @Override
    protected void initInjector() {
        // Builds the message component from the application component and injects this activity,
        // which fills mPresenter through MessageTaskActivity_MembersInjector.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected MessageBaseAdapter<MessageTask, MessageBaseViewHolder<MessageTask>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        // The base class drives loading through this presenter.
        return mPresenter;
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_task;
    }
}
