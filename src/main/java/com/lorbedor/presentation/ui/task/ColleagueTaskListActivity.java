/*
 * Shows a colleague's task list as a variant of the starred task list screen, with a delayed
 * search box in the toolbar. initInjector fills the presenter through Dagger, reads the colleague
 * and company from the launch extras, and registers on MDEventBus; onDestroy unregisters it.
 * setView marks the list as subordinate, builds the title and subtitle, and gives the presenter a
 * filter of type 2. onBeforeLoadData then passes the colleague, company and subordinate flag to
 * the presenter. Typing, submitting and closing the search all go to the presenter's search
 * through bindLoadMorePresenter.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IColleagueTaskListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ColleagueTaskListActivity extends StarTaskListActivity implements IColleagueTaskListView {

    @Inject
    IColleagueTaskListPresenter mPresenter;

    /**
     * Read without a null check in setView to build the title, so the launch extras must carry a
     * colleague.
     */
    Contact mColleague;

    /**
     * Also read without a null check, in setView; a null or empty company name gives the
     * personal-project subtitle instead.
     */
    Company mCompany;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger so that mColleague and mCompany hold the extras before setView and
        // onBeforeLoadData read them.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        // Assigned after the super call, so this value of 2 replaces any value that call may set.
        mType = 2;
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setView() {
        // Forced to true before super.setView and after the extras are read, so a passed-in value
        // is overridden; the menu icon and onBeforeLoadData both read this flag.
        isSubordinate = true;
        super.setView();
        setTitle(getString(R.string.colleague_task_format, mColleague.fullName));
        // TextUtils.isEmpty treats null and "" alike, so both lead to the personal-project
        // subtitle.
        if (TextUtils.isEmpty(mCompany.getCompanyName())) {
            mToolbar.setSubtitle(getString(R.string.personal_project_with_friend));
        } else {
            mToolbar.setSubtitle(mCompany.getCompanyName());
        }
        mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_task_name)
                .mTitle(util().res().getString(R.string.task_colleague_empty)));
        // The filter is changed to type 2 before it reaches the presenter, so the presenter's
        // queries start from the colleague filter.
        TaskFilter taskFilter = getTaskFilter();
        taskFilter.filterType = 2;
        mPresenter.setTaskFilter(taskFilter);
        showNewStatusFilter(false);
    }

    @Override
    protected void onBeforeLoadData() {
        super.onBeforeLoadData();
        mPresenter.setColleague(mColleague);
        mPresenter.setCompany(mCompany);
        mPresenter.setSubordinate(isSubordinate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_star_task_list, menu);
        // The icon shows whether the filter is still the default for this subordinate mode, but
        // the next line hides the item anyway.
        menu.findItem(R.id.menu_filter).setIcon(mPresenter.getTaskFilter().checkIsDefaultForColleague(isSubordinate) ? R.drawable.btn_filter_gray : R.drawable.btn_filter_finish_gray);
        menu.findItem(R.id.menu_filter).setVisible(false);
        MenuItem searchMenuItem = menu.findItem(R.id.menu_search);

        if (searchMenuItem == null) {
            // Returning false keeps the menu from being shown when the layout has no search item.
            return false;
        }

        SearchView searchView = (SearchView) searchMenuItem.getActionView();

        if (searchView != null) {
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // The search view may fill the whole toolbar, and the extra flag keeps the keyboard
            // from opening the full-screen editor in landscape.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // The hint is set before the reflective cursor change, so the hint still applies if
            // that lookup throws; any exception is passed to L.e and menu setup goes on.
            try {
                autoCompleteTextView.setHint(R.string.task_list_search_hint);
                //光标颜色设置
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(autoCompleteTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search runs an empty query, which brings back the unfiltered
                    // list.
                    bindLoadMorePresenter().search("");
                    return false;
                }
            });

            // Each burst of typing yields one search: typing "abc" quickly sends a single search
            // for "abc" 1000 ms after the last key. The stream ends with the activity's destroy
            // event, and results move back to the main thread because debounce emits on another
            // thread.
            RxTextView.textChangeEvents(autoCompleteTextView)
                    .compose(bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent searchQueryTextEvent) {
                            bindLoadMorePresenter().search(searchQueryTextEvent.text().toString());
                        }
                    });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit searches at once and does not wait for the debounce.
                    bindLoadMorePresenter().search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }

        return true;
    }

    @Override
    protected IColleagueTaskListPresenter bindLoadMorePresenter() {
        // The inherited list code and this search both drive the same colleague presenter.
        return mPresenter;
    }

}
