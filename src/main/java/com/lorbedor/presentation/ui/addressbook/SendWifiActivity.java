/*
 * Shows the Wi-Fi networks the device can see, lets the user pick one or more of them, and uploads
 * the picked scan results with uniqueId through the injected presenter when the upload menu item
 * is used. Location permission is requested first in initData. Only when it is granted does
 * getPermission obtain the WifiManager, register WifiListener for enable and disable broadcasts
 * and run the first scan, and only from then on does onResume rescan. listScanResult and
 * selectedResult are the same list objects handed to WifiAdapter, so scans and taps change them in
 * place and then notify the adapter. isUpload tracks whether the second step indicator is green,
 * and it gates the upload action.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.adapter.WifiAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnWifiItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SendWifiActivity extends BaseActivityV2 implements ISendWifiView {

    /**
     * Filled from the launch extra "unique_id" by SendWifiActivityBundler.Parser.into and passed
     * unchanged to uploadwifi; it stays null when the extra is absent.
     */
    String uniqueId;

    /**
     * Set by the dagger component in initInjector and also returned from bindPresenter, so one
     * presenter instance handles both the lifecycle and the upload.
     */
    @Inject
    ISendWifiPresenter mPersenter;
    /**
     * Created in setView but registered only in getPermission, so no Wi-Fi state callbacks arrive
     * before the permission is granted.
     */
    private WifiListener listener;
    /**
     * Built lazily by the first showLoading and then reused for every later upload.
     */
    private MaterialDialog mCreatingDialog;

    /**
     * Step indicators: send_wifi_first turns green while Wi-Fi is on, and send_wifi_second turns
     * green while at least one network is selected.
     */
    TextView send_wifi_first;
    TextView send_wifi_second;

    RelativeLayout wifi_open_relativelayout;
    RelativeLayout wifi_hasselect_relativelayout;
    TextView wifi_refresh;
    RelativeLayout wifi_list_relativelayout;

    TextView wifi_none;

    RecyclerView wifi_recyclerview;

    private WifiAdapter wifiAdapter;

    /**
     * The code only clears and refills these two lists, never reassigns them, so the adapter and
     * this activity keep working on the same objects.
     */
    private List<ScanResult> listScanResult=new ArrayList<>();
    private List<ScanResult> selectedResult=new ArrayList<>();

    private WifiInfo wifiInfo;
    /**
     * Set true only by selectedwifi; reset to false when the selection becomes empty, when a scan
     * finds no connected network, or in clearScanResult.
     */
    private boolean isUpload=false;
    private WifiManager wifiManager;
    /**
     * Still "" when the adapter is built; startScanWifi later replaces it through setBssid with
     * the connected BSSID, which may be null.
     */
    private String bssid = "";

    /**
     * Set once in getPermission, and after that it is never cleared.
     */
    private boolean isPermited = false;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Copies the launch extras into uniqueId.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_wifi;
    }

    @Override
    protected void setView() {
        setTitle(R.string.upload_wifi);

        listener = new WifiListener(this);

        wifiAdapter = new WifiAdapter(listScanResult,this,bssid,selectedResult);
        wifiAdapter.setOnWifiItemClickListener(new OnWifiItemClickListener() {
            @Override
            public void onWifiItemClick(int position, View v, ScanResult result) {
                // The selected entries are the same objects taken from listScanResult, so a second
                // tap on a row finds it again and deselects it.
                if(selectedResult.contains(result)){//如果列表中含有选中状态，选中变成未选中
                    selectedResult.remove(result);
                    wifiAdapter.notifyItemChanged(position);
                }else{//如果列表中含没有选中状态，选中
                    selectedResult.add(result);
                    wifiAdapter.notifyItemChanged(position);
                }
                Log.i("selectList",""+selectedResult.size());
                // Example: select two rows and then deselect one, and the size is 1, so upload
                // stays allowed; deselect the last one and the size is 0, so the indicator turns
                // gray and isUpload becomes false.
                if(selectedResult.size()>0){//选中大于0，显示可以上传
                    selectedwifi();
                }else{//没有选中，显示不可以上传
                    send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                    selectedResult.clear();
                    isUpload =false;
                }
            }
        });

        wifi_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        wifi_recyclerview.setAdapter(wifiAdapter);

        // If permission was never granted, wifiManager is still null, so the refresh falls into
        // the closeWifi branch and shows an empty list.
        RxViewUtil.clicks(wifi_refresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // 刷新列表
                startScanWifi();
            }
        });

        // After returning from system settings, onResume rescans (once permission is granted), and
        // WifiListener reacts if Wi-Fi was switched on or off.
        RxViewUtil.clicks(wifi_open_relativelayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //打开手机设置
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
    }

    /**
     * 扫描wifi，默认选中当前连接的wifi；wifi未打开时清空列表
     */
    private void startScanWifi(){
        // A null wifiManager (permission not yet granted) is handled the same way as Wi-Fi being
        // off.
        if(wifiManager != null && wifiManager.isWifiEnabled()){
            openWifi();
            wifiInfo = wifiManager.getConnectionInfo();
            // The BSSID is null when the device is not connected, which sends the flow to the
            // gray, no-upload branch below.
            String currentBSSID = wifiInfo.getBSSID();
            // Both lists are cleared before refilling, so manual selections from an earlier scan
            // are dropped, and only the connected network can be preselected.
            listScanResult.clear();
            selectedResult.clear();
            // getScanResults returns the system's most recent scan, and no new scan is started
            // here.
            listScanResult.addAll(wifiManager.getScanResults());

            if (currentBSSID != null && listScanResult.size() > 0) {
                // The search stops at the first match, so at most one entry is preselected; for
                // example, if the connected BSSID equals item 3's, selectedResult becomes [item
                // 3].
                for (int i = 0; i < listScanResult.size(); i++) {
                    if (currentBSSID.equals(listScanResult.get(i).BSSID)) {
                        selectedResult.add(listScanResult.get(i));
                        break;
                    }
                }
                if (selectedResult.size() > 0) {
                    selectedwifi();
                } else {
                    send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                    isUpload = false;
                }
            } else {
                send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
                isUpload = false;
            }
            // Gives the adapter the connected BSSID so it can mark that row; notifyDataSetChanged
            // then redraws the refilled list.
            wifiAdapter.setBssid(currentBSSID);
            wifiAdapter.notifyDataSetChanged();
        }else{
            closeWifi();
        }
    }

    @Override
    protected void initData() {
        requestPermission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // Only a granted emission reaches getPermission; otherwise a message asks
                        // the user to grant the permission, and no scan or listener is started.
                        if (permission.granted) {
                            getPermission();
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before permission is granted, resuming does nothing, so the list is not cleared through
        // the null-manager branch.
        if (isPermited) {
            startScanWifi();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wifi_upload, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_upload_wifi) {//上传wifi
            // isUpload is checked rather than the list size, so the action follows the indicator
            // state; the loading dialog is shown before the presenter call starts.
            if (isUpload) {//如果允许上传，上传数据到网络
                showLoading();
                mPersenter.uploadwifi(selectedResult,uniqueId);
            } else {//提示不能上传
                showError(new CustomException(getString(R.string.select_wifi_notnull)));
            }

        }

        // super is called for every item, including the upload item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        // The dialog has an indeterminate spinner, does not auto-dismiss and ignores outside
        // touches, so it stays up until hideLoading dismisses it.
        if (mCreatingDialog == null) {
            mCreatingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.uploading_attance_config)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCreatingDialog.setCanceledOnTouchOutside(false);
            mCreatingDialog.show();
        } else {
            mCreatingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mCreatingDialog != null && mCreatingDialog.isShowing()) {
            mCreatingDialog.dismiss();
        }
    }

    @Override
    public void openWifi() {
        //wifi打开背景和可以搜索到wifi背景打开
        send_wifi_first.setBackgroundResource(R.drawable.ovl_textview_green);
        // Called at the start of every scan while Wi-Fi is enabled, so the list area becomes
        // visible again after Wi-Fi was off.
        wifi_hasselect_relativelayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeWifi() {
        //WiFi关闭，清空wifi列表数据,默认设置背景
        clearScanResult();
        // clearScanResult only empties the lists, so the adapter must be notified here for the
        // rows to disappear.
        wifiAdapter.notifyDataSetChanged();

        send_wifi_first.setBackgroundResource(R.drawable.ovl_textview_gray);
        // INVISIBLE hides the list area but keeps its layout space.
        wifi_hasselect_relativelayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void selectedwifi() {
        //可以上传按钮背景打开
        send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_green);
        // From here the upload menu item will send selectedResult.
        isUpload = true;
    }

    @Override
    public void clearScanResult() {
        //可上传背景和清空数据
        send_wifi_second.setBackgroundResource(R.drawable.ovl_textview_gray);
        // Clearing both lists in place keeps the adapter pointed at the now-empty data.
        selectedResult.clear();
        listScanResult.clear();
        isUpload = false;
    }

    @Override
    public void showSuccessMsg() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(getResources().getString(R.string.upload_success));
        builder.content(getResources().getString(R.string.attance_config_upload_success));
        builder.canceledOnTouchOutside(false);
        builder.positiveText(getResources().getString(R.string.complete));

        // Confirming the success dialog closes this screen; the dialog cannot be dismissed by an
        // outside touch.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                finish();
            }
        });

        builder.show();
    }

    @Override
    public void showFailMsg(String msg) {
        Toastor.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // listener is created in setView, so it exists here even when permission was denied and
        // register never ran.
        if(listener != null){
            listener.unregister();
        }
    }

    /**已获得定位权限：获取WifiManager，监听wifi状态并开始扫描*/
    private void getPermission() {
        isPermited = true;
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);

        //动态注册广播接收者监听wifi变换
        listener.register(new WifiListener.WLANStateListener() {
            @Override
            public void onStateUnknow() {

            }

            @Override
            public void onStateEnabled() {
                startScanWifi();
                Log.i("wifi_open","open_wifi");
            }

            @Override
            public void onStateEnabling() {

            }

            @Override
            public void onStateDisabled() {
                closeWifi();
                Log.i("wifi_close","close_wifi");
            }

            @Override
            public void onStateDisabling() {

            }

            @Override
            public void onStateChanged() {

            }
        });
        // The first scan runs right after registering, because no state broadcast may arrive while
        // Wi-Fi is already on.
        startScanWifi();
    }
}
