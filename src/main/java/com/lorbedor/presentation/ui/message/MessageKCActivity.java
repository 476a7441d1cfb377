/*
 * Shows knowledge-center messages (MessageSystem items) in the shared message list and turns taps
 * on them into navigation or presenter calls. The base activity drives loading through the adapter
 * and presenter returned by bindAdapter and bindMessagePresenter. Dagger fills mPresenter in
 * initInjector, and the listeners set up in setView call it. A radio group in the right-hand
 * filter drawer switches the presenter between all and starred messages and then reloads the list.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageKCAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageKCActivity extends MessageBaseActivity<MessageSystem> implements IMessageKCView {
    @Inject
    IMessageKCPresenter mPresenter;

    /**
     * Bound from R.id.rg_filter by the view binder and set back to null when the binder unbinds.
     */
    RadioGroup mRgFilter;

    /**
     * Created with the activity and returned from bindAdapter, so the base list and the click
     * listeners below work on this one instance.
     */
    private final MessageKCAdapter mAdapter = new MessageKCAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout view) {
        view.setIconDrawableId(R.drawable.ic_task_file_null);
        view.setTitle(util().res().getString(R.string.message_kc_empty));
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Dagger sets mPresenter first; Bundler.inject then applies launch extras, of which
        // MessageKCActivityBundler declares none.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.knowledge_center_message);

        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            @Override
            public void onItemClick(int position) {
                MessageSystem item = mAdapter.getItem(position);
                String[] eventInfo = item.getEventInfo();
                // A message needs at least two event-info entries and a non-empty first one;
                // otherwise the tap is ignored without any feedback.
                if (eventInfo.length < 2 || TextUtils.isEmpty(eventInfo[0])) return;
                // eventInfo[0] holds the id of the folder or node the message refers to
                switch (item.eventType) {
                    // Type 11 goes through the presenter to fetch the shared folder detail, 12 and
                    // 13 open their screens directly, and any other type shows the
                    // unsupported-operation message.
                    case 11:
                        mPresenter.getShareFolderDetail(eventInfo[0]);
                        break;
                    case 12:
                        Bundler
                                .folderMemberActivity(eventInfo[0])
                                .start(MessageKCActivity.this);
                        break;
                    case 13:
                        Bundler
                                .nodeDetailActivity(eventInfo[0])
                                .start(MessageKCActivity.this);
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
                switch (checkedId) {
                    case R.id.rb_all_message:
                        mPresenter.setFavorite(false);
                        break;
                    case R.id.rb_star_message:
                        mPresenter.setFavorite(true);
                        break;
                }
                // For every checked id, including ids not matched above, the drawer closes and
                // initData reloads using the presenter's current favorite setting.
                mDl.closeDrawer(Gravity.RIGHT);
                initData();
            }
        });
    }

    /**
     * View callback that opens the node list rooted at the given shared folder, editable only when
     * the detail allows editing.
     */
    @Override
    public void gotoShareFolder(RootDetail detail) {
        Bundler.nodeListActivity(0)
                .rootNode(Node.fromRootDetail(detail))
                .editable(detail.allowEdit())
                .start(this);
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }
}
