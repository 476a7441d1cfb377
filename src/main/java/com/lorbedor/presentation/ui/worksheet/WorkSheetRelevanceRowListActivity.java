/*
 * Shows the related records of one parent row, with one tab and one
 * WorkSheetRelevanceRowListFragment for each relevance control. The caller hands over the control
 * lists and the parent RowDetailData through WeakDataHolder, and the plain values through Bundler
 * @Arg fields. Tab index, fragment index and control index always line up. Bus events that add or
 * delete rows find a control by id and then update that control's count on its tab, its value, and
 * the matching fragment. The bus registration made in initInjector is undone in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowListPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetRelevanceRowListActivity extends BaseActivityV2 {

    /**
     * Keys under which the launching code must store the control lists in WeakDataHolder before
     * this activity starts.
     */
    public static final String ControlsId = "mRelevanceControls";
    public static final String ControlsFiledsId = "mRelevanceFiledControls";

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.line_top)
    View mLineTop;

    /**
     * Filled in the same order as mRelevanceControls, so indexOf on a control also gives its
     * fragment and tab.
     */
    ArrayList<Fragment> mFragments = new ArrayList<>();
    //关联记录控件
    ArrayList<WorksheetTemplateControl> mRelevanceControls;
    //子表控件
    ArrayList<WorksheetTemplateControl> mRelevanceFiledControls;
    //父级的记录
    private RowDetailData mRowDetail;

    private WorkSheetRowListPageAdapter mTabPageAdapter;

    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    boolean mHasPermission;
    @Arg
    String mInstanceId;
    @Arg
    String mWorkId;
    /**
     * Defaults to true unless the launching code supplies a value.
     */
    @Arg
    boolean mNeedLoadFromNet = true;
    @Arg
    boolean mIsDropDown;

    @Arg
    String mProjectId;//项目ID
    @Arg
    String mAppId;//应用ID
    @Arg
    String mViewId;//视图ID

    @Arg
    boolean mNeedUploadData = true;

    /**
     * Index of the page shown first; a value past the last control falls back to page 0.
     */
    @Arg
    int mCurrentItem;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relevance_row_view_pager;
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter: all work is done directly against the fragments and the tab
        // views.
        return null;
    }

    @Override
    protected void setView() {
        // Any failure while reading is printed and the fields are left unset.
        try {
            mRelevanceControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(ControlsId);
            mRelevanceFiledControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(ControlsFiledsId);

            // The key joins the prefix and mRowId; a null mRowId becomes the text "null" in the
            // key.
            mRowDetail = (RowDetailData) WeakDataHolder.getInstance().getData("ROW_DETAIL_KEY" + mRowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The controls are gone from the holder when the screen comes back after its process
        // ended; with nothing to show, the screen closes.
        if (mRelevanceControls == null) {
            finishView();
            return;
        }
        // Drop-down mode uses the first control's name as the title; the tab strip is hidden at
        // the end of setView.
        if (mIsDropDown) {
            //下拉多选框
            try {
                setTitle(mRelevanceControls.get(0).mControlName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setTitle(R.string.relevance_row);
        }
        for (WorksheetTemplateControl item : mRelevanceControls) {
            ArrayList<WorksheetTemplateControl> filedControls = new ArrayList<>();
            if (!CollectionUtil.isEmpty(mRelevanceFiledControls)) {
                for (WorksheetTemplateControl filedItem : mRelevanceFiledControls) {
                    if (filedItem.mDataSource.contains(item.mControlId)) {
                        filedControls.add(filedItem);
                    }
                }
            }
            // Stores the row detail again under the prefix plus mRowId; an empty or null mRowId
            // gives just the prefix.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), mRowDetail);
            // Each control can then be looked up by its id through WeakDataHolder.
            WeakDataHolder.getInstance().saveData("control" + item.mControlId, item);
            //重新获取权限
            boolean mCanEditable = false;
            // Editing needs both the activity-level mHasPermission and the control's own flag.
            // When controlPermissions is set, filedPermissionEdit is also required: with true,
            // true and false, the tab is read-only.
            mCanEditable = mHasPermission && item.mCanEditable;
            if (!TextUtils.isEmpty(item.controlPermissions)) {
                //需要重新获取权限
                item.parseFiledPermission(2);
                mCanEditable = item.filedPermissionEdit && mHasPermission && item.mCanEditable;
            }
            // The required arguments go in positionally, and the optional ones are chained before
            // create().
            mFragments.add(Bundler.workSheetRelevanceRowListFragment(mWorkSheetId, mRowId, item.mControlId, mCanEditable, mProjectId, mAppId, mViewId)
                    .mInstanceId(mInstanceId)
                    .mWorkId(mWorkId)
                    .mNeedLoadFromNet(mNeedLoadFromNet)
                    .mNeedUploadData(mNeedUploadData)
                    .create());
        }
        // The indicator is hidden; the selected tab is shown by text color through the listener
        // below.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabPageAdapter = new WorkSheetRowListPageAdapter(getSupportFragmentManager(), this, mRelevanceControls, mFragments);
        mViewPager.setAdapter(mTabPageAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With the limit equal to the page count, every fragment is created and kept, so the
        // handlers can call setAllCount on any tab's fragment.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Custom views are set after setupWithViewPager, which creates the tabs. Their tv_size
        // text is the count the event handlers read and rewrite.
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabPageAdapter.getCustomView(i));
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv_size = view.findViewById(R.id.tv_size);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    // Only tv_size is checked; tv_name is assumed to exist in the same custom
                    // view.
                    if (tv_size != null) {
                        tv_size.setTextColor(res().getColor(R.color.blue_lorbedor));
                        tv_name.setTextColor(res().getColor(R.color.blue_lorbedor));
                    }
                }
                // Keeps the pager on the page of the tab the user picked.
                mViewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView tv_size = view.findViewById(R.id.tv_size);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    if (tv_size != null) {
                        tv_size.setTextColor(res().getColor(R.color.text_gray_9e));
                        tv_name.setTextColor(res().getColor(R.color.text_gray_75));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The listener is already attached here, so moving to a start page other than 0 also
        // recolors its tab. For example, mCurrentItem 3 with 2 controls opens page 0.
        mViewPager.setCurrentItem(mCurrentItem < mRelevanceControls.size() ? mCurrentItem : 0);
        if (mIsDropDown) {
            mTabLayout.setVisibility(View.GONE);
            mLineTop.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * For showtype "3", value holds a JSON list of WorkSheetRelevanceRowData, and the entry whose
     * sid matches mDeleteRowId is removed. Otherwise value and the tab both hold a count that
     * drops by one. Only the first matching control is handled.
     */
    @Subscribe
    public void onEventDeleteRelevanceRow(EventDeleteRelevanceRow event) {
        for (WorksheetTemplateControl item : mRelevanceControls) {
            if (item.mControlId.equals(event.mControl.mControlId)) {
                if (item.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(item.mWorkSheetRowAdvanceSetting.showtype) &&
                        "3".equals(item.mWorkSheetRowAdvanceSetting.showtype)) {
                    try {
                        ArrayList<WorkSheetRelevanceRowData> controlList = new ArrayList<>();
                        controlList = new Gson().fromJson(item.value
                                , new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                        // Gson returns null for empty input, so an empty list is used and "[]" is
                        // written back.
                        if (controlList == null) {
                            controlList = new ArrayList<>();
                        }
                        if (controlList != null && !controlList.isEmpty()) {
                            for (WorkSheetRelevanceRowData data : controlList) {
                                if (data.sid.equals(event.mDeleteRowId)) {
                                    // Removing inside the for-each is followed at once by break,
                                    // so the loop never advances over the changed list.
                                    controlList.remove(data);
                                    break;
                                }
                            }
                        }
                        item.value = new Gson().toJson(controlList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    int index = mRelevanceControls.indexOf(item);
                    TextView textView = mTabLayout.getTabAt(index).getCustomView().findViewById(R.id.tv_size);
                    // The current total is read from the tab's displayed text; for example, "5"
                    // becomes "4" on the tab and in item.value.
                    int allCount = Integer.parseInt(textView.getText().toString());
                    if (allCount > 0) {
                        textView.setText((allCount - 1) + "");
                        item.value = (allCount - 1) + "";
                    }
                    try {
                        // The fragment receives the new total together with the change, here -1.
                        WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(index);
                        fragment.setAllCount(allCount - 1, -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Adds mAddList.size() to the displayed count of the matching tab; for example, 3 shown plus 2
     * added gives 5, and setAllCount(5, 2). Each control is checked inside its own try, so one
     * failure does not stop the loop.
     */
    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        for (WorksheetTemplateControl item : mRelevanceControls) {
            try {
                if (item.mControlId.equals(event.mControl.mControlId)) {
                    int index = mRelevanceControls.indexOf(item);
                    TextView textView = mTabLayout.getTabAt(index).getCustomView().findViewById(R.id.tv_size);
                    int allCount = Integer.parseInt(textView.getText().toString());
                    textView.setText((allCount + event.mAddList.size()) + "");
                    try {
                        WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(index);
                        fragment.setAllCount(allCount + event.mAddList.size(), event.mAddList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For showtype "3", the list is rebuilt only when needUploadData is set. The count case works
     * like onEventAddRelevanceRow but also stores the new total in item.value. The loop stops
     * after the first matching control.
     */
    @Subscribe
    public void EventNewAddRelevanceRow(EventNewAddRelevanceRow event) {
        for (WorksheetTemplateControl item : mRelevanceControls) {
            try {
                if (item.mControlId.equals(event.mControl.mControlId)) {
                    if (item.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(item.mWorkSheetRowAdvanceSetting.showtype) &&
                            "3".equals(item.mWorkSheetRowAdvanceSetting.showtype)) {
                        if (event.needUploadData) {
                            try {
                                ArrayList<WorkSheetRelevanceRowData> needAddList = new ArrayList<>();
                                ArrayList<WorkSheetRelevanceRowData> controlList = new ArrayList<>();
                                controlList = new Gson().fromJson(item.value
                                        , new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                        }.getType());
                                if (controlList == null) {
                                    controlList = new ArrayList<>();
                                }
                                if (event.mSourceValues != null && event.mSourceValues.size() > 0) {
                                    for (String name : event.mSourceValues) {
                                        // mSourceValues and mAddList are read by the same index,
                                        // so each name is paired with the row id at that position.
                                        int index = event.mSourceValues.indexOf(name);
                                        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                                        data.sid = event.mAddList.get(index).getRowId();
                                        data.sourcevalue = name;
                                        needAddList.add(data);
                                    }
                                }
                                if (controlList != null && !controlList.isEmpty()) {
                                    // The new entries come first, followed by the entries already
                                    // stored in value.
                                    needAddList.addAll(controlList);
                                }
                                item.value = new Gson().toJson(needAddList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    } else {
                        int index = mRelevanceControls.indexOf(item);
                        TextView textView = mTabLayout.getTabAt(index).getCustomView().findViewById(R.id.tv_size);
                        int allCount = Integer.parseInt(textView.getText().toString());
                        textView.setText((allCount + event.mAddList.size()) + "");
                        // In this mode the count is stored as text in value; for example, 4 shown
                        // plus 1 added stores "5".
                        item.value = (allCount + event.mAddList.size()) + "";
                        try {
                            WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(index);
                            fragment.setAllCount(allCount + event.mAddList.size(), event.mAddList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Posted before finishing, so subscribers learn which parent row's page is closing.
        MDEventBus.getBus().post(new EventCloseRelevanceActivity(mRowId));
        super.onBackPressed();
    }
}
