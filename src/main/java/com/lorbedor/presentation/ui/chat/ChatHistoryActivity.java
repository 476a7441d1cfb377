/*
 * Hosts a session's chat history by swapping two fragments in one container: a pager for browsing
 * and a search page. Either fragment is first looked up by tag, so instances the fragment manager
 * restored after recreation are reused instead of added twice. The toolbar SearchView drives the
 * swap. Typing, debounced by one second, or submitting a query switches to search and runs it, and
 * closing the view returns to history. A fragment may register a dispatch listener that can claim
 * touch events before normal dispatch.
 */
package com.lorbedor.presentation.ui.chat;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryView;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChatHistoryActivity extends BaseActivityV2 implements IChatHistoryView {
    /**
     * Package-private so ChatHistoryActivityBundler.Parser.into can fill it; it is passed to both
     * fragments when they are created.
     */
    Session mSession;

    private ChatHistorySearchFragment mChatHistorySearchFragment;
    private ChatHistoryPagerFragment mChatHistoryPagerFragment;
    /**
     * Null means every touch goes through normal dispatch.
     */
    private IFragmentDispatchListener mDispatchListener;

    /**
     * These tags are how both fragments are found again after the activity is recreated.
     */
    private static final String TAG_PAGER = "ChatHistoryPagerFragment";
    private static final String TAG_SEARCH = "ChatHistorySearchFragment";

    @Override
    protected void initInjector() {
        // Fills mSession from the intent before setView needs it to create the pager.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_chat);
    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_history);

        // The history pager is the starting page.
        switchToHistoryPage();
    }

    @Override
    public void switchToHistoryPage() {
        // Tag lookup first, because after recreation the fragment manager may already hold the
        // pager.
        if (mChatHistoryPagerFragment == null) {
            mChatHistoryPagerFragment = (ChatHistoryPagerFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_PAGER);
        }
        // The pager is added on first use and only shown after that.
        if (mChatHistoryPagerFragment == null) {
            mChatHistoryPagerFragment = Bundler
                    .chatHistoryPagerFragment(mSession)
                    .create();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.common_container, mChatHistoryPagerFragment, TAG_PAGER)
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(mChatHistoryPagerFragment)
                    .commit();
        }

        if (mChatHistorySearchFragment == null) {
            mChatHistorySearchFragment = (ChatHistorySearchFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_SEARCH);
        }
        // The search fragment is hidden only if it exists; this method never creates it.
        if (mChatHistorySearchFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(mChatHistorySearchFragment)
                    .commit();
        }
    }

    @Override
    public void switchToSearchPage() {
        if (mChatHistorySearchFragment == null) {
            mChatHistorySearchFragment = (ChatHistorySearchFragment) getSupportFragmentManager()
                    .findFragmentByTag(TAG_SEARCH);
        }
        // Created lazily on the first search, then reused and shown on later searches.
        if (mChatHistorySearchFragment == null) {
            mChatHistorySearchFragment = Bundler
                    .chatHistorySearchFragment(mSession)
                    .create();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.common_container, mChatHistorySearchFragment, TAG_SEARCH)
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(mChatHistorySearchFragment)
                    .commit();
        }

        // Hides the pager so only the search page remains visible in the shared container.
        if (mChatHistoryPagerFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(mChatHistoryPagerFragment)
                    .commit();
        }
    }

    @Override
    public void setPagerInfo(String pagerInfo) {
        ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
        // Wrap-content height gives the toolbar room for the subtitle line.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mToolbar.setSubtitle(pagerInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        // Without a search item there is nothing to wire, so default handling applies.
        if (menuItem == null) {
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = (SearchView) menuItem.getActionView();

        if (searchView != null) {
            //设置最大宽度
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // IME_FLAG_NO_EXTRACT_UI stops the full-screen landscape editor from covering the
            // results.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

            // Sets the cursor drawable through TextView's private mCursorDrawableRes field; any
            // failure is only logged, and the hint set before it remains.
            try {
                textView.setHint(R.string.search_chat_history);

                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(textView, R.drawable.cursor);

            } catch (Exception e) {
                L.e(e);
            }

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    switchToHistoryPage();
                    // Returning false leaves the default close behaviour to SearchView.
                    return false;
                }
            });

            // Bound to the destroy event so the stream ends with the activity. debounce emits only
            // after one second without changes, so typing "abc" quickly produces one search for
            // "abc". debounce runs on a background scheduler by default, so observeOn moves
            // delivery back to the main thread before the fragments are touched.
            RxTextView.textChangeEvents(textView)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            // Empty text is ignored, so clearing the box neither switches pages
                            // nor searches.
                            if (TextUtils.isEmpty(textViewTextChangeEvent.text().toString())) return;
                            // Run first so mChatHistorySearchFragment is non-null before search is
                            // called.
                            switchToSearchPage();
                            mChatHistorySearchFragment.search(textViewTextChangeEvent.text().toString());
                        }
                    });

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // A submit searches at once, without waiting for the debounce.
                    if (TextUtils.isEmpty(s)) return false;
                    switchToSearchPage();
                    mChatHistorySearchFragment.search(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Text changes are handled by the debounced stream above, not here.
                    return false;
                }
            });
        }

        // True makes the menu visible.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mDispatchListener != null) {
            int dispatchResult = mDispatchListener.dispatchTouchEvent(event);
            // a non-positive result falls through to the activity's default dispatch
            if(dispatchResult > 0) return dispatchResult == 1;
        }

        return super.dispatchTouchEvent(event);
    }

    public void setDispatchListener(IFragmentDispatchListener listener) {
        mDispatchListener = listener;
    }
}
