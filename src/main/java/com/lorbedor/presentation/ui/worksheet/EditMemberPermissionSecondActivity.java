package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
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

/**
 * Lists the permission types of a role with their current choice; a row opens the third-level
 * picker, and saving sends the role to the server and hands it back to the first screen.
 */
public class EditMemberPermissionSecondActivity extends BaseActivityV2 implements IWorksheetMemberPermissionView {

    /**
     * Key under which the third screen returns the edited PermissionType.
     */
    public static final String RESULT_SELECT_KEY = "permissionType";

    @Arg
    Class mClass;

    @Arg
    String mId;

    @Arg
    String mWorksheetId;

    @Arg
    SummaryRole mSummaryRole;

    @Inject
    IWorksheetMemberPermissionPresenter mPresenter;

    LinearLayout mLlPermissionTypes;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_ws_permission_second;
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
        mLlPermissionTypes = (LinearLayout) findViewById(R.id.ll_permission_types);
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.edit_role_permissions));
        renderPermissionTypes();
    }

    /**
     * One row per permission type; the request code of a row is its index in permissionTypes.
     */
    private void renderPermissionTypes() {
        mLlPermissionTypes.removeAllViews();
        if (mSummaryRole == null || mSummaryRole.permissionTypes == null) {
            return;
        }
        for (int i = 0; i < mSummaryRole.permissionTypes.size(); i++) {
            final int requestCode = i;
            final PermissionType permissionType = mSummaryRole.permissionTypes.get(i);
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_ws_permission_type, mLlPermissionTypes, false);
            ((TextView) itemView.findViewById(R.id.tv_type_name)).setText(getTypeName(permissionType));
            ((TextView) itemView.findViewById(R.id.tv_type_permission))
                    .setText(PermissionType.getPermissionNameFromId(this, permissionType.typePermissionId));
            RxViewUtil.clicks(itemView)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            Intent intent = Bundler.editMemberPermissionThirdActivity(EditMemberPermissionSecondActivity.class, mId, permissionType)
                                    .intent(EditMemberPermissionSecondActivity.this);
                            startActivityForResult(intent, requestCode);
                        }
                    });
            mLlPermissionTypes.addView(itemView);
        }
    }

    /**
     * Type ids: 301 view, 302 edit, 303 share, 304 export, named like the third screen's titles.
     */
    private String getTypeName(PermissionType permissionType) {
        switch (permissionType.typeId) {
            case 301:
                return getString(R.string.visible_permission);
            case 302:
                return getString(R.string.editable);
            case 303:
                return getString(R.string.share);
            case 304:
                return getString(R.string.export_permission);
            default:
                return permissionType.typeName;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && mSummaryRole != null
                && requestCode >= 0 && requestCode < mSummaryRole.permissionTypes.size()) {
            PermissionType permissionType = data.getParcelableExtra(RESULT_SELECT_KEY);
            if (permissionType != null) {
                mSummaryRole.permissionTypes.set(requestCode, permissionType);
                renderPermissionTypes();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save && mSummaryRole != null) {
            mPresenter.editRolePermission(mWorksheetId, mSummaryRole);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadSummaryRole(SummaryRole summaryRole) {
    }

    @Override
    public void loadRolePermissions(ArrayList<Integer> permissionIds) {
    }

    /**
     * After a successful save the edited role goes back to the first screen, which rebuilds its
     * summary from it.
     */
    @Override
    public void showActionResult(Boolean aBoolean) {
        if (aBoolean != null && aBoolean) {
            Intent intent = new Intent();
            intent.putExtra(EditMemberPermissionFirstActivity.RESULT_EDIT_PERMISSION_KEY, mSummaryRole);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            util().toastor().showToast(R.string.save_failed);
        }
    }
}
