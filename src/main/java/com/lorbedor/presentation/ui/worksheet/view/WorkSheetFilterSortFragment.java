/*
 * Shows a bottom-sheet dialog for choosing how a worksheet list is sorted, and reports the choice
 * over the event bus when the sheet closes. A controls fragment fills the container first; picking
 * a control pushes a second fragment onto the child back stack. The selection made there arrives
 * as an event, which records the new direction and dismisses the sheet. Reset and confirm also
 * dismiss it, and onDismiss posts EventWorksheetSortSelected only when a change was recorded. Bus
 * registration lasts from onCreate to onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetFilterSortFragment extends BaseBottomSheetDialogFragment implements IWorkSheetFilterSortView {

    public String mSelectControlId;
    public Boolean isAsnc;
    public boolean mSortRuleChage;
    /**
     * The direction this dialog reports on dismiss. It is kept apart from isAsnc, the starting
     * direction that initFragment passes to the controls fragment.
     */
    private boolean mNewAsnc;
    private WorkSheetListSortControlsFragment mWorkSheetListSortControlsFragment;
    private WorksheetRecordSortFragment2 mRecordSortFragment2;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    Class mClass;
    WorkSheetView mWorkSheetView;

    Unbinder unbinder;
    TextView mBtnReset;
    TextView mBtnConfirm;
    ImageView mIvBack;

    /**
     * Set only by the reset button and cleared once the event is posted, so a later dismissal
     * reports a plain change unless reset is pressed again.
     */
    private boolean mIsReset;

    private static final String TAG_SORT_CONTROLS = "sort_controls";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDEventBus.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_worksheet_list_sort, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so Bundler.inject has already run before initFragment reads
        // the fields, and ButterKnife has bound the buttons that initClickListener subscribes to.
        super.onActivityCreated(savedInstanceState);
        initClickListener();
        initFragment();
    }

    private void initFragment() {
        // After recreation the child fragment manager can already hold a controls fragment under
        // this tag. Reusing it avoids adding a second copy, and setSortContainerView is called
        // again on that instance.
        if (getChildFragmentManager().findFragmentByTag(TAG_SORT_CONTROLS) instanceof WorkSheetListSortControlsFragment) {
            mWorkSheetListSortControlsFragment = (WorkSheetListSortControlsFragment) getChildFragmentManager().findFragmentByTag(TAG_SORT_CONTROLS);
            mWorkSheetListSortControlsFragment.setSortContainerView(this);
            return;
        }
        mWorkSheetListSortControlsFragment = Bundler.workSheetListSortControlsFragment(null, mSelectControlId, isAsnc, mWorkSheetView).create();
        mWorkSheetListSortControlsFragment.setSortContainerView(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mWorkSheetListSortControlsFragment, TAG_SORT_CONTROLS)
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void enterSortFragment2(String itemId, String[] items, String selectControlId, int defaultSelectPosition) {
        mSelectControlId = selectControlId;
        // Passes this class and an empty string, the same pair that onRecordSortSelectStateEvent
        // hands to event.check.
        mRecordSortFragment2 = Bundler.worksheetRecordSortFragment2(WorkSheetFilterSortFragment.class, "", items
                , 0, itemId).mDefaultSelectPosition(defaultSelectPosition).showTop(false).create();
        mRecordSortFragment2.setSortContainerView(this);
        // addToBackStack lets goBack pop this fragment and return to the controls list; the back
        // icon stays visible while it is on top.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mRecordSortFragment2)
                .addToBackStack(null)
                .commit();
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onRecordSortSelectStateEvent(RecordSortSelectStateEvent event) {
        if (!event.check(WorkSheetFilterSortFragment.class, "")) return;
        mNewAsnc = event.isAsc;
        mSortRuleChage = true;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only a recorded change is posted, so closing the sheet with no selection and no reset
        // posts nothing.
        if (mSortRuleChage) {
            MDEventBus.getBus().post(new EventWorksheetSortSelected(mSelectControlId, mNewAsnc, mClass, mIsReset));
            mIsReset = false;
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void goBack() {
        // The count is read before popBackStack, so it is the depth before popping. A count of 1
        // means the stack is about to empty and the controls list returns, so the back icon is
        // hidden.
        int count = getChildFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            getChildFragmentManager().popBackStack();
        }
        if (count == 1) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        RxViewUtil.clicks(mBtnReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a sheet view, reset clears the control id and takes the view's direction:
                // sortType 1 gives mNewAsnc false, and any other value gives true. Without a sheet
                // view, the current control and isAsnc are kept.
                mSelectControlId = mWorkSheetView == null ? mSelectControlId : "";
                mNewAsnc = mWorkSheetView == null ? isAsnc : mWorkSheetView.sortType != 1;
                mSortRuleChage = true;
                if (mWorkSheetListSortControlsFragment != null) {
                    mWorkSheetListSortControlsFragment.resetSort();
                }
                // Set before dismiss so that onDismiss sends this flag as true with the event.
                mIsReset = true;
                dismiss();
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Dismisses only; an event follows just if a selection or reset was recorded
                // earlier.
                dismiss();
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goBack();
            }
        });
    }
}
