/*
 * Dagger module that tells the injector how to build the presenters for the image preview, album,
 * file preview, image-edit and H5 preview screens, binding each presenter interface to a concrete
 * class. Each provider method receives view-data objects from the graph and passes them to the
 * presenter constructor, so the module keeps no state of its own. The factory classes below call
 * these methods through the module instance they are given.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.preview.presenter.FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.H5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImgEditPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PreviewModule {
    /**
     * The per-activity scope annotation on this binding is meant to let a component with that
     * scope hand out one image preview presenter rather than a new one per injection point. The
     * five view-data arguments are passed in the order the constructor declares them.
     */
    @PerActivity
    @Provides
    IImagePreviewPresenter provideImagePreviewPresenter(
            KnowledgeViewData knowledgeViewData,
            PreviewViewData previewViewData,
            WorksheetViewData worksheetViewData,
            CompanyViewData companyViewData,
            ActionViewData actionViewData) {
        return new ImagePreviewPresenter<>(knowledgeViewData, previewViewData, worksheetViewData, companyViewData, actionViewData);
    }

    @PerActivity
    @Provides
    IImageAlbumPresenter provideImageAlbumPresenter() {
        return new ImageAlbumPresenter<>();
    }

    /**
     * Takes the same five view-data types as the image preview presenter, in the same order.
     * Adding a dependency here means changing the matching factory's fields, constructor, create
     * and static provide signatures, because the factory calls this method with exactly these
     * arguments.
     */
    @PerActivity
    @Provides
    IFilePreviewPresenter provideFilePresenterPresenter(
            KnowledgeViewData knowledgeViewData,
            PreviewViewData previewViewData,
            WorksheetViewData worksheetViewData,
            CompanyViewData companyViewData,
            ActionViewData actionViewData) {
        return new FilePreviewPresenter<>(knowledgeViewData, previewViewData, worksheetViewData, companyViewData, actionViewData);
    }

    /**
     * Unlike the two preview presenters, the edit presenter takes chat view data instead of
     * worksheet, company and action data.
     */
    @PerActivity
    @Provides
    IImgEditPresenter provideIImgEditPresenter(
            KnowledgeViewData knowledgeViewData,
            PreviewViewData previewViewData,
            ChatViewData chatViewData) {
        return new ImgEditPresenter<>(knowledgeViewData, previewViewData, chatViewData);
    }

    @PerActivity
    @Provides
    IH5FilePreviewPresenter provideIH5FilePreviewPresenter(
            KnowledgeViewData knowledgeViewData,
            PreviewViewData previewViewData,
            ChatViewData chatViewData) {
        return new H5FilePreviewPresenter<>();
    }
}
