package com.lorbedor.presentation.ui.chat;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * The conversation of one session (mSession): newest message at the bottom of a reversed list,
 * older pages loaded when scrolled to the top, a text input that sends through the presenter,
 * incoming messages of this session added as they arrive. initialData, when given, is shown before
 * the presenter has loaded.
 */
public class ChatActivity extends ChatBaseActivity implements IChatView {

    @Inject
    IChatPresenter mPresenter;

    Session mSession;
    ArrayList<SessionMsgEntity> initialData;

    RecyclerView mRv;
    RelativeLayout mRlInput;
    LinearLayout mLlFileTransferEmpty;
    TextView mTvFloatLabel;
    ImageView mIvPush;
    FrameLayout mFlUnreadLayout;
    TextView mTvUnread;
    LinearLayout mLlLatestImage;
    ImageView mIvLatestImage;

    EditText mEtInput;
    Button mBtnSend;

    private ChatActivityAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean mIsGroupAdmin;
    private boolean mIsLoadingMore;
    private final List<String> mAtMembers = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        mPresenter.setSession(mSession);
    }

    @Override
    protected ChatActivityAdapter getChatAdapter() {
        return mAdapter;
    }

    @Override
    protected IChatBasePresenter getChatPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        updateTitle();
        mEtInput = (EditText) findViewById(R.id.et_chat_input);
        mBtnSend = (Button) findViewById(R.id.btn_chat_send);
        mAdapter = new ChatActivityAdapter(this, mSession, mPresenter.getCurUser(), util().cardLoader(), true);
        mAdapter.setActionListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setReverseLayout(true);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(mAdapter);
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The list is reversed: the last position is the oldest message, at the top.
                if (!mIsLoadingMore && mPresenter.hasMoreData() && !mAdapter.getDataList().isEmpty()
                        && mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    mIsLoadingMore = true;
                    List<SessionMsgEntity> data = mAdapter.getDataList();
                    mPresenter.getMoreData(data.get(data.size() - 1).id);
                }
            }
        });
        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        mFlUnreadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlUnreadLayout.setVisibility(View.GONE);
                mRv.scrollToPosition(0);
            }
        });
        mFlUnreadLayout.setVisibility(View.GONE);
        mLlLatestImage.setVisibility(View.GONE);
        mTvFloatLabel.setVisibility(View.GONE);
        mIvPush.setVisibility(mSession.ispush || mSession.type != 2 ? View.GONE : View.VISIBLE);
        mLlFileTransferEmpty.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mSession.draft)) {
            mEtInput.setText(mSession.draft);
        }
        if (initialData != null && !initialData.isEmpty()) {
            mAdapter.setData(initialData);
        }
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.setCurrentSessionId(mSession.id);
        mPresenter.initData();
        mPresenter.getSetting();
        if (mSession.type == 2) {
            mPresenter.initGroupDetail(true);
        }
    }

    private void sendText() {
        String text = mEtInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        SessionMsgEntity message = util().socketManager().generateTextMessage(mSession, text);
        mAdapter.addData(message);
        mRv.scrollToPosition(0);
        mLlFileTransferEmpty.setVisibility(View.GONE);
        if (mAtMembers.isEmpty()) {
            mPresenter.sendMessage(message, false, "");
        } else {
            mPresenter.sendMessage(message, new ArrayList<>(mAtMembers), false, "");
            mAtMembers.clear();
        }
        mEtInput.setText("");
    }

    @Override
    public void onBackPressed() {
        mPresenter.updateDraft(mEtInput.getText(), false, null, null, null, false);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        mPresenter.setCurrentSessionId(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_chat_setting) {
            if (mSession.type == 2) {
                Bundler.groupSettingActivity(GroupSettingActivity.Type.CHAT, mSession.id, mSession).start(this);
            } else {
                Bundler.contactDetailActivity(mSession.id).start(this);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---- events of this session

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceived(EventMessageReceived event) {
        addIncoming(event.entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
        addIncoming(event.entity);
    }

    private void addIncoming(SessionMsgEntity entity) {
        if (entity == null || !TextUtils.equals(entity.sessionId, mSession.id)) {
            return;
        }
        if (mAdapter.getDataList().contains(entity)) {
            return;
        }
        boolean atBottom = mLayoutManager.findFirstVisibleItemPosition() <= 0;
        mAdapter.addData(entity);
        if (atBottom) {
            mRv.scrollToPosition(0);
        } else {
            mFlUnreadLayout.setVisibility(View.VISIBLE);
            mTvUnread.setText(R.string.chat_new_message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageStatusChanged(EventMessageStatusChanged event) {
        if (event.entity != null && TextUtils.equals(event.entity.sessionId, mSession.id)) {
            replaceData(event.entity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChatMemberAtSelected(EventChatMemberAtSelected event) {
        if (event.session == null || !TextUtils.equals(event.session.id, mSession.id)) {
            return;
        }
        mAtMembers.add(event.contactId);
        mEtInput.append("@" + event.fullName + " ");
    }

    // ---- IChatView

    @Override
    public void renderData(List<SessionMsgEntity> data, boolean scrollToBottom) {
        mIsLoadingMore = false;
        mAdapter.setData(data);
        mLlFileTransferEmpty.setVisibility(Session.ID_FILE_TRANSFER.equals(mSession.id) && data.isEmpty() ? View.VISIBLE : View.GONE);
        if (scrollToBottom) {
            mRv.scrollToPosition(0);
        }
    }

    @Override
    public void addData(List<SessionMsgEntity> data) {
        mIsLoadingMore = false;
        mAdapter.addData(data, false);
    }

    @Override
    public void replaceData(SessionMsgEntity message) {
        List<SessionMsgEntity> list = mAdapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            SessionMsgEntity item = list.get(i);
            if (TextUtils.equals(item.autoId, message.autoId) || (message.id != null && TextUtils.equals(item.id, message.id))) {
                mAdapter.replaceData(message, i);
                return;
            }
        }
    }

    @Override
    public void updateTitle() {
        setTitle(mSession.getName(this));
    }

    @Override
    public void setGroupAdminStaus(boolean isGroupAdmin) {
        mIsGroupAdmin = isGroupAdmin;
    }

    @Override
    public void scrollForFloatingLabel() {
        mTvFloatLabel.setVisibility(View.GONE);
    }

    @Override
    public void scrollToReferMsg(int position) {
        hideLoadingDialog();
        if (position >= 0) {
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void showGetUnreadOrAtMsgError(Throwable e) {
        showError(e);
    }

    @Override
    public void showGetMoreError() {
        mIsLoadingMore = false;
        showMsg(R.string.chat_load_more_failed);
    }

    @Override
    public void onMsgDeleteSuccess(SessionMsgEntity msg) {
        mAdapter.delete(msg);
    }

    @Override
    public void onMsgDeleteFail(SessionMsgEntity msg) {
        showMsg(R.string.chat_delete_message_failed);
    }

    @Override
    public void inviteMemberSuccess() {
        showMsg(R.string.invite_success);
    }

    @Override
    public void getUserRootExist(boolean exist, Node node) {
        if (!exist) {
            showMsg(R.string.no_preview_authority);
        }
    }

    @Override
    public void loadUnreadMessage(List<SessionMsgEntity> data, String messageId, boolean faultMsg) {
        mAdapter.setData(data);
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).id, messageId)) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public void loadFaultMessage(List<SessionMsgEntity> data, String startMessageId, String endMessageId) {
        List<SessionMsgEntity> list = mAdapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).id, startMessageId)) {
                mAdapter.addData(data, i + 1);
                return;
            }
        }
        mAdapter.addData(data, false);
    }

    @Override
    public void showLoadFaultMessageError(int position, Throwable e) {
        showError(e);
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
    }

    // ---- message actions not handled by ChatBaseActivity

    private void showMessageMenu(View anchor, final int position) {
        final SessionMsgEntity entity = mAdapter.getItem(position);
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.getMenuInflater().inflate(R.menu.menu_chat_message, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.pop_menu_delete:
                        mPresenter.deleteMessage(entity);
                        return true;
                    case R.id.pop_menu_withdraw:
                        if (mSession.type == 2) {
                            mPresenter.withdrawGroupMessage(entity, mSession.id, mSession.id, entity.type);
                        } else {
                            mPresenter.withdrawUserMessage(entity, mSession.id, entity.type);
                        }
                        return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onMsgCardLongClick(View anchor, int position, boolean left) {
        showMessageMenu(anchor, position);
    }

    @Override
    public void onMsgLocationLongClick(View anchor, int position, boolean left) {
        showMessageMenu(anchor, position);
    }

    @Override
    public void onMsgVideoLongClick(View anchor, int position, boolean left) {
        showMessageMenu(anchor, position);
    }

    @Override
    public void onMsgFileLongClick(View anchor, int position, boolean left) {
        showMessageMenu(anchor, position);
    }

    @Override
    public void onMsgPicLongClick(View anchor, int position, boolean left) {
        showMessageMenu(anchor, position);
    }

    @Override
    public void onMsgVoiceLongClick(View anchor, int position, boolean left) {
        showMessageMenu(anchor, position);
    }

    @Override
    public void onGroupCreateCardClick() {
        Bundler.groupSettingActivity(GroupSettingActivity.Type.CHAT, mSession.id, mSession).start(this);
    }

    @Override
    public void onReferMsgClick(int position) {
        SessionMsgEntity entity = mAdapter.getItem(position);
        if (entity.refer != null) {
            mPresenter.getReferMsg(entity.refer.msgid, mAdapter.getDataList());
        }
    }

    @Override
    public void onMsgTextClick(int position) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onMsgAvatarLongClick(int position) {
        SessionMsgEntity entity = mAdapter.getItem(position);
        if (mSession.type == 2 && entity.from != null) {
            mAtMembers.add(entity.from.id);
            mEtInput.append("@" + entity.from.name + " ");
        }
    }

    @Override
    public void onMsgErrorClick(int position) {
        mPresenter.sendMessage(mAdapter.getItem(position), false, "");
    }

    @Override
    public void loadFaultMessage(int position, String loadMessageID, String lastReadedID) {
        mPresenter.getFaultMessage(position, loadMessageID, lastReadedID);
    }
}
