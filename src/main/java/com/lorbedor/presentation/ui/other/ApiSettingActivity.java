/*
 * Shows editable lists of server addresses in six sections (API, socket, host, hr API, check API,
 * upload) and sends every selection and change to the injected presenter. setView builds the
 * RecyclerView adapter and wires three kinds of input. A tap on a row calls the presenter's select
 * method for that row's section. A long press opens a delete/edit bottom sheet. A header "add" tap
 * opens an input dialog. Each add or edit dialog wraps the typed text in an APIEntity and refuses
 * it if the presenter's matching list already contains one. The presenter reports back through
 * renderData and refreshView, and the options menu either saves or, after confirmation, resets.
 */
package com.lorbedor.presentation.ui.other;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.ApiAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.view.IApiSettingView;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Implements IApiSettingView, so the presenter can call renderData, refreshView and the
 * show…Dialog methods as well as this class.
 */
public class ApiSettingActivity extends BaseActivityV2 implements IApiSettingView {

    private static final String API_PREFILL = "";
    /**
     * Shown by every add and edit dialog when the entered address is already in the target list.
     * In that case the dialog returns without calling the presenter.
     */
    private static final String API_ADDRESS_ALREADY_EXIST = "地址已存在";

    /**
     * Filled by the Dagger OtherComponent in initInjector and handed to the base class through
     * bindPresenter. Every list this screen reads comes from it.
     */
    @Inject
    IApiSettingPresenter mPresenter;

    // Bound by ApiSettingActivity$$ViewBinder
    RecyclerView mRecyclerView;
    /**
     * mTvApi to mTvApi4 are shortcuts. Each one selects a fixed combination of API, socket and
     * host entries by list index (see initClick).
     */
    TextView mTvApi;
    TextView mTvApi2;
    TextView mTvApi3;
    TextView mTvApi4;
    LinearLayout mLlTopCheck;
    /**
     * Visible only for private deployments. Its checked state mirrors the preference
     * "private_deploy_socketpolling_debug".
     */
    CheckBox mCbPolling;

    /**
     * Created in setView. Rows and headers read their section data from it, and positions passed
     * to the listeners index into it.
     */
    private ApiAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id the view binder requires, or binding fails.
        return R.layout.activity_api_setting;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the view binder once the activity is created.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Bundler.inject pulls any annotated intent arguments into the activity after Dagger
        // injection.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle("API Setting");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ApiAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // GONE rather than INVISIBLE, so the checkbox takes no space when not private. Its checked
        // state is still restored below either way.
        mCbPolling.setVisibility(OemTypeEnumBiz.isPrivate()?View.VISIBLE:View.GONE);
        // Falls back to false when the key has never been written.
        boolean pollingChecked = util().preferenceManager().get("private_deploy_socketpolling_debug", false);
        // Restored before initClick attaches the change listener, so restoring the state does not
        // write the preference back.
        mCbPolling.setChecked(pollingChecked);

        // Row listeners switch on the adapter's view type, not on the section index. Types 5, 6,
        // 7, 8, 9 and 11 are the API, socket, host, hr API, check API and upload rows. Any other
        // type, such as a header, matches no case and is ignored.
        mAdapter.setActionListener(new ApiViewHolder.ActionListener() {
            @Override
            public void onItemClick(int position) {
                APIEntity entity = mAdapter.getItem(position);
                // Example: a tap on a host row yields view type 7, so selectHost receives that
                // row's entity.
                switch (mAdapter.getItemViewType(position)) {
                    case 5:
                        mPresenter.selectApi(entity);
                        break;
                    case 6:
                        mPresenter.selectApiSocket(entity);
                        break;
                    case 7:
                        mPresenter.selectHost(entity);
                        break;
                    case 8:
                        mPresenter.selectHrApi(entity);
                        break;
                    case 9:
                        mPresenter.selectCheckApi(entity);
                        break;
                    case 11:
                        mPresenter.selectUpload(entity);
                        break;
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // Final so the anonymous menu listener below can capture the pressed entity.
                final APIEntity apiEntity = mAdapter.getItem(position);
                switch (mAdapter.getItemViewType(position)) {
                    case 5:
                        // Entries in the presenter's default list cannot be deleted or edited. A
                        // long press on one returns before any sheet is shown. The test relies on
                        // APIEntity equality through List.contains.
                        if (mPresenter.getDefaultApiList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_delete:
                                                mPresenter.removeApi(apiEntity);
                                                break;
                                            case R.id.menu_edit:
                                                showApiEditDialog(apiEntity);
                                                break;
                                        }
                                        // Reports the menu click as not consumed. The chosen
                                        // action has already been sent to the presenter or a
                                        // dialog.
                                        return false;
                                    }
                                })
                                .show();
                        break;
                    case 6:
                        // Same rule for the socket section: default socket entries get no sheet.
                        if (mPresenter.getDefaultApiSocketList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_delete:
                                                mPresenter.removeApiSocket(apiEntity);
                                                break;
                                            case R.id.menu_edit:
                                                showApiSocketEditDialog(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                })
                                .show();
                        break;
                    case 7:
                        // Default host entries are protected the same way.
                        if (mPresenter.getDefaultHostList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_delete:
                                                mPresenter.removeHost(apiEntity);
                                                break;
                                            case R.id.menu_edit:
                                                showHostEditDialog(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                })
                                .show();
                        break;
                    case 8:
                        // Default hr API entries are protected the same way.
                        if (mPresenter.getDefaultHrApiList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_delete:
                                                mPresenter.removeHrApi(apiEntity);
                                                break;
                                            case R.id.menu_edit:
                                                showHrApiEditDialog(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                })
                                .show();
                        break;
                    case 9:
                        // Default check API entries are protected the same way.
                        if (mPresenter.getDefaultCheckApiList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_delete:
                                                mPresenter.removeCheckApi(apiEntity);
                                                break;
                                            case R.id.menu_edit:
                                                showCheckApiEditDialog(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                })
                                .show();
                        break;
                    case 11:
                        if (mPresenter.getDefaultUploadList().contains(apiEntity)) return;
                        new BottomSheet.Builder(ApiSettingActivity.this)
                                .sheet(R.menu.menu_api_item)
                                .listener(new MenuItem.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.menu_delete:
                                                mPresenter.removeUpload(apiEntity);
                                                break;
                                            case R.id.menu_edit:
                                                showUploadEditDialog(apiEntity);
                                                break;
                                        }
                                        return false;
                                    }
                                })
                                .show();
                        break;
                }
            }
        });
        // Header add buttons report a section index rather than a view type: 0 API, 1 socket, 2
        // host, 3 hr API, 4 check API, 10 upload. Any other index opens nothing.
        mAdapter.setAddClickListener(new ApiHeaderViewHolder.ActionListener() {
            @Override
            public void onAddClick(int sectionIndex) {
                switch (sectionIndex) {
                    case 0:
                        showApiAddDialog();
                        break;
                    case 1:
                        showApiSocketAddDialog();
                        break;
                    case 2:
                        showHostAddDialog();
                        break;
                    case 3:
                        showHrApiAddDialog();
                        break;
                    case 4:
                        showCheckApiAddDialog();
                        break;
                    case 10:
                        showUploadApiDialog();
                        break;
                }
            }
        });

        // Runs last, once the adapter exists and the checkbox state is restored.
        initClick();
    }



    private void initClick() {
        // Writes every toggle straight to preferences. The value does not wait for the confirm
        // menu item.
        mCbPolling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                util().preferenceManager().put("private_deploy_socketpolling_debug", isChecked);
            }
        });
        // First shortcut: API index 0, socket index 0, host index 0. The lists must already be
        // loaded through initData and be long enough, or get throws IndexOutOfBoundsException.
        // Each select call goes to the presenter in turn, API first and host last.
        RxViewUtil.clicks(mTvApi).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.selectApi(mPresenter.getApiList().get(0));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(0));
                mPresenter.selectHost(mPresenter.getHostList().get(0));
            }
        });
        // Second shortcut: API index 1, socket index 0, host index 1. It shares socket entry 0
        // with the first shortcut.
        RxViewUtil.clicks(mTvApi2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.selectApi(mPresenter.getApiList().get(1));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(0));
                mPresenter.selectHost(mPresenter.getHostList().get(1));
            }
        });
        // Third shortcut: API index 2, socket index 1, host index 2.
        RxViewUtil.clicks(mTvApi3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.selectApi(mPresenter.getApiList().get(2));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(1));
                mPresenter.selectHost(mPresenter.getHostList().get(2));
            }
        });

        // Fourth shortcut: API index 4, socket index 3, host index 4. It needs at least five API
        // and host entries and four socket entries.
        RxViewUtil.clicks(mTvApi4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.selectApi(mPresenter.getApiList().get(4));
                mPresenter.selectApiSocket(mPresenter.getApiSocketList().get(3));
                mPresenter.selectHost(mPresenter.getHostList().get(4));
            }
        });
    }

    /**
     * Add dialog for the upload section. It checks duplicates against getUploadList and then calls
     * addUploadApi.
     */
    private void showUploadApiDialog() {
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The entity is built from the raw text with no trimming. Example:
                        // entering an address that equals one already in the upload list shows the
                        // "exists" message and adds nothing.
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getUploadList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.addUploadApi(entity);
                    }
                }).show();
    }

    /**
     * Edit dialog for the upload section: prefilled with the current url and checked against
     * getUploadList before editUpload.
     */
    private void showUploadEditDialog(final APIEntity entity) {
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity newEntity = new APIEntity(input.toString());
                        if (mPresenter.getUploadList().contains(newEntity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.editUpload(entity, input.toString());
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // Only asks the presenter to load. The lists reach the adapter later through renderData.
        mPresenter.initData();
    }

    @Override
    public void renderData(List<APIEntity> apiList, List<APIEntity> apiSocketList, List<APIEntity> hostList, List<APIEntity> hrApiList, List<APIEntity> checkApiList, List<APIEntity> uploadList) {
        // Replaces all six sections at once. The lists are passed in the adapter's section order:
        // API, socket, host, hr API, check API, upload.
        mAdapter.setData(apiList, apiSocketList, hostList, hrApiList, checkApiList, uploadList);
    }

    @Override
    public void showApiAddDialog() {
        // Blank add dialog. A new entry reaches addApi only if getApiList has no equal entity.
        new DialogBuilder(this)
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getApiList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.addApi(entity);
                    }
                }).show();
    }

    @Override
    public void showApiSocketAddDialog() {
        // Socket add dialog, checked against getApiSocketList before addApiSocket.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getApiSocketList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.addApiSocket(entity);
                    }
                }).show();
    }

    @Override
    public void showHostAddDialog() {
        // Host add dialog, checked against getHostList before addHost.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getHostList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.addHost(entity);
                    }
                }).show();
    }

    @Override
    public void showHrApiAddDialog() {
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getApprovalApiList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.addHrApi(entity);
                    }
                }).show();
    }

    @Override
    public void showCheckApiAddDialog() {
        // Check API add dialog, checked against getCheckApiList before addCheckApi.
        new DialogBuilder(this)
                .input(null, null, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity entity = new APIEntity(input.toString());
                        if (mPresenter.getCheckApiList().contains(entity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.addCheckApi(entity);
                    }
                }).show();
    }

    @Override
    public void showApiEditDialog(final APIEntity entity) {
        // The input is prefilled with the current url. The duplicate check runs over the whole
        // list, including the entry being edited.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // newEntity is used only for the duplicate check. The presenter receives
                        // the original entity and the raw new text.
                        APIEntity newEntity = new APIEntity(input.toString());
                        if (mPresenter.getApiList().contains(newEntity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        // The original entity is passed so the presenter knows which entry to
                        // change, together with the new address string.
                        mPresenter.editApi(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showApiSocketEditDialog(final APIEntity entity) {
        // Socket edit dialog: prefilled with the current url and checked against getApiSocketList
        // before editApiSocket.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity newEntity = new APIEntity(input.toString());
                        if (mPresenter.getApiSocketList().contains(newEntity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.editApiSocket(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showHostEditDialog(final APIEntity entity) {
        // Host edit dialog: prefilled with the current url and checked against getHostList before
        // editHost.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity newEntity = new APIEntity(input.toString());
                        if (mPresenter.getHostList().contains(newEntity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.editHost(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showHrApiEditDialog(final APIEntity entity) {
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity newEntity = new APIEntity(input.toString());
                        if (mPresenter.getApprovalApiList().contains(newEntity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.editHrApi(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showCheckApiEditDialog(final APIEntity entity) {
        // Check API edit dialog: prefilled with the current url and checked against
        // getCheckApiList before editCheckApi.
        new DialogBuilder(this)
                .input(null, entity.url, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        APIEntity newEntity = new APIEntity(input.toString());
                        if (mPresenter.getCheckApiList().contains(newEntity)) {
                            showMsg(API_ADDRESS_ALREADY_EXIST);
                            return;
                        }
                        mPresenter.editCheckApi(entity, input.toString());
                    }
                }).show();
    }

    @Override
    public void showResetConfirmDialog() {
        // The reset runs only from the positive button. Dismissing the dialog leaves everything
        // unchanged.
        new DialogBuilder(this)
                .content(R.string.reset_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.reset();
                    }
                })
                .show();
    }

    @Override
    public void refreshView() {
        // Redraws every row and header with no item-level diffing. The presenter calls this after
        // changing the data the adapter shows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the confirm and reset items. The result of super decides whether the menu is shown.
        getMenuInflater().inflate(R.menu.menu_api, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                // Saving is left entirely to the presenter. Nothing is written here.
                mPresenter.save();
                break;
            case R.id.menu_reset:
                showResetConfirmDialog();
                break;
        }
        // Always falls through to super, so base-class handling of other items (such as
        // navigation) still runs.
        return super.onOptionsItemSelected(item);
    }
}
