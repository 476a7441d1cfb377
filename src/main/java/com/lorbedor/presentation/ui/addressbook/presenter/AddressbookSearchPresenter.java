/*
 * Runs address-book searches for a view: contacts by keyword, contacts scoped to an app worksheet,
 * external portal users, and groups. Each method asks one of the view-data objects passed to the
 * constructor for an Observable. It then chains RxUtil transformers and bindToDestroyEvent onto it
 * and hands each emitted list to the view through updateSearchContactResult or
 * updateSearchGroupResult. Apart from those objects and mView, the methods share no state. Each
 * call starts its own subscription, so results of overlapping searches reach the view in the order
 * they arrive.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressbookSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AddressbookSearchPresenter extends BasePresenter<IAddressbookSearchView>
        implements IAddressbookSearchPresenter {

    /**
     * mSearchViewData is used only by the group search and mWorkSheetViewData only by the
     * external-user search; the contact searches use mContactViewData.
     */
    private ContactViewData mContactViewData;
    private SearchViewData mSearchViewData;
    private final WorksheetViewData mWorkSheetViewData;

    public AddressbookSearchPresenter(ContactViewData contactViewData, SearchViewData searchViewData,
                                      WorksheetViewData workSheetViewData) {
        mContactViewData = contactViewData;
        mSearchViewData = searchViewData;
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void searchContactByKeyword(String keyWord) {
        // Each list emitted by the keyword search replaces the view's contact results. Errors go
        // through RxUtil.error with the view, and the subscription is bound to the presenter's
        // destroy event.
        mContactViewData.searchContactByKeyword(keyWord)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> list) {
                        mView.updateSearchContactResult(list);
                    }
                });
    }

    @Override
    public void searchAppFilterContactByKeyword(String keyWord, String workSheetId, WorksheetTemplateControl control, String appId, ArrayList<String> filterContactIds) {
        // The flag is true only when both OemTypeEnumBiz checks pass, the second one comparing the
        // view's context against the version string "3.9.0". It selects the older
        // getUserByAppWorkSheet call, which takes no contact, department or role filters.
        boolean isXiaoMi = OemTypeEnumBiz.isPrivate() && OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context()
                , "3.9.0");
        Observable<List<Contact>> contactObservable = null;
        if (isXiaoMi) {
            // Without a control, the control id is sent as an empty string. Page 1 and
            // Integer.MAX_VALUE are passed as the page index and size arguments.
            contactObservable = mContactViewData.getUserByAppWorkSheet(appId, 1, Integer.MAX_VALUE
                    , workSheetId, control != null ? control.mControlId : "", keyWord);
        } else if (control != null) {
            // When a control is given, its own contact, department and role filter lists are sent,
            // and the filterContactIds argument is not used.
            contactObservable = mContactViewData.newGetUserByAppWorkSheet(appId, 1, Integer.MAX_VALUE
                    , workSheetId, control.mControlId, keyWord
                    , control.filterContactIds, control.filterDrpartmentIds, control.filterRoleIds);
        } else {
            // With no control, the caller's filterContactIds are the only filter, and the
            // department and role filters are null.
            contactObservable = mContactViewData.newGetUserByAppWorkSheet(appId, 1, Integer.MAX_VALUE
                    , workSheetId, "", keyWord
                    , filterContactIds, null, null);
        }
        // If the chosen view-data call yielded no observable, nothing is subscribed and the view
        // gets no update.
        if (contactObservable == null) {
            return;
        }
        // Results go to the same updateSearchContactResult used by the plain keyword search, so
        // both searches share one result list in the view.
        contactObservable.compose(RxUtil.<List<Contact>>commonWithDialogDelay(mView))
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Contact>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.updateSearchContactResult(contacts);
                    }
                });
    }

    @Override
    public void searchExternalContactByKeyword(String keyword, String projectId) {
        // Looks up external portal users of the project matching the keyword, with page 1 and
        // Integer.MAX_VALUE as the paging arguments. Matches reach the same
        // updateSearchContactResult as colleague searches.
        mWorkSheetViewData.getExternalPortalUser(projectId, 1, Integer.MAX_VALUE, keyword, 0, null)
                .compose(RxUtil.<ArrayList<Contact>>common(mView))
                .compose(this.<ArrayList<Contact>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<Contact>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<Contact> contacts) {
                        mView.updateSearchContactResult(contacts);
                    }
                });
    }

    @Override
    public void searchGroupByKeyword(String keyWord) {
        // smartSearch is called with fixed arguments after the keyword. The GlobalSearch it
        // returns is reduced to a list of Group models before reaching the view.
        mSearchViewData.smartSearch(keyWord, 2, 0, null, -1, 100)
                .compose(this.<GlobalSearch>bindToDestroyEvent())
                .compose(RxUtil.<GlobalSearch>applyAsySchedulers())
                .compose(RxUtil.<GlobalSearch>error(mView))
                .flatMap(new Func1<GlobalSearch, Observable<List<Group>>>() {
                    @Override
                    public Observable<List<Group>> call(GlobalSearch globalSearch) {

                        List<Group> groups = new ArrayList<Group>();
                        // If the groups wrapper or its list is missing, an empty list is still
                        // emitted, so the view always gets a reply to the search.
                        if (globalSearch.groups != null && globalSearch.groups.groups != null) {
                            for (GlobalSearch.GroupsWrapperEntity.GroupsEntity data : globalSearch.groups.groups) {
                                // only groups with status 1 are kept
                                if (data.groupStatus != 1) {
                                    continue;
                                }
                                Group group = new Group();
                                group.groupId = data.groupId;
                                group.groupName = data.groupName;
                                group.enGroupName = data.enGroupName;
                                group.avatar = data.avatar;
                                group.about = data.about;
                                // The search result's projectId is stored as the group's
                                // companyId.
                                group.companyId = data.projectId;
                                group.companyName = data.companyName;
                                group.status = data.groupStatus;
                                groups.add(group);
                            }
                        }

                        return Observable.just(groups);
                    }
                })
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> list) {
                        mView.updateSearchGroupResult(list);
                    }
                });
    }
}
