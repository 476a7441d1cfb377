/*
 * Loads the lists for the address book screen and pushes them into the view through updatePage,
 * whose slots take companies, contacts and groups. Each method fills only the slots it loads and
 * passes null or an empty list for the rest. refresh zips common contacts (with a cached
 * fallback), remote companies and local companies, and copies local counters onto the remote
 * companies. getUserByAppWorkSheet pages worksheet users twenty at a time using mPageIndex, which
 * persists between calls.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.EventNotifyHomeRefreshAddressBook;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class AddressBookPresenter<T extends IAddressBookView> extends BasePresenter<T> implements IAddressBookPresenter {
	private static final String TAG = "AddressBookPresenter";

	private final ICompanyDataSource mCompanyDataSource;

	/**
	 * Holds the 1-based page number for getUserByAppWorkSheet. A fresh load resets it to 1, and
	 * each load-more call raises it before the request.
	 */
	private int mPageIndex;
	private WorksheetTemplateControl mWorkSheetControl;

	private CompanyViewData mCompanyViewData;
	private ContactViewData mContactViewData;
	private GroupViewData mGroupViewData;

	public AddressBookPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, GroupViewData groupViewData, ICompanyDataSource companyDataSource) {
		mCompanyViewData = companyViewData;
		mContactViewData = contactViewData;
		mGroupViewData = groupViewData;
		mCompanyDataSource = companyDataSource;
	}

	@Override
	public Observable<List<Contact>> getCommonContact(String searchKey) {
		// On success the list is stored as JSON in user preferences under common_contact_cache. On
		// failure the error is shown and the last stored list is emitted instead, so this source
		// does not fail the zip in refresh.
		return mContactViewData.refreshCommonContacts(searchKey)
				.doOnNext(contacts -> {
					util().preferenceManager().uPutJson("common_contact_cache", new Gson().toJson(contacts));
				})
				.onErrorResumeNext(throwable -> {
					mView.showError(throwable);
					return Observable.just(util().preferenceManager().uGetJsonList("common_contact_cache", Contact.class));
				});
	}

	@Override
	public void refresh(boolean autoRefreshAddressBook, int currentId, String searchKey, boolean autoRefresh) {
		// The search key is forwarded only when currentId is 40. For example, currentId 12 with
		// key "ann" loads common contacts unfiltered.
		searchKey = 40 == currentId ? searchKey : null;
		// zip combines only after all three sources have emitted. An error from the company
		// refresh or the local read fails the whole stream, and nothing is rendered.
		Observable.zip(
		getCommonContact(searchKey),

		mCompanyViewData.refreshCompanies(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0")),
		mCompanyDataSource.getCompanyList(),

		(contacts, remoteCompanies, localCompanies) -> {
			// Companies are matched by companyId. If the local list holds an id twice, the later
			// entry wins in the map. Remote companies with no local match keep the values they
			// arrived with.
			if (remoteCompanies != null && localCompanies != null) {
				//只能对 在远端查询到的本地数据进行设置
				Map<Object, Company> companyMap = new HashMap<>();
				for (Company company : localCompanies) {
					companyMap.put(company.companyId, company);
				}
				for (Company company : remoteCompanies) {
					Company company2 = companyMap.get(company.companyId);
					if (company2 != null) {
						company.setContactSize(company2.getContactSize());
						company.contact_ts = company2.contact_ts;
						company.timestamp = company2.timestamp;
					}
				}
			}

			if (autoRefreshAddressBook) {
				// The event is posted inside the combiner, so it fires once per combined emission,
				// before the result reaches the subscriber.
				MDEventBus.getBus().post(new EventNotifyHomeRefreshAddressBook(autoRefresh));
			}
			// Only the remote list goes to the view, so local companies missing remotely are
			// dropped.
			return new AddressBookCollection(remoteCompanies, contacts);
		})
		.compose(bindToDestroyEvent())
		.compose(RxUtil.common(mView))
		.subscribe(new SimpleSubscriber<AddressBookCollection>() {
			@Override
			public void onNext(AddressBookCollection e) {
				mView.updatePage(e.mCompanyList, e.mCommonContactList, null);
			}
		});
	}

	@Override
	public void refreshWithoutCommonContact() {
		mCompanyViewData.getCompanies()
				.compose(bindToDestroyEvent())
				.compose(RxUtil.common(mView))
				.subscribe(new SimpleSubscriber<List<Company>>() {
					@Override
					public void onNext(List<Company> e) {
						mView.updatePage(e, null, null);
					}
				});
	}

	@Override
	public void refreshWithCommonGroup() {
		Observable.zip(
		mCompanyViewData.getCompanies(),
		mGroupViewData.getCommonGroupList(),
		AddressBookGroupCollection::new)
		.compose(bindToDestroyEvent())
		.compose(RxUtil.common(mView))
		.subscribe(new SimpleSubscriber<AddressBookGroupCollection>() {
			@Override
			public void onNext(AddressBookGroupCollection e) {
				mView.updatePage(e.mCompanyList, null, e.mCommonGroupList);
			}
		});
	}

	@Override
	public void refreshMyGroup() {
		// This load alone applies applyAsySchedulers before the common transformer. The view
		// receives an empty company list rather than null.
		mGroupViewData.getCommonGroupList()
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.common(mView))
				.subscribe(new SimpleSubscriber<List<Group>>() {
					@Override
					public void onNext(List<Group> strings) {
						mView.updatePage(new ArrayList<Company>(), null, strings);
					}
				});
	}

	@Override
	public void getUserByAppWorkSheet(String appId, WorksheetTemplateControl template, String filterName, boolean needLoadMore, ArrayList<String> contactIds) {
		// Paging example: a fresh load requests page 1, and two following load-more calls request
		// pages 2 and 3.
		if (needLoadMore) {
			mPageIndex++;
		} else {
			mPageIndex = 1;
		}
		mContactViewData.getUserByAppWorkSheet(appId, mPageIndex, 20, filterName, template != null ? template.mControlId : "", "");
		Observable<List<Contact>> observable;
		// When both private checks pass, the older request is used with only the control id.
		// Otherwise a template supplies its own contact, department and role filters, and with no
		// template the caller's contactIds serve as the contact filter.
		if (OemTypeEnumBiz.isPrivate() && OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "3.9.0")) {
			observable = mContactViewData.getUserByAppWorkSheet(appId, mPageIndex, 20, filterName, template != null ? template.mControlId : "", "");
		} else if (template != null) {
			observable = mContactViewData.newGetUserByAppWorkSheet(appId, mPageIndex, 20, filterName, template.mControlId, "", template.filterContactIds, template.filterDrpartmentIds, template.filterRoleIds);
		} else {
			observable = mContactViewData.newGetUserByAppWorkSheet(appId, mPageIndex, 20, filterName, "", "", contactIds, null, null);
		}
		observable
				.compose(RxUtil.commonWithDialogDelay(mView))
				.compose(bindToDestroyEvent())
				.subscribe(new Subscriber<List<Contact>>() {
					@Override
					public void onCompleted() {
						mView.setIsMoreLoading(false);
					}

					@Override
					public void onError(Throwable e) {
						// onCompleted is skipped on error, so the loading flag is cleared here; the
						// error itself is shown by commonWithDialogDelay.
						L.d("");
						mView.setIsMoreLoading(false);
					}

					@Override
					public void onNext(List<Contact> e) {
						// A full page of 20 is taken to mean more may follow. A page of 20 sets
						// hasMorePage true, while 13 results or a null list set it false.
						if (e != null && e.size() >= 20) {
							mView.setHasMorePage(true);
						} else {
							mView.setHasMorePage(false);
						}
						// Load-more results go to reenderMoreContacts, while a fresh load fills
						// the contact slot of updatePage.
						if (needLoadMore) {
							mView.reenderMoreContacts(e);
						} else {
							mView.updatePage(null, e, null);
						}
					}
				});
	}

	@Override
	public void getFilterAppointUsers(String appointUsersJson) {
		List<Contact> list = new ArrayList<>();

		//处理指定成员  起码是contactId和fullName
		try {
			if (!TextUtils.isEmpty(appointUsersJson)) {
				// The input is a JSON array of strings, and each string is itself a JSON object
				// parsed into WorkSheetFilterMember. Only avatar, contactId and name are copied.
				ArrayList<String> myArray = new Gson().fromJson(appointUsersJson, new TypeToken<List<String>>() { }.getType());
				if (myArray != null && myArray.size() > 0) {
					for (String str : myArray) {
						WorkSheetFilterMember member = new Gson().fromJson(str, WorkSheetFilterMember.class);
						Contact contact = new Contact();
						contact.avatar = member.avatar;
						contact.contactId = member.contactId;

						// A member whose name equals the fixed literal is shown with the
						// at_user_undefined string resource instead.
						contact.fullName = "未指定".equals(member.name) ? ResUtil.getStringRes(com.lorbedor.R.string.at_user_undefined) : member.name;
						list.add(contact);
					}
				}
			}
		} catch (Exception e) {
			// A parse failure ends the loop, but contacts added before it are kept and still
			// rendered. An empty or null input renders an empty list.
			e.printStackTrace();
		}

		mView.updatePage(null, list, null);
	}

	@Override
	public void setWorkSheetControl(WorksheetTemplateControl control) {
		mWorkSheetControl = control;
	}

	/**
	 * Pairs the companies and common groups that the zip in refreshWithCommonGroup emits together.
	 */
	static class AddressBookGroupCollection {
		public List<Company> mCompanyList;
		public List<Group> mCommonGroupList;

		public AddressBookGroupCollection(List<Company> companyList, List<Group> commonGroupList) {
			mCompanyList = companyList;
			mCommonGroupList = commonGroupList;
		}
	}

	/**
	 * Carries the result of refresh: the remote companies with merged local fields, plus the
	 * common contacts.
	 */
	static class AddressBookCollection {
		public List<Company> mCompanyList;
		public List<Contact> mCommonContactList;

		public AddressBookCollection(List<Company> companyList, List<Contact> commonContactList) {
			mCompanyList = companyList;
			mCommonContactList = commonContactList;
		}
	}
}
