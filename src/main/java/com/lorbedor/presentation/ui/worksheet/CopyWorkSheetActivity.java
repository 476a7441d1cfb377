/*
 * Lets the user copy an existing worksheet under a new name, with a chosen charger, project and
 * set of template controls. After injection, initData asks the presenter for the worksheet detail,
 * and the presenter calls back renderWorkSheetDetail, which fills the form. Three rows open
 * pickers whose results come back as event-bus events; the handlers edit the shared
 * mWorkSheetDetail and re-render only the part that changed. The save menu item sends the edited
 * values and checkbox states to the presenter. The click handlers, event handlers and save all
 * read mWorkSheetDetail, so they assume the detail has already loaded.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICopyWorkSheetView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CopyWorkSheetActivity extends BaseActivityV2 implements ICopyWorkSheetView {

    /**
     * Set by Dagger in initInjector; bindPresenter hands the same instance to the base activity.
     */
    @Inject
    ICopyWorkSheetPresenter mPresenter;
    /**
     * Filled from the intent extras by Bundler.inject; mWorkSheetId also tags the contact-picker
     * request so its result can be matched later.
     */
    String mWorkSheetId;
    String mAppId;
    String mSectiolId;
    /**
     * The view fields are left package-visible because the view binder assigns them directly by
     * id.
     */
    EditText mEtName;
    TextView mTvProjectName;
    RelativeLayout mRlProjectBelong;
    CheckBox mCbDataName;
    CheckBox mCbSheetDesc;
    RoundedImageView mIvChargerAvatar;
    CheckBox mCbAdmin;
    CheckBox mCbSheetMember;
    CheckBox mCbSheetDatas;
    TextView mTvSelectTemplate;
    RelativeLayout mRlCopyTemplate;
    RelativeLayout mRlCharger;

    /**
     * The single working copy of the worksheet: pickers overwrite its charger, project and
     * controls, and save reads from it.
     */
    private WorkSheetDetail mWorkSheetDetail;
    private Contact selectContact;

    /**
     * Order matters: the presenter is injected first, then the extras are read, then the activity
     * registers on the bus; the registration is paired with the unregister in onDestroy.
     */
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_worksheet;
    }

    @Override
    protected void setView() {
        setTitle(R.string.copy_sheet);
        // Opens the template selector with the current control list; the edited list comes back
        // through onSelectTemplate.
        RxViewUtil.clicks(mRlCopyTemplate)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetail.template == null || mWorkSheetDetail.template.mControls == null) {
                            return;
                        }
                        Bundler.copyTemplateSelectActivity(mWorkSheetDetail.template.mControls)
                                .start(CopyWorkSheetActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlCharger)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The current charger is hidden from the selectable contacts
                        ArrayList<Contact> alreadySelectedList = new ArrayList<>();
                        if (mWorkSheetDetail.mChargeAccount != null) {
                            alreadySelectedList.add(mWorkSheetDetail.mChargeAccount);
                        }
                        // The request is tagged with this class and mWorkSheetId;
                        // onContactSelectResultEvent accepts a result only when it carries the
                        // same pair.
                        Bundler.addressBookSelectActivity(1, CopyWorkSheetActivity.class, mWorkSheetId)
                                .mShieldContactList(alreadySelectedList)
                                .start(CopyWorkSheetActivity.this);
                    }
                });

        RxViewUtil.clicks(mRlProjectBelong)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Tagged with this class and an empty entity id, which is exactly the pair
                        // onCompanySelected accepts.
                        Bundler.companyListActivity(CopyWorkSheetActivity.class, "").start(CopyWorkSheetActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {
        // Starts the load; the presenter answers through renderWorkSheetDetail.
        mPresenter.getWorkSheetDetailInfo(mWorkSheetId);
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // Every control is marked selected, so the default is to copy the whole template. A
        // missing template or control list is skipped here.
        if (workSheetDetail.template != null
                && workSheetDetail.template.mControls != null) {
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                control.mIsSelected = true;
            }
        }
        mWorkSheetDetail = workSheetDetail;
        refreshView();
    }

    /**
     * For a worksheet named "Orders", the field shows "Orders-" followed by the copy string, with
     * the cursor at the end. An empty name leaves the field untouched.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(mWorkSheetDetail.mName)) {
            mEtName.setText(mWorkSheetDetail.mName + "-" + res().getString(R.string.copy));
            mEtName.setSelection(mEtName.getText().length());
        }
        renderCharger();
        renderTemplateControls();
        renderProject();
    }

    private void renderCharger() {
        if (mWorkSheetDetail.mChargeAccount == null) {
            return;
        }
        ImageLoader.displayAvatar(this, mWorkSheetDetail.mChargeAccount.avatar, mIvChargerAvatar);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores contact results raised by other screens or other worksheets.
        if (!event.check(CopyWorkSheetActivity.class, mWorkSheetId)) {
            return;
        }
        // The picked contact replaces the charger in the working copy, so save sends its
        // contactId.
        this.selectContact = event.getSingleSelectedContact();
        mWorkSheetDetail.mChargeAccount = selectContact;
        renderCharger();
    }

    @Subscribe
    public void onSelectTemplate(EventSelectTemplate event) {
        // Replaces the whole control list with the picker's list. The origin of the event is not
        // checked.
        mWorkSheetDetail.template.mControls = event.mDataList;
        renderTemplateControls();
    }

    /**
     * Shows "part" as soon as one control is unselected, and "all" otherwise, including for an
     * empty list. For example, three controls with one unselected give "part".
     */
    private void renderTemplateControls() {
        if (mWorkSheetDetail.template == null || mWorkSheetDetail.template.mControls == null) {
            mTvSelectTemplate.setText(R.string.all_template);
            return;
        }
        for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
            if (!control.mIsSelected) {
                mTvSelectTemplate.setText(R.string.part_template);
                return;
            }
        }
        mTvSelectTemplate.setText(R.string.all_template);
    }

    @Subscribe
    public void onCompanySelected(CompanySelectEvent event) {
        // Accepts only events that carry this class and an empty entity id, which matches the
        // request made from the project row.
        if (!(event.mFromClass.equals(CopyWorkSheetActivity.class) && TextUtils.isEmpty(event.mFromEntityId)))
            return;
        mWorkSheetDetail.mProjectName = event.mCompany.getCompanyName();
        mWorkSheetDetail.mProjectId = event.mCompany.companyId;
        renderProject();
    }

    private void renderProject() {
        mTvProjectName.setText(mWorkSheetDetail.mProjectName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Clears the icon of the first menu item so that it shows without an icon.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Runs after the base setup and applies the blue toolbar theme to the toolbar's context.
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Sends the edited name, the possibly changed project id, the source worksheet id, the
            // current charger's contactId (null when there is none), three checkbox flags, the
            // chosen controls, the app id and the section id. The activity is not closed here, and
            // the base handler still runs.
            mPresenter.copyWorkSheet(mEtName.getText().toString(),
                    mWorkSheetDetail.mProjectId,
                    mWorkSheetDetail.mWorksheetId,
                    mWorkSheetDetail.mChargeAccount != null ? mWorkSheetDetail.mChargeAccount.contactId : null,
                    mCbDataName.isChecked(),
                    mCbSheetDesc.isChecked(),
                    mCbSheetDatas.isChecked(),
                    getSelectedControlIds(),
                    mAppId,
                    mSectiolId);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The ids of the controls chosen for the copy as a JSON array, e.g. ["c1","c3"]; empty when
     * the worksheet has no control list.
     */
    private String getSelectedControlIds() {
        if (mWorkSheetDetail.template == null || mWorkSheetDetail.template.mControls == null) {
            return "";
        }
        ArrayList<String> ids = new ArrayList<>();
        for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
            if (control.mIsSelected) {
                ids.add(control.mControlId);
            }
        }
        return new Gson().toJson(ids);
    }
}
