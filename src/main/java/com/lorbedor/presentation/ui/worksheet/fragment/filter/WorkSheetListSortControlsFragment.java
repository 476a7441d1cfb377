/*
 * Shows a one-column list of the worksheet's sortable fields so the user can pick one to sort
 * records by. setView first looks up the template entity in WeakDataHolder, trying the record
 * list's template key and then "report_fragment", each suffixed with the worksheet id. renderData
 * then builds mControls from that entity and marks the current choice, and the adapter displays
 * the list. Tapping a row hands that field to the container view through enterSortFragment2.
 * resetSort reloads the view's own default sort into the same list and adapter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWStSortFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFilterSortView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetListSortControlsFragment extends BaseFragmentNoShdow {

    /**
     * Row clicks index straight into this list, so it must stay in the same order as the adapter's
     * data; renderData clears and refills this same instance.
     */
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();

    WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Compared with equals() without a null check in renderData and isDefaultSort, so it must be
     * set before setView or resetSort runs.
     */
    public String mSelectControlId;

    /**
     * Direction flag, unboxed wherever it is read, so it must be non-null. True pairs with view
     * sortType 2 and false with 1, with index 0 versus 1 of getSortSting, and with position 0
     * versus 1 sent on click.
     */
    public Boolean isAsnc;

    WorkSheetView mWorkSheetView;

    private SelectWStSortFiledAdapter mAdapter;

    /**
     * After renderData, this is the entry whose id equals mSelectControlId. It is null when the
     * choice is the view's default sort or no entry matches.
     */
    WorksheetTemplateControl mSelectControl = null;
    private IWorkSheetFilterSortView mSortContainerView;
    /**
     * Label for the chosen direction, taken from the selected control's getSortSting array; it is
     * empty when nothing is selected.
     */
    String asncStr = "";

    RecyclerView mRecyclerView;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void setView() {
        try {
            // Key is the template id prefix plus the worksheet id, or the bare prefix when there
            // is no view. For example, worksheetId "w1" gives TEMPLATE_ID + "w1".
            Object templateEntity = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + (mWorkSheetView != null ? mWorkSheetView.worksheetId : ""));
            if (templateEntity != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) templateEntity;
            } else {
                // Fallback lookup. If neither key holds an entity, mWorksheetTemplateEntity keeps
                // whatever value it already had.
                Object reportTemp = WeakDataHolder.getInstance().getData("report_fragment" + (mWorkSheetView != null ? mWorkSheetView.worksheetId : ""));
                if (reportTemp != null) {
                    mWorksheetTemplateEntity = (WorksheetTemplateEntity) reportTemp;
                }

            }
        } catch (Exception w) {
            // A failed cast is only logged, and the field keeps its previous value.
            w.printStackTrace();
        }

        // Must run before the adapter is built, because the adapter constructor takes asncStr and
        // the default-sort flag that depend on this selection.
        renderData();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWStSortFiledAdapter(mSelectControlId, asncStr, isDefaultSort());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mControls);
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                WorksheetTemplateControl selectControl = mControls.get(position);
                // Last argument is -1 when the tapped row is not selected, otherwise 0 when isAsnc
                // is true and 1 when false. For example, tapping the selected row with isAsnc
                // false sends 1. Under the default sort every flag is cleared, so this always
                // sends -1. setSortContainerView must have been called before any tap.
                mSortContainerView.enterSortFragment2(selectControl.mControlName, selectControl.getSortSting(getContext()), selectControl.mControlId, selectControl.mIsSelected ? isAsnc ? 0 : 1 : -1);
            }
        });
    }

    /**
     * Rebuilds mControls, marks the selection, drops entries, and derives asncStr.
     * mWorksheetTemplateEntity must be non-null here.
     */
    private void renderData() {
        mControls.clear();
        WorksheetTemplateControl ctrControl = new WorksheetTemplateControl();
        ctrControl.mControlId = "ctime";
        ctrControl.mType = 16;
        ctrControl.mControlName = getString(R.string.create_time);

        WorksheetTemplateControl uCrControl = new WorksheetTemplateControl();
        uCrControl.mControlId = "utime";
        uCrControl.mType = 16;
        uCrControl.mControlName = getString(R.string.last_update_time);


        // A null control list on the entity is replaced by an empty one before getControls is
        // copied.
        if (this.mWorksheetTemplateEntity.mControls == null) {
            this.mWorksheetTemplateEntity.mControls = new ArrayList<>();
        }
        this.mControls.addAll(this.mWorksheetTemplateEntity.getControls());
        // Entries added by addCanSortSystemControls go through the same marking and removal below
        // as the template fields.
        WorkSheetControlUtils.addCanSortSystemControls(mControls);

        // Selection flags are set only when the choice differs from the view's default sort;
        // otherwise all flags are cleared.
        mSelectControl = null;
        asncStr = "";
        // Only one entry can be matched by id, so mSelectControl ends as that entry or null.
        if (!isDefaultSort()) {
            for (WorksheetTemplateControl control : mControls) {
                if (mSelectControlId.equals(control.mControlId)) {
                    control.mIsSelected = true;
                } else {
                    control.mIsSelected = false;
                }
                if (mSelectControlId.equals(control.mControlId)) {
                    mSelectControl = control;
                }
            }
        } else {
            for (WorksheetTemplateControl control : mControls) {
                control.mIsSelected = false;
            }
        }

        if (mControls != null) {
            // Removing through the iterator lets entries be dropped during the walk without a
            // ConcurrentModificationException.
            Iterator<WorksheetTemplateControl> iterator = mControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                if (!control.canSort()) {
                    iterator.remove();
                    continue;
                }
                try {
                    // An entry is dropped when controlPermissions starts with "0". For example,
                    // "011" is removed and "111" is kept. A null value skips the check.
                    if (!TextUtils.isEmpty(control.controlPermissions) && control.controlPermissions.length() > 0) {
                        if ("0".equals(control.controlPermissions.substring(0, 1))) {
                            iterator.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Uses index 0 when isAsnc is true and index 1 when false.
        if (mSelectControl != null)
            asncStr = mSelectControl.getSortSting(getActivity())[isAsnc ? 0 : 1];

    }

    /**
     * True only when a view exists and both the chosen id and direction equal the view's sortCid
     * and sortType. For example, sortCid "ctime" with sortType 2, the selected id "ctime" and
     * isAsnc true gives true; the same selection with sortType 1 gives false.
     */
    public boolean isDefaultSort() {
        if (mWorkSheetView != null && mSelectControlId.equals(mWorkSheetView.sortCid) && mWorkSheetView.sortType == (isAsnc ? 2 : 1)) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("ConstantConditions,NullableProblems")
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mRecyclerView to null; the unbinder throws if it is used again.
        unbinder.unbind();
    }

    public void setSortContainerView(WorkSheetFilterSortFragment listener) {
        this.mSortContainerView = listener;
    }

    /**
     * Reloads the view's own sort, treating any sortType other than 1 as isAsnc true, then pushes
     * the new id and label to the adapter before the refreshed list. Needs a non-null
     * mWorkSheetView and a prior setView, since mAdapter is created there.
     */
    public void resetSort() {
        mSelectControlId = mWorkSheetView.sortCid;
        isAsnc = mWorkSheetView.sortType != 1;
        renderData();
        mAdapter.setSelected(mSelectControlId, asncStr);
        mAdapter.setDataList(mControls);
    }
}
