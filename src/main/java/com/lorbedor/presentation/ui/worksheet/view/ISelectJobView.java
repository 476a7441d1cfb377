package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract implemented by SelectJobFragment.
 */
public interface ISelectJobView extends IBaseView {

    void renderJobs(List<CompanyJob> jobs);
}
