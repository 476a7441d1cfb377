/*
 * Keeps companies, their language info and the app setting in the local database. getCompanyList
 * reads companies with status 1, leaving out "project_mine", ordered by sortKey, then loads all
 * CompanyLangInfo rows and attaches to each company those whose projectId equals its companyId.
 * updateCompanyList reads that list first so it can copy timestamp and contact size into the
 * matching incoming companies before replacing both tables. updateVersionToZero resets every
 * stored timestamp to "0" and then deletes all Contact rows.
 */
package com.lorbedor.data.cache.db.company;

import android.text.TextUtils;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Company_Table;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.CompanyLangInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CompanyDataSourceDb implements ICompanyDataSource {
    private DbHelper mHelper;

    public CompanyDataSourceDb(DbHelper dbHelper){
        this.mHelper = dbHelper;
    }


    @Override
    public Observable<List<Company>> getCompanyList() {
        // sortKey holds the position assigned in updateCompanyList, so the list comes back in the
        // order of the last update.
        return mHelper.orderBy(Company.class, Company_Table.sortKey, true, Company_Table.companyId.notEq("project_mine"), Company_Table.status.eq(1)).flatMap(new Func1<List<Company>, Observable<? extends List<Company>>>() {
            @Override
            public Observable<? extends List<Company>> call(final List<Company> companies) {
                return mHelper.select(CompanyLangInfo.class).flatMap(new Func1<List<CompanyLangInfo>, Observable<? extends List<Company>>>() {
                    @Override
                    public Observable<? extends List<Company>> call(List<CompanyLangInfo> companyLangInfos) {
                        // A null language list leaves each company's mCompanyLangInfos as it was.
                        if(companyLangInfos != null){
                            for (Company temp: companies) {
                                temp.mCompanyLangInfos = getInfosById(companyLangInfos, temp.companyId);
                            }
                        }
                        return Observable.just(companies);
                    }
                });
            }
        });
    }

    /**
     * Linear scan that returns a new list, empty rather than null when nothing matches or
     * langInfos is null; TextUtils.equals also counts two nulls as equal.
     */
    private List<CompanyLangInfo> getInfosById(List<CompanyLangInfo> langInfos, String id){
        List<CompanyLangInfo> result = new ArrayList<>();
        if(langInfos != null){
            for (CompanyLangInfo temp: langInfos) {
                if(TextUtils.equals(id, temp.projectId)){
                    result.add(temp);
                }
            }
        }
        return result;
    }

    @Override
    public Observable<Boolean> updateCompanyList(final List<Company> companyList) {
        return getCompanyList().flatMap(new Func1<List<Company>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<Company> existsContactList) {
                // All language info rows are deleted before the lists are checked; rows are saved
                // again only from incoming companies inside the branch.
                mHelper.delete(CompanyLangInfo.class);
                if(existsContactList != null && companyList != null){
                    for(int i = 0; i< companyList.size();i++){
                        Company temp = companyList.get(i);
                        // sortKey is 1-based by position in the incoming list, so the third
                        // company gets 3.
                        temp.sortKey = (i + 1);
                        // indexOf matches an existing company through Company.equals; on a match
                        // the stored timestamp and contact size are carried over so those local
                        // values survive the refresh.
                        int pos = existsContactList.indexOf(temp);
                        if(pos > -1){
                            temp.timestamp = existsContactList.get(pos).timestamp;
                            temp.setContactSize(existsContactList.get(pos).getContactSize());
                        }
                        if(temp.mCompanyLangInfos != null && temp.mCompanyLangInfos.size() > 0){
                            mHelper.save(CompanyLangInfo.class, temp.mCompanyLangInfos);
                        }
                    }
                    // Observable.just evaluates its argument at once, so the Company table is
                    // cleared and the whole incoming list is saved right here.
                    Observable.just(mHelper.delete(Company.class));
                    Observable.just(mHelper.save(Company.class, companyList));
                }else {
                    // 不存在项目
                    mHelper.delete(Company.class);
                }
                // Emits true whatever the delete and save calls returned.
                return Observable.just(true);
            }
        });

    }

    @Override
    public Observable<Company> getMyFriendCompany() {
        // "project_mine" is the id getCompanyList leaves out, so it is fetched on its own here.
        return getCompany("project_mine");
    }

    @Override
    public Observable<Company> getCompany(String companyId) {
        return mHelper.selectSingle(Company.class, Company_Table.companyId.eq(companyId));
    }

    @Override
    public Observable<Boolean> updateVersionToZero() {
        // Loads every company row, not just active ones, so all timestamps are reset.
        return mHelper.select(Company.class).map(new Func1<List<Company>, List<Company>>() {
            @Override
            public List<Company> call(List<Company> companies) {
                if(companies != null){
                    for (Company temp: companies) {
                        temp.timestamp = "0";
                    }
                    return companies;
                }else {
                    return null;
                }
            }
        }).map(new Func1<List<Company>, Boolean>() {
            @Override
            public Boolean call(List<Company> companies) {
                if(companies != null){
                    return mHelper.save(Company.class, companies);
                }else {
                    return false;
                }
            }
        }).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                // Contact rows are deleted even when the save returned false; the emitted value is
                // the delete's result.
                return mHelper.delete(Contact.class);
            }
        });
    }

    @Override
    public boolean saveAppSetting(AppSetting appSetting) {
        return mHelper.save(AppSetting.class, appSetting);
    }

    @Override
    public Observable<AppSetting> getAppSetting(String accountId) {
        // accountId is not used; the setting is read with no condition.
        return mHelper.selectSingle(AppSetting.class);
    }
}
