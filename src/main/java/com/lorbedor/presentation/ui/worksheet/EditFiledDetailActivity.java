/*
 * Hosts the editor for one worksheet field and hands the edited field back to the caller. The
 * fields marked as arguments are filled from the launching intent. `initData` uses
 * `mTemplateControl.mType` to pick a title and an editor fragment, and `show()` puts that fragment
 * into `common_container`. On back, the fragment's result is read through `IEditFiledView`, tidied
 * and returned with `RESULT_OK`. One case is held back: a type 25 field with no data source first
 * shows a dialog asking whether to link an amount field.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCapitalMoneyFiledFragment;
import com.lorbedor.presentation.ui.worksheet.view.IEditFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class EditFiledDetailActivity extends BaseActivityV2 {

    /**
     * Passed unchanged to every fragment factory and never read otherwise.
     */
    @Arg
    Class mClass;

    /**
     * Passed unchanged to every fragment factory.
     */
    @Arg
    String mId;

    /**
     * The field being edited. Its `mType` decides the fragment, the title and whether the info
     * menu item shows. It is read without a null check, so the launching intent must carry it.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    /**
     * Used only by the type 25 fragment and by the relate-money screen opened from the dialog.
     */
    @Arg
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    /**
     * Stays null when the type is unsupported. `onBackPressed` casts it to `IEditFiledView`, so
     * every fragment created in `initData` has to implement that interface.
     */
    Fragment mFragment;

    /**
     * Null until `onCreateOptionsMenu` runs, which is why `onWindowInitialized` checks it.
     */
    private MenuItem mMenuItem;

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter; the chosen fragment does the editing and this activity only
        // routes and returns the result.
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        // Takes the first item of menu_filter; it is shown only for type 10010, here and in
        // onWindowInitialized.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(R.drawable.ic_message_error_gray);
        mMenuItem.setVisible(mTemplateControl.mType == 10010);
        // Every click on the info item opens the hint screen.
        RxViewUtil.menuClick(mMenuItem)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        jumpInfoActivity();
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    private void jumpInfoActivity() {
        // Picks the hint text: type 10010 gets the remark hint, type 21 gets the relate hint, and
        // any other type gets an empty string.
        Bundler.worksheetHintInfoActivity(mTemplateControl.mType == 10010 ?
                getString(R.string.remark_hint_info) : mTemplateControl.mType == 21 ? getString(R.string.relate_hint_info) : "")
                .start(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        // Fills the argument fields from the intent extras. `initData` and `onCreateOptionsMenu`
        // dereference `mTemplateControl`, so this has to happen before them.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // Several types share one fragment. Types 1 and 2 both open the text editor. Types 9, 11
        // and 10 all use the option fragment, with 9 and 11 titled single select and 10 titled
        // multi choice. Only type 25 also receives `mControlArrayList`.
        switch (mTemplateControl.mType) {
            case 2:
            case 1:
                setTitle(getString(R.string.text_box));
                mFragment = Bundler.textFiledDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 3:
            case 4:
                setTitle(getString(R.string.phone_number));
                mFragment = Bundler.worksheetPhoneFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 5:
                setTitle(getString(R.string.email_address2));
                mFragment = Bundler.worksheetEmailFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 6:
                setTitle(getString(R.string.number_value));
                mFragment = Bundler.worksheetNumberFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 7:
                setTitle(getString(R.string.certificate));
                mFragment = Bundler.worksheetCardFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 8:
                setTitle(getString(R.string.money));
                mFragment = Bundler.worksheetMoneyFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 9:
            case 11:
                setTitle(getString(R.string.single_select));
                mFragment = Bundler.worksheetOptionFildeFragment(mClass, mId, mTemplateControl).create();
                break;
            case 10:
                setTitle(getString(R.string.multi_choice));
                mFragment = Bundler.worksheetOptionFildeFragment(mClass, mId, mTemplateControl).create();
                break;
            case 19:
            case 23:
            case 24:
                setTitle(getString(R.string.area));
                mFragment = Bundler.worksheetAreaFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 14:
                setTitle(getString(R.string.attachment));
                mFragment = Bundler.worksheetAttachmentFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 15:
            case 16:
                setTitle(getString(R.string.time));
                mFragment = Bundler.worksheetTimeFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 17:
            case 18:
                setTitle(getString(R.string.time_range));
                mFragment = Bundler.worksheetTimeRangeFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 21:
                setTitle(getString(R.string.relevance));
                mFragment = Bundler.worksheetRelatedFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 27:
                setTitle(getString(R.string.department_selection));
                mFragment = Bundler.worksheetDepartmentFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 26:
                setTitle(getString(R.string.staff_selection));
                mFragment = Bundler.worksheetSelectMemberFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 22:
                setTitle(getString(R.string.section));
                mFragment = Bundler.worksheetLinFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 28:
                setTitle(getString(R.string.grade));
                mFragment = Bundler.worksheetLevelFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 10010:
                setTitle(getString(R.string.remark));
                mFragment = Bundler.worksheetRemarkFiledFragment(mClass, mId, mTemplateControl).create();
                break;
            case 25:
                setTitle(getString(R.string.capital_amount));
                mFragment = Bundler.worksheetCapitalMoneyFiledFragment(mClass, mId, mTemplateControl, mControlArrayList)
                        .create();
                break;
            case 33:
                setTitle(getString(R.string.auto_number));
                mFragment = Bundler.worksheetAutoNumberFieldFragment(mClass, mId, mTemplateControl).create();
                break;
            case 40:
                setTitle(R.string.location_filed);
                mFragment = Bundler.workSheetFiledLocationDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 41:
                setTitle(R.string.rich_text);
                mFragment = Bundler.workSheetRichTextFiledDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 42:
                setTitle(R.string.signature_filed);
                mFragment = Bundler.workSheetSignatureFiledDetailFragment(mClass, mId, mTemplateControl).create();
                break;
            case 36:
                setTitle(R.string.checkbox_control);
                mFragment = Bundler.workSheetCheckboxFieldFragment(mClass, mId, mTemplateControl).create();
                break;
            default:
                // Unsupported type: a toast is shown and the activity finishes with no result set.
                // `mFragment` stays null.
                util().toastor().showToast(R.string.not_support_worksheet_filed_hint);
                finish();
                break;
        }
        // Runs for every branch; the null check inside skips the unsupported case.
        show();
    }

    private void show() {
        if (mFragment != null) {
            // `replace` leaves exactly this fragment in the container. The commit is asynchronous,
            // so the fragment is not attached yet when this returns.
            getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mFragment).commit();
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Applies the same visibility rule as `onCreateOptionsMenu`: visible only for type 10010.
        // The null checks cover the case where the menu has not been created yet.
        if (mTemplateControl.mType == 10010) {
            if (mMenuItem != null) {
                mMenuItem.setVisible(true);
            }
        } else {
            if (mMenuItem != null) {
                mMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        IEditFiledView editFiledView = (IEditFiledView) mFragment;
        // The fragment builds the edited control; this method only checks it and returns it.
        WorksheetTemplateControl templateControl = editFiledView.getResultTemplate();
        // A capital amount field (type 25) whose `mDataSource` is null or empty does not close on
        // back. The dialog decides what happens next.
        if (templateControl.mType == 25 && TextUtils.isEmpty(templateControl.mDataSource)) {
            showCapitalMoneyRelationDialog();
        } else {
            // Requires `mControlName` to be non-null. Trimming means a name of only spaces counts
            // as empty on the next line.
            templateControl.mControlName = templateControl.mControlName.trim();
            // A blank name is replaced with the fragment's default title. Type 22 (section) is the
            // exception and may keep an empty name. Example: "  " trims to "", so on a text field
            // it becomes the fragment's default title.
            if (TextUtils.isEmpty(templateControl.mControlName) && templateControl.mType != 22) {
                templateControl.mControlName = editFiledView.getDefaultFiledTitle();
            }
            // The result is set before `super.onBackPressed()` finishes the activity, so the
            // caller receives it.
            setResult(templateControl);
            super.onBackPressed();
        }
    }

    private void setResult(WorksheetTemplateControl templateControl) {
        Intent intent = new Intent();
        // The caller reads the edited control under this same key.
        intent.putExtra(EditSheetFieldActivity.RESULT_KEY, templateControl);
        setResult(RESULT_OK, intent);
    }

    private void showCapitalMoneyRelationDialog() {
        // The dialog cannot be cancelled, so the user has to press one of its three buttons. The
        // neutral button has no callback here and the activity stays open.
        new DialogBuilder(this)
                .content(R.string.capital_money_relation_hint)
                .positiveText(R.string.relevance_money)
                .negativeText(R.string.not_linked_yet)
                .neutralText(R.string.cancel)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Opens the relate-money screen with the control list and this field's id.
                        // No result is set and this activity is not finished.
                        Bundler.worksheetRelateMoneyActivity(WorksheetCapitalMoneyFiledFragment.class, null, mControlArrayList, "", mTemplateControl.mControlId)
                                .start(EditFiledDetailActivity.this);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Returns the fragment's control as it is, without the name trimming or
                        // default title applied on the back path, then finishes.
                        IEditFiledView editFiledView = (IEditFiledView) mFragment;
                        WorksheetTemplateControl templateControl = editFiledView.getResultTemplate();
                        setResult(templateControl);
                        finish();
                    }
                })
                .show();
    }
}
