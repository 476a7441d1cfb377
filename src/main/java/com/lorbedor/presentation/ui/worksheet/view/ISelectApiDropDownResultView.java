package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.HashMap;
import java.util.List;

/**
 * View contract implemented by SelectApiDropDownResultFragment.
 */
public interface ISelectApiDropDownResultView extends IBaseLoadMoreView {

    List<ApiSearchResultVM> getDataList();

    void renderSearchResult(List<ApiSearchResultVM> tempList);

    void renderQueryValue(HashMap<String, Object> map);

    void renderAllList(List<ApiSearchResultVM> list);
}
