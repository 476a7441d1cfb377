/*
 * Sets the presenter field on a KCRecentUsedFileFragment. injectMembers asks the stored provider
 * for a presenter on every call and passes it to the static injectMPresenter, which assigns the
 * field.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KCRecentUsedFileFragment_MembersInjector implements MembersInjector<KCRecentUsedFileFragment> {
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public KCRecentUsedFileFragment_MembersInjector(
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KCRecentUsedFileFragment> create(
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new KCRecentUsedFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KCRecentUsedFileFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a presenter already at hand can be set without a provider; it writes the
   * package-visible field directly and overwrites any earlier value.
   */
  public static void injectMPresenter(KCRecentUsedFileFragment instance,
      IKCRecentUsedFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
