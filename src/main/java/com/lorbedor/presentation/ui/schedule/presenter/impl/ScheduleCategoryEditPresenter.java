/*
 * Backs the screen that creates or edits a schedule category by choosing a name and one colour
 * from a resource list. init supplies the category being edited, or null to create one, and must
 * run before loadColorItems, which builds the colour list and marks the starting selection.
 * selectItem keeps one colour selected and tracks it in mSelectedColor. finishEditCategory sends
 * an edit or create request with that colour, then posts a ScheduleCategoryChangeEvent and closes
 * the view.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategoryEditView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCategoryEditPresenter extends BasePresenter<IScheduleCategoryEditView> implements IScheduleCategoryEditPresenter {

    /**
     * Set by loadColorItems; selectItem does nothing until it is.
     */
    private List<ScheduleCategoryVM> mColorItems;
    private ScheduleViewData mScheduleViewData;
    private ScheduleCategoryVM mScheduleCategoryVM;

    /**
     * Colour id that finishEditCategory sends. It is seeded by init when editing and updated by
     * loadColorItems and selectItem.
     */
    private int mSelectedColor;

    public ScheduleCategoryEditPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void loadColorItems() {
        List<ScheduleCategoryVM> categoryVMList = new ArrayList<>();
        int[] colorIds = util().res().getIntArray(R.array.schedule_color_ids);
        for (int colorId : colorIds) {
            ScheduleCategory category = new ScheduleCategory();
            category.color = colorId;

            ScheduleCategoryVM vm = VMUtil.toVM(category, ScheduleCategoryVM.class);
            // When editing, the item whose colour equals the category's colour starts selected. If
            // none matches, nothing is marked and mSelectedColor keeps the value from init.
            if (mScheduleCategoryVM != null && colorId == mScheduleCategoryVM.getData().color) {
                vm.setSelected(true);
                mSelectedColor = colorId;
            }
            categoryVMList.add(vm);
        }
        // When creating, the first colour is the default, so the colour id array must not be
        // empty.
        if(mScheduleCategoryVM == null){
            categoryVMList.get(0).setSelected(true);
            mSelectedColor = categoryVMList.get(0).getData().color;
        }

        String[] colorNames = util().res().getStringArray(R.array.schedule_color_names);

        // Names are matched to colours by index, so the names array must not be longer than the
        // ids array. A shorter names array leaves the later colours unnamed.
        int colorMark = 0;
        for (String colorName : colorNames) {
            categoryVMList.get(colorMark).getData().categoryName = colorName;
            colorMark++;
        }
        mColorItems = categoryVMList;
        mView.updateShow(categoryVMList);
    }

    @Override
    public void finishEditCategory(final String categoryName) {
        // A null or empty name stops here without sending a request.
        if (TextUtils.isEmpty(categoryName)) {
            mView.showNameIsNotAllowEmpty();
            return;
        }
        if(mScheduleCategoryVM != null){
            mView.showLoading();
            // The shared view model is updated only after the edit request succeeds, so a failed
            // request leaves it unchanged. Listeners receive that same instance with handleType 1.
            mScheduleViewData.editCategory(mSelectedColor, mScheduleCategoryVM.getData().categoryId, categoryName)
                    .compose(RxUtil.<Void>common(mView))
                    .subscribe(new SimpleSubscriber<Void>(){
                        @Override
                        public void onNext(Void aVoid) {
                            mScheduleCategoryVM.getData().categoryName = categoryName;
                            mScheduleCategoryVM.getData().color = mSelectedColor;
                            ScheduleCategoryChangeEvent event = new ScheduleCategoryChangeEvent();
                            // 1: 编辑
                            event.handleType = 1;
                            event.scheduleCategoryVm = mScheduleCategoryVM;
                            MDEventBus.getBus().post(event);
                            mView.finishView();
                        }
                    });
        } else {
            mScheduleViewData.createCategory(mSelectedColor, categoryName)
                    .compose(RxUtil.<String>common(mView))
                    .subscribe(new SimpleSubscriber<String>() {
                        @Override
                        public void onNext(String categoryId) {
                            // The create request returns the new id, which is stored with the
                            // chosen name and colour in a fresh view model before it is posted
                            // with handleType 0.
                            mScheduleCategoryVM = new ScheduleCategoryVM();
                            ScheduleCategory category = new ScheduleCategory();
                            mScheduleCategoryVM.setData(category);
                            category.categoryId = categoryId;
                            mScheduleCategoryVM.getData().categoryName = categoryName;
                            mScheduleCategoryVM.getData().color = mSelectedColor;
                            ScheduleCategoryChangeEvent event = new ScheduleCategoryChangeEvent();
                            // 0: 新建
                            event.handleType = 0;
                            event.scheduleCategoryVm = mScheduleCategoryVM;
                            MDEventBus.getBus().post(event);
                            mView.finishView();
                        }
                    });
        }
    }

    @Override
    public void selectItem(int position) {
        // Ignores a missing list, an out-of-range position, and a tap on the colour already
        // selected, which avoids a needless redraw.
        if (mColorItems == null || position < 0 || position >=  mColorItems.size() || mColorItems.get(position).isSelected()) {
            return;
        }
        // Clearing every item first leaves exactly one selection after the next line.
        for (ScheduleCategoryVM colorItem : mColorItems) {
            colorItem.setSelected(false);
        }
        mColorItems.get(position).setSelected(true);
        mSelectedColor = mColorItems.get(position).getData().color;
        mView.updateShow(mColorItems);
    }

    @Override
    public void init(ScheduleCategoryVM scheduleCategoryVM) {
        // Null means create mode; otherwise the category's current colour becomes the initial
        // selection.
        this.mScheduleCategoryVM = scheduleCategoryVM;
        if (scheduleCategoryVM != null) {
            mSelectedColor = scheduleCategoryVM.getData().color;
        }
    }
}
