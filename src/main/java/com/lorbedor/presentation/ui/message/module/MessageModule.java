/*
 * Supplies the message screen's presenters to Dagger. Each @Provides method takes a
 * MessageViewData and an IChatDataSource and passes them straight into a new presenter. Three
 * presenters also take one more input: the system presenter gets an APKViewData, the KC presenter
 * a KnowledgeViewData and the workflow presenter a WorkflowViewData. The module keeps no state of
 * its own, so the component resolves every argument from its other bindings. The factory classes
 * in this package each hold an instance of the module and call one of these methods whenever a
 * presenter is requested.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageExaminePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageKCPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessagePostPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageSystemPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageTaskPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The module has no fields. Every factory below receives an instance of it, so any field added
 * here would be shared by all presenters built from that instance.
 */
@Module
public class MessageModule {


    /**
     * Builds the system presenter, the only presenter in this module that needs APKViewData.
     */
    @Provides
    @PerActivity
    IMessageSystemPresenter provideMessageSystemPresenter(
        final MessageViewData messageViewData,
        final IChatDataSource chatDataSourceDb,
        final APKViewData apkViewData) {
        // The arguments go in the order the presenter's constructor declares: message data, then
        // the chat source, then the APK data. The diamond leaves the presenter's type argument to
        // inference.
        return new MessageSystemPresenter<>(messageViewData, chatDataSourceDb, apkViewData);
    }

    @Provides
    @PerActivity
    IMessageSchedulePresenter provideMessageSchedulePresenter(
        final MessageViewData messageViewData,
        final IChatDataSource chatDataSourceDb) {
        return new MessageSchedulePresenter<>(messageViewData, chatDataSourceDb);
    }

    /**
     * The KC presenter receives KnowledgeViewData as its last argument, after the shared message
     * data and chat source.
     */
    @Provides
    @PerActivity
    IMessageKCPresenter provideMessageKCPresenter(
        final MessageViewData messageViewData,
        final IChatDataSource chatDataSourceDb,
        final KnowledgeViewData knowledgeViewData) {
        return new MessageKCPresenter<>(messageViewData, chatDataSourceDb, knowledgeViewData);
    }

    @Provides
    @PerActivity
    IMessageTaskPresenter provideMessageTaskPresenter(
        final MessageViewData messageViewData,
        final IChatDataSource chatDataSourceDb) {
        return new MessageTaskPresenter<>(messageViewData, chatDataSourceDb);
    }

    @Provides
    @PerActivity
    IMessagePostPresenter provideMessagePostPresenter(
        final MessageViewData messageViewData,
        final IChatDataSource chatDataSourceDb) {
        return new MessagePostPresenter<>(messageViewData, chatDataSourceDb);
    }

    @Provides
    @PerActivity
    IMessageExaminePresenter provideMessageExaminePresenter(
        final MessageViewData messageViewData,
        final IChatDataSource chatDataSourceDb) {
        return new MessageExaminePresenter<>(messageViewData, chatDataSourceDb);
    }

    /**
     * The six methods above bind interfaces. This method and the next one bind concrete presenter
     * classes, so an injection point must ask for MessageWorksheetPresenter or
     * MessageWorkflowPresenter by that exact type to receive them.
     */
    @Provides
    @PerActivity
    MessageWorksheetPresenter providerMessageWorksheetPresenter(
            MessageViewData messageViewData,
            IChatDataSource chatDataSourceDb) {
        return new MessageWorksheetPresenter<>(messageViewData, chatDataSourceDb);
    }

    /**
     * WorkflowViewData comes between the message data and the chat source. The workflow factory
     * passes its provider values in this same order.
     */
    @Provides
    @PerActivity
    MessageWorkflowPresenter providerMessageWorkflowPresenter(
            MessageViewData messageViewData,
            WorkflowViewData workflowViewData,
            IChatDataSource chatDataSourceDb) {
        // Here the chat source is the third argument. Every other presenter in this module takes
        // the chat source as its second argument, so reordering these parameters would silently
        // mismatch the factory's call.
        return new MessageWorkflowPresenter<>(messageViewData, workflowViewData, chatDataSourceDb);
    }
}
