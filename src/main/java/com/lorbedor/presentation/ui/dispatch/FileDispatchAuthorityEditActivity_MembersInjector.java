/*
 * Sets the activity's presenter field from a Dagger Provider. injectMembers asks the provider for
 * an instance on each call and passes it to the static injectMPresenter, which writes the
 * package-visible mPresenter directly. Whether calls share one presenter depends on the provider's
 * scope.
 */
package com.lorbedor.presentation.ui.dispatch;

import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileDispatchAuthorityEditActivity_MembersInjector implements MembersInjector<FileDispatchAuthorityEditActivity> {
	private final Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider;

	public FileDispatchAuthorityEditActivity_MembersInjector(Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
		super();
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<FileDispatchAuthorityEditActivity> create(Provider<IFileDispatchAuthorityEditPresenter> mPresenterProvider) {
		return new FileDispatchAuthorityEditActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(FileDispatchAuthorityEditActivity instance) {
		injectMPresenter(instance, mPresenterProvider.get());
	}

	/**
	 * Static so a caller holding a presenter can set the field without going through a provider.
	 */
	public static void injectMPresenter(FileDispatchAuthorityEditActivity instance, IFileDispatchAuthorityEditPresenter mPresenter) {
		instance.mPresenter = mPresenter;
	}
}
