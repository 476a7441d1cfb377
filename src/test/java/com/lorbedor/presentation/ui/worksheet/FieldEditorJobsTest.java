package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
            // The phone editor names the field after the phone kind it checks on start.
            String name = type == 3 || type == 4 ? editor.getString(type == 3 ? R.string.phone_mobile : R.string.landline)
                    : "Field " + type;
            if (title == null || !title.isShown() || title.getHeight() == 0
                    || !title.getText().toString().equals(name)) {
                failed.add(type + " shows no title field with its name: "
                        + (title == null ? "none" : title.isShown() + " " + title.getHeight() + " " + title.getText()));
            }
            editor.finish();
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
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
