/*
 * Screen for creating a project: the user types a title and picks a company, a person in charge
 * and a visibility, then the create menu item hands title, charger id and company id to the
 * injected presenter. Choices made on other screens come back as event-bus events, so the activity
 * registers on the bus in setView and unregisters in onDestroy. The @Subscribe handlers update
 * selectedChargerId, selectedGroup, currentCompanyId and currentCompanyName, which the click
 * handlers and the create call read. The presenter calls back through the ICreateProjectView
 * methods to render the company, report visibility, toggle the loading dialog and report success
 * or failure. A TextWatcher keeps the title within a weighted length limit.
 */
package com.lorbedor.presentation.ui.task;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICreateProjectView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class CreateProjectActivity extends BaseActivityV2 implements ICreateProjectView {

    /**
     * Built by showLoading on first use and reused after that.
     */
    private MaterialDialog mLoadingDialog;

    /**
     * Upper bound for calculateLength of the title, so up to 200 ASCII characters or 100 other
     * characters fit.
     */
    private static final int MAX_COUNT = 100;

    @BindView(R.id.project_icon)
    ImageView mProjectIcon;
    @BindView(R.id.et_frag_task_project_create_title)
    MaterialEditText mEtTitle;
    @BindView(R.id.rl_frag_task_project_create_title)
    RelativeLayout mTitleContainer;
    @BindView(R.id.company_icon)
    ImageView mCompanyIcon;
    @BindView(R.id.charger)
    RoundedImageView mIvCharger;
    @BindView(R.id.net)
    TextView mNet;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.company_container)
    RelativeLayout mCompanyContainer;
    @BindView(R.id.project_charger_icon)
    ImageView mProjectChargerIcon;
    @BindView(R.id.tv_frag_task_project_create_charge_user)
    TextView mChargeUserText;
    @BindView(R.id.rl_frag_task_project_create_charge_user)
    RelativeLayout mChargeUserContainer;
    @BindView(R.id.project_visibility_icon)
    ImageView mProjectVisibilityIcon;
    @BindView(R.id.tv_frag_task_project_create_visibility)
    TextView mVisibilityText;
    @BindView(R.id.rl_frag_task_project_create_visibility)
    RelativeLayout mVisibilityContainer;

    /**
     * Sent with the contact picker request (and, as a literal, with the company list request);
     * onChargerSelectedEvent compares it to drop selection results meant for other callers.
     */
    private static final String CREATE_PROJECT_SELECT_CHARGER = "create_project_select_charger";

    /**
     * Contact id of the person in charge; initData sets it to the current user's id, and a company
     * change resets it to that id.
     */
    private String selectedChargerId;
    private ArrayList<String> selectedGroup;
    private String currentCompanyName;
    /**
     * Company the project is created in; set by renderCompany or by a company selection, where the
     * project_mine entry becomes an empty string.
     */
    private String currentCompanyId;

    /**
     * Copied from the launch intent by Bundler.inject; companyId goes to the presenter in
     * initData, and a false canChange locks the company row.
     */
    @Arg
    String companyId;
    @Arg boolean canChange;

    @Inject
    ICreateProjectPresenter mPresenter;

    @Override
    protected void initInjector() {
        // The presenter is injected first and the intent extras are then copied into the @Arg
        // fields; both must be done before any code reads mPresenter, companyId or canChange.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_project;
    }

    @Override
    protected void setView() {
        // Registering here lets results posted by the openness, contact and company screens reach
        // the @Subscribe methods; onDestroy undoes it.
        MDEventBus.getBus().register(this);
        setTitle(R.string.create_project);
        RxViewUtil.clicks(mVisibilityContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ProjectDetail projectDetail = new ProjectDetail();
                // The "project_mine" id and the empty id are passed as a null project id, so the
                // openness screen does not treat them as a company.
                projectDetail.project_id = (TextUtils.isEmpty(currentCompanyId) || TextUtils.equals(currentCompanyId, "project_mine")) ? null : currentCompanyId;
                // The current visibility goes with the request so the openness screen opens on it;
                // visibility 2 also sets isSelectAll, and the previously chosen groups are passed
                // along.
                projectDetail.visibility = mPresenter.getVisibility();
                Bundler.projectOpennessActivity(projectDetail)
                        .selectedGroup(selectedGroup)
                        .isSelectAll(mPresenter.getVisibility() == 2)
                        .start(CreateProjectActivity.this);
            }
        });
        RxViewUtil.clicks(mChargeUserContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // onChargerSelectedEvent accepts the resulting selection only if its check against
                // this class and the tag passes.
                Bundler.addressBookSelectActivity(
                        1,
                        CreateProjectActivity.class,
                        CREATE_PROJECT_SELECT_CHARGER
                ).start(CreateProjectActivity.this);
            }
        });
        RxViewUtil.clicks(mCompanyContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompany();
            }
        });
        // With canChange false the company row is disabled, so the user cannot open the company
        // list from it.
        if(!canChange) {
            mCompanyContainer.setEnabled(false);
        }
        // The default label is the one for visibility 0, which onChangedCompany also restores.
        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));

        // From here on, every edit runs through mTextWatcher, which trims the title to MAX_COUNT.
        mEtTitle.addTextChangedListener(mTextWatcher);
        mEtTitle.setSelection(mEtTitle.length());
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        mPresenter.initCompanyData(companyId);
        // The person in charge defaults to the signed-in user, whose avatar fills the charger
        // image until another contact is picked.
        selectedChargerId = mPresenter.getCurUser().contactId;
        ImageLoader.displayImage(
                this,
                mPresenter.getCurUser().avatar,
                mIvCharger);
    }

    @Override
    public void showMoreThan100word() {
        util().toastor().showToast(getString(R.string.project_too_much_character_tips));
    }

    @Override
    public void chooseCompany() {
        Bundler.companyListActivity(CreateProjectActivity.class,  "create_project_select_charger").start(this);
    }

    /**
     * On a company change, visibility returns to 0 with its label, the chosen groups are dropped
     * and the charger returns to the current user and avatar.
     */
    @Override
    public void onChangedCompany() {
        mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        mPresenter.setVisibility(0);
        selectedGroup = null;

        selectedChargerId = mPresenter.getCurUser().contactId;

        ImageLoader.displayImage(
                this,
                mPresenter.getCurUser().avatar,
                mIvCharger);
    }

    /**
     * Saves the company id through the presenter and opens the new project's task list, then its
     * detail screen 100 ms later. It also posts EventCreateProjectSuccess with the company id and
     * finishes this screen. The delayed start is queued on the title view, so it runs after the
     * task list start and after finish has been requested.
     */
    @Override
    public void onSuccessCreate(final CreateProjectResponse response) {
        mPresenter.saveCompanyId(currentCompanyId);
        util().toastor().showToast(getString(R.string.create_success));
        Bundler.projectTaskListActivity(response.folder_id)
                .mFolderName(mEtTitle.getText().toString().trim())
                .companyId(currentCompanyId)
                .start(CreateProjectActivity.this);
        mEtTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundler.projectDetailInfoActivity(response.folder_id).start(CreateProjectActivity.this);
            }
        }, 100);

        EventCreateProjectSuccess eventCreateProjectSuccess = new EventCreateProjectSuccess();
        eventCreateProjectSuccess.companyId = currentCompanyId;
        MDEventBus.getBus().post(eventCreateProjectSuccess);
        finish();
    }

    @Override
    public void onCreateProjectFailed() {
        util().toastor().showToast(getString(R.string.project_create_fail));
    }

    /**
     * Only 0, 1 and 2 change the label; any other value leaves the previous text in place.
     */
    @Override
    public void onProjectVisibilityUpdated(int visibility, String groups) {
        if (visibility == 0) {
            mVisibilityText.setText(getResources().getString(R.string.only_member_can_watch));
        }else if (visibility == 1) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_certain_group));
        }else if(visibility == 2) {
            mVisibilityText.setText(getResources().getString(R.string.open_to_all));
        }
    }

    @Override
    public void renderCompany(Company company) {
        // The id is stored as given, without the project_mine mapping that onCompanySelectedEvent
        // applies.
        currentCompanyId = company.companyId;
        currentCompanyName = company.getCompanyName();
        mCompanyName.setText(currentCompanyName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tapping create with a blank or whitespace-only title only shows a toast; otherwise
        // creation goes to the presenter, which answers through onSuccessCreate or
        // onCreateProjectFailed. Every item, create included, still reaches the base class
        // afterwards.
        switch (item.getItemId()) {
           case R.id.menu_create_project:
               String title = mEtTitle.getText().toString().trim();
               if(TextUtils.isEmpty(title)) {
                   util().toastor().showToast(getString(R.string.project_name_not_null));
               }else {
                   mPresenter.createProject(title, selectedChargerId, currentCompanyId);
               }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onChargerSelectedEvent(ContactSelectResultEvent event) {
        // The result is ignored unless it carries this class and CREATE_PROJECT_SELECT_CHARGER; a
        // null contact keeps the current charger.
        if(!event.check(getClass(), CREATE_PROJECT_SELECT_CHARGER)) return;
        Contact contact = event.getSingleSelectedContact();
        if (contact != null) {
            selectedChargerId = contact.contactId;
            ImageLoader.displayAvatar(this, contact.avatar, mIvCharger);
        }
    }

    @Subscribe
    public void onOpennessEvent(EventProjectOpenness event) {
        // The openness click handler reads the visibility back from the presenter next time, and
        // the kept groups preselect that screen; the cast expects event.selectedGroup to be an
        // ArrayList or null.
        mPresenter.updateProjectVisibility(event.visibility, event.groups);
        selectedGroup = (ArrayList<String>) event.selectedGroup;
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent event) {
        // Only selections requested by this class are used; the tag is not checked here.
        if(event.mFromClass.equals(CreateProjectActivity.class)) {
            // The "project_mine" pseudo-company is stored as an empty id. The openness click
            // handler maps an empty id to null before passing it to that screen.
            if(event.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            }else {
                currentCompanyId = event.mCompany.companyId;
            }
            currentCompanyName = event.mCompany.getCompanyName();
            mCompanyName.setText(currentCompanyName);
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in setView so the bus stops delivering events to this
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps the title within MAX_COUNT as measured by calculateLength by removing characters just
     * before the cursor.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart, editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor position right after the edit marks where the excess text was typed, so
            // deletion walks backward from there.
            editStart = mEtTitle.getSelectionStart();
            editEnd = mEtTitle.getSelectionEnd();
            // Detached while trimming because each s.delete would otherwise call afterTextChanged
            // again.
            mEtTitle.removeTextChangedListener(mTextWatcher);
            // Each pass removes the character before the cursor (or the selected range on the
            // first pass) and moves both ends back one. Example: 200 ASCII letters measure 100;
            // typing a 201st gives 100.5, which rounds to 101, so one character before the cursor
            // is removed.
            while (calculateLength(s.toString()) > MAX_COUNT) {
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            mEtTitle.setSelection(editStart);
            mEtTitle.addTextChangedListener(mTextWatcher);
        }
    };

    // ASCII characters count as half a character, everything else as one
    private long calculateLength(CharSequence c) {
        // Code 0 and codes from 127 up count as 1. Example: "ab" plus one Chinese character gives
        // 0.5 + 0.5 + 1 = 2, while "abc" gives 1.5, which Math.round turns into 2, so an odd count
        // of ASCII characters rounds up.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            } else {
                len++;
            }
        }
        return Math.round(len);
    }

    @Override
    public void showLoading() {
        // The dialog cannot be closed by back or by outside taps, so it stays up until hideLoading
        // dismisses it.
        if(mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing.
        if(mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showFolderCountErrorDialog() {
        new PriceDialog(this, 4).show();
    }
}
