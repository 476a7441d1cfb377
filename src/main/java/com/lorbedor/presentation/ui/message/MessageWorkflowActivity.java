/*
 * Lists workflow messages on top of MessageBaseActivity, with an adapter that also shows a pending
 * to-do count. Item callbacks subtract one from the position for the header before reading the
 * adapter. Each initData reload also asks the presenter for the pending count, which arrives in
 * loadPendingCountResult. An EventUpdateTodoCount on the event bus sets the count directly, and
 * other workflow events trigger a full reload. The activity registers on the bus in initInjector
 * and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageWorkflowAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageWorkflowView;
import com.lorbedor.presentation.ui.workflow.event.EventEntityReadClear;
import com.lorbedor.presentation.ui.workflow.event.EventFlowApprovalSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventFlowInputSubmit;
import com.lorbedor.presentation.ui.workflow.event.EventRefreshWorkFlowTodoCount;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class MessageWorkflowActivity extends MessageBaseActivity<MessageWorkflow> implements IMessageWorkflowView {

    @Inject
    public MessageWorkflowPresenter mPresenter;
    RadioGroup mRgFilter;

    /**
     * The adapter receives the pending count through setPendingCount in updateTodoCount.
     */
    private MessageWorkflowAdapter mAdapter = new MessageWorkflowAdapter();
    private int mTodoCount = 0;

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_btn_workflow_gray);
        emptyLayout.setTitle(util().res().getString(R.string.message_workflow_empty));
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration lets the @Subscribe methods below receive events, and onDestroy undoes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.message_workflow);
        mAdapter.setActionListener(new MessageWorkflowAdapter.ActionListener() {

            @Override
            public void todoClick() {
                Bundler.newWorkFlowToDoPagerActivity(null).start(MessageWorkflowActivity.this);
            }

            @Override
            public void onItemClick(int position) {
                try {
                    // Any exception from the lookup or from parsing eventContent, including a null
                    // eventContent, is logged and the click is ignored.
                    MessageWorkflow actualItem = mAdapter.getItem(position - 1);
                    String[] eventContents = actualItem.eventContent.split(",");
                    // eventContent must split into exactly two comma-separated parts with a
                    // non-empty second part. For example, "A,B|C" gives workflow "A" and instance
                    // id "B", and "A,B" gives instance id "B".
                    if (eventContents.length == 2 && !TextUtils.isEmpty(eventContents[1])) {
                        String instanceId;
                        if (eventContents[1].contains("|")) {
                            // split takes a regex, so the pipe is escaped; an unescaped "|" would
                            // match an empty string and split between every character.
                            instanceId = eventContents[1].split("\\|")[0];
                        } else {
                            instanceId = eventContents[1];
                        }
                        Bundler.workflowDetailActivity(eventContents[0], instanceId, 0, null, null).start(MessageWorkflowActivity.this);
                    }
                } catch (Exception e) {
                    L.e(e);
                }
            }

            @Override
            public void onItemLongClick(int position, String copiedContent) {
                // Like clicks and stars, this offsets the position by one for the header.
                MessageWorkflow item = mAdapter.getItem(position - 1);
                mPresenter.copyContent(item, copiedContent);
            }

            @Override
            public void onStarClick(int position) {
                // The header offset applies here too, so the starred item matches the row that was
                // tapped.
                MessageWorkflow item = mAdapter.getItem(position - 1);
                mPresenter.toggleStar(item);
            }
        });

        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkedId) {
                        updateFilterIconColor(checkedId != R.id.rb_all_message);
                        // Only the favorite flag changes here, and any other checked id leaves it
                        // as it is, yet the drawer still closes and the list reloads.
                        switch (checkedId) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
    }

    @Override
    protected void initData() {
        super.initData();
        // The count request follows the base reload, so every refresh, including those triggered
        // by events, also updates the to-do header.
        mPresenter.getPendingCount();
    }

    @Override
    public void loadPendingCountResult(boolean success, int toDoCount) {
        updateTodoCount(toDoCount);
    }

    /**
     * Both the presenter result and the bus event update the count through this method, which
     * stores it and pushes it to the adapter.
     */
    private void updateTodoCount(int todoCount) {
        mTodoCount = todoCount;
        mAdapter.setPendingCount(todoCount);
    }

    @Subscribe
    public void eventUpdateTodoCount(EventUpdateTodoCount event) {
        updateTodoCount(event.mTodoCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in initInjector, so the bus keeps no
        // reference to the destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventEntityReadClear(EventEntityReadClear event) {
        // Each of these events reloads the list through initData, which also refreshes the pending
        // count.
        initData();
    }

    @Subscribe
    public void onEventRefreshWorkFlowTodoCount(EventRefreshWorkFlowTodoCount event) {
        initData();
    }

    @Subscribe
    public void onEventFlowApprovalSubmit(EventFlowApprovalSubmit event) {
        initData();
    }

    @Subscribe
    public void onEventFlowInputSubmit(EventFlowInputSubmit event) {
        initData();
    }

    @Override
    protected MessageBaseAdapter<MessageWorkflow, RecyclerView.ViewHolder> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected int getFilterLayoutId() {
        // This screen uses the system message filter layout, and the listener acts only on the all
        // and starred choices.
        return R.layout.layout_filter_message_system;
    }
}
