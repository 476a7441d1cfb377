/*
 * Screen that creates a shared folder from a typed name, a member list and a company, and hands
 * them to the injected presenter when the create menu item is tapped. The member list always
 * starts with the current user (initData). It then grows or changes through event-bus results from
 * the contact picker and the member editor. The company comes either from the presenter's
 * updateSelectedCompany or from a company-selection event. setView registers the activity on the
 * bus and builds the adapter that initData fills, so setView must run first, and onDestroy
 * unregisters it. On success the presenter calls onCreateSuccess, which saves the company id,
 * posts a result event and closes the screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderMemberUpdateEvent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderOnSelectEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutAdapter;
import com.lorbedor.presentation.util.view.memberlayout.MemberLayoutListener;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CreateShareFolderActivity extends BaseActivityV2 implements ICreateShareFolderView {

    /**
     * Set by the Dagger component in initInjector and returned from bindPresenter.
     */
    @Inject
    ICreateShareFolderPresenter mPresenter;

    /**
     * This field and the next three are filled from the launching intent by Bundler.inject. A
     * non-empty mAppId locks the company and changes where the new folder is reported.
     */
    Company defaultCompany;

    String mAppId;

    String mProjectid;

    Class mClass;

    TextView mTvFolderCreateNameLabel;
    EditText mEtFolderCreateName;
    TextView mCompanyName;
    RelativeLayout mRlFolderCreateMember;
    RelativeLayout mRlSelectCompany;
    CommonMemberLayout<FolderMember> mCommonMemberLayout;

    /**
     * Read as selectedCompany.companyId when creating and after success, so it must be set before
     * the create item is tapped.
     */
    private Company selectedCompany;

    /**
     * Mutated in place and set on the adapter again after each change. It is also passed to the
     * picker as the shield list and to the member editor.
     */
    private ArrayList<FolderMember> members = new ArrayList<>();

    private MemberLayoutAdapter<FolderMember> mMemberLayoutAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_share_folder;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Dagger injection supplies mPresenter first, then Bundler.inject copies the intent extras
        // into the fields above.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Needed so the @Subscribe handlers below receive company, contact and member-update
        // events.
        MDEventBus.getBus().register(this);
        setTitle(getString(R.string.create_root_folder));
        // When mAppId is set, both overloads of initCompanyData run: first with defaultCompany,
        // then with mProjectid.
        mPresenter.initCompanyData(defaultCompany);
        if (!TextUtils.isEmpty(mAppId)) {
            mPresenter.initCompanyData(mProjectid);
        }
        (mMemberLayoutAdapter = new MemberLayoutAdapter<FolderMember>() {
            @Override
            public void displayAvatar(ImageView imageView, FolderMember member) {
                ImageLoader.displayCircleImage(CreateShareFolderActivity.this, member.avatar, R.drawable.ic_default, imageView);
            }

            @Override
            public boolean displayAdminIcon(FolderMember member) {
                return false;
            }
        }).setMemberLayoutListener(new MemberLayoutListener<FolderMember>() {
            @Override
            public void onMemberClick(FolderMember member, int position) {
                Bundler.contactDetailActivity(member.contactId)
                        .start(CreateShareFolderActivity.this);
            }

            @Override
            public void onAddClick() {
                // The class and the "CreateShareFolderActivity" id tag the request so
                // onSelectMemberEvent can recognise its result. The current members go along as
                // the shield list.
                Bundler.addressBookSelectActivity(3, CreateShareFolderActivity.class, "CreateShareFolderActivity")
                        .mSourceId("CreateShareFolderActivity")
                        .mShieldContactList(members)
                        .start(CreateShareFolderActivity.this);
            }
        });
        mCommonMemberLayout.setTitle(getString(R.string.members_folder));
        mCommonMemberLayout.setAdapter(mMemberLayoutAdapter);
        RxViewUtil.clicks(mRlSelectCompany)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A non-empty mAppId fixes the company, so taps on the company row do
                        // nothing.
                        if (!TextUtils.isEmpty(mAppId)) {
                            return;
                        }
                        // With no list or only the current user (size 1), the company list opens
                        // directly. With two or more members, the user is first asked whether to
                        // clear them.
                        if (members == null || members.size() <= 1){
                            Bundler.companyListActivity(CreateShareFolderActivity.class, "CreateShareFolderActivity").mMyCompanyName(getString(R.string.share_with_friend)).start(CreateShareFolderActivity.this);
                        }else {
                            showClearMemberDialog();
                        }
                    }
                });
        RxViewUtil.clicks(mCommonMemberLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Edits made there come back as a CreateFolderMemberUpdateEvent, which replaces
                // the list contents.
                Bundler.shareFolderMemberForCreateActivity(members).start(CreateShareFolderActivity.this);
            }
        });
    }

    /**
     * Both buttons lead to the company list, but only "clear" first resets members to the current
     * user alone.
     */
    public void showClearMemberDialog(){
        new DialogBuilder(this)
                .title(mEtFolderCreateName.getText().toString())
                .positiveText(getString(R.string.clear))
                .negativeText(getString(R.string.keep))
                .content(getString(R.string.company_change_hint))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        members.clear();
                        members.add(myselfAsMember());
                        mMemberLayoutAdapter.setData(members);
                        Bundler.companyListActivity(CreateShareFolderActivity.class, "CreateShareFolderActivity").mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.companyListActivity(CreateShareFolderActivity.class, "CreateShareFolderActivity").mMyCompanyName(getString(R.string.share_with_friend))
                                .start(CreateShareFolderActivity.this);
                    }
                })
                .show();
    }

    private FolderMember myselfAsMember() {
        FolderMember folderMember = new FolderMember(mPresenter.getCurUser());
        // Both are set to 1, the same member_status that new contacts get in onSelectMemberEvent.
        folderMember.permission = 1;
        folderMember.member_status = 1;
        return folderMember;
    }

    @Override
    protected void initData() {
        // Relies on the adapter built in setView.
        members.add(myselfAsMember());
        mMemberLayoutAdapter.setData(members);
    }

    @Subscribe
    public void onSelectCompanyEvent(CompanySelectEvent event) {
        // Both the source class and the id must match, so company picks made for other screens are
        // ignored.
        if (event.mFromClass.equals(CreateShareFolderActivity.class) &&
                event.mFromEntityId.equals("CreateShareFolderActivity")) {
            selectedCompany = event.mCompany;
            // Updates the label through the same method the presenter calls.
            updateSelectedCompany(event.mCompany);
        }
    }

    @Subscribe
    public void onSelectMemberEvent(ContactSelectResultEvent event) {
        // Uses the same tag as the picker request in onAddClick.
        if (event.check(CreateShareFolderActivity.class, "CreateShareFolderActivity")) {
            // Contacts are appended without checking for ones already in the list, and each gets
            // member_status 1.
            for (Contact contact : event.mSelectedContactList) {
                FolderMember item = new FolderMember(contact);
                item.member_status = 1;
                members.add(item);
            }
            mMemberLayoutAdapter.setData(members);
        }
    }

    @Override
    public void updateSelectedCompany(Company company) {
        selectedCompany = company;
        mCompanyName.setText(company.getCompanyName());
    }

    @Override
    @Subscribe
    public void onCreateFolderMemberUpdateEvent(CreateFolderMemberUpdateEvent event) {
        // Clear then addAll keeps the same list object that this activity hands to the adapter and
        // other screens.
        members.clear();
        members.addAll(event.mMembers);
        mMemberLayoutAdapter.setData(members);
    }

    @Override
    public void onCreateSuccess(ShareFolder shareFolder) {
        // Saved before the branch, so it is stored whatever event follows.
        mPresenter.saveCompanyId(selectedCompany.companyId);
        // For example, an empty mAppId with defaultCompany set posts CreateFolderOnSelectEvent,
        // and with defaultCompany null posts CreateFolderEvent. A non-empty mAppId opens the new
        // folder's node list and posts EventCreateShareFolder with mClass and mAppId.
        if (!TextUtils.isEmpty(mAppId)) {
            Bundler.nodeListActivity(0)
                    .rootNode(Node.fromShareFolder(shareFolder))
                    .start(CreateShareFolderActivity.this);
            MDEventBus.getBus().post(new EventCreateShareFolder(mClass, mAppId));
        } else {
            if (defaultCompany != null) {
                CreateFolderOnSelectEvent event = new CreateFolderOnSelectEvent();
                event.mShareFolder = shareFolder;
                MDEventBus.getBus().post(event);
            } else {
                CreateFolderEvent event = new CreateFolderEvent();
                event.mShareFolder = shareFolder;
                MDEventBus.getBus().post(event);
            }
        }
        // Sets the onboarding flag and confirms, then finish closes this screen; in the mAppId
        // branch the node list was started just before.
        util().preferenceManager().uPut("onboard_share_folder_created", true);
        util().toastor().showToast(getString(R.string.create_success));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_project) {
            // Trimming makes a whitespace-only name count as empty, so "  " shows the message and
            // sends no request.
            String name = mEtFolderCreateName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showMsg(getString(R.string.task_file_title_cant_be_null));
            } else {
                // The whole members list, current user included, goes to the presenter together
                // with the company id and mAppId.
                mPresenter.createShareFolder(name, members, selectedCompany.companyId, mAppId);
            }
        }
        // Returns the base class's result for every item, including the create item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in setView, so the bus stops delivering to this activity once
        // it is destroyed.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

}
