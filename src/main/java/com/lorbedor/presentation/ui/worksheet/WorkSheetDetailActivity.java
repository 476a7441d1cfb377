/*
 * Shows one worksheet's details: name, company, source app, description, row and button labels,
 * charger, admins and members, plus a three-tab pager of comments, files and logs. initInjector
 * injects the presenter, reads mWorkSheetId from the launch arguments and registers on the event
 * bus. setView then builds the tabs, avatar adapters and click handlers, and initData asks the
 * presenter for the detail and the summary roles, which return through renderWorkSheetDetail and
 * renderSummaryRole. Member changes made on other screens arrive as bus events that edit the
 * shared mWorkSheetDetail lists in place and redraw the affected sections.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentCount;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateNormalMember;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetAdmins;
import com.lorbedor.presentation.ui.worksheet.event.member.EventUpdateWorksheetNotifys;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Receives presenter results through the IWorkSheetDetailView callbacks and comment deletions from
 * the comment tab through onTaskCommentDeleted.
 */
public class WorkSheetDetailActivity extends BaseActivityV2 implements IWorkSheetDetailView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Package-private so the binder in this package can assign them. They are null before binding
     * and again after unbind.
     */
    TextView mTvWorkSheetName;
    TextView mTvCompanyName;
    ImageView mIvAvatar;
    TextView mTvFromApp;
    LinearLayout mLlFromApp;
    TextView mEtDescription;
    TextView mTvRowNameTips;
    TextView mEtRowName;
    TextView mTvAddBtnTips;
    TextView mEtAddNewRowBtnTitle;
    TextView mTvCharger;
    RoundedImageView mRivChargerAvatar;
    RelativeLayout mRlCharger;
    TextView mTvManager;
    GroupMemberLayout mGmlAdmins;
    TextView mTvAdminsNum;
    ImageView mIvAdminRight;
    LinearLayout mLlAdmins;
    RelativeLayout mRlAdmins;
    TextView mTvMembers;
    GroupMemberLayout mGmlMembers;
    BadgeView mTvUnApproveCount;
    TextView mTvMembersNum;
    LinearLayout mLlMembers;
    RelativeLayout mRlNormalMembers;
    WrapLinearLayout mIdStickynavlayoutTopview;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    View mLine1;
    ViewPager mIdStickynavlayoutViewpager;
    StickyNavLayout mSnlFragTaskDetail;
    TextView mTvTopicCount;
    RelativeLayout mComment;
    RelativeLayout mRlRowName;
    RelativeLayout mRlBtnName;

    /**
     * Tab fragments, created lazily by the pager's getItem and cached so later calls return the
     * same instance.
     */
    private IWorkSheetLogView mWorkSheetLogView;
    private IWorkSheetFileView mIWorkSheetFileView;
    private IWorkSheetCommentView mWorkSheetCommentView;

    /**
     * The loaded detail, shared by every renderer and event handler. It stays null until
     * renderWorkSheetDetail runs, and the bus handlers edit its member lists in place.
     */
    private WorkSheetDetail mWorkSheetDetail;
    /**
     * Filled by the binder from a string array; its length is the pager's page count.
     */
    String[] mTitles;
    /**
     * Comment count shown on mTvTopicCount. EventWorkSheetCommentCount sets it, and it moves by
     * one on each add or delete.
     */
    private int mTopicCount;
    /**
     * Contact picked on the selection screen, kept until renderChargerResult confirms the change.
     */
    private Contact mSelectChargeContact;
    /**
     * Roles keyed by roleType: 2 for admins, 3 for normal members, 5 for notify members. The admin
     * and member screens open only after the matching role has been set.
     */
    private SummaryRole mAdminRole;
    private SummaryRole mNormalSummaryRole;
    private SummaryRole mNotifyRole;

    @Inject
    IWorkSheetDetailPresenter mPresenter;

    /**
     * Filled by Bundler.inject from the launch arguments. It is the key for every presenter call
     * and the filter for selection results meant for this worksheet.
     */
    @Arg
    String mWorkSheetId;
    private GroupMemberLayoutAdapter<Contact> mAdminsAdapter;
    private GroupMemberLayoutAdapter<Contact> mMembersAdapter;
    private String mWorkSheetName;
    private ArrayList<Contact> mWorkSheetMembers;
    private boolean mIsEditingBtn;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_detail;
    }

    @Override
    protected void initInjector() {
        // The presenter is injected and mWorkSheetId read before bus registration, because the
        // @Subscribe handlers call mPresenter with that id as soon as events can arrive.
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers run only while
        // the activity is alive.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        mComment.setVisibility(View.VISIBLE);

        // Turning off horizontal scrolling and lifting the line cap lets the description wrap;
        // renderDescription relies on this to show about five lines.
        mEtDescription.setHorizontallyScrolling(false);
        mEtDescription.setMaxLines(Integer.MAX_VALUE);

        mSnlFragTaskDetail.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int scrollX, int scrollY, int oldX, int oldY, boolean mContentScrolled) {
                int location[] = new int[2];
                mTvWorkSheetName.getLocationOnScreen(location);
                // Positive while the name's top is still below the toolbar, the status bar and a
                // 2dp margin, so the toolbar title stays empty. Example: a name at y=300 with a
                // 168px toolbar, a 72px status bar and a 6px margin gives 54, so no title; once
                // the name scrolls under the toolbar, its text moves into the title.
                if (location[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(WorkSheetDetailActivity.this) - DisplayUtil.dp2Px(2) > 0) {
                    setTitle("");
                } else {
                    // The title is set only once a loaded detail has a name; before that, the
                    // previous title remains.
                    if(mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.mName)){
                        setTitle(mWorkSheetDetail.mName);
                    }
                }
            }
        });

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Positions map to comments (0), files (1) and logs (2). Each fragment is created
                // once and cached; any other position returns null, so mTitles must hold no more
                // than three titles.
                switch (position) {
                    case 0:
                        if (mWorkSheetCommentView == null) {
                            // Members are read at creation time and form an empty list if the
                            // detail has not loaded yet; renderWorkSheetDetail later pushes the
                            // full list through setMembers.
                            mWorkSheetCommentView = Bundler
                                    .workSheetCommentFragment(mWorkSheetId, getWorkSheetMembers())
                                    .mWorkSheetName(mWorkSheetName)
                                    .create();
                            // The activity listens for deletions so it can refresh the list and
                            // lower the topic count.
                            mWorkSheetCommentView.setOnTaskCommentDeletedListener(WorkSheetDetailActivity.this);
                        }
                        return (Fragment) mWorkSheetCommentView;
                    case 1:
                        if (mIWorkSheetFileView == null) {
                            mIWorkSheetFileView = Bundler
                                    .workSheetFileFragment(mWorkSheetId, mWorkSheetName)
                                    .create();
                        }
                        return (Fragment) mIWorkSheetFileView;
                    case 2:
                        if (mWorkSheetLogView == null) {
                            mWorkSheetLogView = Bundler
                                    .workSheetLogFragment(mWorkSheetId, null)
                                    .create();
                        }
                        return (Fragment) mWorkSheetLogView;
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        };
        // A limit of 3 keeps all three pages alive, so the cached fragments stay attached while
        // tabs change.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(pagerAdapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(util().res().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(util().res().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        // The indicator reads titles and the page count from the pager, so the adapter must be set
        // before setViewPager.
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        mIdStickynavlayoutIndicator.setDividerColors(Color.TRANSPARENT);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);

        RxViewUtil.clicks(mComment).subscribe(aVoid -> {
            // Ignored until the detail loads, because the members and source name come from it.
            // Source type 7 is the same type onCommentAddSuccess counts.
            if (mWorkSheetDetail == null) return;
            Bundler.newSendPostActivity(7, mWorkSheetId, null, WorkSheetDetailActivity.class)
                    .mMembers(getWorkSheetMembers())
                    .mSourceName(mWorkSheetDetail.mName)
                    .start(WorkSheetDetailActivity.this);
        });
        //成员相关
        mAdminsAdapter = new GroupMemberLayoutAdapter<Contact>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(WorkSheetDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, Contact data) {
                if (TextUtils.isEmpty(data.avatar)) return;
                ImageLoader.displayAvatar(WorkSheetDetailActivity.this, data.avatar, (ImageView) itemView);
            }
        };
        mGmlAdmins.setAdapter(mAdminsAdapter);

        mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(WorkSheetDetailActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, Contact data) {
                if (TextUtils.isEmpty(data.avatar)) return;
                ImageLoader.displayAvatar(WorkSheetDetailActivity.this, data.avatar, (ImageView) itemView);
            }
        };
        mGmlMembers.setAdapter(mMembersAdapter);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvWorkSheetName).subscribe(aVoid -> {
            if (mWorkSheetDetail == null) return;
            // Only permission types 1 and 2 (charger and admin, as in isCharger and isAdmin) may
            // rename.
            if (mWorkSheetDetail.mPermissionType != 1 && mWorkSheetDetail.mPermissionType != 2) return;
            new DialogBuilder(this)
                    .title(R.string.work_sheet_name)
                    .input("", mWorkSheetDetail.mName, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Blank input is dropped; otherwise the trimmed name goes to the
                            // presenter, and the screen changes only in updateNameSuccess.
                            if (StringUtil.isBlank(input.toString())) return;
                            mPresenter.updateWorkSheetName(mWorkSheetId, input.toString().trim());
                        }
                    })
                    .inputRange(0, 100)
                    .show();
        });
        RxViewUtil.clicks(mRlAdmins).subscribe(aVoid -> {
            // Both the admin role and the detail must be loaded, since both are passed to the
            // admin screen.
            if (mAdminRole == null) return;
            if (mWorkSheetDetail == null) return;
            Bundler.workSheetAdminsActivity(
                    mWorkSheetDetail.mAdminMembers,
                    mWorkSheetDetail.mAdminMembersFromApk,
                    mWorkSheetId,
                    mAdminRole,
                    mWorkSheetDetail.mPermissionType,
                    mNormalSummaryRole,
                    mNotifyRole,
                    mWorkSheetDetail.mAllMembers,
                    mWorkSheetDetail.mChargeAccount)
                    .mApkEntity(mWorkSheetDetail.mApk)
                    .mEntityName(mWorkSheetDetail.mEntityname)
                    .start(this);
        });
        RxViewUtil.clicks(mRlNormalMembers).subscribe(aVoid -> {
            if (mNormalSummaryRole == null) return;
            if (mWorkSheetDetail == null) return;
            Bundler.workSheetMembersActivity(
                    mWorkSheetDetail.mNormalMembers,
                    mWorkSheetDetail.mApkMembers,
                    mWorkSheetId,
                    mNormalSummaryRole,
                    mWorkSheetDetail.mPermissionType,
                    mAdminRole,
                    mNotifyRole,
                    mWorkSheetDetail.mAllMembers)
                    .mApkEntity(mWorkSheetDetail.mApk)
                    .mEntityName(mWorkSheetDetail.mEntityname)
                    .start(this);
        });

        RxViewUtil.clicks(mRlCharger).subscribe(aVoid -> {
            if (mWorkSheetDetail == null) return;
            showChargerUserAction();
        });
        RxViewUtil.clicks(mEtDescription).subscribe(aVoid -> {
            if (mWorkSheetDetail == null) return;
            // Description, row name and button label open their editors only for chargers and
            // admins.
            if (!hasAdminAndChargePermision()) return;
            Bundler.editWorkSheetDescActivity(mWorkSheetDetail.mDesc, 0).start(WorkSheetDetailActivity.this);
        });
        RxViewUtil.clicks(mEtRowName).subscribe(aVoid -> {
            if (mWorkSheetDetail == null) return;
            if (!hasAdminAndChargePermision()) return;
            // The editor is seeded with the text currently shown, not with the detail field.
            Bundler.editWorkSheetRowNameActivity(mEtRowName.getText().toString()).start(WorkSheetDetailActivity.this);
        });
        RxViewUtil.clicks(mEtAddNewRowBtnTitle).subscribe(aVoid -> {
            if (mWorkSheetDetail == null) return;
            if (!hasAdminAndChargePermision()) return;

            Bundler.editWorkSheetBtnNameActivity(mEtAddNewRowBtnTitle.getText().toString())
                    .start(WorkSheetDetailActivity.this);
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(aVoid -> {
            scrollToCommentArea();
        });
    }

    private void scrollToCommentArea() {
        // Switches to the comment tab first. The scroll is posted so it runs after the pager has
        // laid out the new page.
        if (mIdStickynavlayoutViewpager.getCurrentItem() != 0)
            mIdStickynavlayoutViewpager.setCurrentItem(0);

        mIdStickynavlayoutViewpager.post(new Runnable() {
            @Override
            public void run() {
                // Scrolling by the header's height pushes the top view out of sight, leaving the
                // tabs at the top with the comments below them.
                mSnlFragTaskDetail.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        });
    }

    @Subscribe
    public void onEditDesc(EventEditWorkSheetDesc event) {
        // Only forwards the new text; the description on screen changes in renderDescResult, not
        // here.
        mPresenter.editDesc(mWorkSheetId, event.mDesc);
    }

    @Subscribe
    public void onEditRowName(EventEditWorkSheetRowName event) {
        if (mWorkSheetDetail == null) return;
        // The row name is sent with the project id, so it waits until the detail is loaded.
        mPresenter.updateEntityName(mWorkSheetId, event.mRowName, mWorkSheetDetail.mProjectId);
    }

    @Subscribe
    public void onEditBtnName(EventEditWorkSheetBtnName event) {
        if (mWorkSheetDetail == null) return;
        mPresenter.editBtnName(mWorkSheetId, event.mBtnName);
    }

    private void showChargerUserAction() {
        // Nothing is shown when the user cannot change the charger and there is no charger contact
        // to view, since the sheet would have no entries.
        if (!mPresenter.canChangeCharger() && TextUtils.isEmpty(mWorkSheetDetail.mChargeAccount.contactId))
            return;
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        if (!TextUtils.isEmpty(mWorkSheetDetail.mChargeAccount.contactId))
            builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
        if (mPresenter.canChangeCharger())
            builder.sheet(R.string.change_worksheet_charger, R.string.change_worksheet_charger);
        builder.listener((dialog, which) -> {
            switch (which) {
                case R.string.change_worksheet_charger:
                    gotoCharUserSelectPage();
                    break;
                case R.string.look_personal_detail:
                    Bundler.contactDetailActivity(mWorkSheetDetail.mChargeAccount.contactId)
                            .start(this);
                    break;
            }
        });
        builder.show();
    }

    private void gotoCharUserSelectPage() {
        // The current charger is shielded from selection. The class and worksheet id are passed so
        // that onContactSelectResultEvent accepts only the result meant for this screen.
        ArrayList<Contact> shields = new ArrayList<>();
        shields.add(mWorkSheetDetail.mChargeAccount);
        Bundler.addressBookSelectActivity(1, WorkSheetDetailActivity.class, mWorkSheetId)
                .mShieldContactList(shields)
                .start(this);
    }

    @Override
    protected void initData() {
        // Both requests start together. The detail returns through renderWorkSheetDetail and the
        // roles through renderSummaryRole, in whatever order the presenter delivers them.
        mPresenter.getWorkSheetDetail(mWorkSheetId);
        mPresenter.getEntitySummaryRole(mWorkSheetId);
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail detail) {
        // A null detail is ignored, and the last loaded detail stays on screen.
        if (detail == null) return;
        mWorkSheetDetail = detail;

        renderWorkSheetName();

        //企业名称
        mTvCompanyName.setText(TextUtils.isEmpty(detail.mProjectId) ? res().getString(R.string.personal_project_with_friend) : detail.mProjectName);
        renderDescription();
        renderBtnName();
        renderRowName();
        renderCharger();

        renderApkEntity();
        renderAllTpeMembers();

        // mWorkSheetCommentView is assigned only by the pager's getItem(0), so this step expects
        // the comment tab to exist already. It hands over the members the fragment could not get
        // at creation.
        mWorkSheetCommentView.setMembers(getWorkSheetMembers());
    }

    private void renderWorkSheetName() {
        // An empty name keeps both the previous text and mWorkSheetName, the name passed to tabs
        // created later.
        if (!TextUtils.isEmpty(mWorkSheetDetail.mName)) {
            mTvWorkSheetName.setText(mWorkSheetDetail.mName);
            mWorkSheetName = mWorkSheetDetail.mName;
        }
    }

    private void renderApkEntity() {
        // The source-app row appears only when apkEntity exists and has a non-empty apkName.
        if (mWorkSheetDetail.apkEntity == null || TextUtils.isEmpty(mWorkSheetDetail.apkEntity.apkName)) {
            mLlFromApp.setVisibility(View.GONE);
        } else {
            mLlFromApp.setVisibility(View.VISIBLE);
            mTvFromApp.setText(res().getString(R.string.work_sheet_from, mWorkSheetDetail.apkEntity.apkName));
        }
    }

    private void renderRowName() {
        mEtRowName.setText(mWorkSheetDetail.mEntityname);
    }

    private void renderAllTpeMembers() {
        // The member sections are redrawn only when the detail's member collection is non-empty.
        if (mWorkSheetDetail.member.isEmpty()) return;
        refreshAdmins();
        refreshNormalMembers();
        refreshPushMembers();
    }

    private void renderCharger() {
        // Only the charger's avatar is drawn here.
        if (mWorkSheetDetail == null || mWorkSheetDetail.mChargeAccount == null) return;
        ImageLoader.displayAvatar(this, mWorkSheetDetail.mChargeAccount.avatar, mRivChargerAvatar);
    }

    @Override
    public void editBtnResult(Boolean result, String newName) {
        // On failure the field keeps its old value, and re-rendering puts the old label back into
        // the view. The row-name and description results below work the same way.
        if (result) mWorkSheetDetail.mBtnName = newName;
        renderBtnName();
    }

    @Override
    public void updateRowNameResult(Boolean result, String newRowName) {
        if (result) mWorkSheetDetail.mEntityname = newRowName;
        renderRowName();
    }

    private void renderBtnName() {
        mEtAddNewRowBtnTitle.setText(mWorkSheetDetail.mBtnName);
    }

    private void renderDescription() {
        if (!TextUtils.isEmpty(mWorkSheetDetail.mDesc)) {
            String oldStr = mWorkSheetDetail.mDesc;
            L.d("截取前的：" + mWorkSheetDetail.mDesc);
            // The allowed width is the screen width minus 58dp, times five, so the text is cut to
            // about five lines using the view's ellipsize mode. Example: on a 1080px screen where
            // 58dp is 174px, this allows 906 × 5 = 4530px of text.
            String showStr = TextUtils.ellipsize(oldStr, mEtDescription.getPaint(),
                    (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(58)) * 5, mEtDescription.getEllipsize()).toString();
            L.d("截取后的：" + showStr);
            mEtDescription.setText(showStr);
        } else {
            mEtDescription.setText("");
        }
    }

    @Override
    public void renderDescResult(Boolean success, String newDesc) {
        if (success) mWorkSheetDetail.mDesc = newDesc;
        renderDescription();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // event.check lets through only selections started from this class with this worksheet id,
        // so picks made for other screens are ignored.
        if (!event.check(WorkSheetDetailActivity.class, mWorkSheetId)) return;
        Contact contact = event.getSingleSelectedContact();
        mSelectChargeContact = contact;
        if (mSelectChargeContact == null) return;
        // Picking the current charger again makes no request; Contact.equals decides the match.
        if (!mSelectChargeContact.equals(mWorkSheetDetail.mChargeAccount)) {
            mPresenter.editCharger(mSelectChargeContact);
        }
    }

    @Override
    public void renderChargerResult(Boolean success) {
        // Passing null skips removal from a specific role list; changeCharger still removes the
        // new charger from the admin and normal lists.
        if (success) changeCharger(null, mSelectChargeContact);
    }

    @Override
    public void renderSummaryRole(ArrayList<SummaryRole> datalist) {
        // Each role is stored by roleType (2 admin, 3 normal, 5 notify). Other types are ignored,
        // and a later role of the same type replaces an earlier one.
        for (SummaryRole role : datalist) {
            switch (role.roleType) {
                case 2:
                    mAdminRole = role;
                    break;
                case 3:
                    mNormalSummaryRole = role;
                    break;
                case 5:
                    mNotifyRole = role;
                    break;
                default:
            }
        }
    }

    @Override
    public void renderMembers(SummaryRole role, WorkSheetMember members) {
        // Same roleType mapping as renderSummaryRole, applied to a single role.
        switch (role.roleType) {
            case 2:
                mAdminRole = role;
                break;
            case 3:
                mNormalSummaryRole = role;
                break;
            case 5:
                mNotifyRole = role;
                break;
            default:

        }
    }

    private void refreshAdmins() {
        // App admins that also appear in the admin list are removed first, so the count below does
        // not double them.
        clearSameAdmins(mWorkSheetDetail);
        ArrayList<Contact> adminCount = new ArrayList<>();
        adminCount.addAll(mWorkSheetDetail.mAdminMembers);
        adminCount.addAll(mWorkSheetDetail.mAdminMembersFromApk);
        mTvAdminsNum.setVisibility(View.VISIBLE);
        // The label counts everyone: 4 admins plus 3 from the app shows 7, while the avatar row
        // shows at most six distinct contacts.
        mTvAdminsNum.setText(res().getString(R.string.schedule_member_count, adminCount.size()));
        // distinct relies on Contact equality, then limit keeps the first six in list order. With
        // no scheduler set, this runs synchronously before the method returns.
        Observable
                .from(adminCount)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> users) {
                        mAdminsAdapter.setData(users);
                    }
                });
    }

    private void clearSameMembers(WorkSheetDetail detail) {
        // For each app member, removes at most one normal member with the same contactId. Example:
        // normal [A, B] and app [B] leave normal [A]. App members must have a non-null contactId,
        // since equals is called on it.
        for (Contact contact : detail.mApkMembers) {
            Iterator<Contact> iterator = detail.mNormalMembers.iterator();
            while (iterator.hasNext()) {
                Contact cur = iterator.next();
                if (contact.contactId.equals(cur.contactId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private void refreshNormalMembers() {
        clearSameMembers(mWorkSheetDetail);
        mTvMembersNum.setVisibility(View.VISIBLE);
        // The count adds normal and app members after duplicates are removed.
        mTvMembersNum.setText(res().getString(R.string.schedule_member_count, mWorkSheetDetail.mNormalMembers.size() + mWorkSheetDetail.mApkMembers.size()));
        refreshApprovalCount();

        ArrayList<Contact> normalCount = new ArrayList<>();
        normalCount.addAll(mWorkSheetDetail.mNormalMembers);
        normalCount.addAll(mWorkSheetDetail.mApkMembers);
        Observable
                .from(normalCount)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> users) {
                        mMembersAdapter.setData(users);
                    }
                });
    }

    private void refreshApprovalCount() {
        int applyCount = mWorkSheetDetail.mApplyMembers.size();
        // The badge with the pending count appears for one or more applicants; zero hides it.
        if (applyCount > 0) {
            mTvUnApproveCount.setVisibility(View.VISIBLE);
            mTvUnApproveCount.setText(String.valueOf(applyCount));
            mTvUnApproveCount.setBackground(1000, Color.RED);
        } else if (applyCount == 0)
            mTvUnApproveCount.setVisibility(View.GONE);
    }

    private void refreshPushMembers() {
    }

    @Override
    public void onTaskCommentDeleted() {
        if (mWorkSheetCommentView != null) {
            mWorkSheetCommentView.refresh();
        }
        // Drops the count by one per deleted comment; refreshCount shows an empty label at zero.
        mTopicCount -= 1;
        refreshCount();
    }

    public boolean isCharger() {
        // Permission types are 1 charger, 2 admin and 3 member, and the handlers below set 5 when
        // the current user moves to the notify list. All these checks read mWorkSheetDetail, so it
        // must be loaded.
        return mWorkSheetDetail.mPermissionType == 1;
    }

    public boolean isAdmin() {
        return mWorkSheetDetail.mPermissionType == 2;
    }

    public boolean isMember() {
        return mWorkSheetDetail.mPermissionType == 3;
    }

    public boolean hasAdminAndChargePermision() {
        return isAdmin() || isCharger();
    }

    /**
     * 对于成员进行匹配操做
     */

    @Subscribe
    public void onEventUpdateAdmins(EventUpdateWorksheetAdmins event) {
        // Event codes: 0 adds the listed contacts to all members and admins, 1 removes the contact
        // from both, 2 makes it charger, 3 moves it to normal members and 4 to notify members. If
        // the moved contact is the current user, the stored permission becomes 3 or 5, so the
        // charger and admin checks stop passing. The admin section is redrawn after every case.
        switch (event.mEvent) {
            case 0:
                mWorkSheetDetail.mAllMembers.addAll(event.mDataList);
                mWorkSheetDetail.mAdminMembers.addAll(event.mDataList);
                break;
            case 1:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                break;
            case 2:
                changeCharger(mWorkSheetDetail.mAdminMembers, event.mContact);
                break;
            case 3:
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                refreshNormalMembers();
                //刷新自己的权限值
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId))
                    mWorkSheetDetail.mPermissionType = 3;
                break;
            case 4:
                removeUser(mWorkSheetDetail.mAdminMembers, event.mContact.contactId);
                mWorkSheetDetail.mNoticeMembers.add(event.mContact);
                refreshPushMembers();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId))
                    mWorkSheetDetail.mPermissionType = 5;
                break;
            default:

        }
        refreshAdmins();
    }

    /**
     * Removes the first contact whose contactId matches and returns at once. Returning right after
     * list.remove keeps the iterator from advancing over a changed list, which would throw
     * ConcurrentModificationException. With no match, the list is left unchanged.
     */
    private void removeUser(ArrayList<Contact> mAdminMembers, String markContactId) {
        Iterator<Contact> iterator = mAdminMembers.iterator();
        while (iterator.hasNext()) {
            Contact cur = iterator.next();
            if (TextUtils.equals(markContactId, cur.contactId)) {
                mAdminMembers.remove(cur);
                return;
            }
        }
    }

    @Subscribe
    public void onEventUpdateNotifys(EventUpdateWorksheetNotifys event) {
        // Same codes applied to the notify list, except that 3 moves the contact to admins and 4
        // to normal members. Only case 4 changes the current user's permission, to 3.
        switch (event.mEvent) {
            case 0:
                mWorkSheetDetail.mNoticeMembers.addAll(event.mDataList);
                mWorkSheetDetail.mAllMembers.addAll(event.mDataList);
                break;
            case 1:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                break;
            case 3:
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                mWorkSheetDetail.mAdminMembers.add(event.mContact);
                refreshAdmins();
                break;
            case 2:
                changeCharger(mWorkSheetDetail.mNoticeMembers, event.mContact);
                break;
            case 4:
                removeUser(mWorkSheetDetail.mNoticeMembers, event.mContact.contactId);
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                refreshNormalMembers();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId))
                    mWorkSheetDetail.mPermissionType = 3;
                break;
            default:

        }
        refreshPushMembers();
    }

    @Subscribe
    public void eventNormalMemberUpdate(EventUpdateNormalMember event) {
        // Codes: 0 adds contacts and takes the single given contact out of the applicant list; 1
        // removes a member; 2 promotes to admin (permission 2 if it is the current user); 3 makes
        // charger; 4 moves to notify (permission 5); 5 adds one contact from the applicant list; 6
        // drops a contact from all members and applicants. The normal section is redrawn after
        // every case.
        switch (event.mEvent) {
            case 0:
                mWorkSheetDetail.mNormalMembers.addAll(event.mContacts);
                mWorkSheetDetail.mAllMembers.addAll(event.mContacts);
                if (event.mContact != null)
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                refreshApprovalCount();
                break;
            case 1:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                break;
            case 2:
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                mWorkSheetDetail.mAdminMembers.add(event.mContact);
                if (event.mContact != null)
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                refreshApprovalCount();
                refreshAdmins();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId))
                    mWorkSheetDetail.mPermissionType = 2;
                break;
            case 3:
                changeCharger(mWorkSheetDetail.mNormalMembers, event.mContact);
                break;
            case 4:
                removeUser(mWorkSheetDetail.mNormalMembers, event.mContact.contactId);
                mWorkSheetDetail.mNoticeMembers.add(event.mContact);
                refreshPushMembers();
                if (event.mContact != null)
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                refreshApprovalCount();
                if (TextUtils.equals(event.mContact.contactId, mPresenter.getCurUser().contactId))
                    mWorkSheetDetail.mPermissionType = 5;
                break;
            case 5:
                mWorkSheetDetail.mNormalMembers.add(event.mContact);
                if (event.mContact != null)
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                refreshApprovalCount();
                break;
            case 6:
                removeUser(mWorkSheetDetail.mAllMembers, event.mContact.contactId);
                if (event.mContact != null)
                    removeUser(mWorkSheetDetail.mApplyMembers, event.mContact.contactId);
                refreshApprovalCount();
                break;
            default:

        }
        refreshNormalMembers();
    }

    private void changeCharger(ArrayList<Contact> currentList, Contact charger) {
        // Passes the charger role to charger. The contact leaves currentList when one is given,
        // and the current user becomes admin (permission 2), joining the admin list unless already
        // among the app-sourced admins or members. The new charger is then removed from the admin
        // and normal lists, every section is redrawn, and EventChangerCharge is posted with the
        // worksheet id.
        if(currentList != null)
            removeUser(currentList, charger.contactId);
        //改变自己的权限
        ArrayList<Contact> apkMembers = new ArrayList<>();
        apkMembers.addAll(mWorkSheetDetail.mAdminMembersFromApk);
        apkMembers.addAll(mWorkSheetDetail.mApkMembers);
        boolean isFromApk = false;
        for (Contact apk : apkMembers) {
            if (apk.contactId.equals(mPresenter.getCurUser().contactId)) {
                isFromApk = true;
                break;
            }
        }
        //如果自己是来自应用的，就不用改变自己了
        if (!isFromApk) mWorkSheetDetail.mAdminMembers.add(mPresenter.getCurUser());
        mWorkSheetDetail.mPermissionType = 2;

        mWorkSheetDetail.mChargeAccount = charger;
        renderCharger();
        removeUser(mWorkSheetDetail.mAdminMembers, charger.contactId);
        removeUser(mWorkSheetDetail.mNormalMembers, charger.contactId);
        refreshAdmins();
        refreshApprovalCount();
        refreshNormalMembers();
        MDEventBus.getBus().post(new EventChangerCharge(charger, mWorkSheetId));
    }

    private void clearSameAdmins(WorkSheetDetail detail) {
        // Same de-duplication as clearSameMembers, applied to admins: each app admin removes at
        // most one admin with the same contactId.
        for (Contact contact : detail.mAdminMembersFromApk) {
            Iterator<Contact> iterator = detail.mAdminMembers.iterator();
            while (iterator.hasNext()) {
                Contact cur = iterator.next();
                if (contact.contactId.equals(cur.contactId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onEventWorkSheetCommentCount(EventWorkSheetCommentCount event) {
        mTopicCount = event.count;
        refreshCount();
    }

    private void refreshCount() {
        // Zero shows an empty label rather than the digit.
        if (mTopicCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mTopicCount));
        }
    }

    @Override
    public void updateNameSuccess(String newName) {
        // The comment tab gets the new name directly. renderWorkSheetName then stores it for tabs
        // created later, and EventWorksheetNameUpdate is posted with the id and name.
        if (mWorkSheetCommentView != null) {
            mWorkSheetName = newName;
            mWorkSheetCommentView.setWorkSheetName(newName);
        }
        mWorkSheetDetail.mName = newName;
        renderWorkSheetName();
        MDEventBus.getBus().post(new EventWorksheetNameUpdate(mWorkSheetId, newName));
    }

    @Subscribe
    public void onCommentAddSuccess(EventWorkSheetCommentAdd event) {
        // Raises the count only for comments with source type 7, the type used when opening the
        // post screen, and only when they carry discussion data.
        if (event.sourceType == 7 && event.mDiscussionVMS != null) {
            mTopicCount += 1;
            refreshCount();
        }
    }

    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet event) {
        finish();
    }

    public ArrayList<Contact> getWorkSheetMembers() {
        // Builds a new list in the order charger, admins, app admins, normal members, app members,
        // and sets isCharger on the shared charger contact. It is empty when the detail is not
        // loaded, and the lists are joined without removing duplicates.
        ArrayList<Contact> members = new ArrayList<>();
        if (mWorkSheetDetail != null) {
            mWorkSheetDetail.mChargeAccount.isCharger = true;
            members.add(mWorkSheetDetail.mChargeAccount);
            members.addAll(mWorkSheetDetail.mAdminMembers);
            members.addAll(mWorkSheetDetail.mAdminMembersFromApk);
            members.addAll(mWorkSheetDetail.mNormalMembers);
            members.addAll(mWorkSheetDetail.mApkMembers);
        }
        return members;
    }
}
