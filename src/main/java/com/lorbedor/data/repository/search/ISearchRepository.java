/*
 * Declares the two search calls as rx Observables: a smart search that returns a GlobalSearch
 * page, and a paged row search with filter type, project, cids, range mode and picking-stage
 * options.
 */
package com.lorbedor.data.repository.search;

import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRowOutData;

import rx.Observable;

public interface ISearchRepository {

	Observable<GlobalSearch> smartSearch(String searchtext, int pageindex, int pagesize, String projectId,  int count, int type);

	Observable<SearchRowOutData> getSearchRows(String searchtext, int pageindex, int pagesize, int filterType, String projectId, String cids , int searchRangeMode , boolean pickingStage);
}
