/*
 * Lists private-deployment API addresses saved earlier and checks each one through the presenter.
 * The user can select only entries whose check has returned. initData parses the JSON stored under
 * private_api_history into mDataList, which the adapter shares, and then asks the presenter for
 * info on every URL. The presenter answers through renderSettingInfo, which marks matching rows as
 * loaded and stores their deploy setting. Clicking a loaded row passes its setting and URL to
 * savePrivateHostInfo; clicks on rows that are not loaded do nothing.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.adapter.PirvateApiHistoryAdapter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateApiHistoryView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class PrivateApiHistoryActivity extends BaseActivityV2 implements IPrivateApiHistoryView {

    @Inject
    IPrivateApiHistoryPresenter mPresenter;

    RecyclerView mRecyclerView;

    private PirvateApiHistoryAdapter mAdapter;
    /**
     * The adapter holds this same list instance and it is never reassigned, so adding to it and
     * then calling notify is how the screen gets updated.
     */
    private ArrayList<PrivateApiHostHistory> mDataList = new ArrayList<PrivateApiHostHistory>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerLoginComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.history_result);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new PirvateApiHistoryAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes mDataList directly, because the adapter was built on
                // this same list.
                PrivateApiHostHistory item = mDataList.get(position);
                // isLoaded becomes true only in renderSettingInfo, so a row is not selectable
                // until the presenter has answered for its URL.
                if (item.isLoaded) {
                    item.isSelected = true;
                    mPresenter.savePrivateHostInfo(item.deploySetting, item.apiInfoUrl);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // With the "" default, no saved history skips parsing and leaves the list empty.
        String apiHistory = util().preferenceManager().get("private_api_history", "");
        Gson gson = new Gson();
        ArrayList<PrivateApiHostHistory> historyArrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(apiHistory)) {
            try {
                // Malformed JSON is caught and logged, leaving the empty list. The JSON literal
                // null makes Gson return null, which the next check handles.
                historyArrayList = gson.fromJson(apiHistory, new TypeToken<ArrayList<PrivateApiHostHistory>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(historyArrayList == null){
            historyArrayList = new ArrayList<>();
        }
        if (!historyArrayList.isEmpty()) {
            mDataList.addAll(historyArrayList);
        }
        // Uses mAdapter, so this relies on setView having built the adapter first.
        mAdapter.notifyDataSetChanged();
        getAllDataInfo();
    }

    private void getAllDataInfo() {
        if (mDataList != null) {
            // One request per entry, so the same URL saved twice is requested twice.
            for (PrivateApiHostHistory obj : mDataList) {
                mPresenter.getInfoByUrl(obj.apiInfoUrl);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns mRecyclerView through the generated binder.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    public void renderSettingInfo(PrivateDeploySetting deploySetting, String serverUrl) {
        // Every entry whose apiInfoUrl equals serverUrl is updated. For example, if entry 2
        // matches, it gets isLoaded, version and deploySetting, and row 2 is redrawn.
        for (PrivateApiHostHistory obj : mDataList) {
            int pos = mDataList.indexOf(obj);
            if (obj.apiInfoUrl.equals(serverUrl)) {
                obj.isLoaded = true;
                obj.version = deploySetting.version;
                obj.deploySetting = deploySetting;
                mAdapter.notifyItemChanged(pos);
            }
        }
    }
}
