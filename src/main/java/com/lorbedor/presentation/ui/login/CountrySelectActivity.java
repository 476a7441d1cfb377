package com.lorbedor.presentation.ui.login;

import android.os.Bundle;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.login.fragment.CountrySelectFragment;

import org.greenrobot.eventbus.Subscribe;

import in.workarounds.bundler.Bundler;

/**
 * Full-screen country (calling code) picker used while registering; the list is the one of
 * CountrySelectFragment, and a pick closes the screen.
 */
public class CountrySelectActivity extends BaseActivityV2 {

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_select;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_country);
        MDEventBus.getBus().register(this);
        CountrySelectFragment fragment = Bundler.countrySelectFragment(R.layout.fragment_countryselect).create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    protected void initData() {
    }

    @Subscribe
    public void onSelectCountryEvent(SelectCountryEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
