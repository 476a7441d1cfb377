package com.lorbedor.presentation.ui.worksheet;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Set;

import tspl.HPRTPrinterHelper;

/**
 * Lists the paired Bluetooth devices; picking one opens the printer port on it and closes the
 * screen, so the print screen finds HPRTPrinterHelper opened when it resumes.
 */
public class SelectBlueToothListActivity extends BaseActivityV2 {

    ListView mListView;
    TextView mTvEmpty;

    private final ArrayList<BluetoothDevice> mDevices = new ArrayList<>();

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
        return R.layout.activity_select_bluetooth_list;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_bluetooth_printer);
        mListView = (ListView) findViewById(R.id.list_view);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        mListView.setEmptyView(mTvEmpty);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                connect(mDevices.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        ArrayList<String> names = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            mTvEmpty.setText(R.string.bluetooth_not_open);
        } else {
            try {
                Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
                if (bondedDevices != null) {
                    for (BluetoothDevice device : bondedDevices) {
                        mDevices.add(device);
                        names.add(device.getName() + "\n" + device.getAddress());
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void connect(BluetoothDevice device) {
        try {
            if (HPRTPrinterHelper.PortOpen("Bluetooth," + device.getAddress()) == 0) {
                util().toastor().showToast(R.string.bluetooth_connect_success);
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        util().toastor().showToast(R.string.bluetooth_connect_failed);
    }
}
