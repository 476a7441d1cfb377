package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Visibility of a shared file node.
 */
public interface IFileDispatchAuthorityEditView extends IBaseView {
}
