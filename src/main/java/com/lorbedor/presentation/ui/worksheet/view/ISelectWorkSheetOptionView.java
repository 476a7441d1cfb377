package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by SelectWorkSheetOptionFragment.
 */
public interface ISelectWorkSheetOptionView extends IBaseView {

    void addOptionSunccess(TaskProjectOption option);
}
