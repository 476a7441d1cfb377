/*
 * Lets the user choose which worksheet control a capital-money field relates to, or add a new
 * money control for it. The injected list is filtered in place to controls that can be capital
 * money, and the one matching mRelateFiledId is preselected. A row tap or the add button posts
 * events on MDEventBus that carry mClass, mId and mCapitalMoneyFiledId, and then closes the
 * screen. An empty result shows the empty layout instead of the list.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.RelateMoneyFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class WorksheetRelateMoneyActivity extends BaseActivityV2 {
    /**
     * Sent back unchanged, together with mId, in both of the event types this screen posts.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    ArrayList<WorksheetTemplateControl> mControlArrayList;
    @Arg
    String mRelateFiledId;
    @Arg
    String mCapitalMoneyFiledId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private boolean mHasRelated;
    private RelateMoneyFiledAdapter mAdapter;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_relate_money;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.relate_filed));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object that initData later filters, and the click
        // listener reads mControlArrayList.get(position) from that same list.
        mAdapter = new RelateMoneyFiledAdapter(this, mControlArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                mHasRelated = true;
                MDEventBus.getBus().post(new SelectRelateMoneyFiledEvent(mClass, mId, mCapitalMoneyFiledId, mControlArrayList.get(position)));
                finish();
            }
        });

        RxViewUtil.clicks(mTvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addMoneyFiled();
            }
        });
    }

    /**
     * Fills a money control with two decimal places and the localized name, hint and unit, and
     * flags it as new. It posts that same object first in an add event and then in a select event,
     * and then finishes.
     */
    private void addMoneyFiled() {
        // 8 is the money control type
        WorksheetTemplateControl data = new WorksheetTemplateControl(8);
        data.mControlName = getString(R.string.money);
        data.mHint = getString(R.string.input_money);
        data.mUnit = getString(R.string.yuan);
        data.mDot = 2;
        data.isNewControl = true;
        MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, data));
        MDEventBus.getBus().post(new SelectRelateMoneyFiledEvent(mClass, mId, mCapitalMoneyFiledId, data));
        finish();
    }

    @Override
    protected void initData() {
        // A missing or empty list goes straight to the empty layout and skips the adapter refresh.
        if (mControlArrayList == null || mControlArrayList.isEmpty()) {
            showEmptyLayout();
        } else {
            // Removes through the iterator, because removing inside a for-each would throw
            // ConcurrentModificationException. For example, three controls where only the second
            // fails canBeCaptialMoney leave two, at positions 0 and 1.
            Iterator<WorksheetTemplateControl> iterator = mControlArrayList.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl item = iterator.next();
                if (!item.canBeCaptialMoney()) {
                    iterator.remove();
                }
            }

            // If filtering removed every control, the empty layout shows. Otherwise a non-empty
            // mRelateFiledId marks the first control whose mControlId equals it. TextUtils.isEmpty
            // skips the search for both null and "".
            if (mControlArrayList.isEmpty()) {
                showEmptyLayout();
            } else if (!TextUtils.isEmpty(mRelateFiledId)) {
                for (WorksheetTemplateControl item : mControlArrayList) {
                    if (TextUtils.equals(item.mControlId, mRelateFiledId)) {
                        item.mIsSelected = true;
                        mHasRelated = true;
                        break;
                    }
                }
            }
            // Runs after filtering and selection, even when filtering emptied the list, so the
            // adapter redraws from the updated list.
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showEmptyLayout() {
        mLlEmpty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and drops the argument list; a null list from absent extras is skipped.
        if (mControlArrayList != null) {
            mControlArrayList.clear();
            mControlArrayList = null;
        }
    }
}
