package com.lorbedor.data.repository.upgrade;

import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import okhttp3.ResponseBody;

import rx.Observable;

public interface IUpgradeRepository {

    Observable<UpgradeInfo> checkUpgrade(String appId, int state, String platform);

    Observable<UpgradeInfo> checkLCPUpgrade(String appId, int extState, String platform);

    Observable<ResponseBody> getPrivateApiInfo(String url);
}
