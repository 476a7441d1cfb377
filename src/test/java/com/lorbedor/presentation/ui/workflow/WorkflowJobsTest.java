package com.lorbedor.presentation.ui.workflow;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.workflow.fragment.AddDelagtionOriganSelectorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import in.workarounds.bundler.Bundler;

/** The workflow jobs run to their result against the API stand-in: the to-do list, adding a delegate. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/workflow/jobs");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** Each to-do of the answer shows as a row with its title and its app. */
    @Test
    public void todosAreListed() throws Exception {
        Activity activity = Robolectric.buildActivity(WorkflowTodoActivity.class,
                Bundler.workflowTodoActivity(2).intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        RecyclerView todos = activity.findViewById(R.id.rv_common_recycler);
        settle(() -> todos.getChildCount() >= 2);
        assertTrue(mServer.to("workflow/instance/getTodoList").contains("complete=false&pageIndex=1&"));
        String[][] shown = {{"Travel costs May", "Expenses"}, {"New laptop", "Purchases"}};
        for (int i = 0; i < shown.length; i++) {
            View row = todos.getChildAt(i);
            assertTrue(row.getHeight() > 0);
            assertEquals(shown[i][0], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.tv_relate_name)).getText().toString());
            assertTrue(row.findViewById(R.id.tv_type).isShown());
        }
    }

    /**
     * Words typed into the to-do search and cleared within the second are not searched for once the field is empty;
     * the words searched for next are.
     */
    @Test
    public void searchClearedWithinTheSecondSendsNoKeyword() throws Exception {
        Activity pager = Robolectric.buildActivity(NewWorkFlowToDoPagerActivity.class,
                Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(0).childIndex(0)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settleAll(() -> !mServer.to("workflow/v1/instance/getTodoList").isEmpty());
        shadowOf(pager).clickMenuItem(R.id.menu_workflow_search);
        settle();
        ActionMenuView menu = pager.findViewById(R.id.base_action_menu_view);
        SearchView search = (SearchView) menu.getMenu().findItem(R.id.menu_search).getActionView();
        search.setQuery("Travel", false);
        search.setQuery("", false);
        Thread.sleep(1500);
        settle();
        search.setQuery("laptop", true);
        settle(() -> mServer.to("workflow/v1/instance/getTodoList").contains("\"keyword\":\"laptop\""));
        String asked = mServer.to("workflow/v1/instance/getTodoList");
        assertTrue(asked, asked.contains("\"keyword\":\"laptop\""));
        assertFalse(asked, asked.contains("Travel"));
    }

    /** An organization picked in its sheet, a person and an end time make the delegation that is sent. */
    @Test
    public void delegateIsAdded() throws Exception {
        for (String[] cached : new String[][]{{"c1", "North AB"}, {"c2", "South AB"}}) {
            Company company = new Company(cached[0], cached[1]);
            company.status = 1;
            company.curUserId = SignedIn.USER_ID;
            company.save();
        }
        FragmentActivity activity = Robolectric.buildActivity(AddDelegateActivity.class,
                Bundler.addDelegateActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        activity.findViewById(R.id.llout_organization).performClick();
        // The sheet lists the cached companies, read in the background.
        settle(() -> companies(activity) != null && companies(activity).getChildCount() >= 2);
        RecyclerView companies = companies(activity);
        assertEquals(2, companies.getChildCount());
        companies.getChildAt(1).performClick();
        settle(() -> "South AB".contentEquals(((TextView) activity.findViewById(R.id.tv_company)).getText()));
        assertEquals("South AB", ((TextView) activity.findViewById(R.id.tv_company)).getText().toString());

        activity.findViewById(R.id.ll_select).performClick();
        assertEquals(AddressBookSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Contact anna = new Contact();
        anna.contactId = "u2";
        anna.fullName = "Anna Berg";
        MDEventBus.getBus().post(new ContactSelectResultEvent(AddDelegateActivity.class, "DELEGATE_PEOPLE_SELECT",
                Collections.singletonList(anna)));

        activity.findViewById(R.id.tv_select_endtime).performClick();
        settle();
        DatePickerDialog date = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("Datepickerdialog")).getDialog();
        date.updateDate(2030, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        TimePickerDialog time = (TimePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TimePickerDialog")).getDialog();
        time.updateTime(17, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2030-05-20 17:30", ((TextView) activity.findViewById(R.id.tv_select_endtime)).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.menu_schedule_create_finish);
        settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(mServer.to("workflow/delegation/add").contains(
                "{\"companyId\":\"c2\",\"endDate\":\"2030-05-20 17:30\",\"startDate\":\"\",\"trustee\":\"u2\"}"));
    }

    /**
     * A delegation being edited that is moved to another organization is not sent with its old trustee, picked
     * within the old one: a person is asked for first.
     */
    @Test
    public void editedDelegationMovedToAnotherOrganizationAsksForAPerson() throws Exception {
        for (String[] cached : new String[][]{{"c1", "North AB"}, {"c2", "South AB"}}) {
            Company company = new Company(cached[0], cached[1]);
            company.status = 1;
            company.curUserId = SignedIn.USER_ID;
            company.save();
        }
        DelegationListEntity edited = new DelegationListEntity();
        edited.setId("d1");
        edited.setStatus(1);
        edited.setCompanyId("c1");
        edited.setCompanyName("North AB");
        edited.setStartDate("");
        edited.setEndDate("2030-05-20 17:30:00");
        DelegationListEntity.TrusteeBean anna = new DelegationListEntity.TrusteeBean();
        anna.setAccountId("u2");
        anna.setFullName("Anna Berg");
        edited.setTrustee(anna);
        FragmentActivity activity = Robolectric.buildActivity(AddDelegateActivity.class,
                Bundler.addDelegateActivity().editDelegationEntity(edited).isFromList(true)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        activity.findViewById(R.id.llout_organization).performClick();
        settle(() -> companies(activity) != null && companies(activity).getChildCount() >= 2);
        companies(activity).getChildAt(1).performClick();
        settle(() -> "South AB".contentEquals(((TextView) activity.findViewById(R.id.tv_company)).getText()));

        shadowOf(activity).clickMenuItem(R.id.menu_schedule_create_finish);
        settleAll(() -> true);
        assertTrue(mServer.to("workflow/delegation/update").isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** A full page of delegations scrolled through bit by bit to its last row brings the next page below it. */
    @Test
    public void delegationsScrolledToTheEndLoadTheNextPage() throws Exception {
        Activity activity = Robolectric.buildActivity(DelegateListActivity.class,
                Bundler.delegateListActivity().intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 10);
        NestedScrollView scroll = activity.findViewById(R.id.scrollview);
        int end = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        scroll.scrollTo(0, end / 2);
        scroll.scrollTo(0, end);
        settle(() -> rows.getChildCount() >= 20);
        assertTrue(mServer.to("workflow/delegation/getList").contains("pageIndex=2&"));
        assertEquals(20, rows.getChildCount());
    }

    /** The company list of the organisation sheet, once it is open. */
    private static RecyclerView companies(FragmentActivity activity) {
        for (androidx.fragment.app.Fragment sheet : activity.getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment f : sheet.getChildFragmentManager().getFragments()) {
                if (f instanceof AddDelagtionOriganSelectorFragment && f.getView() != null) return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The workflow inbox (its to-do header first, then the messages): a long press on the last message copies its text. */
    @Test
    public void inboxLongPressOnTheLastMessageCopiesIt() throws Exception {
        Activity inbox = Robolectric.buildActivity(MessageWorkflowActivity.class,
                Bundler.messageWorkflowActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = inbox.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 3);
        rows.getChildAt(2).performLongClick();
        settle();
        ClipboardManager clipboard = (ClipboardManager) inbox.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("New laptop was returned", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
