/*
 * Shows a one-line summary of a worksheet role's permissions and opens a second screen to edit
 * them. Dagger supplies the presenter and Bundler fills the arguments. Once the window is ready
 * the presenter is asked for `mWorksheetId`'s permissions. It answers through `loadSummaryRole`
 * and `loadRolePermissions`; the role has to arrive first, because permission ids received while
 * it is null are ignored. The edit button launches the second screen for a result, and the role it
 * returns replaces the current one before the summary is rebuilt.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetMemberPermissionView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class EditMemberPermissionFirstActivity extends BaseActivityV2 implements IWorksheetMemberPermissionView {

    @BindView(R.id.tv_tips_of_member_permission)
    TextView mTvTipsOfMemberPermission;

    @BindView(R.id.tv_edit_permission)
    TextView mTvEditPermission;

    @Arg
    Class mClass;

    @Arg
    String mId;

    @Arg
    String mWorksheetId;

    /**
     * Null until the presenter delivers a role. The edit click does nothing while it is null, and
     * an edited role from the second screen replaces it.
     */
    private SummaryRole mSummaryRole;

    @Inject
    IWorksheetMemberPermissionPresenter mPresenter;

    /**
     * Request code for the second screen, matched again in `onActivityResult`.
     */
    private final int RESULT_EDIT_PERMISSION = 0;

    /**
     * Extra key under which the second screen returns the role. It is static and shared by all
     * instances, and `onDestroy` sets it to null.
     */
    public static String RESULT_EDIT_PERMISSION_KEY = "summaryRole";

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_ws_permission_first;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mTvEditPermission.setVisibility(View.VISIBLE);
        // Only starts the edit screen once a role has been loaded.
        RxViewUtil.clicks(mTvEditPermission)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mSummaryRole != null) {
                            Intent intent = Bundler.editMemberPermissionSecondActivity(EditMemberPermissionFirstActivity.class, null,
                                    mWorksheetId, mSummaryRole).intent(EditMemberPermissionFirstActivity.this);
                            startActivityForResult(intent, RESULT_EDIT_PERMISSION);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.edit_role_permissions));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the code matches and the result is `RESULT_OK`, `data` is read without a null
        // check, so that result has to carry an intent.
        if (resultCode == RESULT_OK && requestCode == RESULT_EDIT_PERMISSION) {
            // The returned role replaces the current one as a whole, then the summary is rebuilt
            // from it.
            mSummaryRole = data.getParcelableExtra(RESULT_EDIT_PERMISSION_KEY);
            updatePermission();
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // The permission request is made every time the window is initialised.
        mPresenter.getMemberPermission(mWorksheetId);
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
        mSummaryRole = summaryRole;
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissionIds) {
        if (mSummaryRole != null) {
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                for (SubPermission subPermission : permissionType.subPermissions) {
                    if (permissionIds.contains(subPermission.permissionId)) {
                        subPermission.hasPermission = true;
                        permissionType.typePermissionId = subPermission.permissionId;
                        permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                    }
                }
            }
            //设置所有权限的默认选中状态
            for (PermissionType permissionType : mSummaryRole.permissionTypes) {
                // Types that received no id in the first pass still read 0 here and get a default.
                if (permissionType.typePermissionId == 0) {
                    // For types 302, 303 and 304 the default id is the type id times 1000 plus
                    // 102: 302 gives 302102. Other types stay at 0.
                    switch (permissionType.typeId) {
                        case 302:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == 302102) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    // Stops at the first sub-permission with the default id.
                                    break;
                                }
                            }
                            break;
                        case 304:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == 304102) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                        case 303:
                            for (SubPermission subPermission : permissionType.subPermissions) {
                                if (subPermission.permissionId == 303102) {
                                    subPermission.hasPermission = true;
                                    permissionType.typePermissionId = subPermission.permissionId;
                                    permissionType.typePermissionName = permissionType.getTypePermissionName(this);
                                    break;
                                }
                            }
                            break;
                    }
                }
            }
            // The summary is rebuilt only when a role exists; otherwise the text view is left
            // unchanged.
            updatePermission();
        }
    }

    private void updatePermission() {
        // Expects at least one permission type: each type's name is appended followed by "、", and
        // the last character is dropped. Example: names A and B build "A、B、", which is shown as
        // "A、B".
        StringBuilder sb = new StringBuilder();
        for (PermissionType permissionType : mSummaryRole.permissionTypes) {
            sb.append(PermissionType.getPermissionNameFromId(this, permissionType.typePermissionId));
            sb.append("、");
        }
        mTvTipsOfMemberPermission.setText(sb.subSequence(0, sb.length() - 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the role so a late presenter callback cannot reuse it after destruction.
        mSummaryRole = null;
        RESULT_EDIT_PERMISSION_KEY = null;
    }

    @Override
    @Deprecated
    public void showActionResult(Boolean aBoolean) {

    }
}
