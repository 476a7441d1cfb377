/*
 * Dagger factory for ContactViewData. It keeps one provider per constructor dependency, and on
 * each get it pulls a value from every provider and passes them to the constructor, so each call
 * builds a new ContactViewData.
 */
package com.lorbedor.domain.viewdata.contact;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.repository.contact.IContactRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewData_Factory implements Factory<ContactViewData> {
    /**
     * Providers are held instead of values, so dependencies are resolved on each get and not when
     * the factory is created.
     */
    private final Provider<IContactDataSource> contactDataSourceProvider;
    private final Provider<ICompanyDataSource> companyDataSourceProvider;
    private final Provider<IContactRepository> contactRepositoryProvider;
    private final Provider<IChatDataSource> chatDataSourceProvider;

    public ContactViewData_Factory(Provider<IContactDataSource> contactDataSourceProvider,
                                   Provider<ICompanyDataSource> companyDataSourceProvider,
                                   Provider<IContactRepository> contactRepositoryProvider,
                                   Provider<IChatDataSource> chatDataSourceProvider) {
        this.contactDataSourceProvider = contactDataSourceProvider;
        this.companyDataSourceProvider = companyDataSourceProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.chatDataSourceProvider = chatDataSourceProvider;
    }

    @Override
    public ContactViewData get() {
        return newInstance(contactDataSourceProvider.get(), companyDataSourceProvider.get(), contactRepositoryProvider.get(), chatDataSourceProvider.get());
    }

    /**
     * Static entry point that only wraps the four providers; no dependency is resolved until get
     * is called.
     */
    public static ContactViewData_Factory create(Provider<IContactDataSource> contactDataSourceProvider,
                                                 Provider<ICompanyDataSource> companyDataSourceProvider,
                                                 Provider<IContactRepository> contactRepositoryProvider,
                                                 Provider<IChatDataSource> chatDataSourceProvider) {
        return new ContactViewData_Factory(contactDataSourceProvider, companyDataSourceProvider, contactRepositoryProvider, chatDataSourceProvider);
    }

    /**
     * Builds an instance directly from dependencies that are already resolved, in the
     * constructor's argument order.
     */
    public static ContactViewData newInstance(IContactDataSource contactDataSource,
                                              ICompanyDataSource companyDataSource,
                                              IContactRepository contactRepository,
                                              IChatDataSource chatDataSource) {
        return new ContactViewData(contactDataSource, companyDataSource, contactRepository, chatDataSource);
    }
}
