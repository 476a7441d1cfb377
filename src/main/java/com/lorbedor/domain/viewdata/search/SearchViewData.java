/*
 * Passes search requests straight to the injected ISearchRepository and returns its rx Observables
 * unchanged: smartSearch yields a GlobalSearch result and getSearchRows yields SearchRowOutData.
 */
package com.lorbedor.domain.viewdata.search;

import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRowOutData;
import com.lorbedor.data.repository.search.ISearchRepository;

import rx.Observable;

public class SearchViewData {

    private final ISearchRepository mSearchRepository;

    public SearchViewData(ISearchRepository searchRepository) {
        mSearchRepository = searchRepository;
    }

    public Observable<GlobalSearch> smartSearch(String keyword, int pageIndex, int pageSize, String filter, int sourceFrom, int searchType) {
        return mSearchRepository.smartSearch(keyword, pageIndex, pageSize, filter, sourceFrom, searchType);
    }
    /**
     * No argument is checked or changed here, so paging, filter codes and ids all go to the
     * repository exactly as the caller gave them.
     */
    public Observable<SearchRowOutData> getSearchRows(String keyword, int pageIndex, int pageSize, int filter, String workSheetId, String appId, int rowId, boolean isWorkSheet) {
        return mSearchRepository.getSearchRows(keyword, pageIndex, pageSize, filter, workSheetId, appId, rowId, isWorkSheet);
    }
}
