/*
 * Shows one level of the area list (province, city or county, chosen by mCurrentType) in a
 * RecyclerView and reports taps over MDEventBus to SelectAreaDialogFragment. The province page
 * loads its data by itself through the injected presenter. City and county pages stay empty until
 * the dialog calls setProvince or setCity with the parent just picked. setProvinceData replaces
 * the shown items and closes the dialog when a level has no entries.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SelectAreaAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectAreaFragment extends BaseFragmentV2 implements ISelectAreaView {
    /**
     * mRecyclerView is set by the view binder; the package-private fields below come from the
     * arguments.
     */
    RecyclerView mRecyclerView;
    int mCurrentType;
    String mRowId;
    Class mClass;
    int mSelectType;
    private SelectAreaAdapter mAdapter;
    private ArrayList<ProvinceCity> mDataList = new ArrayList<>();
    /**
     * Stays -1 until the first tap.
     */
    private int mSelectPosition = -1;

    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_AREA = 3;
    private ProvinceCity mProvince;
    private ProvinceCity mCity;
    private ProvinceCity mArea;
    @Inject
    ISelectAreaPresenter mPresenter;


    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler.inject fills mCurrentType, mRowId, mClass
        // and mSelectType.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectAreaAdapter();
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Highlights the tapped row, posts the event for this page's level and remembers
                // the item; any mCurrentType other than 1 or 2 is handled as county.
                mSelectPosition = position;
                mAdapter.setSelectPos(mSelectPosition);
                if (mCurrentType == TYPE_PROVINCE) {
                    MDEventBus.getBus().post(new EventSelectedProvince(mDataList.get(position), mClass, mRowId));
                    // Remembered so confirmSelect can post the same item again.
                    mProvince = mDataList.get(position);
                } else if (mCurrentType == TYPE_CITY) {
                    MDEventBus.getBus().post(new EventSelectedCity(mDataList.get(position), mClass, mRowId));
                    mCity = mDataList.get(position);
                } else {
                    MDEventBus.getBus().post(new EventSelectedArea(mDataList.get(position), mClass, mRowId));
                    mArea = mDataList.get(position);
                }
            }
        });
    }

    public void confirmSelect() {
        // Re-posts the last tapped item for this level; with no earlier tap the item is null, and
        // the dialog ignores that event.
        if (mCurrentType == TYPE_PROVINCE) {
            MDEventBus.getBus().post(new EventSelectedProvince(mProvince, mClass, mRowId));
        } else if (mCurrentType == TYPE_CITY) {
            MDEventBus.getBus().post(new EventSelectedCity(mCity, mClass, mRowId));
        } else {
            MDEventBus.getBus().post(new EventSelectedArea(mArea, mClass, mRowId));
        }
    }

    @Override
    protected void initData() {
        // Only the province page fetches data on start; the other levels wait for a parent id.
        if (mCurrentType == TYPE_PROVINCE) {
            mPresenter.loadProvice();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    public void setProvinceData(ArrayList<ProvinceCity> data) {
        // The shown list is replaced, not appended to, and the adapter and layout are refreshed.
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.requestLayout();
        // An empty level closes the whole dialog; for example, a province whose lookup returns no
        // cities ends the dialog with that province as the last pick.
        if (mDataList.isEmpty()) {
            MDEventBus.getBus().post(new EventSelectAreaDismiss());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void setProvince(ProvinceCity provinceCity) {
        // setProvince and setCity send the same request with the parent's id; which page called
        // decides where the result is shown.
        mPresenter.loadAreaById(provinceCity.id);
    }

    public void setCity(ProvinceCity provinceCity) {
        mPresenter.loadAreaById(provinceCity.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, mDataList is null, so the page must not be refilled.
        mDataList.clear();
        mDataList = null;
        mProvince = null;
        mCity = null;
        mArea = null;
    }
}
