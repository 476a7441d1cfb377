package com.lorbedor.sso;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.sso.component.DaggerSSOComponent;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.view.ISSOAccountView;
import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * The screen another app opens to sign its user in with this app's account. It shows the
 * signed-in user (or opens the login page first) and their companies; choosing a company gets an
 * access token for the calling app's key, which is handed back as the result
 * ({@link #EXTRA_ACCESS_TOKEN}). The calling app passes its key, its name and its package in the
 * {@link #EXTRA_APP_KEY}, {@link #EXTRA_FROM} and {@link #EXTRA_PACKAGE_NAME} extras.
 */
public class FirstActivity extends BaseActivityV2 implements ISSOAccountView {

    public static final String EXTRA_APP_KEY = "app_key";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_PACKAGE_NAME = "package_name";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    @Inject
    ISSOAccountPresenter mISSOAccountPresenter;

    private ImageView mIvAvatar;
    private TextView mTvName;
    private ListView mLvCompanies;
    private final List<Company> mCompanies = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerSSOComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sso_first;
    }

    @Override
    protected void setView() {
        mIvAvatar = (ImageView) findViewById(R.id.iv_sso_avatar);
        mTvName = (TextView) findViewById(R.id.tv_sso_name);
        mLvCompanies = (ListView) findViewById(R.id.lv_sso_companies);
        mLvCompanies.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mISSOAccountPresenter.getToken(mCompanies.get(position).companyId);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mISSOAccountPresenter.init(intent.getStringExtra(EXTRA_APP_KEY), intent.getStringExtra(EXTRA_FROM),
                intent.getStringExtra(EXTRA_PACKAGE_NAME));
    }

    @Override
    protected IPresenter bindPresenter() {
        return mISSOAccountPresenter;
    }

    @Override
    public void showUserAvatar(String avatar) {
        ImageLoader.displayAvatar(this, avatar, mIvAvatar);
    }

    @Override
    public void showUserName(String name) {
        mTvName.setText(name);
    }

    @Override
    public void showCompanies(List<Company> companies) {
        mCompanies.clear();
        if (companies != null) {
            mCompanies.addAll(companies);
        }
        List<String> names = new ArrayList<>();
        for (Company company : mCompanies) {
            names.add(company.getCompanyName());
        }
        mLvCompanies.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void launchLoginPage() {
        Bundler.loginActivity()
                .isJustForAuthorize(true)
                .start(this);
    }

    @Override
    public void showAuthorizeSuccess(AppAuthEntity data) {
        Intent result = new Intent();
        result.putExtra(EXTRA_ACCESS_TOKEN, data.accessToken);
        setResult(RESULT_OK, result);
        finishView();
    }
}
