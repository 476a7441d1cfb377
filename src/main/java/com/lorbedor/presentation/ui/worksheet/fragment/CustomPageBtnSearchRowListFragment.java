package com.lorbedor.presentation.ui.worksheet.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

/**
 * Row list of a custom-page search button, as far as the code names it: only the views that
 * CustomPageBtnSearchRowListFragment$$ViewBinder binds. Nothing creates this fragment; rows found
 * by a custom-page button are listed by WorksheetRecordSearchActivity (mButtonBtn).
 */
public class CustomPageBtnSearchRowListFragment extends Fragment {

    ImageView mIvIcon;
    TextView mTvFileNodeEmpty;
    CommonEmptyLayout mLayoutFileNodeEmpty;
    RecyclerView mRecyclerView;
    ImageView mIvEmptyIcon;
    TextView mTvNoPermission;
    LinearLayout mNoPermission;
    RefreshLayout mRefreshLayout;
}
