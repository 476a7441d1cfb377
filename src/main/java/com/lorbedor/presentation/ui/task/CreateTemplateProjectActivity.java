/*
 * Screen for creating a project from a chosen template, with the template, optional app id and
 * project id arriving as launch extras. The user edits the project name and picks the owning
 * network, the person in charge and the visibility. Each pick opens another screen whose result
 * comes back on the event bus. Those results update the fields that the create menu action hands
 * to the presenter. The presenter then calls back through the view interface, either with the
 * created folder or to show the folder-limit dialog.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.ICreateTemplateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateTemplateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CreateTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView {

    /**
     * Tag passed to the contact and company pickers so that only their replies to this screen are
     * handled here.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    ImageView mIvTemplateIcon;
    Toolbar mTemplateToolbar;
    TextView mTvTemplateTitle;
    EditText mTvTemplateName;
    TextView mTvNetBelong;
    RoundedImageView mIvChargeUser;
    TextView mTvProjectPublic;
    ImageView mIvTemplateShadow;
    RelativeLayout mRlNetBelong;
    RelativeLayout mRlChargeUser;
    RelativeLayout mRlProjectPublic;

    @Inject
    ICreateTemplateProjectPresenter mPresenter;

    ProjectTemplate mProjectTemplate;
    String mAppId;
    String mProjectId;

    /**
     * Defaults to the current user's contact id in initData and is replaced when a contact is
     * picked.
     */
    private String selectedChargerId;
    /**
     * Group ids from the last visibility choice, passed back into the visibility screen so it
     * reopens with them selected; null until that screen has replied once.
     */
    private ArrayList<String> selectedGroup;

    /**
     * Set by renderCompany or by a company-picker result and sent with createProject, so the
     * project is created in whichever network was picked last.
     */
    private String currentCompanyId;
    private String currentCompanyName;

    /**
     * Dagger supplies the presenter, then Bundler fills mProjectTemplate, mAppId and mProjectId
     * from the launch extras, so both are done before the view is set up.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_template_project;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * hasToolbar returns false, so the base toolbar is swapped for the layout's own toolbar before
     * the base setup runs on it.
     */
    @Override
    protected void initToolbar() {
        mToolbar = mTemplateToolbar;
        super.initToolbar();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mTemplateToolbar);
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);

        mTvTemplateName.setText(mProjectTemplate.templateName);
        // Puts the cursor after the prefilled template name so typing appends to it.
        mTvTemplateName.setSelection(mProjectTemplate.templateName.length());
        mTvTemplateTitle.setText(mProjectTemplate.title);
        ImageLoader.displayImage(this, mProjectTemplate.icon, mIvTemplateIcon);
        // Starts at the members-only label, matching visibility 0 in onProjectVisibilityUpdated.
        mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        RxViewUtil.clicks(mRlNetBelong)
                .subscribe(dummy -> chooseCompany());
        RxViewUtil.clicks(mRlChargeUser)
                .subscribe(dummy -> Bundler.addressBookSelectActivity(1, CreateTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER)
                        .start(this));
        RxViewUtil.clicks(mRlProjectPublic)
                .subscribe(dummy -> {
                    ProjectDetail projectDetail = new ProjectDetail();
                    // The "project_mine" network id is sent to the visibility screen as null; any
                    // other id is passed as it is.
                    projectDetail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                    projectDetail.visibility = mPresenter.getVisibility();
                    Bundler.projectOpennessActivity(projectDetail)
                            .selectedGroup(selectedGroup)
                            .isSelectAll(mPresenter.getVisibility() == 2)
                            .start(this);
                });
    }

    /**
     * The current user is the default person in charge: their id is stored and their avatar shown
     * until the contact picker returns someone else.
     */
    @Override
    protected void initData() {
        mPresenter.initCompanyData(mAppId, mProjectId);
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvChargeUser);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Unregisters before the base teardown so no bus event reaches the activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps 0, 1 and 2 to the members-only, certain-groups and everyone labels. Any other value
     * leaves the label unchanged, and groups is not used here.
     */
    @Override
    public void onProjectVisibilityUpdated(int visibility, String groups) {
        if (visibility == 0) {
            mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        } else if (visibility == 1) {
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_certain_group));
        } else if (visibility == 2) {
            mTvProjectPublic.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        currentCompanyId = company.companyId;
        currentCompanyName = company.getCompanyName();
        mTvNetBelong.setText(currentCompanyName);
    }

    /**
     * The network can be changed only when no app id was supplied; with an app id the click does
     * nothing.
     */
    @Override
    public void chooseCompany() {
        if (TextUtils.isEmpty(mAppId)) {
            Bundler.companyListActivity(CreateTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER).start(this);
        }
    }

    /**
     * Stores the chosen network id through the presenter and posts the network and app id on the
     * bus. It then opens the new folder's task list, named with the same trimmed text that was
     * sent to createProject.
     */
    @Override
    public void onSuccessCreate(CreateProjectResponse createProjectResponse) {
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = currentCompanyId;
        eventCreateProjectSuccess.appId = mAppId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        Bundler.projectTaskListActivity(createProjectResponse.folder_id)
                .mFolderName(mTvTemplateName.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(this);
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent event) {
        // Ignores company selections launched for other screens by comparing the originating
        // class.
        if (event.mFromClass.equals(CreateTemplateProjectActivity.class)) {
            if (event.mCompany.companyId.equals("project_mine")) {
                // Picking the personal "project_mine" entry is stored as an empty id rather than
                // the literal string.
                currentCompanyId = "";
            } else {
                currentCompanyId = event.mCompany.companyId;
            }
            currentCompanyName = event.mCompany.getCompanyName();
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // Returns unless the event matches this class and the tag passed to the address-book
        // picker in setView. A null single contact leaves the current charger as it was.
        if (!event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) {
            return;
        }
        Contact contact = event.getSingleSelectedContact();
        if (contact != null) {
            selectedChargerId = contact.contactId;
            ImageLoader.displayAvatar(this, contact.avatar, mIvChargeUser);
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness eventProjectOpenness) {
        // The presenter receives the new visibility and is expected to report back through
        // onProjectVisibilityUpdated. The selected groups are kept for the next visit to the
        // visibility screen.
        mPresenter.updateProjectVisibility(eventProjectOpenness.visibility, eventProjectOpenness.groups);
        selectedGroup = (ArrayList<String>) eventProjectOpenness.selectedGroup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project_light, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles only the create item. A blank or whitespace-only name shows a toast and skips
     * createProject. Either way the base handling still runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_project) {
            String projectName = mTvTemplateName.getText().toString().trim();
            if (TextUtils.isEmpty(projectName)) {
                util().toastor().showToast(getString(R.string.project_name_not_null));
                return super.onOptionsItemSelected(item);
            }
            mPresenter.createProject(projectName, selectedChargerId, currentCompanyId, mProjectTemplate.templateId, mAppId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showFolderCountErrorDialog() {
        // Shown when creating fails because of the folder count; the 4 is passed straight to
        // PriceDialog.
        new PriceDialog(this, 4).show();
    }
}
