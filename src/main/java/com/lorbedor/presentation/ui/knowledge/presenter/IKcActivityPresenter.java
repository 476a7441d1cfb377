package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * What the knowledge activity view asks of its presenter.
 */
public interface IKcActivityPresenter extends IPresenter {
    void getCompaniesFromNet(boolean includeMine, String title);

    void getRootList(String companyId, int position);

    void starShareFolder(String rootId, boolean isStar, int groupPosition, int childPosition);

    Boolean[] getChildLoaded();

    LinkedHashMap<String, List<ShareFolder>> getExpandableData();

    boolean getHasOneCompany();

    List<Company> getLocalCompaniesData();

    boolean getOnlyMine();
}
