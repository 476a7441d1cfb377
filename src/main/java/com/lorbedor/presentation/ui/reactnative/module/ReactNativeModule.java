/*
 * Supplies the attachment upload presenter to the Dagger graph. Dagger passes in the four
 * view-data objects it already knows how to build, and this module wraps all of them in one
 * AttachmentUploadPresenter.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.presenter.impl.AttachmentUploadPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class ReactNativeModule {

    /**
     * Because this is scoped per activity, every injection point inside one activity gets the same
     * presenter instance rather than a new one.
     */
    @PerActivity
    @Provides
    IAttachmentUploadPresenter provideAttachmentUploadPresenter(TaskViewData taskViewData,
                                                                KnowledgeViewData knowledgeViewData,
                                                                CompanyViewData companyViewData,
                                                                WorksheetViewData worksheetViewData) {
        return new AttachmentUploadPresenter<>(taskViewData, knowledgeViewData, companyViewData, worksheetViewData);
    }


}
