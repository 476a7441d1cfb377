package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.ConfigedFieldAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;
import com.lorbedor.presentation.ui.worksheet.viewholder.ConfigedFieldViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Edits the field list of a worksheet template: fields are opened in EditFiledDetailActivity,
 * added through AddFieldActivity, reordered by dragging and deleted by a long press; saving
 * posts the template and tells the screen that opened this one (mClass, mId).
 */
public class EditSheetFieldActivity extends BaseActivityV2 implements IEditTemplateFiledView {

    /**
     * Key under which EditFiledDetailActivity returns the edited control.
     */
    public static final String RESULT_KEY = "result_template_control";

    private static final int REQUEST_EDIT_FILED = 1;

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mTemplateId;
    @Arg
    String mProjectId;
    @Arg
    boolean mHasCompany;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    String mWorksheetId;
    @Arg
    String mAppId;
    @Arg
    String mSelectionId;
    @Arg
    boolean icCreate;

    @Inject
    IEditFiledPresenter mPresenter;

    RecyclerView mRecyclerView;
    TextView mTvAddField;

    private ConfigedFieldAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Ids of the controls that stand in the second column of their row.
     */
    private ArrayList<String> mRow2IdCaches = new ArrayList<>();
    private WorkSheetDetail mWorkSheetDetail;
    private int mEditPosition = -1;
    private final String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sheet_field;
    }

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
    protected void setView() {
        setTitle(getString(R.string.edit_field));
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTvAddField = (TextView) findViewById(R.id.tv_add_field);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfigedFieldAdapter(this, new ConfigedFieldViewHolder.ItemClickListener() {
            @Override
            public void menuClick(int position, RecyclerView.ViewHolder viewHolder) {
                mItemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onTypeClicked(int position) {
                if (position < 0 || position >= mControls.size()) return;
                mEditPosition = position;
                Intent intent = Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, mEventBusId, mControls.get(position), mControls)
                        .intent(EditSheetFieldActivity.this);
                startActivityForResult(intent, REQUEST_EDIT_FILED);
            }

            @Override
            public void itemLongClick(int position, RecyclerView.ViewHolder viewHolder) {
                showDeleteDialog(position);
            }
        });
        mAdapter.setDataList(mControls);
        mRecyclerView.setAdapter(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                Collections.swap(mControls, from, to);
                mAdapter.notifyItemMoved(from, to);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        RxViewUtil.clicks(mTvAddField)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.addFieldActivity(EditSheetFieldActivity.class, mEventBusId, mHasCompany)
                                .start(EditSheetFieldActivity.this);
                    }
                });
    }

    @Override
    protected void initData() {
        // Callers leave the template in WeakDataHolder under TEMPLATE_ID plus its id.
        if (mWorksheetTemplateEntity == null && !TextUtils.isEmpty(mTemplateId)) {
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mTemplateId);
            if (data instanceof WorksheetTemplateEntity) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) data;
            }
        }
        if (mWorksheetTemplateEntity != null) {
            loadFiled(mWorksheetTemplateEntity);
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        String worksheetId = getWorksheetId();
        if (!TextUtils.isEmpty(worksheetId)) {
            mPresenter.getTemplateFiled(worksheetId, mProjectId);
        }
    }

    private String getWorksheetId() {
        if (!TextUtils.isEmpty(mWorksheetId)) {
            return mWorksheetId;
        }
        return mWorksheetTemplateEntity != null ? mWorksheetTemplateEntity.mSourceId : null;
    }

    @Override
    public void loadWorksheetInfo(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        if (TextUtils.isEmpty(mWorksheetId)) {
            mWorksheetId = workSheetDetail.mWorksheetId;
        }
    }

    /**
     * Lists the controls in row and column order and remembers which ones stand in column 2.
     */
    @Override
    public void loadFiled(WorksheetTemplateEntity worksheetTemplateEntity) {
        if (worksheetTemplateEntity == null) return;
        mWorksheetTemplateEntity = worksheetTemplateEntity;
        mControls.clear();
        mRow2IdCaches.clear();
        if (worksheetTemplateEntity.mControls != null) {
            mControls.addAll(worksheetTemplateEntity.mControls);
        }
        Collections.sort(mControls, new Comparator<WorksheetTemplateControl>() {
            @Override
            public int compare(WorksheetTemplateControl o1, WorksheetTemplateControl o2) {
                return o1.mRow != o2.mRow ? Integer.compare(o1.mRow, o2.mRow) : Integer.compare(o1.mCol, o2.mCol);
            }
        });
        for (WorksheetTemplateControl control : mControls) {
            if (control.mCol == 1) {
                mRow2IdCaches.add(control.mControlId);
            }
        }
        mAdapter.setDataList(mControls);
    }

    @Override
    public void showSuccess() {
        util().toastor().showToast(R.string.save_success);
        MDEventBus.getBus().post(new EventUpdateFiledTemplateSuccess(mId, mClass));
        // A sheet created empty goes on to its record list once its fields are saved.
        if (icCreate && !TextUtils.isEmpty(mWorksheetId)) {
            Bundler.workSheetRecordHistoryListActivity(EditSheetFieldActivity.class, null).mWorksheetId(mWorksheetId)
                    .mGetType(1).start(this);
        }
        finish();
    }

    @Subscribe
    public void onAddWorksheetFiledEvent(AddWorksheetFiledEvent event) {
        if (event.check(EditSheetFieldActivity.class, mEventBusId)) {
            mControls.add(event.mControl);
            mAdapter.notifyItemInserted(mControls.size() - 1);
            mRecyclerView.scrollToPosition(mControls.size() - 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_FILED && resultCode == RESULT_OK && data != null
                && mEditPosition >= 0 && mEditPosition < mControls.size()) {
            WorksheetTemplateControl control = data.getParcelableExtra(RESULT_KEY);
            if (control != null) {
                mControls.set(mEditPosition, control);
                mAdapter.notifyItemChanged(mEditPosition);
            }
        }
    }

    private void showDeleteDialog(final int position) {
        if (position < 0 || position >= mControls.size()) return;
        new DialogBuilder(this)
                .content(getString(R.string.delete_field_confirm, mControls.get(position).mControlName))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        WorksheetTemplateControl control = mControls.remove(position);
                        mRow2IdCaches.remove(control.mControlId);
                        mAdapter.notifyItemRemoved(position);
                    }
                })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // In the order SelectWorkSheetOptionPresenter fills the same chain: company,
            // worksheet, template, version, template name.
            mPresenter.saveTemplate(mWorkSheetDetail != null ? mWorkSheetDetail.mProjectId : mProjectId, getWorksheetId(),
                    mWorksheetTemplateEntity != null ? mWorksheetTemplateEntity.mTemplateId : mTemplateId,
                    mWorksheetTemplateEntity != null ? mWorksheetTemplateEntity.mVersion : 0,
                    mWorksheetTemplateEntity != null ? mWorksheetTemplateEntity.mTemplateName : "",
                    mControls, mRow2IdCaches);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
