/*
 * Adds a new option to a control's option list in one of two ways, both building the option
 * through addNewOptionIntoOptions. saveCollection rejects text that matches an existing option and
 * refuses once 1000 non-deleted options exist. Otherwise it creates the option locally and returns
 * it to the view without any server request. getWorkSheetControlsAndSaveOption loads the worksheet
 * template, appends the option to the matching control, regenerates the control JSON and saves the
 * template. It reports the option only after the save returns true.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetOptionView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectWorkSheetOptionPresenter<T extends ISelectWorkSheetOptionView> extends BasePresenter<T> implements ISelectWorkSheetOptionPresenter {
    /**
     * Upper bound on options not marked deleted; reaching it blocks further additions.
     */
    private static final int MAX_OPINION_VISIBLE_COUT = 1000;
    private final WorksheetViewData mWorkSheetViewData;

    public SelectWorkSheetOptionPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void saveCollection(String appId, final String controlId, WorksheetTemplateControl item, String saveData) {
        // The duplicate check compares the exact text against every option, deleted ones included.
        // The loop used before Android N and the stream used from N onward give the same result.
        if (item.mOptions != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                for (TaskProjectOption option : item.mOptions) {
                    if (TextUtils.equals(option.value, saveData)) {
                        util().toastor().showToast(R.string.opinions_same_tips);
                        return;
                    }
                }
            } else {
                if (item.mOptions.stream().anyMatch(option -> TextUtils.equals(option.value, saveData))) {
                    util().toastor().showToast(R.string.opinions_same_tips);
                    return;
                }
            }
        }

        //限制未删除选项的数量
        if (item.mOptions != null) {
            // The add is refused with 1000 non-deleted options already present; deleted options do
            // not count toward the limit.
            int visibleCount = 0;
            for (TaskProjectOption option : item.mOptions) {
                if (!option.mIsDelete) {
                    visibleCount++;
                }
            }
            if (visibleCount >= MAX_OPINION_VISIBLE_COUT) {
                util().toastor().showToast(util().res().getString(R.string.opinions_max_tips, MAX_OPINION_VISIBLE_COUT));
                return;
            }
        }

        // A throwaway list is passed, so item.mOptions is left unchanged on this path.
        TaskProjectOption newOption = addNewOptionIntoOptions(item, saveData, new ArrayList<TaskProjectOption>());
        mView.addOptionSunccess(newOption);
    }

    /***
     *
     * @param value 新增选项文本
     * @param newOptions 本地总选项 传入空list ，修改了list
     */
    private TaskProjectOption addNewOptionIntoOptions(WorksheetTemplateControl item, String value, ArrayList<TaskProjectOption> newOptions) {
        //添加新选项
        String preColor = "";
        if (item.mOptions != null) {
            if (item.mOptions.size() > 0) {
                // The last option's color seeds getOptionColor; with no options, preColor stays
                // "".
                preColor = item.mOptions.get(item.mOptions.size() - 1).getColor();
            }
            // newOptions receives a copy of all existing options first, and the new option is
            // added at the end.
            newOptions.addAll(item.mOptions);
        }
        TaskProjectOption newOption = new TaskProjectOption();
        // A random UUID key keeps the new option distinct from existing keys.
        newOption.key = UUID.randomUUID().toString();
        // The index is one past the count of all options, deleted ones included: three existing
        // options give index 4.
        newOption.index = (item.mOptions != null ? item.mOptions.size() : 0) + 1;
        newOption.value = value;
        newOption.isSelected = true;
        newOption.isNew = true;
        newOption.setColor(WorkSheetControlUtils.getOptionColor(preColor));//自动补充数据颜色
        if (newOptions != null) {
            newOptions.add(newOption);
        }
        return newOption;
    }

    @Override
    public void getWorkSheetControlsAndSaveOption(final String appId, final String workSheetId, final WorksheetTemplateControl control, final String optionName, String projectId) {
        // A one-element array lets the anonymous flatMap function hand the created option on to
        // onNext.
        final TaskProjectOption[] newOption = new TaskProjectOption[1];
        mWorkSheetViewData.getWorksheetTemplateFiled(workSheetId).flatMap(new Func1<WorksheetTemplateEntity, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(WorksheetTemplateEntity worksheetTemplateEntity) {
                // With no template the stream emits false and nothing is saved, so the view is not
                // notified.
                if (worksheetTemplateEntity == null) {
                    return Observable.just(false);
                }
                //修改对应控件的选项数据
                ArrayList<WorksheetTemplateControl> allControl = worksheetTemplateEntity.mControls;
                WorksheetTemplateControl curControl = WorkSheetControlUtils.getControlById(allControl, control.mControlId);
                // If the control is not found, the template is still saved unchanged, but
                // newOption[0] stays null and onNext reports nothing.
                if (curControl != null) {
                    ArrayList<TaskProjectOption> newOptions = new ArrayList<>();
                    newOption[0] = addNewOptionIntoOptions(curControl, optionName, newOptions);
                    curControl.mOptions = newOptions;
                    String optionJson = new Gson().toJson(newOptions);
                }
                //生成可用控件的 json
                ArrayList<String> canUseControlIds = new ArrayList<>();
                // Only controls whose mCol equals 1 are listed as usable when the JSON is
                // generated from all controls.
                for (WorksheetTemplateControl worksheetTemplateControl : worksheetTemplateEntity.mControls) {
                    int col = worksheetTemplateControl.mCol;
                    if (col == 1) {
                        canUseControlIds.add(worksheetTemplateControl.mControlId);
                    }
                }
                String controlJson = WorkSheetControlUtils.generateControlJson(allControl, canUseControlIds);
                // Saves with the template id, version and name as loaded, plus the app's version
                // name.
                return mWorkSheetViewData.saveTemplateFiled(
                        projectId,
                        workSheetId,
                        worksheetTemplateEntity.mTemplateId,
                        worksheetTemplateEntity.getVersion(),
                        worksheetTemplateEntity.getTemplateName(),
                        controlJson,
                        PackageUtil.getVersionName(mView.context()));
            }
        }).compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean bl) {
                        // The view hears about the option only when the save returned true and the
                        // control was found.
                        if (bl && newOption[0] != null) {
                            mView.addOptionSunccess(newOption[0]);
                        }
                    }
                });
    }
}
