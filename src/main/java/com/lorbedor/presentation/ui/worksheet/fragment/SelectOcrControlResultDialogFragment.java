/*
 * Shows a bottom-sheet list of WorkSheetOcrControl items, lets the user pick one or more, and
 * reports the pick over the event bus when the sheet closes. The list comes from WeakDataHolder
 * under WorkSheetOcrControlKeyList. It is copied into mShowDataList in onActivityCreated and drawn
 * by SelectOcrControlResultAdapter. Each tap flips an item's mIsSelected flag and keeps
 * mSelectControls in step with it. Every close goes through onDismiss, which joins the selected
 * values into one string and posts an EventSelectOcrControlResult tagged with mEventBusId.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectOcrControlResultAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseDragBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectOcrControlResultDialogFragment extends BaseDragBottomSheetDialogFragment {
    /**
     * The caller must store an ArrayList<WorkSheetOcrControl> under this WeakDataHolder key before
     * this dialog's activity is created.
     */
    public static final String WorkSheetOcrControlKeyList = "WorkSheetOcrControlKey";

    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    String mEventBusId;

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Holds the source list read from WeakDataHolder. It stays empty when nothing is stored or
     * when the stored value cannot be cast.
     */
    ArrayList<WorkSheetOcrControl> mOcrResultsList = new ArrayList<>();

    ArrayList<WorkSheetOcrControl> mShowDataList = new ArrayList<>();
    /**
     * Holds the current selection in tap order. It contains the same objects as mShowDataList, so
     * clearing an item's mIsSelected flag and removing the item from this list must happen
     * together.
     */
    ArrayList<WorkSheetOcrControl> mSelectControls = new ArrayList<>();

    private SelectOcrControlResultAdapter mAdapter;
    /**
     * Set only when confirm is tapped with nothing selected; any other way of closing reports
     * false.
     */
    private boolean mIsHandInput;
    Unbinder unbinder;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the @Arg fields mControl and mEventBusId from the arguments. This runs before
        // onActivityCreated, so mControl is already set when the click listener reads it.
        Bundler.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_orc_control_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // A failed cast is caught and leaves the list at its initial empty value, so the
            // dialog opens in the empty state instead of crashing.
            mOcrResultsList = (ArrayList<WorkSheetOcrControl>) WeakDataHolder.getInstance().getData(WorkSheetOcrControlKeyList);
            if (mOcrResultsList == null) {
                mOcrResultsList = new ArrayList<>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        handleData();

        setView();

    }

    private void handleData() {
        mShowDataList.addAll(mOcrResultsList);
    }

    private void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new SelectOcrControlResultAdapter(mShowDataList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The flag is toggled first, and the branches below read its new value.
                mShowDataList.get(pos).mIsSelected = !mShowDataList.get(pos).mIsSelected;

                // In this mode a tap adds the item and closes the sheet at once, so onDismiss
                // reports the item without a confirm tap.
                if (mControl.needOcrHandleNumber()) {
                    mSelectControls.add(mShowDataList.get(pos));
                    setDoneEvent();
                } else {
                    if (mShowDataList.get(pos).mIsSelected) {
                        // Single-select example: tapping B while A is selected clears A's flag and
                        // empties the list, which leaves [B].
                        if (mControl.isOcrSingleSeleted() && mSelectControls.size() > 0) {
                            for (WorkSheetOcrControl ocrControl : mSelectControls) {
                                ocrControl.mIsSelected = false;
                            }
                            mSelectControls.clear();
                        }

                        mSelectControls.add(mShowDataList.get(pos));
                    } else {
                        mSelectControls.remove(mShowDataList.get(pos));
                    }
                }


                mAdapter.notifyDataSetChanged();
                refreshBtnName();
            }
        });

        // With no input, the list is replaced by the empty-state layout, and the confirm button
        // still offers manual input.
        if (mShowDataList == null || mShowDataList.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        refreshBtnName();

        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // With no selection, a confirm tap means manual entry, so mIsHandInput is raised
                // before onDismiss posts the event.
                if (mSelectControls == null || mSelectControls.isEmpty()) {
                    mIsHandInput = true;
                    setDoneEvent();
                } else {
                    setDoneEvent();
                }
            }
        });


    }

    private void refreshBtnName() {
        // With no selection, the button shows the manual-input label in blue with no background.
        // Otherwise it shows a white confirm label on the blue shape.
        if (null == mSelectControls || mSelectControls.isEmpty()) {
            mTvConfirm.setText(R.string.hand_new_create_input);
            mTvConfirm.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mTvConfirm.setBackground(null);
        } else {
            mTvConfirm.setText(R.string.confirm);
            mTvConfirm.setTextColor(ResUtil.getColorRes(R.color.white));
            mTvConfirm.setBackground(ResUtil.getDrawableRes(R.drawable.shape_blue_18));
        }
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        StringBuilder sb = new StringBuilder();
        if (mSelectControls != null) {
            // Values are joined with no separator, so "12" and "34" give "1234", and a null mValue
            // appends "null". The flags on the shared item objects are reset so that no item stays
            // marked after the sheet closes.
            for (WorkSheetOcrControl ocrControl : mSelectControls) {
                ocrControl.mIsSelected = false;
                String text = ocrControl.mValue;
                sb.append(text);
            }

        }
        // This runs on every dismiss, including back or swipe, so listeners always receive exactly
        // one result per showing. A dismiss caused by the activity being recreated posts nothing.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            MDEventBus.getBus().post(new EventSelectOcrControlResult(
                    mEventBusId, sb.toString(), mIsHandInput));
        }

        super.onDismiss(dialog);
    }

    private void setDoneEvent() {
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The unbinder throws if unbind runs twice for one bind.
        unbinder.unbind();
    }
}
