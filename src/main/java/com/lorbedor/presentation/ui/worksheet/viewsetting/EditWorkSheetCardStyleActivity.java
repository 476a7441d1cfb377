/*
 * Lets the user edit how a worksheet view shows records as cards, with a live preview built from
 * one sample record. setView takes the control list and the sample record from WeakDataHolder and
 * builds a drag-sortable list of the displayed controls. It then picks a preview renderer by
 * viewType: a list adapter for 0 and 3, a stage item adapter for 1, and a single grade item view
 * for 2. Clicks save the control list back under "WorkSheetControls" + mEventBusId and open picker
 * screens. The pickers' results come back as event-bus events that write into mWorkSheetView and
 * rerun the refresh methods. On back, the edited mWorkSheetView is posted in
 * EventChangeCardShowFiled.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardStyleShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.WorkSheetGradeViewItemView;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardCheckBoxControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetAbstract;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageViewRecordDataRvManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EditWorkSheetCardStyleActivity extends BaseActivityV2 {
    /**
     * View settings being edited, filled by Bundler.inject. Every setting change writes into this
     * object, and onBackPressed posts it back out.
     */
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * Suffix of the WeakDataHolder key shared with the picker screens, and passed to them.
     * Abstract and checkbox events are handled only when their id equals it.
     */
    @Arg
    String mEventBusId;
    @Arg
    String mAppId;
    /**
     * Only forwarded to the cover picker; nothing here reads it.
     */
    @Arg
    ArrayList<String> mHideControlIds;

    @BindView(R.id.recycler_view_preview)
    RecyclerView mRecyclerViewPreview;
    @BindView(R.id.tv_abstract_control_name)
    TextView mTvAbstractControlName;
    @BindView(R.id.ll_abstract)
    LinearLayout mLlAbstract;
    @BindView(R.id.tv_show_cover_control_name)
    TextView mTvShowCoverControlName;
    @BindView(R.id.ll_show_cover)
    LinearLayout mLlShowCover;
    @BindView(R.id.recycler_view_show_controls)
    RecyclerView mRecyclerViewShowControls;
    @BindView(R.id.ll_add_show_controls)
    LinearLayout mLlAddShowControls;
    @BindView(R.id.tv_checkbox_control_name)
    TextView mTvCheckboxControlName;
    @BindView(R.id.ll_check_box_control)
    LinearLayout mLlCheckBoxControl;
    @BindView(R.id.sb_show_control_name)
    SwitchButton mSbShowControlName;
    @BindView(R.id.ll_show_control_name)
    LinearLayout mLlShowControlName;
    @BindView(R.id.ll_grade_view)
    LinearLayout mLlGradeView;
    @BindView(R.id.ll_select_check_box_control)
    LinearLayout mLlSelectCheckBoxControl;
    /**
     * Controls read from WeakDataHolder; handleStageListShow resolves stage preview values against
     * this list.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Shallow copy of mAllControls with system controls appended. Both getControlById(String) and
     * the add-controls picker use it, so system fields can be shown on the card.
     */
    ArrayList<WorksheetTemplateControl> mAllWithSystemControls = new ArrayList<>();
    private WorkSheetCardStyleShowControlsAdapter mAdapter;
    /**
     * Ordered controls shown on the card. It backs mAdapter and the drag callback, and
     * getSelectIds turns it into displayControls.
     */
    private ArrayList<WorksheetTemplateControl> mShowControls = new ArrayList<>();
    private ItemTouchHelper mItemSortHelper;
    private DragToSortCallback mSortCallback;
    private PopupMenu mDeletePopMenu;
    private WorkSheetHistoryListAdapter mPreviewAdapter;
    /**
     * Holds at most the one sample record taken from WeakDataHolder; stays empty if none was
     * stored.
     */
    private ArrayList<WorksheetRecordListEntity> mPreviewList = new ArrayList<>();
    private WorksheetRecordListEntity mEntity;
    /**
     * Created only when viewType is 1 and reattached by refreshPreviewAdapter for that type.
     */
    private BaseItemAdapter mStageAdapter;


    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all state lives in this activity and mWorkSheetView.
        return null;
    }

    @Override
    protected void initInjector() {
        // Injects the @Arg fields before setView reads them. It also registers for the @Subscribe
        // handlers, which onDestroy unregisters.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_card_style);
        try {
            // A cast failure is only printed, leaving mAllControls as the empty list it started
            // as.
            Object object = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (object != null) {
                mAllControls = (ArrayList) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object object = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (object != null) {
                // The sample record's stage controls are filled right away. This happens before
                // mAllWithSystemControls is built, so handleStageListShow works from mAllControls.
                mEntity = (WorksheetRecordListEntity) object;
                mPreviewList.add(mEntity);
                handleStageListShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAllControls != null) {
            // Cloning keeps the appended system controls out of mAllControls. ArrayList.clone
            // copies only the list, so the control objects are shared.
            mAllWithSystemControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
            WorkSheetControlUtils.addSystemControls(mAllWithSystemControls);
        }
        mRecyclerViewShowControls.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkSheetCardStyleShowControlsAdapter(mShowControls);
        mRecyclerViewShowControls.setAdapter(mAdapter);
        // Long-press drag is turned off, so a drag starts only through startDrag from the
        // drag-handle listener set in initClick.
        mSortCallback = new DragToSortCallback(mAdapter, mShowControls) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                mWorkSheetView.displayControls = getSelectIds();
                handleStageListShow();
                refreshPreviewAdapter();
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerViewShowControls);
        mRecyclerViewPreview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPreview.setHasFixedSize(true);
        switch (mWorkSheetView.viewType) {
            case 0:
                // The checkbox picker row is made visible only for viewType 0.
                mLlSelectCheckBoxControl.setVisibility(View.VISIBLE);
                mPreviewAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
                mPreviewAdapter.setIsPreview(true);
                mPreviewAdapter.setLoadMoreEnable(false);
                mPreviewAdapter.setCanLoading(false);
                mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                mPreviewAdapter.setData(mPreviewList);
                break;
            case 1:
                mRecyclerViewPreview.setPadding(DisplayUtil.dp2Px(10), 0, DisplayUtil.dp2Px(10), DisplayUtil.dp2Px(20));
                mStageAdapter = new BaseItemAdapter();
                // The stage renderer draws each sample record; the adapter is handed mPreviewList
                // and marked load-complete, so it never asks for more.
                WorkSheetStageViewRecordDataRvManager manager = new WorkSheetStageViewRecordDataRvManager(0,
                        this,
                        mWorkSheetView,
                        null,
                        mRecyclerViewPreview,
                        mAppId,
                        true);
                mStageAdapter.register(WorksheetRecordListEntity.class, manager);
                mRecyclerViewPreview.setAdapter(mStageAdapter);
                mStageAdapter.setDataItems(mPreviewList);
                mStageAdapter.setLoadCompleted(true);
                break;
            case 2:
                // With no sample record, the grade preview stays empty.
                if (mPreviewList != null && mPreviewList.size() > 0) {
                    WorkSheetGradeViewItemView view = createNewItemView(mPreviewList.get(0),
                            mWorkSheetView, mAppId, null);
                    if (mLlGradeView.getChildCount() > 0) {
                        mLlGradeView.removeAllViews();
                        mLlGradeView.addView(view);
                    }
                }
                break;
            case 3: {
                mPreviewAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
                mPreviewAdapter.setIsPreview(true);
                mPreviewAdapter.setLoadMoreEnable(false);
                mPreviewAdapter.setCanLoading(false);
                mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                mPreviewAdapter.setData(mPreviewList);
                break;
            }
        }
        // Click handlers go in before the refresh calls. refreshFiledShow needs mAdapter, and the
        // refresh calls may change displayControls and customDisplay on mWorkSheetView.
        initClick();
        refreshCoverShow();
        refreshAbstractShow();
        refreshFiledShow();
        refreshCheckBoxShow();
        refreshShowControlNameShow();
    }

    /**
     * Rebuilds each preview record's mStageShowControls in displayControls order. Each id is
     * resolved and controls with mAttribute 1 are skipped. When the record has sourceValue JSON,
     * the control's value is read from it and adjusted by setSpecialValue. A clone is stored so
     * the record keeps its own value. For example, displayControls ["a","b"] where b has
     * mAttribute 1 yields only a clone of a. An exception while handling one control drops only
     * that control.
     */
    private void handleStageListShow() {
        if (mPreviewList != null && mPreviewList.size() > 0) {
            for (WorksheetRecordListEntity entity : mPreviewList) {
                entity.mStageShowControls.clear();
                for (String controlId : mWorkSheetView.displayControls) {
                    WorkSheetControlUtils.addSystemControls(mAllControls);
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity, mAllControls, controlId);
                    if (control != null && control.mAttribute != 1) {
                        try {
                            if (TextUtils.isEmpty(entity.sourceValue)) {
                                entity.mStageShowControls.add(control.clone());
                            } else {
                                JsonObject jsonObject = new JsonParser().parse(entity.sourceValue).getAsJsonObject();
                                control.value = WorkSheetControlUtils.getJsonString(control.mControlId, jsonObject);
                                WorksheetViewData.setSpecialValue(entity, control);
                                entity.mStageShowControls.add(control.clone());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the chosen abstract control's name, or "none". When the saved id no longer matches any
     * control, the id is cleared, so a stale id is not passed on.
     */
    private void refreshAbstractShow() {
        if (mWorkSheetView == null || mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
            mTvAbstractControlName.setText(R.string.none);
        } else if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
            mTvAbstractControlName.setText(R.string.none);
        } else {
            WorksheetTemplateControl control = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if (control != null) {
                mTvAbstractControlName.setText(control.mControlName);
            } else {
                mTvAbstractControlName.setText(R.string.none);
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId = "";
            }

        }
    }

    /**
     * Same pattern for the cover field: shows the name, or "none" and clears coverCid when it
     * cannot be resolved.
     */
    private void refreshCoverShow() {
        if (mWorkSheetView == null) {
            mTvShowCoverControlName.setText(R.string.none);
        } else if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
            mTvShowCoverControlName.setText(R.string.none);
        } else {
            WorksheetTemplateControl control = getControlById(mWorkSheetView.coverCid);
            if (control != null) {
                mTvShowCoverControlName.setText(control.mControlName);
            } else {
                mTvShowCoverControlName.setText(R.string.none);
                mWorkSheetView.coverCid = "";
            }
        }
    }

    private void initClick() {
        mSbShowControlName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView != null) {
                    // Writes the switch state into the view before rebuilding the preview, so the
                    // new adapter sees it.
                    mWorkSheetView.showControlName = isChecked;
                    refreshPreviewAdapter();
                }
            }
        });
        RxViewUtil.clicks(mLlCheckBoxControl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker reads the control list from WeakDataHolder under this key, so it is
                // saved just before the screen starts.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                String controlId = "";
                if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    controlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid;
                }
                Bundler.selectCardCheckBoxControlActivity(mEventBusId, controlId).start(EditWorkSheetCardStyleActivity.this);
            }
        });
        RxViewUtil.clicks(mLlAbstract).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                String controlId = "";
                if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
                    controlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId;
                }
                Bundler.selectCardAbstractControlActivity(controlId, mEventBusId).start(EditWorkSheetCardStyleActivity.this);
            }
        });
        RxViewUtil.clicks(mLlShowCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                Bundler.newTableSelectCardCoverActivity(mEventBusId, mWorkSheetView, mHideControlIds).start(EditWorkSheetCardStyleActivity.this);
            }
        });
        RxViewUtil.clicks(mLlAddShowControls).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Unlike the other pickers, this one gets the list with system controls, matching
                // what getControlById(String) resolves against.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllWithSystemControls);
                Bundler.selectCardShowControlsActivity(getSelectIds(), mEventBusId, WorkSheetControlUtils.getAppCardShowMode(mWorkSheetView), mWorkSheetView).start(EditWorkSheetCardStyleActivity.this);
            }
        });
        mAdapter.setOnIvDragLongClickListener(new WorkSheetCardStyleShowControlsAdapter.OnIvDragLongClickListener() {
            @Override
            public void onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder v) {
                // Drag starts only here, from the drag handle, since isLongPressDragEnabled
                // returns false.
                if (mItemSortHelper != null) {
                    mItemSortHelper.startDrag(v);
                }
            }

            @Override
            public void onItemLongClick(int position, View anchorView) {
                try {
                    mDeletePopMenu = new PopupMenu(EditWorkSheetCardStyleActivity.this, anchorView, Gravity.RIGHT);
                    mDeletePopMenu.getMenuInflater().inflate(R.menu.menu_delete_show_controls, mDeletePopMenu.getMenu());
                    mDeletePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menu_delete) {
                                // position is the one captured when the menu opened.
                                mShowControls.remove(position);
                                mAdapter.notifyDataSetChanged();
                                // customDisplay stays true so that, once the list is empty,
                                // refreshFiledShow keeps it empty rather than refilling the
                                // default three.
                                mWorkSheetView.customDisplay = true;
                                mWorkSheetView.displayControls = getSelectIds();
                                refreshFiledShow();
                                refreshPreviewAdapter();
                            }
                            // Returning false leaves the event unconsumed; the delete has already
                            // been applied.
                            return false;
                        }
                    });
                    mDeletePopMenu.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the abstract and cover refreshes, an unresolved checkradioid is shown as "not shown"
     * but left in place.
     */
    private void refreshCheckBoxShow() {
        if (mWorkSheetView == null || !mWorkSheetView.hasWorkSheetAdvanceSetting() || TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid)) {
            mTvCheckboxControlName.setText(R.string.card_not_show_checkbox);
        } else {
            WorksheetTemplateControl control = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid);
            if (control != null) {
                mTvCheckboxControlName.setText(control.mControlName);
            } else {
                mTvCheckboxControlName.setText(R.string.card_not_show_checkbox);
            }
        }
    }

    private void refreshShowControlNameShow() {
        if (mWorkSheetView != null) {
            mSbShowControlName.setChecked(mWorkSheetView.showControlName);
            // For viewType 0 the control-name switch row is visible only when mAppCardShowType is
            // "1"; for every other type it is always visible.
            switch (mWorkSheetView.viewType) {
                case 0:
                    if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                        mLlShowControlName.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType) &&
                                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType.equals("1")) {
                            mLlShowControlName.setVisibility(View.VISIBLE);
                            mSbShowControlName.setChecked(mWorkSheetView.showControlName);
                        } else {
                            mLlShowControlName.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    mLlShowControlName.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void refreshPreviewAdapter() {
        // Work is posted to the preview RecyclerView's queue, so it runs after the current call
        // returns.
        mRecyclerViewPreview.post(new Runnable() {
            @Override
            public void run() {
                switch (mWorkSheetView.viewType) {
                    case 0:
                    // The list adapter is rebuilt, not just notified, so the new one is
                    // constructed with the current mWorkSheetView; the old data list is carried
                    // over. This relies on mPreviewAdapter having been created in setView for
                    // these types.
                    case 3: {
                        ArrayList<WorksheetRecordListEntity> oldList = mPreviewAdapter.getDataList();
                        mPreviewAdapter = new WorkSheetHistoryListAdapter(EditWorkSheetCardStyleActivity.this, mWorkSheetView, null);
                        mPreviewAdapter.setIsPreview(true);
                        mPreviewAdapter.setLoadMoreEnable(false);
                        mPreviewAdapter.setCanLoading(false);
                        mPreviewAdapter.setWorkSheetView(mWorkSheetView);
                        mPreviewAdapter.setData(oldList);
                        mRecyclerViewPreview.setAdapter(mPreviewAdapter);
                        break;
                    }
                    case 2:
                        if (mPreviewList != null && mPreviewList.size() > 0) {
                            // A fresh grade item view replaces the old one, stretched to the
                            // container's width.
                            View item = createNewItemView(mPreviewList.get(0), mWorkSheetView, mAppId, null);
                            item.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            item.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            if (mLlGradeView.getChildCount() > 0) {
                                mLlGradeView.removeAllViews();
                            }
                            mLlGradeView.addView(item);
                        }
                        break;
                    case 1:
                        // Reattaching the stage adapter redraws the records from
                        // mStageShowControls, which must be rebuilt first by handleStageListShow.
                        mRecyclerViewPreview.setAdapter(mStageAdapter);
                        mStageAdapter.setDataItems(mPreviewList);
                        mStageAdapter.setLoadCompleted(true);
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds mShowControls from displayControls. Saved ids are resolved in order, and unknown
     * ids are dropped from the list, though displayControls keeps them. With no saved ids and
     * customDisplay false, up to three showable controls are picked. For example, [A(mAttribute
     * 1), B, C, D, E], with none marked canNotShow, gives B, C, D, and displayControls becomes
     * ["B","C","D"]. With no ids and customDisplay already true, the list stays empty.
     */
    private void refreshFiledShow() {
        mShowControls.clear();
        if (mWorkSheetView.displayControls != null && !mWorkSheetView.displayControls.isEmpty()) {
            mWorkSheetView.customDisplay = true;
            for (String controlId : mWorkSheetView.displayControls) {
                WorksheetTemplateControl control = getControlById(controlId);
                if (control != null) {
                    mShowControls.add(control);
                }
            }
        } else {
            if (!mWorkSheetView.customDisplay) {
                mWorkSheetView.customDisplay = true;
                // Default display: the first few visible controls, at most three
                if (mAllWithSystemControls != null && mAllWithSystemControls.size() > 0) {
                    int showNums = Math.min(3, mAllWithSystemControls.size());
                    // The loop stops as soon as showNums controls are collected, or when the list
                    // runs out.
                    for (int i = 0; mShowControls.size() < showNums && i < mAllWithSystemControls.size(); i++) {
                        if (mAllWithSystemControls.get(i).mAttribute != 1 && !mAllWithSystemControls.get(i).canNotShow()) {
                            mShowControls.add(mAllWithSystemControls.get(i));
                        }
                    }
                }
                mWorkSheetView.displayControls = getSelectIds();
            }
        }
        switch (mWorkSheetView.viewType) {
            case 0:
            case 3:
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
            // For types 1 and 2 the preview records' stage controls are also rebuilt and the
            // preview redrawn; types 0 and 3 only refresh the editing list.
            case 2:
                mAdapter.notifyDataSetChanged();
                handleStageListShow();
                refreshPreviewAdapter();
                break;
        }
    }

    /**
     * Ids in mShowControls order; returns an empty list, never null, when nothing is shown.
     */
    private ArrayList<String> getSelectIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (mShowControls != null && mShowControls.size() > 0) {
            for (WorksheetTemplateControl control : mShowControls) {
                ids.add(control.mControlId);
            }
        }
        return ids;
    }

    /**
     * First control in mAllWithSystemControls whose id equals controlId. Returns null when none
     * matches, including when controlId is null.
     */
    private WorksheetTemplateControl getControlById(String controlId) {
        if (mAllWithSystemControls != null && mAllWithSystemControls.size() > 0) {
            for (WorksheetTemplateControl control : mAllWithSystemControls) {
                if (control != null && !TextUtils.isEmpty(control.mControlId) && control.mControlId.equals(controlId)) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * Same search over a given list; the abstract handler uses it on the sample record's
     * mShowControls.
     */
    private WorksheetTemplateControl getControlById(String controlId, ArrayList<WorksheetTemplateControl> controls) {
        if (controls != null && controls.size() > 0) {
            for (WorksheetTemplateControl control : controls) {
                if (control != null && !TextUtils.isEmpty(control.mControlId) && control.mControlId.equals(controlId)) {
                    return control;
                }
            }
        }
        return null;
    }

    private WorkSheetGradeViewItemView createNewItemView(final WorksheetRecordListEntity item, WorkSheetView workSheetView,
                                                         String appId, String mWorksheetId) {
        WorkSheetGradeViewItemView mItemView = new WorkSheetGradeViewItemView(EditWorkSheetCardStyleActivity.this);
        // The tag joins mParentId and uniqueId with "|".
        mItemView.setTag(item.mParentId + "|" + item.uniqueId);
        mItemView.setData(item, mWorkSheetView, mAppId, true);
        mItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        // Every action callback is empty, so taps on the preview card do nothing.
        mItemView.setOnActionListener(new WorkSheetGradeViewItemView.OnActionListener() {
            @Override
            public void onItemClick() {
            }

            @Override
            public void onTvExpendClick() {
            }

            @Override
            public void onItemLongClick() {
            }
        });
        return mItemView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_card_style;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields.
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector, so a finished activity no longer receives
        // events.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled eventChangeCoverFiled) {
        // Replaces the whole edited view with the one carried by the event, then re-reads the
        // cover.
        mWorkSheetView = eventChangeCoverFiled.mWorkSheetView;
        refreshCoverShow();
        refreshPreviewAdapter();
    }

    @Subscribe
    public void onEventSelectCardShowControls(EventSelectCardShowControls event) {
        // The picked ids replace displayControls; refreshFiledShow then resolves them into
        // mShowControls. No event-bus id is checked here.
        mWorkSheetView.displayControls = event.mSelectedIds;
        refreshFiledShow();
        refreshPreviewAdapter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The edited settings are published after the activity starts finishing, for whichever
        // screen listens for EventChangeCardShowFiled.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Subscribe
    public void onEventSelectWorkSheetAbstract(EventSelectWorkSheetAbstract event) {
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // Creates the advance setting on first use so the new id has somewhere to be
                // stored.
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId = event.mControlId;
                refreshAbstractShow();
                if (!mPreviewList.isEmpty()) {
                    // The sample record's abstract control is looked up among its own
                    // mShowControls. It gets a clone when found, or null so the preview drops it.
                    WorksheetTemplateControl control = getControlById(event.mControlId, mPreviewList.get(0).mShowControls);
                    if (control != null) {
                        mPreviewList.get(0).abstractControl = control.clone();
                    } else {
                        mPreviewList.get(0).abstractControl = null;
                    }
                }
                refreshPreviewAdapter();
            }
        }
    }

    @Subscribe
    public void onEventSelectCardCheckBoxControl(EventSelectCardCheckBoxControl event) {
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // Same first-use creation as in the abstract handler, then the checkbox id is
                // stored and the label and preview refreshed.
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid = event.mCheckBoxControlId;
                refreshCheckBoxShow();
                refreshPreviewAdapter();

            }
        }
    }
}
