/*
 * Loads worksheet records for a multi-level selection view and turns each raw response into the
 * list entries the view shows. getWorkSheetRecordHistory handles a first load, either below one
 * kanban entry or at the top level. searchWorkSheetRecordHistory fetches all matches in one
 * request. Each response goes through one of three helpers: it attaches templates, passes a new
 * list to WorksheetViewData.generatedGradeViewEntity, and stores that list as the response's
 * record list before the view sees it. Failures go both to SimpleSubscriber's onError and to the
 * view's showError.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IMultipleLevelSelectDatasView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class MultipleLevelSelectDatasPresenter<T extends IMultipleLevelSelectDatasView> extends BasePresenter<T> implements IMultipleLevelSelectDatasPresenter {
	private final WorksheetViewData mWorkSheetViewData;
	/**
	 * Page number for the top-level load; each first load resets it to 1.
	 */
	private int pageIndex;
	
	public MultipleLevelSelectDatasPresenter(WorksheetViewData mWorkSheetViewData){
		this.mWorkSheetViewData = mWorkSheetViewData;
	}
	
	@Override
	public void getWorkSheetRecordHistory(String worksheetId,String viewId,int pageType,
			int status ,String filterJson,
			String sortJson, boolean isCustomSort, boolean isLoadMore,
			int sortId, String keyWords, String saveSorts, ArrayList<WorkSheetControlPermission> controlPermissions,
			WorkSheetView worksheetView, WorksheetTemplateEntity mTemplates, String groupSourceControlId, int groupLevel, WorksheetRecordListEntity kanban, String controlId,
			String sortControlId,String type,WorksheetTemplateControl templateControl){
		// Only first loads do anything. A call with isLoadMore set returns without a request, so
		// the last loadData argument below is always true.
		if(!isLoadMore){
			if(null != kanban){
				// With a kanban entry, page 1 with a page size of 20 is requested for that entry,
				// passing kanban.mRowId.
				mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId, viewId, pageType, filterJson, sortJson, getString(R.string.title), status, 1, 20, isCustomSort, sortId, getString(R.string.unnamed), keyWords, saveSorts, controlPermissions, worksheetView, 1, kanban.mRowId, sortControlId, type, true, null)
						.compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
						.compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
						.compose(RxUtil.loadingView(mView))
						.subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
							@Override
							public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
								// Old children are cleared before the rebuild, whose result
								// loadData then reads from kanban.mChildEntities. The rebuild uses
								// the response's own mTemplates, not the mTemplates argument.
								if(null != kanban.mChildEntities && kanban.mChildEntities.size()>0){
									kanban.mChildEntities.clear();
								}
								generateEntityMoreRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, status, controlPermissions, worksheetView, groupSourceControlId, kanban, null, worksheetId);
								// The view gets the kanban's children and mChidEntitiesCount. The
								// more flag is true only when the rebuilt list holds exactly 100
								// entries: 100 gives true, 99 gives false.
								mView.loadData(kanban.mChildEntities,kanban.mChidEntitiesCount,workSheetRecordHistoryEntity.mRecordListEntities.size() == 100,!isLoadMore);
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								mView.showError(e);
							}
						});
			}else{
				// At the top level, page 1 with a page size of 100 is requested, with groupLevel
				// and the view's current top filters.
				pageIndex = 1;
				mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId, viewId, pageType, filterJson, sortJson, getString(R.string.title), status, pageIndex, 100, isCustomSort, sortId, getString(R.string.unnamed), keyWords, saveSorts, controlPermissions, worksheetView,groupLevel,sortControlId,type,mView.getTopFilters())
						.compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
						.compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
						.compose(RxUtil.loadingView(mView))
						.subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
							@Override
							public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
								generateRecordTemplate(workSheetRecordHistoryEntity, mTemplates, status, controlPermissions, worksheetView, groupSourceControlId,worksheetId);
								// Passes mCount from the response. Exactly 100 rebuilt entries, a
								// full page, sets the more flag.
								mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 100, !isLoadMore);
							}

							@Override
							public void onError(Throwable e) {
								super.onError(e);
								mView.showError(e);
							}
						});
			}
		}
	}

	@Override
	public void searchWorkSheetRecordHistory(String worksheetId,String viewId,int pageType,
			int status ,String filterJson,
			String sortJson, boolean isCustomSort, boolean isLoadMore,
			int sortId, String keyWords, String saveSorts, ArrayList<WorkSheetControlPermission> controlPermissions,
			WorkSheetView worksheetView,WorksheetTemplateEntity mTemplates, String groupSourceControlId,int groupLevel, WorksheetRecordListEntity kanban, String controlId, String sortControlId,String type){
		// Search asks for page 1 with Integer.MAX_VALUE as the page size, so all matches arrive in
		// one response and pageIndex is left unchanged.
		mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId, viewId, pageType, filterJson, sortJson, getString(R.string.title), status, 1, Integer.MAX_VALUE, isCustomSort, sortId, getString(R.string.unnamed), keyWords, saveSorts, controlPermissions, worksheetView,groupLevel,sortControlId,type, mView.getTopFilters())
				.compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
				.compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
				.compose(RxUtil.loadingView(mView))
				.subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
					@Override
					public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
						// Results are rebuilt with the tenth argument of generatedGradeViewEntity
						// set to true, which the other two helpers pass as false. They go to
						// loadSearchData with no count or more flag.
						generateSearchRecordTemplate(workSheetRecordHistoryEntity, mTemplates, status, controlPermissions, worksheetView, groupSourceControlId,worksheetId);
						mView.loadSearchData(workSheetRecordHistoryEntity.mRecordListEntities);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						mView.showError(e);
					}
				});
	}
	/**
	 * Attaches the given templates to the response and passes a new empty list to
	 * generatedGradeViewEntity together with the kanban entry and topRecordListEntities. That list
	 * then becomes the response's mRecordListEntities, replacing the old one.
	 */
	private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity,WorksheetTemplateEntity mTemplates,int status,ArrayList<WorkSheetControlPermission> controlPermissions,WorkSheetView worksheetView, String groupSourceControlId, WorksheetRecordListEntity kanban, ArrayList<WorksheetRecordListEntity> topRecordListEntities, String worksheetId){
		mWorkSheetRecordHistoryEntity.mTemplates = mTemplates;
		ArrayList<WorksheetRecordListEntity> tmpList = new ArrayList<>();
		mWorkSheetViewData.generatedGradeViewEntity(tmpList,mWorkSheetRecordHistoryEntity, status, getString(R.string.unnamed),false,controlPermissions,worksheetView, groupSourceControlId, kanban, false, topRecordListEntities, worksheetId);
		mWorkSheetRecordHistoryEntity.mRecordListEntities = tmpList;
	}
	
	/**
	 * Same rebuild for the top level, with null for the kanban entry and the top entries.
	 */
	public void generateRecordTemplate(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity,WorksheetTemplateEntity mTemplates,int status,ArrayList<WorkSheetControlPermission> controlPermissions,WorkSheetView worksheetView, String groupSourceControlId, String worksheetId){
		mWorkSheetRecordHistoryEntity.mTemplates = mTemplates;
		ArrayList<WorksheetRecordListEntity> tmpList = new ArrayList<>();
		mWorkSheetViewData.generatedGradeViewEntity(tmpList,mWorkSheetRecordHistoryEntity, status, getString(R.string.unnamed),false,controlPermissions,worksheetView, groupSourceControlId, null, false, null, worksheetId);
		mWorkSheetRecordHistoryEntity.mRecordListEntities = tmpList;
	}
	/**
	 * Identical to generateRecordTemplate except that the tenth argument is true.
	 */
	public void generateSearchRecordTemplate(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity,WorksheetTemplateEntity mTemplates,int status,ArrayList<WorkSheetControlPermission> controlPermissions,WorkSheetView worksheetView, String groupSourceControlId, String worksheetId){
		mWorkSheetRecordHistoryEntity.mTemplates = mTemplates;
		ArrayList<WorksheetRecordListEntity> tmpList = new ArrayList<>();
		mWorkSheetViewData.generatedGradeViewEntity(tmpList,mWorkSheetRecordHistoryEntity, status, getString(R.string.unnamed),false,controlPermissions,worksheetView, groupSourceControlId, null, true, null, worksheetId);
		mWorkSheetRecordHistoryEntity.mRecordListEntities = tmpList;
	}


}
