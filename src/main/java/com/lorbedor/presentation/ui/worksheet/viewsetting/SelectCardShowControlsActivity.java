/*
 * Lets the user pick which worksheet controls appear on a card, then reports the picked ids back
 * through the event bus. The control list arrives through WeakDataHolder under a key built from
 * mEventBusId. The ids already chosen, the card show type and the view come in as injected fields.
 * setView copies and filters the list, marks the preselected entries and hands the list to the
 * adapter. The click listener then keeps mSelectedIds in step with each row's flag, and the
 * confirm menu item posts the final list and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCardShowControls;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

public class SelectCardShowControlsActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;

    /**
     * Ids in pick order, so index 0 is always the oldest pick, which is the one the three-item cap
     * in initClick drops. Replaced by the passed list when the intent carries one.
     */
    ArrayList<String> mSelectedIds = new ArrayList<>();

    /**
     * Ties this screen to its caller: it is part of the data-holder key and is sent back in the
     * result event.
     */
    String mEventBusId;

    String mAppCardShowType;

    WorkSheetView mWorkSheetView;

    /**
     * mAllControls is the list as received; mCanSelectControls is the filtered copy the adapter
     * shows, so adapter positions index into mCanSelectControls.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    ArrayList<WorksheetTemplateControl> mCanSelectControls = new ArrayList<>();

    private SelectCardShowControlsAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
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
    protected void setView() {
        setTitle(R.string.add_show_controls);

        //接收传过来的控件
        try {
            // Unchecked cast below; a missing entry or any exception here leaves mAllControls as
            // its empty default, and the screen then shows an empty list.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (data != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //准备需要显示的控件
        if (mAllControls != null && !mAllControls.isEmpty()) {
            //原始数据不可修改
            mCanSelectControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();

            // The iterator is used so rows can be removed during the walk without a
            // ConcurrentModificationException; the clone is shallow, so the mIsSelected flags set
            // below land on the same objects mAllControls holds.
            Iterator<WorksheetTemplateControl> iterator = mCanSelectControls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();

                // Controls with mAttribute 1 and those canNotShow reports are dropped from the
                // choices.
                if (control.mAttribute == 1) {
                    iterator.remove();
                }

                if (control.canNotShow()) {
                    iterator.remove();
                }

                //默认未选中
                control.mIsSelected = false;
                //标记已经选择过的
                if (mSelectedIds != null && mSelectedIds.size() > 0) {
                    // A control is flagged when its id equals any passed id; e.g. ids [a, c] over
                    // controls a, b, c flag a and c and leave b clear.
                    for (String id : mSelectedIds) {
                        if (control.mControlId.equals(id)) {
                            control.mIsSelected = true;
                        }
                    }
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardShowControlsAdapter(mCanSelectControls, true);
        mRecyclerView.setAdapter(mAdapter);
        // initClick needs mAdapter, so it must run after the adapter is built.
        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Position indexes mCanSelectControls, the same list the adapter got. The row's
                // current mIsSelected decides the action: set adds the id, clear removes it.
                WorksheetTemplateControl control = mCanSelectControls.get(position);
                if (control.mIsSelected) {
                    if (mWorkSheetView.isTable()) {
                        // Only a table view whose card show type is empty or "0" is capped at
                        // three ids; other types and other views take any number.
                        if (TextUtils.isEmpty(mAppCardShowType) || mAppCardShowType.equals("0")) {
                            //卡片固定最多3个
                            if (mSelectedIds.size() < 3) {
                                mSelectedIds.add(control.mControlId);
                            } else {
                                // At the cap the oldest pick is evicted: with [a, b, c] and a
                                // click on d, a's flag is cleared, the list becomes [b, c, d], and
                                // the whole list redraws so a's row shows clear. If a is not among
                                // the shown controls, d is not added.
                                WorksheetTemplateControl firstControl = getControlById(mSelectedIds.get(0));
                                if (firstControl != null) {
                                    firstControl.mIsSelected = false;
                                    mSelectedIds.remove(0);
                                    mSelectedIds.add(control.mControlId);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            mSelectedIds.add(control.mControlId);
                        }
                    } else {
                        mSelectedIds.add(control.mControlId);
                    }
                } else {
                    // remove(Object) drops the first matching id; an absent id is ignored.
                    mSelectedIds.remove(control.mControlId);
                }
            }
        });
    }

    /**
     * Linear search of the shown controls; returns null when the id is not among them or the list
     * is empty.
     */
    private WorksheetTemplateControl getControlById(String id) {
        if (mCanSelectControls != null && mCanSelectControls.size() > 0) {
            for (WorksheetTemplateControl control : mCanSelectControls) {
                if (control.mControlId.equals(id)) {
                    return control;
                }
            }
        }
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen; no event is posted, so picks made here are discarded.
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // Sends the live mSelectedIds list, tagged with mEventBusId, then closes.
            MDEventBus.getBus().post(new EventSelectCardShowControls(mEventBusId, mSelectedIds));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
