/*
 * Shows a worksheet row's comments and its log as pages of a tab pager, with a bar that opens a
 * comment composer and shows a comment count. Bundler.inject fills the row, title and flag fields
 * from the launch extras. setView then builds the title list and fragment list in the same order,
 * attaches a pager adapter and links the tabs to it. Event bus handlers and the comment fragment's
 * deletion callback keep mTopicCount current and redraw it.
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
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventRowCommentDeleted;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkRecordCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordFileFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetCommentFileActivity extends BaseActivityV2 implements ITaskCommentView.OnTaskCommentDeletedListener {
    String mWorkSheetId;
    String mRowId;
    String mTitle;
    /**
     * Together with mRowId, this filters incoming comment-count events, and it is passed to the
     * comment fragment and to the deletion event.
     */
    Class mClass;
    String mCommentSourceName;
    boolean mHideComment;
    String mRowName;
    String mExtendId;
    ArrayList<WorkSheetMemberControl> mMemberJson;
    public String mProjectId;
    public boolean mCommentOpen;
    public boolean mLogOpen;
    /**
     * When true, setView ends with a message that says which of comments and log is turned off.
     */
    public boolean mIsNeedCheckEmptyShpw;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    DrawableBoundsTextView mTvTopicCount;
    RelativeLayout mRlComment;
    View mDivider;

    /**
     * mTitles and mFragments are parallel lists: entry i of each describes page i. The adapter
     * takes its page count from mTitles.
     */
    ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private WorkSheetRowLogFragment mIWorkSheetLogView;
    private WorkSheetRowLogH5Fragment mIWorkSheetLogH5View;
    private WorkSheetRowCommentFragment mIWorkSheetRowCommentView;
    private WorkSheetRecordFileFragment iWorkSheetRecordFileView;
    /**
     * Starts at 0. Count events set it, matching add events raise it by one, and deletion
     * callbacks lower it by one.
     */
    private int mTopicCount;

    @Override
    protected void initInjector() {
        // Injection fills the extras fields that setView reads. The bus registration here is
        // undone in onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(mTitle);
        if(mHideComment) {
            mRlComment.setVisibility(View.GONE);
        }
        if(mCommentOpen) {
            mTitles.add(res().getString(R.string.task_reply));
            // The null check reuses a fragment that already exists instead of creating a second
            // one.
            if (mIWorkSheetRowCommentView == null) {
                // The fragment is keyed by "worksheetId|rowId", the same key the composer launch
                // and onCommentAddSuccess use.
                mIWorkSheetRowCommentView = Bundler.workSheetRowCommentFragment(mWorkSheetId+"|"+mRowId, mRowId, mClass, mExtendId)
                        .mRowName(mRowName)
                        .create();
                mIWorkSheetRowCommentView.setOnTaskCommentDeletedListener(this);
            }
            mFragments.add(mIWorkSheetRowCommentView);
        }else {
            mRlComment.setVisibility(View.GONE);
        }
        if(mLogOpen) {
            mTitles.add(res().getString(R.string.log));
            // 私有部署且版本低于 3.6.0 时使用原生日志，否则使用 H5 日志
            if(OemTypeEnumBiz.isPrivateAndVersionLowVersion(this, "3.6.0")) {
                if(mIWorkSheetLogView == null) {
                    mIWorkSheetLogView = Bundler.workSheetRowLogFragment(mWorkSheetId, mRowId)
                            .create();
                }
                mFragments.add(mIWorkSheetLogView);
            }else {
                if(mIWorkSheetLogH5View == null) {
                    mIWorkSheetLogH5View = Bundler.workSheetRowLogH5Fragment(mWorkSheetId, mRowId, false)
                            .create();
                }
                mFragments.add(mIWorkSheetLogH5View);
            }
        }
        // With one page the tabs and divider are hidden. With zero pages (both flags false) they
        // stay visible over an empty pager.
        if(mFragments != null && mFragments.size() == 1) {
            mTabLayout.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
        }

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.size();
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the limit to the page count keeps every page's fragment alive. For example, 2
        // pages gives a limit of 2.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initClick();
        checkEmptyShow();
    }

    /**
     * Example: comments closed and log open shows worksheet_comment_closed. Both open shows
     * nothing.
     */
    private void checkEmptyShow() {
        if(mIsNeedCheckEmptyShpw) {
            if(!mCommentOpen && !mLogOpen) {
                showMsg(R.string.worksheet_comment_log_closed);
            }else if(!mCommentOpen) {
                showMsg(R.string.worksheet_comment_closed);
            }else if(!mLogOpen) {
                showMsg(R.string.worksheet_log_closed);
            }
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Launches the composer with source type 8, this activity class and the
                // "worksheetId|rowId" key, which are the values onCommentAddSuccess checks.
                Bundler.newSendPostActivity(8, mWorkSheetId+"|"+mRowId, null, WorkSheetCommentFileActivity.class)
                        .mSourceName(mCommentSourceName)
                        .mExtendsId(mExtendId)
                        .mMemberJson(mMemberJson)
                        .mProjectId(mProjectId)
                        .start(WorkSheetCommentFileActivity.this);
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_comment_file;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the five view fields through the view binder. Every method that touches those
        // views depends on this step.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector, so this activity stops receiving events after
        // it is destroyed.
        MDEventBus.getBus().unregister(this);
        mTabLayout.removeOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe
    public void onEventWorkRecordCommentCount(EventWorkRecordCommentCount event) {
        // Ignores counts that belong to another row or another class.
        if (!event.check(mClass, mRowId)) return;
        mTopicCount = event.count;
        refreshCount();
    }

    private void refreshCount() {
        // A zero count shows empty text rather than "0".
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        if (!event.check(WorkSheetCommentFileActivity.class, mWorkSheetId+"|"+mRowId))
            return;
        // Only a comment posted with source type 8 that carries discussion data raises the count.
        if (event.sourceType == 8 && event.mDiscussionVMS != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    @Override
    public void onTaskCommentDeleted() {
        // After lowering the count, it posts the new value with mClass and mRowId so that other
        // subscribers can update that row.
        mTopicCount--;
        refreshCount();
        MDEventBus.getBus().post(new EventRowCommentDeleted(mTopicCount, mClass, mRowId));
    }
}
