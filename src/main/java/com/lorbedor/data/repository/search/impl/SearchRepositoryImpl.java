/*
 * Implements search by sending each call to the search service from the proxy, with the token from
 * the shared GlobalEntity added as the first argument. Results and errors are not transformed, so
 * subscribers get exactly what the service Observable emits.
 */
package com.lorbedor.data.repository.search.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRowOutData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.search.ISearchService;
import com.lorbedor.data.repository.search.ISearchRepository;

import javax.inject.Inject;

import rx.Observable;

public class SearchRepositoryImpl implements ISearchRepository {
	private ApiServiceProxy mApiServiceProxy;
	private GlobalEntity mGlobalEntity;

	@Inject
	public SearchRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
		mApiServiceProxy = apiServiceProxy;
		mGlobalEntity = globalEntity;
	}

	/**
	 * Asks the proxy for the service on every call instead of keeping a reference.
	 */
	private ISearchService getSearchService() {
		return mApiServiceProxy.getProxy(ISearchService.class);
	}

	@Override
	public Observable<GlobalSearch> smartSearch(String searchtext, int pageindex, int pagesize, String projectId,  int count, int type) {
		// The token is read when this method is called, not when the Observable is subscribed. A
		// token refreshed after the call but before subscription is not used.
		return getSearchService().smartSearch(mGlobalEntity.getToken(), searchtext, pageindex, pagesize, projectId,  count , type);
	}

	@Override
	public Observable<SearchRowOutData> getSearchRows(String searchtext, int pageindex, int pagesize, int filterType, String projectId, String cids, int searchRangeMode,  boolean pickingStage) {
		return getSearchService().getSearchRows(mGlobalEntity.getToken(), searchtext, pageindex, pagesize, filterType, projectId, cids ,searchRangeMode, pickingStage);
	}
}
