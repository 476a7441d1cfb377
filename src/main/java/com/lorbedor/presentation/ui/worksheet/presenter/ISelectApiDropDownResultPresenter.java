package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter contract implemented by impl.SelectApiDropDownResultPresenter.
 */
public interface ISelectApiDropDownResultPresenter extends IPresenter {
    void setInitData(WorksheetTemplateControl control,String requestJson, ArrayList<WorksheetTemplateControl> allControls);

    void startSearch(String keyWords);

    void checkSelected(List<ApiSearchResultVM> resultVMS);

    void setKeyWords(String keyWords);
}
