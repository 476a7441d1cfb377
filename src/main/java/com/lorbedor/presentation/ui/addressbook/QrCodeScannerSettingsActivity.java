/*
 * Shows the QR scanner settings screen, made up of a switch for the special scan option and a list
 * of five tip strings. setView restores the switch from the stored preference and fills the tip
 * list. Only then does it attach the change listener, which saves each toggle under the same
 * preference key and posts an event on the app bus. ButterKnife injects the views in onCreate.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.adapter.QrCodeScannerSettingsTipsAdapter;
import com.lorbedor.presentation.ui.addressbook.event.EventSpecialScanChanged;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public class QrCodeScannerSettingsActivity extends BaseActivityV2  {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.sw_special_scan_enabled)
    SwitchButton mSwSpecialScanEnabled;

    public ArrayList<String> mDataList = new ArrayList<>();
    private QrCodeScannerSettingsTipsAdapter mAdapter;

    @Override
    protected void setView() {
        setTitle(R.string.setting);
        // Reads false when the key has never been stored, so the switch starts off on first use.
        boolean value = util().preferenceManager().get("SPECIAL_SCAN_ENABLED", false);
        // Set before initClick attaches the listener, so restoring the saved value neither
        // rewrites the preference nor posts a change event.
        mSwSpecialScanEnabled.setChecked(value);
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips1));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips2));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips3));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips4));
        mDataList.add(res().getString(R.string.qrcode_scan_settings_tips5));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QrCodeScannerSettingsTipsAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mSwSpecialScanEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stored before the post, so a subscriber that reads SPECIAL_SCAN_ENABLED on
                // receiving the event sees the new value.
                util().preferenceManager().put("SPECIAL_SCAN_ENABLED", b);
                MDEventBus.getBus().post(new EventSpecialScanChanged());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView and mSwSpecialScanEnabled, and setView dereferences both, so it
        // depends on this binding having already happened.
        ButterKnife.bind(this);
    }


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen.
        return null;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scanner_setting;
    }
}
