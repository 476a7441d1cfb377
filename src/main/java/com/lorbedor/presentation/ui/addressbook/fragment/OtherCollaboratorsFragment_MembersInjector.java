/*
 * Fills the presenter field of an OtherCollaboratorsFragment from a Dagger provider: injectMembers
 * asks the provider for a presenter and hands it to injectMPresenter, which only assigns the
 * field, so code that already holds a presenter can call the static method directly.
 */
package com.lorbedor.presentation.ui.addressbook.fragment;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IOtherCollaboratorsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherCollaboratorsFragment_MembersInjector implements MembersInjector<OtherCollaboratorsFragment> {
  private final Provider<IOtherCollaboratorsPresenter> mPresenterProvider;

  public OtherCollaboratorsFragment_MembersInjector(
      Provider<IOtherCollaboratorsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OtherCollaboratorsFragment> create(
      Provider<IOtherCollaboratorsPresenter> mPresenterProvider) {
    return new OtherCollaboratorsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OtherCollaboratorsFragment instance) {
    // Calls get() again on every injection; whether each fragment gets a shared or a new presenter
    // depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      OtherCollaboratorsFragment instance, IOtherCollaboratorsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
