package com.tencent.scanlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.scanlib.kit.QBarCodeKit;
import com.tencent.scanlib.kit.QBarSdkCallback;
import com.tencent.scanlib.model.ScanResultWithDetect;
import com.tencent.scanlib.util.ScanCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 一张图片中识别到多个码时, 列出 ScanCache 中的码供选择; 选中的码交给 QBarCodeKit 的回调
 */
public class SelectImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<ScanResultWithDetect> results = ScanCache.getInstance().getScanResults();
        if (results == null || results.isEmpty()) {
            finish();
            return;
        }
        List<String> texts = new ArrayList<>();
        for (ScanResultWithDetect result : results) {
            texts.add(result.getScanResult().getData());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QBarSdkCallback callback = QBarCodeKit.getCallback();
                if (callback != null) {
                    callback.onIdentityResult(results.get(position).getScanResult());
                }
                ScanCache.getInstance().clear();
                finish();
            }
        });
        setContentView(listView);
    }
}
