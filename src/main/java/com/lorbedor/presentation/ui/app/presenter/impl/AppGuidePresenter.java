/*
 * Builds the section lists for an app's bottom guide by copying each section with
 * AppSection.getNewAppSection and appending chosen worksheet entries to the copy's mAppWorkSheets.
 * Admins get either every entry or only those with status 1, with isHideFilter choosing which.
 * Non-admins get entries whose mNavigateHide is false. An entry with page type 2 is replaced by
 * the worksheets of each child section whose appSectionId equals that entry's workSheetId, which
 * flattens one level. The constructor passes the same view data to the superclass and also keeps
 * its own references.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideView;

import java.util.ArrayList;

public class AppGuidePresenter<T extends IAppBottomGuideView> extends AppWorksheetListPresenter<T> implements IAppGuidePresenter {


    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public AppGuidePresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        super(apkViewData, companyViewData);
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }


    @Override
    public ArrayList<AppSection> handleAppSections(ArrayList<AppSection> appSections, boolean isAdmin, boolean isHideFilter) {
        // appSectionNews collects the admin's filtered copies; a null appSections gives an empty
        // list in both branches.
        ArrayList<AppSection> appSectionNews = new ArrayList<>();
        if (isAdmin) {
            ArrayList<AppSection> appSectionNewAll = new ArrayList<>();
            if (appSections != null) {
                for (AppSection appSection : appSections) {
                    // Each section gets two copies filled side by side: newAppSection keeps only
                    // entries with status 1, and newAppSectionAll keeps every entry. Example:
                    // entries A (status 1), B (status 0) and a page-type-2 entry matching a child
                    // section that holds C (status 1) and D (status 0) give A, C in the filtered
                    // copy and A, B, C, D in the full one.
                    AppSection newAppSection = AppSection.getNewAppSection(appSection);
                    AppSection newAppSectionAll = AppSection.getNewAppSection(appSection);
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        //如果为分组,要将子组的展示在最外层
                        if (appWorkSheet.mPageType == 2) {
                            // The page-type-2 entry itself is never added. Its place is taken by
                            // the entries of every child section with a matching id, in child
                            // order, and the entry's own status is not checked.
                            for (AppSection childAppSection : appSection.childAppSections) {
                                if (childAppSection.appSectionId.equals(appWorkSheet.workSheetId)) {
                                    newAppSectionAll.mAppWorkSheets.addAll(childAppSection.mAppWorkSheets);
                                    for (AppWorkSheet appWorkSheet1 : childAppSection.mAppWorkSheets) {
                                        if (appWorkSheet1.status == 1) {
                                            newAppSection.mAppWorkSheets.add(appWorkSheet1);
                                        }
                                    }
                                }
                            }
                        } else {
                            if (appWorkSheet.status == 1) {
                                newAppSection.mAppWorkSheets.add(appWorkSheet);
                            }
                            newAppSectionAll.mAppWorkSheets.add(appWorkSheet);
                        }
                    }
                    appSectionNews.add(newAppSection);
                    appSectionNewAll.add(newAppSectionAll);
                }
            }
            if (isHideFilter) {
                return appSectionNewAll;
            } else {
                return appSectionNews;
            }
        } else {
            ArrayList<AppSection> appSectionNew = new ArrayList<>();
            if (appSections != null) {
                for (AppSection appSection : appSections) {
                    AppSection newAppSection = AppSection.getNewAppSection(appSection);
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        // A hidden page-type-2 entry drops all of its children. For a visible one,
                        // each child is still checked for mNavigateHide on its own.
                        if (!appWorkSheet.mNavigateHide) {
                            //如果为分组,要将子组的展示在最外层
                            if (appWorkSheet.mPageType == 2) {
                                for (AppSection childAppSection : appSection.childAppSections) {
                                    if (childAppSection.appSectionId.equals(appWorkSheet.workSheetId)) {
                                        for (AppWorkSheet appWorkSheet1 : childAppSection.mAppWorkSheets) {
                                            if (!appWorkSheet1.mNavigateHide) {
                                                newAppSection.mAppWorkSheets.add(appWorkSheet1);
                                            }
                                        }
                                    }
                                }
                            } else {
                                newAppSection.mAppWorkSheets.add(appWorkSheet);
                            }
                        }
                    }
                    appSectionNew.add(newAppSection);
                }
            }
            return appSectionNew;
        }

    }

}
