package com.lorbedor.presentation.service.other;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.YouzanTokenEntity;
import com.lorbedor.domain.interactor.service.YouzanPath;
import com.lorbedor.presentation.service.common.BaseIntentService;

import in.workarounds.bundler.Bundler;

import okhttp3.ResponseBody;

/**
 * Signs the given user in to the shop service in the background and keeps the token it gives
 * (see {@link YouzanPath}).
 */
public class YouzanIntentService extends BaseIntentService {

    CurUser mCurUser;

    public YouzanIntentService() {
        super(YouzanIntentService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundler.inject(this, intent);
        if (mCurUser == null || mCurUser.isNull()) {
            return;
        }
        YouzanPath youzanPath = new YouzanPath(util().oauthRepository(), util().preferenceManager());
        try {
            ResponseBody body = youzanPath.youzanLogin(0, mCurUser.contactId, mCurUser.companyId, null, null, 0, null, null)
                    .toBlocking().first();
            YouzanTokenEntity token = new Gson().fromJson(body.string(), YouzanTokenEntity.class);
            if (token != null && !TextUtils.isEmpty(token.mAccessToken)) {
                youzanPath.saveYouzanToken(token.mAccessToken);
            }
        } catch (Exception e) {
            // The shop stays signed out; the next start tries again.
        }
    }
}
