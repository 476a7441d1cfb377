/*
 * Declares a presenter contract for a verification dialog: account checks with a password, name
 * and folder id, plus identity and time-window checks. All methods are void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISafetyCertifyDialogPresenter extends IPresenter {
    void addIdentity(String worksheetId);

    /**
     * isCheckPass is a boxed Boolean, so null can be passed as well as true or false.
     */
    void checkAccount(String account, String password, String name, String handlerFolderId, Boolean isCheckPass);

    /**
     * Same five parameters as checkAccount plus an int resultCode.
     */
    void checkAccountAndIntoFragment(String account, String password, String name, String handlerFolderId, Boolean isCheckPass, int resultCode);

    /**
     * Omits isCheckPass.
     */
    void checkAccountLowVersion(String account, String password, String name, String folderId);

    void checkAccountOneHourValidated();
}
