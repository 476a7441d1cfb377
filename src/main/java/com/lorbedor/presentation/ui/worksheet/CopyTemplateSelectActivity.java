/*
 * Shows a list of worksheet template controls, each with a check box, plus a select-all box, and
 * lets the user choose which controls to copy. The list arrives through the launch intent, since
 * Bundler.inject fills mDataList. Both the row listener and the select-all listener edit its
 * mIsSelected flags in place. The listeners keep at least one item selected: clearing the last one
 * reselects the first. Pressing back posts the edited list on the event bus as an
 * EventSelectTemplate and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.CopyTemplateSelectAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class CopyTemplateSelectActivity extends BaseActivityV2 {
    @Nullable ArrayList<WorksheetTemplateControl> mDataList;

    RecyclerView mRecyclerView;
    CheckBox mCbCopyAll;

    private CopyTemplateSelectAdapter mAdapter;

    /**
     * True except while a row change forces the box off, so that this setChecked(false) does not
     * collapse the selection to the first item.
     */
    private boolean mIsAllClick = true;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.copy_template);

        //如果子表里面有一个没有选的，全选框就需要取消勾选
        boolean allSelected = true;
        // Sets the starting state of the select-all box: checked only if every item arrives
        // selected. An empty list leaves it checked.
        for (WorksheetTemplateControl control : mDataList) {
            if(!control.mIsSelected){
                allSelected = false;

                break;
            }
        }
        //如果都选了，更新一下
        mCbCopyAll.setChecked(allSelected);

        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CopyTemplateSelectAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mDataList);
        mAdapter.setOnCbCheckedChangeListener(new CopyTemplateSelectViewholder.OnCbCheckedChangeListener() {
            @Override
            public void onCheckChange(int position, boolean isChecked) {
                //更新是否勾选的状态
                mDataList.get(position).mIsSelected = isChecked;

                //如果没有一个是勾选的则第一项置为勾选
                boolean hasSelected = false;
                // Example: with three items where only item 0 is selected, unchecking item 0 finds
                // none selected. Item 0 is then set back to true and the adapter is redrawn, which
                // undoes the user's uncheck.
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).mIsSelected) {
                        hasSelected = true;

                        break;
                    }
                }
                if (!hasSelected) {
                    mDataList.get(0).mIsSelected = true;
                    mAdapter.notifyDataSetChanged();
                }

                //如果都选了，更新一下
                for (int i = 0; i < mDataList.size(); i++) {
                    // Any unselected item turns the select-all box off. mIsAllClick is cleared
                    // first so that the box's own listener ignores this change.
                    if (!mDataList.get(i).mIsSelected) {
                        //设置点击状态
                        mIsAllClick = false;
                        mCbCopyAll.setChecked(false);
                        mIsAllClick = true;

                        return;
                    }
                }
                mCbCopyAll.setChecked(true);
            }
        });

        mCbCopyAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //需要点击才会有反应
                if (!mIsAllClick) {
                    return;
                }

                // Checking selects every item. Unchecking keeps only the first, so three items
                // become true, false, false, which keeps one selected.
                for (int i = 0; i < mDataList.size(); i++) {
                    //如果全部勾选则将所有的置为true
                    if (isChecked) {
                        mDataList.get(i).mIsSelected = true;
                    } else {
                        //如果全部取消勾选则只有第一项勾选
                        mDataList.get(i).mIsSelected = i == 0;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mCbCopyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.d("点击");
                mIsAllClick = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        mDataList.toString();
        EventSelectTemplate eventSelectTemplate=new EventSelectTemplate();
        eventSelectTemplate.mDataList=mDataList;
        // Subscribers receive the same list object that was edited in place, with its current
        // mIsSelected flags.
        MDEventBus.getBus().post(eventSelectTemplate);
        finishView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
