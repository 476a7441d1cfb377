package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rows of a worksheet's quick filter pass on what the user enters. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchJobsTest {

    /** An amount row shown with its saved amount reports nothing of its own; the amount the user then types is reported. */
    @Test
    public void anAmountRowReportsOnlyWhatTheUserTypes() {
        SignedIn.asTestUser();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorksheetTemplateControl amount = new WorksheetTemplateControl(6);
        amount.mControlId = "c_amount";
        WorkSheetFilterItem filter = new WorkSheetFilterItem();
        filter.controlId = "c_amount";
        filter.mControlName = "Amount";
        filter.dataType = 6;
        filter.filterType = 2;
        filter.value = "5";
        QuickSearchFiledAdapter adapter = new QuickSearchFiledAdapter(new ArrayList<>(Collections.singletonList(filter)),
                new ArrayList<>(Collections.singletonList(amount)), true, null);
        List<String> reported = new ArrayList<>();
        adapter.setOnFilterValuesUpdateListener((QuickSearchFiledAdapter.OnFilterValuesUpdateListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{QuickSearchFiledAdapter.OnFilterValuesUpdateListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onNumberDataChanged")) reported.add((String) args[1]);
                    return null;
                }));
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        rows.setAdapter(adapter);
        activity.setContentView(rows);
        settle();
        EditText value = rows.getChildAt(0).findViewById(R.id.tv_numer_value);
        assertEquals("5", value.getText().toString());
        assertEquals("nothing typed yet", Collections.emptyList(), reported);

        value.getText().append('0');
        settle();
        assertEquals(Collections.singletonList("50"), reported);
    }
}
