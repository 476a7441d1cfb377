package com.lorbedor.presentation.ui.login.presenter;

import android.net.Uri;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRouterPresenter extends IPresenter {
    void load(Uri uri);
    void getCompanies(AppLibrary appLibrary);
    void installApp(String showId, String groupId);
    void getKnowledgeNode(String nodeId);
}
