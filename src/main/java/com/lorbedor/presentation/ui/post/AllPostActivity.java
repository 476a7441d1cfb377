/*
 * Shows the post list in the main container and the filter pages in the end drawer. Both fragments
 * receive the same PostFilter instance. The activity acts as the PostFilterListener: the filter
 * pages change that shared filter through its setters, and each setter posts a bus event so
 * listeners re-read it. Opening the drawer snapshots the filter. Closing it compares the filter
 * with the snapshot and, only on a change, posts UpdatePostEvent and refreshes the filter menu
 * icon. The activity registers on the event bus during injection and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.post;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IAllPostView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

public class AllPostActivity extends BaseModuleActivity implements IAllPostView, PostFilterListener {
    @Inject
    IAllPostPresenter mPresenter;

    /**
     * This field is public because AllPostActivityBundler.Parser.into assigns it. Every fragment
     * shares this one object, so it is always mutated in place.
     */
    public PostFilter mPostFilter = new PostFilter();

    FloatingActionButton mFabSendPost;
    FloatingActionButton mFabSendVote;

    private PostListFragment mPostListFragment;
    private PostFilterContainerFragment mFilterContainerFragment;

    /**
     * Set when the drawer opens, and compared against the live filter when the drawer closes.
     */
    private PostFilter mTempFilter;

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        // This registration is needed for onGroupCreated to receive events, and it is paired with
        // the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onLoadContent() {
        // The list fragment gets the shared filter itself, not a copy, so drawer edits reach it
        // without rebuilding it.
        mPostListFragment = Bundler.postListFragment(1, null)
                .mPostFilter(mPostFilter)
                .hasBackground(false)
                .create();
        // commitAllowingStateLoss does not throw if this runs after the state was saved; the
        // transaction can then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.common_container, mPostListFragment)
                .commitAllowingStateLoss();
        mPostListFragment.setOnFilterClickListener(new PostListFragment.OnFilterClickListener() {
            @Override
            public void onFilterClick() {
                mDrawerLayout.openDrawer(GravityCompat.END);

            }

            @Override
            public void onTypeChanged(int type) {
                // setFilterType also clears any selected group before listeners are notified.
                setFilterType(type);
                MDEventBus.getBus().post(new FilterChangeEvent());
            }
        });
        // The drawer's filter container gets the same filter object as the list fragment.
        mFilterContainerFragment = Bundler.postFilterContainerFragment()
                .mPostFilter(mPostFilter)
                .create();
        getSupportFragmentManager().beginTransaction()
                .replace(getDrawerContainerId(), mFilterContainerFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onGuideCreate() {
        mPresenter.getHasProject();
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_post_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_post_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_group);
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void initContentView() {
        //多击监听
        RxViewUtil.multiClickDetector(mToolbar, 1000, 2)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        MDEventBus.getBus().post(new UpdatePostEvent(mPostFilter));
                    }
                });

        setTitle(R.string.trend);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // If nothing changed since the drawer opened, no reload is posted and the menu is
                // left alone.
                if (!mPostFilter.checkSame(mTempFilter)) {
                    MDEventBus.getBus().post(new UpdatePostEvent(mPostFilter));
                    // This re-runs onCreateOptionsMenu, so the filter icon switches between its
                    // default and active forms.
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The snapshot is a copy, so later edits to mPostFilter cannot alter it and hide a
                // change from the close check.
                mTempFilter = mPostFilter.copy();
            }
        });
    }

    @Override
    public int getCardType() {
        return 4;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_common_container;
    }


    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_post);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_post_pressed);
    }

    @Override
    public void initFAB() {
        // The vote and post buttons start the same activity, and differ only in the first argument
        // to newSendPostActivity.
        mFabSendVote = makeFAB(R.drawable.btn_vote, R.string.create_vote, new Action0() {
            @Override
            public void call() {
                Bundler.newSendPostActivity(5, null, null, AllPostActivity.class).start(AllPostActivity.this);
            }
        });
        mFabSendPost = makeFAB(R.drawable.btn_post, R.string.create_trend, new Action0() {
            @Override
            public void call() {
                Bundler.newSendPostActivity(1, null, null, AllPostActivity.class).start(AllPostActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_list, menu);
        MenuItem mi = menu.findItem(R.id.action_filter);
        // The plain icon shows when the filter is null or at its defaults; otherwise the
        // finished-filter icon marks an active filter.
        mi.setIcon(mPostFilter == null || mPostFilter.checkIsDefault() ? R.drawable.btn_filter : R.drawable.btn_filter_finish);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_filter:
                mDrawerLayout.openDrawer(GravityCompat.END);
                break;
            case R.id.action_search:
                Bundler.searchActivity(3).start(this);
                break;
        }
        // Both handled items still fall through to super, so the base class also sees every
        // selection.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back first lets the filter container step back a page. Back is
        // consumed only when gotoPreviousPage returns true; otherwise the default handling runs.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END) && mFilterContainerFragment != null && mFilterContainerFragment.gotoPreviousPage()) {
            return;
        }
        super.onBackPressed();

    }

    @Override
    public String getModuleName() {
        return getString(R.string.trend);
    }

    @Override
    public PostFilter getPostFilter() {
        return mPostFilter;
    }

    @Override
    public Calendar getStartDate() {
        return mPostFilter.mStartDate;
    }

    @Override
    public void setStartDate(Calendar mStartDate) {
        // Each setter changes the shared filter first and then posts its event, so subscribers
        // read the new value.
        mPostFilter.mStartDate = mStartDate;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public Calendar getEndDate() {
        return mPostFilter.mEndDate;
    }

    @Override
    public void setEndDate(Calendar mEndDate) {
        mPostFilter.mEndDate = mEndDate;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public boolean needDrawer() {
        return true;
    }

    @Override
    public int getType() {
        return mPostFilter.mType;
    }

    @Override
    public void setType(int mType) {
        mPostFilter.mType = mType;
        MDEventBus.getBus().post(new PostTypeChangeEvent());
    }

    @Override
    public PostGroupVM getSelectedPostGroup() {
        return mPostFilter.mSelectedGroupVM;
    }

    @Override
    public void setSelectedPostGroup(PostGroupVM group) {
        mPostFilter.mSelectedGroupVM = group;
        // Choosing a group forces filter type 5, and clearing it resets the type to -1, the same
        // value that clearAllFilter uses.
        if (group == null) {
            mPostFilter.mFilterType = -1;
        } else {
            mPostFilter.mFilterType = 5;
        }
        MDEventBus.getBus().post(new FilterChangeEvent());
    }

    @Override
    public int getFilterType() {
        return mPostFilter.mFilterType;
    }

    @Override
    public void setFilterType(int mFilterType) {
        // Picking a filter type drops any selected group.
        mPostFilter.mSelectedGroupVM = null;
        mPostFilter.mFilterType = mFilterType;
        MDEventBus.getBus().post(new FilterChangeEvent());
    }

    @Override
    public void clearAllFilter() {
        mPostFilter.mSelectedGroupVM = null;
        mPostFilter.mFilterType = -1;
        // setType posts a PostTypeChangeEvent, so a full clear posts three events in turn: type,
        // filter and time.
        setType(-1);
        MDEventBus.getBus().post(new FilterChangeEvent());

        // The dates are cleared after the FilterChangeEvent but before the FilterTimeChangeEvent,
        // so time listeners see null start and end dates.
        mPostFilter.mStartDate = null;
        mPostFilter.mEndDate = null;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public void confirm() {
        // Closing the drawer runs the onDrawerClosed comparison, which decides whether to reload.
        mDrawerLayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public void showGroupCreateDialog(Boolean hasProject) {
        // hasProject is unboxed here, so a null value throws a NullPointerException.
        if (hasProject) {
            final String[] menuRes = res().getStringArray(R.array.create_group);
            new MaterialDialog.Builder(this)
                    .adapter(new DialogListAdapter(this, menuRes.length) {
                        @Override
                        public void setText(int position, TextView tv) {
                            tv.setText(menuRes[position]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                            // Row 0 opens group creation with false and row 1 with true. Without
                            // projects, the true form opens directly, with no dialog.
                            switch (i) {
                                case 0:
                                    Bundler.groupCreateActivity(false)
                                            .start(AllPostActivity.this);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(true)
                                            .start(AllPostActivity.this);
                                    break;
                            }
                            // The dialog closes after any choice, including an index outside 0 and
                            // 1.
                            materialDialog.cancel();
                        }
                    }).show();
        } else {
            Bundler.groupCreateActivity(true)
                    .start(this);
        }
    }

    @Override
    public String getSPKey() {
        return "onboard_group_created";
    }

    @Subscribe
    public void onGroupCreated(CreateGroupResultEvent event) {
        // Any group-creation result ends the guide; the event's contents are not checked.
        exitGuide();
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super stops bus events from reaching the activity while it is being
        // destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_post;
    }
}
