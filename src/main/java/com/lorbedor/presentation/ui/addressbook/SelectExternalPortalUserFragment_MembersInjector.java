/*
 * Sets the fragment's mPresenter field from a Dagger Provider. injectMembers asks the provider for
 * a presenter on each call and passes it to injectMPresenter, which assigns the field directly.
 * That direct assignment needs mPresenter to stay visible in this package. Whether each call gets
 * a new presenter or a shared one depends on the provider's binding.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISelectExternalPortalUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectExternalPortalUserFragment_MembersInjector implements MembersInjector<SelectExternalPortalUserFragment> {
  private final Provider<ISelectExternalPortalUserPresenter> mPresenterProvider;

  public SelectExternalPortalUserFragment_MembersInjector(Provider<ISelectExternalPortalUserPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectExternalPortalUserFragment> create(Provider<ISelectExternalPortalUserPresenter> mPresenterProvider) {  
      return new SelectExternalPortalUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectExternalPortalUserFragment instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }


  public static void injectMPresenter(SelectExternalPortalUserFragment instance, ISelectExternalPortalUserPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
