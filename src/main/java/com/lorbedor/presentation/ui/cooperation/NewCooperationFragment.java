package com.lorbedor.presentation.ui.cooperation;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import in.workarounds.bundler.Bundler;

/**
 * The earlier cooperation page: the recently installed apps and the list of the user's APKs
 * (application packages), one of which is selected. shortcutApkId preselects the APK a launcher
 * shortcut was made for.
 */
public class NewCooperationFragment extends BaseFragmentV2 implements INewCooperationView {
    @Inject
    INewCooperationPresenter mPresenter;

    boolean mOnBoardUpdated;
    String shortcutApkId;

    private ProgressBar mPbApkLoading;
    private TextView mTvApkError;
    private View mLlDefaultApk;
    private Button mBtnOpenApk;
    private View mLlApkLayout;
    private TextView mTvCurrentApk;
    private TextView mTvRecentApps;
    private final List<ApkInfo> mApkInfos = new ArrayList<>();
    private ApkAdapter mApkAdapter;

    @Override
    protected void initInjector() {
        DaggerCooperationComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_cooperation;
    }

    @Override
    protected void setView() {
        View root = getView();
        mPbApkLoading = (ProgressBar) root.findViewById(R.id.pb_apk_loading);
        mTvApkError = (TextView) root.findViewById(R.id.tv_apk_error);
        mLlDefaultApk = root.findViewById(R.id.ll_default_apk);
        mBtnOpenApk = (Button) root.findViewById(R.id.btn_open_apk);
        mLlApkLayout = root.findViewById(R.id.ll_apk_layout);
        mTvCurrentApk = (TextView) root.findViewById(R.id.tv_current_apk);
        mTvRecentApps = (TextView) root.findViewById(R.id.tv_recent_apps);
        RecyclerView rvApkList = (RecyclerView) root.findViewById(R.id.rv_apk_list);
        rvApkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mApkAdapter = new ApkAdapter();
        rvApkList.setAdapter(mApkAdapter);
        mBtnOpenApk.setText(R.string.open_apk);
        mBtnOpenApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.saveLoadedAPKStatus();
                mPresenter.getApkList(true, shortcutApkId);
            }
        });
        mTvApkError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setLoadFailedStatus(false);
                mPresenter.getApkList(true, shortcutApkId);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
        if (mPresenter.hasOpenedApk() || !TextUtils.isEmpty(shortcutApkId)) {
            mPresenter.getApkList(false, shortcutApkId);
        }
    }

    @Override
    public void showAPKLayout(ApkInfo apkInfo) {
        if (apkInfo != null) {
            mTvCurrentApk.setText(apkInfo.apkName);
        }
    }

    @Override
    public void showAPKLayout() {
        mLlDefaultApk.setVisibility(View.GONE);
        mTvApkError.setVisibility(View.GONE);
        mLlApkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefaultAPK() {
        mLlApkLayout.setVisibility(View.GONE);
        mTvApkError.setVisibility(View.GONE);
        mLlDefaultApk.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecentApps(List<ExtendedApp> extendApps, int count) {
        StringBuilder names = new StringBuilder();
        for (ExtendedApp app : extendApps) {
            if (names.length() > 0) {
                names.append("  ");
            }
            names.append(app.appName);
        }
        mTvRecentApps.setText(getString(R.string.recent_apps_count, count) + "\n" + names);
    }

    @Override
    public void showDefaultApps() {
        mTvRecentApps.setText(R.string.no_recent_apps);
    }

    @Override
    public void showApkLoading() {
        mPbApkLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideApkLoading() {
        mPbApkLoading.setVisibility(View.GONE);
    }

    @Override
    public void renderApkList(ApkOutData apkOutData, String apkId) {
        renderApkList(apkOutData);
        for (ApkInfo apkInfo : mApkInfos) {
            if (TextUtils.equals(apkInfo.apkId, apkId)) {
                selectApk(apkInfo);
                break;
            }
        }
    }

    @Override
    public void renderApkList(ApkOutData apkOutData) {
        mApkInfos.clear();
        if (apkOutData != null && apkOutData.mApkInfos != null) {
            mApkInfos.addAll(apkOutData.mApkInfos);
        }
        mApkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadApkError(Throwable e) {
        mLlApkLayout.setVisibility(View.GONE);
        mLlDefaultApk.setVisibility(View.GONE);
        mTvApkError.setText(R.string.load_apk_failed_retry);
        mTvApkError.setVisibility(View.VISIBLE);
    }

    private void selectApk(ApkInfo apkInfo) {
        mPresenter.saveSelectApk(apkInfo);
        showAPKLayout(apkInfo);
    }

    private class ApkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ApkInfo apkInfo = mApkInfos.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(apkInfo.apkName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectApk(apkInfo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mApkInfos.size();
        }
    }
}
