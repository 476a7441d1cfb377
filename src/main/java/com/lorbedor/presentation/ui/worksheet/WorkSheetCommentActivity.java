/*
 * Shows a work sheet's comment and log pages in a tabbed pager, with a bar that opens a post
 * screen and a badge that counts comments. setView reads the work sheet's switches to choose one
 * or two pages and their titles. The adapter creates each page fragment once and reuses it. The
 * count in mTopicCount is set by count events, raised by add events and lowered when the comment
 * page reports a deletion, and every change redraws the badge through refreshCount. Views must be
 * bound and the work sheet detail injected before setView runs.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetCommentActivity extends BaseActivityV2 implements ITaskCommentView.OnTaskCommentDeletedListener {

    TabLayout mTablayout;

    ViewPager mViewPager;

    DrawableBoundsTextView mTvTopicCount;

    RelativeLayout mRlComment;

    WorkSheetDetail mWorkSheetDetail;

    String mExtendsId;

    String mProjectId;

    /**
     * setView uses index 0 as the comments title and index 1 as the log title, so the array needs
     * at least two entries.
     */
    String[] mTitles;

    /**
     * These are the titles actually shown, and their length is the page count, so this field must
     * be set before the adapter is attached.
     */
    private String[] pageTitles;

    private IWorkSheetCommentView mWorkSheetCommentView;

    private IWorkSheetLogView mWorkSheetLogView;

    private IWorkSheetFileView mIWorkSheetFileView;

    /**
     * Holds the badge value; refreshCount shows zero as empty text.
     */
    private int mTopicCount;

    @Override
    protected void initInjector() {
        // Must run before setView, which reads mWorkSheetDetail without a null check.
        Bundler.inject(this);
    }

    FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // With both switches on, position 0 is comments and position 1 is the log. With only
            // the log on there is one page, and position 0 falls into the else branch to show the
            // log. Each fragment is kept in a field, so repeated getItem calls return the same
            // instance, and one log fragment serves either position.
            switch (position) {
                case 0:
                    // The first page shows comments when enabled, otherwise the log
                    if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen) {
                        if (mWorkSheetCommentView == null) {
                            mWorkSheetCommentView = Bundler.workSheetCommentFragment(mWorkSheetDetail.mWorksheetId, getWorkSheetMembers())
                                    .mWorkSheetName(mWorkSheetDetail.mName)
                                    .create();
                            // Registers this activity so that deletions on the comment page lower
                            // the badge count.
                            mWorkSheetCommentView.setOnTaskCommentDeletedListener(WorkSheetCommentActivity.this);
                        }
                        return (Fragment) mWorkSheetCommentView;
                    } else {
                        if (mWorkSheetLogView == null) {
                            mWorkSheetLogView = Bundler.workSheetLogFragment(mWorkSheetDetail.mWorksheetId, null).create();
                        }

                        return (Fragment) mWorkSheetLogView;
                    }

                case 1:
                    if (mWorkSheetLogView == null) {
                        mWorkSheetLogView = Bundler.workSheetLogFragment(mWorkSheetDetail.mWorksheetId, null).create();
                    }

                    return (Fragment) mWorkSheetLogView;

            }
            // Not reached for positions below getCount, which here is at most 2.
            return null;
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }
    };

    @Override
    protected void setView() {
        hideShadow();
        mRlComment.setVisibility(View.VISIBLE);
        setTitle(mWorkSheetDetail.mName);
        // The switch flags must be parsed before the checks below read them.
        mWorkSheetDetail.parseSwitch();
        if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen && mWorkSheetDetail.mSwitchWorkSheetLogOpen) {
            pageTitles = mTitles;
            mViewPager.setAdapter(pagerAdapter);
            // With two pages, a limit of 2 keeps both pages attached while the user swipes.
            mViewPager.setOffscreenPageLimit(2);
        } else if (mWorkSheetDetail.mSwitchWorkSheetCommentOpen) {
            pageTitles = new String[] {mTitles[0]};
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOffscreenPageLimit(1);
        } else if (mWorkSheetDetail.mSwitchWorkSheetLogOpen) {
            pageTitles = new String[] {mTitles[1]};
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setOffscreenPageLimit(1);
            // A log-only screen has no comments to post and a single tab, so the comment bar and
            // the tab strip are hidden.
            mRlComment.setVisibility(View.GONE);
            mTablayout.setVisibility(View.GONE);
        }
        // Runs in every branch; the tab labels come from getPageTitle, which reads pageTitles.
        mTablayout.setupWithViewPager(mViewPager);

        RxViewUtil.clicks(mRlComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the post screen with source type 7, the same value
                        // onCommentAddSuccess checks, and passes the member list and the ids
                        // received at launch.
                        Bundler.newSendPostActivity(7, mWorkSheetDetail.mWorksheetId, null, WorkSheetDetailActivity.class)
                                .mMembers(getWorkSheetMembers())
                                .mSourceName(mWorkSheetDetail.mName)
                                .mExtendsId(mExtendsId)
                                .mProjectId(mProjectId).start(WorkSheetCommentActivity.this);
                    }
                });

    }

    /**
     * Builds the list in this order: the charge account, then admin members, admin members from
     * apk, normal members and apk members. For example, one charger, two admins and three normal
     * members give six entries, with the charger at index 0. A null detail gives an empty list,
     * but the four member lists are read without null checks.
     */
    public ArrayList<Contact> getWorkSheetMembers() {
        ArrayList<Contact> allMembers = new ArrayList<>();
        if (mWorkSheetDetail != null) {
            if (mWorkSheetDetail.mChargeAccount != null) {
                // The flag is set on the detail's own Contact object, so it stays set after this
                // call returns.
                mWorkSheetDetail.mChargeAccount.isCharger = true;
                allMembers.add(mWorkSheetDetail.mChargeAccount);
            }
            allMembers.addAll(mWorkSheetDetail.mAdminMembers);
            allMembers.addAll(mWorkSheetDetail.mAdminMembersFromApk);
            allMembers.addAll(mWorkSheetDetail.mNormalMembers);
            allMembers.addAll(mWorkSheetDetail.mApkMembers);
        }
        return allMembers;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy limit the event subscriptions below to
        // this activity's lifetime.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    private void refreshCount() {
        // A count of zero clears the badge instead of showing "0".
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onTaskCommentDeleted() {
        // Refreshes the comment page if it has been created, then lowers the badge; a count of 3
        // becomes 2 and the badge shows "2".
        if (mWorkSheetCommentView != null) {
            mWorkSheetCommentView.refresh();
        }
        --mTopicCount;
        refreshCount();
    }

    @Subscribe
    public void onEventWorkSheetCommentCount(EventWorkSheetCommentCount eventTaskCommentCount) {
        // Replaces the count outright, which overrides any earlier increments or decrements.
        mTopicCount = eventTaskCommentCount.count;
        refreshCount();
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Counts only additions with source type 7 that carry discussion data, matching the post
        // screen opened from the comment bar.
        if (event.sourceType == 7 && event.mDiscussionVMS != null) {
            ++ mTopicCount;
            refreshCount();
        }
    }
}
