/*
 * Lets a user edit a worksheet's name, description and icon, and offers edit-fields, copy and
 * delete actions, each handed to the injected presenter. setView takes the cached WorkSheetDetail
 * from WeakDataHolder, seeds the pending mNewName, mNewDesc and mNewIconUrl values, and attaches
 * an icon pager that starts empty. initData asks the presenter for the icon list; it comes back
 * through renderIconList, and refreshIcon splits it into pages of 24. Typing, tapping an icon and
 * EventEditWorkSheetDesc from the description editor update the pending values. The confirm menu
 * item sends them in one editWorkSheetInfo call, which ends in editInfoSuccess (posts an event and
 * closes) or editFailed (views rebuilt from the stored worksheet data).
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.ui.app.adapter.ViewPagerAdapter;
import com.lorbedor.presentation.ui.app.event.EventEditWorksheetInfo;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.rd.PageIndicatorView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Registered on MDEventBus from onCreate to onDestroy so that it receives EventEditWorkSheetDesc
 * while it is alive.
 */
public class WorkSheetSettingActivity extends BaseActivityV2 implements IWorkSheetSettingView {

    /**
     * Passed along with copy, delete and edit requests and included in the events posted after
     * delete and edit succeed.
     */
    @Arg
    String mAppId;

    @Arg
    AppWorkSheet mAppWorkSheet;

    /**
     * Replaced by intoEditFiledActivity with the template the presenter returns.
     */
    @Arg
    WorksheetTemplateEntity mTemplateEntity;

    /**
     * If this or isAppExpire is true, setView hides the edit-fields, copy and delete entries.
     */
    @Arg
    boolean isLock;

    @Arg
    boolean isAppExpire;

    /**
     * Sent with copy, delete and edit requests alongside mAppId.
     */
    @Arg
    String mAppSectionId;

    @BindView(R.id.et_work_sheet_name)
    EditText mEtName;

    @BindView(R.id.ll_name)
    LinearLayout mLlName;

    @Inject
    IWorkSheetSettingPresenter mPresenter;

    @BindView(R.id.view_pager_icon)
    ViewPager mViewPagerIcon;

    @BindView(R.id.view_pager_indicator)
    PageIndicatorView mViewPagerIndicator;

    @BindView(R.id.tv_desc_empty)
    DrawableBoundsTextView mTvDescEmpty;

    @BindView(R.id.tv_worksheet_desc)
    TextView mTvWorksheetDesc;

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    @BindView(R.id.rl_desc)
    RelativeLayout mRlDesc;

    @BindView(R.id.ll_desc)
    LinearLayout mLlDesc;

    @BindView(R.id.tv_edit_filed)
    DrawableBoundsTextView mTvEditFiled;

    @BindView(R.id.tv_copy_worksheet)
    DrawableBoundsTextView mTvCopyWorksheet;

    @BindView(R.id.ll_delete_worksheet)
    LinearLayout mLlDeleteWorksheet;

    @BindView(R.id.rl_system_bg)
    RelativeLayout mRlSystemBg;

    @BindView(R.id.rl_custom_bg)
    RelativeLayout mRlCustomBg;

    @BindView(R.id.ll_select_icon_page)
    LinearLayout mLlSelectIconPage;

    @BindView(R.id.tv_icon_type)
    TextView mTvIconType;

    /**
     * Filled in setView from WeakDataHolder. Its mDesc, mProjectId, mWorksheetId and iconUrl are
     * read by refreshView, initData, the copy and edit-fields actions, and the icon selection in
     * refreshIcon.
     */
    WorkSheetDetail mWorkSheetDetail;

    /**
     * Each inner list is one pager page of at most 24 icons. refreshIcon builds both lists, and
     * the adapter shows one of them at a time.
     */
    private ArrayList<ArrayList<AppIcon>> mSystemIconList = new ArrayList<>();
    private ArrayList<ArrayList<AppIcon>> mCustomIconList = new ArrayList<>();
    /**
     * Pending edits that the confirm menu item submits. They start as the current values, so
     * confirming with no changes resends what is already stored.
     */
    private String mNewName;
    private String mNewDesc;
    private String mNewIconUrl;
    private ViewPagerAdapter mAdapter;
    private ProjectAppIcon projectAppIcon;
    /**
     * Set by refreshIcon to the icon matching the stored worksheet icon. mIsCustomSelected records
     * which set that icon was found in.
     */
    private String mSelectIconUrl;
    private boolean mIsCustomSelected;
    /**
     * Page index holding the stored icon in each set, computed as position / 24.
     */
    private int mCurrentSystemPos;
    private int mCurrentCustomPos;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_setting;
    }

    @Override
    protected void setView() {

        try {
            // The lookup key is the holder's key constant followed by the worksheet id. Any
            // exception is printed and setup continues.
            Object workSheetObj = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (workSheetObj != null) {
                mWorkSheetDetail = (WorkSheetDetail) workSheetObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetDetail.mWorksheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideShadow();
        setTitle(R.string.worksheet_setting);

        // Seeds the pending values from the data passed in and the cached detail.
        mNewName = mAppWorkSheet.workSheetName;
        mNewDesc = mWorkSheetDetail.mDesc;
        mNewIconUrl = mAppWorkSheet.iconUrl;

        EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener = new EditAppDetailAdapter.OnEditAppHeaderListener() {
            @Override
            public void onNameChange(String name) {

            }

            // Clears isSelected in both icon sets, so only one icon across system and custom stays
            // marked. It then marks the tapped icon and records its url as the pending icon.
            @Override
            public void onIconClick(int pagePosition, int iconPosition) {
                ArrayList<ArrayList<AppIcon>> modifyList = mAdapter.getDataList();
                try {
                    if (mSystemIconList != null && mSystemIconList.size() > 0) {
                        for (ArrayList<AppIcon> iconArrayList : mSystemIconList) {
                            for (AppIcon appIcon : iconArrayList) {
                                appIcon.isSelected = false;
                            }
                        }
                    }

                    if (mCustomIconList != null && mCustomIconList.size() > 0) {
                        for (ArrayList<AppIcon> iconArrayList : mCustomIconList) {
                            for (AppIcon appIcon : iconArrayList) {
                                appIcon.isSelected = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The indexes point into the list the adapter is showing now, which may be either
                // set. For example, page 1 and icon 3 on the custom tab select
                // mCustomIconList.get(1).get(3).
                modifyList.get(pagePosition).get(iconPosition).isSelected = true;
                mNewIconUrl = modifyList.get(pagePosition).get(iconPosition).iconUrl;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onIconTypeChange(int type) {

            }

            @Override
            public void onColorChange(String color) {

            }

            @Override
            public void onNavColorChange(String color) {

            }

            @Override
            public void onSystemTypeChange(String master) {

            }

            @Override
            public void onSwLineChanged(boolean isOpen) {

            }
        };
        // The adapter starts on the still-empty system list. refreshIcon later gives it the filled
        // list through setDataList.
        mAdapter = new ViewPagerAdapter(mSystemIconList, this, "#2196f3", onEditAppHeaderListener);
        mViewPagerIcon.setAdapter(mAdapter);
        mViewPagerIndicator.setViewPager(mViewPagerIcon);
        // Runs before initClickListener, so the setText in refreshView does not yet reach the name
        // TextWatcher.
        refreshView();

        mLlDeleteWorksheet.setVisibility(View.VISIBLE);

        initClickListener();

        // These three actions appear only when the worksheet is neither locked nor in an expired
        // app.
        mTvEditFiled.setVisibility(!isLock && !isAppExpire ? View.VISIBLE : View.GONE);
        mTvCopyWorksheet.setVisibility(!isLock && !isAppExpire ? View.VISIBLE : View.GONE);
        mLlDeleteWorksheet.setVisibility(!isLock && !isAppExpire ? View.VISIBLE : View.GONE);
    }

    private void initClickListener() {
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name is stored trimmed. An all-space name becomes empty, and confirm then
                // rejects it.
                mNewName = s.toString().trim();
            }
        });

        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The presenter answers through intoEditFiledActivity with the worksheet's
                // template.
                mPresenter.getTemplateIntoEdit(mWorkSheetDetail.mWorksheetId);
            }
        });

        RxViewUtil.clicks(mTvCopyWorksheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The copy is named after the cached worksheet name plus "-" and the localized
                // copy string. A missing charge account sends null instead of a contact id. Errors
                // come back through showCopyErrorDialog.
                mPresenter.copyWorkSheet(mWorkSheetDetail.mName + "-" + res().getString(R.string.copy),
                        mWorkSheetDetail.mProjectId,
                        mWorkSheetDetail.mWorksheetId,
                        mWorkSheetDetail.mChargeAccount != null ? mWorkSheetDetail.mChargeAccount.contactId : null,
                        true,
                        true,
                        true,
                        "",
                        mAppId,
                        mAppSectionId);
            }
        });

        RxViewUtil.clicks(mLlDeleteWorksheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDeleteWorksheetDialog();
            }
        });

        RxViewUtil.clicks(mLlDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the description editor with the pending description. The edited text
                // returns as EventEditWorkSheetDesc, not as an activity result.
                Bundler.editWorkSheetDescActivity(mNewDesc, 0)
                        .start(WorkSheetSettingActivity.this);
            }
        });

        RxViewUtil.clicks(mRlSystemBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Swaps the pager to the system set after clearing the adapter's cache. Only the
                // highlighted tab changes; mNewIconUrl keeps whatever icon was picked last.
                mRlSystemBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlCustomBg.setBackground(null);
                mAdapter.clearCache();
                mAdapter.setDataList(mSystemIconList);
                mTvIconType.setText(R.string.app_default_icon);
            }
        });

        RxViewUtil.clicks(mRlCustomBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRlSystemBg.setBackground(null);
                mRlCustomBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mAdapter.clearCache();
                mAdapter.setDataList(mCustomIconList);
                mTvIconType.setText(R.string.app_custom_icon);
            }
        });
    }

    @Override
    public void intoEditFiledActivity(WorksheetTemplateEntity templateEntity) {
        // The template is stored in WeakDataHolder under TEMPLATE_ID plus its id before the field
        // editor opens. The flag passed to the editor is true when the worksheet has a project id.
        mTemplateEntity = templateEntity;
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mTemplateEntity.mTemplateId, mTemplateEntity);
        Bundler.
                editSheetFieldActivity(WorkSheetRecordHistoryListActivity.class, null,
                        mTemplateEntity.mTemplateId, mWorkSheetDetail.mProjectId,
                        !TextUtils.isEmpty(mWorkSheetDetail.mProjectId), null)
                .start(this);
    }

    /**
     * Asks for confirmation before deleting. The dialog cannot be cancelled, and its delete button
     * stays disabled until the checkbox in the custom layout is checked.
     */
    private void showDeleteWorksheetDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_worksheet_radio_btn, null, false);
        final CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.rb_checked);
        MaterialDialog materialDialog = new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .customView(contentView, true)
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteWorksheet(mAppWorkSheet.workSheetId, mAppId, mAppSectionId);
                        dialog.dismiss();
                    }
                })
                .build();

        // The positive button exists only after build(), so it is fetched here and the checkbox
        // toggles its enabled state.
        final MDButton confirm = materialDialog.getActionButton(DialogAction.POSITIVE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                confirm.setEnabled(isChecked);
            }
        });

        // Starts disabled, so the delete request needs an explicit check first.
        confirm.setEnabled(false);
        materialDialog.show();
    }

    @Override
    protected void initData() {
        // Depends on mWorkSheetDetail, which setView filled from the cache. The result arrives in
        // renderIconList.
        mPresenter.getIconList(mWorkSheetDetail.mProjectId);
    }

    @Override
    public void showDeleteWorksheetSuccess() {
        // Posts the deleted worksheet and app id on the bus before the toast and finish.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mAppWorkSheet.workSheetId, mAppId));
        util().toastor().showToast(getString(R.string.execute_success));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu); // 只有一个确认按钮
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            // An empty pending name shows a message and consumes the item without sending
            // anything.
            if (TextUtils.isEmpty(mNewName)) {
                showMsg(R.string.please_input_work_sheet_name);
                return true;
            }
            // Sends every pending value at once. The outcome returns through editInfoSuccess or
            // editFailed.
            mPresenter.editWorkSheetInfo(mAppId, mAppWorkSheet, mNewName, mNewIconUrl, mNewDesc, mAppSectionId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the bus registration, so an event handler that arrives later can
        // touch the fields.
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initInjector() {
        // Bundler fills the @Arg fields from the launch extras first, then Dagger injects the
        // presenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void renderIconList(ProjectAppIcon projectAppIcon) {
        this.projectAppIcon = projectAppIcon;
        // The system/custom switch is shown only when the project has at least one custom icon.
        mLlSelectIconPage.setVisibility((projectAppIcon.customIcon != null && projectAppIcon.customIcon.size() > 0) ? View.VISIBLE : View.GONE);
        refreshIcon();
    }

    private void refreshIcon() {
        try {
            // Fresh lists replace non-empty ones instead of clearing them. The adapter keeps its
            // current list untouched until setDataList runs at the end.
            if (!mSystemIconList.isEmpty()) {
                mSystemIconList = new ArrayList<>();
            }
            if (!mCustomIconList.isEmpty()) {
                mCustomIconList = new ArrayList<>();
            }

            mCurrentSystemPos = 0;
            if (projectAppIcon.systemIcon != null && projectAppIcon.systemIcon.size() > 0) {
                ArrayList<AppIcon> iconArrayList = null;
                for (ProjectAppIcon.IconData iconData : projectAppIcon.systemIcon) {
                    // Position within the source list; it decides both the page and the slot on
                    // that page.
                    int position = projectAppIcon.systemIcon.indexOf(iconData);
                    String iconUrl = iconData.iconUrl;
                    AppIcon appIcon = new AppIcon();
                    // An icon is preselected when its url equals the stored worksheet icon, not
                    // the pending one. Because of this, a rebuild after a failed edit shows the
                    // saved icon again.
                    if (mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.iconUrl) && mWorkSheetDetail.iconUrl.equals(iconUrl)) {
                        appIcon.isSelected = true;
                        // The page that holds the match. For example, position 30 gives page 30 /
                        // 24 = 1.
                        mCurrentSystemPos = position / 24;
                        mSelectIconUrl = iconUrl;
                        mIsCustomSelected = false;
                    } else {
                        appIcon.isSelected = false;
                    }
                    appIcon.iconUrl = iconUrl;
                    // Every multiple of 24 starts a new page. A page is added when its last slot
                    // (remainder 23) is filled or the list ends. For example, 50 icons give pages
                    // of 24, 24 and 2.
                    if (position % 24 == 0) {
                        iconArrayList = new ArrayList<>();
                        iconArrayList.add(appIcon);
                    } else {
                        if (iconArrayList == null) {
                            iconArrayList = new ArrayList<>();
                        }
                        iconArrayList.add(appIcon);
                    }
                    if (position % 24 == 23 || position == projectAppIcon.systemIcon.size() - 1) {
                        mSystemIconList.add(iconArrayList);
                    }
                }
            }
            L.d(mSystemIconList.toString());

            mCurrentCustomPos = 0;
            if (projectAppIcon.customIcon != null && projectAppIcon.customIcon.size() > 0) {
                ArrayList<AppIcon> iconArrayList = null;
                for (ProjectAppIcon.IconData iconData : projectAppIcon.customIcon) {
                    int position = projectAppIcon.customIcon.indexOf(iconData);
                    String iconUrl = iconData.iconUrl;
                    AppIcon appIcon = new AppIcon();
                    // The custom set is scanned after the system set, so a url found in both
                    // leaves the custom set selected.
                    if (mWorkSheetDetail != null && !TextUtils.isEmpty(mWorkSheetDetail.iconUrl) && mWorkSheetDetail.iconUrl.equals(iconUrl)) {
                        appIcon.isSelected = true;
                        mCurrentCustomPos = position / 24;
                        mSelectIconUrl = iconUrl;
                        mIsCustomSelected = true;
                    } else {
                        appIcon.isSelected = false;
                    }
                    appIcon.iconUrl = iconUrl;
                    if (position % 24 == 0) {
                        iconArrayList = new ArrayList<>();
                        iconArrayList.add(appIcon);
                    } else {
                        if (iconArrayList == null) {
                            iconArrayList = new ArrayList<>();
                        }
                        iconArrayList.add(appIcon);
                    }
                    if (position % 24 == 23 || position == projectAppIcon.customIcon.size() - 1) {
                        mCustomIconList.add(iconArrayList);
                    }
                }
            }
            L.d(mCustomIconList.toString());
            // Shows the set that holds the stored icon, opens it at that icon's page, and
            // highlights the matching tab and label.
            if (mIsCustomSelected) {
                mAdapter.setDataList(mCustomIconList);
                mViewPagerIcon.setCurrentItem(mCurrentCustomPos);
                mRlCustomBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlSystemBg.setBackground(null);
                mTvIconType.setText(R.string.app_custom_icon);
            } else {
                mAdapter.setDataList(mSystemIconList);
                mViewPagerIcon.setCurrentItem(mCurrentSystemPos);
                mRlSystemBg.setBackground(ResUtil.getDrawableRes(R.drawable.shape_select_app_icon_type_page));
                mRlCustomBg.setBackground(null);
                mTvIconType.setText(R.string.app_default_icon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void onEventEditWorkSheetDesc(EventEditWorkSheetDesc event) {
        // An empty description from the editor clears mNewDesc and shows the empty placeholder.
        mNewDesc = event.mDesc;
        if (TextUtils.isEmpty(mNewDesc)) {
            mRlDesc.setVisibility(View.GONE);
            mTvDescEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mTvDescEmpty.setVisibility(View.GONE);
        mRlDesc.setVisibility(View.VISIBLE);
        mTvWorksheetDesc.setText(mNewDesc);
    }

    @Override
    public void editInfoSuccess() {
        // Sends the submitted values so other screens can update without reloading.
        MDEventBus.getBus().post(new EventEditWorksheetInfo(mAppId, mAppWorkSheet.workSheetId, mNewName, mNewDesc, mNewIconUrl));
        finishView();
    }

    @Override
    public void editFailed() {
        // refreshView resets the name field, and the TextWatcher then sets mNewName back to the
        // trimmed original. The icon pages are rebuilt with the saved icon selected. mNewDesc and
        // mNewIconUrl are reset to the values seeded in setView.
        mNewDesc = mWorkSheetDetail.mDesc;
        mNewIconUrl = mAppWorkSheet.iconUrl;
        refreshView();
        refreshIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    private void refreshView() {
        mEtName.setText(mAppWorkSheet.workSheetName);
        // The description row or the empty placeholder is shown from the cached detail, never from
        // mNewDesc.
        if (TextUtils.isEmpty(mWorkSheetDetail.mDesc)) {
            mRlDesc.setVisibility(View.GONE);
            mTvDescEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlDesc.setVisibility(View.VISIBLE);
            mTvDescEmpty.setVisibility(View.GONE);
            mTvWorksheetDesc.setText(mWorkSheetDetail.mDesc);
        }
        // Hiding the keyboard is posted to the UI thread, so it runs after the text update.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideKeyboard(mEtName);
            }
        });
    }

    @Override
    public void showCopyErrorDialog(int errorCode) {
        // Only these two error codes open a dialog; any other code is ignored. For the first code,
        // a worksheet with a project id goes through the presenter, which looks up the company and
        // calls showWorkSheetNumDialog.
        if (errorCode == 300010) {
            if (TextUtils.isEmpty(mWorkSheetDetail.mProjectId)) {
                new PriceDialog(this, 6).show();
            } else {
                mPresenter.getCompanyByIdAndShowDialog(mWorkSheetDetail.mProjectId);
            }
        } else if (errorCode == 9998) {
            new PriceDialog(this, 5).show();
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        // Callback from getCompanyByIdAndShowDialog with the company that was looked up.
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }
}
