/*
 * Runs a bottom-sheet picker that walks a related worksheet's records level by level and reports
 * the chosen record on the event bus. Arguments are injected in onViewCreated. onActivityCreated
 * then loads the control and worksheet detail from WeakDataHolder; if the detail is absent, the
 * presenter fetches it and then calls renderDetail and renderData. Each level is a
 * MultipleLevelSelectDatasFragment on the child back stack, and it calls onRowClick or
 * onSearchRowClick here, while mCurrentLevel and mSelectedPathEntities track the stack depth and
 * the tapped rows. When the dialog closes, onDismiss uses the click flags to decide whether
 * confirmSelect posts a value.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MultipleLevelControlSelectDialogFragment extends BaseToolbarDownBottomSheetDialogFragment implements IMultipleLevelControlSelectDialogView {

    @Inject
    IMultipleLevelControlSelectDialogPresenter mPresenter;
    ImageView mIvBack;
    TextView mTvTitle;
    TextView mTvClear;
    FrameLayout mFrameContainer;
    Unbinder unbinder;

    /**
     * The visible level, counted from 1; it indexes layersName in refreshTitle, and the back icon
     * is hidden at 1.
     */
    private int mCurrentLevel = 1;

    String mAppId;
    String mWorkSheetId;
    /**
     * 控件ID。重要
     */
    String mControlId;
    /**
     * 用于回传事件的 ID
     */
    String mEvnetBusId;

    /**
     * Passed unchanged, together with the two filter JSON strings below, to the fragment of every
     * level.
     */
    String mSelectRowId;

    String mTopFilterJson;

    String mDataSourceFilterJson;

    /**
     * Passed into the posted EventMultipleLevelRelevanceSelected alongside mEvnetBusId and
     * mControlId.
     */
    Class mClass;

    private WorkSheetDetail mWorkSheetDetail;
    private WorkSheetView mWorkSheetView;

    private MultipleLevelSelectDatasFragment mFirstLevelFragment;

    /**
     * 控件数据
     */
    WorksheetTemplateControl mControl;

    /**
     * Set by the clear button, by a tap on a search result and by a tap on a row that cannot
     * expand. onDismiss reads them to choose whether and what to post, and nothing resets them
     * afterwards.
     */
    private boolean mIsClearClick;
    private boolean mIsSearchRowClick;
    private boolean mIsNoChildClick;

    /**
     * 是否需要确认提交
     * true：已经到底层 或者 点击了单选按钮，不显示确认提交
     * false：没有到底层，且没有点击单选按钮，显示确认提交
     * <p>
     * 关联记录多级选中逻辑：
     * 1. 子层级无数据时，直接回传选中的父层级数据
     * 2. 子层级有数据，且点击单选按钮回传时，直接回传选中的父层级数据
     * 3. 子层级有数据，点击其他区域，进入子层级，选择后回传选中的子级数据
     */
    private boolean mConfirmSubmit;

    /**
     * 缓存选择路径
     */
    public ArrayList<WorksheetRecordListEntity> mSelectedPathEntities = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the fragment's arguments into its fields through Bundler; onActivityCreated runs
        // later in the lifecycle and reads mControlId from them.
        Bundler.inject(this);
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_multiple_level_select, container, false);
        // The unbinder is kept so that onDestroyView can release the four bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The control is looked up under "WorkSheetControl" plus mControlId; if there is no
            // entry, mControl stays null.
            Object control = WeakDataHolder.getInstance().getData("WorkSheetControl" + mControlId);
            if (control != null) {
                mControl = (WorksheetTemplateControl) control;
                if (mControl.mWorkSheetRowAdvanceSetting != null) {
                    //关联表高级设置解析多级选取
                    mControl.mWorkSheetRowAdvanceSetting.parseMultipleLevel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The detail is keyed by the control's mDataSource, the same key that initFragment and
            // onRowClick store it under.
            Object workSheetDetail = WeakDataHolder.getInstance().getData("WorkSheetDetail" + mControl.mDataSource);
            if (workSheetDetail != null) {
                mWorkSheetDetail = (WorkSheetDetail) workSheetDetail;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a cached detail, the presenter fetches it and renderDetail runs renderData
        // later; otherwise the dialog renders at once.
        if (mWorkSheetDetail == null) {
            // 拉取工作表字段详情
            mPresenter.getWorkSheetDetail(mAppId, mControl.mDataSource);
        } else {
            renderData();
        }
    }

    private void renderData() {
        // 有视图ID，且有视图数据
        if (!TextUtils.isEmpty(mControl.viewId) && mWorkSheetDetail != null && mWorkSheetDetail.mWorkSheetViews != null) {
            // There is no break after a match, so when several views share the id the last one
            // wins, and mWorkSheetView stays null when none matches.
            for (WorkSheetView workSheetView : mWorkSheetDetail.mWorkSheetViews) {
                if (workSheetView.viewId.equals(mControl.viewId)) {
                    mWorkSheetView = workSheetView;
                }
            }
        }
        // refreshTitle depends on the mWorkSheetView chosen by the loop above.
        refreshTitle();
        initFragment();
        initClick();
    }

    private void refreshTitle() {
        try {
            if (mWorkSheetView != null && mWorkSheetView.layersName != null && mWorkSheetView.layersName.size() > 0) {
                // Level n shows layersName[n - 1], so level 2 shows the second layer name; a list
                // shorter than the depth throws, and the catch leaves the old title in place.
                mTvTitle.setText(mWorkSheetView.layersName.get(mCurrentLevel - 1));
            } else {
                // Falls back to the control's name when no view matched or the view has no layer
                // names.
                mTvTitle.setText(mControl.mControlName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        int count = getChildFragmentManager().getBackStackEntryCount();
                        ArrayList<Fragment> allFragment = (ArrayList<Fragment>) getChildFragmentManager().getFragments();

                        // Pops one level and drops the row that led into it, since onRowClick adds
                        // one path entry for each level it pushes.
                        if (count > 0) {
                            getChildFragmentManager().popBackStack();
                            mSelectedPathEntities.remove(mSelectedPathEntities.size() - 1);
                            mCurrentLevel--;
                            refreshBackIcon();
                            refreshTitle();
                        }
                    }
                });
        RxViewUtil.clicks(mTvClear)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Setting the flag before dismiss lets onDismiss post an empty value for
                        // the control.
                        mIsClearClick = true;
                        dismiss();
                    }
                });
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    private void initFragment() {
        // Stores the control and detail under the keys onActivityCreated reads them from, before
        // the first level is created.
        WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, mControl);
        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, mWorkSheetDetail);

        // A null parent row requests the top level.
        mFirstLevelFragment = Bundler.multipleLevelSelectDatasFragment(mAppId, mWorkSheetId, mControlId, null)
                .mSelectRowId(mSelectRowId)
                .mTopFilterJson(mTopFilterJson)
                .mDataSourceFilterJson(mDataSourceFilterJson)
                .create();

        mFirstLevelFragment.setContainerView(this);

        // Even the first level goes on the back stack, so at level n the stack holds n entries.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, mFirstLevelFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private WorksheetRecordListEntity mSearchRowEntity;

    /**
     * A search result skips the level walk: it is stored, the dialog closes, and confirmSelect
     * posts this row instead of the path.
     */
    public void onSearchRowClick(WorksheetRecordListEntity searchRowEntity) {
        mSearchRowEntity = searchRowEntity;
        mIsSearchRowClick = true;
        dismiss();
    }

    public void onRowClick(WorksheetRecordListEntity rowData, int viewId) {
        // A tap at level 1 starts a new path, so no rows from an earlier walk are kept.
        if (mCurrentLevel == 1) {
            //一级重置最新的路径，不保留之前的缓存
            mSelectedPathEntities.clear();
        }
        mSelectedPathEntities.add(rowData);
        // A tap on ll_cover_right clears mConfirmSubmit and a tap on any other view sets it;
        // onDismiss reads it only in its last branch.
        if (viewId == R.id.ll_cover_right) {
            mConfirmSubmit = false;
        } else {
            mConfirmSubmit = true;
        }
        // The radio button picks this row itself and closes at once, with mConfirmSubmit already
        // true.
        if (viewId == R.id.rb_checked) {
            dismiss();
            return;
        }
        boolean hasChild = true;
        int leval = 0;
        // A layer limit of 0, which is also the value when there is no advance setting, means no
        // limit.
        if (mControl.mWorkSheetRowAdvanceSetting != null) {
            leval = mControl.mWorkSheetRowAdvanceSetting.mMultipleLevelLayerLimitLayer;
        }

        // With a limit of 3, a row at level 3 can still expand, but a row at level 4 cannot.
        if (leval == 0 || rowData.level <= leval) {
            hasChild = true;
        } else {
            hasChild = false;
        }

        //底层无法展开
        if (rowData.mChidEntitiesCount <= 0 || hasChild == false) {
            mIsNoChildClick = true;
            dismiss();
            return;
        }
        //最后一层显示复选框且点击复选框不可以展开层级
        if (viewId == R.id.rb_checked) {
            return;
        }
        mCurrentLevel++;
        //更新数据源
        WeakDataHolder.getInstance().saveData("WorkSheetControl" + mControl.mControlId, mControl);
        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, mWorkSheetDetail);
        // The tapped row is passed as the parent of the new level.
        MultipleLevelSelectDatasFragment multipleLevelSelectDatasFragment = Bundler.multipleLevelSelectDatasFragment(mAppId, mWorkSheetId, mControlId, rowData)
                .mSelectRowId(mSelectRowId)
                .mTopFilterJson(mTopFilterJson)
                .mDataSourceFilterJson(mDataSourceFilterJson)
                .create();
        multipleLevelSelectDatasFragment.setContainerView(this);
        // Each pushed level adds one back-stack entry, which the back button pops.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_container, multipleLevelSelectDatasFragment).addToBackStack(null).commit();
        refreshBackIcon();
        refreshTitle();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //点击清除 或者 点击查找结果 直接回传
        if (mIsClearClick || mIsSearchRowClick) {
            confirmSelect();
        } else if ((mControl.mWorkSheetRowAdvanceSetting != null && !mControl.mWorkSheetRowAdvanceSetting.canSelectAnyLevel)) {
            if (mIsNoChildClick) {
                //不可任意层级选择时，只有点到无法展开的数据才回传
                confirmSelect();
            }

        } else if (mIsNoChildClick) {
            //如果底层不可展开直接返回
            confirmSelect();
        } else {
            // In the remaining case a value is posted only if the last tap was not on
            // ll_cover_right, so a radio tap on a parent row makes that parent the selection.
            if (mConfirmSubmit) {
                confirmSelect();
            }
        }
        super.onDismiss(dialog);
    }

    /**
     * Builds the posted value: an empty value after clear, or otherwise a JSON array holding one
     * relevance row taken from the search result or from the last row of the selected path.
     */
    private void confirmSelect() {
        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDataArrayList;
        String value;
        //清空
        if (mIsClearClick) {
            value = "";
        }
        //查找
        else if (mIsSearchRowClick) {
            workSheetRelevanceRowDataArrayList = new ArrayList<>();
            WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
            workSheetRelevanceRowData = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(mSearchRowEntity, getActivity());
            if (mControl.mWorkSheetRowAdvanceSetting != null && mControl.mWorkSheetRowAdvanceSetting.mShowAllPath) {
                ArrayList<String> path = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // mPath is read as a JSON array of names. A parse failure leaves path empty
                    // and a null result skips the join, so in both cases the row keeps its
                    // converted name.
                    path = gson.fromJson(mSearchRowEntity.mPath, new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (path != null && path.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    //用 " / " 拼接完整路径
                    int i = 0;
                    // For ["A", "B", "C"] a separator follows positions 0 and 1 only, giving "A /
                    // B / C".
                    for (String p : path) {
                        // The position is counted as items are visited, so repeated names do not
                        // change whether a " / " separator follows.
                        int index = i++;
                        builder.append(p);
                        if (index < path.size() - 1) {
                            builder.append(" / ");
                        }
                    }
                    workSheetRelevanceRowData.name = builder.toString();
                }
            }
            // Both the search branch and the select branch post a JSON array with exactly one row.
            workSheetRelevanceRowDataArrayList.add(workSheetRelevanceRowData);
            Gson gson = new Gson();
            value = gson.toJson(workSheetRelevanceRowDataArrayList);
        }
        //选择
        else {
            workSheetRelevanceRowDataArrayList = new ArrayList<>();
            WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
            // With an empty path, the posted row is a blank WorkSheetRelevanceRowData.
            if (mSelectedPathEntities != null && mSelectedPathEntities.size() > 0) {
                // The last path entry is the deepest row tapped, which is the row that gets
                // posted.
                workSheetRelevanceRowData = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(mSelectedPathEntities.get(mSelectedPathEntities.size() - 1), getActivity());
            }
            if (mControl.mWorkSheetRowAdvanceSetting != null && mControl.mWorkSheetRowAdvanceSetting.mShowAllPath) {
                StringBuilder builder = new StringBuilder();
                if (mSelectedPathEntities != null && mSelectedPathEntities.size() > 0) {
                    // Each entry's title is recomputed from its title control and written back
                    // into the entity before joining, so titles A and B give "A / B". An entry
                    // without a title control adds no text but still gets a separator.
                    for (WorksheetRecordListEntity path : mSelectedPathEntities) {
                        int index = mSelectedPathEntities.indexOf(path);
                        if (path.getTitleControl() != null) {
                            String labelValue = WorkSheetControlUtils.formatControlTitleValue(path.getTitleControl(), getActivity());
                            path.setTitle(labelValue);
                            builder.append(path.mTitle);
                        }
                        if (index < mSelectedPathEntities.size() - 1) {
                            builder.append(" / ");
                        }
                    }
                }
                if (workSheetRelevanceRowData != null) {
                    workSheetRelevanceRowData.name = builder.toString();
                }
            }
            workSheetRelevanceRowDataArrayList.add(workSheetRelevanceRowData);
            Gson gson = new Gson();
            value = gson.toJson(workSheetRelevanceRowDataArrayList);
        }
        // The event carries mEvnetBusId, mClass and mControlId with the value and is posted on the
        // shared MDEventBus.
        EventMultipleLevelRelevanceSelected multipleLevelRelevanceSelected = new EventMultipleLevelRelevanceSelected(mEvnetBusId, mClass, mControlId, value);
        MDEventBus.getBus().post(multipleLevelRelevanceSelected);


    }

    private void refreshBackIcon() {
        // Level 1 has no level above it, so the back icon is hidden there.
        if (mCurrentLevel <= 1) {
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        renderData();
    }
}
