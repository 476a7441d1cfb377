/*
 * Extends IPresenter with four void lookups keyed by a Company, a Company plus an int app id, or a
 * String app id. Results are never handed back as return values.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICollectionListPresenter  extends IPresenter{

    void getMarkedApp(Company companyId);

    void getMarkedRecord(Company recordList);

    /**
     * Overloads getMarkedRecord: the same Company argument plus an int appId.
     * getMarkedRecordByAppId below takes the id as a String instead.
     */
    void getMarkedRecord(Company company, int appId);

    void getMarkedRecordByAppId(String appId);
}
