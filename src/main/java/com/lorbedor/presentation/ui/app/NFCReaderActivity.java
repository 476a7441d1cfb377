package com.lorbedor.presentation.ui.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.app.utils.NfcUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.inject.Inject;

public class NFCReaderActivity extends BaseActivityV2 implements IQRScannerView {

    /**
     * Injected by DaggerAddressBookComponent in initInjector and returned from bindPresenter so
     * the base activity manages it.
     */
    @Inject
    IQRScannerPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_nfc_reader;
    }

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NfcUtils nfcUtils = new NfcUtils(this);

        Intent intent = getIntent();
        // A tag that launched the activity is handled the same way as one delivered later while
        // the screen is in front.
        onNewIntent(intent);
    }

    @Override
    protected void setView() {
        setTitle("NFC读取");
        NfcUtils nfcUtils = new NfcUtils(this);
        // hasSystemFeature reports only whether NFC hardware exists, not whether NFC is switched
        // on. Unsupported devices get a toast, but the screen stays open.
        boolean nfcOpened = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        Log.d("", "");
        if(!nfcOpened){
            Toast.makeText(this, "该设备不支持NFC功能", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dispatch is enabled only while resumed and released in onPause. The null checks skip
        // both calls when NfcUtils has no adapter.
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
    }

    @Override
    protected  void onPause() {
        super.onPause();
        if(NfcUtils.mNfcAdapter!= null)
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try{
            //读取NFC数据
            NdefRecord[] records =  NfcUtils.readNFCFromTag(intent);

            ArrayList<String> array_message=new ArrayList<String>();
            // Nothing happens when the intent yields no NDEF records.
            if(records !=null && records.length >0)
            {
                String url = "";
                boolean navHome = false;
                // Records are scanned in order, and the loop stops at the first one that yields a
                // non-empty path. A record that is only the bare prefix sets navHome, and scanning
                // continues.
                for(int i=0;i<records.length;i++)
                {
                    NdefRecord record=records[i];
                    if(record==null)
                        continue;

                    record.getTnf();
                    record.getType();
                    byte[] aa= NdefRecord.RTD_URI;
                    String s= new String(record.getPayload(),"UTF-8")+"\n";
                    if(record.getPayload().length==0)
                        continue;
                    L.d("扫描结果","协议："+(int)record.getPayload()[0]+"内容:"+new String(record.getPayload(),"UTF-8"));
                    String recordMessage="类型:"+new String(record.getType(),"UTF-8")+"协议："+(int)record.getPayload()[0]+"内容:"+new String(record.getPayload(),"UTF-8");
                    array_message.add(recordMessage);
                    String code=new String(record.getPayload(),"UTF-8");
                    if(TextUtils.isEmpty(code)){
                        continue;
                    }
                    String prefix="hongdalcp"+"://";
                    // the first payload byte is the URI prefix code
                    code=code.substring(1,code.length());
                    if(code.equals(prefix)){
                        navHome = true;
                    }
                    if(code.contains(prefix+"nfc/")){
                        url=code.replace(prefix+"nfc/","");
                    }else{
                        continue;
                    }
                    if(TextUtils.isEmpty(url)){
                        continue;
                    }
                    break;
                }
                // A found path takes precedence. navHome closes the screen only when no record
                // produced a path.
                if(!TextUtils.isEmpty(url)){
                    try {
                        url = URLDecoder.decode(url, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    onQRCodeRead(url);
                } else if(navHome){
                    finishView();
                }
            }
            Log.d("", "");
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    /**
     * Strips the text with removeTextUEFF, then picks one destination on the UI thread, in this
     * order. First, an attendance configuration link (action=configAttendance with type wifi or
     * address) opens the matching screen with uniqueId. Next, text for which StringUtil.getParams
     * returns non-null opens in the web view. Next, any other http(s) URL goes to the presenter
     * for a QR entity lookup. Anything else becomes a search keyword.
     */
    @Override
    public void onQRCodeRead(String text) {
        final String finalText = WorkSheetControlUtils.removeTextUEFF(text);
        // Wrapped in runOnUiThread so the navigation runs on the main thread whichever thread
        // calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String action = "";
                String type = "";
                String uniqueId = "";
                Uri uri = Uri.parse(finalText);
                String[] params = StringUtil.getParams(uri);
                if(finalText != null){
                    try {
                        URL url = new URL(finalText);
                        String query = url.getQuery();
                        if(query != null && !query.equals("")){
                            // Parameters are matched by name prefix, and each value is everything
                            // after the first "=". For example,
                            // "action=configAttendance&type=wifi&uniqueId=7" sets all three. A
                            // parameter without "=" yields its whole text, because indexOf returns
                            // -1 and +1 gives 0.
                            String[] mulParams = query.split("&");
                            if(mulParams != null && mulParams.length > 0){
                                for(int i = 0; i < mulParams.length; i++){
                                    if(mulParams[i].startsWith("action")){
                                        action = mulParams[i].substring(mulParams[i].indexOf("=") + 1, mulParams[i].length());
                                    } else if(mulParams[i].startsWith("type")){
                                        type = mulParams[i].substring(mulParams[i].indexOf("=") + 1, mulParams[i].length());
                                    } else if(mulParams[i].startsWith("uniqueId")){
                                        uniqueId = mulParams[i].substring(mulParams[i].indexOf("=") + 1, mulParams[i].length());
                                    }
                                }
                                // Only the wifi and address types return early. Any other type
                                // falls through to the general routing below.
                                if(action.equals("configAttendance")){
                                    if(type.equals("wifi")){
                                        Bundler.sendWifiActivity(uniqueId).start(NFCReaderActivity.this);
                                        finish();
                                        return;
                                    } else if(type.equals("address")){
                                        Bundler.sendAddressActivity(uniqueId, 1).start(NFCReaderActivity.this);
                                        finish();
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (MalformedURLException e) {

                    }

                }
                if (params != null) {
                    openBrowser(finalText);
                } else if (PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", finalText)) {
                    mPresenter.getQrCodeEntity(finalText);
                } else {
                    Bundler.searchActivity(0).mKeywords(finalText).start(NFCReaderActivity.this);
                }
            }
        });
    }

    private void openBrowser(String targetUrl) {
        // Passes this class as the origin and marks the page as opened from a scan, then closes
        // this screen.
        Bundler.webViewActivity(targetUrl, this.getClass(),null).mFromScan(true).start(this);
        finishView();
    }

    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {

    }

    @Override
    public void intoBtnScanResultActivity() {

    }

    /**
     * Maps the entity's fromType to a destination: 0 opens the creator's contact (only when
     * sourceId and createAccount are present), 1 a group, 2 a task checklist, 4 a company-setting
     * request through the presenter, and 5 a schedule. Each handled type finishes this screen even
     * if nothing was opened.
     */
    @Override
    public void handleScanResult(String text, InvitationQrcodeEntity entity) {
        hideLoading();
        if (entity != null) {
            int fromType = entity.fromType;
            if (fromType == 0) {
                if (!TextUtils.isEmpty(entity.sourceId) && entity.createAccount != null) {
                    Bundler.contactDetailActivity(entity.createAccount.contactId).start(this);
                }
                finish();
                return;
            }
            if (fromType == 1) {
                Bundler.groupDetailActivity(entity.sourceId).start(this);
                finish();
                return;
            }
            if (fromType == 2) {
                Bundler.newTaskDetailCheckListActivity(entity.sourceId).start(this);
                finish();
                return;
            }
            if (fromType == 4) {
                if (entity.mCompany != null) {
                    // The presenter delivers its result through renderCompanySetting.
                    mPresenter.getCompanySetting(entity.mCompany);
                }
                finish();
                return;
            }
            if (fromType == 5) {
                Bundler.scheduleDetailActivity().scheduleId(entity.sourceId).start(this);
                finish();
                return;
            }
        }
        // Reached for a null entity or any fromType not listed above, such as 3.
        openBrowser(text);
        finish();
    }

    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds shareIds) {

    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company company) {
        // Opens the company card editor with the verification-code input shown, passing the
        // company's code and the fetched setting.
        Bundler.editCompanyCardActivity(0)
                .companyCode(company.companyCode)
                .showVerifyCodeInput(true)
                .companySetting(companySetting).start(this);
    }
}
