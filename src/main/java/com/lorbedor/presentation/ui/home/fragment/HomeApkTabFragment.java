/*
 * Shows a two-page pager of app lists under a tab strip with a search bar and a QR-code button,
 * and moves between the pages in response to event-bus messages. initInjector registers the
 * fragment on the event bus, setView builds the pages and wires the tabs, pager and click
 * handlers, and onDestroyView unbinds the views and unregisters. The view binder fills the bound
 * view fields in onCreateView and nulls them on destroy, so anything touching them must run while
 * the view exists. Selecting page 0, whether by swipe, tab or event, clears a stored preference
 * value.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.event.EventJumpToAppLibraryFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class HomeApkTabFragment extends BaseFragmentV2{

    ImageView mIvSearch;

    ImageView mIvQrCode;

    RelativeLayout mRlSearch;

    TabLayout mTabLayout;

    View mShadowView;

    ViewPager mViewPager;

    private HomePagerAdapter mPagerAdapter;

    /**
     * The page list and the title list are index-aligned: position 0 is the page titled by my_apks
     * and position 1 the page titled by apk_library, which the event handlers rely on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    List<String> mFragmentTitles = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_apk_tab;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mShadowView.setVisibility(View.GONE);

        ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(getActivity(), 3.0F));
        // Both lists are cleared first, so a repeated setView call rebuilds exactly two pages
        // instead of appending duplicates.
        mFragments.clear();
        mFragmentTitles.clear();
        mFragments.add(Bundler.myHomeAppsFragment().create());
        mFragmentTitles.add(util().res().getString(R.string.my_apks));

        mFragments.add(Bundler.myHomeAppsV2Fragment().create());
        mFragmentTitles.add(util().res().getString(R.string.apk_library));

        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, mFragmentTitles);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 2 with only two pages keeps both page fragments alive, so switching tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0){
                    // For example, an EventInstallAppSuccess arriving while page 1 is showing
                    // calls setCurrentItem(0), which lands here with position 0 and stores an
                    // empty string under install_app_project_id.
                    util().preferenceManager().uPut("install_app_project_id", "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initClickListener();
    }

    @Override
    protected void initData() {

    }

    private void initClickListener() {
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0)
                        .start(getActivity());
            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the scanner with NewCooperationFragmentV5 as mClass, an empty mId and
                // mSearchType 1, while the search handler above starts its activity with argument
                // 0.
                Bundler.qRCodeScannerActivity()
                        .mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1)
                        .start(getActivity());
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has produced the view, and the returned unbinder is
        // kept so onDestroyView can null the fields.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and a second unbind on the same unbinder throws, so
        // this expects exactly one onDestroyView per onCreateView.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }


    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event){
        // The guard skips the page change when the pager is already on the first page.
        if (mViewPager.getCurrentItem() != 0){
            mViewPager.setCurrentItem(0);
        }
    }

    @Subscribe
    public void onEventJumpToAppLibraryFragment(EventJumpToAppLibraryFragment event){
        if (mViewPager.getCurrentItem() != 1){
            mViewPager.setCurrentItem(1);
        }
    }
}
