/*
 * Runs the detail screen of one task project: its name, the project_name line, the charger, a
 * rich-text description, member avatars and a three-tab pager of replies, logs and files.
 * initInjector fills projectId and the presenter and joins the event bus, and initData asks the
 * presenter for the detail. The answer lands in loadData, which stores mProjectDetail, derives the
 * two permission flags and builds the pager once. Name, charger and description edits go to the
 * presenter, whose outcomes return through the IProjectDetailInfoView callbacks. Event-bus
 * subscribers keep members, the reply count and the charger in step with other screens, and a
 * project-deleted event closes the screen.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCommentDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectCommentCount;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventProjectMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCommentsFragmentView;
import com.lorbedor.presentation.ui.task.view.IProjectDetailInfoView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class ProjectDetailInfoActivity extends BaseActivityV2 implements IProjectDetailInfoView {
    /**
     * Filled from the launch extras by Bundler.inject in initInjector. It is the id sent with
     * every presenter call, the tag that result events are checked against, and the id handed to
     * every child screen and tab.
     */
    @Arg
    String projectId;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.re_description)
    MDRichEditor mReDescription;
    @BindView(R.id.v_editor_cover)
    View mVEditorCover;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.tv_task_member_count)
    TextView mTvTaskMemberCount;
    @BindView(R.id.tv_un_approve)
    TextView mTvUnApprove;
    @BindView(R.id.tv_un_approve_count)
    BadgeView mTvUnApproveCount;
    @BindView(R.id.ll_members)
    LinearLayout mLlMembers;
    @BindView(R.id.ll_members_empty)
    LinearLayout mLlMembersEmpty;
    @BindView(R.id.fl_members)
    FrameLayout mFlMembers;
    @BindView(R.id.id_stickynavlayout_topview)
    WrapLinearLayout mIdStickynavlayoutTopview;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.id_stickynavlayout_indicator)
    RelativeLayout mIdStickynavlayoutIndicator;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.snl_frag_task_detail)
    StickyNavLayout mSnlFragTaskDetail;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_charge_user)
    TextView mTvChargeUser;
    @BindView(R.id.charge_container)
    LinearLayout mChargeContainer;
    @BindView(R.id.rl_comment)
    RelativeLayout mComment;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_topic_count)
    TextView mTvTopicCount;

    @Inject
    IProjectDetailInfoPresenter mPresenter;

    /**
     * Stays null until loadData runs. The click handlers, updateMemberEvent and getPrjectMembers
     * check for null, but changedTitleSuccess, renderDescription and the selection and description
     * events read it unchecked, so they rely on a load having finished.
     */
    private ProjectDetail mProjectDetail;
    private GroupMemberLayoutAdapter<ProjectMember> mMemberLayoutAdapter;
    private ProjectViewPagerAdapter mAdapter;
    /**
     * Set in loadData when permission is 5. It is false before the first load, so the charger and
     * name clicks do nothing until the detail has arrived.
     */
    private boolean isCharger;
    /**
     * Set in loadData when permission is 8. Together with isCharger it decides whether the name
     * can be edited and whether the description editor opens as editable.
     */
    private boolean isAdmin;
    /**
     * The reply count shown beside the tab. An EventProjectCommentCount sets it outright, and
     * later delete and reply events move it by one from there.
     */
    private int mTopicCount;
    /**
     * The reply-tab fragment, kept through its view interface so a renamed project can push the
     * new folder name into it.
     */
    private IProjectCommentsFragmentView mCommentView;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_info;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Registration happens here and the matching unregister is in onDestroy. Events can arrive
        // before loadData has run.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout. Those fields are null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Each member item is inflated from item_group_member_avatar. An empty avatar URL skips
        // the image load for that item.
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<ProjectMember>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(ProjectDetailInfoActivity.this)
                        .inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View imageView, ProjectMember contact) {
                ImageView avatarView = (ImageView) imageView;
                if (TextUtils.isEmpty(contact.avatar)) return;
                ImageLoader.displayAvatar(ProjectDetailInfoActivity.this, contact.avatar, avatarView);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);
        // Starts the load. The result comes back through loadData.
        mPresenter.getProjectDetailById(projectId);
    }

    @Override
    protected void setView() {
        mComment.setVisibility(View.VISIBLE);
        // The description is shown read-only here. Editing goes through mVEditorCover, which opens
        // the full rich-text editor screen.
        mReDescription.setEditable(false);
        mReDescription.setPlaceholder(util().res().getString(R.string.task_project_description));
        mReDescription.setEditorBackgroundColor(Color.TRANSPARENT);
        mReDescription.setBackgroundColor(Color.TRANSPARENT);
        mReDescription.setTextBackgroundColor(Color.TRANSPARENT);
        mReDescription.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // Only the charger may reassign the charger role. Anyone else's tap is ignored.
        RxViewUtil.clicks(mChargeContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isCharger) {
                    // The current charger is shielded so they cannot be picked again. Request code
                    // 1, this class and projectId tag the selection, and onSelectChargerEvent
                    // matches ContactSelectResultEvent on the same class and id.
                    ArrayList mShieldContactList = new ArrayList<>();
                    mShieldContactList.add(mProjectDetail.charge_user);
                    Bundler.addressBookSelectActivity(1, ProjectDetailInfoActivity.class, projectId)
                            .mShieldContactList(mShieldContactList)
                            .mSourceName(mProjectDetail.folder_name)
                            .start(ProjectDetailInfoActivity.this);
                }
            }
        });
        RxViewUtil.clicks(mTvProjectName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Renaming is open to the charger or an admin. The dialog starts prefilled with
                // the current folder_name.
                if (isCharger || isAdmin) {
                    new DialogBuilder(ProjectDetailInfoActivity.this)
                            .title(R.string.task_project_title)
                            .input(
                                    "",
                                    mProjectDetail.folder_name,
                                    false,
                                    new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(@NonNull MaterialDialog dialog, @NonNull CharSequence input) {
                                            // Blank or whitespace-only input is dropped without a
                                            // call. Otherwise the trimmed name is sent together
                                            // with the project's project_id.
                                            if (StringUtil.isBlank(input.toString())) return;
                                            mPresenter.updateProjectDetail(null, input.toString().trim(), projectId, null, mProjectDetail.project_id);
                                        }
                                    })
                            .show();
                }
            }
        });
        RxViewUtil.clicks(mVEditorCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The editor opens editable only for the charger or an admin. Its result returns
                // as an EventRichEditorResult, which is filtered by class and projectId in
                // onEventDescriptionSubmit.
                if (mProjectDetail != null)
                    Bundler.richTextEditorActivity(ProjectDetailInfoActivity.class, projectId, isCharger || isAdmin)
                            .mContent(mProjectDetail.folder_description)
                            .start(ProjectDetailInfoActivity.this);
            }
        });
        // bindToDestroyEvent ends this subscription when the activity is destroyed. The
        // member-list screen is opened only with projectId.
        RxViewUtil.clicks(mFlMembers).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.projectMemberActivity(projectId).start(ProjectDetailInfoActivity.this);
            }
        });
        RxViewUtil.clicks(mComment).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendProjectReply();
            }
        });
        // Show the project name in the toolbar once its text view has scrolled under the toolbar
        mSnlFragTaskDetail.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int l, int t, int oldl, int oldt, boolean hasScrollToTop) {
                // Measures how far the name label sits below the toolbar. For example, a label at
                // screen y 300, a 150 px toolbar, a 60 px status bar and 2 dp converted to 6 px
                // give 84. A positive result clears the toolbar title, while zero or less means
                // the label has scrolled under the toolbar, so the folder name moves into it.
                int[] tvLocation = new int[2];
                mTvProjectName.getLocationOnScreen(tvLocation);
                int titleHeight = tvLocation[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(ProjectDetailInfoActivity.this) - DisplayUtil.dp2Px(2.0F);
                if (titleHeight > 0) {
                    setTitle("");
                } else {
                    if (mProjectDetail != null && !TextUtils.isEmpty(mProjectDetail.folder_name))
                        setTitle(mProjectDetail.folder_name);
                }
            }
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scrollToCommentArea();
            }
        });
    }

    /**
     * The reply tab is page 0. The pager switches there first, then the sticky layout scrolls by
     * the top view's height so the tab strip pins at the top and the replies fill the screen.
     */
    private void scrollToCommentArea() {
        if (mViewpager.getCurrentItem() != 0) {
            mViewpager.setCurrentItem(0);
        }
        // The scroll is delayed by 50 ms instead of running right away, so it happens after the
        // page switch has been posted.
        mViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnlFragTaskDetail.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    private void sendProjectReply() {
        if (mProjectDetail != null) {
            // Opens the reply composer only once the detail has loaded. It passes the folder name
            // and a snapshot of the charger plus joined members. A ProjectReplyResultEvent that
            // carries a comment later raises the count.
            Bundler.newSendPostActivity(4, projectId, null, ProjectCommentsFragment.class)
                    .mSourceName(mProjectDetail.folder_name)
                    .mMembers(getPrjectMembers())
                    .start(ProjectDetailInfoActivity.this);
        }
    }

    @Override
    public void loadData(final ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        // The permission flags are recomputed on every load, so a reload that changes permission
        // also changes which edits are offered.
        isCharger = mProjectDetail.permission == 5;
        isAdmin = mProjectDetail.permission == 8;
        mTvProjectName.setText(mProjectDetail.folder_name);
        mTvCompanyName.setText(mProjectDetail.project_name);
        // The charger label and avatar stay as they were when the detail has no charge_user.
        if (projectDetail.charge_user != null) {
            mTvChargeUser.setText(projectDetail.charge_user.fullName);
            ImageLoader.displayImage(this, projectDetail.charge_user.avatar, mIvAvatar);
        }
        renderDescription();
        initMemberText();
        // The tabs are built only on the first load. Later loads refresh the header views only,
        // and the fragments keep the member list they were created with.
        if (mAdapter == null) {
            mAdapter = new ProjectViewPagerAdapter(getSupportFragmentManager());
            mCommentView = Bundler.projectCommentsFragment(getPrjectMembers())
                    .companyId(mProjectDetail.project_id)
                    .folderId(projectId)
                    .create();
            mAdapter.addTab((Fragment) mCommentView, util().res().getString(R.string.task_reply));
            mAdapter.addTab(Bundler.projectLogsFragment().companyId(mProjectDetail.project_id).folderId(projectId).create(), util().res().getString(R.string.project_log));
            mAdapter.addTab(Bundler.projectFileFragment(projectId).create(), getString(R.string.file));
            mViewpager.setAdapter(mAdapter);
            // With three pages, a limit of 2 keeps all of them alive whichever tab is showing.
            mViewpager.setOffscreenPageLimit(2);
            // Tabs are filled from the adapter's titles and then linked to the pager. The explicit
            // listener moves the pager when a tab is tapped.
            mTablayout.setTabsFromPagerAdapter(mAdapter);
            mTablayout.setTabMode(TabLayout.MODE_FIXED);
            mTablayout.setupWithViewPager(mViewpager);
            mTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mViewpager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void changedTitleSuccess(String title) {
        // The reply fragment only exists after the first load, hence the null check.
        if (mCommentView != null)
            mCommentView.setFolderName(title);
        mTvProjectName.setText(title);
        // The shared detail is updated before the events are posted, so receivers of
        // EventProjectEdit see the new name.
        mProjectDetail.folder_name = title;

        EventProjectEdit event = new EventProjectEdit();
        event.mProject = mProjectDetail;
        MDEventBus.getBus().post(event);

        // Asks the ProjectHomeFragment list to refresh, so its entry shows the new name.
        EventRefreshProjectList eventRefreshProjectList = new EventRefreshProjectList();
        eventRefreshProjectList.mClass = ProjectHomeFragment.class;
        MDEventBus.getBus().post(eventRefreshProjectList);
    }

    @Override
    public void updateChargerSuccess(Contact contact) {
        ImageLoader.displayAvatar(this, contact.avatar, mIvAvatar);
        mTvChargeUser.setText(contact.fullName);
    }

    private void initMemberText() {
        // Emits the applying list first, then the joined list, and each one runs the callback in
        // turn. limit(6) caps emissions, not list size, so both lists pass. The visibility branch
        // reads mProjectDetail directly, so both passes set the same views.
        Observable.just(mProjectDetail.getApplyingMembers(), mProjectDetail.getAlreadyInMembers())
                .limit(6)
                .subscribe(new Action1<List<ProjectMember>>() {
                    @Override
                    public void call(List<ProjectMember> projectMembers) {
                        mMemberLayoutAdapter.setData(projectMembers);
                        int applyCount = mProjectDetail.getApplyingMembers().size();
                        // With pending applicants and permission 5 or 8, the member count is
                        // replaced by a red badge showing how many are waiting. For example, 3
                        // applicants show "3".
                        if (applyCount > 0 && (mProjectDetail.permission == 5 || mProjectDetail.permission == 8)) {//申请管理员有审核权限
                            mTvTaskMemberCount.setVisibility(View.GONE);
                            mTvUnApprove.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setText(String.valueOf(applyCount));
                            mTvUnApproveCount.setBackground(1000, Color.RED);
                            mLlMembersEmpty.setVisibility(View.GONE);
                        } else {//无审核权限
                            mTvTaskMemberCount.setVisibility(View.VISIBLE);
                            mTvUnApprove.setVisibility(View.GONE);
                            mTvUnApproveCount.setVisibility(View.GONE);

                            // Without review rights or applicants, the choice is three-way: joined
                            // members show the count text, no members but add permission shows the
                            // empty "add member" prompt, and otherwise the empty prompt is hidden.
                            int inMemberCount = mProjectDetail.getAlreadyInMembers().size();
                            if (inMemberCount > 0) {
                                mLlMembers.setVisibility(View.VISIBLE);
                                mLlMembersEmpty.setVisibility(View.GONE);
                                mTvTaskMemberCount.setText(util().res().getString(R.string.project_member_count, mProjectDetail.getAlreadyInMembers().size()));
                            } else if (mProjectDetail.hasAddMemberPermission()) {
                                mLlMembers.setVisibility(View.GONE);
                                mLlMembersEmpty.setVisibility(View.VISIBLE);
                                mTvTaskMemberCount.setText(R.string.add_project_member);
                            } else {
                                mLlMembersEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void renderDescription() {
        // A null or empty description still calls setHtml with an empty string, which clears
        // earlier content and lets the placeholder show.
        if (!TextUtils.isEmpty(mProjectDetail.folder_description))
            mReDescription.setHtml((mProjectDetail.folder_description));
        else
            mReDescription.setHtml("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void updateMemberEvent(EventProjectMemberChanged event) {
        // The member list is replaced in place with the event's members and the header is redrawn.
        // It is skipped before a detail has loaded.
        if (mProjectDetail == null) return;
        mProjectDetail.members.clear();
        mProjectDetail.members.addAll(event.mProjectDetail.members);
        initMemberText();
    }

    @Subscribe
    public void onSelectChargerEvent(ContactSelectResultEvent event) {
        // Only a selection tagged with this class and projectId is handled, so pickers opened by
        // other screens are ignored. The single picked contact becomes the new charger.
        if (event.check(ProjectDetailInfoActivity.class, projectId)) {
            mPresenter.updateProjectCharger(event.getSingleSelectedContact(), projectId, mProjectDetail.project_id);
        }
    }

    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult event) {
        // Editor results for other screens or projects are ignored.
        if (!event.check(ProjectDetailInfoActivity.class, projectId)) {
            return;
        }
        mPresenter.updateProjectDescription(mProjectDetail, event.mContent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_project_settings) {
            // The settings screen opens only after a load, because it receives the whole detail
            // and its project_id.
            if (mProjectDetail != null)
                Bundler.projectMoreSettingActivity().projectId(projectId).companyId(mProjectDetail.project_id).mProjectDetail(mProjectDetail).start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the member list handed to child screens: the charger first when its contactId is
     * non-empty, then the joined members. It returns an empty list before load.
     */
    public ArrayList<Contact> getPrjectMembers() {
        ArrayList<Contact> members = new ArrayList<>();
        if (mProjectDetail != null) {
            if (!TextUtils.isEmpty(mProjectDetail.getChargerMember().contactId)) {
                members.add(mProjectDetail.getChargerMember());
            }
            members.addAll(mProjectDetail.getAlreadyInMembers());
        }
        return members;
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        finish();
    }

    @Subscribe
    public void onEventProjectCommentCount(EventProjectCommentCount event) {
        mTopicCount = event.count;
        refreshCount();
    }

    private void refreshCount() {
        // A count of zero shows no text instead of "0". Any other value is shown as is.
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Subscribe
    public void onEventCommentDeleted(EventCommentDeleted event) {
        // Adjusts the count locally by one, without asking the server.
        mTopicCount--;
        refreshCount();
    }

    @Subscribe
    public void onReplyProjectResult(ProjectReplyResultEvent event) {
        // Only a result that carries a created comment raises the count. A result without one
        // leaves the count unchanged.
        if (event.mProjectCommentVM != null) {
            mTopicCount++;
            refreshCount();
        }
    }

    /**
     * Holds the fragments it is given in insertion order, and getItem returns those same
     * instances. Position i maps to fragments[i] and titles[i], so addTab must add both in step.
     */
    private class ProjectViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public ProjectViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
