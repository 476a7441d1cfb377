/*
 * Dagger members injector for ContactIntentService. It holds a Provider of ContactPatch, and
 * injectMembers takes an instance from that provider and writes it into the service's
 * package-private mContactPatch field. The static injectMContactPatch does the same write with an
 * instance the caller already has, and create only wraps the provider in a new injector.
 */
package com.lorbedor.presentation.service;

import com.lorbedor.domain.interactor.contact.ContactPatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactIntentService_MembersInjector implements MembersInjector<ContactIntentService> {
  private final Provider<ContactPatch> mContactPatchProvider;

  public ContactIntentService_MembersInjector(Provider<ContactPatch> mContactPatchProvider) {  
    this.mContactPatchProvider = mContactPatchProvider;
  }

  public static MembersInjector<ContactIntentService> create(Provider<ContactPatch> mContactPatchProvider) {  
    return new ContactIntentService_MembersInjector(mContactPatchProvider);
  }

  @Override
  public void injectMembers(ContactIntentService instance) {  
    injectMContactPatch(instance, mContactPatchProvider.get());
  }

  public static void injectMContactPatch(
      ContactIntentService instance, ContactPatch mContactPatch) {  
    instance.mContactPatch = mContactPatch;
  }
}
