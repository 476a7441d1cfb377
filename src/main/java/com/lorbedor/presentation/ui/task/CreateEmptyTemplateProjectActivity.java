/*
 * Screen for creating an empty project: the user enters a name and can change the owning network,
 * the person in charge and the visibility. initInjector has Dagger fill the presenter and Bundler
 * apply extras, onCreate binds the views, and setView wires three row clicks that each open
 * another screen. Results from those screens come back as event-bus events, so the activity
 * registers in setView and unregisters in onDestroy. The create menu item sends the collected name
 * and ids to the presenter. The ICreateTemplateProjectView methods below render the company, the
 * visibility label, success and the folder-count error dialog.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.CreateProjectResponse;
import com.lorbedor.data.model.net.task.ProjectDetail;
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

import rx.functions.Action1;

public class CreateEmptyTemplateProjectActivity extends BaseActivityV2 implements ICreateTemplateProjectView {

    /**
     * Request tag passed to both the company list and the address book picker;
     * onChargerSelectedEvent accepts only results that carry it.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    // Bound by CreateEmptyTemplateProjectActivity$$ViewBinder
    TextView mTvNetBelong;
    RelativeLayout mRlNetBelong;
    RoundedImageView mIvChargeUser;
    RelativeLayout mRlChargeUser;
    TextView mTvProjectPublic;
    RelativeLayout mRlProjectPublic;
    EditText mEtProjectName;

    @Inject
    ICreateTemplateProjectPresenter mPresenter;

    /**
     * Groups picked on the openness screen, kept so they can be passed back to that screen when it
     * is opened again.
     */
    private ArrayList<String> selectedGroup;

    /**
     * selectedChargerId starts as the current user's contactId in initData. currentCompanyId is
     * set by renderCompany or by a company selection and is sent to createProject.
     */
    private String selectedChargerId, currentCompanyId, currentCompanyName;


    @Override
    protected void initInjector() {
        // Dagger fills mPresenter before Bundler.inject applies any intent extras to this
        // activity.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    /**
     * 重新onCreate，初始化ButterKnife
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through the ViewBinder after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        // Registered here so that selection events from the screens opened below reach this
        // activity; onDestroy unregisters it.
        MDEventBus.getBus().register(this);
        // The default text is the same one onProjectVisibilityUpdated shows for visibility 0.
        mTvProjectPublic.setText(getResources().getString(R.string.only_member_can_watch));
        RxViewUtil.clicks(mRlNetBelong)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        chooseCompany();
                    }
                });
        RxViewUtil.clicks(mRlChargeUser)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the address book picker with this class and
                        // CREATE_PROJECT_SELECT_CHARGER as the reply address; the pick returns as
                        // a ContactSelectResultEvent handled by onChargerSelectedEvent.
                        Bundler.addressBookSelectActivity(1, CreateEmptyTemplateProjectActivity.class,
                                CREATE_PROJECT_SELECT_CHARGER).start(CreateEmptyTemplateProjectActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlProjectPublic)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ProjectDetail detail = new ProjectDetail();
                        // The id "project_mine" is sent as null; any other id, including the ""
                        // set by onCompanySelectedEvent, is passed through. isSelectAll is true
                        // only when the presenter's visibility is 2.
                        detail.project_id = TextUtils.equals(currentCompanyId, "project_mine") ? null : currentCompanyId;
                        detail.visibility = mPresenter.getVisibility();
                        Bundler.projectOpennessActivity(detail)
                                .selectedGroup(selectedGroup)
                                .isSelectAll(mPresenter.getVisibility() == 2)
                                .start(CreateEmptyTemplateProjectActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {
        // Both arguments are empty strings. The current user becomes the default person in charge,
        // and their avatar is shown.
        mPresenter.initCompanyData("", "");
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(this, mPresenter.getCurUser().avatar, mIvChargeUser);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no bus event reaches the activity while it
        // is torn down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onProjectVisibilityUpdated(int visibility, String groups) {
        // Only 0, 1 and 2 change the label; any other value leaves the current text. groups is not
        // used here.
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

    @Override
    public void chooseCompany() {
        Bundler.companyListActivity(CreateEmptyTemplateProjectActivity.class, CREATE_PROJECT_SELECT_CHARGER).start(this);
    }

    @Override
    public void onSuccessCreate(CreateProjectResponse response) {
        // Saves the company id and announces success with an EventCreateProjectSuccess carrying
        // that id. It then opens the new project's task list by response.folder_id, using the
        // trimmed name from the field.
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        EventCreateProjectSuccess successEvent = new EventCreateProjectSuccess();
        successEvent.companyId = currentCompanyId;
        MDEventBus.getBus().post(successEvent);
        Bundler.projectTaskListActivity(response.folder_id).mFolderName(mEtProjectName.getText().toString().trim()).companyId(currentCompanyId).start(this);
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent e) {
        // Filtered by source class only, not by the request tag. The "project_mine" id is stored
        // as "", while its name is still shown.
        if (e.mFromClass.equals(CreateEmptyTemplateProjectActivity.class)) {
            if (e.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = e.mCompany.companyId;
            }
            currentCompanyName = e.mCompany.getCompanyName();
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent e) {
        // Ignores results not addressed to this class with CREATE_PROJECT_SELECT_CHARGER. A null
        // single contact leaves the current charger and avatar in place.
        if (!e.check(getClass(), CREATE_PROJECT_SELECT_CHARGER))
            return;
        Contact contact = e.getSingleSelectedContact();
        if (contact != null) {
            selectedChargerId = contact.contactId;
            ImageLoader.displayAvatar(this, contact.avatar, mIvChargeUser);
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness openness) {
        // Not filtered by sender: any openness event received while registered updates the
        // presenter's visibility and the stored groups.
        mPresenter.updateProjectVisibility(openness.visibility, openness.groups);
        selectedGroup = (ArrayList) openness.selectedGroup;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_create_project:
                String projectName = mEtProjectName.getText().toString().trim();
                // A name that is empty after trimming shows a toast instead of creating. Otherwise
                // createProject is called with null for its last two arguments. super is called in
                // both cases.
                if (TextUtils.isEmpty(projectName)) {
                    util().toastor().showToast(getString(R.string.project_name_not_null));
                } else {
                    mPresenter.createProject(projectName, selectedChargerId, currentCompanyId, null, null);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_empty_template_project;
    }

    @Override
    public void showFolderCountErrorDialog() {
        new PriceDialog(this, 4).show();
    }
}
