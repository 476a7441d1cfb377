/*
 * Shows a form for naming a new worksheet and choosing the network it belongs to, then asks the
 * presenter to create it. initInjector fills the presenter and the optional arguments and
 * subscribes to the event bus. initData then either styles the screen from a template worksheet or
 * leaves it plain, and takes the network from the passed project or from the presenter. A later
 * company pick arrives as a CompanySelectEvent. The menu action checks the name and calls
 * createWorkSheet with currentCompanyId; onSuccessCreate broadcasts the result, opens the next
 * screen and closes this one.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.ICreateEmptyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICreateEmptyWorksheetView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CreateEmptyWorksheetActivity extends BaseActivityV2 implements ICreateEmptyWorksheetView {

    /**
     * Passed with this class to the company list screen that chooseCompany opens.
     */
    private static final String CREATE_WORKSHEET_SELECT_CHARGER = "create_worksheet_select_charger";
    @Inject
    ICreateEmptyWorkSheetPresenter mPresenter;

    @BindView(R.id.et_project_name)
    MaterialEditText mEtProjectName;
    @BindView(R.id.tv_net_belong)
    TextView mTvNetBelong;
    @BindView(R.id.rl_net_belong)
    RelativeLayout mRlNetBelong;
    @BindView(R.id.iv_template_bg)
    ImageView mIvTemplateBg;
    @BindView(R.id.toolbar)
    Toolbar mCurrentToolbar;
    @BindView(R.id.tv_template_title)
    TextView mTvTemplateTitle;
    @BindView(R.id.iv_shadow)
    ImageView mIvShadow;

    /**
     * Optional template; when non-null the screen uses white text, the template image, a
     * translucent status bar and a white close icon, its id goes to createWorkSheet, and success
     * leads to the record history list instead of the field editor.
     */
    @Arg(required = false)
    WorkSheet mWorkSheet;
    /**
     * Used as the owning network only when both mProjectId and mProjectName are non-empty;
     * otherwise the presenter loads the company.
     */
    @Arg(required = false)
    String mProjectId;
    @Arg(required = false)
    String mProjectName;

    /**
     * Set in onCreateOptionsMenu and read in onWindowInitialized to clear the confirm icon when
     * there is no template.
     */
    private MenuItem mMenuItem;

    /**
     * Network id sent with the create call and saved on success; null until args, renderCompany or
     * a company pick set it, and "" after the "project_mine" entry is picked.
     */
    private String currentCompanyId;
    private String currentCompanyName;

    @Override
    protected void initInjector() {
        // Order matters here: the presenter is injected first, then Bundler.inject copies the @Arg
        // fields from the intent, then the activity registers for CompanySelectEvent.
        DaggerWorkSheetComponent.builder().
                applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initInjector so the bus stops delivering company picks to
        // a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        //选择所属网络
        RxViewUtil.clicks(mRlNetBelong).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompany();
            }
        });
    }

    private void chooseCompany() {
        // The chosen company comes back through onCompanySelectedEvent, not through an activity
        // result.
        Bundler.companyListActivity(CreateEmptyWorksheetActivity.class, CREATE_WORKSHEET_SELECT_CHARGER).start(this);
    }

    @Override
    protected void initData() {
        if (mWorkSheet != null) {
            // Template mode: white text and hint so they read over the template background image.
            mEtProjectName.setTextColor(Color.WHITE);
            mEtProjectName.setHintTextColor(Color.WHITE);
            if (!TextUtils.isEmpty(mWorkSheet.name)) {
                mEtProjectName.setText(mWorkSheet.name);
                // Puts the cursor after the prefilled name, e.g. after the 6th character for a
                // 6-character name.
                mEtProjectName.setSelection(mEtProjectName.getText().length());
            }
            mTvTemplateTitle.setText(mWorkSheet.mDesc);
            ImageLoader.displayImageWidthGlide(this, mWorkSheet.mImageUrl, R.drawable.ic_default, mIvTemplateBg);
        }
        // TextUtils.isEmpty is true for both null and "", so a project id without a name still
        // falls back to the presenter's company data.
        if (!TextUtils.isEmpty(mProjectId) && !TextUtils.isEmpty(mProjectName)) {
            //表单来源项目
            currentCompanyId = mProjectId;
            currentCompanyName = mProjectName;
            mTvNetBelong.setText(currentCompanyName);
        } else {
            //表单来源网络
            mPresenter.initCompanyData();
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Without a template the image and shadow are hidden and the icon set in
        // onCreateOptionsMenu is removed, so this relies on mMenuItem already being set.
        if (mWorkSheet == null) {
            mIvShadow.setVisibility(View.GONE);
            mIvTemplateBg.setVisibility(View.GONE);
            mMenuItem.setIcon(null);
        }
    }

    @Override
    public void renderCompany(Company company) {
        // Presenter result; a later pick in onCompanySelectedEvent overwrites it.
        currentCompanyId = company.companyId;
        currentCompanyName = company.getCompanyName();
        mTvNetBelong.setText(currentCompanyName);
    }

    @Subscribe
    public void onCompanySelectedEvent(CompanySelectEvent event) {
        // Only picks requested from this screen are handled; events sent for other screens are
        // ignored.
        if (event.mFromClass.equals(CreateEmptyWorksheetActivity.class)) {
            // The "project_mine" entry becomes an empty id, while its name is still shown.
            if (event.mCompany.companyId.equals("project_mine")) {
                currentCompanyId = "";
            } else {
                currentCompanyId = event.mCompany.companyId;
            }
            currentCompanyName = event.mCompany.getCompanyName();
            mTvNetBelong.setText(currentCompanyName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_project, menu);
        // The first item of menu_create_project is kept so onWindowInitialized can clear its icon.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(R.drawable.btn_edit_ok3);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_create_project) {
            // Trimmed first, so "  " becomes "" and only the toast is shown; nothing is sent.
            final String projectName = mEtProjectName.getText().toString().trim();
            if (TextUtils.isEmpty(projectName)) {
                util().toastor().showToast(getString(R.string.worksheet_name_not_null));
            } else {
                // The third argument is null when there is no template.
                mPresenter.createWorkSheet(projectName, currentCompanyId, mWorkSheet == null ? null : mWorkSheet.id);
            }
        }

        // The base handling runs for every item, including the create action.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessCreate(WorkSheet workSheet) {
        // Stores true under "onboard_task_created" in the user preferences.
        util().preferenceManager().uPut("onboard_task_created", true);
        mPresenter.saveCompanyId(currentCompanyId);
        // Other subscribers receive the network id, the new sheet's name and id, and its charge
        // account.
        EventCreateWorksheetSuccess event = new EventCreateWorksheetSuccess();
        event.companyId = currentCompanyId;
        event.workSheetName = workSheet.name;
        event.workSheetId = workSheet.id;
        event.mContact = workSheet.mChargeAccount;
        MDEventBus.getBus().post(event);

        // A blank sheet goes to the field editor with icCreate true; a sheet made from a template
        // goes to its record history list with type 1.
        if (mWorkSheet == null) {
            Bundler.editSheetFieldActivity(CreateEmptyWorksheetActivity.class, null, null, null, false, null).
                    mWorksheetId(workSheet.id).icCreate(true).start(this);
        } else {
            Bundler.workSheetRecordHistoryListActivity(CreateEmptyWorksheetActivity.class, null).mWorksheetId(workSheet.id)
                    .mGetType(1).start(this);
        }
        // Closes the form so Back from the next screen does not return to it.
        finish();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_empty_work_sheet;
    }

    @Override
    protected boolean hasToolbar() {
        // The toolbar comes from this layout, not the base class; initToolbar assigns it.
        return false;
    }

    @Override
    protected void initToolbar() {
        // Assigned before super.initToolbar so the base setup works on the layout's toolbar.
        mToolbar = mCurrentToolbar;
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
        if (mWorkSheet == null) {
            mToolbar.setNavigationIcon(R.drawable.btn_close_gray);
        } else {
            mToolbar.setNavigationIcon(R.drawable.btn_close_white);
        }
    }

    @Override
    protected void setStatusBar() {
        if(mWorkSheet!=null){
            // With a template the status bar turns translucent over the background image;
            // otherwise the base style applies.
            StatusBarUtils.setTranslucentForImageView(this, mCurrentToolbar);
        }else{
            super.setStatusBar();
        }
    }
}
