/*
 * Drives a search screen: it keeps the keyword, the search type, the company and app filters and
 * the paging state, sends each search to local contacts, home apps, worksheet rows, the smart
 * search service or the task relation service depending on mType, and passes every result to the
 * ISearchView. The setters (setType, setCompanyId, setFilterAppId, setUserRelateTaskApi) only
 * store state, so they must run before search or refreshDataByFilter read it. search() stores the
 * lowercased keyword that every later request reads. getMoreData continues paging from the
 * pageIndex and mHasMoreData left by the last search. Every Rx chain except the local-row grouping
 * composes bindToDestroyEvent or bindToLifecycle from BasePresenter and delivers its result to
 * mView.
 */
package com.lorbedor.presentation.ui.search.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRow;
import com.lorbedor.data.model.net.search.SearchRowOutData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Generic over the view type so subclasses can require a richer view, while every call made here
 * uses only ISearchView methods on mView.
 */
public class SearchPresenter<T extends ISearchView> extends BasePresenter<T> implements ISearchPresenter {
    private final SearchViewData mSearchViewData;
    private final CompanyViewData mCompanyViewData;
    private final ContactViewData mContactViewData;
    private final APKViewData mApkViewData;
    private final TaskViewData mTaskViewData;
    /**
     * Used only by syncAddressBook; the other collaborators are read by the search methods.
     */
    private ContactPatch mContactPatch;

    /**
     * An empty or null value means no app filter. searchRows sends filter type 1 with this id when
     * it is set, and type 2 with a null app id when it is not. getAppByProject clears it when its
     * request completes, and createHomeAppBySearchRow marks the app with this id as selected.
     */
    private String mFilterAppId;// apps的filter，apk里面
    /**
     * Picks the search target. In the shown code: 0 is the combined search, 1 and -2 are local
     * contacts in searchNetData, 2 to 6 are the smartSearch sections (groups, posts, tasks,
     * kcnodes, chats), 7 is apps and 8 is worksheet rows.
     */
    private int mType;
    /**
     * Holds the lowercased keyword set by search(), or "" when the input was null or empty. All
     * request methods read this field, not a parameter.
     */
    private String mKeywords;
    /**
     * Null or empty means no company, "project_mine" means the personal range, and any other value
     * is a company id. getSearchRange and getCompanyIdParam turn it into request arguments.
     */
    private String mCompanyId;
    /**
     * Gate for getMoreData. It is set by HasMoreCheckAction for smartSearch pages, and set to true
     * by the relation-task and row searches only when a page came back full with 20 items.
     */
    private boolean mHasMoreData;
    /**
     * Only ever set to true in this class, after the first result of any search reaches the view.
     * It is exposed through hasRequestData.
     */
    private boolean mHasRequestData;
    /**
     * One-based page number. Fresh searches reset it to 1, and page loads advance it when they
     * complete.
     */
    private int pageIndex;
    /**
     * Written with the current mCompanyId each time a smartSearch stream is requested, so it
     * records the company that the last request used.
     */
    private String mLastCompanyId;

    //只搜索标题
    private boolean mOnlySearchTitle = true;
    /**
     * When true, searchNetData and getMoreData load tasks through getRelationSources instead of
     * smartSearch for every type not handled earlier.
     */
    private boolean mUserRelateTaskApi;

    /**
     * Only stores the collaborators. The view and util() come from BasePresenter, so no request is
     * made here.
     */
    public SearchPresenter(SearchViewData searchViewData,
                           CompanyViewData companyViewData,
                           ContactViewData contactViewData,
                           ContactPatch contactPatch,
                           APKViewData apkViewData,
                           TaskViewData taskViewData) {
        mSearchViewData = searchViewData;
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
        mContactPatch = contactPatch;
        mApkViewData = apkViewData;
        mTaskViewData = taskViewData;
    }

    /**
     * Loads the local companies for the filter list. For any type other than 8, an "all" entry
     * with a null id is put first. For type 8 there is no "all" entry: the home-selected company
     * becomes mCompanyId and its apps are loaded. Each entry is marked selected when its id equals
     * mCompanyId.
     */
    @Override
    public void initFilter() {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        // The "all" entry is inserted into the emitted list itself at index 0, so
                        // it comes before every real company in the rendered filter.
                        if (mType != 8) {
                            companies.add(0, new Company(null, util().res().getString(R.string.all)));
                        } else {
                            // The preference is parsed twice here, once for the check and once for
                            // the id, because each call builds a new Company.
                            if(getHomeSelectedCompany() != null) {
                                mCompanyId = getHomeSelectedCompany().companyId;
                                getAppByProject(mCompanyId);
                            }
                        }
                    }
                })
                .compose(VMUtil.<Company, CompanyVM>toVMList(CompanyVM.class))
                .doOnNext(new Action1<List<CompanyVM>>() {
                    @Override
                    public void call(List<CompanyVM> companyVMS) {
                        for (CompanyVM vm : companyVMS) {
                            // TextUtils.equals treats two nulls as equal. With mCompanyId null,
                            // only the "all" entry (companyId null) is selected; with mCompanyId
                            // "c1", only the company whose id is "c1" is selected.
                            vm.setSelected(TextUtils.equals(vm.getData().companyId, mCompanyId));
                        }
                    }
                })
                .subscribe(new SimpleSubscriber<List<CompanyVM>>() {
                    @Override
                    public void onNext(List<CompanyVM> companyVMS) {
                        mView.renderFilter(companyVMS);
                    }
                });
    }

    /**
     * Loads the app list of one project and renders its allApps as the app filter. The
     * outside-company id and an empty id both skip the request, so the filter stays as it was. A
     * failed request does not change the view.
     */
    @Override
    public void getAppByProject(String projectId) {
        // The resource string for the outside company is treated as "no project". It is compared
        // before the emptiness check so that it leads to no request at all.
        if (util().res().getString(R.string.company_outside_id).equals(projectId)) {
            projectId = "";
        }

        if(!TextUtils.isEmpty(projectId)) {
            mApkViewData.getHomeAppV2ByProject(projectId, false,
                    OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                    .compose(RxUtil.<HomeAppsOutDataV2>common(mView))
                    .compose(this.<HomeAppsOutDataV2>bindToDestroyEvent())
                    .subscribe(new Subscriber<HomeAppsOutDataV2>() {
                        @Override
                        public void onCompleted() {
                            // onCompleted runs after onNext has rendered the apps, so the freshly
                            // rendered list starts with no app selected and later row searches are
                            // not filtered by an app.
                            mFilterAppId = "";
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(HomeAppsOutDataV2 homeAppsOutDataV2) {
                            mView.renderFilterApps(homeAppsOutDataV2.allApps);
                        }
                    });
        }
    }

    /**
     * Builds the app filter from rows already loaded, with one HomeApp per distinct appId. The
     * first row seen for each app supplies its name, icon and colour. For example, rows with app
     * ids A, B, A give two apps. A null or empty list renders nothing.
     */
    @Override
    public void getAppByLocalRows(List<SearchRow> searchRows) {
        if(searchRows != null && searchRows.size() > 0) {
            ArrayList<HomeApp> homeApps = new ArrayList<>();
            Map<String, HomeApp> appMap = new HashMap<>();
            for(SearchRow row : searchRows) {
                if(!appMap.containsKey(row.getAppId())) {
                    HomeApp homeAapp = createHomeAppBySearchRow(row);
                    appMap.put(row.getAppId(), homeAapp);
                }
            }

            // The list comes from HashMap values, so the order of the apps is not tied to the
            // order of the rows.
            homeApps = new ArrayList<>(appMap.values());
            mView.renderFilterApps(homeApps);
        }
    }

    /**
     * Reads the locally stored AppSetting for the current account and hands it to the view. No
     * network request is made here.
     */
    @Override
    public void getSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.<AppSetting>common(mView))
                .compose(this.<AppSetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting setting) {
                        mView.renderAppSetting(setting);
                    }
                });
    }

    /**
     * Converts one search row into a filter entry. The row's single icon URL fills both icon and
     * iconUrl. The entry is selected only when mFilterAppId is non-empty and equals the row's app
     * id.
     */
    private HomeApp createHomeAppBySearchRow(SearchRow row) {
        HomeApp app = new HomeApp();
        app.name = row.getAppName();
        app.appId = row.getAppId();
        app.icon = row.getIconUrl();
        app.iconUrl = row.getIconUrl();
        app.isSelected = !TextUtils.isEmpty(mFilterAppId) && app.appId.equals(mFilterAppId);
        app.setIconColor(row.getColor());
        return app;
    }

    /**
     * Runs the combined search. Apps are searched first unless the effective type is 2. Contacts
     * are then searched locally and shown at once, after which smartSearch fetches page 1 with up
     * to 4 items per section. When the home-selected company has an id, that result is zipped with
     * page 1 of worksheet rows (20 rows) before the whole set is rendered.
     */
    @Override
    public void searchContactAndNetData() {
        // type 1 is searched on the server as type 2
        int type = mType == 1 ? 2 : mType;
        // mType 0 also searches apps, while mType 1 and 2 do not, because the remapping above
        // turns 1 into 2.
        if(type != 2) {
            searchApps();
        }

        final Company finalCompany = getHomeSelectedCompany();
        final int finalType = type;
        // A combined search always starts from page 1, and the flatMap below reads this field when
        // it runs.
        pageIndex = 1;

        Observable<GlobalSearch> searchObservable = mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .doOnNext(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        // A null result is replaced only for the view call, so updateContactData
                        // always receives a list.
                        if (contacts == null) {
                            contacts = new ArrayList<>();
                        }
                        mView.updateContactData(contacts);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<Contact>, Observable<GlobalSearch>>() {
                    @Override
                    public Observable<GlobalSearch> call(List<Contact> contacts) {
                        // Size 4 keeps this a preview across sections. The company argument is
                        // null for "project_mine", and the range is 0, 1 or 2 from getSearchRange.
                        return mSearchViewData.smartSearch(mKeywords, finalType, getSearchRange(), getCompanyIdParam(), pageIndex, 4);
                    }
                });

        // The flag is read again from preferences on each search so that a change made through
        // setOnlySearchRowTitle applies to the next request.
        mOnlySearchTitle = util().preferenceManager().uGet("ONLY_SEARCH_ROW_TITLE", true);
        // getHomeSelectedCompany turns the outside-company id into "", so the outside company and
        // a missing home company both take the branch without rows.
        if(finalCompany != null && !TextUtils.isEmpty(finalCompany.companyId)) {
            // zipWith emits one merged GlobalSearch only after both requests have emitted. If
            // either one fails, the whole stream fails and the view gets searchNewDataError.
            searchObservable.zipWith(mSearchViewData.getSearchRows(mKeywords, 2, 1, 20, null, finalCompany.companyId, 0, mOnlySearchTitle),
                    new Func2<GlobalSearch, SearchRowOutData, GlobalSearch>() {
                        @Override
                        public GlobalSearch call(GlobalSearch globalSearch, SearchRowOutData rowOutData) {
                            // Each row whose title control id matches a template control gets a
                            // formatted title. The control is cloned so that the shared template
                            // in titleControls is not changed when its value is set to this row's
                            // raw title.
                            if(rowOutData.searchRows != null) {
                                for(SearchRow row : rowOutData.searchRows) {
                                    if(row != null && rowOutData.titleControls != null) {
                                        WorksheetTemplateControl titleControl = WorkSheetControlUtils.getControlById((ArrayList) rowOutData.titleControls, row.getTitleControlId());
                                        if(titleControl != null) {
                                            WorksheetTemplateControl control = titleControl.clone();
                                            control.value = row.getTitle();
                                            row.setFormatTitle(WorkSheetControlUtils.formatControlTitleValue(control, mView.context()));
                                        }
                                    }
                                }
                                // Rows and their total are attached only when the server returned
                                // a row list. Otherwise the GlobalSearch passes through without
                                // rows.
                                globalSearch.mRows = rowOutData.searchRows;
                                globalSearch.mRowsTotalCount = rowOutData.total;
                            }
                            return globalSearch;
                        }
                    })
                    .compose(this.<GlobalSearch>bindToLifecycle())
                    .compose(RxUtil.<GlobalSearch>common(mView))
                    .doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mLastCompanyId = mCompanyId;
                        }
                    })
                    .doOnNext(new HasMoreCheckAction())
                    .subscribe(new SimpleSubscriber<GlobalSearch>() {
                        @Override
                        public void onError(Throwable e) {
                            L.e(e.toString());
                            mView.searchNewDataError();
                        }

                        @Override
                        public void onNext(GlobalSearch globalSearch) {
                            mHasRequestData = true;
                            mView.refreshFilterButton();
                            // The title-only flag used for this request is copied onto the result
                            // so the view can show how rows were matched.
                            globalSearch.mOnlySearchRowTitle = mOnlySearchTitle;
                            mView.renderAllData(globalSearch);
                        }
                    });
        } else {
            // Same pipeline as above, without the worksheet-row zip. It is used when there is no
            // home company or its id is empty.
            searchObservable.compose(this.<GlobalSearch>bindToLifecycle())
                    .compose(RxUtil.<GlobalSearch>common(mView))
                    .doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mLastCompanyId = mCompanyId;
                        }
                    })
                    .doOnNext(new HasMoreCheckAction())
                    .subscribe(new SimpleSubscriber<GlobalSearch>() {
                        @Override
                        public void onError(Throwable e) {
                            L.e(e.toString());
                            mView.searchNewDataError();
                        }

                        @Override
                        public void onNext(GlobalSearch globalSearch) {
                            mHasRequestData = true;
                            mView.refreshFilterButton();
                            globalSearch.mOnlySearchRowTitle = mOnlySearchTitle;
                            mView.renderAllData(globalSearch);
                        }
                    });
        }
    }

    /**
     * Returns the company saved as the home selection. It is parsed from JSON in preferences each
     * time, so changing the returned object does not change the stored value. An empty or
     * unparsable value gives null, and the outside-company id is returned as an empty companyId.
     */
    @Override
    public Company getHomeSelectedCompany() {
        String jsonString = util().preferenceManager().uGet("my_home_app_company_json", "");
        Company selectedCompany = null;
        if(!TextUtils.isEmpty(jsonString)) {
            try {
                Gson gson = new Gson();
                selectedCompany = gson.fromJson(jsonString, Company.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(selectedCompany != null && util().res().getString(R.string.company_outside_id).equals(selectedCompany.companyId)) {
            selectedCompany.companyId = "";
        }
        return selectedCompany;
    }

    /**
     * Starts a fresh single-type search. Types 1 and -2 go to local contacts, 7 to apps and 8 to
     * worksheet rows. Every other type loads page 1 with 20 items, either from the relation-task
     * service or from smartSearch, depending on mUserRelateTaskApi. An empty keyword does nothing.
     */
    @Override
    public void searchNetData() {
        if (TextUtils.isEmpty(mKeywords)) return;

        if(mType == 1 || mType == -2) {
            searchLocalContact();
            return;
        }

        if(mType == 7) {
            searchApps();
            return;
        }

        if (mType == 8) {
            searchRows(false);
            return;
        }

        pageIndex = 1;
        // Arguments 1, 1 and null are passed through as they stand, with the keyword, page 1 and
        // size 20. The results are mapped into the same TasksEntity type that smartSearch returns
        // for tasks, so the view renders both the same way.
        if(mUserRelateTaskApi) {
            mTaskViewData.getRelationSources(1, 1, null, mKeywords, 1, 20)
                    .map(new Func1<List<RelevanceControl>, List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                        @Override
                        public List<GlobalSearch.TasksWrapperEntity.TasksEntity> call(List<RelevanceControl> relevanceControls) {
                            List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntityList = new ArrayList<>();
                            // Each RelevanceControl becomes one task entity: sid becomes taskId,
                            // and the account id, full name and avatar are copied into a new
                            // AccountEntity.
                            for(RelevanceControl control : relevanceControls) {
                                GlobalSearch.TasksWrapperEntity.TasksEntity entity = new GlobalSearch.TasksWrapperEntity.TasksEntity();
                                entity.taskId = control.sid;
                                entity.name = control.name;
                                entity.account = new GlobalSearch.TasksWrapperEntity.TasksEntity.AccountEntity();
                                entity.account.accountId = control.accountId;
                                entity.account.fullName = control.fullname;
                                entity.account.avatar = control.avatar;
                                tasksEntityList.add(entity);
                            }
                            return tasksEntityList;
                        }
                    })
                    .compose(RxUtil.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>common(mView))
                    .compose(this.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>bindToDestroyEvent())
                    .subscribe(new Subscriber<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                        @Override
                        public void onCompleted() {
                            // After page 1 completes, pageIndex becomes 2, and getMoreData passes
                            // it directly as the next page.
                            pageIndex++;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntityList) {
                            // Only a full page counts as "maybe more". For example, 20 items set
                            // it to true, while 19 items or a null list set it to false.
                            mHasMoreData = tasksEntityList != null && tasksEntityList.size() == 20;
                            mHasRequestData = true;
                            mView.refreshFilterButton();
                            mView.renderSingleData(tasksEntityList);
                        }
                    });
        }else {
            // Page 1 with 20 items of mType. Unlike the relation branch, pageIndex is not advanced
            // on completion here: it stays 1, getMoreData then asks for pageIndex + 1 = 2 and only
            // afterwards sets it to 2.
            mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex, 20)
                    .compose(this.<GlobalSearch>bindToDestroyEvent())
                    .compose(RxUtil.<GlobalSearch>common(mView))
                    .doOnRequest(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            mLastCompanyId = mCompanyId;
                        }
                    })
                    .doOnNext(new HasMoreCheckAction())
                    .subscribe(new SimpleSubscriber<GlobalSearch>() {
                        @Override
                        public void onError(Throwable e) {
                            L.e(e.toString());
                            // A failed fresh search is reported to the view only for type 0. For
                            // other types the error is only logged.
                            if (mType == 0) {
                                mView.searchNewDataError();
                            }
                        }

                        @Override
                        public void onNext(GlobalSearch globalSearch) {
                            mHasRequestData = true;
                            mView.refreshFilterButton();
                            // Each section type renders its own list. When the section is missing
                            // or has no items, an empty list is rendered instead of leaving the
                            // call out.
                            switch (mType){
                                case 0:
                                    mView.renderAllData(globalSearch);
                                    break;
                                case 1:
                                    if (globalSearch.mContacts == null || globalSearch.mContacts.isEmpty()
                                            || globalSearch.mContacts.size() == 0) {
                                        mView.renderSingleData(new ArrayList<>());
                                    } else {
                                        mView.renderSingleData(globalSearch.mContacts);
                                    }
                                    break;
                                case 2:
                                    if (globalSearch.groups == null || globalSearch.groups.isEmpty()
                                            || globalSearch.groups.count == 0) {
                                        mView.renderSingleData(new ArrayList<>());
                                    } else {
                                        mView.renderSingleData(globalSearch.groups.groups);
                                    }
                                    break;
                                case 3:
                                    if (globalSearch.posts == null || globalSearch.posts.isEmpty()
                                            || globalSearch.posts.count == 0) {
                                        mView.renderSingleData(new ArrayList<>());
                                    } else {
                                        mView.renderSingleData(globalSearch.posts.posts);
                                    }
                                    break;
                                case 4:
                                    if (globalSearch.tasks == null || globalSearch.tasks.isEmpty()
                                            || globalSearch.tasks.count == 0) {
                                        mView.renderSingleData(new ArrayList<>());
                                    } else {
                                        mView.renderSingleData(globalSearch.tasks.tasks);
                                    }
                                    break;
                                case 5:
                                    if (globalSearch.kcnodes == null || globalSearch.kcnodes.isEmpty()
                                            || globalSearch.kcnodes.count == 0) {
                                        mView.renderSingleData(new ArrayList<>());
                                    } else {
                                        mView.renderSingleData(globalSearch.kcnodes.kcnodes);
                                    }
                                    break;
                                case 6:
                                    if (globalSearch.chats == null || globalSearch.chats.isEmpty()
                                            || globalSearch.chats.count == 0) {
                                        mView.renderSingleData(new ArrayList<>());
                                    } else {
                                        mView.renderSingleData(globalSearch.chats.chatMsgs);
                                    }
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Personal range sends no company id. For example, "project_mine" gives null, "c1" gives "c1",
     * and null or "" pass through unchanged.
     */
    private String getCompanyIdParam() {
        return "project_mine".equals(mCompanyId) ? null : mCompanyId;
    }

    /**
     * Searches the locally stored contacts with the raw mCompanyId and shows them in the contact
     * area. This is the path that searchNetData uses for types 1 and -2.
     */
    @Override
    public void searchLocalContact() {
        mContactViewData.searchContact(mKeywords, mCompanyId)
                .compose(RxUtil.<List<Contact>>common(mView))
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.updateContactData(contacts);
                    }
                });
    }

    // 0: no company selected, 1: personal ("project_mine"), 2: a specific company
    private int getSearchRange() {
        // For example, null or "" gives 0, "project_mine" gives 1 and "c1" gives 2. The emptiness
        // check comes first, so equals is never called on null.
        return TextUtils.isEmpty(mCompanyId)
                ? 0
                : (mCompanyId.equals("project_mine")
                ? 1
                : 2);
    }

    /**
     * Entry point for a new keyword. The keyword is stored lowercased even when it is empty, so
     * getKeywords returns "" afterwards. Empty input only stops the refresh indicator, and input
     * that StringUtil.isBlank reports as blank shows a toast. Otherwise types 0 and 1 run the
     * combined search, 7 searches apps and every other type goes to searchNetData.
     */
    @Override
    public void search(String keywords) {
        mKeywords = TextUtils.isEmpty(keywords) ? "" : keywords.toLowerCase();
        // The raw argument is tested here, but null and "" were already turned into "" above, so
        // both return the same way.
        if (TextUtils.isEmpty(keywords)) {
            if(mView.isRefreshing())
                mView.setRefreshing(false);
            return;
        }

        L.d("search", "" + StringUtil.isBlank(mKeywords));
        if (StringUtil.isBlank(mKeywords)) {
            util().toastor().showToast(R.string.search_content_can_not_empty);
            return;
        }

        // Type 1 uses the combined path here, while refreshDataByFilter sends type 1 to
        // searchNetData and so to the local contact search.
        if(mType == 0 || mType == 1) {
            searchContactAndNetData();
        } else if(mType == 7) {
            searchApps();
        }else {
            searchNetData();
        }
    }

    /**
     * Searches home apps in one of two ways. When OemTypeEnumBiz.isPrivateAndVersionLow330 is
     * true, a local lookup already filtered by company is used. Otherwise the server keyword
     * search is used and filtered here whenever a company was set at call time. A failed request
     * leaves the view unchanged.
     */
    private void searchApps() {
        Observable<List<HomeApp>> appsObservable;
        final boolean finalNeedHandleFilter;
        if(OemTypeEnumBiz.isPrivateAndVersionLow330(mView.context())) {
            finalNeedHandleFilter = false;
            appsObservable = mApkViewData.getHomeAppFromLocalByKeywords(mKeywords, mCompanyId);
        }else {
            finalNeedHandleFilter = !TextUtils.isEmpty(mCompanyId);
            appsObservable = mApkViewData.searchHomeApps(mKeywords);
        }

        appsObservable.compose(RxUtil.<List<HomeApp>>common(mView))
                .compose(this.<List<HomeApp>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<HomeApp>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<HomeApp> homeApps) {
                        // mCompanyId is read again when the result arrives, so clearing the
                        // company while the request is running skips the filtering.
                        if(finalNeedHandleFilter && !TextUtils.isEmpty(mCompanyId)) {
                            String companyId = mCompanyId;
                            // Personal range keeps apps with an empty projectId plus any external
                            // app. A specific company keeps only apps whose projectId equals it.
                            // For example, with "c1", an app with projectId "c2" is removed even
                            // if it is external.
                            boolean isPublic = "project_mine".equals(mCompanyId);
                            if(isPublic) {
                                companyId = "";
                            }

                            // Apps are removed through the iterator, in the emitted list itself,
                            // so the list given to updateAppsData is the filtered one.
                            Iterator<HomeApp> iterator = homeApps.iterator();
                            while(iterator.hasNext()) {
                                HomeApp app = iterator.next();
                                if(isPublic) {
                                    if(!app.projectId.equals(companyId) && !app.isExternal) {
                                        iterator.remove();
                                    }
                                }else {
                                    if(!app.projectId.equals(companyId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        mHasRequestData = true;
                        mView.refreshFilterButton();
                        mView.updateAppsData(homeApps);
                    }
                });
    }

    /**
     * Loads one page of worksheet rows for type 8. loadMore advances pageIndex and a fresh search
     * resets it to 1, both before the home-company check, so with no home company nothing is
     * requested yet the index has still moved. The company is mCompanyId when set, otherwise the
     * home company's id.
     */
    private void searchRows(boolean loadMore) {
        final Company finalCompany = getHomeSelectedCompany();
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // With no app filter, type 2 is sent with a null app id. With mFilterAppId "a1", type 1 is
        // sent with "a1".
        int filterType = TextUtils.isEmpty(mFilterAppId)
                ? 2
                : 1;

        String appId = filterType == 2 ? null : mFilterAppId;
        if(finalCompany != null) {
            final boolean finalLoadMore = loadMore;
            final int finalFilterType = filterType;

            mOnlySearchTitle = util().preferenceManager().uGet("ONLY_SEARCH_ROW_TITLE", true);
            // An explicit filter company wins over the home selection. For example, mCompanyId ""
            // with home company "c1" searches "c1".
            String companyId = !TextUtils.isEmpty(mCompanyId) ? mCompanyId : finalCompany.companyId;
            if(!TextUtils.isEmpty(companyId)) {
                mSearchViewData.getSearchRows(mKeywords, finalFilterType, pageIndex, 20, appId, companyId, 0, mOnlySearchTitle)
                        .compose(RxUtil.<SearchRowOutData>common(mView))
                        .compose(this.<SearchRowOutData>bindToDestroyEvent())
                        .subscribe(new Subscriber<SearchRowOutData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed load-more request undoes its increment, so the next
                                // getMoreData asks for the same page again. A failed fresh search
                                // leaves pageIndex at 1.
                                if (finalLoadMore) {
                                    pageIndex--;
                                }
                            }

                            @Override
                            public void onNext(SearchRowOutData searchRowOutData) {
                                if (searchRowOutData.searchRows != null) {
                                    for (SearchRow row : searchRowOutData.searchRows) {
                                        if (row != null && searchRowOutData.titleControls != null) {
                                            WorksheetTemplateControl titleControl = WorkSheetControlUtils.getControlById((ArrayList) searchRowOutData.titleControls, row.getTitleControlId());
                                            if (titleControl != null) {
                                                WorksheetTemplateControl control = titleControl.clone();
                                                control.value = row.getTitle();
                                                row.setFormatTitle(WorkSheetControlUtils.formatControlTitleValue(control, mView.context()));
                                            }
                                        }
                                    }
                                } else {
                                    // A missing row list becomes an empty one, so the has-more
                                    // test below gives false and the view still receives a list.
                                    searchRowOutData.searchRows = new ArrayList<>();
                                }

                                // A page of exactly 20 rows allows another load. Any shorter page
                                // ends paging.
                                mHasMoreData = searchRowOutData.searchRows != null && searchRowOutData.searchRows.size() == 20;
                                mHasRequestData = true;
                                mView.refreshFilterButton();
                                // Load-more results are appended, while a fresh search replaces
                                // what the view shows.
                                if (finalLoadMore) {
                                    mView.addSingleData(searchRowOutData.searchRows);
                                } else {
                                    mView.renderSingleData(searchRowOutData.searchRows);
                                }
                                // After the rows are shown, the company used for the query is
                                // looked up locally so the view can refresh its company display.
                                getCurrentCompanyAndRefreshShow(!TextUtils.isEmpty(mCompanyId) ? mCompanyId : finalCompany.companyId);
                            }
                        });
            }else {
                // An empty company id skips the request but still marks data as requested and
                // refreshes the company display, so the screen does not wait for a result that
                // will never come.
                mHasMoreData = false;
                mHasRequestData = true;
                mView.refreshFilterButton();
                getCurrentCompanyAndRefreshShow(!TextUtils.isEmpty(mCompanyId) ? mCompanyId : finalCompany.companyId);
            }
        }
    }

    /**
     * Looks up one company in local storage and passes it to refreshCompanyFreeShow. A failed
     * lookup leaves the view unchanged.
     */
    private void getCurrentCompanyAndRefreshShow(String companyId) {
        mCompanyViewData.getLocalCompanyById(companyId)
                .compose(RxUtil.<Company>common(mView))
                .compose(this.<Company>bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        mView.refreshCompanyFreeShow(company);
                    }
                });
    }

    /**
     * Repeats the current search after a filter change, using the stored keyword. Unlike search(),
     * type 1 goes through searchNetData and the keyword is not checked for blankness here.
     */
    @Override
    public void refreshDataByFilter() {
        if(mType == 0) {
            searchContactAndNetData();
        } else if(mType == 7) {
            searchApps();
        }else {
            searchNetData();
        }
    }

    /**
     * Loads the next page of the current single-type search. Type 8 defers to searchRows. The
     * relation service is given pageIndex as it stands, because it was already advanced when the
     * previous page completed. smartSearch is given pageIndex + 1 and advances it afterwards.
     */
    @Override
    public void getMoreData() {
        if (!mHasMoreData) return;
        // Load-more is refused while a refresh is showing, so a page request does not overlap a
        // fresh search that resets pageIndex.
        if (mView.isRefreshing()) return;
        if (mType == 8) {
            searchRows(true);
            return;
        }

        if(mUserRelateTaskApi) {
            mTaskViewData.getRelationSources(1, 1, null, mKeywords, pageIndex, 20)
                    .map(new Func1<List<RelevanceControl>, List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                        @Override
                        public List<GlobalSearch.TasksWrapperEntity.TasksEntity> call(List<RelevanceControl> relevanceControls) {
                            List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntityList = new ArrayList<>();
                            for(RelevanceControl control : relevanceControls) {
                                GlobalSearch.TasksWrapperEntity.TasksEntity entity = new GlobalSearch.TasksWrapperEntity.TasksEntity();
                                entity.taskId = control.sid;
                                entity.name = control.name;
                                entity.account = new GlobalSearch.TasksWrapperEntity.TasksEntity.AccountEntity();
                                entity.account.accountId = control.accountId;
                                entity.account.fullName = control.fullname;
                                entity.account.avatar = control.avatar;
                                tasksEntityList.add(entity);
                            }
                            return tasksEntityList;
                        }
                    })
                    .compose(RxUtil.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>common(mView))
                    .compose(this.<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>bindToDestroyEvent())
                    .subscribe(new Subscriber<List<GlobalSearch.TasksWrapperEntity.TasksEntity>>() {
                        @Override
                        public void onCompleted() {
                            pageIndex++;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<GlobalSearch.TasksWrapperEntity.TasksEntity> tasksEntityList) {
                            // As in the first page, only a page of exactly 20 tasks allows the
                            // next load. The items are appended rather than replacing the list.
                            mHasMoreData = tasksEntityList != null && tasksEntityList.size() == 20;
                            mView.addSingleData(tasksEntityList);
                        }
                    });
        }else {
            // HasMoreCheckAction keeps paging as long as each page has at least one item. For
            // example, a page of 3 posts keeps mHasMoreData true, and the following empty page
            // sets it to false.
            mSearchViewData.smartSearch(mKeywords, mType, getSearchRange(), getCompanyIdParam(), pageIndex + 1, 20)
                    .compose(this.<GlobalSearch>bindToDestroyEvent())
                    .compose(RxUtil.<GlobalSearch>common(mView))
                    .doOnNext(new HasMoreCheckAction())
                    .subscribe(new SimpleSubscriber<GlobalSearch>() {
                        @Override
                        public void onCompleted() {
                            // The page counter advances only on successful completion. After a
                            // failure it stays put, so the next call asks for the same page number
                            // again.
                            pageIndex++;
                        }

                        @Override
                        public void onNext(GlobalSearch globalSearch) {
                            // Type 1 pages through the users section, so extra pages append users
                            // to the list.
                            switch (mType) {
                                case 1:
                                    if (globalSearch.users != null && globalSearch.users.users != null) {
                                        mView.addSingleData(globalSearch.users.users);
                                    }
                                    break;
                                case 2:
                                    if (globalSearch.groups != null && globalSearch.groups.groups != null) {
                                        mView.addSingleData(globalSearch.groups.groups);
                                    }
                                    break;
                                case 3:
                                    if (globalSearch.posts != null && globalSearch.posts.posts != null) {
                                        mView.addSingleData(globalSearch.posts.posts);
                                    }
                                    break;
                                case 4:
                                    if (globalSearch.tasks != null && globalSearch.tasks.tasks != null) {
                                        mView.addSingleData(globalSearch.tasks.tasks);
                                    }
                                    break;
                                case 5:
                                    if (globalSearch.kcnodes != null && globalSearch.kcnodes.kcnodes != null) {
                                        mView.addSingleData(globalSearch.kcnodes.kcnodes);
                                    }
                                    break;
                                case 6:
                                    if (globalSearch.chats != null && globalSearch.chats.chatMsgs != null) {
                                        mView.addSingleData(globalSearch.chats.chatMsgs);
                                    }
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Runs a full address-book update. The loading dialog opens on subscribe and closes, together
     * with the keyboard, after success or failure. A true result calls syncSuccess and shows the
     * success message, and false shows the failure message.
     */
    @Override
    public void syncAddressBook() {
        mContactPatch.executeFullUpdate(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>error(mView))
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        mView.showLoadingDialog();
                    }
                })
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        mView.hideLoadingDialog();
                        mView.hideKeyboard();
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean suc) {
                        if (suc) {
                            mView.syncSuccess();
                            mView.showMsg(R.string.sync_contact_success);
                        } else {
                            mView.showMsg(R.string.sync_contact_failed);
                        }
                    }
                });
    }

    @Override
    public String getCompanyId() {
        return mCompanyId;
    }

    @Override
    public String getKeywords() {
        return mKeywords;
    }

    @Override
    public boolean hasRequestData() {
        return mHasRequestData;
    }

    /**
     * Only stores the company. No search runs until one of the search methods is called.
     */
    @Override
    public void setCompanyId(String companyId) {
        this.mCompanyId = companyId;
    }

    /**
     * Only stores the app id. It takes effect on the next searchRows call and on the next
     * createHomeAppBySearchRow selection.
     */
    @Override
    public void setFilterAppId(String appId) {
        this.mFilterAppId = appId;
    }

    /**
     * Changing the type does not reset pageIndex or mHasMoreData. They are reset by the next fresh
     * search.
     */
    @Override
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void setUserRelateTaskApi(boolean userRelateTaskApi) {
        this.mUserRelateTaskApi = userRelateTaskApi;
    }

    /**
     * Reads the stored preference rather than the field, with a default of true, so it reflects
     * what the next search will use.
     */
    @Override
    public boolean getOnlySearchTitle() {
        return util().preferenceManager().uGet("ONLY_SEARCH_ROW_TITLE", true);
    }

    /**
     * Updates the field and persists the value, because searchContactAndNetData and searchRows
     * read the flag back from preferences before each request.
     */
    @Override
    public void setOnlySearchRowTitle(boolean onlySearchRowTitle) {
        this.mOnlySearchTitle = onlySearchRowTitle;
        util().preferenceManager().uPut("ONLY_SEARCH_ROW_TITLE", mOnlySearchTitle);
    }

    /**
     * Sets mHasMoreData from a smartSearch result according to mType. Type 0 never pages, and
     * types 1 to 6 allow more whenever their section holds at least one item. For any other type
     * the current value is left unchanged.
     */
    class HasMoreCheckAction implements Action1<GlobalSearch> {
        @Override
        public void call(GlobalSearch globalSearch) {

            switch (mType) {
                case 0:
                    mHasMoreData = false;
                    break;
                case 1:
                    mHasMoreData = globalSearch.users != null && globalSearch.users.users != null &&
                            globalSearch.users.users.size() >= 1;
                    break;
                case 2:
                    mHasMoreData = globalSearch.groups != null && globalSearch.groups.groups != null &&
                            globalSearch.groups.groups.size() >= 1;
                    break;
                case 3:
                    mHasMoreData = globalSearch.posts != null && globalSearch.posts.posts != null &&
                            globalSearch.posts.posts.size() >= 1;
                    break;
                case 4:
                    mHasMoreData = globalSearch.tasks != null && globalSearch.tasks.tasks != null &&
                            globalSearch.tasks.tasks.size() >= 1;
                    break;
                case 5:
                    mHasMoreData = globalSearch.kcnodes != null && globalSearch.kcnodes.kcnodes != null &&
                            globalSearch.kcnodes.kcnodes.size() >= 1;
                    break;
                case 6:
                    mHasMoreData = globalSearch.chats != null && globalSearch.chats.chatMsgs != null &&
                            globalSearch.chats.chatMsgs.size() >= 1;
                    break;
            }
        }
    }
}
