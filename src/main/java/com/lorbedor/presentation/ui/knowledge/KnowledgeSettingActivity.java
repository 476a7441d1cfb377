/*
 * Settings screen that shows the account's storage usage against its limit and a switch stored as
 * a Wi-Fi-only preference. initData asks the presenter for usage and sets the switch from the
 * saved value. loadUsage then hides the loading panel, shows the usage panel and fills the bar and
 * texts. A tap on the switch's row toggles the switch, and each change of the switch writes the
 * preference.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigfat.numberprogressbar.NumberProgressBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.SizeTextView;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class KnowledgeSettingActivity extends BaseActivityV2 implements IKnowledgeSettingView {

    /**
     * The same key is read in initData and written in the switch listener.
     */
    public static final String KNOWLEDGE_CENTER_ONLY_WIFI = "knowledge_center_only_wifi";

    @Inject
    IKnowledgeSettingPresenter mPresenter;
    TextView mTvFileCenterSettingDataUsage;
    SizeTextView stvDataUsage;
    NumberProgressBar npbDataUsage;
    RelativeLayout rlDataUsage;
    TextView tvDataUsageLoadingFailed;
    RelativeLayout rlDataUsageLoading;
    SwitchButton swTransformOnlyOnWifi;
    RelativeLayout rlTransformOnlyOnWifi;
    TextView mFootText;


    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.setting));
        RxViewUtil.clicks(rlTransformOnlyOnWifi).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // toggle() fires the switch's OnCheckedChangeListener, so a tap on the row is
                // saved the same way as a tap on the switch itself.
                swTransformOnlyOnWifi.toggle();
            }
        });
        swTransformOnlyOnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put(KNOWLEDGE_CENTER_ONLY_WIFI, isChecked);
            }
        });
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_setting;
    }


    @Override
    protected void initData() {
        mPresenter.getAccountUsage();
        // Reads false when the preference has never been saved.
        swTransformOnlyOnWifi.setChecked(util().preferenceManager().get(KNOWLEDGE_CENTER_ONLY_WIFI, false));

    }

    @Override
    public void loadUsage(KcAccountUsage data) {
        // Swapping the panels here means the loading panel stays visible until usage data arrives.
        rlDataUsageLoading.setVisibility(View.GONE);
        rlDataUsage.setVisibility(View.VISIBLE);
        // The limit sets the bar's full length and the usage sets its filled part. The size view
        // shows only the usage, and the footer shows both values formatted by FileUtil as
        // usage/limit.
        npbDataUsage.setMax(data.limit);
        npbDataUsage.setProgress(data.usage);
        stvDataUsage.setSize(data.usage);
        mFootText.setText(FileUtil.getFormatSize(data.usage) + "/" + FileUtil.getFormatSize(data.limit));
    }
}
