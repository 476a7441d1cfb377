/*
 * Shows a worksheet table cell whose control holds chosen options or departments as a horizontal
 * row. The constructor inflates the cell layout into the base holder's mRlContent, binds the views
 * and sets up a horizontal list with 4dp spacing. bind picks an adapter by control type and always
 * finishes with the base class's refreshShow. Types 9, 10 and 11 show option values decoded from
 * the control, while type 27 parses the control value as a JSON department list.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.MDBeanColorUtils;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordListMultipleChoiceAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedDepartmentAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// 多选单选
public class WorkSheetTableViewSelectOptionViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    RecyclerView mRecyclerView;
    LinearLayout mRootView;
    private WorkSheetRecordListMultipleChoiceAdapter mAdapter;
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;
    /**
     * Passed to each department adapter so it can lay itself out for table display.
     */
    private final boolean mIsTableView;

    public WorkSheetTableViewSelectOptionViewHolder(View itemView, boolean isTableView) {
        super(itemView, itemView.getContext());
        // Inflating with attach set to true puts recycler_view and root_view under itemView.
        // ButterKnife.bind must come after this so it can find them.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_radio_checkbox_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mIsTableView = isTableView;
    }

    public void bind(WorksheetTemplateControl control, int position) {
        int type = control.mType;
        // For type 30 the source control type decides the branch. For example, type 30 with source
        // type 11 takes the option branch below.
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }

        switch (type) {
            case 9:
            case 10:
            case 11:
                // The cast assumes the utility returns an ArrayList. The list is then sorted by
                // SelectOptionValue's natural ordering, so chips appear in that order.
                ArrayList<SelectOptionValue> optionValueArrayList = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                Collections.sort(optionValueArrayList);
                ArrayList<TaskProjectOption> optionArrayList = new ArrayList<>();
                if (optionValueArrayList != null && optionValueArrayList.size() > 0) {
                    for (SelectOptionValue selectOptionValue : optionValueArrayList) {
                        TaskProjectOption option = new TaskProjectOption();
                        // Each value's colour is converted with revertAlphaHexString before it
                        // reaches the adapter.
                        option.setColor(MDBeanColorUtils.getInstance().revertAlphaHexString(selectOptionValue.mColor));
                        option.index = selectOptionValue.mIndex;
                        option.value = selectOptionValue.mValue;
                        optionArrayList.add(option);
                    }
                }

                // A new adapter is built on every bind. The flag is true only when mEnumDefault2
                // equals 1.
                mAdapter = new WorkSheetRecordListMultipleChoiceAdapter(optionArrayList, control.mEnumDefault2 == 1);
                mRecyclerView.setAdapter(mAdapter);
                break;
            case 27://部门
                try {
                    ArrayList<SelectDepartment> selectDepartments = new ArrayList<>();
                    // The value is parsed as a JSON list of departments; on any parse error the
                    // cell's adapter is cleared so it shows no departments.
                    selectDepartments = new Gson().fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    // A null result, an empty list, or a first entry without a department name all
                    // fall back to an empty list. For example, a value of "[]" shows no
                    // departments.
                    if (selectDepartments == null || selectDepartments.size() == 0
                            || TextUtils.isEmpty(selectDepartments.get(0).departmentName)) {
                        selectDepartments = new ArrayList<>();
                    }
                    mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(selectDepartments, control.isDepartmentShowAllPath());
                    mDepartmentAdapter.setIsTableView(mIsTableView);
                    mRecyclerView.setAdapter(mDepartmentAdapter);
                } catch (Exception e) {
                    mRecyclerView.setAdapter(null);
                }
                // For any type other than 9, 10, 11 and 27, no adapter is set, so a recycled cell
                // keeps the adapter from its previous bind.
                break;
        }
        // Runs for every type, after the adapter has been chosen.
        refreshShow(control, position);

    }
}
