/*
 * View contract with one callback that renders an application setting object.
 */
package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAddressBookApplicationView extends IBaseView {

    void renderAppSetting(AppSetting appSetting);
}
