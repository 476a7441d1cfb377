package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.ui.addressbook.adapter.OtherCollaboratorsAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import in.workarounds.bundler.Bundler;

/** The other collaborators, opened from the address book, listed page by page as the user scrolls. */
@RunWith(RobolectricTestRunner.class)
public class OtherCollaboratorsJobsTest {

    private static final String PATH = "/lowcode/api/v1/User/Get_Other_Collaborators";

    @Rule
    public final TemporaryFolder mData = new TemporaryFolder();

    private StandInRequests mRequests;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests(mData.getRoot().getPath());
    }

    @After
    public void tearDown() {
        mRequests.stop();
    }

    /** The stand-in's next answer: count collaborators named "name 000", "name 001" and on. */
    private void answer(String name, int count) throws IOException {
        StringBuilder accounts = new StringBuilder();
        for (int i = 0; i < count; i++) {
            accounts.append(i == 0 ? "" : ",").append(String.format(
                    "{\"account_id\":\"%s%03d\",\"fullname\":\"%s %03d\",\"status\":1}", name, i, name, i));
        }
        File file = new File(mData.getRoot(), PATH + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("{\"timestamp\":\"1\",\"accounts\":[" + accounts + "]}")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** A full first page (250), then a last page of two: scrolled to its end, the list holds both pages. */
    @Test
    public void theNextPageIsAddedBelowTheFirst() throws Exception {
        answer("Ann", 250);
        Activity activity = Robolectric.buildActivity(OtherCollaboratorsActivity.class,
                Bundler.otherCollaboratorsActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_common_recycler);
        StandInRequests.settle(() -> textView(list, "Ann 000") != null);
        OtherCollaboratorsAdapter adapter = (OtherCollaboratorsAdapter) list.getAdapter();
        assertEquals(250, adapter.getDataList().size());

        answer("Zed", 2);
        list.scrollBy(0, 1000000);
        StandInRequests.settle(() -> mRequests.to(PATH).contains("page_index=2") && adapter.getDataList().size() != 250);
        assertEquals(252, adapter.getDataList().size());
        list.scrollBy(0, 1000000);
        StandInRequests.settle(() -> textView(list, "Zed 001") != null);
        assertNotNull(textView(list, "Zed 001"));
        list.scrollToPosition(0);
        StandInRequests.settle(() -> textView(list, "Ann 000") != null);
        assertTrue(textView(list, "Ann 000").isShown());
    }

    /** A shown, laid-out text view under a view with exactly this text, or null. */
    private static View textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.isShown() && view.getHeight() > 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
