package com.lorbedor.presentation.ui.schedule;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;

import in.workarounds.bundler.Bundler;

/**
 * Asks for the address of a schedule. Saving posts a ScheduleLocationSelectEvent for mClass, the
 * screen that opened this one, and closes.
 */
public class ScheduleSelectAddressActivity extends BaseActivityV2 {

    Class mClass;

    String mId;

    private EditText mEtAddress;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_select_address;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_address);
        mEtAddress = (EditText) findViewById(R.id.et_schedule_address);
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            String address = mEtAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                showMsg(R.string.schedule_address_hint);
                return true;
            }
            MDEventBus.getBus().post(new ScheduleLocationSelectEvent(mClass, address));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
