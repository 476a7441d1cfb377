/*
 * Screen that lists the print templates available for one worksheet row and lets the user print a
 * code label or export the row as a Word, PDF or Excel file. initInjector fills the @State launch
 * values and the presenter, setView wires the list and click handlers, and initData asks the
 * presenter for templates, which come back through renderModelList. Exactly one template is kept
 * selected through its mIsSelected flag, and that selection decides which action rows are visible
 * and which presenter call each button makes. The presenter reports results through intoPrint and
 * the into…Preview callbacks, which open the printing screen or a file preview.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowPrintFile;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowPrintAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRowPrintExportModelView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBuilder;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBuilder
public class SelectRowPrintExportModelActivity extends BaseActivityV2 implements ISelectRowPrintExportModelView {

    @Inject
    ISelectRowPrintExportModelPresenter mPresenter;

    View mFileShareEmpty;
    View mTopEmpty;
    TextView mTvRowName;
    RecyclerView mRecyclerView;
    TextView mTvExportPdf;
    LinearLayout mLlExportPdf;
    LinearLayout mLlExportWord;
    LinearLayout mLlContainer;
    TextView mTvNoTemplates;
    TextView mTvPrintCode;
    LinearLayout mLlPrintCode;

    private SelectRowPrintAdapter mAdapter;
    /**
     * Shared with SelectRowPrintAdapter, so changing it in place and then calling
     * notifyDataSetChanged is how the list gets redrawn.
     */
    private ArrayList<WorkSheetPrintModel> mDataList = new ArrayList<>();

    @State
    String mRowName;
    @State
    String mRowId;
    @State
    String mAppId;
    @State
    String mWorkSheetId;
    @State
    WorkSheetView mWorkSheetView;
    @State
    Class mClass;
    @State
    String mEventBusId;
    @State
    String mProjectId;
    /**
     * Empty string rather than null when no WorkSheetView was passed, so presenter calls always
     * get a non-null view id.
     */
    private String mViewId;
    LinearLayout mLlExportExcel;

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void initInjector() {
        // Bundler runs before Dagger so the launch values are set before anything injected can use
        // them.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        mTvRowName.setText(mRowName);

        // The view id is derived here once and then sent with every presenter request from this
        // screen.
        mViewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectRowPrintAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        // The code-print row passes the current selection straight through, without the null check
        // the export rows make.
        RxViewUtil.clicks(mLlPrintCode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getCodePrintAndIntoPrint(getSelectedModel(), mAppId, mWorkSheetId, mRowId, mViewId);
            }
        });

        RxViewUtil.clicks(mLlExportWord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkSheetPrintModel selectWorkSheetModel = getSelectedModel();
                if (selectWorkSheetModel != null) {
                    // Private deployments older than 3.4.0 use the older Word call, which takes
                    // only the template id. All other deployments use getPrintWordPdfPathByNet
                    // with format code 1.
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(SelectRowPrintExportModelActivity.this, "3.4.0")) {
                        // 私有化旧版接口
                        mPresenter.getPrintWordPath(selectWorkSheetModel.mId, mAppId, mWorkSheetId, mRowId, mProjectId, mViewId);
                    } else {
                        mPresenter.getPrintWordPdfPathByNet(selectWorkSheetModel, mAppId, mWorkSheetId, mRowId, mProjectId, 1, mViewId);
                    }
                }
            }
        });

        RxViewUtil.clicks(mLlExportPdf).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkSheetPrintModel selectWorkSheetModel = getSelectedModel();
                if (selectWorkSheetModel != null) {
                    // Same split as the Word button. The PDF button passes format code 0 to the
                    // newer call.
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(SelectRowPrintExportModelActivity.this, "3.4.0")) {
                        // 私有化旧版接口
                        mPresenter.getPrintPdfPath(selectWorkSheetModel.mId, mAppId, mWorkSheetId, mRowId, mProjectId, mViewId);
                    } else {
                        mPresenter.getPrintWordPdfPathByNet(selectWorkSheetModel, mAppId, mWorkSheetId, mRowId, mProjectId, 0, mViewId);
                    }
                }
            }
        });

        // Excel has no older-version branch and always uses the newer call with format code 2.
        RxViewUtil.clicks(mLlExportExcel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkSheetPrintModel selectWorkSheetModel = getSelectedModel();
                if (selectWorkSheetModel != null) {
                    mPresenter.getPrintWordPdfPathByNet(selectWorkSheetModel, mAppId, mWorkSheetId, mRowId, mProjectId, 2, mViewId);
                }
            }
        });


        // Keeps the selection single: every flag is cleared before the tapped one is set. For
        // example, tapping position 2 after position 0 leaves only item 2 marked. After that the
        // action rows are recomputed for the new template.
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (WorkSheetPrintModel item : mDataList) {
                    item.mIsSelected = false;
                }
                mDataList.get(position).mIsSelected = true;
                mAdapter.notifyDataSetChanged();

                refreshSelectCanPrintBtn();
            }
        });

        // Taps on the empty areas above and around the panel close the screen.
        RxViewUtil.clicks(mTopEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });

        RxViewUtil.clicks(mFileShareEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });


    }

    /**
     * The model is handed over through WeakDataHolder under PRINT_QRCODE_INFO rather than through
     * the launch arguments, which are null. mAppId and mViewId are copied onto it first so the
     * print screen has them.
     */
    @Override
    public void intoPrint(WorkSheetPrintModel workSheetPrintModel) {
        workSheetPrintModel.mAppId = mAppId;
        workSheetPrintModel.mViewId = mViewId;
        WeakDataHolder.getInstance().saveData(WeakDataHolder.PRINT_QRCODE_INFO, workSheetPrintModel);
        Bundler.mdFileOrImagePrintActivity(null, null).start(this);

    }

    /**
     * Returns the first flagged item, or null when the list is empty or nothing is flagged.
     */
    private WorkSheetPrintModel getSelectedModel() {
        if (mDataList != null && mDataList.size() > 0) {
            for (WorkSheetPrintModel item : mDataList) {
                if (item.mIsSelected) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        // Results come back through renderModelList.
        mPresenter.getModelList(mWorkSheetId, mViewId, mAppId, mRowId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_row_print_export;
    }

    @Override
    public void renderModelList(ArrayList<WorkSheetPrintModel> result) {
        // Appends to whatever is already in the list rather than replacing it. The first entry is
        // then marked selected so an action is available without a tap.
        mDataList.addAll(result);
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.get(0).mIsSelected = true;
        }
        mAdapter.notifyDataSetChanged();
        // On an empty result every action row is hidden and the no-templates text is shown.
        // Otherwise a default set is shown, with PDF hidden for private OEM builds.
        if (result == null || result.isEmpty()) {
            mTvNoTemplates.setVisibility(View.VISIBLE);
            mLlExportWord.setVisibility(View.GONE);
            mLlExportPdf.setVisibility(View.GONE);
            mLlPrintCode.setVisibility(View.GONE);
            mLlExportExcel.setVisibility(View.GONE);
        } else {
            mTvNoTemplates.setVisibility(View.GONE);
            mLlExportWord.setVisibility(View.VISIBLE);
            mLlPrintCode.setVisibility(View.VISIBLE);
            if (OemTypeEnumBiz.isPrivateOem()) {
                mLlExportPdf.setVisibility(View.GONE);
            } else {
                mLlExportPdf.setVisibility(View.VISIBLE);
            }
            mLlExportExcel.setVisibility(View.VISIBLE);
        }
        // Runs last so the selected template's type overrides the default visibility set just
        // above.
        refreshSelectCanPrintBtn();
    }

    /**
     * Only the matching rows stay visible. Types 3 and 4 show only code printing. Types 0 and 2
     * show Word, plus PDF unless the build is a private OEM one. Type 5 shows only Excel. Any
     * other type leaves the rows as they were. For example, if the first template returned has
     * type 5, the screen opens with only the Excel row visible.
     */
    private void refreshSelectCanPrintBtn() {
        // Show only the actions that match the selected template's type
        WorkSheetPrintModel selectWorkSheetModel = getSelectedModel();
        if (selectWorkSheetModel != null) {
            if (selectWorkSheetModel.mType == 3 || selectWorkSheetModel.mType == 4) {
                mLlPrintCode.setVisibility(View.VISIBLE);
                mLlExportWord.setVisibility(View.GONE);
                mLlExportPdf.setVisibility(View.GONE);
                mLlExportExcel.setVisibility(View.GONE);
            } else if (selectWorkSheetModel.mType == 2 || selectWorkSheetModel.mType == 0) {
                mLlExportWord.setVisibility(View.VISIBLE);
                mLlPrintCode.setVisibility(View.GONE);
                if (OemTypeEnumBiz.isPrivateOem()) {
                    mLlExportPdf.setVisibility(View.GONE);
                } else {
                    mLlExportPdf.setVisibility(View.VISIBLE);
                }
                mLlExportExcel.setVisibility(View.GONE);
            } else if (selectWorkSheetModel.mType == 5) {
                mLlPrintCode.setVisibility(View.GONE);
                mLlExportWord.setVisibility(View.GONE);
                mLlExportPdf.setVisibility(View.GONE);
                mLlExportExcel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void intoWordPreview(String path, String logId) {
        // The export is only logged when the presenter supplies a log id.
        if (!TextUtils.isEmpty(logId)) {
            mPresenter.addLog(mWorkSheetId, mRowId, logId);
        }
        // The preview file is named after the row, so a row named "Invoice" opens as Invoice.docx.
        PreviewUtil.previewPrintFile(this, new WorkSheetRowPrintFile(path, mRowName + ".docx"));
    }


    @Override
    public void intoExcelPreview(String path, String logId) {
        if (!TextUtils.isEmpty(logId)) {
            mPresenter.addLog(mWorkSheetId, mRowId, logId);
        }
        // Same flow as the Word preview, with the .xlsx extension.
        PreviewUtil.previewPrintFile(this, new WorkSheetRowPrintFile(path, mRowName + ".xlsx"));
    }

    @Override
    public void intoPdfPreview(String path, String logId) {
        if (!TextUtils.isEmpty(logId)) {
            mPresenter.addLog(mWorkSheetId, mRowId, logId);
        }
        // Same flow as the Word preview, with the .pdf extension.
        PreviewUtil.previewPrintFile(this, new WorkSheetRowPrintFile(path, mRowName + ".pdf"));
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base activity.
        return mPresenter;
    }
}
