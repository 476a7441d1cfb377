/*
 * Builds the ordered list of field types offered when adding a worksheet field. Each entry pairs a
 * numeric type code with a localized label and an icon resource. Two entries appear only when
 * isMultiSelect is true. After the list is built, every entry gets a background colour from a
 * fixed palette, chosen by its position.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;

import java.util.ArrayList;
import java.util.List;

public class AddFieldUtils {

    /**
     * Palette of eighteen hex colours cycled by list index: entry i uses colour i % 18.
     */
    private static String[] mIconBgColors = {"#588CEA", "#2EA2FF", "#3CB6F5", "#41D8CD", "#41D852", "#69C64C",
            "#A3D040", "#D0C540", "#EACF54", "#EFC154",  "#FF9D00", "#FF7F00", "#FF6767", "#FF67A1", "#F456D0",
            "#AA56DE", "#876CE3", "#5575F7"};

    /**
     * Builds a new list on every call, resolving labels through ResUtil at call time. The order of
     * the add calls is the order callers receive.
     */
    public static List<WorkSheetField> getWorkSheetField(boolean isMultiSelect){
        List<WorkSheetField> workSheetFields = new ArrayList<>();
        workSheetFields.add(new WorkSheetField(2, ResUtil.getStringRes(R.string.text), R.drawable.ic_text));
        workSheetFields.add(new WorkSheetField(6, ResUtil.getStringRes(R.string.number_value), R.drawable.ic_number));
        workSheetFields.add(new WorkSheetField(8, ResUtil.getStringRes(R.string.money), R.drawable.ic_amount));
        workSheetFields.add(new WorkSheetField(5, ResUtil.getStringRes(R.string.mailbox), R.drawable.ic_mailbox));
        workSheetFields.add(new WorkSheetField(15, ResUtil.getStringRes(R.string.date), R.drawable.ic_time));
        workSheetFields.add(new WorkSheetField(3, ResUtil.getStringRes(R.string.phone), R.drawable.ic_field_phone));
        workSheetFields.add(new WorkSheetField(11, ResUtil.getStringRes(R.string.single_select), R.drawable.ic_selected));
        workSheetFields.add(new WorkSheetField(10, ResUtil.getStringRes(R.string.multi_choice), R.drawable.ic_option));
        // This optional entry sits in the middle of the list. When present, it shifts every later
        // entry one position along, and therefore one colour along.
        if (isMultiSelect)
            workSheetFields.add(new WorkSheetField(26, ResUtil.getStringRes(R.string.member), R.drawable.ic_user_undefined));
        workSheetFields.add(new WorkSheetField(14, ResUtil.getStringRes(R.string.attachment), R.drawable.ic_document));
        workSheetFields.add(new WorkSheetField(24, ResUtil.getStringRes(R.string.area), R.drawable.ic_filed_area));
        workSheetFields.add(new WorkSheetField(40, ResUtil.getStringRes(R.string.location_filed), R.drawable.ic_filed_location));
        workSheetFields.add(new WorkSheetField(36, ResUtil.getStringRes(R.string.checkbox_control), R.drawable.ic_filed_checkbox_white));
        workSheetFields.add(new WorkSheetField(28, ResUtil.getStringRes(R.string.grade), R.drawable.ic_level));
        workSheetFields.add(new WorkSheetField(33, ResUtil.getStringRes(R.string.auto_number), R.drawable.ic_auto_number));
        workSheetFields.add(new WorkSheetField(41, ResUtil.getStringRes(R.string.rich_text), R.drawable.ic_rich_text_filed_small));
        workSheetFields.add(new WorkSheetField(7, ResUtil.getStringRes(R.string.certificate), R.drawable.ic_certificate));
        if (isMultiSelect)
            workSheetFields.add(new WorkSheetField(27, ResUtil.getStringRes(R.string.department), R.drawable.ic_department));
        workSheetFields.add(new WorkSheetField(42, ResUtil.getStringRes(R.string.signature_filed), R.drawable.ic_filed_pen_signature));
        workSheetFields.add(new WorkSheetField(22, ResUtil.getStringRes(R.string.section), R.drawable.ic_border));
        workSheetFields.add(new WorkSheetField(10010, ResUtil.getStringRes(R.string.remark), R.drawable.ic_direction));
        workSheetFields.add(new WorkSheetField(21, ResUtil.getStringRes(R.string.relevance_default_name), R.drawable.ic_connection));
        workSheetFields.add(new WorkSheetField(25, ResUtil.getStringRes(R.string.capital_amount), R.drawable.ic_amountinwords));
        // Colours are assigned after all insertions, by final index. Without isMultiSelect there
        // are 21 entries, so indices 18 to 20 wrap to colours 0 to 2. With it there are 23
        // entries, and the attachment entry moves from index 8 to index 9, taking the next colour.
        for (int i = 0; i < workSheetFields.size(); i++) {
            WorkSheetField workSheetField = workSheetFields.get(i);
            workSheetField.icon_bg = mIconBgColors[i % mIconBgColors.length];
        }
        return workSheetFields;
    }

}
