package com.lorbedor.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.AppRoleMembersListActivity;
import com.lorbedor.presentation.ui.app.AppRolesActivity;
import com.lorbedor.presentation.ui.chat.ChatFileActivity;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.home.HomeTabsActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyHomeAppsV2Fragment;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.StarTaskListActivity;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;
import com.lorbedor.presentation.ui.task.TaskStructureActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * List screens started as their callers start them, answered with two or more items: each row is
 * laid out at its own height, so several show at once, and the parts the code hides show nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RowsLaidOutJobsTest {

    private StandInRequests mRequests;
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/rowslaidout");
    }

    @After
    public void tearDown() {
        mRequests.stop();
    }

    /** The home's messages tab shows its chats with no connection banner; the apps tab shows each group of apps as its own row. */
    @Test
    public void homeTabsShowTheirRowsAndNoSocketBanner() throws Exception {
        Connections connections = new Connections();
        MDEventBus.getBus().register(connections);
        FragmentActivity home = Robolectric.buildActivity(OldHomeActivity.class,
                new Intent(mContext, OldHomeActivity.class)).setup().get();
        View messages = find(home, ChatListFragment.class).getView();
        rows(messages.findViewById(R.id.recycler_view), 2);
        assertTrue(shown(messages).contains("Alice") && shown(messages).contains("Bob"));
        StandInRequests.settle(() -> connections.mConnected);
        MDEventBus.getBus().unregister(connections);
        assertFalse(messages.findViewById(R.id.rl_socket_error).isShown());
        assertFalse(shown(messages).contains(mContext.getString(R.string.reconnect)));
        assertTrue(shown(messages).contains(mContext.getString(R.string.message_workflow)));

        FragmentActivity apps = Robolectric.buildActivity(OldHomeActivity.class, new Intent(mContext, OldHomeActivity.class)
                .putExtra("mTabIndex", HomeTabsActivity.TAB_APPS)).setup().get();
        StandInRequests.settle(() -> shown(apps.findViewById(android.R.id.content)).contains("Globex"));
        View tab = apps.findViewById(R.id.view_pager);
        // the marked apps, then each company's apps
        RecyclerView groups = rows(tab.findViewById(R.id.recycler_view), 3);
        assertTrue(shown(groups).contains("Acme") && shown(groups).contains("Invoices"));
    }

    /** The apps tab's library page for a user with no company: the empty row, then each marked group under its own name. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void appLibraryShowsEachMarkedGroupAfterTheEmptyRow() throws Exception {
        mRequests.stop();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/markedgroups");
        FragmentActivity apps = Robolectric.buildActivity(OldHomeActivity.class, new Intent(mContext, OldHomeActivity.class)
                .putExtra("mTabIndex", HomeTabsActivity.TAB_APPS)).setup().get();
        View library = find(apps, MyHomeAppsV2Fragment.class).getView();
        StandInRequests.settle(() -> shown(library).contains("Field"));
        String rows = shown(library);
        assertTrue(rows.contains("Sales\n") && rows.indexOf("Sales\n") < rows.indexOf("Field\n"));
    }

    /** An app's roles: the system and the custom roles each show both rows under their titles; a role's members hide its empty view. */
    @Test
    public void appRolesShowBothListsAndARoleItsMembers() throws Exception {
        Activity roles = Robolectric.buildActivity(AppRolesActivity.class,
                Bundler.appRolesActivity(new AppDetailData(), "a1", "c1").intent(mContext)).setup().get();
        StandInRequests.settle(() -> shown(roles.findViewById(android.R.id.content)).contains("Support"));
        for (int id : new int[]{R.id.recycler_view, R.id.common_recycler_view}) {
            RecyclerView list = roles.findViewById(id);
            assertEquals(2, list.getChildCount());
            assertEquals(list.getChildAt(1).getBottom(), list.getHeight());
        }
        View commonTitle = roles.findViewById(R.id.common_title);
        assertTrue(commonTitle.isShown() && commonTitle.getBottom() <= roles.findViewById(R.id.common_recycler_view).getTop());

        ((RecyclerView) roles.findViewById(R.id.common_recycler_view)).getChildAt(0).performClick();
        Intent next = shadowOf(roles).getNextStartedActivity();
        assertEquals(AppRoleMembersListActivity.class.getName(), next.getComponent().getClassName());
        Activity members = Robolectric.buildActivity(AppRoleMembersListActivity.class, next).setup().get();
        StandInRequests.settle(() -> shown(members.findViewById(android.R.id.content)).contains("Bo Chen"));
        assertTrue(shown(members.findViewById(android.R.id.content)).contains("Ann Lee"));
        assertFalse(members.findViewById(R.id.ll_empty).isShown());
        assertFalse(members.findViewById(R.id.tv_no_permission).isShown());
    }

    /** A role given only a department, with no users, opens on its members screen showing the department. */
    @Test
    public void roleWithOnlyADepartmentShowsItAsAMember() throws Exception {
        AppRole role = new AppRole("r5", "Design", false);
        role.mDepartments = new ArrayList<>();
        SelectDepartment studio = new SelectDepartment("Studio", "d1");
        studio.mMemberType = AppRole.MemberType.DEPARTMERNT;
        role.mDepartments.add(studio);
        WeakDataHolder.getInstance().saveData(WeakDataHolder.APP_ROLE_MEMBER_LIST, role);
        Activity members = Robolectric.buildActivity(AppRoleMembersListActivity.class, Bundler.appRoleMembersListActivity(
                new AppDetailData(), new ArrayList<>(), "a1", "c1").intent(mContext)).setup().get();
        StandInRequests.settle(() -> shown(members.findViewById(android.R.id.content)).contains("Studio"));
        assertTrue(shown(members.findViewById(android.R.id.content)).contains("Studio"));
        assertFalse(members.findViewById(R.id.ll_empty).isShown());
    }

    /** A task's structure lists its sub-tasks; the starred tasks list, opened from search, lists both tasks. */
    @Test
    public void taskStructureAndStarredTasksShowTheirTasks() throws Exception {
        Task task = new Task();
        task.task_id = "t1";
        Activity structure = Robolectric.buildActivity(TaskStructureActivity.class,
                Bundler.taskStructureActivity(task).mCanEdit(true).mIsSubTskInto(false).intent(mContext)).setup().get();
        StandInRequests.settle(() -> shown(structure.findViewById(android.R.id.content)).contains("Print the flyers"));
        RecyclerView subTasks = structure.findViewById(R.id.recycler_view_sub_task);
        assertEquals(2, subTasks.getChildCount());
        assertTrue(subTasks.getChildAt(1).getHeight() > 0 && subTasks.getChildAt(1).getBottom() <= subTasks.getHeight());
        assertTrue(shown(subTasks).contains("Book the hall"));

        Activity starred = Robolectric.buildActivity(StarTaskListActivity.class,
                Bundler.starTaskListActivity().intent(mContext)).setup().get();
        RecyclerView tasks = rows(starred.findViewById(R.id.rv_common_recycler), 2);
        assertTrue(shown(tasks).contains("Book the hall") && shown(tasks).contains("Print the flyers"));
        assertTrue(mRequests.to("/lowcode/api/v1/Task/Get_Task_List").contains("is_star=true"));
    }

    /** The post list, scrolled at once to its bottom past the second-to-last post, asks for the page after its last post. */
    @Test
    public void postListScrolledPastItsEndLoadsTheNextPage() throws Exception {
        mRequests.stop();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/post/list");
        FragmentActivity posts = Robolectric.buildActivity(AllPostActivity.class,
                Bundler.allPostActivity().intent(mContext)).setup().visible().get();
        // A first visit shows the module's guide; "later" leads to the list.
        posts.findViewById(R.id.tv_talk_later).performClick();
        Fragment fragment = find(posts, PostListFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_post_list);
        StandInRequests.settle(() -> shown(list).contains("Post number 2"));
        assertTrue(list.getChildCount() < list.getAdapter().getItemCount());
        assertFalse(mRequests.to("/v1/Post/Get_All_Posts").contains("last_id=181"));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInRequests.settle(() -> mRequests.to("/v1/Post/Get_All_Posts").contains("last_id=181"));
        assertTrue(mRequests.to("/v1/Post/Get_All_Posts"), mRequests.to("/v1/Post/Get_All_Posts").contains("last_id=181"));
    }

    /** A group's files, as the group settings open them. */
    @Test
    public void chatFilesListAGroupsFiles() throws Exception {
        Activity files = Robolectric.buildActivity(ChatFileActivity.class,
                Bundler.chatFileActivity("g1").intent(mContext)).setup().get();
        RecyclerView list = rows(files.findViewById(R.id.rv_common_recycler), 2);
        assertTrue(shown(list).contains("Budget.xlsx") && shown(list).contains("Floor plan.pdf"));
        assertTrue(mRequests.to("/lowcode/api/v1/Webchat/Get_Group_Files").contains("message_group_id=g1"));
    }

    /** Picking a task's charge person: the cached companies are listed, and a tapped frequent collaborator goes back to the task. */
    @Test
    public void personPickerListsCachedCompaniesAndReturnsThePick() throws Exception {
        for (Company company : new Company[]{new Company("c1", "Acme"), new Company("c2", "Globex")}) {
            company.curUserId = SignedIn.USER_ID;
            company.status = 1;
            company.save();
        }
        Picks picks = new Picks();
        MDEventBus.getBus().register(picks);
        Activity picker = Robolectric.buildActivity(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(20, TaskCreateActivity.class, null).intent(mContext)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_address_book);
        StandInRequests.settle(() -> shown(list).contains("Globex"));
        assertTrue(shown(list).contains("Acme"));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInRequests.settle(() -> shown(list).contains("Bob"));
        View bob = textView(list, "Bob");
        while (bob.getParent() != list) {
            bob = (View) bob.getParent();
        }
        bob.performClick();
        StandInRequests.settle(() -> !picks.mEvents.isEmpty());
        MDEventBus.getBus().unregister(picks);
        assertEquals(1, picks.mEvents.size());
        assertTrue(picks.mEvents.get(0).check(TaskCreateActivity.class, null));
        assertEquals("u2", picks.mEvents.get(0).getSingleSelectedContact().contactId);
        assertEquals("Bob", picks.mEvents.get(0).getSingleSelectedContact().fullName);
        assertTrue(picker.isFinishing());
    }

    /** Receives the picker's result as the caller would. */
    public static class Picks {
        final List<ContactSelectResultEvent> mEvents = new ArrayList<>();

        @Subscribe
        public void onPicked(ContactSelectResultEvent event) {
            mEvents.add(event);
        }
    }

    /**
     * Hears the socket's connection on the main thread after the screens do (a lower priority): once it has,
     * the messages tab has had its say on the banner.
     */
    public static class Connections {
        boolean mConnected;

        @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
        public void onConnectionChanged(EventChatConnectionChanged event) {
            mConnected |= event.mIsConnected;
        }
    }

    /** Waits until the list has laid out n rows, each at a height of its own (at most two thirds of the list's), all starting on screen. */
    private static RecyclerView rows(View view, int n) throws InterruptedException {
        RecyclerView list = (RecyclerView) view;
        StandInRequests.settle(() -> list.getChildCount() >= n);
        assertTrue(list.isShown());
        assertTrue(list.getChildCount() >= n);
        for (int i = 0; i < n; i++) {
            View row = list.getChildAt(i);
            assertTrue(row.getHeight() > 0 && row.getHeight() * 3 <= list.getHeight() * 2);
            assertTrue(row.getTop() < list.getHeight());
        }
        return list;
    }

    /** Waits until the activity holds a fragment of this type with its view, at the top or one level down. */
    private static Fragment find(FragmentActivity activity, Class<?> type) throws InterruptedException {
        StandInRequests.settle(() -> created(activity, type) != null);
        Fragment fragment = created(activity, type);
        if (fragment == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return fragment;
    }

    private static Fragment created(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** The texts of the laid-out, shown TextViews under a view, one a line. */
    private static String shown(View view) {
        if (view instanceof TextView) {
            return view.isShown() && view.getHeight() > 0 ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static View textView(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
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
