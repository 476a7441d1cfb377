package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by SelectWorkSheetRowOwnerActivity.
 */
public interface ISelectWorkSheetRowOwnerView extends IBaseView {

    void changeOwnerSuccess(Contact account);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void changeAllOwnerSuccess(Contact oldOwn, Contact newOwn);
}
