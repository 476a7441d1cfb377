package com.lorbedor.presentation.ui.knowledge;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** The knowledge centre's share folders, answered by the API stand-in: listed and opened, and created. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class KnowledgeShareFolderJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        Company company = new Company("c1", "Northwind");
        company.status = 1;
        company.curUserId = SignedIn.USER_ID;
        company.save();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/knowledge/sharefolder");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** The laid-out TextViews with the given id and a text under a view. */
    private static List<TextView> shown(View root, int id) {
        List<TextView> views = new ArrayList<>();
        if (root.getId() == id && root.isShown() && root.getHeight() > 0 && ((TextView) root).length() > 0) {
            views.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return views;
    }

    private static List<String> texts(List<TextView> views) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static Activity knowledge() {
        return Robolectric.buildActivity(KnowledgeActivity.class,
                Bundler.knowledgeActivity().intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
    }

    /** After the guide, the file tab lists the share folders; tapping one opens its node list, which lists its nodes. */
    @Test
    public void shareFoldersAreListedAndOpenTheirNodes() throws Exception {
        Activity activity = knowledge();
        activity.findViewById(R.id.tv_talk_later).performClick();
        settle();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        View list = activity.findViewById(R.id.list_view);
        settle(() -> shown(list, R.id.tv_name).size() >= 2);
        assertTrue(mServer.to("v1/Knowledge/Get_Roots").contains("project_id=&"));
        assertEquals(Arrays.asList("Fair 2030", "Brochures"), texts(shown(list, R.id.tv_name)));

        ((View) shown(list, R.id.tv_name).get(0).getParent()).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NodeListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("f1", NodeListActivityBundler.parse(started).rootNode().node_id);
        Activity nodes = Robolectric.buildActivity(NodeListActivity.class, started).setup().windowFocusChanged(true).get();
        RecyclerView rows = nodes.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 2);
        assertTrue(mServer.to("v1/Knowledge/Get_Nodes").contains("folder_id=f1&"));
        assertEquals(Arrays.asList("Stands", "Floor plan.pdf"), texts(shown(rows, R.id.tv_node_name)));
    }

    /** The guide's create button opens the form; a named folder with a picked member is sent, and the guide gives way to the files. */
    @Test
    public void shareFolderIsCreatedFromTheGuide() throws Exception {
        Activity activity = knowledge();
        activity.findViewById(R.id.btn_content_guide_create).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateShareFolderActivity.class.getName(), started.getComponent().getClassName());
        Activity create = Robolectric.buildActivity(CreateShareFolderActivity.class, started).setup().windowFocusChanged(true).get();
        settle(() -> "Northwind".contentEquals(((TextView) create.findViewById(R.id.company_name)).getText()));
        assertEquals("Northwind", ((TextView) create.findViewById(R.id.company_name)).getText().toString());
        EditText name = create.findViewById(R.id.et_folder_create_name);
        // A blank name is refused before anything is sent.
        name.setText("  ");
        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        settle();
        assertTrue(mServer.to("v1/Knowledge/Add_Root").isEmpty());
        assertFalse(create.isFinishing());
        name.setText("Suppliers");

        ViewGroup cells = create.findViewById(R.id.ml_members);
        cells.getChildAt(cells.getChildCount() - 1).performClick();
        assertEquals(AddressBookSelectActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        Contact anna = new Contact();
        anna.contactId = "u2";
        anna.fullName = "Anna Berg";
        MDEventBus.getBus().post(new ContactSelectResultEvent(CreateShareFolderActivity.class, "CreateShareFolderActivity",
                Collections.singletonList(anna)));
        settle();
        assertTrue(cells.getChildAt(1).getHeight() > 0);

        shadowOf(create).clickMenuItem(R.id.menu_create_project);
        settle(create::isFinishing);
        assertTrue(create.isFinishing());
        String sent = mServer.to("v1/Knowledge/Add_Root");
        assertTrue(sent, sent.contains(" name=Suppliers&") && sent.contains("&project_id=c1&"));
        assertTrue(sent, sent.contains("&members=[{\"accountId\":\"" + SignedIn.USER_ID + "\"") && sent.contains("{\"accountId\":\"u2\""));
        assertEquals(create.getString(R.string.create_success), ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse(activity.findViewById(R.id.ll_content_guide).isShown());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
