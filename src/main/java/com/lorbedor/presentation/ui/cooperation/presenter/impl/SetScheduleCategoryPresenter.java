/*
 * Loads the user's custom schedule categories, puts two built-in categories (work, then task) at
 * the front, and marks which entries are selected before handing the list to the view. The
 * selection is kept in a preference under "Set_schedule_category" as a string of category ids,
 * each followed by "|". If that key is missing, every listed category is selected and the ids are
 * stored. initDefaultCategories must run before getCustomCategories, because the subscriber
 * inserts mWorkCategory and mTaskCategory as they stand at that moment. If loading fails, the view
 * gets only the two built-ins, with the same selection rules.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.view.ISetScheduleCategoryView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SetScheduleCategoryPresenter<T extends ISetScheduleCategoryView> extends BasePresenter<T> implements ISetScheduleCategoryPresenter {
	
	private final ScheduleViewData mScheduleViewData;
	/**
	 * Built-in entries created by initDefaultCategories and reused on every load; they stay null
	 * until that method has run.
	 */
	private ScheduleCategoryVM mWorkCategory;
	private ScheduleCategoryVM mTaskCategory;
	
	public SetScheduleCategoryPresenter(ScheduleViewData viewData){
		mScheduleViewData = viewData;
	}

	@Override
	public void initDefaultCategories() {
		mTaskCategory = ScheduleCategoryVM.createTaskCategory();
		mWorkCategory = ScheduleCategoryVM.createWorkCategory();
	}

	@Override
	public void getCustomCategories() {
		// The result arrives through the subscriber below: onNext handles a loaded list, and
		// onError falls back to the built-ins alone; onCompleted does nothing.
		mScheduleViewData.getCustomCategories()
				.compose(RxUtil.<List<ScheduleCategoryVM>> common(mView))
				.subscribe(new Subscriber<List<ScheduleCategoryVM>>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// With no custom list, the fallback holds exactly the two built-ins, in
						// the same order onNext uses.
						ArrayList<ScheduleCategoryVM> createCustomCategories = new ArrayList<ScheduleCategoryVM>();
						createCustomCategories.add(0, mWorkCategory);
						createCustomCategories.add(1, mTaskCategory);
						if (!util().preferenceManager().uContains("Set_schedule_category")) {
							// First time: select every category and remember the selection
							StringBuilder activeTagBuild = new StringBuilder();
							for (ScheduleCategoryVM cat : createCustomCategories) {
								cat.setSelected(true);
								// For categories with ids a and b, the stored value becomes
								// "a|b|", with a trailing separator after each id.
								activeTagBuild.append(cat.getData().categoryId).append("|");
							}
							util().preferenceManager().uPut("Set_schedule_category", activeTagBuild.toString());
						} else {
							String hasSetCat = util().preferenceManager().uGet("Set_schedule_category", "");
							if (!TextUtils.isEmpty(hasSetCat)) {
								// The pipe is escaped because split takes a regex, and
								// String.split drops trailing empty strings, so "a|b|" yields
								// ["a", "b"].
								String[] ids = hasSetCat.split("\\|");
								// Only matches are set selected; a category whose id is not stored
								// keeps whatever selected state it already had.
								for (ScheduleCategoryVM cat : createCustomCategories) {
									for (String id : ids) {
										if(cat.getData().categoryId.equals(id)){
											cat.setSelected(true);
										}
									}
								}
							}
						}
						mView.renderCategories(createCustomCategories);
					}

					@Override
					public void onNext(List<ScheduleCategoryVM> tagVMs) {
						// A null result is replaced by an empty list, so the built-ins are still
						// rendered.
						if (tagVMs == null) {
							tagVMs = new ArrayList<ScheduleCategoryVM>();
						}
						// Index 0 is work and index 1 is task, placed ahead of the loaded
						// categories.
						tagVMs.add(0, mWorkCategory);
						tagVMs.add(1, mTaskCategory);
						if (!util().preferenceManager().uContains("Set_schedule_category")) {
							// First time: select every category and remember the selection
							StringBuilder activeTagBuild = new StringBuilder();
							for (ScheduleCategoryVM cat : tagVMs) {
								cat.setSelected(true);
								activeTagBuild.append(cat.getData().categoryId).append("|");
							}
							util().preferenceManager().uPut("Set_schedule_category", activeTagBuild.toString());
						} else {
							String hasSetCat = util().preferenceManager().uGet("Set_schedule_category", "");
							// A stored empty string skips the matching, so nothing is marked
							// selected on this path.
							if (!TextUtils.isEmpty(hasSetCat)) {
								String[] ids = hasSetCat.split("\\|");
								for (ScheduleCategoryVM cat : tagVMs) {
									for (String id : ids) {
										if(cat.getData().categoryId.equals(id)){
											cat.setSelected(true);
										}
									}
								}
							}
						}
						// The same list object that was marked is passed on, with the built-ins
						// included.
						mView.renderCategories(tagVMs);
					}
				});

	}
	
}
