/*
 * Keeps contacts and company departments in step between repositories and local data sources, as
 * RxJava observable chains that do their work when subscribed. executeUpdate refreshes the user's
 * friend contacts first, then fetches the company list, stores it, and updates each company's
 * contacts and departments; executeFullUpdate resets stored versions before that.
 * getProjectContactsWithPage pulls contact pages until it gets a page that is not full and merges
 * them into one ContactStamp, which the per-company updates write locally. The newUpdate methods
 * delete a company's local contacts or departments before fetching them again, and they use the
 * locally cached company list when it is non-empty. Each aggregate result is true only when every
 * per-company step emitted true.
 */
package com.lorbedor.domain.interactor.contact;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.contact.ContactStampAndDepartments;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class ContactPatch {
    /**
     * Set once by the injected constructor; data fetched through the repositories is written into
     * these data sources.
     */
    IContactDataSource mContactDataSource;
    ICompanyDataSource mCompanyDataSource;
    IContactRepository mContactRepository;
    ICompanyRepository mCompanyRepository;

    @Inject
    public ContactPatch(IContactDataSource contactDataSource,
                        ICompanyDataSource companyDataSource,
                        IContactRepository contactRepository,
                        ICompanyRepository companyRepository) {
        mContactDataSource = contactDataSource;
        mCompanyDataSource = companyDataSource;
        mContactRepository = contactRepository;
        mCompanyRepository = companyRepository;
    }

    public Observable<Boolean> executeUpdate(boolean getAllGroup) {
        // The company update starts only after executeMyContactUpdate emits, and that Boolean is
        // ignored, so a false there does not stop it; an error does, since flatMap passes errors
        // through, and if nothing is emitted the second step never runs.
        return executeMyContactUpdate()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        return executeProjectContactsUpdate(getAllGroup);
                    }
                });
    }

    /**
     * Resets the stored versions to zero, then runs a normal update.
     */
    public Observable<Boolean> executeFullUpdate(boolean getAllGroup) {
        return mCompanyDataSource.updateVersionToZero()
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        // Only a true result from the version reset continues into executeUpdate;
                        // false ends the chain with a single false.
                        if (aBoolean) {
                            return executeUpdate(getAllGroup);
                        }
                        return Observable.just(false);
                    }
                });
    }

    public Observable<Boolean> executeMyContactUpdate() {
        return mCompanyDataSource.getMyFriendCompany()
                .flatMap(new Func1<Company, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Company company) {
                        // A null company, or one with a null timestamp, passes null to
                        // getMyContacts.
                        String timeStamp = company != null && company.timestamp != null ? company.timestamp : null;
                        return mContactRepository.getMyContacts(timeStamp);
                    }
                })
                .map(new Func1<ContactStamp, Boolean>() {
                    @Override
                    public Boolean call(ContactStamp contactStamp) {
                        // The local write runs synchronously inside map, and its return value
                        // becomes the emitted result.
                        return mContactDataSource.updateCompanyMyFriend(contactStamp);
                    }
                });
    }

    public Observable<Boolean> executeProjectContactsUpdate(boolean getAllGroup) {
        return mCompanyRepository.getCompanyList(getAllGroup)
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        // The store is subscribed as a side effect whose emitted value is
                        // discarded; the companies are emitted onward without using that result.
                        mCompanyDataSource.updateCompanyList(companies).subscribe();
                        return Observable.from(companies);
                    }
                })
                .flatMap(new Func1<Company, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Company item) {
                        // A null company or one without an id counts as a failed update rather
                        // than an error, so the combined result becomes false while the other
                        // companies still update.
                        if (item == null || item.companyId == null) {
                            return Observable.just(false);
                        }
                        return executeProjectContactUpdate(item.companyId);
                    }
                })
                .toList()
                .map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleen) {
                        // Example: results [true, false, true] give false; an empty list, meaning
                        // no companies, gives true.
                        for (Boolean aBoolean : booleen) {
                            if (!aBoolean) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    public Observable<Boolean> executeProjectContactUpdate(final String companyId) {
        return mCompanyDataSource.getCompany(companyId)
                .flatMap(new Func1<Company, Observable<ContactStampAndDepartments>>() {
                    @Override
                    public Observable<ContactStampAndDepartments> call(Company company) {
                        String timeStamp = company != null && company.timestamp != null ? company.timestamp : null;
                        // Contacts are fetched from page 1 with no earlier stamp; zip emits only
                        // once both the merged contacts and the department list have emitted, and
                        // emits nothing if either completes empty.
                        return Observable.zip(getProjectContactsWithPage(companyId, 1, null),
                                mCompanyRepository.getDepartmentListWithId(companyId),
                                new Func2<ContactStamp, List<CompanyDepartment>, ContactStampAndDepartments>() {
                                    @Override
                                    public ContactStampAndDepartments call(ContactStamp contactStamp, List<CompanyDepartment> companyDepartments) {
                                        // The department list is cast to ArrayList, so the
                                        // repository has to supply an ArrayList or a
                                        // ClassCastException is thrown.
                                        return new ContactStampAndDepartments(contactStamp, (ArrayList<CompanyDepartment>) companyDepartments);
                                    }
                                });
                    }
                })
                .flatMap(new Func1<ContactStampAndDepartments, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStampAndDepartments contactStampAndDepartments) {
                        // Both local writes are zipped, and the company counts as updated only
                        // when the contact write and the department write each emit true.
                        return Observable.zip(mContactDataSource.updateCompanyContact(companyId, contactStampAndDepartments.mContactStamp),
                                mContactDataSource.updateCompanyDepartments(companyId, contactStampAndDepartments.mCompanyDepartments),
                                new Func2<Boolean, Boolean, Boolean>() {
                                    @Override
                                    public Boolean call(Boolean aBoolean, Boolean aBoolean2) {
                                        return aBoolean && aBoolean2;
                                    }
                                });
                    }
                });
    }

    /**
     * Fetches pages starting at currentPage, adds each page's contacts after any already in
     * lastContactStamp, then emits one ContactStamp with the whole list and completes. The emitted
     * object is the last page's stamp with its contacts replaced, so its other fields come from
     * that final page.
     */
    public Observable<ContactStamp> getProjectContactsWithPage(final String companyId, final int currentPage, final ContactStamp lastContactStamp) {
        return Observable.create(new Observable.OnSubscribe<ContactStamp>() {
            @Override
            public void call(Subscriber<? super ContactStamp> subscriber) {
                final ArrayList<Contact> contacts = new ArrayList<>();
                if (lastContactStamp != null && lastContactStamp.contacts != null) {
                    contacts.addAll(lastContactStamp.contacts);
                }
                // Single-element arrays let the anonymous subscriber change the page counter and
                // the loop flag, because captured locals must be effectively final.
                final int[] page = {currentPage};
                final boolean[] hasNextPage = {true};
                // Keep requesting pages until a page comes back with fewer than 1000 contacts
                while (hasNextPage[0]) {
                    // The loop reads hasNextPage[0] again as soon as subscribe returns, so it
                    // moves on only by what the subscriber has set by then.
                    mContactRepository.getProjectContactsWithPage(companyId, "0", page[0]).subscribe(new Subscriber<ContactStamp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the loop and is forwarded; contacts gathered so far
                            // are not emitted.
                            hasNextPage[0] = false;
                            subscriber.onError(e);
                        }

                        @Override
                        public void onNext(ContactStamp contactStamp) {
                            if (contactStamp != null && contactStamp.contacts != null) {
                                contacts.addAll(contactStamp.contacts);
                            }
                            // Example: pages of 1000, 1000 and 37 contacts make three requests
                            // (pages 1 to 3) and emit 2037 contacts; a page of exactly 1000 always
                            // leads to one more request.
                            if (hasNextPage(contactStamp, 1000)) {
                                page[0]++;
                                hasNextPage[0] = true;
                            } else {
                                hasNextPage[0] = false;
                                // A null final page still produces a stamp, so on the success path
                                // the subscriber always receives the gathered list.
                                if (contactStamp == null) {
                                    contactStamp = new ContactStamp();
                                }
                                contactStamp.contacts = contacts;
                                subscriber.onNext(contactStamp);
                                subscriber.onCompleted();
                            }
                        }
                    });
                }
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // doOnError only observes: the error is logged here and still reaches the
                // downstream subscriber.
                L.d("通讯录异常原因:" + e.getLocalizedMessage());
            }
        });
    }

    private boolean hasNextPage(ContactStamp contactStamp, int allUserSize) {
        // A page counts as full, so another request follows, when it holds at least allUserSize
        // contacts; a null stamp or a null contact list counts as not full.
        return contactStamp != null && contactStamp.contacts != null
                && contactStamp.contacts.size() >= allUserSize;
    }

    public Observable<Boolean> newUpdateCompanyUsers(final String companyId) {
        // Replaces rather than merges: the company's local contacts are deleted first, then the
        // full paged list is fetched and written, so if the fetch fails after the delete the
        // company has no local contacts.
        return mContactDataSource.getProjectContacts(companyId)
                .flatMap(new Func1<List<Contact>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Contact> contacts) {
                        if (contacts != null) {
                            // The delete runs synchronously before the fetch is subscribed; a null
                            // list skips the delete but the chain still continues with true.
                            mContactDataSource.getDbHelper().delete(Contact.class, contacts);
                        }
                        return Observable.just(true);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<ContactStamp>>() {
                    @Override
                    public Observable<ContactStamp> call(Boolean aBoolean) {
                        return getProjectContactsWithPage(companyId, 1, null);
                    }
                }).flatMap(new Func1<ContactStamp, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(ContactStamp contactStamp) {
                        return mContactDataSource.updateCompanyContact(companyId, contactStamp);
                    }
                });
    }

    public Observable<Boolean> newUpdateCompanyDepartment(final String companyId) {
        // Departments follow the same order as contacts: delete the local list, fetch again from
        // the repository, then write the result.
        return mContactDataSource.getDepartmentsByIdLocal(companyId, null)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<CompanyDepartment> companyDepartments) {
                        if (companyDepartments != null) {
                            mContactDataSource.getDbHelper().delete(CompanyDepartment.class, companyDepartments);
                        }
                        return Observable.just(true);
                    }
                })
                .flatMap(new Func1<Boolean, Observable<List<CompanyDepartment>>>() {
                    @Override
                    public Observable<List<CompanyDepartment>> call(Boolean aBoolean) {
                        return mCompanyRepository.getDepartmentListWithId(companyId);
                    }
                }).flatMap(new Func1<List<CompanyDepartment>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<CompanyDepartment> companyDepartments) {
                        return mContactDataSource.updateCompanyDepartment(companyId, companyDepartments);
                    }
                });
    }

    public Observable<Boolean> newUpdateAllCompanyUsers(final boolean getAllGroup) {
        return mCompanyDataSource.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        // The company list is fetched from the repository only when the local list
                        // is null or empty, and in that case it is also stored locally before each
                        // company is processed.
                        if (companies == null || companies.size() == 0) {
                            return mCompanyRepository.getCompanyList(getAllGroup)
                                    .flatMap(new Func1<List<Company>, Observable<Company>>() {
                                        @Override
                                        public Observable<Company> call(List<Company> companies) {
                                            mCompanyDataSource.updateCompanyList(companies).subscribe();
                                            return Observable.from(companies);
                                        }
                                    });
                        }
                        return Observable.from(companies);
                    }
                })
                .flatMap(new Func1<Company, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Company item) {
                        if (item == null || item.companyId == null) {
                            return Observable.just(false);
                        }
                        // Each company's contacts are fully replaced; a null company or missing id
                        // counts as false, as in executeProjectContactsUpdate.
                        return newUpdateCompanyUsers(item.companyId);
                    }
                })
                .toList()
                .map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleen) {
                        for (Boolean aBoolean : booleen) {
                            if (!aBoolean) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    public Observable<Boolean> newUpdateAllCompanyDepartments(final boolean getAllGroup) {
        // Same company-list fallback and all-true rule as newUpdateAllCompanyUsers, but each
        // company's departments are replaced through newUpdateCompanyDepartment.
        return mCompanyDataSource.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        if (companies == null || companies.size() == 0) {
                            return mCompanyRepository.getCompanyList(getAllGroup)
                                    .flatMap(new Func1<List<Company>, Observable<Company>>() {
                                        @Override
                                        public Observable<Company> call(List<Company> companies) {
                                            mCompanyDataSource.updateCompanyList(companies).subscribe();
                                            return Observable.from(companies);
                                        }
                                    });
                        }
                        return Observable.from(companies);
                    }
                })
                .flatMap(new Func1<Company, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Company item) {
                        if (item == null || item.companyId == null) {
                            return Observable.just(false);
                        }
                        return newUpdateCompanyDepartment(item.companyId);
                    }
                })
                .toList()
                .map(new Func1<List<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(List<Boolean> booleen) {
                        for (Boolean aBoolean : booleen) {
                            if (!aBoolean) {
                                return false;
                            }
                        }
                        return true;
                    }
                });
    }

    public Observable<Boolean> uploadMobiles(List<String> mobiles) {
        // Delegates straight to the contact repository with no local write.
        return mContactRepository.uploadMobiles(mobiles);
    }
}
