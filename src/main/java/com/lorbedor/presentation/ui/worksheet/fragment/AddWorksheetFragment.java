/*
 * Shows worksheet templates in a two-column grid, and a tap on one opens the empty-worksheet
 * creation screen for it. initInjector fills the presenter and the @Arg fields, setView wires the
 * grid, pull-to-refresh and the error layout, and initData asks the presenter for templates. The
 * presenter answers through the view callbacks: showLoading and hideLoading toggle the refresh
 * spinner, loadTemplates refills the mWorkSheets list the adapter reads, and showError swaps the
 * grid for a tap-to-retry layout. Both a pull-to-refresh and a tap on that layout rerun initData.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivityBundler;
import com.lorbedor.presentation.ui.worksheet.adapter.AddWorksheetAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class AddWorksheetFragment extends BaseFragmentV2 implements IAddWorksheetFragmentView {


    /**
     * These argument fields are copied in by Bundler.inject from the fragment's arguments under
     * the AddWorksheetFragmentBundler keys, and a field whose key was absent stays null.
     */
    @Arg String mId;
    @Arg String mProjectId;
    @Arg String mProjectName;
    @Arg Class mClass;
    @Arg String mWorksheetId;

    @Inject
    IAddWorksheetFragmentPresenter mPresenter;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;

    /**
     * The adapter receives this same list instance, so it sees new data only because loadTemplates
     * changes the list in place instead of assigning a new one.
     */
    private ArrayList<WorkSheet> mWorkSheets = new ArrayList<>();
    private AddWorksheetAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies the @Arg fields from the arguments bundle after the component has set mPresenter.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // A left-only padding of 16dp, converted to pixels for the current screen density.
        mRecyclerView.setPadding(DisplayUtil.dp2Px(16), 0, 0, 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new AddWorksheetAdapter(mWorkSheets);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // Project id and name are always passed. The tapped WorkSheet is added only when
                // its id is non-empty, so an entry with a null or empty id opens a blank creation
                // screen. Example: with ids ["", "a1"], tapping position 0 passes just the
                // project, and position 1 also passes that WorkSheet.
                CreateEmptyWorksheetActivityBundler.Builder builder = Bundler.createEmptyWorksheetActivity()
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .mProjectId(mProjectId)
                        .mProjectName(mProjectName);
                if (!TextUtils.isEmpty(mWorkSheets.get(position).id)) {
                    builder.mWorkSheet(mWorkSheets.get(position));
                }
                builder.start(getContext());
            }
        });
        // A pull gesture reloads through initData, and the spinner it shows is then switched on
        // and off by showLoading and hideLoading.
        RxSwipeRefreshLayout.refreshes(mRflCommonLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
        // The empty layout is shown only by showError, so its text reads as a failure with a
        // prompt to tap and reload.
        mLayoutEmpty.setTitle(getString(R.string.execute_fail));
        mLayoutEmpty.setSubtitle(getString(R.string.click_screen_to_load_again));
        RxViewUtil.clicks(mLayoutEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        initData();
                    }
                });
    }

    @Override
    protected void initData() {
        // Requests templates for mWorksheetId with an empty second argument, and the answer
        // arrives through loadTemplates or showError.
        mPresenter.getWorksheetTemplates(mWorksheetId, "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Keeps the pull-to-refresh spinner in step with loading that the presenter starts, not
        // only with loads started by a pull.
        mRflCommonLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRflCommonLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        // Hides the grid and shows the retry layout; the throwable is not inspected.
        mRecyclerView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadTemplates(ArrayList<WorkSheet> workSheets) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);
        // Clearing and then adding keeps the adapter's list instance. An empty result leaves the
        // grid visible with no items rather than showing the empty layout.
        mWorkSheets.clear();
        mWorkSheets.addAll(workSheets);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the loaded templates after the base teardown.
        mWorkSheets.clear();
        mWorkSheets = null;
    }
}
