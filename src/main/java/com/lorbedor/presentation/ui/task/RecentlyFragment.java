/*
 * A paged list of AssociatedControlsVM rows that reports the tapped row on the app event bus.
 * Fragment arguments are read into the @Arg fields and the presenter is injected. initData then
 * passes type, source_type and source_id to that presenter before the first refresh, and the same
 * presenter acts as the loader for the base class. Tapping a row posts an AssociatedControlsEvent
 * carrying mClass, mId and the row's model.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNodeItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.component.TaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class RecentlyFragment extends BaseLoadMoreFragment<AssociatedControlsVM> {

    TextView mTvTitle;
    LinearLayout mLlSelectTitle;

    /**
     * Bundler.inject fills these from the fragment arguments; they are used only to configure the
     * presenter.
     */
    @Arg public int type;
    @Arg public int source_type;
    @Arg public String source_id;

    @Inject
    IAssociatedControlsPresenter mPresenter;

    /**
     * mClass and mId are read only to be copied into each AssociatedControlsEvent.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_controls;
    }

    @Override
    protected void initInjector() {
        // Arguments are injected before the Dagger component, so every @Arg field is set by the
        // time injection ends.
        Bundler.inject(this);
        final TaskComponent component = DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // The title-selection row is always hidden on this screen.
        mLlSelectTitle.setVisibility(View.GONE);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this.getContext(), 1, 16, 0));
        mAdapter.setOnItemClickListener(new OnItemClickListener<AssociatedControlsVM>() {
            @Override
            public void onItemClick(AssociatedControlsVM data, int position) {
                // getData() unwraps the view model, so subscribers receive the underlying model
                // rather than the AssociatedControlsVM.
                MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, data.getData()));
            }
        });
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initData() {
        super.initData();
        // setData must come before refresh so the first load already uses these three values. It
        // also needs initInjector to have run, or mPresenter is null.
        mPresenter.setData(type, source_type, source_id);
        refresh();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    /**
     * Maps a row view type to its item: 10, 11 and 12 share AssociatedControlsNormalItem, 13 gives
     * a node item and 14 a form item, so type 11 yields a normal item. Any other type returns
     * null.
     */
    @Override
    public BaseAdapterItem createItem(int type) {
        switch (type) {
            case 10:
            case 11:
            case 12:
                return new AssociatedControlsNormalItem();
            case 13:
                return new AssociatedControlsNodeItem();
            case 14:
                return new AssociatedControlsFormItem();
            default:
                return null;
        }
    }
}
