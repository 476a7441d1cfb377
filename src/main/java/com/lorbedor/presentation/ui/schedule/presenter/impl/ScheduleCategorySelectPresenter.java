/*
 * Drives a screen for picking schedule categories: two built-in ones, work (id "1") and task (id
 * "2"), plus custom ones fetched from ScheduleViewData. The first init call fixes the mode and
 * creates the built-in view models, so it must run before loading and the check handlers. The mode
 * is single choice when a preselected category is given and multi-choice otherwise.
 * loadCustomCategories fills the shared custom list and applies the starting selection; the check
 * and select handlers flip selected flags and mirror them in the view, and finishSelectCategories
 * posts the result on the event bus. In multi-choice mode the choice is saved in preferences under
 * "Set_schedule_category" as bar-joined ids, and add, edit and delete events from the bus keep the
 * list in step until destroy unregisters.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleCategorySelectPresenter extends BasePresenter<IScheduleCategorySelectView> implements IScheduleCategorySelectPresenter {

    /**
     * The task and work entries are null until init(ArrayList, ScheduleCategoryVM) creates them,
     * and they are never placed in mCustomScheduleCategories; every handler checks their flags
     * alongside that list.
     */
    private ScheduleCategoryVM mTaskCategory;
    private ScheduleCategoryVM mWorkCategory;
    /**
     * Most recently selected category, set by the check and select handlers and by add events; in
     * single-choice mode a delete event compares against it to decide whether work becomes the
     * fallback.
     */
    private ScheduleCategoryVM mCurSelectedCategoryVM;
    private ArrayList<ScheduleCategoryVM> mSelectedCategoryVMs;
    private ScheduleCategoryVM mSelectedCategoryVM;
    /**
     * Custom categories in display order. The same list object is handed to the view by
     * showCustomCategory, so it is changed in place rather than replaced.
     */
    private List<ScheduleCategoryVM> mCustomScheduleCategories = new ArrayList<>();
    //mSelectedCategoryVM是否不为空 为空时可以多选，否则单选
    private boolean isMultiChoice;
    private ScheduleViewData mScheduleViewData;
    private int mPageType;

    public ScheduleCategorySelectPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ArrayList<ScheduleCategoryVM> selectedCategoryVMs, ScheduleCategoryVM selectedCategoryVM) {
        mSelectedCategoryVMs = selectedCategoryVMs;
        mSelectedCategoryVM = selectedCategoryVM;
        isMultiChoice = null == selectedCategoryVM;

        // Fresh built-in view models are made on each call, so selection flags left on earlier
        // ones are discarded.
        mTaskCategory = ScheduleCategoryVM.createTaskCategory();
        mWorkCategory = ScheduleCategoryVM.createWorkCategory();
        // Registration lets receiveScheduleCategoryChange get add, edit and delete events; destroy
        // unregisters.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void init(int pageType) {
        mPageType = pageType;
    }

    /**
     * A null result is ignored without touching state or the view; otherwise the result replaces
     * the list contents and the selection is rebuilt before updateUI draws it.
     */
    @Override
    public void loadCustomCategories() {
        mView.showLoading();
        mScheduleViewData.getCustomCategories()
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleCategoryVM>>() {
                    @Override
                    public void onNext(List<ScheduleCategoryVM> scheduleCategoryVMS) {
                        if (scheduleCategoryVMS != null) {
                            // Clearing and refilling, instead of assigning the result, keeps the
                            // list object the view already holds.
                            if (mCustomScheduleCategories == null) {
                                mCustomScheduleCategories = new ArrayList<>();
                            }
                            mCustomScheduleCategories.clear();
                            mCustomScheduleCategories.addAll(scheduleCategoryVMS);
                            // A preselected category means single choice: only that entry is
                            // selected and becomes current.
                            if (mSelectedCategoryVM != null) {
                                updateCategoriesSelectState(mSelectedCategoryVM);
                            } else {
                                // With no saved preference, everything starts selected and that
                                // choice is stored. With custom ids "a" and "b" the saved value is
                                // "1|2|a|b|", the same trailing-bar form getStringFromIds writes.
                                if(!util().preferenceManager().uContains("Set_schedule_category")){
                                    mWorkCategory.setSelected(true);
                                    mTaskCategory.setSelected(true);
                                    mView.selectTaskCategory();
                                    mView.selectWorkCategory();
                                    StringBuilder sb = new StringBuilder("1|2|");
                                    for (ScheduleCategoryVM scheduleCategoryVM: scheduleCategoryVMS) {
                                        scheduleCategoryVM.setSelected(true);
                                        sb.append(scheduleCategoryVM.getData().categoryId).append("|");
                                    }
                                    util().preferenceManager().uPut("Set_schedule_category", sb.toString());
                                }else {
                                    String ids = util().preferenceManager().uGet("Set_schedule_category", "");
                                    if(!TextUtils.isEmpty(ids)){
                                        // split takes a regex, hence the escaped bar, and trailing
                                        // empty strings are dropped. For example "1|a|" yields
                                        // ["1", "a"], which selects work and custom "a" while task
                                        // stays unselected.
                                        String[] splitIds = ids.split("\\|");
                                        // The ids are scanned again for each custom category, so
                                        // "1" and "2" are matched repeatedly. That is harmless
                                        // because setting selected is idempotent. Work and task
                                        // are also restored before the loop, so an empty custom
                                        // list still keeps them when they are stored.
                                        for (String id: splitIds) {
                                            if("1".equals(id)){
                                                mWorkCategory.setSelected(true);
                                            }else if ("2".equals(id)){
                                                mTaskCategory.setSelected(true);
                                            }
                                        }
                                        for (ScheduleCategoryVM scheduleCategoryVM: scheduleCategoryVMS){
                                            for (String id: splitIds) {
                                                if("1".equals(id)){
                                                    mWorkCategory.setSelected(true);
                                                }else if ("2".equals(id)){
                                                    mTaskCategory.setSelected(true);
                                                }else if (scheduleCategoryVM.getData().categoryId.equals(id)){
                                                    scheduleCategoryVM.setSelected(true);
                                                }
                                            }
                                        }
                                    }else {
                                        // A stored empty string, which finishSelectCategories
                                        // writes when nothing is selected, falls back to selecting
                                        // everything without rewriting the preference.
                                        mWorkCategory.setSelected(true);
                                        mTaskCategory.setSelected(true);
                                        mView.selectTaskCategory();
                                        mView.selectWorkCategory();
                                        for (ScheduleCategoryVM scheduleCategoryVM: scheduleCategoryVMS) {
                                            scheduleCategoryVM.setSelected(true);
                                        }
                                    }
                                }

                            }
                            // Reached only for a non-null list; it pushes the built-in flags and
                            // the custom list to the view.
                            updateUI();
                        }
                    }
                });
    }

    /**
     * 根据传过来的SelectedCategoryVM t选中默认日程
     */
    private void updateCategoriesSelectState(ScheduleCategoryVM defaultCategory) {
        // Ids "1" and "2" map to the built-ins. Other categories are found with indexOf, so
        // matching depends on ScheduleCategoryVM.equals; when nothing matches, nothing is selected
        // and mCurSelectedCategoryVM keeps its value.
        if (null != defaultCategory) {
            if ("1".equals(defaultCategory.getData().categoryId)) {
                mWorkCategory.setSelected(true);
                mCurSelectedCategoryVM = mWorkCategory;
            } else if ("2".equals(defaultCategory.getData().categoryId)) {
                mTaskCategory.setSelected(true);
                mCurSelectedCategoryVM = mTaskCategory;
            } else {
                if (mCustomScheduleCategories != null) {
                    int index = mCustomScheduleCategories.indexOf(defaultCategory);
                    if (index > -1) {
                        mCustomScheduleCategories.get(index).setSelected(true);
                        mCurSelectedCategoryVM = mCustomScheduleCategories.get(index);
                    }
                }
            }
        }
    }

    /**
     * 更新默认选中列表
     */
    private void updateAllCategoriesSelected(ArrayList<ScheduleCategoryVM> defaultCategories) {
        // A null list selects every custom category but leaves the built-ins untouched. Otherwise
        // each built-in copies the passed item's flag, while a matching custom entry, found
        // through equals, is set to selected whatever the passed flag is.
        if(defaultCategories == null){
            for (ScheduleCategoryVM scheduleCategoryVM: mCustomScheduleCategories) {
                scheduleCategoryVM.setSelected(true);
            }
        }else {
            for (ScheduleCategoryVM scheduleCategoryVM : defaultCategories) {
                if ("1".equals(scheduleCategoryVM.getData().categoryId)) {
                    mWorkCategory.setSelected(scheduleCategoryVM.isSelected());
                } else if ("2".equals(scheduleCategoryVM.getData().categoryId)) {
                    mTaskCategory.setSelected(scheduleCategoryVM.isSelected());
                } else {
                    int index = mCustomScheduleCategories.indexOf(scheduleCategoryVM);
                    if (index > -1) {
                        mCustomScheduleCategories.get(index).setSelected(true);
                    }
                }
            }
        }

    }

    /**
     * Each built-in toggle is explicitly set on or off from its flag, then the custom list is
     * redrawn from its own flags.
     */
    private void updateUI() {
        if (mWorkCategory.isSelected()) {
            mView.selectWorkCategory();
        } else {
            mView.unSelectWorkCategory();
        }
        if (mTaskCategory.isSelected()) {
            mView.selectTaskCategory();
        } else {
            mView.unSelectTaskCategory();
        }
        mView.showCustomCategory(mCustomScheduleCategories);
    }

    @Override
    public void finishSelectCategories() {
        ScheduleSelectCategoryEvent scheduleSelectCategoryEvent = new ScheduleSelectCategoryEvent();
        // Single choice picks one result by priority: work, then task, then the first selected
        // custom entry. If none is selected, nothing is posted, no error is shown and the screen
        // stays open.
        if(null != mSelectedCategoryVM) {
            if (mWorkCategory.isSelected()) {
                scheduleSelectCategoryEvent.mScheduleCategoryVM = mWorkCategory;
            } else if (mTaskCategory.isSelected()) {
                scheduleSelectCategoryEvent.mScheduleCategoryVM = mTaskCategory;
            } else {
                for (ScheduleCategoryVM scheduleCategoryVM: mCustomScheduleCategories) {
                    if(scheduleCategoryVM.isSelected()){
                        scheduleSelectCategoryEvent.mScheduleCategoryVM = scheduleCategoryVM;
                        break;
                    }
                }
            }
            if(scheduleSelectCategoryEvent.mScheduleCategoryVM != null){
                MDEventBus.getBus().post(scheduleSelectCategoryEvent);
                mView.finishView();
            }
        }else {
            // Multi-choice collects every selected entry in the order work, task, customs. This
            // order also sets the saved id string, so work plus custom "a" is saved as "1|a|".
            scheduleSelectCategoryEvent.mScheduleCategoryVMs = new ArrayList<>();
            if (mWorkCategory.isSelected()) {
                scheduleSelectCategoryEvent.mScheduleCategoryVMs.add(mWorkCategory);
            }
            if (mTaskCategory.isSelected()) {
                scheduleSelectCategoryEvent.mScheduleCategoryVMs.add(mTaskCategory);
            }
            for (ScheduleCategoryVM scheduleCategoryVM: mCustomScheduleCategories) {
                if(scheduleCategoryVM.isSelected()){
                    scheduleSelectCategoryEvent.mScheduleCategoryVMs.add(scheduleCategoryVM);
                }
            }

            ArrayList<String> categoryIds = new ArrayList<>();
            for (ScheduleCategoryVM scheduleCategoryVM : scheduleSelectCategoryEvent.mScheduleCategoryVMs) {
                scheduleCategoryVM.setSelected(true);
                categoryIds.add(scheduleCategoryVM.getData().categoryId);
            }
            // The preference and the refresh event are written even when nothing is selected. An
            // empty selection saves "", which loadCustomCategories later reads as select all.
            util().preferenceManager().uPut("Set_schedule_category", getStringFromIds(categoryIds));
            MDEventBus.getBus().post(new EventRefreshScheduleCard());
            // The screen closes only when at least one category is selected; otherwise the error
            // is shown and the view stays.
            if (scheduleSelectCategoryEvent.mScheduleCategoryVMs.size() > 0) {
                MDEventBus.getBus().post(scheduleSelectCategoryEvent);
                mView.finishView();
            } else {
                mView.showCategoryShouldSelectOneError();
            }
        }
    }

    /**
     * Appends a bar after each id, so ["1", "a"] gives "1|a|" and an empty list gives an empty
     * string.
     */
    private String getStringFromIds(List<String> categoryIds){
        StringBuilder stringBuilder = new StringBuilder();
        for (String id : categoryIds) {
            stringBuilder.append(id).append("|");
        }
        return stringBuilder.toString();
    }

    /**
     * In multi-choice mode, unchecking is refused while at most one entry is selected, counted
     * before the change, so the last selection can't be cleared. In single-choice mode, unchecking
     * does nothing and re-checking selected work does nothing. Otherwise all flags are cleared,
     * work alone is selected and the custom list is redrawn without its old selection.
     */
    @Override
    public void checkedWorkCategory(boolean isChecked) {
        if (!isChecked && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
            return;
        }
        if (isMultiChoice) {
            mWorkCategory.setSelected(isChecked);
            if (isChecked) {
                mView.selectWorkCategory();
                mCurSelectedCategoryVM = mWorkCategory;
            } else {
                mView.unSelectWorkCategory();
            }
        } else if (isChecked) {
            if (!mWorkCategory.isSelected()) {
                unSelectAllCategories();
                mWorkCategory.setSelected(true);
                mView.selectWorkCategory();
                mCurSelectedCategoryVM = mWorkCategory;
                mView.unSelectTaskCategory();
                mView.showCustomCategory(mCustomScheduleCategories);
            }
        }
    }

    /**
     * Same rules as checkedWorkCategory, applied to the task entry: the last-one guard in
     * multi-choice mode and exclusive selection in single-choice mode.
     */
    @Override
    public void checkedTaskCategory(boolean isChecked) {
        if (!isChecked && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
            return;
        }
        if (isMultiChoice) {
            mTaskCategory.setSelected(isChecked);
            if (isChecked) {
                mView.selectTaskCategory();
                mCurSelectedCategoryVM = mTaskCategory;
            } else {
                mView.unSelectTaskCategory();
            }
        } else if (isChecked) {
            if (!mTaskCategory.isSelected()) {
                unSelectAllCategories();
                mTaskCategory.setSelected(true);
                mView.unSelectWorkCategory();
                mView.selectTaskCategory();
                mCurSelectedCategoryVM = mTaskCategory;
                mView.showCustomCategory(mCustomScheduleCategories);
            }
        }
    }

    /**
     * Out-of-range positions are ignored. Multi-choice toggles the entry but refuses to clear the
     * last selection; single choice clears every flag and selects the tapped entry, so tapping the
     * current one keeps it selected.
     */
    @Override
    public void selectCustomCategory(int position) {
        if (position < 0 || position >= mCustomScheduleCategories.size()) {
            return;
        }
        ScheduleCategoryVM scheduleCategoryVM = mCustomScheduleCategories.get(position);
        if (isMultiChoice) {
            if (scheduleCategoryVM.isSelected()) {
                if (isTheLastOneCheckedItem()) {
                    mView.showCategoryShouldSelectOneError();
                    return;
                }

                scheduleCategoryVM.setSelected(false);
                mView.unSelectCustomCategory(position);
            } else {
                scheduleCategoryVM.setSelected(true);
                mView.selectCustomCategory(position);
            }
        } else {
            unSelectAllCategories();
            mView.unSelectWorkCategory();
            mView.unSelectTaskCategory();
            scheduleCategoryVM.setSelected(true);
            mCurSelectedCategoryVM = scheduleCategoryVM;
            mView.selectCustomCategory(position);
        }
    }

    /**
     * The server delete runs by categoryId, and the local list changes only when the request
     * succeeds.
     */
    @Override
    public void deleteCustomCategory(final int position) {
        if (position < 0 || position >= mCustomScheduleCategories.size()) {
            return;
        }
        mView.showLoading();
         // The item is captured before the request, and removal is done by that item rather than
         // by the position.
         final ScheduleCategoryVM scheduleCategoryVM = mCustomScheduleCategories.get(position);
        mScheduleViewData.deleteCategory(scheduleCategoryVM.getData().categoryId)
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        ScheduleCategoryChangeEvent scheduleCategoryChangeEvent = new ScheduleCategoryChangeEvent();
                        scheduleCategoryChangeEvent.scheduleCategoryVm = scheduleCategoryVM;
                        scheduleCategoryChangeEvent.handleType = 2;
                        // handleType 2 (delete) also reaches this presenter's own subscriber. It is
                        // posted before the local removal, so that subscriber still finds the item
                        // and applies the fallback selection.
                        MDEventBus.getBus().post(scheduleCategoryChangeEvent);
                        // remove(Object) leaves the list unchanged if the bus subscriber already
                        // took this item out, so a second removal simply finds nothing.
                        mCustomScheduleCategories.remove(scheduleCategoryVM);
                        mView.showCustomCategory(mCustomScheduleCategories);
                    }
                });
    }

    /**
     * Clears model flags only; each caller updates the view itself.
     */
    private void unSelectAllCategories() {
        mWorkCategory.setSelected(false);
        mTaskCategory.setSelected(false);
        for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
            scheduleCategoryVM.setSelected(false);
        }
    }

    /**
     * Counts selected entries across the built-ins and customs and returns true for one or zero.
     * With only work selected the count is 1, so unchecking work is refused.
     */
    private boolean isTheLastOneCheckedItem() {
        int countOfChecked = 0;
        if (mTaskCategory.isSelected()) {
            countOfChecked++;
        }

        if (mWorkCategory.isSelected()) {
            countOfChecked++;
        }

        for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
            if (scheduleCategoryVM.isSelected()) {
                countOfChecked++;
            }
        }

        return countOfChecked <= 1;
    }

    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent scheduleCategoryChangeEvent) {
        if(scheduleCategoryChangeEvent == null || scheduleCategoryChangeEvent.scheduleCategoryVm == null){
            return;
        }
        // handleType: 0 add, 1 edit, 2 delete
        switch (scheduleCategoryChangeEvent.handleType){
            // An add stores a clone, marks it selected and makes it current. In single-choice mode
            // every other flag and both built-in toggles are cleared first, while multi-choice
            // keeps the existing selection; the clone is appended at the end.
            case 0:
                ScheduleCategoryVM currCategoryVM = scheduleCategoryChangeEvent.scheduleCategoryVm.cloneNewOne();
                currCategoryVM.setSelected(true);
                mCurSelectedCategoryVM = currCategoryVM;
                if(!isMultiChoice){
                    mWorkCategory.setSelected(false);
                    mTaskCategory.setSelected(false);
                    mView.unSelectTaskCategory();
                    mView.unSelectWorkCategory();
                    for (ScheduleCategoryVM categoryVM: mCustomScheduleCategories) {
                        categoryVM.setSelected(false);
                    }
                }

                mCustomScheduleCategories.add(currCategoryVM);
                break;
            // An edit swaps in the event's object at the matching index, carrying over the old
            // selected flag so editing leaves the selection as it was.
            case 1:
                int position = mCustomScheduleCategories.indexOf(scheduleCategoryChangeEvent.scheduleCategoryVm);
                if(position > -1){
                    ScheduleCategoryVM oldScheduleCategoryVM = mCustomScheduleCategories.get(position);
                    scheduleCategoryChangeEvent.scheduleCategoryVm.setSelected(oldScheduleCategoryVM.isSelected());
                    mCustomScheduleCategories.set(position, scheduleCategoryChangeEvent.scheduleCategoryVm);
                }
                break;
            // A delete removes the matching entry. In single-choice mode work becomes selected if
            // the deleted entry was the current one; in multi-choice mode work is selected only
            // when nothing is left selected, for example after deleting the only selected custom
            // entry.
            case 2:
                int deletePosition = mCustomScheduleCategories.indexOf(scheduleCategoryChangeEvent.scheduleCategoryVm);
                if(deletePosition > -1){
                    ScheduleCategoryVM deleteScheduleCategoryVM = mCustomScheduleCategories.remove(deletePosition);
                    if(!isMultiChoice){
                        if(null != deleteScheduleCategoryVM && null != mCurSelectedCategoryVM){
                            if(deleteScheduleCategoryVM.equals(mCurSelectedCategoryVM)){
                                mWorkCategory.setSelected(true);
                                mView.selectWorkCategory();
                            }
                        }
                    }else {
                        int countOfChecked = 0;
                        if (mWorkCategory.isSelected()) {
                            countOfChecked++;
                        }
                        if (mTaskCategory.isSelected()) {
                            countOfChecked++;
                        }
                        for(ScheduleCategoryVM categoryVM: mCustomScheduleCategories){
                            if(categoryVM.isSelected()){
                                countOfChecked++;
                            }
                        }
                        if(countOfChecked == 0){
                            mWorkCategory.setSelected(true);
                            mView.selectWorkCategory();
                        }
                    }
                }
                break;
        }
        // Runs for every event that passes the null check, so the view always reflects the updated
        // list.
        mView.showCustomCategory(mCustomScheduleCategories);
    }

    /**
     * Unregisters after the base cleanup so the bus stops delivering category changes to this
     * presenter.
     */
    @Override
    public void destroy() {
        super.destroy();
        MDEventBus.getBus().unregister(this);
    }
}
