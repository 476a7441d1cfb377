/*
 * Carries out the custom event actions configured on worksheet controls and checks attachment file
 * names against a naming rule before upload. Each action reads the current controls, including
 * rule-hidden ones, from the view and reports results back through view callbacks such as
 * onControlValueUpdated, findSummaryView and trueIntoAttachmentUploadActivity. The available
 * actions are: play audio through AudioPlaybackService, show a message whose field references are
 * filled in by the formula evaluator, run a query through startExecuteQuery, refresh summary or
 * relation counts, and assign values computed by a function or by referenced fields. For
 * attachments, checkValidateRegx either goes straight to the upload screen or opens a rename
 * dialog that re-checks the name as the user types.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.jaeger.library.L;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFunc;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.ControlEventToast;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.service.AudioPlaybackService;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * The view type is bounded by IWorkSheetRecordDetailFragmentView, yet every call still casts mView
 * to that interface before using context, controls or record ids.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Used in actionPlayAudio only, to turn a non-numeric audio file key into a playable preview
     * URL.
     */
    private final DispatchViewData mQiniuViewData;

    //播放音频
    private void actionPlayAudio(ControlEvent.EventActions.Actions actions,String actionUniqueId) {
        // With no action or no advanced setting there is no file key, so nothing plays and nothing
        // is reported.
        if(actions == null || actions.getAdvancedSetting() == null){
            return;
        }
        String fileKey = actions.getAdvancedSetting().getFileKey();
        if(TextUtils.isEmpty(fileKey)){
            return;
        }
        // Integer.parseInt decides which kind of key this is. For example, "12345" counts as
        // numeric and is used as is, while "clip.mp3", or "9999999999" (which overflows int),
        // throws NumberFormatException and is treated as a storage key.
        boolean isIntType = true;
        try {
            Integer.parseInt(fileKey);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            isIntType = false;
        }

        Observable<String> observable;
        if(!isIntType){//这是key 需要通过七牛获取预览地址
            // The URL request uses the full path built by getWholeFilePathByKey, not the bare
            // fileKey.
            observable = mQiniuViewData.getQiNiuPreviewUrl(actions.getAdvancedSetting().getWholeFilePathByKey());
        }else {//数字直接使用
            observable = Observable.just(fileKey);
        }

        observable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed, so a failed URL lookup starts no playback and shows
                    // nothing to the user.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String preivewUrl) {
                        // An empty URL starts nothing. A non-empty one starts the service with the
                        // URL and the action's unique id, which the service receives under the
                        // "audioUrl" and "actionUniqueId" extra keys.
                        if(!TextUtils.isEmpty(preivewUrl)){
                            L.d("service播放启动:"+preivewUrl);
                            Intent intent = new Intent(((IWorkSheetRecordDetailFragmentView) mView).context(), AudioPlaybackService.class);
                            intent.putExtra("audioUrl",preivewUrl);
                            intent.putExtra("actionUniqueId",actionUniqueId);
                            ((IWorkSheetRecordDetailFragmentView) mView).context().startService(intent);
                        }
                    }
                });

    }

    //弹出提示消息
    private void actionShowToast(ControlEvent.EventActions.Actions actions) {
        // An empty message skips the whole action. Any exception inside, including one from a
        // missing advanced setting, is caught and printed, so the toast is simply dropped.
        if(!TextUtils.isEmpty(actions.getMessages())){
            try {
                // A temporary control of type 2 carries the message as its defSource. The formula
                // evaluator then resolves field references in the text against the current
                // controls, and the message never touches a real control.
                WorksheetTemplateControl control = new WorksheetTemplateControl();
                control.mType = 2;
                control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                control.mWorkSheetRowAdvanceSetting.defSource = actions.getMessages();

                String resultMessage = getFormaluteCurrentControlValue(control, ((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls(),false,false);

                L.d("自定义事件 弹出提示消息内容event:"+resultMessage);

                ControlEventToast controlEventToast = new ControlEventToast();
                controlEventToast.setMessage(resultMessage);
                controlEventToast.setType(actions.getAdvancedSetting().getAlerttype());

                // The toast is shown only when a manager is present; otherwise the evaluated
                // message is computed and logged but never displayed.
                if(getManager()!=null){
                    getManager().showMessage(controlEventToast);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    //显示消息
    private void showEventMessage(String message, ControlEvent.EventActions.Actions actions) {
        // The short Snackbar is anchored to the fragment's root view. Its text is the message
        // passed in as given; no formula evaluation happens here.
        Snackbar snackbar = Snackbar.make(((IWorkSheetRecordDetailFragmentView) mView).getRootView(), message, Snackbar.LENGTH_SHORT);
        // Get the Snackbar's layout view
        ViewGroup layout = (ViewGroup) snackbar.getView();
        // The code takes for granted that the Snackbar view's first child is the Material
        // SnackbarContentLayout holding the text, so the icon can be inserted into it.
        SnackbarContentLayout layout1 = (SnackbarContentLayout) layout.getChildAt(0);
        Context context = layout.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The icon layout is inflated with no parent, which is why explicit wrap-content layout
        // params are built below before adding it.
        View snackView = inflater.inflate(com.lorbedor.R.layout.layout_workflow_socket_snack_bar_icon, null);
        ImageView ivIcon = (ImageView) snackView.findViewById(com.lorbedor.R.id.iv_icon);
        // Without an advanced setting, the icon keeps whatever image the inflated layout declares.
        if(actions.getAdvancedSetting()!=null){
            ivIcon.setImageResource(getDialogIcon(actions.getAdvancedSetting().getAlerttype()));
        }
        LinearLayout.LayoutParams lpc = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lpc.gravity = Gravity.CENTER_VERTICAL;
        // Insert the icon before the text
        layout1.addView(snackView, 0, lpc);
        // Show the Snackbar
        snackbar.show();
    }

    /**
     * Maps the alert type string to an icon: "1" gives success, "2" failed and "3" warn, while any
     * other value, such as "4" or "", falls back to the info icon.
     */
    private int  getDialogIcon(String alerttype) {
        switch (alerttype){
            case "1":
                return com.lorbedor.R.drawable.ic_event_toast_success;
            case "2":
                return com.lorbedor.R.drawable.ic_event_toast_failed;
            case "3":
                return com.lorbedor.R.drawable.ic_event_toast_warn;
            default:
                return com.lorbedor.R.drawable.ic_event_toast_info;
        }
    }

    //查询
    private void actionExeProcess(ControlEvent.EventActions.Actions actions ,WorksheetTemplateControl control,ControlEvent controlEvent) {
        // The query control copy takes only the id and name from the triggering control. Its
        // advanced setting and data source come from the action, so the query configuration is
        // read from the action, not from the control.
        WorksheetTemplateControl copy = new WorksheetTemplateControl();
        copy.mControlId = control.mControlId;
        copy.mControlName = control.mControlName;
        copy.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        copy.mWorkSheetRowAdvanceSetting = actions.getAdvancedSetting();
        copy.mDataSource = actions.getDataSource();
        // The copy is passed as the query control, while the original control and the action are
        // passed separately, so results can be tied back to what triggered them.
        startExecuteQuery(((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls(),
                ((IWorkSheetRecordDetailFragmentView) mView).getProjectId(),
                ((IWorkSheetRecordDetailFragmentView) mView).getWorkSheetId(),
                copy,
                ((IWorkSheetRecordDetailFragmentView) mView).getAppDetailData(),
                ((IWorkSheetRecordDetailFragmentView) mView).getWorkSheetDetail(),
                null,
                control,
                actions);
    }




    //刷新工作表数据
    private void actionRefreshValue(ControlEvent.EventActions.Actions actions,WorksheetTemplateControl control) {
        // Null action items mean nothing to refresh. An item whose control id is not found among
        // the current controls is skipped.
        if(actions.getActionItems() != null){
            for (ControlEvent.EventActions.Actions.ActionItems actionItems : actions.getActionItems()) {
                WorksheetTemplateControl targetControl = WorkSheetControlUtils.getControlById(((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls(),
                        actionItems.getControlId());
                if(targetControl != null) {// 刷新汇总 关联记录控件 数量和汇总
                    // The canRefreshSummary check is repeated for every item. When it is false, no
                    // targets are refreshed.
                    if (((IWorkSheetRecordDetailFragmentView) mView).canRefreshSummary()) {
                        // Type 37 targets are always refreshed. Type 30 targets are refreshed only
                        // when isRelevanceFiledOnlyShow is false. The first test reads getType()
                        // and the second reads mType. Both branches pass the same arguments, with
                        // the triggering control last.
                        if (targetControl.getType() == 37) {
                            View summaryItemView = ((IWorkSheetRecordDetailFragmentView) mView).findSummaryView(targetControl);
                            refreshSummary(((IWorkSheetRecordDetailFragmentView) mView).getWorkSheetId(), ((IWorkSheetRecordDetailFragmentView) mView).getCurrentRowId(), targetControl.mControlId, summaryItemView, targetControl, control);
                        } else if (targetControl.mType == 30 && !targetControl.isRelevanceFiledOnlyShow()) {
                            View summaryItemView = ((IWorkSheetRecordDetailFragmentView) mView).findSummaryView(targetControl);
                            refreshSummary(((IWorkSheetRecordDetailFragmentView) mView).getWorkSheetId(), ((IWorkSheetRecordDetailFragmentView) mView).getCurrentRowId(), targetControl.mControlId, summaryItemView, targetControl, control);
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置了赋值动作 需要给控件赋值 + UI显示
     */
    private void actionSetValue(ControlEvent.EventActions.Actions actions ,WorksheetTemplateControl control) {

        // Each item names a target control, found by id among the controls including rule-hidden
        // ones, and says how its value is computed: type "1" means a function, and anything else
        // means referenced fields.
        if(actions.getActionItems() != null){
            for (ControlEvent.EventActions.Actions.ActionItems actionItems : actions.getActionItems()) {
                WorksheetTemplateControl view = WorkSheetControlUtils.getControlById(((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls(), actionItems.getControlId());
                if ("1".equals(actionItems.getType())) {//函数
                    ControlDefaultFunc controlDefaultFunc = actionItems.getDefaultFunc();
                    if (controlDefaultFunc != null) {
                        // Only javascript and mdfunction function types are evaluated. Any other
                        // function type leaves the value unchanged and sends no update.
                        if ("javascript".equals(controlDefaultFunc.type) || "mdfunction".equals(controlDefaultFunc.type)) {//用控件副本计算函数结果
                            // The expression is set on a clone, so the original control's advanced
                            // settings keep their own defaultfunc. Only the computed value is
                            // copied back afterwards.
                            WorksheetTemplateControl controlNew = view.clone();
                            if (controlNew.mWorkSheetRowAdvanceSetting == null) {
                                controlNew.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                            }
                            controlNew.mWorkSheetRowAdvanceSetting.defaultfunc = actionItems.getValue();//设置函数执行表达式
                            getControlFuncDefault(controlNew,false,false);
                            view.value = controlNew.value;//把副本计算出的值赋给原控件
                            ((IWorkSheetRecordDetailFragmentView) mView).onControlValueUpdated(view, true, control, false);
                        }
                    }
                } else {//引用字段
                    // With at least one formatted source, the item's raw value is evaluated as a
                    // defSource expression on a clone, and the result becomes the control's value.
                    ArrayList<DefSource> defSources = actionItems.getValueFormated();
                    if (defSources != null && defSources.size() > 0) {
                        WorksheetTemplateControl controlNew = view.clone();
                        if (controlNew.mWorkSheetRowAdvanceSetting == null) {
                            controlNew.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        }
                        controlNew.mWorkSheetRowAdvanceSetting.defSource = actionItems.getValue();//表达式
                        view.value = getFormaluteCurrentControlValue(controlNew, ((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls(),false,false);
                        ((IWorkSheetRecordDetailFragmentView) mView).onControlValueUpdated(view, true, control, false);
                    }else {
                        // With no referenced sources the value is cleared to an empty string, and
                        // the view is still notified so the cleared value is shown.
                        view.value = "";
                        ((IWorkSheetRecordDetailFragmentView) mView).onControlValueUpdated(view, true, control, false);
                    }

                }
            }
        }
    }


    /**
     * 附件录入前校验文件名规则，不通过时弹窗让用户修改文件名
     */
    @Override
    public void checkValidateRegx(WorksheetTemplateControl control,
                                  ArrayList<ImageFile> imageFiles,
                                  ImageSelectResultEvent imageSelectResultEvent,
                                  FileSelectResultEvent fileSelectResultEvent,
                                  NodeSelectResultEvent nodeSelectResultEvent,
                                  EventVideoRecordEnd eventVideoRecordEnd,
                                  LinkFileEvent linkFileEvent,
                                  List<AttachmentUploadInfo> models) {

        // 校验正则表达式
        String filePath = "";
        // The name to check comes from the first image file, or else from the selected file path.
        // For node, video or link events it stays "", and the rule is checked against that empty
        // name.
        if (imageFiles != null && imageFiles.size() > 0) {
            filePath = imageFiles.get(0).name;
        } else if (fileSelectResultEvent != null && !TextUtils.isEmpty(fileSelectResultEvent.getSelectedFilePath())) {
            filePath = fileSelectResultEvent.getSelectedFilePath();
        }
        // The extension is dropped before checking, so the rule applies to the base name only.
        filePath = FileUtil.getFileNameWithoutExtension(filePath);
        boolean pass = checkRegexPass(control, filePath, ((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls());
        // When the name passes, the upload screen opens with an empty name argument, which keeps
        // the file's own name.
        if (pass) {
            ((IWorkSheetRecordDetailFragmentView) mView).trueIntoAttachmentUploadActivity(
                    imageFiles,
                    imageSelectResultEvent,
                    fileSelectResultEvent,
                    nodeSelectResultEvent,
                    eventVideoRecordEnd,
                    linkFileEvent,
                    models,
                    "");
        } else {
            // The rename dialog is prefilled with the base name that failed the check.
            new DialogBuilder(((IWorkSheetRecordDetailFragmentView) mView).context())
                    .input("", filePath, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                            // Empty input always fails. Otherwise each edit is re-checked against
                            // the same control and current controls, because the dialog is built
                            // with alwaysCallInputCallback.
                            boolean isPass = false;
                            if (!TextUtils.isEmpty(charSequence)) {
                                isPass = checkRegexPass(control, charSequence.toString(), ((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls());
                            }
                            // The confirm button is enabled only while the current text passes, so
                            // a confirmed name has met the rule when last checked.
                            materialDialog.getActionButton(DialogAction.POSITIVE).setEnabled(isPass);
                            if (!isPass) {
                                // A failing name shows the control's errRegex text, colored red
                                // across its full length. A passing name clears that message.
                                SpannableString ss = new SpannableString(control.errRegex);
                                ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                                ss.setSpan(fcsRed, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                materialDialog.setContent(ss);
                            } else {
                                materialDialog.setContent("");
                            }
                        }
                    })
                    .alwaysCallInputCallback().onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            // The typed text is passed on as the new file name, without an
                            // extension, together with every original selection argument
                            // unchanged.
                            String name = materialDialog.getInputEditText().getText().toString();
                            ((IWorkSheetRecordDetailFragmentView) mView).trueIntoAttachmentUploadActivity(
                                    imageFiles,
                                    imageSelectResultEvent,
                                    fileSelectResultEvent,
                                    nodeSelectResultEvent,
                                    eventVideoRecordEnd,
                                    linkFileEvent,
                                    models,
                                    name);
                        }
                    }).show();
        }
    }

    /**
     * 检验校验文件命名规则
     */
    @Override
    public boolean checkRegexPass(WorksheetTemplateControl control, String filePath,
                                  ArrayList<WorksheetTemplateControl> datas
    ) {
        // Delegates to WorkSheetControlUtils, adding the view's add-record flag, current company
        // and sub-users, so the result can differ between new and existing records for the same
        // name.
        return WorkSheetControlUtils.checkRegexPass(
                control,
                filePath,
                datas,
                ((IWorkSheetRecordDetailFragmentView) mView).isAddRecord(),
                ((IWorkSheetRecordDetailFragmentView) mView).getCurrentCompany(),
                ((IWorkSheetRecordDetailFragmentView) mView).getSubUsers()
        );
    }



}
