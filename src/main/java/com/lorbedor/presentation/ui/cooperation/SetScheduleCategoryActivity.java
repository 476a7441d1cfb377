/*
 * Lists schedule categories with a check per item and keeps the checked category ids in a user
 * preference as one string joined by '|'. The presenter loads default and custom categories in
 * initData and returns them through renderCategories. Each check change rewrites the stored string
 * and marks the screen changed, so a later back press posts EventRefreshScheduleCard.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.SetScheduleCategoryAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.view.ISetScheduleCategoryView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SetScheduleCategoryActivity extends BaseActivityNoShadowV2 implements ISetScheduleCategoryView {

    /**
     * Preference key of the '|'-joined id string; an empty value means nothing is stored.
     */
    private static final String KEY_SET_SCHEDULE_CATEGORY = "Set_schedule_category";

    RecyclerView mRecyclerView;

    @Inject
    ISetScheduleCategoryPresenter mPresenter;
    private SetScheduleCategoryAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in setView and is only refilled in place
     * afterwards.
     */
    private List<ScheduleCategoryVM> mScheduleCategories = new ArrayList<>();
    /**
     * Set on the first check change and never cleared; decides whether onBackPressed posts a
     * refresh event.
     */
    private boolean mCategoryChanged;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerCooperationComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.set_view_category);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SetScheduleCategoryAdapter(mScheduleCategories);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCategoryCheckChangeListener(new SetScheduleCategoryAdapter.OnCategoryCheckChangeListener() {
            @Override
            public void onCheckChange(int position) {
                mCategoryChanged = true;
                String categoryIds = util().preferenceManager().uGet(KEY_SET_SCHEDULE_CATEGORY, "");
                ScheduleCategoryVM scheduleCategoryVM = mScheduleCategories.get(position);
                if (!TextUtils.isEmpty(categoryIds)) {
                    // A stored string such as "a|b|" splits into [a, b], since split drops
                    // trailing empty pieces, so the trailing bar left by getStringFromIds adds no
                    // blank id.
                    String[] ids = categoryIds.split("\\|");
                    ArrayList<String> idsList = new ArrayList<>(Arrays.asList(ids));
                    // isSelected is read as the item reports it when the listener fires: an
                    // unselected item removes the first id equal to its categoryId, a selected one
                    // appends it; [a, b] with b unselected becomes "a|".
                    if (!scheduleCategoryVM.isSelected()) {
                        for (String id : idsList) {
                            if (id.equals(scheduleCategoryVM.getData().categoryId)) {
                                idsList.remove(id);
                                break;
                            }
                        }
                        util().preferenceManager().uPut(KEY_SET_SCHEDULE_CATEGORY, getStringFromIds(idsList));
                    } else {
                        idsList.add(scheduleCategoryVM.getData().categoryId);
                        util().preferenceManager().uPut(KEY_SET_SCHEDULE_CATEGORY, getStringFromIds(idsList));
                    }
                } else {
                    // With nothing stored, only a selected item writes anything, and it writes the
                    // bare id with no trailing bar; an unselected item leaves the preference
                    // empty.
                    if (scheduleCategoryVM.isSelected()) {
                        String id = scheduleCategoryVM.getData().categoryId;
                        util().preferenceManager().uPut(KEY_SET_SCHEDULE_CATEGORY, id);
                    }
                }
            }
        });
    }

    /**
     * Puts a '|' after each id, so [a, b] gives "a|b|" and an empty list gives an empty string,
     * which the listener then treats as nothing stored.
     */
    private String getStringFromIds(List<String> idsList) {
        StringBuilder builder = new StringBuilder();
        for (String id : idsList) {
            builder.append(id).append("|");
        }
        return builder.toString();
    }

    @Override
    protected void initData() {
        mPresenter.initDefaultCategories();
        mPresenter.getCustomCategories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderCategories(List<ScheduleCategoryVM> scheduleCategories) {
        mScheduleCategories.clear();
        mScheduleCategories.addAll(scheduleCategories);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Only a back press that follows a check change posts the refresh; leaving without a
        // change posts nothing.
        if (mCategoryChanged) {
            MDEventBus.getBus().post(new EventRefreshScheduleCard());
        }
        super.onBackPressed();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }
}
