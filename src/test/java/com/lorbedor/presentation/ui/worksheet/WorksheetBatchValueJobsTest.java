package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import in.workarounds.bundler.Bundler;

/** Batch-setting a yes/no field of the chosen records, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorksheetBatchValueJobsTest {

    private StandInRequests mStandIn;

    @After
    public void stop() {
        mStandIn.stop();
    }

    /** Picking a second yes/no field, where "Checked" is already chosen, and confirming sends 1 for that field. */
    @Test
    public void secondYesNoFieldSendsOne() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/batchvalue");
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1" + "ws1",
                new Gson().fromJson("{\"templateId\":\"t1\",\"controls\":[{\"controlId\":\"c_done\",\"controlName\":\"Done\","
                        + "\"type\":36,\"row\":0},{\"controlId\":\"c_paid\",\"controlName\":\"Paid\",\"type\":36,\"row\":1}]}",
                        WorksheetTemplateEntity.class));
        Activity activity = Robolectric.buildActivity(WorkSheetRowBatchOperationValueActivity.class,
                Bundler.workSheetRowBatchOperationValueActivity("ws1", "v1", null, "app1", null, new ArrayList<>(), "p1",
                        new ArrayList<>(Arrays.asList("r1", "r2"))).intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        settle();
        activity.findViewById(R.id.ll_select_control).performClick();
        Activity fields = Robolectric.buildActivity(SelectWorkSheetControlsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        settle();
        ((RecyclerView) fields.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        settle();
        assertEquals("Paid", ((TextView) activity.findViewById(R.id.tv_control_name)).getText().toString());
        RadioButton checked = activity.findViewById(R.id.rb_checked);
        assertTrue(checked.isShown() && checked.isChecked());

        shadowOf(activity).clickMenuItem(R.id.action_confirm);
        settle(() -> !mStandIn.to("/lowcode/api/V1/Worksheet/UpdateWorksheetRows").isEmpty());
        String sent = mStandIn.to("/lowcode/api/V1/Worksheet/UpdateWorksheetRows");
        assertTrue(sent, sent.contains("c_paid") && sent.contains("\"value\":\"1\""));
    }

    /** A time field whose earliest time comes from a related record's field, not at hand here, takes a time before now. */
    @Test
    public void aTimeFieldBoundByAnAbsentFieldTakesAnEarlyTime() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/batchvalue");
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1" + "ws1",
                new Gson().fromJson("{\"templateId\":\"t1\",\"controls\":[{\"controlId\":\"c_start\",\"controlName\":\"Start\","
                        + "\"type\":46,\"row\":0,\"advancedSetting\":{\"min\":\"[{\\\"cid\\\":\\\"c_time\\\",\\\"rcid\\\":\\\"c_shift\\\"}]\","
                        + "\"max\":\"[{\\\"staticValue\\\":\\\"23:00\\\"}]\"}}]}",
                        WorksheetTemplateEntity.class));
        Activity activity = Robolectric.buildActivity(WorkSheetRowBatchOperationValueActivity.class,
                Bundler.workSheetRowBatchOperationValueActivity("ws1", "v1", null, "app1", null, new ArrayList<>(), "p1",
                        new ArrayList<>(Arrays.asList("r1", "r2"))).intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        settle();
        activity.findViewById(R.id.rb_set_new_value).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) ((DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TimePickerDialog")).getDialog();
        time.updateTime(0, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        shadowOf(activity).clickMenuItem(R.id.action_confirm);
        settle(() -> !mStandIn.to("/lowcode/api/V1/Worksheet/UpdateWorksheetRows").isEmpty());
        String sent = mStandIn.to("/lowcode/api/V1/Worksheet/UpdateWorksheetRows");
        assertTrue(sent, sent.contains("c_start") && sent.contains("\"value\":\"00:30:"));
    }

    /** Tapping "Unchecked" for a yes/no field unchecks "Checked", and confirming sends the value 0 for both rows. */
    @Test
    public void yesNoFieldSetToUncheckedSendsZero() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/batchvalue");
        // As the batch screen does before it opens this one: the worksheet's template under its key.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "app1" + "ws1",
                new Gson().fromJson("{\"templateId\":\"t1\",\"controls\":[{\"controlId\":\"c_done\",\"controlName\":\"Done\","
                        + "\"type\":36,\"row\":0},{\"controlId\":\"c_note\",\"controlName\":\"Note\",\"type\":2,\"row\":1}]}",
                        WorksheetTemplateEntity.class));
        Activity activity = Robolectric.buildActivity(WorkSheetRowBatchOperationValueActivity.class,
                Bundler.workSheetRowBatchOperationValueActivity("ws1", "v1", null, "app1", null, new ArrayList<>(), "p1",
                        new ArrayList<>(Arrays.asList("r1", "r2"))).intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        settle();
        RadioButton checked = activity.findViewById(R.id.rb_checked);
        RadioButton unchecked = activity.findViewById(R.id.rb_un_checked);
        assertTrue(checked.isShown() && checked.isChecked());
        assertFalse(activity.findViewById(R.id.rb_set_new_value).isShown());

        unchecked.performClick();
        assertTrue(unchecked.isChecked());
        assertFalse("Checked stays checked beside Unchecked", checked.isChecked());

        shadowOf(activity).clickMenuItem(R.id.action_confirm);
        settle(() -> !mStandIn.to("/lowcode/api/V1/Worksheet/UpdateWorksheetRows").isEmpty());
        String sent = mStandIn.to("/lowcode/api/V1/Worksheet/UpdateWorksheetRows");
        assertTrue(sent, sent.contains("worksheetId=ws1") && sent.contains("rowIds=r1,r2"));
        assertTrue(sent, sent.contains("c_done") && sent.contains("\"value\":\"0\""));
    }
}
