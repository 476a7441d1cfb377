package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * The colleague picker of the task search (SelectWorkingMemberActivity) lists the people who work with the user and
 * hands each one tapped to the search, answered by the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SelectWorkingMemberJobsTest {

    private StandInRequests mServer;
    private ActivityController<SelectWorkingMemberActivity> mScreen;
    private final List<EventTaskSelectWorkingWithMe> mPicked = new ArrayList<>();

    @Subscribe
    public void onPicked(EventTaskSelectWorkingWithMe event) {
        mPicked.add(event);
    }

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/workingmember");
        MDEventBus.getBus().register(this);
    }

    @After
    public void stopServer() {
        MDEventBus.getBus().unregister(this);
        // the screen leaves the bus, so the next test's company pick reaches only its own screen
        mScreen.destroy();
        mServer.stop();
    }

    private FragmentActivity start() {
        mScreen = Robolectric.buildActivity(SelectWorkingMemberActivity.class, Bundler.selectWorkingMemberActivity(SearchActivity.class)
                .intent(RuntimeEnvironment.getApplication())).setup();
        return mScreen.get();
    }

    /** The laid-out list rows under a view whose name is shown, by name. */
    private static List<View> rows(View root, String name) {
        List<View> rows = new ArrayList<>();
        if (root.getParent() instanceof RecyclerView) {
            TextView shown = root.findViewById(R.id.tv_name);
            if (shown != null && shown.isShown() && root.getHeight() > 0 && (name == null || name.equals(shown.getText().toString()))) {
                rows.add(root);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) root).getChildAt(i), name));
            }
        }
        return rows;
    }

    /** With no company cached, the people working with the user are listed, and each one tapped is handed to the search. */
    @Test
    public void workingMembersArePicked() throws Exception {
        FragmentActivity activity = start();
        View root = activity.findViewById(android.R.id.content);
        settle(() -> rows(root, null).size() == 3);
        assertTrue(mServer.to("v1/Task/Get_Teamwork_Member").contains(" access_token=test-token&format"));
        for (String name : new String[]{"Eva Fors", "Anna Berg", "Carl Dahl"}) {
            assertEquals(name, 1, rows(root, name).size());
        }

        rows(root, "Anna Berg").get(0).performClick();
        rows(root, "Carl Dahl").get(0).performClick();
        settle(() -> mPicked.size() == 2);
        assertEquals(2, mPicked.size());
        String[] ids = {"u2", "u3"};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(mPicked.get(i).check(SearchActivity.class));
            assertEquals(ids[i], mPicked.get(i).mContact.contactId);
            assertEquals(Company.MY_FRIEND_COMPANY, mPicked.get(i).mCompany.companyId);
        }
    }

    /** With two companies cached, a picked company lists its people and, on the second tab, the user's subordinates. */
    @Test
    public void companyMembersAndSubordinatesArePicked() throws Exception {
        for (Company company : new Company[]{new Company("c1", "Acme"), new Company("c2", "Globex")}) {
            company.curUserId = SignedIn.USER_ID;
            company.status = 1;
            company.save();
        }
        FragmentActivity activity = start();
        View root = activity.findViewById(android.R.id.content);
        // the company list comes once the cached companies are read, after the screen has started
        settle(() -> activity.findViewById(R.id.rv_company) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_company)).getChildCount() == 3);
        ((RecyclerView) activity.findViewById(R.id.rv_company)).getChildAt(0).performClick();
        settle(() -> rows(root, null).size() == 5);
        assertEquals("Acme", ((Toolbar) activity.findViewById(R.id.base_toolbar)).getTitle().toString());
        assertTrue(mServer.to("v1/Task/Get_Teamwork_Member").contains("keywords=c1&"));
        assertTrue(mServer.to("v1/User/Get_Task_Subordinate").contains("project_id=c1&"));

        rows(root, "Eva Fors").get(0).performClick();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.stl)).getChildAt(0);
        assertEquals(activity.getString(R.string.my_subordinate), ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        settle();
        rows(root, "Gus Holm").get(0).performClick();
        settle(() -> mPicked.size() == 2);
        assertEquals(2, mPicked.size());
        assertEquals("u4", mPicked.get(0).mContact.contactId);
        assertFalse(mPicked.get(0).isSubordinate);
        assertEquals("u5", mPicked.get(1).mContact.contactId);
        assertTrue(mPicked.get(1).isSubordinate);
        for (EventTaskSelectWorkingWithMe picked : mPicked) {
            assertTrue(picked.check(SearchActivity.class));
            assertEquals("c1", picked.mCompany.companyId);
        }
    }
}
