/*
 * Lets the user pick a tag for a post: it lists tags fetched through the injected presenter,
 * filters them as the user types, and hands the chosen name to event bus listeners before closing.
 * The presenter reports results back through updateTagList. That method refills the shared
 * mPostTagList the adapter renders, stops the refresh spinner and rebuilds the menu. A confirm
 * action appears only when a typed search matches no tags, so the typed text itself can be
 * returned as a new tag. Every way of picking a tag, a row tap or confirm, ends in selectTag.
 */
package com.lorbedor.presentation.ui.post;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostTagAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectPostTagActivity extends BaseActivityV2 implements ISelectPostTagView {

    RecyclerView mRvTag;
    RefreshLayout mRlfTag;
    Toolbar mToolbarTag;
    EditText mEtSearch;
    ImageView mIvClear;

    @Inject ISelectPostTagPresenter mSelectPostTagPresenter;

    /**
     * The activity owns this list and shares it with the adapter by reference, so it is cleared
     * and refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<PostTag> mPostTagList = new ArrayList<>();
    private PostTagAdapter mPostTagAdapter;

    @Override
    protected void initInjector() {
        // Fills mSelectPostTagPresenter, which setView, initData and every listener below call, so
        // it must be set before any of them run.
        DaggerPostComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.menu_only_confirm_icon, menu);
        MenuItem addItem = menu.findItem(R.id.action_confirm);
        // Shown only when the search box holds text and the last result list is empty: typing a
        // name with no matches shows it, while any match or a blank box hides it. updateTagList
        // calls invalidateOptionsMenu so this is checked again after each result.
        addItem.setVisible(mPostTagList != null && mPostTagList.size() == 0 && !TextUtils.isEmpty(mEtSearch.getText().toString()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Returns the raw typed text as the tag name; the item is visible only when that text
            // is non-empty.
            selectTag(mEtSearch.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setView() {
        setTitle(R.string.add_tag);
        mRvTag.setLayoutManager(new LinearLayoutManager(this));
        mPostTagAdapter = new PostTagAdapter(this, mPostTagList);
        mRvTag.setAdapter(mPostTagAdapter);
        mPostTagAdapter.setPostTagItemClickListener(new PostTagAdapter.OnPostTagItemClickListener() {
            @Override
            public void onTagItemClick(int position, PostTag tag) {
                selectTag(tag.mName);
            }
        });

        // Pull-to-refresh reloads the unfiltered list with a null query and ignores any text in
        // the search box; the subscription ends on destroy.
        RxSwipeRefreshLayout.refreshes(mRlfTag)
                .compose(bindToDestroyEvent())
                .subscribe(aVoid -> {
                    mRlfTag.postRefreshing(true);
                    mSelectPostTagPresenter.getCommonTag(null);
                });

        mEtSearch.clearFocus();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
                // Queries on every edit, including after clearing, when it passes an empty string
                // rather than the null that initData uses.
                mSelectPostTagPresenter.getCommonTag(s.toString());
            }
        });

        RxViewUtil.clicks(mIvClear)
                .compose(bindToDestroyEvent())
                .subscribe(aVoid -> {
                    // Setting null empties the field, which fires afterTextChanged above, hiding
                    // this button and querying again.
                    mEtSearch.setText(null);
                });
    }

    @Override
    public void selectTag(String tagName) {
        // The chosen name leaves only through this event, since no activity result is set, so the
        // caller must already be subscribed to SelectTagResultEvent.
        MDEventBus.getBus().post(new SelectTagResultEvent(tagName));
        this.finish();
    }

    @Override
    protected void initData() {
        // Shows the spinner first; updateTagList is the only place in this class that hides it.
        mRlfTag.postRefreshing(true);
        mSelectPostTagPresenter.getCommonTag(null);
    }

    @Override
    public void updateTagList(List<PostTag> tagList) {
        mPostTagList.clear();
        mPostTagList.addAll(tagList);
        mPostTagAdapter.notifyDataSetChanged();
        mRlfTag.postRefreshing(false);
        invalidateOptionsMenu();
    }

    @Override
    protected void initToolbar() {
        // Points the base class toolbar field at this layout's toolbar before the base setup uses
        // it.
        mToolbar = mToolbarTag;
        super.initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_tag;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSelectPostTagPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
