package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.app.AppWorkSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;

/** A checkbox field of a new record shows the one style its control asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CheckboxStylesJobsTest {

    private StandInRequests mServer;

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * Three checkbox fields, their advanced setting's showtype 0, 1 and 2: "Paid" shows its check box alone, "Urgent"
     * its switch alone, "Shipped" its two radio buttons alone, and tapping the positive one unchecks the negative one.
     */
    @Test
    public void eachCheckboxFieldShowsOnlyItsStyle() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/checkboxstyles");
        Activity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        // the add button shows with the worksheet's info; it creates a record once the views and template are in too
        settleAll(() -> sheet.findViewById(R.id.tv_add_record) != null && sheet.findViewById(R.id.tv_add_record).isShown());
        sheet.findViewById(R.id.tv_add_record).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity create = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class, next)
                .setup().windowFocusChanged(true).get();
        settle(() -> field(create, "Shipped") != null);

        View paid = field(create, "Paid");
        assertTrue("Paid: check box", paid.findViewById(R.id.checkbox).isShown());
        assertFalse("Paid: switch", paid.findViewById(R.id.sw_checked).isShown());
        assertFalse("Paid: yes", paid.findViewById(R.id.rb_positive).isShown());
        assertFalse("Paid: no", paid.findViewById(R.id.rb_negative).isShown());

        View urgent = field(create, "Urgent");
        assertFalse("Urgent: check box", urgent.findViewById(R.id.checkbox).isShown());
        assertTrue("Urgent: switch", urgent.findViewById(R.id.sw_checked).isShown());
        assertFalse("Urgent: yes", urgent.findViewById(R.id.rb_positive).isShown());
        assertFalse("Urgent: no", urgent.findViewById(R.id.rb_negative).isShown());

        View shipped = field(create, "Shipped");
        CompoundButton yes = shipped.findViewById(R.id.rb_positive);
        CompoundButton no = shipped.findViewById(R.id.rb_negative);
        assertFalse("Shipped: check box", shipped.findViewById(R.id.checkbox).isShown());
        assertFalse("Shipped: switch", shipped.findViewById(R.id.sw_checked).isShown());
        assertTrue("Shipped: yes", yes.isShown());
        assertTrue("Shipped: no", no.isShown());
        assertEquals(create.getString(R.string.checkbox_radio_open), yes.getText().toString());
        assertTrue(no.isChecked());
        yes.performClick();
        settle(() -> !field(create, "Shipped").<CompoundButton>findViewById(R.id.rb_negative).isChecked());
        assertTrue(field(create, "Shipped").<CompoundButton>findViewById(R.id.rb_positive).isChecked());
        assertFalse("The radio buttons are one group", field(create, "Shipped").<CompoundButton>findViewById(R.id.rb_negative).isChecked());
    }

    /** The laid-out row of the new record's field with this name. */
    private static View field(Activity activity, String name) {
        RecyclerView fields = activity.findViewById(R.id.recycler_view_create);
        if (fields == null) return null;
        for (int i = 0; i < fields.getChildCount(); i++) {
            View row = fields.getChildAt(i);
            TextView title = row.findViewById(R.id.tv_control_name);
            if (title != null && name.contentEquals(title.getText()) && row.getHeight() > 0) return row;
        }
        return null;
    }
}
