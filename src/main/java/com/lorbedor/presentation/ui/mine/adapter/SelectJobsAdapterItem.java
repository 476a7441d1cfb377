/*
 * Shows a job name in a list row. On each bind the text is reset and then filled from the
 * CompanyJob inside the CompanyJobVM.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class SelectJobsAdapterItem extends BaseAdapterItem<CompanyJobVM> {


    TextView mTvJobName;

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_jobs;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<CompanyJobVM> companyJobVMs, CompanyJobVM companyJobVM, int positiions, boolean payloads) {
        // The VM itself must not be null, but its data may be.
        CompanyJob companyJob = companyJobVM.getData();
        // Clearing first keeps a recycled row from showing the previous job name when this job has
        // none or the data is null.
        mTvJobName.setText("");
        if (companyJob != null) {
            // An empty or null job name leaves the row blank.
            if (!TextUtils.isEmpty(companyJob.job_name)) {
                mTvJobName.setText(companyJob.job_name);
            }
        }
    }
}
