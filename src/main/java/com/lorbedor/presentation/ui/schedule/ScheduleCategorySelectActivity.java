/*
 * Drives a screen that lists schedule categories in one of two modes chosen by pageType: Default,
 * where the user ticks categories and confirms, and Edit, where tapping a row opens the category
 * editor and the toolbar offers an add action. The fixed task and work categories sit in a
 * ListView header view, and the custom categories come from the presenter through
 * showCustomCategory into a list the adapter shares. Header toggles and row taps only forward to
 * the presenter, which answers through the select and unSelect view methods. The launch arguments
 * must be injected before setView and initData run, since both branch on pageType and the hide
 * flags.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCategoryListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleCategoryHeaderView;
import com.lorbedor.presentation.util.error.CustomException;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScheduleCategorySelectActivity extends BaseActivityV2 implements IScheduleCategorySelectView {

    /**
     * Assigned by the members injector that the Dagger component runs in initInjector.
     */
    @Inject
    IScheduleCategorySelectPresenter mPresenter;
    @BindView(R.id.lv_frag_schedule_category)
    ListView lvScheduleCategory;
    /**
     * Handed to the presenter as the starting selection; it stays null when the screen is opened
     * in Edit mode from the menu, since that launch passes no categories.
     */
    @Arg
    ArrayList<ScheduleCategoryVM> selectCategories;
    @Arg
    ScheduleCategoryVM selectedCategory;
    /**
     * Keeps the Default value unless the launch bundle carries a page type key, because the parser
     * only overwrites fields whose keys are present.
     */
    @Arg
    int pageType = ScheduleCategoryPageType.Default;
    @Arg
    boolean isHideTaskCategory;
    @Arg
    boolean isHideWorkCategory;

    private ScheduleCategoryHeaderView mLvHeaderView;
    private ScheduleCategoryListAdapter scheduleCategoryAdapter;
    /**
     * The same list instance is given to the adapter, so it is changed in place rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<ScheduleCategoryVM> scheduleCategoryList = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler.inject copies the launch extras into the
        // @Arg fields that the later setup steps read.
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The third argument is true only in Edit mode.
        scheduleCategoryAdapter = new ScheduleCategoryListAdapter(this,
                scheduleCategoryList, pageType == ScheduleCategoryPageType.Edit);
        scheduleCategoryAdapter.setOnItemDeleteCallback(new ScheduleCategoryListAdapter.OnItemDeleteCallback() {
            @Override
            public void onDelete(int position) {
                // The row position from the adapter goes to the presenter, which removes the
                // category.
                mPresenter.deleteCustomCategory(position);
            }
        });
        mLvHeaderView = new ScheduleCategoryHeaderView(this);
        // The header is enabled only in Default mode, where the task and work categories can be
        // ticked.
        if (pageType == ScheduleCategoryPageType.Default) {
            mLvHeaderView.setEnabled(true);
        } else {
            mLvHeaderView.setEnabled(false);
        }
        mLvHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        if (isHideWorkCategory) {
            mLvHeaderView.hideWorkSchedule();
        }
        if (isHideTaskCategory) {
            mLvHeaderView.hideTaskSchedule();
        }
        // The header is added before the adapter is set, because ListView on older platform
        // versions refuses a header after an adapter is attached.
        lvScheduleCategory.addHeaderView(mLvHeaderView);
        lvScheduleCategory.setAdapter(scheduleCategoryAdapter);
        setListener();
    }

    @Override
    public void initData() {
        if (pageType == ScheduleCategoryPageType.Default) {
            mToolbar.setTitle(getString(R.string.schedule_category_select_title));
        } else {
            mToolbar.setTitle(getString(R.string.schedule_category_edit_title));
        }
        // Both init overloads run before loading, so the presenter knows the starting selection
        // and the mode when the custom categories arrive through showCustomCategory.
        mPresenter.init(selectCategories, selectedCategory);
        mPresenter.init(pageType);
        mPresenter.loadCustomCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_category_select, menu);
        // Default mode shows edit and confirm, and Edit mode shows only add, so the two sets of
        // actions never appear together.
        if (pageType == ScheduleCategoryPageType.Default) {
            menu.findItem(R.id.menu_schedule_category_add).setVisible(false);
            menu.findItem(R.id.menu_schedule_category_edit).setVisible(true);
            menu.findItem(R.id.menu_schedule_category_ok).setVisible(true);
        } else {
            menu.findItem(R.id.menu_schedule_category_add).setVisible(true);
            menu.findItem(R.id.menu_schedule_category_edit).setVisible(false);
            menu.findItem(R.id.menu_schedule_category_ok).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule_category_add:
                Bundler.scheduleCategoryEditActivity().start(this);
                break;
            case R.id.menu_schedule_category_edit:
                // Opens a second copy of this screen in Edit mode, with no selection or hide
                // flags, so both header categories stay visible there.
                Bundler.scheduleCategorySelectActivity().pageType(ScheduleCategoryPageType.Edit).start(this);
                break;
            case R.id.menu_schedule_category_ok:
                // The presenter checks the selection and can answer with
                // showCategoryShouldSelectOneError instead of finishing.
                mPresenter.finishSelectCategories();
                break;
        }
        // Each item still reaches the base class, which may handle ids not listed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_category_select;
    }

    public void setListener() {
        lvScheduleCategory.setOnItemClickListener(mOnItemClickListener);
        // Each toggle of a header category becomes a checked true or false call on the presenter,
        // so the selection state lives in the presenter and not in the header view.
        mLvHeaderView.setTaskCallback(new ScheduleCategoryHeaderView.SelectTaskCallback() {
            @Override
            public void onSelect() {
                mPresenter.checkedTaskCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedTaskCategory(false);
            }
        });
        mLvHeaderView.setWorkCallback(new ScheduleCategoryHeaderView.SelectWorkCallback() {
            @Override
            public void onSelect() {
                mPresenter.checkedWorkCategory(true);
            }

            @Override
            public void onUnSelect() {
                mPresenter.checkedWorkCategory(false);
            }
        });
    }

    @Override
    public void showCustomCategory(List<ScheduleCategoryVM> list) {
        // Clearing and refilling the shared list keeps the adapter pointed at the same instance,
        // and an empty result leaves an empty list below the header.
        scheduleCategoryList.clear();
        scheduleCategoryList.addAll(list);
        scheduleCategoryAdapter.notifyDataSetChanged();
    }


    @Override
    public void selectWorkCategory() {
        mLvHeaderView.selectWorkSchedule();
    }

    @Override
    public void unSelectWorkCategory() {
        mLvHeaderView.unSelectWorkSchedule();
    }

    @Override
    public void selectTaskCategory() {
        mLvHeaderView.selectTaskSchedule();
    }

    @Override
    public void unSelectTaskCategory() {
        mLvHeaderView.unSelectTaskSchedule();
    }

    @Override
    public void selectCustomCategory(int position) {
        // Positions outside the adapter are ignored, and a valid one only triggers a redraw,
        // because the adapter reads the new state from its items.
        if (position < 0 || position >= scheduleCategoryAdapter.getCount()) {
            return;
        }
        scheduleCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void unSelectCustomCategory(int position) {
        if (position < 0 || position >= scheduleCategoryAdapter.getCount()) {
            return;
        }
        scheduleCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * ListView positions count the header rows, so each branch subtracts getHeaderViewsCount to
     * get an index into scheduleCategoryList.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
            if (pageType == ScheduleCategoryPageType.Default) {
                // With one header, the first custom row arrives as position 1 and becomes index 0,
                // while a tap on the header itself becomes -1 and is passed on as is.
                int customCategoryPosition = position - lvScheduleCategory.getHeaderViewsCount();
                mPresenter.selectCustomCategory(customCategoryPosition);
            } else {
                int customCategoryPosition = position - lvScheduleCategory.getHeaderViewsCount();
                // In Edit mode only a real custom row opens the editor, and a tap on the header is
                // dropped.
                if (customCategoryPosition < 0 || customCategoryPosition >= scheduleCategoryList.size()) {
                    return;
                }
                Bundler.scheduleCategoryEditActivity().scheduleCategoryVM(
                        scheduleCategoryList.get(customCategoryPosition))
                        .start(ScheduleCategorySelectActivity.this);
            }
        }
    };

    @Override
    public void showCategoryShouldSelectOneError() {
        showError(new CustomException(getString(R.string.schedule_category_must_select_one)));
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * With SOURCE retention the annotation exists only for the compiler, and the modes are plain
     * int values, 0 and 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleCategoryPageType {
        int Default = 0;
        int Edit = 1;
    }
}
