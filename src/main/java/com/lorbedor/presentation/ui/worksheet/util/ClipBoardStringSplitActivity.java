/*
 * Shows the current clipboard text, splits it into pieces with PatternUtils, and lets the user
 * pick pieces from a list. Confirming posts the picked pieces, together with the mId and mClass
 * launch arguments, on the app event bus and closes the screen. The clipboard is read when the
 * view is set up and again on every resume. Unchanged text is not reprocessed, so selections
 * survive leaving and returning. mSplitStrings backs the adapter and mSelectedString mirrors which
 * of its items are selected. The confirm menu item is enabled only while that selection is
 * non-empty.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.ClipBoardSplitAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IClipBoardStringSplitView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

public class ClipBoardStringSplitActivity extends BaseActivityV2 implements IClipBoardStringSplitView {


    @Inject
    IClipBoardStringSplitPresenter mPresenter;

    @BindView(R.id.tv_clip_board_null)
    TextView mTvClipBoardEmpty;

    @BindView(R.id.tv_clip_board_content)
    TextView mTvClipBoardContent;

    @BindView(R.id.v_divider)
    View mVDivider;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Filled from the launch Intent by Bundler.inject and passed back unchanged in the result
     * event, as is mClass.
     */
    @Arg
    String mId;

    @Arg
    Class mClass;

    /**
     * Shared with the adapter by reference. It is cleared and refilled in place, and then the
     * adapter is notified.
     */
    private ArrayList<ClipBoardSplitString> mSplitStrings = new ArrayList<>();

    private ArrayList<ClipBoardSplitString> mSelectedString = new ArrayList<>();

    private ClipBoardSplitAdapter mAdapter;

    /**
     * Clipboard text handled by the last readClipboardShow. It is compared against the current
     * clipboard to skip reprocessing.
     */
    private String mLastClipboardString;


    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields before Dagger injects the presenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_board_split;
    }

    @Override
    protected void setView() {
        setTitle(R.string.clip_board);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ClipBoardSplitAdapter(mSplitStrings);
        mRecyclerView.setAdapter(mAdapter);
        readClipboardShow();
        initClickListener();
    }

    @Override
    protected void initData() {
    }

    private void initClickListener() {
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ClipBoardSplitString splitString = mSplitStrings.get(position);
                // Flips the item's flag and keeps mSelectedString in step. The contains checks
                // prevent duplicate entries and removal of absent items. invalidateOptionsMenu
                // makes onCreateOptionsMenu run again, which re-evaluates whether confirm is
                // enabled.
                splitString.mIsSelected = !splitString.mIsSelected;
                if (splitString.mIsSelected) {
                    if (!mSelectedString.contains(splitString))
                        mSelectedString.add(splitString);
                }else {
                    if (mSelectedString.contains(splitString))
                        mSelectedString.remove(splitString);
                }
                invalidateOptionsMenu();
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    private void readClipboardShow() {
        String clipboard = AppUtil.readClipboard();
        // Returns early only when there is a previous non-empty text equal to the current
        // clipboard. For example, reading "abc" twice stops the second call from clearing the
        // user's picks. A null or empty clipboard always falls through and shows the empty state.
        if (clipboard != null&&
                !TextUtils.isEmpty(mLastClipboardString) &&
                clipboard.equals(mLastClipboardString)) return;
        if (TextUtils.isEmpty(clipboard)){
            mTvClipBoardEmpty.setVisibility(View.VISIBLE);
            mTvClipBoardContent.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            mTvClipBoardEmpty.setVisibility(View.GONE);
            mTvClipBoardContent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvClipBoardContent.setText(clipboard);
        }
        // Any new clipboard text resets both lists, dropping earlier selections along with the old
        // pieces.
        mSplitStrings.clear();
        mSelectedString.clear();
        if (!TextUtils.isEmpty(clipboard)) {
            for (String piece : PatternUtils.getSplitStringByString(clipboard)) {
                mSplitStrings.add(new ClipBoardSplitString(piece));
            }
        }
        mAdapter.notifyDataSetChanged();
        mLastClipboardString = clipboard;
        invalidateOptionsMenu();
        L.d("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        readClipboardShow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        MenuItem unCheck = menu.findItem(R.id.action_confirm);
        // Confirm stays disabled until at least one piece is selected. Selection changes call
        // invalidateOptionsMenu so this line runs again.
        unCheck.setEnabled(mSelectedString.size() > 0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // Posts the selected pieces with the caller's mClass and mId, then closes the
                // screen. This is the only case, so control leaves the switch without a break.
                MDEventBus.getBus().post(new EventSelectClipBoardString(mSelectedString, mClass, mId));
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
