/*
 * Shows a two-page pager, with the chat list on page 0 and the address book on page 1. Above it
 * sit a tab bar, a search row and a QR scanner icon. A floating action menu belongs to page 0 and
 * an add-contact button to page 1. setView builds the pages, tab views, listeners and the first
 * tab's title from the socket state. initData asks the presenter for app settings, and the
 * presenter answers through the INewMessageTabView callbacks (renderAppSetting,
 * showAddContactDialog, showGroupCreateDialog, setUnReadCount, gotoChatView). Event-bus
 * registration lasts from onCreateView to onDestroyView and delivers contact-picker results,
 * page-switch requests and connection changes. Tab views are rebuilt by position from
 * mFragmentTitles and mNewFriendCount, so these two must be updated before setUpTabBadge runs.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.cocosw.bottomsheet.BottomSheet;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.adapters.HomePagerAdapter;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragmentV5;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.component.DaggerHomeComponent;
import com.lorbedor.presentation.ui.home.event.EventMakeMessageToListFragment;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;
import com.lorbedor.presentation.ui.home.view.INewMessageTabView;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.socket.SocketConnectException;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class NewMessageTabFragment extends BaseFragmentV2 implements INewMessageTabView {

    /**
     * Filled by initInjector. bindPresenter also hands it to the base class.
     */
    @Inject
    INewMessageTabPresenter mPresenter;


    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.shadow_view)
    View mShadowView;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.fab_add_contact)
    FloatingActionButton mFabAddContact;
    @BindView(R.id.fab_chat)
    FloatingActionButton mFabChat;
    @BindView(R.id.fab_create_group)
    FloatingActionButton mFabCreateGroup;
    @BindView(R.id.fam)
    FloatingActionsMenu mFam;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.fab_send_post)
    FloatingActionButton mFabSendPost;
    @BindView(R.id.fab_approval)
    FloatingActionButton mFabApproval;
    @BindView(R.id.fab_attendance)
    FloatingActionButton mFabAttendance;
    @BindView(R.id.fab_schedule)
    FloatingActionButton mFabSchedule;
    @BindView(R.id.fab_task)
    FloatingActionButton mFabTask;
    private BadgeView mBadgeView;


    /**
     * Page 0 instance, kept so the chat-tab double-click handler can scroll it to its first unread
     * item.
     */
    private ChatListFragment mChatListFragment;


    private HomePagerAdapter mPagerAdapter;
    /**
     * isFamHide and isFabAddContactHide record whether the hide animation is in effect. The show
     * and hide methods animate only when the flag changes. onPageSelected also sets the flags
     * directly, without animating.
     */
    private boolean isFamHide;
    private boolean isFabAddContactHide;

    /**
     * Set when a company is picked in the add-contact sheet. It doubles as the source id that the
     * returning ContactSelectResultEvent must carry to be handled as an invite.
     */
    private String mInviteCompanyId;
    /**
     * Source id given to the contact picker by the chat button. onContactSelectResultEvent checks
     * it to tell a create-chat result from an invite result.
     */
    private final String SOURCE_ID_CREATE_CHAT = "create_chat";

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index i names page i. Index 0 is rewritten with the connection state, and getCustomView
     * reads the list by position.
     */
    List<String> mFragmentTitles = new ArrayList<>();
    /**
     * Set by setUnReadCount. The badge on tab 1 shows only while this is above 0.
     */
    private int mNewFriendCount;

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private AppSetting mAppSetting;

    @Override
    protected void initInjector() {
        // The presenter comes from the home component built on the application component.
        // Bundler.inject(this) runs afterwards.
        DaggerHomeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // The bar shadow comes from a 3dp elevation on the tab layout, converted to pixels by
        // DisplayUtil, while the separate shadow view stays hidden.
        mShadowView.setVisibility(View.GONE);
        ViewCompat.setElevation(mTabLayout, DisplayUtil.dip2px(getActivity(), 3));

        // Pages are rebuilt from empty. Each page is added right before its title, so the two
        // lists stay index-aligned for the adapter and getCustomView.
        if (mFragments != null && mFragments.size() > 0) mFragments.clear();
        mChatListFragment = Bundler.chatListFragment().create();
        mFragments.add(mChatListFragment);
        mFragmentTitles.add(util().res().getString(R.string.message));
        mFragments.add(Bundler.addressBookFragment(0).mHideProjectProfession(true).create());
        mFragmentTitles.add(util().res().getString(R.string.address_book));
        mPagerAdapter = new HomePagerAdapter(getActivity(), getChildFragmentManager(), mFragments, null);
        mViewPager.setAdapter(mPagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive while switching.
        mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter, so the custom badge views can only
        // be installed by setUpTabBadge after this call.
        mTabLayout.setupWithViewPager(mViewPager);

        setUpTabBadge();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page is switched before the tabs are rebuilt because getCustomView colours
                // each title by mViewPager.getCurrentItem(). In the other order, the highlight
                // would stay on the old tab.
                mViewPager.setCurrentItem(tab.getPosition());
                setUpTabBadge();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Ten pixels beyond AnimUtil.FAB_TRANSLATION, so a button that has slid fully away
            // ends a little further out than that offset.
            final int fabTranslationY = AnimUtil.FAB_TRANSLATION + 10;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                L.d("position:" + position + "   positionOffset:" + positionOffset);
                // While dragging between the two pages, position is 0 and positionOffset runs from
                // 0 to 1. The menu slides down as the add-contact button slides up. For example,
                // at offset 0.25 the menu sits at 0.25*(T+10) and the button at 0.75*(T+10). A
                // view whose translation is exactly FAB_TRANSLATION is left untouched.
                if (position == 0) {
                    if (mFam.getTranslationY() != AnimUtil.FAB_TRANSLATION) {
                        mFam.setTranslationY(positionOffset * fabTranslationY);
                    }
                    if (mFabAddContact.getTranslationY() != AnimUtil.FAB_TRANSLATION) {
                        mFabAddContact.setTranslationY((1 - positionOffset) * fabTranslationY);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only the flags change here, matching where the drag has already moved the
                // buttons: on page 0 the menu is shown and add-contact is hidden, and on page 1
                // the reverse.
                isFamHide = position != 0;
                isFabAddContactHide = position != 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The dimming cover follows the menu. Tapping the cover collapses the menu, which in turn
        // hides the cover through onMenuCollapsed.
        mFam.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                showCover();
            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
            }
        });

        initClickListener();

        // The HR fabs show only for users with isHrVisible, and on top of that only for the
        // LorbeDor OEM type. The second check can only hide them.
        if (mPresenter.getCurUser().isHrVisible) {
            mFabApproval.setVisibility(View.VISIBLE);
            mFabAttendance.setVisibility(View.VISIBLE);
        } else {
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
        }
        if (!OemTypeEnumBiz.isLorbeDor()) {
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
        }
        // 双击chat tab
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).setOnChatTabDoubclickListener(new NewHomeActivity.OnChatTabDoubclickListener() {
                // Returns to the messages page if the address book is showing, then asks the chat
                // list to jump to its first unread entry.
                @Override
                public void onDoubleClick() {
                    if (mViewPager.getCurrentItem() == 1) {
                        mViewPager.setCurrentItem(0);
                    }
                    if (mChatListFragment != null) {
                        mChatListFragment.moveToFirstUnReadPosition();
                    }
                }
            });
        }

        // Sets the first tab's title from the socket state at build time. If the socket is neither
        // connected nor connecting, the default title stays. The chained getTabAt and
        // getCustomView calls throw if tab 0 or its custom view is missing, and the catch only
        // logs that.
        boolean isSocketConnecting = util().socketManager().isConnecting();
        try {
            if (util().socketManager().isConnected()) {
                // The title list is rewritten along with the visible text, so a later
                // setUpTabBadge rebuild keeps the same title.
                mFragmentTitles.remove(0);
                mFragmentTitles.add(0, getString(R.string.message));
                mTabLayout.getTabAt(0).getCustomView().<TextView>findViewById(R.id.tv_name).setText(R.string.message);
            } else if (isSocketConnecting) {
                mFragmentTitles.remove(0);
                mFragmentTitles.add(0, getString(R.string.socket_connecting));
                mTabLayout.getTabAt(0).getCustomView().<TextView>findViewById(R.id.tv_name).setText(R.string.socket_connecting);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates a fresh tab view on every call. The title is blue for the current page and gray
     * otherwise. Only position 1 has its badge visibility set, to visible when mNewFriendCount is
     * above 0 and gone otherwise. Position 0 keeps the layout's default badge state.
     */
    public View getCustomView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.custom_badge_tab, null);
        TextView tv = v.findViewById(R.id.tv_name);
        ImageView view = v.findViewById(R.id.iv_badge);
        tv.setTextColor(mViewPager.getCurrentItem() == position ? res().getColor(R.color.blue_lorbedor) : res().getColor(R.color.text_gray));
        tv.setText(mFragmentTitles.get(position));
        if (position == 1) {
            if (mNewFriendCount > 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return v;
    }

    /**
     * The visibility guards stop repeated expand or collapse callbacks from restarting the cover
     * animation.
     */
    private void showCover() {
        if (mVCover.getVisibility() == View.GONE) {
            AnimUtil.showCover(mVCover);
        }
    }

    private void hideCover() {
        if (mVCover.getVisibility() == View.VISIBLE) {
            AnimUtil.hideCover(mVCover);
        }
    }

    /**
     * Every action started from a menu item collapses the menu afterwards. The attendance and
     * approval handlers collapse it inside their start methods.
     */
    private void initClickListener() {
        RxViewUtil.clicks(mFabChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The current user goes in as mShieldContactList. The picker's answer comes back
                // as a ContactSelectResultEvent tagged SOURCE_ID_CREATE_CHAT.
                ArrayList contactList = new ArrayList<>();
                contactList.add(mPresenter.getCurUser());
                Bundler.addressBookSelectActivity(12, NewMessageTabFragment.class, SOURCE_ID_CREATE_CHAT)
                        .mShieldContactList(contactList)
                        .start(getActivity());
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabCreateGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The presenter answers through showGroupCreateDialog.
                mPresenter.getHasProject();
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabSendPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.newSendPostActivity(1, null, null, getClass()).start(getActivity());
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleCreateOrEditActivity(0, getClass(), null).start(getActivity());
                mFam.collapse();

            }
        });
        RxViewUtil.clicks(mFabTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.taskCreateActivity(0, OldHomeActivity.class, null).start(getActivity());
                mFam.collapse();
            }
        });
        RxViewUtil.clicks(mFabAttendance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startAttendanceActivity();

            }
        });
        RxViewUtil.clicks(mFabApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startApprovalActivity();
            }
        });
        RxViewUtil.clicks(mFabAddContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The menu is not collapsed here. The presenter answers through
                // showAddContactDialog with the company list.
                mPresenter.getCompanyList();

            }
        });
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFam.collapse();

            }
        });
        RxViewUtil.clicks(mRlSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(0).start(getActivity());

            }
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.qRCodeScannerActivity().mClass(NewCooperationFragmentV5.class)
                        .mId("")
                        .mSearchType(1)
                        .start(getActivity());

            }
        });

    }

    /**
     * Collapses the menu, then requires a stored "company_current" preference and shows a
     * join-company message if it is empty. If the HR app is not known, an install dialog is
     * constructed with no-op listeners. Otherwise, when the HR package is installed, a version
     * check picks between the version dialog and opening the "Approval/ChooseApplication" route
     * with the stored company JSON. Nothing opens when the package is missing.
     */
    private void startApprovalActivity() {
        mFam.collapse();
        String companyCurrent = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(companyCurrent)) {
            showMsg(R.string.join_company_punch);
            return;
        }


        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(getActivity(), new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                }
            });
        } else {
            JSONObject params = new JSONObject();
            params.put("path", "Approval/ChooseApplication");
            String companyId = "";
            if (!TextUtils.isEmpty(companyCurrent)) {
                CompanyVM viewData = new Gson().fromJson(companyCurrent, CompanyVM.class);
                companyId = viewData.getData().companyId;
            }

            if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
                if (util().app().checkHrVersionBelow1200()) {
                    new CheckMdhrVrersionDialog(getActivity());
                } else
                    RNIntentUtil.newJumpToRN(context(), util(), companyCurrent, "Approval/ChooseApplication");
            }

        }

    }

    /**
     * Same flow as startApprovalActivity, opening the "Check/Home" route instead.
     */
    private void startAttendanceActivity() {
        mFam.collapse();
        String companyCurrent = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(companyCurrent)) {
            showMsg(R.string.join_company_punch);
            return;
        }

        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(getActivity(), new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                }
            });
        } else {
            JSONObject params = new JSONObject();
            params.put("path", "Check/Home");
            String companyId = "";
            if (!TextUtils.isEmpty(companyCurrent)) {
                CompanyVM viewData = new Gson().fromJson(companyCurrent, CompanyVM.class);
                companyId = viewData.getData().companyId;
            }
            if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
                if (util().app().checkHrVersionBelow1200()) {
                    new CheckMdhrVrersionDialog(getActivity());
                } else
                    RNIntentUtil.newJumpToRN(context(), util(), companyCurrent, "Check/Home");
            }
        }

    }

    @Override
    protected void initData() {
        refreshAppSetting();
    }

    /**
     * Only private OEM builds fetch settings. The reply arrives in renderAppSetting.
     */
    private void refreshAppSetting() {
        if (OemTypeEnumBiz.isPrivate()) {
            mPresenter.getAppSetting();
        }
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        mAppSetting = appSetting;
        if (OemTypeEnumBiz.isPrivate()) {
            mFabTask.setVisibility(View.VISIBLE);
            mFabSendPost.setVisibility(View.VISIBLE);
            mFabSchedule.setVisibility(View.VISIBLE);
            mFabApproval.setVisibility(View.GONE);
            mFabAttendance.setVisibility(View.GONE);
            if (appSetting != null && !TextUtils.isEmpty(appSetting.forbidSuites)) {
                // forbidSuites is split on a literal pipe, which is escaped because split takes a
                // regex and "|" alone means alternation. Each code hides its buttons: "1" hides
                // post, "2" hides task, "3" hides schedule, and "5" hides approval and attendance.
                // Other codes are ignored. For example, "1|3" gives ["1","3"], which leaves task
                // as the only one of the three visible.
                String[] values = appSetting.forbidSuites.split("\\|");
                if (values != null && values.length > 0) {
                    for (String v : values) {
                        switch (v) {
                            case "1":
                                mFabSendPost.setVisibility(View.GONE);
                                break;
                            case "2":
                                mFabTask.setVisibility(View.GONE);
                                break;
                            case "3":
                                mFabSchedule.setVisibility(View.GONE);
                                break;
                            case "5":
                                mFabApproval.setVisibility(View.GONE);
                                mFabAttendance.setVisibility(View.GONE);
                                break;
                        }
                    }
                }
            }else {
                mFabTask.setVisibility(View.VISIBLE);
                mFabSendPost.setVisibility(View.VISIBLE);
                mFabSchedule.setVisibility(View.VISIBLE);
                mFabApproval.setVisibility(View.GONE);
                mFabAttendance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message_tab;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super returns the inflated view. onDestroyView undoes both the
        // binding and the bus registration.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void showQuickFam() {
        if (isFamHide) {
            isFamHide = false;
            AnimUtil.showFab(mFam);
        }
    }

    @Override
    public void hideQuickFam() {
        if (!isFamHide) {
            isFamHide = true;
            AnimUtil.hideFab(mFam);
        }
    }

    @Override
    public void showAddContactFab() {
        if (isFabAddContactHide) {
            isFabAddContactHide = false;
            AnimUtil.showFab(mFabAddContact);
        }
    }

    @Override
    public void hideContactFab() {
        if (!isFabAddContactHide) {
            isFabAddContactHide = true;
            AnimUtil.hideFab(mFabAddContact);
        }
    }

    @Override
    public void showAddContactDialog(final List<Company> companies) {
        // Each company's sheet item id is its list index, and the personal-friend item uses -1.
        // This lets the listener's which value map straight back into companies.
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(R.string.add_contact_title);
        // 拼接公司名到dialog上
        for (int i = 0; i < companies.size(); i++) {
            builder.sheet(i, companies.get(i).getCompanyName());
        }
        // 添加个人好友
        builder.sheet(-1, R.string.personal_friend);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == -1) {
                    Bundler.contactAddActivity(0).start(getActivity());

                } else {
                    // Only a company passing isNormalOrFree starts the colleague picker, with the
                    // company id as the source id. Any other company gets a notice dialog.
                    Company company = companies.get(which);
                    if (company.isNormalOrFree()) {
                        mInviteCompanyId = company.companyId;
                        Bundler.addressBookSelectActivity(11, NewMessageTabFragment.class, mInviteCompanyId)
                                .mSourceName(company.getCompanyName())
                                .start(getActivity());
                    } else {
                        new MaterialDialog.Builder(getActivity())
                                .title(R.string.notification)
                                .content(R.string.project_due_tips)
                                .positiveText(R.string.confirm)
                                .build()
                                .show();
                    }
                }
            }
        });
        builder.build().show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (event.check(getClass(), SOURCE_ID_CREATE_CHAT)) {
            if (event.mSelectedContactList.size() == 1) {
                Session session = new Session();
                Contact selectedContact = event.getSingleSelectedContact();
                session.id = selectedContact.contactId;
                session.type = 1;
                session.avatar = selectedContact.avatar;
                session.name = selectedContact.fullName;
                gotoChatView(session);
            } else if (event.mSelectedContactList.size() > 1) {
                mPresenter.createChat(event.mSelectedContactList);
            }
        } else if (event.check(getClass(), mInviteCompanyId)) {
            mPresenter.inviteColleague(mInviteCompanyId, event.mSelectedContactList);
        }
    }

    @Override
    public void gotoChatView(Session session) {
        startActivity(Bundler.chatActivity(session)
                .intent(getActivity())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void showGroupCreateDialog(Boolean flag) {
        if (flag) {
            String[] menuRes = mActivity.getResources().getStringArray(R.array.create_group);
            new MaterialDialog.Builder(mActivity)
                    .adapter(new DialogListAdapter(mActivity, menuRes.length) {
                        @Override
                        public void setText(int position, TextView tv) {
                            tv.setText(menuRes[position]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            switch (position) {
                                case 0:
                                    Bundler.groupCreateActivity(false).start(mActivity);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(true).start(mActivity);
                                    break;
                            }
                            dialog.cancel();
                        }
                    })
                    .show();
        } else {
            Bundler.groupCreateActivity(true).start(mActivity);
        }
    }

    @Override
    public void setUnReadCount(int unReadCount) {
        // The count is stored first, because the tab rebuild that follows reads it for the tab 1
        // badge.
        mNewFriendCount = unReadCount;
        setUpTabBadge();
    }

    /**
     * For each page, any old custom view is detached from its parent and replaced with a freshly
     * built one, so title, colour and badge always reflect current state. Missing tabs are
     * skipped.
     */
    private void setUpTabBadge() {
        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    ViewParent parent = customView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(customView);
                    }
                }
                tab.setCustomView(getCustomView(i));
            }
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
    }

    @Subscribe
    public void onEventMakeMessageToListFragment(EventMakeMessageToListFragment event) {
        // The null check covers events that arrive while the views are not bound.
        if (mViewPager != null && mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
    }


    @Subscribe
    public void onEventChatConnectionChanged(EventChatConnectionChanged event) {
        try {
            mTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (event.mIsConnected) {
                            mFragmentTitles.remove(0);
                            mFragmentTitles.add(0, getString(R.string.message));
                            mTabLayout.getTabAt(0).getCustomView().<TextView>findViewById(R.id.tv_name).setText(R.string.message);
                        } else {
                            if (event.mException instanceof SocketConnectException) {
                                if (((SocketConnectException) event.mException).errorCode == 4) {
                                    mFragmentTitles.remove(0);
                                    mFragmentTitles.add(0, getString(R.string.socket_connecting));
                                    mTabLayout.getTabAt(0).getCustomView().<TextView>findViewById(R.id.tv_name).setText(R.string.socket_connecting);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
