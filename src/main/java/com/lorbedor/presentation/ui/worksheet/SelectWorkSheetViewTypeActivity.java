/*
 * Shows a two-column grid of five worksheet view types and acts on the one the user taps. The
 * launch fields are injected by Bundler, and setView then takes the template and record list that
 * the calling screen cached in WeakDataHolder. In add mode (mIsAdd true), a tap writes those
 * objects back under the same keys and opens the next screen for that type. Otherwise, types 1 and
 * 2 open a field-selection screen, while types 0, 3 and 4 post an EventChangeViewType on
 * MDEventBus. Every tap ends by closing this screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetViewTypeAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectWorkSheetViewTypeActivity extends BaseActivityV2 {
    RecyclerView mRecyclerView;

    public WorksheetTemplateEntity mWorksheetTemplateEntity;

    boolean mIsAdd;

    String mAppId;

    String mWorkSheetId;

    String mProjectId;

    String mId;

    Class mClass;

    String mStageGroupFiled;

    private SelectWorkSheetViewTypeAdapter mAdapter;

    private WorksheetRecordListEntity mEntity;
    private ArrayList<WorkSheetView> mViewTypes = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Fills the launch fields (mIsAdd, mAppId, mWorkSheetId, mProjectId, mId, mClass and
        // others) from the starting intent; setView builds its cache key from mAppId and
        // mWorkSheetId, so these must be set first.
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Assigns mRecyclerView to R.id.recycler_view through
        // SelectWorkSheetViewTypeActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.select_view);

        // Take over the template and record list cached by the calling screen
        try {
            // The key joins TEMPLATE_ID, the app id and the worksheet id, so only an entry saved
            // for this exact app and worksheet is found. If nothing is stored, or the cast fails
            // and is caught, mWorksheetTemplateEntity keeps whatever value it already had.
            Object object = WeakDataHolder.getInstance()
                    .getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (object != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // This key is fixed rather than scoped to the worksheet, so it returns whatever record
            // list was saved last under that name.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (object != null) {
                mEntity = (WorksheetRecordListEntity) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 16dp of padding on every side of the grid.
        int padding = DisplayUtil.dp2Px(16);
        mRecyclerView.setPadding(padding, padding, padding, padding);

        // The list order is the display order, types 0, 1, 4, 3, 2, so a grid position is not the
        // same as a type. For example, tapping position 2 gives type 4.
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(0));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(1));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(4));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(3));
        mViewTypes.add(WorkSheetControlUtils.createWorkSheetViewTypeByType(2));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The decoration's column count of 2 matches the GridLayoutManager span; spacing is 16dp.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(16), 2));
        mAdapter = new SelectWorkSheetViewTypeAdapter(mViewTypes);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Switches on the item's viewType and not on position, because the list is not in
                // type order.
                int viewType = mViewTypes.get(position).viewType;
                if (mIsAdd) {
                    // Creating a new view: hand the cached data on to the next screen
                    switch (viewType) {
                        case 0:
                            // Saves both cached objects back under the same keys they were read
                            // from, so the next screen can pick them up before this one finishes.
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            // In add mode, types 0, 3 and 4 all open addWorkSheetViewActivity and
                            // differ only in the mAddViewType passed.
                            Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId).mAddViewType(0).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 1:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            // Types 1 and 2 open a field-selection screen with an empty string and
                            // true. The change branch below passes false to the same screens.
                            Bundler.selectWorkSheetStageViewFiledActivity(null, "", true, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 2:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            Bundler.selectWorkSheetGradeViewFiledActivity(null, "", true, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 3:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId).mAddViewType(3).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 4:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                            Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId).mAddViewType(4).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                    }
                } else {
                    // Changing the type of an existing view
                    switch (viewType) {
                        case 0:
                            // Types 0, 3 and 4 need no further screen when changing an existing
                            // view. The new type, an empty string, mClass and mId are posted for
                            // subscribers of EventChangeViewType.
                            MDEventBus.getBus().post(new EventChangeViewType(viewType, "", mClass, mId));
                            break;
                        case 1:
                            // When changing an existing view, only the template is cached for the
                            // field-selection screen; the record list is not saved again.
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            Bundler.selectWorkSheetStageViewFiledActivity(null, "", false, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 2:
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                            Bundler.selectWorkSheetGradeViewFiledActivity(null, "", false, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(SelectWorkSheetViewTypeActivity.this);
                            break;
                        case 3:
                            MDEventBus.getBus().post(new EventChangeViewType(viewType, "", mClass, mId));
                            break;
                        case 4:
                            MDEventBus.getBus().post(new EventChangeViewType(viewType, "", mClass, mId));
                            break;
                    }
                }
                // Runs after every branch, so a type that matches no case still closes the screen
                // without doing anything.
                finishView();
            }
        });
    }
}
