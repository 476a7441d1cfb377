/*
 * Lists the members of a chat session with a search box, and when one is tapped it posts the
 * chosen contact on the event bus and closes. The session arrives in the launching intent and is
 * handed to the injected presenter, which loads the members and calls renderMembers to fill the
 * adapter. The options menu connects the search field to the adapter's search.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatMemberAtAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatMemberAtView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChatMemberAtActivity extends BaseActivityV2 implements IChatMemberAtView {

    /**
     * Package-visible so the bundler's Parser can assign it; Parser.into sets it only when the
     * extras hold a session.
     */
    Session mSession;

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    /**
     * Null until the options menu is created, which is why the item click checks it before hiding
     * the keyboard.
     */
    private AutoCompleteTextView searchTextView;

    @Inject
    IChatMemberAtPresenter mPresenter;

    private ChatMemberAtAdapter mAdapter;

    /**
     * Order matters: injection supplies mPresenter, Bundler.inject then fills mSession from the
     * intent, and only after both can the session be passed to the presenter.
     */
    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        mPresenter.setSession(mSession);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_member);
        mRefreshLayout.setEnabled(false);

        mAdapter = new ChatMemberAtAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // A tap hides the soft keyboard, posts the member's contact id and full name together with
        // the session, and then finishes, so picking a member always ends this screen.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GroupMemberVM item = mAdapter.getItem(position);
                if (searchTextView != null) {
                    KeyBoardUtils.hideKeyboard(searchTextView);
                }
                MDEventBus.getBus().post(new EventChatMemberAtSelected(mSession,
                        item.getData().contactId, item.getData().fullName));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    /**
     * Called back by the presenter with the loaded members; relies on setView having already
     * created mAdapter.
     */
    @Override
    public void renderMembers(List<GroupMemberVM> data) {
        mAdapter.setData(data);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        if (searchItem == null) {
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            // Integer.MAX_VALUE removes the width cap so the expanded search view can span the
            // toolbar, and IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a fullscreen
            // editor in landscape.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // The hint is set before the reflective cursor change, so it stays even when that
            // field lookup fails; any exception is only logged and the menu is still built.
            try {
                searchTextView.setHint(R.string.search_chat_history);
                // Swap the search field's cursor drawable through reflection
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(searchTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            // After the adapter is searched with null, returning false keeps SearchView's default
            // close behaviour of clearing and collapsing the field.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    mAdapter.search(null);
                    return false;
                }
            });
            // Every text change in the field, typed or cleared, is forwarded to the adapter, so
            // filtering follows each keystroke instead of waiting for submit.
            RxTextView.textChangeEvents(searchTextView)
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            mAdapter.search(textViewTextChangeEvent.text().toString());
                        }
                    });

            // Submit repeats the query and returns false so SearchView still runs its default
            // submit handling; onQueryTextChange does nothing because the text-change stream above
            // already handles edits.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    mAdapter.search(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
