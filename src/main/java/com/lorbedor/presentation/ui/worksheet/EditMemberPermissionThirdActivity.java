/*
 * Shows one worksheet permission type as a set of radio buttons, preselects the option that
 * matches its current value, and hands the edited type back to the caller as soon as the user
 * picks a different option. initInjector fills the Bundler arguments. initData then shapes the
 * buttons for the given typeId and attaches the change listener. setSubPermissionCheck updates the
 * shared PermissionType, puts it in the result Intent and closes the screen with a slide-down
 * exit.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class EditMemberPermissionThirdActivity extends BaseActivityV2 {

    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Arrives through the launching Intent. initData reads typeId and typePermissionId from it,
     * and setSubPermissionCheck changes this same object before sending it back.
     */
    @Arg
    PermissionType mPermissionType;

    /**
     * The four buttons serve every permission type; initData hides the ones a type doesn't use and
     * relabels the last one.
     */
    @BindView(R.id.rb_permission_all)
    DrawableBoundsRadioButton mRbPermissionAll;
    @BindView(R.id.rb_permission_visible)
    DrawableBoundsRadioButton mRbPermissionVisible;
    @BindView(R.id.rb_permission_mine)
    DrawableBoundsRadioButton mRbPermissionMine;
    @BindView(R.id.rb_permission_not)
    DrawableBoundsRadioButton mRbPermissionNot;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @Override
    protected void setView() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_wk_permission_third;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject copies the Intent extras into the @Arg fields; without it mPermissionType
        // stays null and the first switch in initData throws.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        // Type ids: 301 view, 302 edit, 303 share, 304 export
        switch (mPermissionType.typeId) {
            // Only All and Mine stay visible here. A stored value of 301101 selects Mine, and any
            // other value falls back to All.
            case 301:
                setTitle(getString(R.string.visible_permission));
                mRbPermissionNot.setVisibility(View.GONE);
                mRbPermissionVisible.setVisibility(View.GONE);
                switch (mPermissionType.typePermissionId) {
                    case 301101:
                        mRbPermissionMine.setChecked(true);
                        break;
                    default:
                        mRbPermissionAll.setChecked(true);
                        break;
                }
                break;
            // Edit, share and export are laid out the same way. All is hidden, the Not button gets
            // a type-specific label, and the stored value selects Visible (…100), Not (…102) or,
            // for anything else, Mine. For example, typeId 302 with typePermissionId 302102 shows
            // the Not button checked and labelled as not editable.
            case 302:
                setTitle(getString(R.string.editable));
                mRbPermissionAll.setVisibility(View.GONE);
                mRbPermissionNot.setText(R.string.worksheet_permission_not_editable);
                switch (mPermissionType.typePermissionId) {
                    case 302100:
                        mRbPermissionVisible.setChecked(true);
                        break;
                    case 302102:
                        mRbPermissionNot.setChecked(true);
                        break;
                    default:
                        mRbPermissionMine.setChecked(true);
                        break;
                }
                break;
            case 303:
                setTitle(getString(R.string.share));
                mRbPermissionAll.setVisibility(View.GONE);
                mRbPermissionNot.setText(R.string.worksheet_permission_not_share);
                switch (mPermissionType.typePermissionId) {
                    case 303100:
                        mRbPermissionVisible.setChecked(true);
                        break;
                    case 303102:
                        mRbPermissionNot.setChecked(true);
                        break;
                    default:
                        mRbPermissionMine.setChecked(true);
                        break;
                }
                break;
            case 304:
                setTitle(getString(R.string.export_permission));
                mRbPermissionAll.setVisibility(View.GONE);
                mRbPermissionNot.setText(R.string.worksheet_permission_not_export);
                switch (mPermissionType.typePermissionId) {
                    case 304100:
                        mRbPermissionVisible.setChecked(true);
                        break;
                    case 304102:
                        mRbPermissionNot.setChecked(true);
                        break;
                    default:
                        mRbPermissionMine.setChecked(true);
                        break;
                }
                break;
        }
        // The listener is attached only after the initial setChecked calls above, so preselecting
        // a button does not fire it and close the screen at once. RadioGroup reports only changes,
        // so tapping the already-checked button does nothing.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Builds the result id from the typeId plus a suffix. The suffix is 100 for All
                // under 301 or Visible otherwise, 101 for Mine and 102 for Not; for example, Mine
                // under 303 gives 303101. Buttons hidden for a type have no case here.
                switch (mPermissionType.typeId) {
                    case 301:
                        switch (checkedId) {
                            case R.id.rb_permission_all:
                                setSubPermissionCheck(301100);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(301101);
                                break;
                        }
                        break;
                    case 302:
                        switch (checkedId) {
                            case R.id.rb_permission_visible:
                                setSubPermissionCheck(302100);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(302101);
                                break;
                            case R.id.rb_permission_not:
                                setSubPermissionCheck(302102);
                                break;
                        }
                        break;
                    case 303:
                        switch (checkedId) {
                            case R.id.rb_permission_visible:
                                setSubPermissionCheck(303100);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(303101);
                                break;
                            case R.id.rb_permission_not:
                                setSubPermissionCheck(303102);
                                break;
                        }
                        break;
                    case 304:
                        switch (checkedId) {
                            case R.id.rb_permission_visible:
                                setSubPermissionCheck(304100);
                                break;
                            case R.id.rb_permission_mine:
                                setSubPermissionCheck(304101);
                                break;
                            case R.id.rb_permission_not:
                                setSubPermissionCheck(304102);
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Called only from the radio listener; it ends the screen with the chosen permission as its
     * result.
     */
    private void setSubPermissionCheck(int permissionId) {
        // Clears every flag first and then sets it on entries whose permissionId equals the chosen
        // id. After the loop only those matches are true, and if none match, all of them end
        // false.
        for (SubPermission subPermission : mPermissionType.subPermissions) {
            if (subPermission.hasPermission) {
                subPermission.hasPermission = false;
            }
            if (subPermission.permissionId == permissionId) {
                subPermission.hasPermission = true;
            }
        }
        mPermissionType.typePermissionId = permissionId;
        // Runs after typePermissionId is assigned, so the name lookup works on the updated object.
        mPermissionType.typePermissionName = mPermissionType.getTypePermissionName(this);
        Intent intent = new Intent();
        // The caller reads the result under the second activity's key; the value is the same
        // PermissionType instance changed above.
        intent.putExtra(EditMemberPermissionSecondActivity.RESULT_SELECT_KEY, mPermissionType);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on every exit, whether by selection or by closing, so the screen always slides out
     * downward; 0 gives the returning screen no enter animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.window_exit_to_bottom);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationIcon(R.drawable.btn_close);
    }

}
