/*
 * Turns MessageModule.providerMessageWorkflowPresenter into a Factory for the concrete
 * MessageWorkflowPresenter. It keeps the module and three providers. Unlike the other factories in
 * this package, it reads WorkflowViewData second and the chat source third, matching the module
 * method's parameter order. Each get() reads all three providers and passes the values through a
 * static helper that calls the module and refuses a null result. No presenter is cached between
 * calls.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.message.presenter.MessageWorkflowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProviderMessageWorkflowPresenterFactory
        implements Factory<MessageWorkflowPresenter> {
  private final MessageModule module;

  private final Provider<MessageViewData> messageViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  /**
   * Supplies the chat source, which is the third argument here rather than the second as in the
   * other factories.
   */
  private final Provider<IChatDataSource> chatDataSourceProvider;

  public MessageModule_ProviderMessageWorkflowPresenterFactory(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    this.module = module;
    this.messageViewDataProvider = messageViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  /**
   * On every call, reads the message data, then the workflow data, then the chat source, in that
   * order, and delegates.
   */
  @Override
  public MessageWorkflowPresenter get() {
    return providerMessageWorkflowPresenter(
        module,
        messageViewDataProvider.get(),
        workflowViewDataProvider.get(),
        chatDataSourceProvider.get());
  }

  /**
   * Mirrors the constructor. The providers must come in the order message data, workflow data,
   * chat source, or values will reach the wrong parameters.
   */
  public static MessageModule_ProviderMessageWorkflowPresenterFactory create(
      MessageModule module,
      Provider<MessageViewData> messageViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    return new MessageModule_ProviderMessageWorkflowPresenterFactory(
        module, messageViewDataProvider, workflowViewDataProvider, chatDataSourceProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null for this
   * concrete presenter type.
   */
  public static MessageWorkflowPresenter providerMessageWorkflowPresenter(
      MessageModule instance,
      MessageViewData messageViewData,
      WorkflowViewData workflowViewData,
      IChatDataSource chatDataSource) {
    return Preconditions.checkNotNullFromProvides(
        instance.providerMessageWorkflowPresenter(messageViewData, workflowViewData, chatDataSource));
  }
}
