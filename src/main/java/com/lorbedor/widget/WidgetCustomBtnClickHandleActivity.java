/*
 * Runs as a transparent pass-through screen that carries out one action of a custom-page button.
 * initData dispatches on the button's action code. It either launches the target screen itself or
 * asks the presenter, which answers through renderWorkSheetDetail or intoCustomPage; each of those
 * starts the next activity and finishes this one. Workflow buttons instead start a process tagged
 * with this activity's event-bus id and react to the matching push event.
 */
package com.lorbedor.widget;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;
import com.lorbedor.widget.view.IWidgetCustomBtnClickView;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WidgetCustomBtnClickHandleActivity extends BaseActivityV2 implements IWidgetCustomBtnClickView {

    @Inject
    IWidgetCustomBtnClickPresenter mPresenter;

    ComponentButton.ButtonListBean mBtn;
    CustomPageData mCustomPageData;


    /**
     * Random for each activity instance; passed with workflow starts and to the push-event handler
     * so responses can be tied to this screen.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        // With no button, nothing starts and the screen stays open. The same holds for an action
        // code outside 1 to 6, or for action 6 with no config or a clickType other than 0, 1 or 2.
        if (mBtn != null) {
            switch (mBtn.action) {
                // Actions 1 and 2 both load the worksheet; the boolean picks a record-detail
                // screen (false) or a view-tab screen (true) in renderWorkSheetDetail.
                case 1:
                    mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, false);
                    break;
                case 2:
                    mPresenter.openWorkSheetView(mBtn.value, mBtn.viewId, true);
                    break;
                case 3:
                    // The page name arrives later through intoCustomPage, which opens the page and
                    // finishes.
                    mPresenter.getPageName(mBtn.value);
                    break;
                case 4:
                    // Actions 4 and 5 need no server answer, so the activity finishes right after
                    // starting the next screen.
                    Bundler.webViewActivity(mBtn.value, null, null).start(this);
                    finishView();
                    break;
                case 5:
                    // A missing apk gives empty app and project ids to the scanner.
                    Bundler.qRCodeScannerActivity()
                            .photoDisabled(false)
                            .mAppId(mCustomPageData.apk != null ? mCustomPageData.apk.appId : "")
                            .mComponentBtnListBean(mBtn)
                            .mProjectId(mCustomPageData.apk != null ? mCustomPageData.apk.projectId : "")
                            .mClass(CustomPageFragment.class)
                            .start(this);
                    finishView();
                    break;
                case 6://触发工作流
                    if (mBtn.config != null && (mBtn.config.clickType == 1 || mBtn.config.clickType == 0)) {//点击后直接触发
                        // Falls back to an empty app id when mCustomPageData.apk is absent, like
                        // the scanner branch.
                        mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : "", mCustomPageData.apk, mEventBusId);
                    } else if (mBtn.config != null && mBtn.config.clickType == 2) {//弹框确认后触发
                        // clickType 2 asks first, using dialog texts from the button config; only
                        // the positive button starts the process.
                        new DialogBuilder(this)
                                .title(mBtn.config.confirmMsg)
                                .positiveText(mBtn.config.sureName)
                                .negativeText(mBtn.config.cancelName)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.startProcessByPbc(mBtn, mCustomPageData.apk != null ? mCustomPageData.apk.appId : "", mCustomPageData.apk, mEventBusId);
                                    }
                                })
                                .show();
                    }
                    break;
            }
        }
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail worksheetDetail, boolean isViewTab, String viewId) {
        // When isViewTab is true, the tab screen opens on viewId. Otherwise the template and the
        // full detail are put in WeakDataHolder under keys that append the worksheet id to a fixed
        // prefix: id w1 gives WorkSheetRecordDetailFragmentActivityw1 and
        // WorkSheetRecordDetailFragmentActivityDetailw1. The detail screen is then started with a
        // null template entity.
        if (isViewTab) {
            Bundler.newWorkSheetViewTabActivity(worksheetDetail.appId, new AppWorkSheet(worksheetDetail.mWorksheetId), null)
                    .mCurrentViewId(viewId)
                    .start(this);

        } else {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + worksheetDetail.mWorksheetId, worksheetDetail.template);
            String cacheKey = "WorkSheetRecordDetailFragmentActivityDetail" + worksheetDetail.mWorksheetId;
            WeakDataHolder.getInstance().saveData(cacheKey, worksheetDetail);

            Bundler.workSheetRecordDetailFragmentActivity(worksheetDetail.mWorksheetId, 1, 1)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(viewId)
                    .isFromHistoryList(true)
                    .mClass(CustomPageFragment.class)
                    .mProjectId(worksheetDetail.mProjectId)
                    .mAppId(worksheetDetail.appId)
                    .mWorkSheetView(new WorkSheetView(viewId))
                    .start(this);
        }
        // Finishes in both branches, so this screen never stays behind the one it opened.
        finishView();
    }

    @Override
    public void intoCustomPage(String pageId, String workSheetName) {
        AppWorkSheet appWorkSheet = new AppWorkSheet(pageId);
        appWorkSheet.workSheetName = workSheetName;
        Bundler.customPageActivity(appWorkSheet).start(this);
        finishView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_transparent_container;
    }

    /**
     * Sticky, so a workflow push posted before this subscriber was registered is still delivered.
     * It is handled only while the app is in the foreground, and it is passed along with this
     * screen's mEventBusId.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket eventWorkFlowPushSocket) {
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(eventWorkFlowPushSocket, CustomPageFragment.class, this, mEventBusId);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
