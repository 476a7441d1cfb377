package com.lorbedor.presentation.ui.task;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;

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

/** The project picker that a task's relation control opens: check a row, confirm. */
@RunWith(RobolectricTestRunner.class)
public class AssociatedControlsJobsTest {

    private static final String PATH = "/lowcode/api/v1/Task/Get_Relation_Sources";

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

    /** The stand-in's next answer: the projects of these names. */
    private void answer(String... names) throws IOException {
        StringBuilder rows = new StringBuilder();
        for (String name : names) {
            rows.append(rows.length() == 0 ? "" : ",").append(String.format(
                    "{\"type\":2,\"sid\":\"%s\",\"name\":\"%s\"}", name, name));
        }
        File file = new File(mData.getRoot(), PATH + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("[" + rows + "]").getBytes(StandardCharsets.UTF_8));
    }

    /** A row checked before a pull to refresh is not confirmed afterwards: the reloaded list shows no check. */
    @Test
    public void aRefreshDropsTheCheck() throws Exception {
        answer("Alpha", "Beta");
        AssociatedControlsActivity activity = Robolectric.buildActivity(AssociatedControlsActivity.class,
                Bundler.associatedControlsActivity(AssociatedControlsActivity.Type.PROJECT, 1, "t1",
                        TaskScreensTest.class, "t1").intent(RuntimeEnvironment.getApplication()))
                .setup().visible().windowFocusChanged(true).get();
        RecyclerView list = activity.findViewById(R.id.rv_common_recycler);
        StandInRequests.settle(() -> list.getChildCount() >= 2);
        list.getChildAt(1).performClick();
        StandInRequests.settle();

        answer("Gamma", "Delta", "Epsilon");
        activity.mRefreshListener.onRefresh();
        StandInRequests.settle(() -> list.getChildCount() >= 3);
        Menu menu = ((Toolbar) activity.findViewById(R.id.base_toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_check, 0);
        StandInRequests.settle();
        // Nothing is checked now, so confirming sends nothing and the picker stays open.
        assertFalse(activity.isFinishing());
    }
}
