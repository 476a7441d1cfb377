/*
 * Marker view interface that adds no methods to the base view contract.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ILoginCertifyView extends IBaseView {
}
