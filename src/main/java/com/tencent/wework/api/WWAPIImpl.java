/*
 * Connects this app to a set of host apps, each found by package name and checked by the MD5 of
 * its signing certificate. Outgoing messages are packed into an intent and started in the host's
 * API activity. Replies come back as broadcasts to a receiver that registerApp registers for one
 * scheme, and they are matched to stored handlers by transaction. A session key kept in private
 * preferences under "sk" is attached to every send and replaced when a reply carries a new one.
 * initOpenData trades that key over HTTPS for a ticket stored as "tk", which getOpenData then
 * uses; both run on a worker thread and post results to the caller's looper.
 */
package com.tencent.wework.api;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.OpenData;
import com.tencent.wework.api.model.WWAuthMessage;
import com.tencent.wework.api.model.WWBaseMessage;
import com.tencent.wework.api.model.WWBaseRespMessage;
import com.tencent.wework.api.util.OpenDataUtils;
import com.tencent.wework.api.view.H5Activity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WWAPIImpl extends AbsWwAPIImpl {
    /**
     * Expected upper-case hex MD5 of a host package's first signing certificate; isValidSignature
     * compares against an identical literal rather than reading this field.
     */
    public static final String LOCAL_PKG_SIGNATURE = "011A40266C8C75D181DDD8E4DDC50075";
    /**
     * Full candidate host list, tried in this order; getWwPkgs picks it for whitelisted callers,
     * and sendMessage picks it when either the message's appPkg or the calling app's own package
     * equals one particular package name.
     */
    private static final ArrayList<String> PKG_NAMES = new ArrayList<String>() {
        {
            add("com.tencent.weworklocal");
            add("com.tencent.wework");
            add("com.tencent.wwgovernment");
        }
    };
    /**
     * Narrow candidate list holding a single package, used by default for callers that are not
     * whitelisted.
     */
    private static final ArrayList<String> PKG_NAMES2 = new ArrayList<String>() {
        {
            add("com.tencent.wework");
        }
    };
    /**
     * Static, so it is shared by all instances: while either an initOpenData or a getOpenData
     * request is in flight, any further call of either kind returns code 100 at once.
     */
    private static boolean requesting = false;
    /**
     * Set by registerApp; the receiver drops every broadcast whose scheme differs from it.
     */
    private String schema;
    protected Context context = null;
    /**
     * Reply handlers keyed by message transaction; added only after a successful send and removed
     * once the matching reply has been handled.
     */
    private Map<String, IWWAPIEventHandler> callbacks = new HashMap();
    /**
     * When non-null, outgoing messages are flagged to request a session update, and this callback
     * hears about each new session key that arrives in a reply.
     */
    protected Callbacks.SessionKeyUpdateCallback sessionKeyUpdateCallback = null;
    /**
     * Builds a message from the broadcast's URI and extras and drops it unless its transaction is
     * pending. A new session key is persisted at once on the receiving thread, so a send made
     * before the handler runs already carries it. Every throwable is swallowed, so a malformed
     * broadcast cannot crash the app.
     */
    protected BroadcastReceiver mReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (!WWAPIImpl.this.schema.equals(intent.getScheme())) {
                    return;
                }
                final BaseMessage msg = BaseMessage.parseUri(intent.getData());
                msg.setsKey(WWAPIImpl.this.mPreferences.getString("sk", ""));
                msg.fromBundle(intent.getExtras());
                // only the answer to a request sent from here, matched by its transaction, is taken
                if (!WWAPIImpl.this.callbacks.containsKey(((WWBaseRespMessage) msg).transaction)) {
                    return;
                }
                final String sk = ((WWBaseRespMessage) msg).newSessionKey;
                if (!TextUtils.isEmpty(sk)) {
                    WWAPIImpl.this.setSessionKey(sk);
                }
                if (msg instanceof WWBaseRespMessage) {
                    // Posting to the main looper makes handleResp and the session callback run on
                    // the UI thread, whatever thread delivered the broadcast.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                WWAPIImpl.this.callbacks.get(((WWBaseRespMessage) msg).transaction).handleResp(msg);
                            } catch (Throwable th) {
                            }
                            // Removed even when handleResp threw, so a second reply with the same
                            // transaction fails the containsKey check and is ignored.
                            WWAPIImpl.this.callbacks.remove(((WWBaseRespMessage) msg).transaction);
                            try {
                                if (!TextUtils.isEmpty(sk)) {
                                    WWAPIImpl.this.sessionKeyUpdateCallback.onResult(sk);
                                }
                            } catch (Throwable th2) {
                            }
                        }
                    });
                }
            } catch (Throwable th) {
            }
        }
    };
    /**
     * Private store "wxwork_wwapi_store", holding the session key under "sk" and the open-data
     * ticket under "tk".
     */
    protected SharedPreferences mPreferences = null;

    /**
     * Receives 0 and the response body on success, or 101 and null on any failure.
     */
    private interface HttpResult {
        void call(int i, StringBuilder sb);
    }

    /**
     * Opens the preferences store here because every send and open-data call reads keys from it.
     */
    WWAPIImpl(Context context) {
        super(context);
        this.context = context;
        this.mPreferences = context.getSharedPreferences("wxwork_wwapi_store", Context.MODE_PRIVATE);
    }

    @Override
    public boolean registerApp(String str) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addDataScheme(str);
        intentFilter.addAction(str);
        int i = this.context.getApplicationContext().getApplicationInfo().targetSdkVersion;
        int i2 = Build.VERSION.SDK_INT;
        if (i < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || i2 < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.context.registerReceiver(this.mReciver, intentFilter);
        } else {
            this.context.registerReceiver(this.mReciver, intentFilter, Context.RECEIVER_EXPORTED);
        }
        this.schema = str;
        return true;
    }

    @Override
    public void unregisterApp() {
    }

    @Override
    public boolean isWWAppInstalled() {
        for (String str : getWwPkgs()) {
            if (isValidSignature(str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getWWAppName(IWWAPI.WWAppType wWAppType) {
        return null;
    }

    @Override
    public boolean isWWAppSupportAPI() {
        return getWWAppSupportAPI() >= 100;
    }

    @Override
    public boolean isWWAppInstalled(IWWAPI.WWAppType wWAppType) {
        return false;
    }

    @Override
    public String getWWAppName() {
        String str;
        Iterator<String> it = getWwPkgs().iterator();
        if (!it.hasNext()) {
            return "企业微信";
        }
        String next = it.next();
        try {
            PackageManager packageManager = this.context.getPackageManager();
            str = packageManager.getApplicationLabel(packageManager.getApplicationInfo(next, 0)).toString();
        } catch (Throwable th) {
            str = "";
        }
        return TextUtils.isEmpty(str) ? "企业微信" : str;
    }

    @Override
    public int getWWAppSupportAPI() {
        for (String str : getWwPkgs()) {
            int versioncode = getVersioncode(str);
            if (versioncode != 0) {
                return versioncode;
            }
        }
        return 0;
    }

    @Override
    public boolean isSupportMultiMsgForward() {
        return getVersioncode("com.tencent.wework") >= 20104;
    }

    @Override
    public boolean isSupportBufferMsgForward() {
        return getVersioncode("com.tencent.wework") > 20104;
    }

    @Override
    public boolean isSupportMultiMsgForward(IWWAPI.WWAppType wWAppType) {
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeDefault) {
            return isSupportMultiMsgForward();
        }
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeWxwork) {
            return isSupportMultiMsgForward() || isSupportLocalMsgForward("wxwork");
        }
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeLocal) {
            return isSupportLocalMsgForward("wxworkgovuniform");
        }
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeWxworkWithoutSaas) {
            return isSupportLocalMsgForward("wxwork");
        }
        return false;
    }

    @Override
    public boolean isSupportBufferMsgForward(IWWAPI.WWAppType wWAppType) {
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeDefault) {
            return isSupportBufferMsgForward();
        }
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeWxwork) {
            return isSupportBufferMsgForward() || isSupportLocalMsgForward("wxwork");
        }
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeLocal) {
            return isSupportLocalMsgForward("wxworkgovuniform");
        }
        if (wWAppType == IWWAPI.WWAppType.WwAppTypeWxworkWithoutSaas) {
            return isSupportLocalMsgForward("wxwork");
        }
        return false;
    }

    private boolean isSupportLocalMsgForward(String str) {
        List<ResolveInfo> queryIntentActivities = this.context.getPackageManager().queryIntentActivities(new Intent("com.tencent.wework.api.sharemsg", Uri.parse(str + "://jump")), PackageManager.MATCH_DEFAULT_ONLY);
        return queryIntentActivities != null && queryIntentActivities.size() > 0 && getVersioncode(queryIntentActivities.get(0).activityInfo.applicationInfo.packageName) >= 1030040000;
    }

    /**
     * Returns 0 for a package that is not installed or on any other failure, which callers read as
     * "absent".
     */
    private int getVersioncode(String str) {
        int i;
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(str, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                i = packageInfo.versionCode;
            } else {
                i = 0;
            }
            return i;
        } catch (Throwable th) {
            return 0;
        }
    }

    @Override
    public boolean openWWApp() {
        for (String str : getWwPkgs()) {
            if (isValidSignature(str)) {
                try {
                    Context context = this.context;
                    context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
                    return true;
                } catch (Throwable th) {
                }
            }
        }
        return false;
    }

    /**
     * Returns false here, so sendMessageByPkg always attempts the addBundle path; an override
     * returning true forces the whole bundle into intent extras instead.
     */
    protected boolean sendMsgWithIntent(BaseMessage baseMessage) {
        return false;
    }

    /**
     * Sends to one package, returning false when its certificate check fails or any step throws,
     * and true once startActivity returns.
     */
    protected boolean sendMessageByPkg(BaseMessage baseMessage, String str) {
        long addBundle;
        // The update flag and the stored key are set before pack, so both travel in the packed
        // bundle.
        baseMessage.setNeedUpdateSession(this.sessionKeyUpdateCallback != null);
        baseMessage.setsKey(this.mPreferences.getString("sk", ""));
        if (isValidSignature(str)) {
            Intent intent = new Intent("com.tencent.wework.apihost");
            intent.setClassName(str, "com.tencent.wework.apihost.WWAPIActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            try {
                // The destination and context are set before packing, so pack and adjustIntent can
                // use them.
                baseMessage.setDestPkg(str);
                baseMessage.setContext(this.context);
                Bundle pack = BaseMessage.pack(baseMessage);
                if (sendMsgWithIntent(baseMessage)) {
                    addBundle = -1;
                } else {
                    Context context = this.context;
                    addBundle = OpenDataUtils.addBundle(context, context.getPackageName(), str, pack);
                }
                // Only a positive id from addBundle switches to the id-plus-package form; zero,
                // negative or the -1 sentinel all embed the whole bundle as extras.
                if (addBundle > 0) {
                    intent.putExtra("data_id", addBundle);
                    intent.putExtra("data_pkg", this.context.getPackageName());
                } else {
                    intent.putExtras(pack);
                }
                // An immutable broadcast PendingIntent aimed at the receiver's class; request code
                // 0 with FLAG_UPDATE_CURRENT means every send reuses one matching PendingIntent.
                intent.putExtra("PendingIntent", PendingIntent.getBroadcast(this.context, 0, new Intent(this.context, this.mReciver.getClass()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                baseMessage.adjustIntent(intent, str);
                this.context.startActivity(intent);
                return true;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean sendMessage(BaseMessage baseMessage) {
        ArrayList<String> arrayList;
        baseMessage.setsKey(this.mPreferences.getString("sk", ""));
        if (!baseMessage.checkArgs()) {
            return false;
        }
        if ((baseMessage instanceof WWBaseMessage) && TextUtils.equals(((WWBaseMessage) baseMessage).appPkg, "com.tencent.mm")) {
            arrayList = PKG_NAMES;
        } else {
            arrayList = PKG_NAMES2;
        }
        Context context = this.context;
        if (context != null && TextUtils.equals(context.getPackageName(), "com.tencent.mm")) {
            arrayList = PKG_NAMES;
        }
        for (String str : arrayList) {
            if (sendMessageByPkg(baseMessage, str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean sendMessage(BaseMessage baseMessage, IWWAPI.WWAppType wWAppType) {
        return false;
    }

    @Override
    public boolean sendMessage(BaseMessage baseMessage, IWWAPIEventHandler iWWAPIEventHandler) {
        if ((baseMessage instanceof WWAuthMessage.Req) && !isWWAppInstalled()) {
            showAuthGuide(baseMessage);
            return false;
        } else if (!sendMessage(baseMessage)) {
            return false;
        } else {
            if (baseMessage instanceof WWBaseMessage) {
                this.callbacks.put(((WWBaseMessage) baseMessage).transaction, iWWAPIEventHandler);
            }
            return true;
        }
    }

    @Override
    public boolean sendMessage(BaseMessage baseMessage, IWWAPI.WWKApiAppType wWKApiAppType, IWWAPIEventHandler iWWAPIEventHandler) {
        if (baseMessage instanceof WWAuthMessage.Req) {
            if (wWKApiAppType != null && wWKApiAppType != IWWAPI.WWKApiAppType.AppTypeUnUnknown) {
                if (!isWWAppInstalled(wWKApiAppType)) {
                    return false;
                }
            } else if (!isWWAppInstalled()) {
                showAuthGuide(baseMessage);
                return false;
            }
        }
        if (sendMessage(baseMessage, wWKApiAppType)) {
            if (baseMessage instanceof WWBaseMessage) {
                this.callbacks.put(((WWBaseMessage) baseMessage).transaction, iWWAPIEventHandler);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean sendMessage(BaseMessage baseMessage, IWWAPI.WWAppType wWAppType, IWWAPIEventHandler iWWAPIEventHandler) {
        return false;
    }

    /**
     * Opens the in-app web page with the request's appId appended as a query parameter. NEW_TASK
     * is needed because the stored context may not be an activity, and a failure to start is
     * ignored.
     */
    private void showAuthGuide(BaseMessage baseMessage) {
        Intent intent = new Intent(this.context, H5Activity.class);
        intent.putExtra("url", "https://open.work.weixin.qq.com/native/sso/auth/guide?appid=" + ((WWAuthMessage.Req) baseMessage).appId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            this.context.startActivity(intent);
        } catch (Throwable th) {
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWWAPIEventHandler iWWAPIEventHandler) {
        return false;
    }

    @Override
    public void setSessionKey(String str) {
        this.mPreferences.edit().putString("sk", str).commit();
    }

    @Override
    public void setSessionKeyUpdateCallack(Callbacks.SessionKeyUpdateCallback sessionKeyUpdateCallback) {
        this.sessionKeyUpdateCallback = sessionKeyUpdateCallback;
    }

    @Override
    public void initOpenData(final Callbacks.InitOpenDataCallBack initOpenDataCallBack) {
        if (requesting) {
            initOpenDataCallBack.onResult(100, "");
            return;
        }
        final String string = this.mPreferences.getString("sk", "");
        if (TextUtils.isEmpty(string)) {
            initOpenDataCallBack.onResult(630001, "");
            return;
        }
        final Handler handler = new Handler(Looper.myLooper());
        requesting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("session_key", string);
                    WWAPIImpl.this.httpPost("https://open.work.weixin.qq.com/sdk/opendata/init_open_data", jSONObject.toString().getBytes("UTF-8"), new HttpResult() {
                        @Override
                        public void call(final int i, StringBuilder sb) {
                            // A transport failure passes its code (101) straight through with an
                            // empty message.
                            if (i != 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initOpenDataCallBack.onResult(i, "");
                                    }
                                });
                                return;
                            }
                            try {
                                JSONObject jSONObject2 = new JSONObject(sb.toString());
                                // A missing or non-integer errcode throws and is reported as 101.
                                final int i2 = jSONObject2.getInt("errcode");
                                final String optString = jSONObject2.optString("errmsg");
                                final String optString2 = jSONObject2.optString("open_data_ticket");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The ticket is saved only when errcode is 0 and the
                                        // ticket is non-empty, and it is saved before the callback
                                        // runs, so getOpenData called from the callback finds it.
                                        if (i2 == 0 && !TextUtils.isEmpty(optString2)) {
                                            WWAPIImpl.this.mPreferences.edit().putString("tk", optString2).commit();
                                        }
                                        initOpenDataCallBack.onResult(i2, optString);
                                    }
                                });
                            } catch (Throwable th) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        initOpenDataCallBack.onResult(101, "");
                                    }
                                });
                            }
                        }
                    });
                } catch (Throwable th) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            initOpenDataCallBack.onResult(101, "");
                        }
                    });
                }
                // httpPost returns only after its callback has run, so the flag is cleared after
                // the result is posted, though possibly before the posted callback runs.
                WWAPIImpl.requesting = false;
            }
        }).start();
    }

    @Override
    public void getOpenData(final List<OpenData> list, final Callbacks.GetOpenDataCallBack getOpenDataCallBack) {
        if (requesting) {
            getOpenDataCallBack.onResult(100, "", new ArrayList());
            return;
        }
        final String string = this.mPreferences.getString("tk", "");
        if (TextUtils.isEmpty(string)) {
            getOpenDataCallBack.onResult(630003, "", new ArrayList());
            return;
        }
        final Handler handler = new Handler(Looper.myLooper());
        requesting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("open_data_ticket", string);
                    JSONArray jSONArray = new JSONArray();
                    // Null items, items with an empty id and unknown types are skipped. For
                    // example, {id "a", type 2}, {id "", type 1} and {id "b", type 100, typeStr
                    // ""} give items holding only {"id":"a","type":"departmentName"}.
                    for (OpenData openData : list) {
                        if (openData != null && !TextUtils.isEmpty(openData.id)) {
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("id", openData.id);
                            int i = openData.type;
                            if (i == 1) {
                                jSONObject2.put("type", "userName");
                            } else if (i == 2) {
                                jSONObject2.put("type", "departmentName");
                            } else if (i == 3) {
                                jSONObject2.put("type", "userGender");
                            } else if (i == 4) {
                                jSONObject2.put("type", "userDepartment");
                            } else if (i != 100 || TextUtils.isEmpty(openData.typeStr)) {
                                continue;
                            } else {
                                jSONObject2.put("type", openData.typeStr);
                            }
                            jSONArray.put(jSONObject2);
                        }
                    }
                    jSONObject.put("items", jSONArray);
                    WWAPIImpl.this.httpPost("https://open.work.weixin.qq.com/sdk/opendata/get_open_data", jSONObject.toString().getBytes("UTF-8"), new HttpResult() {
                        @Override
                        public void call(final int i2, StringBuilder sb) {
                            if (i2 != 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getOpenDataCallBack.onResult(i2, "", new ArrayList());
                                    }
                                });
                                return;
                            }
                            try {
                                JSONObject jSONObject2 = new JSONObject(sb.toString());
                                final int i3 = jSONObject2.getInt("errcode");
                                final String optString = jSONObject2.optString("errmsg");
                                JSONArray optJSONArray = jSONObject2.optJSONArray("items");
                                final ArrayList arrayList = new ArrayList();
                                // A missing "items" array leaves the list empty while errcode and
                                // errmsg are still reported.
                                for (int i4 = 0; optJSONArray != null && i4 < optJSONArray.length(); i4++) {
                                    JSONObject jSONObject3 = optJSONArray.getJSONObject(i4);
                                    OpenData openData2 = new OpenData();
                                    String optString2 = jSONObject3.optString("type");
                                    if (TextUtils.equals(optString2, "userName")) {
                                        openData2.type = 1;
                                    } else if (TextUtils.equals(optString2, "departmentName")) {
                                        openData2.type = 2;
                                    } else if (TextUtils.equals(optString2, "userGender")) {
                                        openData2.type = 3;
                                    } else if (TextUtils.equals(optString2, "userDepartment")) {
                                        openData2.type = 4;
                                    } else if (!TextUtils.isEmpty(optString2)) {
                                        openData2.type = 100;
                                    } else {
                                        continue;
                                    }
                                    openData2.typeStr = optString2;
                                    openData2.id = jSONObject3.optString("id");
                                    openData2.name = jSONObject3.optString("data");
                                    arrayList.add(openData2);
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getOpenDataCallBack.onResult(i3, optString, arrayList);
                                    }
                                });
                            } catch (Throwable th) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        getOpenDataCallBack.onResult(101, "", new ArrayList());
                                    }
                                });
                            }
                        }
                    });
                } catch (Throwable th) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            getOpenDataCallBack.onResult(101, "", new ArrayList());
                        }
                    });
                }
                // Cleared on the worker thread once the request and its callback have finished, so
                // a new request can start.
                WWAPIImpl.requesting = false;
            }
        }).start();
    }

    @Override
    public void detach() {
        // Unregistering a receiver that registerApp never registered makes Android throw
        // IllegalArgumentException, so registerApp must have run first.
        this.context.unregisterReceiver(this.mReciver);
    }

    @Override
    protected boolean isValidSignature(String str) {
        // An uninstalled package or a failed lookup yields "", which never equals the expected
        // value.
        return "011A40266C8C75D181DDD8E4DDC50075".equals(getSignature(str));
    }

    // MD5 of the package's first signing certificate, as upper-case hex
    private String getSignature(String str) {
        try {
            // Only the first signature is hashed; any failure, such as a missing package, returns
            // "".
            return MD5Encode(this.context.getPackageManager().getPackageInfo(str, PackageManager.GET_SIGNATURES).signatures[0].toByteArray());
        } catch (Throwable th) {
            return "";
        }
    }

    /**
     * MD5 gives 16 bytes, which HexEncode turns into 32 hex characters.
     */
    private static String MD5Encode(byte[] bArr) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.reset();
            instance.update(bArr);
            return HexEncode(instance.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each byte is split into high and low nibbles, and masking avoids sign extension. For
     * example, byte -93 (0xA3) gives (b & 240) >>> 4 = 10 ("a") and b & 15 = 3 ("3"), which
     * becomes "A3" after upper-casing.
     */
    private static String HexEncode(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (byte b : bArr) {
            sb.append(Integer.toHexString((b & 240) >>> 4)).append(Integer.toHexString(b & 15));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * A null context, or a caller package listed in WWAPIFactory.PACKAGE_NAME_WHITELIST, gets the
     * full list; every other caller gets the single-package list.
     */
    private List<String> getWwPkgs() {
        ArrayList<String> arrayList;
        if (this.context != null && !WWAPIFactory.PACKAGE_NAME_WHITELIST.contains(this.context.getPackageName())) {
            arrayList = PKG_NAMES2;
        } else {
            arrayList = PKG_NAMES;
        }
        return arrayList;
    }

    /**
     * A blocking POST that calls httpResult exactly once before returning on success, and is run
     * from the worker threads. The connect timeout is 5 seconds. A throwable anywhere, including
     * an error status raised by getInputStream, reports 101 with a null body.
     */
    private void httpPost(String str, byte[] bArr, HttpResult httpResult) {
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            try {
                httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
                httpURLConnection.setConnectTimeout(5000);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                outputStream = httpURLConnection.getOutputStream();
                // the body is written in chunks of at most 512 bytes
                int i2 = 512;
                // For a 1300-byte body, the writes are 512, 512 and then 276 bytes, because the
                // last chunk is shrunk to what remains.
                for (int i = 0; i < bArr.length; i += i2) {
                    if (i + i2 > bArr.length) {
                        i2 = bArr.length - i;
                    }
                    outputStream.write(bArr, i, i2);
                    outputStream.flush();
                }
                inputStream = httpURLConnection.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder sb = new StringBuilder();
                // readLine drops line terminators, so the body's lines are joined with no
                // separators, which is harmless for JSON.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    sb.append(readLine);
                }
                httpResult.call(0, sb);
            } catch (Throwable th) {
                httpResult.call(101, null);
            }
        } finally {
            // Disconnects and then closes the streams whether or not the request succeeded,
            // ignoring any error raised while closing.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable th2) {
            }
        }
    }
}
