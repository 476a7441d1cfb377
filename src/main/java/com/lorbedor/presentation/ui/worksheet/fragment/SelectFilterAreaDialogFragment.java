/*
 * Shows a tabbed pager of SelectAreaFragment pages for choosing a province, then a city, then a
 * district, with mSelectType setting how many levels appear. onCreate registers on MDEventBus and
 * injects @Arg fields, onCreateView binds the views, and onViewCreated builds the pages. Each
 * selection event either completes the choice through the container view, when its level is the
 * last one, or relabels that level's tab, moves to the next page and hands the choice to that
 * page's fragment. The button handlers and event handlers all call mContainerView, so
 * setContainerView must be called before clicks or events arrive.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.SelectAreaFragment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectFilterAreaDialogFragment extends BaseFragmentV2 {

    Unbinder unbinder;
    /**
     * Passed unchanged to every page that setData creates.
     */
    @Arg
    public Class mClass;

    @BindView(R.id.view)
    View mView;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.my_view_pager)
    ViewPager mMyViewPager;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Controls whether the back icon is shown.
     */
    @Arg
    boolean mShowBack;

    /**
     * 19, 23 and 24 give one, two or three pages; any other value gives no pages.
     */
    @Arg
    public int mSelectType;

    @Arg
    public String mRowId;

    /**
     * These two lists are index-aligned: the title at index i labels the tab of the fragment at
     * index i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Only the page fragments that mSelectType needs are created; the others stay null.
     */
    private SelectAreaFragment mAreaFragment;
    private SelectAreaFragment mCityFragment;
    private SelectAreaFragment mProvinceFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.window_select_area;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration is paired with unregister in onDestroy, so events can reach this fragment
        // between those two calls.
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
        // Fills the @Arg fields from the arguments. setData, which runs later in onViewCreated,
        // reads them.
        Bundler.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    @Override
    protected void setView() {
        // The back icon is visible only when mShowBack is true.
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mBtnRemove)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The remove button clears every chosen city in the container.
                        mContainerView.removeAllCitys();
                    }
                });
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The back icon first calls goBack on the container and then clears the
                        // pending city value.
                        mContainerView.goBack();
                        mContainerView.clearCityValue();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    /**
     * Both lists are cleared first so that a rebuild after the view is recreated does not add
     * duplicate pages. The second argument to selectAreaFragment is the page level. For example,
     * type 23 creates level 1 and level 2 pages titled province and city2.
     */
    private void setData() {
        mFragments.clear();
        mTitles.clear();
        if (mSelectType == 19) {//省
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mTitles.add(getString(R.string.province));
        } else if (mSelectType == 23) {//市
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, 2, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
        } else if (mSelectType == 24) {//区县
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, 2, mClass, mRowId).create();
            mAreaFragment = Bundler.selectAreaFragment(mSelectType, 3, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mFragments.add(mAreaFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
            mTitles.add(getString(R.string.county));
        }
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mMyViewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every page attached, so mCityFragment and
        // mAreaFragment still exist when the event handlers call them.
        mMyViewPager.setOffscreenPageLimit(mFragments.size());
        // Tab labels come from the adapter's page titles, which are taken from mTitles.
        mTabLayout.setupWithViewPager(mMyViewPager);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        mFragments.clear();
        mTitles.clear();
    }

    public interface OnDismissListener {
        void onDialogDismiss();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince eventSelectedProvince) {
        // An event whose mProvinceCity is null is ignored.
        if (eventSelectedProvince.mProvinceCity != null) {
            // For type 19 the province is the final choice. Otherwise tab 0 shows the chosen name,
            // the pager moves to page 1, and the city page receives the province.
            if (mSelectType == 19) {
                mContainerView.addCityValueAndDismiss();
            } else {
                mTabLayout.getTabAt(0).setText(eventSelectedProvince.mProvinceCity.name);
                mMyViewPager.setCurrentItem(1);
                mCityFragment.setProvince(eventSelectedProvince.mProvinceCity);
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            // For type 23 the city is the final choice. Otherwise tab 1 shows the name, the pager
            // moves to page 2, and the area page receives the city.
            if (mSelectType == 23) {
                mContainerView.addCityValueAndDismiss();
            } else {
                mTabLayout.getTabAt(1).setText(event.mProvinceCity.name);
                mMyViewPager.setCurrentItem(2);
                mAreaFragment.setCity(event.mProvinceCity);
            }
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            // Only type 24 acts on an area event; other types ignore it.
            if (mSelectType == 24) {
                mContainerView.addCityValueAndDismiss();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Set only through setContainerView; this class never assigns it itself.
     */
    private IAddWorkSheetFilterConditionContainer mContainerView;
    private OnDismissListener mOnDismissListener;

    public void setContainerView(IAddWorkSheetFilterConditionContainer containerView) {
        mContainerView = containerView;
    }
}
