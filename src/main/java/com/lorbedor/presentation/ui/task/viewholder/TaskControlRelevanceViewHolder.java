/*
 * Displays a list of relevance records, parsed from a control's JSON value, as a nested
 * non-scrolling list inside one row of a control list. Around the list it shows a title with
 * required and rule-error styling, a description icon, an add button and a no-permission note. The
 * constructor inflates the row and binds views. It sends clicks on the add button, the row, nested
 * rows and the description icon to the supplied listeners, tagged with the holder's current
 * position. Each bind stores permission, parses the value and feeds RelevanceListAdapter, then
 * updatePermission sets visibility from that permission and the record count. The worksheet bind
 * also sets the title through updateRequired.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlRelevanceViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    RecyclerView mRvRelevance;
    TextView mTvAddRelevance;
    TextView mTvNoPermission;
    ImageView mIvDesc;
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    CustomLayout mCustomLayout;
    LinearLayout mLlControlName;

    private RelevanceListAdapter mAdapter;
    private Boolean mHasPermission;
    private final boolean mShowAdd;
    /**
     * Set only by the worksheet bind; until then the description click passes null to the
     * listener.
     */
    private WorksheetTemplateControl mControl;

    public TaskControlRelevanceViewHolder(ViewGroup parent,
                                          TaskControlAdapter.RelevanceAction relevanceAction,
                                          boolean showAdd,
                                          boolean hasPermission,
                                          OnRecyclerItemClickListener onRecyclerItemClickListener,
                                          WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener,
                                          WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener2) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is used
        // only for layout parameters and the context.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_relevance, parent, false));
        ButterKnife.bind(this, itemView);
        mHasPermission = hasPermission;
        mRvRelevance.setNestedScrollingEnabled(false);
        RxViewUtil.clicks(mTvAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceAction != null) {
                    relevanceAction.addRelevance(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        // The adapter is built with the constructor's permission. Later binds update only this
        // holder's copy.
        mAdapter = new RelevanceListAdapter(mHasPermission, new RelevanceListAdapter.RelevanceClickListener() {
            @Override
            public void itemClick(int position) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceItemClick(getLayoutPosition(), position, 0);
                }
            }

            @Override
            public void deleteClick(int position) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceDeleteClick(getLayoutPosition(), position);
                }
            }
        });
        mRvRelevance.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRelevance.setAdapter(mAdapter);
        mShowAdd = showAdd;
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // mControl is read at click time, so the listener gets the control from the
                    // latest worksheet bind.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(TaskCustomControl control, boolean hasPermission){
        mHasPermission = hasPermission;
        if (!StringUtil.isBlank(control.controlName)) {
            mTvControlName.setText(control.controlName);
        } else {
            // Clearing a blank name keeps a recycled holder from showing the previous row's title.
            mTvControlName.setText("");
        }
        ArrayList<RelevanceControl> controls = null;
        String value = control.value;
        try {
            Gson gson = new Gson();
            controls = new ArrayList();
            controls = gson.fromJson(value, new TypeToken<List<RelevanceControl>>(){}.getType());
        } catch (Exception e) {
            L.e(e);
        }
        mAdapter.setDataList(controls, false);
        updatePermission(controls != null ? controls.size() : 0);
    }

    public void bind(WorksheetTemplateControl control, boolean hasPermission){
        mControl = control;
        mHasPermission = hasPermission;
        // A zero color means no title color is set, and the current text color is kept.
        if (control.mTitleColor != 0) {
            mTvControlName.setTextColor(control.mTitleColor);
        }
        // Runs before parsing, and takes the raw value string rather than the parsed list.
        updateRequired(control);
        ArrayList<RelevanceControl> controls = null;
        String value = control.value;
        try {
            Gson gson = new Gson();
            // Unlike the task overload, there is no pre-filled list here. A parse exception leaves
            // controls null, and the count below treats that as 0.
            controls = gson.fromJson(value, new TypeToken<List<RelevanceControl>>(){}.getType());
        } catch (Exception e) {
            L.e(e);
        }
        mAdapter.setDataList(controls, control.mType == 30);
        updatePermission(controls != null ? controls.size() : 0);
        // setClickable(false) overrides the clickability set by the row click subscription. With
        // permission, taps on the row do not reach the row click listener.
        itemView.setClickable(mHasPermission ? false : true);
        // The description icon appears only when the control has a non-empty mDesc, which is also
        // the case in which its click is useful.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    private void updatePermission(int size) {
        if (size <= 0) {
            mTvNoPermission.setVisibility(mHasPermission ? View.GONE : View.VISIBLE);
            if (!mShowAdd) {
                mTvAddRelevance.setVisibility(View.GONE);
            }else {
                mTvAddRelevance.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            }
        }else {
            mTvNoPermission.setVisibility(View.GONE);
            if (mShowAdd && mHasPermission) {
                mTvAddRelevance.setVisibility(View.VISIBLE);
            }else {
                mTvAddRelevance.setVisibility(View.GONE);
            }
        }
    }

    private void updateRequired(WorksheetTemplateControl control) {
        // Writes to the control object itself, so the error flag stays cleared on later binds. The
        // value "[]" counts as empty and leaves the flag as it was.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        // An empty control name leaves the title text as it is; only the helper call at the end
        // still runs.
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                if (control.mShowMustInputError) {
                    // For a required control with a pending error, the name and the not-empty
                    // message are joined by a space and coloured red from start to end.
                    SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s %s", control.mControlName, ResUtil.getStringRes(R.string.not_empty)));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(foregroundColorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                        // A rule error message replaces the name entirely as the title, in red.
                        SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                        builder.setSpan(foregroundColorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    } else {
                        if (control.mTitleColor != 0) {
                            mTvControlName.setTextColor(control.mTitleColor);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                        // The span runs from length to length, so it covers no characters. The
                        // name keeps the title color applied just above.
                        builder.setSpan(foregroundColorSpan, builder.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(foregroundColorSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        // Passes the control and the name, required, no-permission-edit and custom-layout views,
        // with false as the last argument, after the title text has been chosen above.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
