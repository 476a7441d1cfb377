/*
 * Shows a list in a four-column grid inside a refresh layout, with an empty layout and a
 * no-permission view, using the shared common recycler layout. It fills the base fragment's hooks
 * for Dagger and Bundler injection, the layout id and the grid setup, and it binds no presenter
 * and loads no data itself. onCreateView binds the annotated view fields and keeps the Unbinder,
 * which onDestroyView uses to release them.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.AddFieldAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectableFieldFragment extends BaseFragmentV2 {

	public ArrayList<WorkSheetField> mDataList = new ArrayList<>();
	private AddFieldAdapter mAdapter;

	@BindView(R.id.rv_common_recycler)
	RecyclerView mRvCommonRecycler;
    @BindView(R.id.layout_empty)
    CommonEmptyLayout mLayoutEmpty;
    @BindView(R.id.tv_file_node_empty)
    TextView mTvFileNodeEmpty;
    @BindView(R.id.no_permission)
    LinearLayout mNoPermission;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;
	Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Four spans per row, so nine items, for example, lay out as rows of 4, 4 and 1; no
        // adapter is attached here.
        mRvCommonRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields against the view returned by the base class and keeps the
        // Unbinder so onDestroyView can clear the same fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; unbinding twice without a new onCreateView would throw
        // from the Unbinder.
        unbinder.unbind();
    }
}
