/*
 * Shows a session's chat history as a timeline. Bundler.inject fills mSession, mSessionMsgEntity
 * and mIsFromSearch from the launching intent. setView then places a ChatHistoryTimelineFragment,
 * built from the session and the target message, into the common container. While attaching, the
 * fragment registers an IFragmentDispatchListener through setDispatchListener, and from then on
 * every touch event is offered to that listener before normal dispatch. An options item that leads
 * into the live session appears only when the screen was opened from search.
 */
package com.lorbedor.presentation.ui.chat;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;

import in.workarounds.bundler.Bundler;

/**
 * 聊天记录-时间线展示
 */
public class ChatHistoryTimelineActivity extends BaseActivityV2 {

    Session mSession;
    SessionMsgEntity mSessionMsgEntity;
    boolean mIsFromSearch;

    private IFragmentDispatchListener mDispatchListener;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        // Copies the launching intent's extras into the three fields; a field whose key is absent
        // keeps its default, null or false.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_history);
        // Only the session and the target message reach the fragment, because mIsFromSearch is
        // used by this activity's menu alone.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, ChatHistoryTimelineFragmentBundler.build()
                        .mSession(mSession)
                        .mSessionMsgEntity(mSessionMsgEntity)
                        .create()
                ).commit();
    }

    public void setDispatchListener(IFragmentDispatchListener listener) {
        mDispatchListener = listener;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.action_into_session) == null) {
            getMenuInflater().inflate(R.menu.menu_message_search_into_session, menu);
        }
        // Without the search extra, mIsFromSearch stays false and the jump item stays hidden.
        menu.findItem(R.id.action_into_session).setVisible(mIsFromSearch);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_into_session) {
            // With CLEAR_TOP and SINGLE_TOP, a chat activity already in the task is brought
            // forward and everything above it is finished, so no second copy is started.
            startActivity(Bundler.chatActivity(mSession)
                    .intent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDispatchListener != null) {
            int action = mDispatchListener.dispatchTouchEvent(ev);
            // A positive result ends dispatch without calling super, returning true only for 1;
            // for example, 2 consumes the event and returns false. A zero or negative result falls
            // back to normal dispatch.
            return action > 0 ? action == 1 : super.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
