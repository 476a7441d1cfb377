/*
 * Hosts three tabbed lists (in progress, uploaded and downloaded) in a ViewPager under a sliding
 * tab strip. Nothing is built until the write-external-storage permission is granted. Then the
 * three fragments are created, stored in mFragments in tab order and served by
 * DownUploadPagerAdapter. A page listener records the selected tab in currentPosition.
 * onOptionsItemSelected reads it so the home button first resets the current tab's list when that
 * adapter's showType is non-zero, and otherwise closes the screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class TransmissionCenterActivity extends BaseActivityV2 {

    SlidingTabLayout mSlidingTabLayout;
    ViewPager mViewPager;

    /**
     * These stay null if the permission is refused, which onOptionsItemSelected checks before
     * using them.
     */
    private LoadingFragment mLoadingFragment;
    private UploadedFragment mUploadedFragment;
    private DownloadedFragment mDownloadedFragment;

    /**
     * The order of adds fixes the tab order. getPageTitle assumes index 0 is loading, 1 uploaded
     * and 2 downloaded.
     */
    private List<BaseFragmentV2> mFragments = new ArrayList<>();

    /**
     * Starts at 0 to match the pager's first page, because onPageSelected fires only when the page
     * changes.
     */
    private int currentPosition = 0;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission_center;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.load_list));
        setShadowViewVisible(false);
        // All pager setup sits inside the grant branch, so on refusal the screen shows only a
        // message and an empty pager.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new SimpleSubscriber<Permission>() {
            @Override
            public void onNext(Permission permission) {
                if (permission.granted) {
                    mLoadingFragment = Bundler.loadingFragment().create();
                    mUploadedFragment = Bundler.uploadedFragment().create();
                    mDownloadedFragment = Bundler.downloadedFragment().create();

                    mFragments.add(mLoadingFragment);
                    mFragments.add(mUploadedFragment);
                    mFragments.add(mDownloadedFragment);

                    DownUploadPagerAdapter pagerAdapter = new DownUploadPagerAdapter(getSupportFragmentManager());
                    mViewPager.setAdapter(pagerAdapter);
                    mSlidingTabLayout.setWhiteTabStyle();
                    mSlidingTabLayout.setViewPager(mViewPager);
                    // With three pages, a limit of 2 keeps every fragment alive whichever tab is
                    // shown, so each tab's state survives switching.
                    mViewPager.setOffscreenPageLimit(2);
                    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            currentPosition = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    // No retry is made here, and the tabs stay unbuilt for this instance.
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    private class DownUploadPagerAdapter extends FragmentPagerAdapter {

        public DownUploadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Any position beyond 2 gets an empty title.
            switch (position) {
                case 0:
                    return getString(R.string.loading_);
                case 1:
                    return getString(R.string.uploaded);
                case 2:
                    return getString(R.string.downloaded);
            }
            return "";
        }

        @Override
        public int getCount() {
            // Zero until the permission grant fills the list, so the pager shows no pages before
            // then.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // a non-zero showType means the list is in a special mode that "home" resets first
            if (currentPosition == 0) {
                // Without a fragment or its adapter, the home press falls back to the default
                // handling.
                if (mLoadingFragment == null || mLoadingFragment.getAdapter() == null)
                    return super.onOptionsItemSelected(item);
                if (mLoadingFragment.getAdapter().showType != 0) {
                    mLoadingFragment.reSet();
                    return true;
                } else {
                    // After finish, the later position checks are false, so control reaches the
                    // super call at the end. For example, currentPosition 0 with showType 0
                    // finishes the screen and returns super's result.
                    finish();
                }
            }
            if (currentPosition == 1) {
                if (mUploadedFragment == null|| mUploadedFragment.getAdapter() == null)
                    return super.onOptionsItemSelected(item);
                if (mUploadedFragment.getAdapter().showType != 0) {
                    mUploadedFragment.reSet();
                    return true;
                } else {
                    finish();
                }
            }
            if (currentPosition == 2) {
                if (mDownloadedFragment == null|| mDownloadedFragment.getAdapter() == null)
                    return super.onOptionsItemSelected(item);
                if (mDownloadedFragment.getAdapter().showType != 0) {
                    mDownloadedFragment.reSet();
                    return true;
                } else {
                    finish();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
