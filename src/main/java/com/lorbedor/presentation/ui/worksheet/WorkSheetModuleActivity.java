/*
 * Hosts the worksheet list fragment inside the module shell, hides the shell's floating menu, and
 * runs a toolbar search that talks to the fragment only through the event bus. When the fragment
 * posts EventWorksheetSearchFromFragment, the activity collapses the app bar and arms a one-shot
 * flag. The offset listener then reveals and focuses the SearchView once the bar is fully
 * collapsed. A submitted query, or closing the search, goes back to the fragment as
 * EventWorksheetSearchFromActivity. Opening the add-worksheet screen from the guide button, unlike
 * from the menu, makes a later creation-success event close the guide.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetModuleActivity extends BaseModuleActivity {

    /**
     * Created fresh and put into the container on every onLoadContent call.
     */
    private WorksheetListFragment mFragment;
    /**
     * Set only by eventSearch and cleared the first time the app bar reaches full collapse, so
     * collapsing it by scrolling never opens the search.
     */
    private boolean mIsHandClickSearch;
    /**
     * Assigned in onCreateOptionsMenu and used without a null check by both search listeners, so
     * the menu must be inflated before either listener fires.
     */
    private MenuItem mAddWorkSheetItem;
    /**
     * Remembers which entry point opened the add-worksheet screen: true from the guide button,
     * false from the menu item; onCreateSuccess reads it.
     */
    private boolean isGuideCreate;
    /**
     * Optional; when set, it sees every touch event before normal dispatch.
     */
    private IFragmentDispatchListener mDispatchListener;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registration here pairs with the unregister in onDestroy, and enables the eventSearch
        // and onCreateSuccess subscribers.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onLoadContent() {
        mFragment = Bundler.worksheetListFragment().create();
        // commitAllowingStateLoss lets the replace go through even after the instance state has
        // been saved, instead of throwing IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onGuideCreate() {
        Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class,null).start(WorkSheetModuleActivity.this);
        isGuideCreate = true;
    }

    @Override
    public void initFAB(){

    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_worksheet_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_worksheet_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_work_sheet_guide);
    }

    @Override
    protected void initContentView() {
        showFabMenu(false);
        mFabMenu.setVisibility(View.GONE);
        setTitle(R.string.work_sheet);
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Both heights give a non-positive value that equals the offset at full collapse,
                // e.g. action bar 56 and app bar 200 give -144, and the bar reports -144 only when
                // fully collapsed.
                final int totalScrollRange = getSupportActionBar().getHeight() - appBarLayout.getHeight();
                if (totalScrollRange == verticalOffset) {
                    if (!mIsHandClickSearch) {
                        return;
                    }
                    // Cleared before the UI changes so repeated callbacks at the same offset do
                    // nothing.
                    mIsHandClickSearch = false;
                    setAppBarScrollEnableShowSearch(false);
                    mSearchView.setVisibility(View.VISIBLE);
                    mAddWorkSheetItem.setVisible(false);
                    mSearchView.setIconifiedByDefault(true);
                    mSearchView.setFocusable(true);
                    // With iconified-by-default on, setIconified(false) expands the field;
                    // requestFocusFromTouch then puts the cursor in it.
                    mSearchView.setIconified(false);
                    mSearchView.requestFocusFromTouch();
                    L.d("addOnOffsetChangedListener");
                }
            }
        });
        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Reverses what the offset listener did and turns app bar scrolling back on, then
                // notifies the fragment with the flag-style event.
                mIsHandClickSearch = false;
                mSearchView.setVisibility(View.GONE);
                mAddWorkSheetItem.setVisible(true);
                setAppBarScrollEnableShowSearch(true);
                MDEventBus.getBus().post(new EventWorksheetSearchFromActivity(true));
                // Returning false keeps the SearchView's own close handling.
                return false;
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Only submitted queries reach the fragment; onQueryTextChange forwards nothing,
                // so typing alone never filters.
                MDEventBus.getBus().post(new EventWorksheetSearchFromActivity(s));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_work_sheet);
    }

    @Override
    public int getMajorPressedColor(){ return res().getColor(R.color.cooperation_work_sheet_pressed); }

    @Override
    public String getModuleName() {
        return getString(R.string.work_sheet);
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_worksheet;
    }

    @Override
    public int getCardType() {
        return 2;
    }

    @Override
    public String getSPKey() {
        return "onboard_work_sheet_created";
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_common_container;
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu has only the add item; search uses the shell's mSearchView rather than a menu
        // action.
        getMenuInflater().inflate(R.menu.menu_work_sheet_list_no_search, menu);
        mAddWorkSheetItem = menu.findItem(R.id.menu_add_worksheet);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_add_worksheet){
            Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class,null).start(WorkSheetModuleActivity.this);
            // Creation started from the menu must not close the guide, so the flag is reset here.
            isGuideCreate = false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void eventSearch(EventWorksheetSearchFromFragment event) {
        // Only starts the collapse; the offset listener finishes opening the search when the bar
        // arrives at full collapse.
        mAppBar.setExpanded(false);
        mIsHandClickSearch = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded search field; only a second press leaves the activity.
        if (!mSearchView.isIconified()) {
            mSearchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    public void setDispatchListener(IFragmentDispatchListener dispatchListener){
        mDispatchListener = dispatchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener's int result: 1 means consumed and returns true, any other positive value
        // returns false without normal dispatch, and 0 or below falls through to super.
        if (mDispatchListener!=null){
            int consumed = mDispatchListener.dispatchTouchEvent(ev);
            if (consumed > 0){
                return consumed == 1;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Subscribe
    public void onCreateSuccess(EventCreateWorksheetSuccess eventCreateWorksheetSuccess){
        // A creation success counts only when started from the guide button.
        if (isGuideCreate){
           exitGuide();
        }
    }
}
