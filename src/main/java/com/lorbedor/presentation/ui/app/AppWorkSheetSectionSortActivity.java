/*
 * Screen where the user reorders the sections of an app by dragging. initInjector fills the @Arg
 * field from the launch Intent via Bundler and the presenter via Dagger. setView shows
 * mAppDetailData.appSections in a RecyclerView, and a DragToSortCallback receives that same list.
 * Drags start only from the adapter's sort long-click, because long-press dragging is turned off
 * on the callback. Any move sets mNeedSubmitApi; after that, back press hands the data to the
 * presenter's updateSort instead of leaving the screen.
 */
package com.lorbedor.presentation.ui.app;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetSectionSortAdapter;
import com.lorbedor.presentation.ui.app.presenter.IAppWorkSheetSectionSortPresenter;
import com.lorbedor.presentation.ui.app.view.IAppWorkSheetSectionSortView;
import com.lorbedor.presentation.ui.app.viewholder.AppWorkSheetSectionSortViewHolder;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

public class AppWorkSheetSectionSortActivity extends BaseActivityNoShadowV2 implements IAppWorkSheetSectionSortView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    IAppWorkSheetSectionSortPresenter mPresenter;

    /**
     * Must be present before setView runs, because setView reads appSections from it directly.
     */
    @Arg
    AppDetailData mAppDetailData;

    private AppWorkSheetSectionSortAdapter mAdapter;
    /**
     * Set on the first drag move and never reset in this class; it decides what back press does.
     */
    private boolean mNeedSubmitApi;
    private DragToSortCallback mSortCallback;
    private ItemTouchHelper mItemSortHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_worksheet_section_sort;
    }

    @Override
    protected void initInjector() {
        // Copies the launch arguments into @Arg fields; the Dagger component then fills
        // mPresenter.
        Bundler.inject(this);
        DaggerAPKComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.section_sort);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the callback receive the same list object, so order changes made through
        // the callback are the order the adapter displays.
        mAdapter = new AppWorkSheetSectionSortAdapter(mAppDetailData.appSections);
        mRecyclerView.setAdapter(mAdapter);
        mSortCallback = new DragToSortCallback(mAdapter, mAppDetailData.appSections) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                mNeedSubmitApi = true;
                return super.onMove(recyclerView, viewHolder, target);
            }

            // Disabled so that a drag begins only through startDrag from the sort long-click set
            // up below.
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };

        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {

            }
        });

        mAdapter.setOnItemSortClickListener(new AppWorkSheetSectionSortAdapter.OnItemSortClickListener() {
            @Override
            public void onSortLongClick(AppWorkSheetSectionSortViewHolder viewHolder) {
                // Hands the holder to the ItemTouchHelper attached above, which begins a drag of
                // that row.
                mItemSortHelper.startDrag(viewHolder);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecyclerView from the layout through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        // After a move, super is not called, so the screen stays open unless something else
        // finishes it.
        if (mNeedSubmitApi) {
            mPresenter.updateSort(mAppDetailData);
        } else {
            super.onBackPressed();
        }
    }
}
