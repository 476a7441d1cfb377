package com.lorbedor.presentation.ui.worksheet.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;

import java.util.List;

/**
 * Hands the control rules loaded for a worksheet to its view tabs.
 */
public class EventSaveControlRulesToWorkSheetView {

    public List<WorkSheetControlRule> mRules;
    public String mWorKSheetId;

    public EventSaveControlRulesToWorkSheetView(List<WorkSheetControlRule> rules, String worksheetId) {
        mRules = rules;
        mWorKSheetId = worksheetId;
    }
}
