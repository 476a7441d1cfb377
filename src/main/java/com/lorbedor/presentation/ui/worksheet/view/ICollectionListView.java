/*
 * Callbacks that hand the view its marked apps and marked record list to display, plus a signal to
 * end the refresh in progress.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface ICollectionListView extends IBaseView {

    void renderMarkedList(HomeAppsOutDataV2 data);

    void renderMarkedRecordList(List<RecordCollectionBean> data);

    void stopRefresh();
}
