package com.lorbedor.presentation.ui;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.AddWorksheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/** List screens lay out both rows of a two-item answer: each refresh layout holds its list. */
@RunWith(RobolectricTestRunner.class)
public class ListRowsShownTest {

    private static final File DATA = new File("src/test/resources/com/lorbedor/presentation/ui/lists");

    /** The home's messages tab: the chat list sits in its refresh layout beside the tab's covers. */
    @Test
    public void messagesTabShowsBothChatsWithTheirUnreadCounts() throws Exception {
        SignedIn.asTestUser();
        ApiServer server = new ApiServer(DATA).start();
        try {
            FragmentActivity home = Robolectric.buildActivity(OldHomeActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), OldHomeActivity.class)).setup().get();
            RecyclerView chats = rows(find(home, ChatListFragment.class).getView().findViewById(R.id.recycler_view), 2);
            assertEquals("Alice", ((TextView) chats.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("3", ((TextView) chats.getChildAt(0).findViewById(R.id.tv_unread_count)).getText().toString());
            assertEquals("Bob", ((TextView) chats.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
            assertEquals("5", ((TextView) chats.getChildAt(1).findViewById(R.id.tv_unread_count)).getText().toString());
            assertTrue(chats.getChildAt(1).findViewById(R.id.tv_unread_count).isShown());
        } finally {
            server.stop();
        }
    }

    /** Contacts lists: the department's list beside its fast scroller, a group's members beside its empty view. */
    @Test
    public void contactListsShowBothMembers() throws Exception {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        SelectDepartment department = new SelectDepartment();
        department.departmentId = "d1";
        department.departmentName = "Department";
        ApiServer server = new ApiServer(DATA).start();
        try {
            Activity contacts = start(Bundler.departmentContactListActivity(department, "p1").intent(c));
            RecyclerView list = rows(contacts.findViewById(R.id.rv_department_contact), 2);
            assertTrue(texts(list).contains("Alice") && texts(list).contains("Bob"));
            assertFalse(contacts.findViewById(R.id.layout_empty).isShown());

            Activity members = start(Bundler.groupMemberActivity(ListRowsShownTest.class, "r1", 0, "g1",
                    new GroupDetail()).intent(c));
            list = rows(members.findViewById(R.id.recycler_view), 2);
            assertTrue(texts(list).contains("Alice") && texts(list).contains("Bob"));
        } finally {
            server.stop();
        }
    }

    /** A company row wraps its content, so both companies fit the list at once. */
    @Test
    public void companyListShowsBothCompaniesAtOnce() throws Exception {
        SignedIn.asTestUser();
        for (Company company : new Company[]{new Company("c1", "Acme"), new Company("c2", "Globex")}) {
            company.curUserId = SignedIn.USER_ID;
            company.status = 1;
            company.save();
        }
        Activity activity = start(Bundler.companyListActivity(ListRowsShownTest.class, "")
                .intent(RuntimeEnvironment.getApplication()));
        // the two companies and, last, the personal entry
        RecyclerView list = rows(activity.findViewById(R.id.recycler_view), 3);
        assertTrue(texts(list).contains("Acme") && texts(list).contains("Globex"));
        assertTrue(list.getChildAt(2).getBottom() <= list.getHeight());
    }

    /** The worksheet template grid starts with its empty view hidden, so the templates take the page. */
    @Test
    public void addWorksheetShowsTheTemplateGridWithoutTheEmptyView() throws Exception {
        SignedIn.asTestUser();
        ApiServer server = new ApiServer(DATA).start();
        try {
            // The screen asks for its industries once its window has focus.
            FragmentActivity activity = Robolectric.buildActivity(AddWorkSheetActivity.class, Bundler.addWorkSheetActivity(
                    ListRowsShownTest.class, null).intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
            View page = find(activity, AddWorksheetFragment.class).getView();
            RecyclerView grid = rows(page.findViewById(R.id.rv_common_recycler), 3);
            assertTrue(texts(grid).contains("Orders") && texts(grid).contains("Visits"));
            assertFalse(page.findViewById(R.id.layout_empty).isShown());
        } finally {
            server.stop();
        }
    }

    /** Waits until the list has laid out its n rows and checks that each has a height. */
    private static RecyclerView rows(View view, int n) throws InterruptedException {
        RecyclerView list = (RecyclerView) view;
        settle(() -> list.getChildCount() >= n);
        assertTrue("the list's visibility: " + list.getVisibility() + ", on a window: " + list.isAttachedToWindow(), list.isShown());
        assertEquals(n, list.getChildCount());
        for (int i = 0; i < n; i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0);
        }
        return list;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> cls) throws InterruptedException {
        settle(() -> shown(activity, cls) != null);
        T fragment = shown(activity, cls);
        if (fragment == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return fragment;
    }

    /** The fragment of the class, on the screen or in one of its fragments, once it has its view; else null. */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment) && fragment.getView() != null) {
                return cls.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child) && child.getView() != null) {
                    return cls.cast(child);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
