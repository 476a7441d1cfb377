/*
 * Shows a bottom-anchored dialog in which the user picks a province, then optionally a city and a
 * county. Each level is its own SelectAreaFragment page in a ViewPager, with matching TabLayout
 * tabs. How many levels appear depends on mSelectType, which is read from the fragment arguments
 * in onCreate before any view is built. The pages and the dialog talk only through MDEventBus: a
 * tap on a page posts a selection event, and the dialog's @Subscribe handlers either dismiss or
 * relabel the tab, move to the next page and tell that page which parent to load children for.
 * Tapping the empty upper area, the remove button or the confirm button also dismisses, and the
 * OnDismissListener runs only when neither the empty area nor remove was used.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectAreaDialogFragment extends DialogFragment {

    /**
     * Pages and their tab titles are added in the same order, so index i of one belongs to index i
     * of the other; both lists are cleared in onDestroy.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();

    /**
     * Created in setData: mCityFragment exists only in the two- and three-level modes, and
     * mAreaFragment only in the three-level mode.
     */
    private SelectAreaFragment mProvinceFragment;
    private SelectAreaFragment mCityFragment;
    private SelectAreaFragment mAreaFragment;


    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private View mBtnConfirm;
    private View mView;
    /**
     * Filled from the arguments. mSelectType chooses the levels (19 province only, 23 province and
     * city, 24 all three), and mRowId and mClass are handed to every page and to the remove event.
     */
    public int mSelectType;
    public String mRowId;
    public Class mClass;
    boolean mMustLastLevel;
    public boolean hideRemove;
    /**
     * Province ids for which the two-level mode ends at the province instead of opening the city
     * tab; filled in findView.
     */
    private ArrayList<String> mZhixiashiCodes;
    /**
     * Set just before the empty-area or remove click dismisses, so onDismiss skips the listener;
     * nothing resets them afterwards.
     */
    private boolean mIsEmptyClick;
    private boolean mIsRemoveClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts until onDestroy, which unregisters, so the @Subscribe handlers below
        // receive events for the whole fragment life.
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
        // Injection must precede onCreateView, because findView reads hideRemove and
        // mMustLastLevel, and setData reads mSelectType, mClass and mRowId.
        Bundler.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control_select_area, null);
        findView(view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The window fills the screen at the bottom with a transparent background, so the layout's
        // half-screen mView reads as a see-through area above the picker.
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs only for confirm or event-driven dismissals. For example, an
        // empty-area tap sets mIsEmptyClick to true, so the condition is false and the listener is
        // skipped.
        if (!mIsEmptyClick && mOnDismissListener != null && !mIsRemoveClick) {
            mOnDismissListener.onDialogDismiss();
        }
        super.onDismiss(dialog);
    }

    private void findView(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.my_view_pager);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mView = view.findViewById(R.id.view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
        // The tappable empty area takes half the screen, e.g. 960 px on a 1920 px tall screen; the
        // cast assumes its parent is a LinearLayout.
        layoutParams.height = DisplayUtil.getScreenHeightPixel() / 2;
        mView.setLayoutParams(layoutParams);
        view.findViewById(R.id.btn_remove).setVisibility(hideRemove ? View.GONE : View.VISIBLE);
        mZhixiashiCodes = new ArrayList<>();
        mZhixiashiCodes.add("110000");
        mZhixiashiCodes.add("120000");
        mZhixiashiCodes.add("310000");
        mZhixiashiCodes.add("500000");
        mZhixiashiCodes.add("820000");
        mZhixiashiCodes.add("810000");
        mZhixiashiCodes.add("910000");
        // With mMustLastLevel set, confirm is hidden, so the dialog ends only by picking at the
        // last level or by the empty area or remove.
        mBtnConfirm.setVisibility(!mMustLastLevel ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag must be set before dismiss(), because onDismiss reads it during that
                // call.
                mIsEmptyClick = true;
                dismiss();
            }
        });
        RxViewUtil.clicks(view.findViewById(R.id.btn_remove)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsRemoveClick = true;
                // Posted before dismissing; it carries the same mClass and mRowId that came in the
                // arguments.
                MDEventBus.getBus().post(new EventRemoveCityValue(mClass, mRowId));
                dismiss();
            }
        });
        RxViewUtil.clicks(view.findViewById(R.id.btn_confirm)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Confirm leaves both flags false, so onDismiss calls the listener.
                dismiss();
            }
        });
    }

    private void setData() {

        // Any mSelectType other than 19, 23 or 24 adds no page, leaving the pager and tabs empty.
        if (mSelectType == 19) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE, mClass, mRowId)
                    .create();
            mFragments.add(mProvinceFragment);
            mTitles.add(getString(R.string.province));
        } else if (mSelectType == 23) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE, mClass, mRowId)
                    .create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_CITY, mClass, mRowId)
                    .create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
        } else if (mSelectType == 24) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_PROVINCE, mClass, mRowId)
                    .create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_CITY, mClass, mRowId)
                    .create();
            mAreaFragment = Bundler.selectAreaFragment(mSelectType, SelectAreaFragment.TYPE_AREA, mClass, mRowId)
                    .create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mFragments.add(mAreaFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
            mTitles.add(getString(R.string.county));
        }

        //初始化适配器
        BasePagerAdapter adapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        //viewpager加载adapter
        mViewPager.setAdapter(adapter);
        // Keeps every page's fragment alive rather than only its neighbours, so the city and
        // county pages that setProvince and setCity reach are not torn down while another tab
        // shows.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        //TabLayout 加载viewpager
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Subscribe
    public void onEventSelectAreaDismiss(EventSelectAreaDismiss event) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        mFragments.clear();
        mTitles.clear();
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        // confirmSelect on a page posts a null item when nothing was tapped, and that event is
        // ignored here.
        if (event.mProvinceCity == null) {
            return;
        }
        // Example: in mode 23, a province id of "110000" is in mZhixiashiCodes, so the dialog
        // closes without showing cities. In mode 24 the same id still goes on to the city tab.
        if (mSelectType == 19) {
            dismiss();
        } else if (mSelectType == 23 && event.mProvinceCity != null && mZhixiashiCodes != null && mZhixiashiCodes.contains(event.mProvinceCity.id)) {
            dismiss();
        } else {
            // The province tab shows the picked name, the pager moves to the city page, and that
            // page loads the province's children.
            mTabLayout.getTabAt(0).setText(event.mProvinceCity.name);
            mViewPager.setCurrentItem(1);
            mCityFragment.setProvince(event.mProvinceCity);
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity == null) {
            return;
        }
        // Mode 23 ends at the city; otherwise the city tab is relabelled and the county page loads
        // that city's children.
        if (mSelectType == 23) {
            dismiss();
        } else {
            mTabLayout.getTabAt(1).setText(event.mProvinceCity.name);
            mViewPager.setCurrentItem(2);
            mAreaFragment.setCity(event.mProvinceCity);
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity == null) {
            return;
        }
        // Only the three-level mode closes on a county pick.
        if (mSelectType == 24) {
            dismiss();
        }
    }

    /**
     * Not carried in the arguments; the caller sets it after creating the dialog.
     */
    private OnDismissListener mOnDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDialogDismiss();
    }
}
