/*
 * Shows quick-input styles 1, 2 and 4 as a three-column grid and, when one is tapped, opens the
 * matching screen through QuickInputIntentUtils with the class and id received at launch, then
 * closes itself. mClass and mId are filled by Bundler.inject and mRecyclerView by
 * ButterKnife.bind; setView dereferences mRecyclerView, so it needs the view already bound.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectQuickInputStyleAdapter;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class SelectQuickInputStyleActivity extends BaseActivityV2 {

    /**
     * Left package-private so the generated Bundler parser can assign it directly; it stays null
     * when the launch extras lack it, as does mClass.
     */
    String mId;

    Class mClass;

    RecyclerView mRecyclerView;

    private SelectQuickInputStyleAdapter mAdapter;
    private ArrayList<Integer> mInputStyleType = new ArrayList<>();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_quick_input_type);
        // The adapter receives this same list instance, so a grid position indexes it directly in
        // the click handler.
        mInputStyleType.add(1);
        mInputStyleType.add(2);
        mInputStyleType.add(4);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The 16dp spacing is converted to pixels and spread over 3 columns, matching the grid's
        // span count.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(3, DisplayUtil.dp2Px(16.0F)));
        mAdapter = new SelectQuickInputStyleAdapter(mInputStyleType);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    @Override
    protected void initData() {

    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                QuickInputIntentUtils.intoActivityByType(mInputStyleType.get(position), mClass, mId, SelectQuickInputStyleActivity.this);
                finishView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; the screen loads no data, which is also why initData is empty.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_quick_input_style;
    }

}
