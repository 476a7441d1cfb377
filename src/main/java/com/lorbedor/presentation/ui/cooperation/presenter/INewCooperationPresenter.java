package com.lorbedor.presentation.ui.cooperation.presenter;

import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import java.util.List;

public interface INewCooperationPresenter extends IPresenter {
    void initData();
    void getApkList(boolean showLoading,String apkId);
    List<Card> getSavedCards();
    boolean hasOpenedApk();
    void saveCardOrders(List<Integer> orderList);
    void saveLoadedAPKStatus();
    void saveSelectApk(ApkInfo apkInfo);
    void setLoadFailedStatus(boolean failed);
}
