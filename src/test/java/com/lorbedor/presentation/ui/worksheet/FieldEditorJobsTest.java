package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetRelateMoneyActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeRangeDefaultActivity;
import com.lorbedor.presentation.ui.worksheet.filed.WorksheetTimeDefaultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** The worksheet field editor: each field type's screen starts, and an edited field goes back to the field list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FieldEditorJobsTest {

    /** Every type that EditFiledDetailActivity maps to a field fragment. */
    private static final int[] TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 14, 15, 16, 17, 18, 19, 21, 22, 23, 24,
            25, 26, 27, 28, 33, 36, 40, 41, 42, 10010};

    private StandInRequests mStandIn;

    @Before
    public void start() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/api");
    }

    @After
    public void stop() {
        mStandIn.stop();
    }

    /** Each field type's editor starts without an error and shows the field's name in its title field. */
    @Test
    public void everyFieldEditorStartsAndShowsItsTitle() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        for (int type : TYPES) {
            controls.add(control(type, "Field " + type));
        }
        PrintStream err = System.err;
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            // The editor works on the control it is given (the text editor turns type 1 into 2).
            int type = TYPES[i];
            WorksheetTemplateControl control = controls.get(i);
            ByteArrayOutputStream logged = new ByteArrayOutputStream();
            System.setErr(new PrintStream(logged, true));
            Activity editor;
            try {
                Intent intent = Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "x1", control, controls)
                        .intent(c);
                editor = Robolectric.buildActivity(EditFiledDetailActivity.class, intent).setup().visible().get();
                StandInRequests.settle();
            } catch (RuntimeException e) {
                failed.add(type + " does not start: " + e);
                continue;
            } finally {
                System.setErr(err);
            }
            // The field fragments catch and print some errors (e.g. a description row of the wrong kind).
            if (logged.toString().contains(".fragment.filed.")) {
                failed.add(type + " logs an error: " + logged.toString().split("\n\tat ")[0]);
            }
            EditText title = editor.findViewById(R.id.tv_filed_text_title);
            String name = "Field " + type;
            if (title == null || !title.isShown() || title.getHeight() == 0
                    || !title.getText().toString().equals(name)) {
                failed.add(type + " shows no title field with its name: "
                        + (title == null ? "none" : title.isShown() + " " + title.getHeight() + " " + title.getText()));
            }
            editor.finish();
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    /** A member field's default "creator" stays when the address book is opened from "custom" and left without a pick. */
    @Test
    public void memberDefaultCreatorStaysWhenTheAddressBookIsLeft() throws Exception {
        WorksheetTemplateControl member = control(26, "Handler");
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(member);
        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class,
                Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "x1", member, controls)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        editor.findViewById(R.id.rl_default_member).performClick();
        Activity defaults = Robolectric.buildActivity(SelectWorkSheetMemberFiledDefaultStyleActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().visible().get();
        StandInRequests.settle();
        defaults.findViewById(R.id.rl_creater).performClick();
        assertTrue(defaults.findViewById(R.id.iv_creater).isShown());
        defaults.findViewById(R.id.rl_custom_member).performClick();
        assertNotNull(shadowOf(defaults).getNextStartedActivity());
        // The address book is left with back: no pick comes back.
        defaults.onBackPressed();
        StandInRequests.settle();

        editor.onBackPressed();
        WorksheetTemplateControl edited = shadowOf(editor).getResultIntent().getParcelableExtra(EditSheetFieldActivity.RESULT_KEY);
        assertEquals(1, edited.mDefaultMen.size());
        assertTrue(edited.mDefaultMen.get(0), edited.mDefaultMen.get(0).contains("user-self"));
    }

    /** A designated default range whose start is moved past its end asks for a new end before it goes back. */
    @Test
    public void aDefaultRangeWhoseStartPassesItsEndAsksForANewEnd() throws Exception {
        WorksheetTemplateControl control = control(17, "Stay");
        control.mEnumDefault = 5;
        control.mDefault = "[\"2030-05-01 12:00:00\",\"2030-05-10 12:00:00\"]";
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(control);
        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class,
                Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "x1", control, controls)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        editor.findViewById(R.id.ll_default).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        FragmentActivity range = Robolectric.buildActivity(WorksheetTimeRangeDefaultActivity.class, opened.intent)
                .setup().visible().get();
        StandInRequests.settle();

        pickDate(range, R.id.rl_start_time, 2030, 4, 20);
        assertEquals("2030-05-20", ((TextView) range.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("", ((TextView) range.findViewById(R.id.tv_end_time)).getText().toString());
        // The old end (10 May) lies before the new start: no range goes back until an end is picked again.
        range.onBackPressed();
        assertFalse(range.isFinishing());

        pickDate(range, R.id.rl_end_time, 2030, 4, 25);
        range.onBackPressed();
        assertTrue(range.isFinishing());
        Intent result = shadowOf(range).getResultIntent();
        assertEquals(5, result.getIntExtra("enumDefault", 0));
        assertTrue(DateUtil.getDateFromAPI(result.getStringExtra("endTime"))
                .after(DateUtil.getDateFromAPI(result.getStringExtra("startTime"))));
    }

    private static void pickDate(FragmentActivity activity, int row, int year, int month, int day) {
        activity.findViewById(row).performClick();
        StandInRequests.settle();
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog")).getDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRequests.settle();
    }

    /** A single-choice field whose default option is deleted goes back with the option now shown selected as its default. */
    @Test
    public void deletingTheDefaultOptionMakesTheFirstOptionTheDefault() throws Exception {
        WorksheetTemplateControl control = control(11, "Region");
        control.mOptions.clear();
        control.mOptions.add(new TaskProjectOption(0, "k1", "North", false, ""));
        control.mOptions.add(new TaskProjectOption(1, "k2", "South", false, ""));
        control.mOptions.add(new TaskProjectOption(2, "k3", "West", false, ""));
        control.mDefault = "k2";
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(control);
        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class,
                Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "x1", control, controls)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        RecyclerView options = editor.findViewById(R.id.recycler_view);
        assertEquals(3, options.getChildCount());
        // South, the default, is deleted: North, the first left, is shown selected
        options.getChildAt(1).findViewById(R.id.image_delete).performClick();
        StandInRequests.settle();
        assertEquals(2, options.getChildCount());
        editor.onBackPressed();
        WorksheetTemplateControl edited = shadowOf(editor).getResultIntent().getParcelableExtra(EditSheetFieldActivity.RESULT_KEY);
        assertEquals("k1", edited.mDefault);
    }

    /** A date-time field that defaulted to the current time, set to no default, shows and goes back with none. */
    @Test
    public void choosingNoDefaultTimeDropsTheEarlierDefault() throws Exception {
        WorksheetTemplateControl control = control(16, "Due");
        control.mEnumDefault = 2;
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(control);
        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class,
                Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "x1", control, controls)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        TextView chosen = editor.findViewById(R.id.tv_selected);
        assertEquals(editor.getString(R.string.current_time), chosen.getText().toString());
        editor.findViewById(R.id.ll_default).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(editor).getNextStartedActivityForResult();
        assertNotNull(opened);
        Activity picker = Robolectric.buildActivity(WorksheetTimeDefaultActivity.class, opened.intent).setup().get();
        picker.findViewById(R.id.rb_none).performClick();
        picker.onBackPressed();
        shadowOf(editor).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        StandInRequests.settle();
        assertEquals(editor.getString(R.string.not_setting), chosen.getText().toString());
        editor.onBackPressed();
        WorksheetTemplateControl edited = shadowOf(editor).getResultIntent().getParcelableExtra(EditSheetFieldActivity.RESULT_KEY);
        assertEquals(1, edited.mEnumDefault);
    }

    /** A field opened from the field list, renamed and described, comes back to the list on back. */
    @Test
    public void editedNameAndDescriptionGoBackToTheFieldList() throws Exception {
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        template.mControls = new ArrayList<>();
        WorksheetTemplateControl first = control(2, "Customer");
        WorksheetTemplateControl second = control(15, "Due date");
        second.mRow = 1;
        template.mControls.add(first);
        template.mControls.add(second);
        Activity list = Robolectric.buildActivity(EditSheetFieldActivity.class,
                Bundler.editSheetFieldActivity(FieldEditorJobsTest.class, "x1", null, null, false, template)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        RecyclerView fields = list.findViewById(R.id.recycler_view);
        assertEquals(2, fields.getChildCount());
        fields.getChildAt(1).findViewById(R.id.cl_root).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertNotNull(opened);

        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class, opened.intent).setup().visible().get();
        StandInRequests.settle();
        EditText title = editor.findViewById(R.id.tv_filed_text_title);
        title.setText("Delivery date");
        TextView preview = editor.findViewById(R.id.tv_title_preview);
        assertEquals("Delivery date", preview.getText().toString());
        EditText desc = editor.findViewById(R.id.tv_filed_desc);
        assertTrue(desc.isShown() && desc.getHeight() > 0);
        desc.setText("When the order ships");
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        WorksheetTemplateControl edited = result.getParcelableExtra(EditSheetFieldActivity.RESULT_KEY);
        assertEquals(15, edited.mType);
        assertEquals(second.mControlId, edited.mControlId);
        assertEquals("Delivery date", edited.mControlName);
        assertEquals("When the order ships", edited.mDesc);

        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, result);
        StandInRequests.settle();
        TextView rowTitle = fields.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("Delivery date", rowTitle.getText().toString());
        assertEquals("Customer", ((TextView) fields.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** An attachment field saved as mobile-only opens with its scan-input rows shown. */
    @Test
    public void aMobileOnlyAttachmentShowsItsScanInputRows() throws Exception {
        WorksheetTemplateControl control = control(14, "Photo");
        control.mEnumDefault2 = 1;
        control.strDefault = "01";
        Activity editor = open(control);
        assertTrue(((CompoundButton) editor.findViewById(R.id.sb_only_mobile_input)).isChecked());
        assertTrue(editor.findViewById(R.id.rl_input_before_show).isShown());
        assertTrue(editor.findViewById(R.id.rl_input_must_submit).isShown());
    }

    /** A money field added from the capital amount editor joins the field list that the link points into. */
    @Test
    public void aMoneyFieldAddedForTheCapitalAmountJoinsTheFieldList() throws Exception {
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        template.mControls = new ArrayList<>();
        template.mControls.add(control(8, "Price"));
        template.mControls.add(control(25, "In words"));
        Activity list = Robolectric.buildActivity(EditSheetFieldActivity.class,
                Bundler.editSheetFieldActivity(FieldEditorJobsTest.class, "x1", null, null, false, template)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        RecyclerView fields = list.findViewById(R.id.recycler_view);
        fields.getChildAt(1).findViewById(R.id.cl_root).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class, opened.intent).setup().visible().get();
        StandInRequests.settle();
        editor.findViewById(R.id.ll_related).performClick();
        Activity money = Robolectric.buildActivity(WorksheetRelateMoneyActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().visible().get();
        StandInRequests.settle();
        money.findViewById(R.id.tv_add).performClick();
        StandInRequests.settle();
        editor.onBackPressed();
        WorksheetTemplateControl edited = shadowOf(editor).getResultIntent().getParcelableExtra(EditSheetFieldActivity.RESULT_KEY);
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        StandInRequests.settle();
        assertFalse(edited.mDataSource.isEmpty());
        assertEquals(3, fields.getChildCount());
        assertEquals(list.getString(R.string.money),
                ((TextView) fields.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A single-choice option dragged below another keeps the one selection when another option is then chosen. */
    @Test
    public void choosingAnOptionAfterADragLeavesOneSelected() throws Exception {
        WorksheetTemplateControl control = control(11, "Region");
        control.mOptions.add(new TaskProjectOption(true, "West", 3));
        Activity editor = open(control);
        RecyclerView options = editor.findViewById(R.id.recycler_view);
        // North, the selected first row, is long-pressed and dragged one row down, below South.
        View north = options.getChildAt(0);
        float x = north.getWidth() / 2f;
        float y = north.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        options.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        north.performLongClick();
        for (int i = 1; i <= 10; i++) {
            options.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * north.getHeight() * 0.15f, 0));
            StandInRequests.settle();
        }
        options.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 1.5f * north.getHeight(), 0));
        StandInRequests.settle();
        assertEquals("North", control.mOptions.get(1).value);
        options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_check).performClick();
        StandInRequests.settle();
        assertFalse(control.mOptions.get(1).isSelected);
        assertTrue(control.mOptions.get(2).isSelected);
    }

    /** A phone field's typed title stays when the field is switched from mobile to landline. */
    @Test
    public void aTypedPhoneTitleStaysWhenTheKindIsSwitched() throws Exception {
        WorksheetTemplateControl control = control(3, "Phone");
        Activity editor = open(control);
        EditText title = editor.findViewById(R.id.tv_filed_text_title);
        title.setText("Client contact");
        editor.findViewById(R.id.rb_landline).performClick();
        assertEquals("Client contact", title.getText().toString());
        editor.onBackPressed();
        WorksheetTemplateControl edited = shadowOf(editor).getResultIntent().getParcelableExtra(EditSheetFieldActivity.RESULT_KEY);
        assertEquals(4, edited.mType);
        assertEquals("Client contact", edited.mControlName);
    }

    /** An API drop-down made again (the phone turned) still searches with the request the record handed over. */
    @Test
    public void anApiDropDownMadeAgainStillSearchesWithTheRecordsRequest() throws Exception {
        mStandIn.stop();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/apidropdown");
        WorksheetTemplateControl control = control(50, "Supplier");
        control.mEnumDefault = 1;
        control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
        control.mWorkSheetRowAdvanceSetting.itemsource = "items";
        control.mWorkSheetRowAdvanceSetting.itemtitle = "name";
        // As the record screen hands them over before it opens the drop-down.
        WeakDataHolder.getInstance().saveData("APIQueryJson+" + control.mControlId, "{\"apiTemplateId\":\"api1\"}");
        WeakDataHolder.getInstance().saveData("APIQueryAllControls+" + control.mControlId, new ArrayList<>(List.of(control)));
        ActivityController<SelectApiDropDownActivity> screen = Robolectric.buildActivity(SelectApiDropDownActivity.class,
                Bundler.selectApiDropDownActivity(control, FieldEditorJobsTest.class, "x1")
                        .intent(RuntimeEnvironment.getApplication())).setup().visible();
        String path = "/lowcode/api/v1/Worksheet/ExcuteApiQuery";
        StandInRequests.settle(() -> mStandIn.to(path).contains("api1"));
        screen.recreate();
        RecyclerView rows = screen.get().findViewById(R.id.rv_common_recycler);
        List<String> shown = new ArrayList<>();
        StandInRequests.settle(() -> {
            shown.clear();
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && title.isShown()) shown.add(title.getText().toString());
            }
            return shown.size() == 2;
        });
        assertEquals(List.of("Acme", "Globex"), shown);
        for (String request : mStandIn.to(path).split("\n")) {
            assertTrue(request, request.contains("api1"));
        }
    }

    private static Activity open(WorksheetTemplateControl control) {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(control);
        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class,
                Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "x1", control, controls)
                        .intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        return editor;
    }

    private static WorksheetTemplateControl control(int type, String name) {
        WorksheetTemplateControl control = new WorksheetTemplateControl(type);
        control.mControlName = name;
        if (type == 9 || type == 10 || type == 11) {
            control.mOptions = new ArrayList<>();
            control.mOptions.add(new TaskProjectOption(true, "North", 1, true));
            control.mOptions.add(new TaskProjectOption(true, "South", 2));
        }
        return control;
    }
}
