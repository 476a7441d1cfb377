/*
 * Fills translated text into app, custom page, worksheet, button, row and history objects,
 * changing them in place and returning the same object. Each public replace method looks up
 * entries in a list of LangInfoDetail by correlation id and copies non-empty translated names,
 * descriptions and other labels over the current values. Worksheet template controls go through
 * handleOutControlMainFun, which recurses into relation controls and also matches details by the
 * control's data source, either as correlation id or as parent id. The class holds no state, so
 * the lazily created singleton only gives shared access to these methods.
 */
package com.lorbedor.domain.viewdata.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;

import java.util.ArrayList;
import java.util.List;

public class LangInfoUtils {

    /**
     * Volatile so that a thread which sees the reference set by the double-checked locking in
     * getInstance also sees a fully constructed object.
     */
    private volatile static LangInfoUtils instance;

    private LangInfoUtils() {
    }

    public static LangInfoUtils getInstance() {
        if (null == instance) {
            synchronized (LangInfoUtils.class) {
                if (null == instance) {
                    instance = new LangInfoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty detail list returns data untouched. Otherwise the app's own name and
     * description, each section name and each worksheet name inside a section are replaced where a
     * detail with the matching id exists. The data argument itself must be non-null.
     */
    public AppDetailData replaceAppDetailTranslate(AppDetailData data, List<LangInfoDetail> langInfoDetails) {
        if (null == langInfoDetails || langInfoDetails.isEmpty()) {
            return data;
        }
        LangInfoDetail langInfoDetail = findLangInfoDetailByCorrelationId(langInfoDetails, data.appId);
        if (null != langInfoDetail) {
            data.name = getValueOrDefault(langInfoDetail.getName(), data.name);
            data.description = getValueOrDefault(langInfoDetail.getDescription(), data.description);
        }

        if (null != data.appSections) {
            for (AppSection appSection :
                    data.appSections) {
                LangInfoDetail sectionLangInfoDetail =
                        findLangInfoDetailByCorrelationId(langInfoDetails, appSection.appSectionId);
                if (null != sectionLangInfoDetail) {
                    appSection.name = getValueOrDefault(sectionLangInfoDetail.getName(), appSection.name);
                }
                if (null != appSection.mAppWorkSheets) {
                    for (AppWorkSheet appWorkSheet :
                            appSection.mAppWorkSheets) {
                        LangInfoDetail appWorkSheetDetail =
                                findLangInfoDetailByCorrelationId(langInfoDetails, appWorkSheet.workSheetId);
                        if (null != appWorkSheetDetail) {
                            appWorkSheet.workSheetName = getValueOrDefault(appWorkSheetDetail.getName(), appWorkSheet.workSheetName);
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * Linear scan that returns the first detail whose correlation id equals the given one, or
     * null; with duplicate entries the earliest wins. The id must be non-null because equals is
     * called on it, and each lookup costs one pass over the list.
     */
    public static LangInfoDetail findLangInfoDetailByCorrelationId(List<LangInfoDetail> langInfoDetails, String correlationId) {
        for (LangInfoDetail detail :
                langInfoDetails) {
            if (correlationId.equals(detail.getCorrelationId())) {
                return detail;
            }
        }
        return null;
    }

    /**
     * Same scan as the correlation lookup but matching a detail's parent id; the first match is
     * returned.
     */
    public static LangInfoDetail findLangInfoDetailByParentId(List<LangInfoDetail> langInfoDetails, String parentId) {
        for (LangInfoDetail detail :
                langInfoDetails) {
            if (parentId.equals(detail.getParentId())) {
                return detail;
            }
        }
        return null;
    }

    public CustomPageData replaceCustomPageData(CustomPageData customPageData, List<LangInfoDetail> langInfoDetails) {
        if (null == langInfoDetails || langInfoDetails.isEmpty()) {
            return customPageData;
        }
        // Only the app-level detail is used: its name goes to the page's apk entry when that entry
        // exists, and its description goes to the page.
        LangInfoDetail langInfoDetail = findLangInfoDetailByCorrelationId(langInfoDetails, customPageData.appId);
        if (null != langInfoDetail) {
            if (null != customPageData.apk) {
                customPageData.apk.name = getValueOrDefault(langInfoDetail.getName(), customPageData.apk.name);
            }
            // Like the name, the description keeps its existing text when the translation is
            // missing or empty.
            customPageData.desc = getValueOrDefault(langInfoDetail.getDescription(), customPageData.desc);
        }
        return customPageData;
    }

    public WorkSheetDetail replaceWrokSheetDetail(WorkSheetDetail workSheetDetail, List<LangInfoDetail> langInfoDetails) {
        if (null == langInfoDetails || langInfoDetails.isEmpty()) {
            return workSheetDetail;
        }
        LangInfoDetail langInfoDetail = findLangInfoDetailByCorrelationId(langInfoDetails, workSheetDetail.mWorksheetId);
        // Worksheet name, description and entity name change only when the matched detail also
        // carries a data map.
        if (null != langInfoDetail && null != langInfoDetail.mLangInfoDataMap) {
            workSheetDetail.mDesc = getValueOrDefault(langInfoDetail.getDescription(), workSheetDetail.mDesc);
            workSheetDetail.mName = getValueOrDefault(langInfoDetail.getName(), workSheetDetail.mName);
            workSheetDetail.mEntityname = getValueOrDefault(langInfoDetail.getRecordname(), workSheetDetail.mEntityname);
        }

        if (null != workSheetDetail.mWorkSheetViews) {
            for (WorkSheetView view :
                    workSheetDetail.mWorkSheetViews) {
                // Each view is matched by its own view id.
                LangInfoDetail viewLangDetail = findLangInfoDetailByCorrelationId(langInfoDetails, view.viewId);
                if (null != viewLangDetail) {
                    view.name = getValueOrDefault(viewLangDetail.getName(), view.name);
                }
            }
        }

        //处理字段
        if (null != workSheetDetail.template && null != workSheetDetail.template.mControls) {
            for (WorksheetTemplateControl control :
                    workSheetDetail.template.mControls) {
                handleOutControlMainFun(control, langInfoDetails);
            }
        }

        return workSheetDetail;
    }

    private void handleOutControlMainFun(WorksheetTemplateControl control, List<LangInfoDetail> langInfoDetails) {
        // For controls of type 29 or 35 the nested relation controls are handled first by this
        // same method, so translations reach every level of nesting.
        if (control.mType == 29 || control.mType == 35) {
            if (null != control.relationControls) {
                for (WorksheetTemplateControl relationControl :
                        control.relationControls) {
                    handleOutControlMainFun(relationControl, langInfoDetails);
                }
            }
        }
        // A detail keyed by the control id supplies the field's own labels.
        LangInfoDetail controlLangInfoDetail = findLangInfoDetailByCorrelationId(langInfoDetails, control.mControlId);
        if (null != controlLangInfoDetail) {
            handleControlFiledLangs(control, controlLangInfoDetail);
        }
        // A detail keyed by the data source supplies texts of the source it points to, such as the
        // related entity name or option values.
        LangInfoDetail controlDataSourceDetail = findLangInfoDetailByCorrelationId(langInfoDetails, control.mDataSource);
        if (null != controlDataSourceDetail) {
            handleControlDataSourceLangs(control, controlDataSourceDetail);
        }
        // A detail whose parent id is the data source sends each relation control through this
        // method again with the full list; only whether such a detail exists matters, not its
        // contents.
        LangInfoDetail controlParentDataSourceDetail = findLangInfoDetailByParentId(langInfoDetails, control.mDataSource);
        if (null != controlParentDataSourceDetail) {
            //子表和关联记录
            handleControlParentDataSourceLangs(control, controlParentDataSourceDetail, langInfoDetails);
        }
    }

    private void handleControlParentDataSourceLangs(WorksheetTemplateControl control,
                                                    LangInfoDetail controlParentDataSourceDetail,
                                                    List<LangInfoDetail> langInfoDetails) {
        if (null != control.relationControls) {
            for (WorksheetTemplateControl relationControl :
                    control.relationControls) {
                handleOutControlMainFun(relationControl, langInfoDetails);
            }
        }
    }

    /**
     * Type 29 takes the related record name from the detail. Other controls with options get each
     * option value looked up by its key, and an option keeps its old value when no text is found.
     */
    private void handleControlDataSourceLangs(WorksheetTemplateControl control, LangInfoDetail controlDataSourceDetail) {
        //关联表
        if (control.getType() == 29) {
            control.sourceEntityName = getValueOrDefault(controlDataSourceDetail.getRecordname(), control.sourceEntityName);
        } else if (control.isOptionControl() && null != control.mOptions) {
            //选项控件
            for (TaskProjectOption option :
                    control.mOptions) {
                option.value = getValueOrDefault(controlDataSourceDetail.getTableFiledValue(option.key), option.value);
            }
        }
    }

    /**
     * Copies name, description and hint, then packs the off and open texts into a JSON list stored
     * as the advance setting's item names. With only an off text the list has one entry keyed
     * "off"; with neither text the item names are left as they were.
     */
    private void handleControlFiledLangs(WorksheetTemplateControl control, LangInfoDetail controlLangInfoDetail) {
        control.mControlName = getValueOrDefault(controlLangInfoDetail.getName(), control.mControlName);
        control.mDesc = getValueOrDefault(controlLangInfoDetail.getDescription(), control.mDesc);
        control.mHint = getValueOrDefault(controlLangInfoDetail.getHinttext(), control.mHint);
        //选项，开，关
        String offText = getValueOrDefault(controlLangInfoDetail.getOffText(), "");
        String openTxt = getValueOrDefault(controlLangInfoDetail.getOpenText(), "");
        List<CustomProgressItemKeyValue> selectTxtItems = new ArrayList<>();
        if (!TextUtils.isEmpty(offText)) {
            selectTxtItems.add(new CustomProgressItemKeyValue("off", offText));
        }
        if (!TextUtils.isEmpty(openTxt)) {
            selectTxtItems.add(new CustomProgressItemKeyValue("open", openTxt));
        }
        if (selectTxtItems.size() > 0) {
            String json = new Gson().toJson(selectTxtItems);
            // The advance setting is created on demand so the item names have somewhere to be
            // stored.
            if (null == control.mWorkSheetRowAdvanceSetting) {
                control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            }
            control.mWorkSheetRowAdvanceSetting.itemnames = json;
        }
        //前后缀
        String affix = getValueOrDefault(controlLangInfoDetail.getSuffix(), control.isHaveSuffix() ? control.mWorkSheetRowAdvanceSetting.suffix : "");
        // The translated suffix text serves both affix kinds. A control with a suffix falls back
        // to its current suffix, and any other control falls back to an empty string, so a prefix
        // is only replaced when a translation exists. When a control has both, only the suffix is
        // written.
        if (!TextUtils.isEmpty(affix)) {
            if (null == control.mWorkSheetRowAdvanceSetting) {
                control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            }
            if (control.isHaveSuffix()) {
                control.mWorkSheetRowAdvanceSetting.suffix = affix;
            } else if (control.isHavePrefix()) {
                control.mWorkSheetRowAdvanceSetting.prefix = affix;
            }
        }

        // Any exception while mapping option values is printed and swallowed, so the labels
        // already set above are kept.
        try {
            if (control.isOptionControl() && null != control.mOptions) {
                for (TaskProjectOption option :
                        control.mOptions) {
                    option.value = getValueOrDefault(controlLangInfoDetail.getTableFiledValue(option.key), option.value);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    public WorkSheetRowBtn replaceWorkSheetBtn(WorkSheetRowBtn workSheetRowBtn, List<LangInfoDetail> langInfoDetails) {
        // A null button is returned as is, and so is any button when there are no details.
        if (null == langInfoDetails || langInfoDetails.isEmpty() || null == workSheetRowBtn) {
            return workSheetRowBtn;
        }
        LangInfoDetail btnLangInfoDetail = findLangInfoDetailByCorrelationId(langInfoDetails, workSheetRowBtn.btnId);
        if (null != btnLangInfoDetail) {
            workSheetRowBtn.name = getValueOrDefault(btnLangInfoDetail.getName(), workSheetRowBtn.name);
        }
        return workSheetRowBtn;
    }

    /**
     * Treats null and the empty string as missing, so a lacking translation never blanks an
     * existing value; a string of spaces counts as present.
     */
    private String getValueOrDefault(String value, String defaultValue) {
        if (null == value || value.isEmpty()) {
            return defaultValue;
        }
        return value;
    }

    public RowDetailData replaceRowDateDetail(RowDetailData rowDetailData, List<LangInfoDetail> langInfoDetails) {
        // Row details are translated only through their received controls; other fields are left
        // as they are.
        if (null == langInfoDetails || langInfoDetails.isEmpty() || null == rowDetailData.receiveControls) {
            return rowDetailData;
        }
        for (WorksheetTemplateControl control :
                rowDetailData.receiveControls) {
            handleOutControlMainFun(control, langInfoDetails);
        }
        return rowDetailData;
    }

    public WorkSheetRecordHistoryEntity replaceWorkSheetRecordHistoryEntityTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                                                                    List<LangInfoDetail> langInfoDetails) {
        // Needs both the history template and its control list; if either is missing the entity
        // comes back unchanged.
        if (null == langInfoDetails || langInfoDetails.isEmpty() || null == workSheetRecordHistoryEntity.mTemplates
                || null == workSheetRecordHistoryEntity.mTemplates.mControls) {
            return workSheetRecordHistoryEntity;
        }
        for (WorksheetTemplateControl control :
                workSheetRecordHistoryEntity.mTemplates.mControls) {
            handleOutControlMainFun(control, langInfoDetails);
        }
        return workSheetRecordHistoryEntity;
    }
}
