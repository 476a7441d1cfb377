/*
 * Shows project templates in a two-column grid with pull-to-refresh and opens a project-creation
 * screen when one is tapped. The injected presenter fetches templates for mTemplateId both in
 * initData and on each swipe refresh. It hands the results back through loadData, which refills
 * the list and passes it to the adapter. ButterKnife binds the views in onCreateView, and they are
 * released in onDestroyView. The click handler passes the argument fields mProjectId and mAppId on
 * to the next screen.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectTemplatesListFragment extends BaseFragmentV2 implements IProjectTemplateListView {

    Unbinder unbinder;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout srlMain;
    LinearLayout mLlEmptyView;
    @Inject
    IProjectTemplateListPresenter mPresenter;
    String mTemplateTypeName;
    String mTemplateId;
    String mProjectId;
    String mAppId;

    /**
     * Single list instance kept by the fragment; loadData clears and refills it rather than
     * replacing it, and the click handler looks up the tapped item in it by position.
     */
    private List<ProjectTemplate> mDataList = new ArrayList<>();
    private ProjectTemplateAdapter mAdapter;

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter first, then Bundler.inject handles the fragment's argument
        // fields.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_template_list;
    }

    @Override
    protected void setView() {
        srlMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getTemplates(mTemplateId);
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // TextUtils.isEmpty treats both null and "" as empty, so either starts the
                // blank-project screen without project or app ids. Other templates pass the tapped
                // template along with mProjectId and mAppId.
                if (TextUtils.isEmpty(mDataList.get(i).templateId)) { // 空白项目
                    Bundler.createEmptyTemplateProjectActivity()
                            .start(getActivity());
                } else { // 模板项目
                    Bundler.createTemplateProjectActivity(mDataList.get(i))
                            .mProjectId(mProjectId)
                            .mAppId(mAppId)
                            .start(getActivity());
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getTemplates(mTemplateId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadData(List<ProjectTemplate> data) {
        // Stops the refresh spinner whether the load came from a swipe or from initData.
        if (srlMain.isRefreshing()) {
            srlMain.setRefreshing(false);
        }
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.setDataList(mDataList);
        // Empty-view toggling happens only for the template id "-1"; for any other id the
        // visibility is left as it was, even when data is empty.
        if (mTemplateId.equals("-1")) {
            if (data.size() == 0) {
                mLlEmptyView.setVisibility(View.VISIBLE);
                srlMain.setVisibility(View.GONE);
            } else {
                mLlEmptyView.setVisibility(View.GONE);
                srlMain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }
}
