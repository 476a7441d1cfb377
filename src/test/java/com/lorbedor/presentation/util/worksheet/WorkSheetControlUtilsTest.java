package com.lorbedor.presentation.util.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * WorkSheetControlUtils' value conversions: numbers to the control's decimals, option values (a
 * JSON list of keys, or a bit string) to the chosen options, number filters and the joining of
 * rule results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetControlUtilsTest {

    @Test
    public void numbersTakeTheControlsDecimalsRoundedHalfUp() {
        assertEquals("3.14", WorkSheetControlUtils.getResultStringByDot("3.14159", 2));
        assertEquals("2.00", WorkSheetControlUtils.getResultStringByDot("2", 2));
        assertEquals("3", WorkSheetControlUtils.getResultStringByDot("2.5", 0));
        assertEquals("0.50", WorkSheetControlUtils.getResultStringByDot(".5", 2));
    }

    @Test
    public void optionValuesGiveTheChosenOptions() {
        ArrayList<TaskProjectOption> options = new ArrayList<>();
        for (String key : new String[]{"a", "b", "other", "100", "1"}) {
            TaskProjectOption option = new TaskProjectOption();
            option.key = key;
            option.value = "name-" + key;
            options.add(option);
        }
        WorksheetTemplateControl multi = new WorksheetTemplateControl(10);
        multi.value = "[\"b\",\"other:note\"]";
        assertEquals(Arrays.asList("b", "other"), keys(WorkSheetControlUtils.getOptionSelectIndexBinary(options, multi)));
        assertEquals("note", WorkSheetControlUtils.getOptionOtherInfo(multi));

        multi.value = "0101";
        assertEquals(Arrays.asList("100", "1"), keys(WorkSheetControlUtils.getOptionSelectIndexBinary(options, multi)));
    }

    @Test
    public void numberFiltersAndRuleResultsJoin() {
        WorkSheetFilterItem between = new WorkSheetFilterItem();
        between.filterType = WorkSheetFilterItem.FilterType.Between;
        between.minValue = "1";
        between.maxValue = "10";
        assertTrue(WorkSheetControlUtils.checkNumberTypeFilterMatch(between, "10"));
        assertFalse(WorkSheetControlUtils.checkNumberTypeFilterMatch(between, "10.5"));
        assertFalse(WorkSheetControlUtils.checkNumberTypeFilterMatch(between, "abc"));

        // false && true || true: "and" binds tighter, so the whole is true; false || true && false is false
        assertTrue(WorkSheetControlUtils.getFormulateBoolean(new ArrayList<>(Arrays.asList(false, true, true)),
                new ArrayList<>(Arrays.asList("&&", "||", "&&")), ""));
        assertFalse(WorkSheetControlUtils.getFormulateBoolean(new ArrayList<>(Arrays.asList(false, true, false)),
                new ArrayList<>(Arrays.asList("||", "&&", "&&")), ""));
    }

    private static List<String> keys(List<SelectOptionValue> values) {
        List<String> keys = new ArrayList<>();
        for (SelectOptionValue value : values) {
            keys.add(value.mKey);
        }
        return keys;
    }
}
