/*
 * Shows a searchable, alphabetically sorted list of time zones plus a row of common zones, lets
 * the user pick at most one, and posts the pick on the event bus when the confirm menu item is
 * tapped. setView loads the zones, stamps each with its current HH:mm time and sort initial, and
 * sorts them. It then folds zones that share country, GMT offset and Chinese name under the first
 * of them, so the default list shows only group heads. Selection lives in the mIsSelected and
 * isSubSelected flags of the shared LocalTimeZone objects, so the full, grouped, search and common
 * lists all see the same state. Typing switches the adapter to a flat search over every zone, and
 * clearing the text restores the grouped list.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.SelectTimeZoneAdapter;
import com.lorbedor.presentation.ui.schedule.event.EventSelectTimeZone;
import com.lorbedor.presentation.util.calendar.TimeZoneUtils;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class SelectTimeZoneActivity extends BaseActivityV2 {

    /**
     * Preselected zone read from the launch extras; afterwards it holds the current pick, or null
     * once the user deselects it, and it is what confirm posts.
     */
    LocalTimeZone mSelectedTimeZone;

    EditText mEtSearch;
    View mVDivider;
    RecyclerView mRecyclerView;
    RecyclerViewFastScroller mFastScroller;

    private SelectTimeZoneAdapter mAdapter;
    /**
     * Every loaded zone, group members included; after setView it is sorted and is the source for
     * searches and for the common row.
     */
    private ArrayList<LocalTimeZone> mDataList = new ArrayList<>();
    /**
     * Result list of the current search, cleared and refilled on each query.
     */
    private ArrayList<LocalTimeZone> mSearchDataList = new ArrayList<>();

    private int mCurrentLanguage;
    private boolean mIsSearchMode;

    /**
     * Zone ids shown in the common row, in this order; ids not found in the loaded list are
     * skipped.
     */
    private String[] mCommonTimeZoneNames = {
            "Asia/Shanghai", "Europe/London", "Europe/Berlin", "Europe/Minsk",
            "Asia/Bangkok", "Asia/Tokyo", "Australia/Melbourne", "America/Chicago",
            "America/New_York", "America/Los_Angeles"};
    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();

    /**
     * Group heads only, rebuilt by handleRefreshAllTime; this is what the adapter shows outside
     * search mode.
     */
    private ArrayList<LocalTimeZone> mFilterDataList = new ArrayList<>();

    /**
     * Zone picked before the current click, used to unselect it when another zone is chosen.
     */
    private LocalTimeZone mLastSelectZone;

    @Override
    protected void initInjector() {
        // Reads the launch extras into mSelectedTimeZone through the bundler.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all the logic lives in this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_timezone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Remember the preselected zone as the previous pick so that a later click on another zone
        // can unselect it.
        if (mSelectedTimeZone != null) {
            mLastSelectZone = mSelectedTimeZone;
        }
        setTitle(R.string.select_timezone);

        mCurrentLanguage = LanguageUtil.getTimeZoneShowLanguage();

        mDataList = TimeZoneUtils.getLocalTimeZoneList(this);

        // The outer loop runs over the fixed names, so the common row follows mCommonTimeZoneNames
        // order rather than the loaded order.
        for (String zoneName : mCommonTimeZoneNames) {
            for (LocalTimeZone localTimeZone : mDataList) {
                if (localTimeZone.zoneName.equals(zoneName)) {
                    mCommonDataList.add(localTimeZone);
                }
            }
        }

        // The adapter starts on the full list, but handleRefreshAllTime below swaps in the grouped
        // list.
        mAdapter = new SelectTimeZoneAdapter(mDataList, mRecyclerView.getRecycledViewPool());
        mAdapter.setCommonDataList(mCommonDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mFastScroller.setRecyclerView(mRecyclerView);

        // Must run before the selection marking below, because it builds mFilterDataList, which
        // the second marking loop walks.
        handleRefreshAllTime(true);

        // Marks the preselected zone in the full list; if that zone is a group member, the next
        // loop also marks its group head with isSubSelected so the grouped list shows where it
        // sits.
        if (mSelectedTimeZone != null) {
            for (LocalTimeZone timeZone : mDataList) {
                if (mSelectedTimeZone.zoneName.equals(timeZone.zoneName)) {
                    timeZone.mIsSelected = true;
                    timeZone.isSubSelected = false;
                    mAdapter.notifyDataSetChanged();
                }
            }

            for (LocalTimeZone subTimeZone : mFilterDataList) {
                if (subTimeZone.mSubZoneNmaes != null && !subTimeZone.mSubZoneNmaes.isEmpty()) {
                    if (subTimeZone.mSubZoneNmaes.contains(mSelectedTimeZone.zoneName)) {
                        subTimeZone.mIsSelected = true;
                        subTimeZone.isSubSelected = true;
                    }
                }
            }

        }

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The keyboard is hidden for any editor action, not only search.
                KeyBoardUtils.hideKeyboard(mEtSearch);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty query: warn and return true to consume the action without touching the
                    // list.
                    if (TextUtils.isEmpty(mEtSearch.getText())) {
                        Toastor.showToast(SelectTimeZoneActivity.this, R.string.search_content_can_not_empty);
                        return true;
                    }
                    mSearchDataList.clear();
                    // Search runs over mDataList, so group members that are hidden in the grouped
                    // view can match directly.
                    for (LocalTimeZone timeZone : mDataList) {
                        if (timeZone.searchContains(mEtSearch.getText().toString())) {
                            mSearchDataList.add(timeZone);
                        }
                    }
                    mIsSearchMode = true;
                    mAdapter.setDataList(mSearchDataList, mIsSearchMode);
                    return false;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field leaves search mode and restores the grouped list; any other
                // text reruns the same filter as the search action, so results update while
                // typing.
                if (editable.length() == 0) {
                    clearSearchShowOrgin();
                } else {
                    mSearchDataList.clear();
                    for (LocalTimeZone timeZone : mDataList) {
                        if (timeZone.searchContains(mEtSearch.getText().toString())) {
                            mSearchDataList.add(timeZone);
                        }
                    }
                    mIsSearchMode = true;
                    mAdapter.setDataList(mSearchDataList, mIsSearchMode);
                }

            }
        });

        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The position is resolved through the adapter, so it maps into whichever list is
                // shown, grouped or search results.
                LocalTimeZone localTimeZone = mAdapter.getItemData(i);
                refreshClickSelectTimeZone(localTimeZone);
            }
        });

        mAdapter.setOnCommonListItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Common row positions index mCommonDataList directly.
                LocalTimeZone localTimeZone = mCommonDataList.get(i);
                refreshClickSelectTimeZone(localTimeZone);
            }
        });
    }

    /**
     * Toggles the clicked zone and keeps a single pick across all lists. Example: with Tokyo
     * selected, clicking London selects London, clears Tokyo in mDataList and mSearchDataList,
     * then updates the group heads; clicking London again deselects it and sets mSelectedTimeZone
     * to null.
     */
    private void refreshClickSelectTimeZone(LocalTimeZone localTimeZone) {
        localTimeZone.mIsSelected = !localTimeZone.mIsSelected;

        // A deselected zone cannot stay sub-selected.
        if (!localTimeZone.mIsSelected) {
            localTimeZone.isSubSelected = false;
        }
        // Reached only when the zone was unselected but still flagged sub-selected before the
        // click; it clears the flag and leaves the zone selected.
        if (localTimeZone.isSubSelected) {
            localTimeZone.isSubSelected = false;
            localTimeZone.mIsSelected = true;
        }

        if (localTimeZone.mIsSelected) {
            mSelectedTimeZone = localTimeZone;
        } else {
            mSelectedTimeZone = null;
        }
        // These lookups use indexOf, so they depend on how LocalTimeZone defines equality.
        if (mLastSelectZone != null && !mLastSelectZone.zoneName.equals(localTimeZone.zoneName)) {
            mLastSelectZone.mIsSelected = false;
            if (mDataList.indexOf(mLastSelectZone) > -1) {
                mDataList.get(mDataList.indexOf(mLastSelectZone)).mIsSelected = false;
            }
            if (mSearchDataList.indexOf(mLastSelectZone) > -1) {
                mSearchDataList.get(mSearchDataList.indexOf(mLastSelectZone)).mIsSelected = false;
            }
        }

        // Group heads whose member names contain the clicked zone mirror its state, selected and
        // sub-selected together; heads holding the previous pick are unselected unless the head is
        // the clicked zone itself.
        for (LocalTimeZone subTimeZone : mFilterDataList) {
            if (subTimeZone.mSubZoneNmaes != null && !subTimeZone.mSubZoneNmaes.isEmpty()) {
                if (subTimeZone.mSubZoneNmaes.contains(localTimeZone.zoneName)) {
                    subTimeZone.mIsSelected = localTimeZone.mIsSelected;
                    subTimeZone.isSubSelected = localTimeZone.mIsSelected;
                }
                if (mLastSelectZone != null) {
                    if (!subTimeZone.zoneName.equals(localTimeZone.zoneName)) {
                        if (subTimeZone.mSubZoneNmaes.contains(mLastSelectZone.zoneName)) {
                            subTimeZone.mIsSelected = false;
                        }
                    }
                }
            }
        }

        // Recorded even on a deselect, so the next click compares against this zone.
        mLastSelectZone = localTimeZone;

        mAdapter.notifyDataSetChanged();
    }

    private void clearLastSelect() {
    }


    /**
     * Leaves search mode and shows the grouped list again.
     */
    private void clearSearchShowOrgin() {
        mIsSearchMode = false;
        mSearchDataList.clear();
        mAdapter.setDataList(mFilterDataList, mIsSearchMode);
    }

    /**
     * Stamps each zone with its current time and, on the first call, with its initials and sort
     * key, then rebuilds the grouped list and shows it. It returns early without touching the
     * adapter when no zones were loaded.
     */
    private void handleRefreshAllTime(boolean isFirst) {
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        Date mNowDate = new Date();

        for (LocalTimeZone item : mDataList) {
            // One shared Date is used so that every row shows the same instant.
            item.hourMinute = DateUtil.getStrByTimeZoneId(mNowDate, "HH:mm", item.zoneName);

            if (isFirst) {
                item.firstChineseChar = PinYinUtil.getInitial(item.hansName);
                item.firstEnChar = PinYinUtil.getInitial(item.enName);
                // languages 1 and 2 sort by the Chinese initial, all others by the English one
                if (mCurrentLanguage == 1 || mCurrentLanguage == 2) {
                    item.compareToChar = item.firstChineseChar;
                } else {
                    item.compareToChar = item.firstEnChar;
                }
            }
        }
        if (isFirst) {
            // Sorted only on the first call, after compareToChar has been set for every zone.
            Collections.sort(mDataList);
        }

        // Each zone collects every later zone with equal countyHans, GMTOffset and hansName; those
        // later zones are marked isSub and left out of mFilterDataList. Example: with sorted
        // entries A, B and C all equal, A collects B and C, B also collects C, and only A is
        // added.
        mFilterDataList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            LocalTimeZone parent = mDataList.get(i);
            for (int j = i + 1; j < mDataList.size(); j++) {
                LocalTimeZone itemData = mDataList.get(j);
                if (parent.countyHans.equals(itemData.countyHans) &&
                        parent.GMTOffset.equals(itemData.GMTOffset) &&
                        parent.hansName.equals(itemData.hansName)) {
                    if (parent.mSubTimeZone == null) {
                        parent.mSubTimeZone = new ArrayList<>();
                    }
                    if (parent.mSubZoneNmaes == null) {
                        parent.mSubZoneNmaes = new ArrayList<>();
                    }

                    itemData.isSub = true;
                    parent.mSubTimeZone.add(itemData);
                    parent.mSubZoneNmaes.add(itemData.zoneName);
                }
            }
            if (parent.isSub) {
                continue;
            }
            mFilterDataList.add(parent);
        }
        mAdapter.setDataList(mFilterDataList, false);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_confirm) {
            // Posts the current pick, which is null if the user deselected it, then closes the
            // screen.
            MDEventBus.getBus().post(new EventSelectTimeZone(mSelectedTimeZone));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }
}
