package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/** The ID-card field editor: the card kind chosen decides whether the "confirm on submit" row is offered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CardFieldEditorJobsTest {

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

    /** Choosing the Hong Kong/Macau pass hides the submit-confirm switch (the code turns it off); the ID card brings it back. */
    @Test
    public void hkPassHidesTheSubmitConfirmSwitch() throws Exception {
        WorksheetTemplateControl card = new WorksheetTemplateControl(7);
        card.mControlName = "Visitor ID";
        card.mEnumDefault = 1;
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(card);
        Intent intent = Bundler.editFiledDetailActivity(EditSheetFieldActivity.class, "x1", card, controls)
                .intent(RuntimeEnvironment.getApplication());
        Activity editor = Robolectric.buildActivity(EditFiledDetailActivity.class, intent).setup().visible().get();
        StandInRequests.settleAll(() -> true);

        View confirm = editor.findViewById(R.id.sb_submit_confirm);
        assertTrue(confirm.isShown() && confirm.getHeight() > 0);
        confirm.performClick();
        assertTrue(card.mValidate);

        editor.findViewById(R.id.rb_hk_pass).performClick();
        StandInRequests.settle();
        assertEquals(3, card.mEnumDefault);
        assertFalse(card.mValidate);
        assertFalse("the switch whose choice no longer counts is still offered", confirm.isShown());

        editor.findViewById(R.id.rb_id).performClick();
        StandInRequests.settle();
        assertEquals(1, card.mEnumDefault);
        assertTrue(confirm.isShown() && confirm.getHeight() > 0);
        assertTrue(card.mValidate);
    }
}
