/*
 * Contract for the host of the add-filter-condition flow. Its child steps call it to switch
 * between the rule, value and date input screens and to push in the chosen rule type, values,
 * range, text or city. Finally they ask it to build the filter and close, or to go back.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.ViewGroup;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import java.util.ArrayList;

public interface IAddWorkSheetFilterConditionContainer {

    // 返回FragmentRootView
    ViewGroup getRootView();

    void goBack();

    int getAddFilterType();

    //显示FilterValue进入添加
    void goToInputValueFragment(int filterType, int ruleType, WorksheetTemplateControl currentControl);

    //显示Rule进入添加
    void goToSelectRulesFragment(WorksheetTemplateControl currentControl);

    //显示日期控件进入添加
    void goToInputDateValueFragment(int ruleType);

    void setDataRange(int dataRange);

    void setValues(ArrayList<String> values);

    void setMinValue(String minValue);

    void setMaxValue(String maxValue);

    void setTextValue(String textValue);

    void createFilterAndDismiss();

    void setRuleType(int ruleType);

    void clearMinAndMaxValue();

    void removeAllCitys();

    void addCityValueAndDismiss();

    void clearCityValue();

}
