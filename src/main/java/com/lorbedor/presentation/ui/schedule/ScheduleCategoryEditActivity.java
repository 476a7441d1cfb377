/*
 * Screen for entering a schedule category's name and choosing its colour from a list. The
 * presenter owns the colour items and the selection: the activity forwards taps and the confirm
 * action to it, and the presenter pushes the current items back through updateShow. initData and
 * bindPresenter use the presenter that initInjector sets, so they depend on it having run first.
 * setView builds the adapter over mColorCategoryVMs, and updateShow later refills that same list.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleCategoryListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategoryEditView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScheduleCategoryEditActivity extends BaseActivityV2 implements IScheduleCategoryEditView {
    @Inject
    IScheduleCategoryEditPresenter mCategoryEditPresenter;
    /**
     * Category being edited; when it is null the name field starts empty.
     */
    ScheduleCategoryVM scheduleCategoryVM;
    EditText etName;
    ListView lvScheduleCategoryColor;
    private ScheduleCategoryListAdapter adapter;
    /**
     * The adapter keeps this same list instance, so the list is only ever cleared and refilled,
     * never reassigned.
     */
    private List<ScheduleCategoryVM> mColorCategoryVMs = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerScheduleComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_category_edit_or_new_title);
        adapter = new ScheduleCategoryListAdapter(this, mColorCategoryVMs, false);
        lvScheduleCategoryColor.setAdapter(adapter);
        setListener();
    }

    @Override
    protected void initData() {
        if (scheduleCategoryVM != null) {
            etName.setText(scheduleCategoryVM.getData().categoryName);
        }
        mCategoryEditPresenter.init(scheduleCategoryVM);
        mCategoryEditPresenter.loadColorItems();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_category_edit;
    }


    @Override
    protected IPresenter bindPresenter() {
        // Returns the injected presenter, which stays null until initInjector has run.
        return mCategoryEditPresenter;
    }

    private void setListener() {
        // Subtracts the header rows so the presenter gets an index into the item list; with one
        // header, tapping the fourth row (position 3) selects item 2.
        lvScheduleCategoryColor.setOnItemClickListener((parent, view, position, id) -> mCategoryEditPresenter.selectItem(position - lvScheduleCategoryColor.getHeaderViewsCount()));
    }

    @Override
    public void updateShow(List<ScheduleCategoryVM> categoryVMs) {
        // Clearing and refilling the list the adapter already holds, then notifying it, redraws
        // the rows without building a new adapter.
        mColorCategoryVMs.clear();
        mColorCategoryVMs.addAll(categoryVMs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNameIsNotAllowEmpty() {
        // TODO: 提示
        etName.requestFocus();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_schedule_category_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_schedule_category_edit_confirm) {
            // A name of only spaces trims to length 0 and shows the message instead; a name that
            // passes is handed over as typed, without trimming.
            if (etName.getText() != null && etName.getText().toString().trim().length() > 0) { // 检查空
                mCategoryEditPresenter.finishEditCategory(etName.getText().toString());
            } else {
                showMsg(R.string.schedule_category_title_cant_be_null);
            }
        } else {
            // Other items go to the base class; the confirm item reaches the return true below
            // whether or not the name was accepted.
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
