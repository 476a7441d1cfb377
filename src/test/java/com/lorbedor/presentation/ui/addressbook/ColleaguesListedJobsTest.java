package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.task.TaskCreateActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * A company's colleagues, as the person picker lists them after a tap on the company: the rows fill
 * the page, a tapped colleague goes back to the caller, and a page with nothing to show stops its
 * refresh spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class ColleaguesListedJobsTest {

    private StandInRequests mRequests;
    private final List<ContactSelectResultEvent> mPicks = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/addressbook/colleagues");
    }

    @After
    public void tearDown() {
        MDEventBus.getBus().unregister(this);
        mRequests.stop();
    }

    @Subscribe
    public void onPicked(ContactSelectResultEvent event) {
        mPicks.add(event);
    }

    /** Picking a task's charge person from a company: both cached colleagues show as rows of their own, and the tapped one is returned. */
    @Test
    public void companyColleaguesFillTheListAndTheTappedOneIsPicked() throws Exception {
        for (Company company : new Company[]{new Company("c1", "Acme"), new Company("c2", "Globex")}) {
            company.curUserId = SignedIn.USER_ID;
            company.status = 1;
            company.save();
        }
        for (String[] colleague : new String[][]{{"u3", "Ann Lee"}, {"u4", "Bo Chen"}}) {
            Contact contact = new Contact();
            contact.contactId = colleague[0];
            contact.fullName = colleague[1];
            contact.companyId = "c1";
            contact.status = 1;
            contact.curUserId = SignedIn.USER_ID;
            contact.save();
        }
        MDEventBus.getBus().register(this);
        Activity picker = Robolectric.buildActivity(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(20, TaskCreateActivity.class, null)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView companies = picker.findViewById(R.id.rv_address_book);
        StandInRequests.settle(() -> textView(companies, "Acme") != null);
        row(textView(companies, "Acme")).performClick();

        View content = picker.findViewById(android.R.id.content);
        StandInRequests.settle(() -> textView(content, "Bo Chen") != null);
        assertNotNull(textView(content, "Bo Chen"));
        View bo = row(textView(content, "Bo Chen"));
        RecyclerView colleagues = (RecyclerView) bo.getParent();
        assertTrue(colleagues.getHeight() > 4 * 66);
        assertTrue(colleagues.getChildCount() >= 2);
        for (int i = 0; i < 2; i++) {
            View row = colleagues.getChildAt(i);
            assertTrue(row.getHeight() > 0 && row.getHeight() * 3 <= colleagues.getHeight() * 2);
            assertTrue(row.getBottom() <= colleagues.getHeight());
        }
        assertNotNull(textView(colleagues, "Ann Lee"));

        bo.performClick();
        StandInRequests.settle(() -> !mPicks.isEmpty());
        assertEquals(1, mPicks.size());
        assertTrue(mPicks.get(0).check(TaskCreateActivity.class, null));
        assertEquals("u4", mPicks.get(0).getSingleSelectedContact().contactId);
        assertEquals("Bo Chen", mPicks.get(0).getSingleSelectedContact().fullName);
        assertTrue(picker.isFinishing());
    }

    /** A company with no departments: its department page shows the empty state and its refresh spinner stops. */
    @Test
    public void emptyDepartmentPageStopsRefreshing() throws Exception {
        Activity picker = openCompanyPage("Departments");
        View empty = picker.findViewById(R.id.view_pager).findViewById(R.id.layout_empty);
        StandInRequests.settleAll(() -> empty.isShown());
        assertFalse(((SwipeRefreshLayout) ((ViewGroup) empty.getParent()).getChildAt(0)).isRefreshing());
    }

    /** The company's groups fail to load (the stand-in answers no list): the group page's refresh spinner stops. */
    @Test
    public void failedGroupPageStopsRefreshing() throws Exception {
        Activity picker = openCompanyPage("Groups");
        StandInRequests.settleAll(() -> !mRequests.to("/lowcode/api/v1/Group/Get_Project_Groups").isEmpty());
        View groups = picker.findViewById(R.id.view_pager).findViewById(R.id.view_empty);
        assertFalse(((SwipeRefreshLayout) ((ViewGroup) groups.getParent()).getChildAt(0)).isRefreshing());
    }

    /** The person picker on the company Acme's colleagues, at the tab with this title. */
    private static Activity openCompanyPage(String tab) throws Exception {
        Company company = new Company("c1", "Acme");
        company.curUserId = SignedIn.USER_ID;
        company.status = 1;
        company.save();
        Activity picker = Robolectric.buildActivity(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(20, TaskCreateActivity.class, null)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        View content = picker.findViewById(android.R.id.content);
        StandInRequests.settle(() -> textView(content, "Acme") != null);
        row(textView(content, "Acme")).performClick();
        StandInRequests.settle(() -> textView(content, tab) != null);
        ((View) textView(content, tab).getParent()).performClick();
        return picker;
    }

    /** The list row holding a view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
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
