package com.lorbedor.presentation.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.task.NewTaskDetailCheckListActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** Search, the extra apps of the cooperation tab and the rich text editor, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchOtherJobsTest {

    private StandInRequests mRequests;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/search/api");
    }

    @After
    public void tearDown() {
        mRequests.stop();
    }

    /** The texts of the laid-out TextViews with the given id under a view. */
    private static List<String> shown(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown() && root.getHeight() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The personal apps and each company's apps are listed under their headers. */
    @Test
    public void extendAppsListsEachCompanysApps() throws Exception {
        Activity activity = Robolectric.buildActivity(ExtendAppsActivity.class,
                Bundler.extendAppsActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.findViewById(android.R.id.content);
        StandInRequests.settle(() -> shown(root, R.id.tv_app_name).size() >= 3);
        assertEquals("[Notes, Payroll, Expenses]", shown(root, R.id.tv_app_name).toString());
        assertEquals(2, shown(root, R.id.tv_company_name).size());
        assertTrue(shown(root, R.id.tv_company_name).contains("Acme"));
        assertTrue(mRequests.to("/lowcode/api/v1/Application/Get_Account_Apps").contains("access_token=test-token"));
    }

    /** An app that neither opens on the phone nor has a callback url is left out, counted in the tip that lists it. */
    @Test
    public void extendAppsHidesTheAppsThatDoNotSupportMobile() throws Exception {
        Activity activity = Robolectric.buildActivity(ExtendAppsActivity.class,
                Bundler.extendAppsActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.findViewById(android.R.id.content);
        String tip = activity.getString(R.string.hidden_x_apps_not_support_mobile, 1);
        StandInRequests.settle(() -> shown(root, R.id.tv).contains(tip));
        assertEquals("[Notes, Payroll, Expenses]", shown(root, R.id.tv_app_name).toString());

        ViewGroup list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv);
            if (label != null && tip.equals(label.getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        StandInRequests.settle(() -> shown(root, R.id.tv_app_name).toString().equals("[Ledger]"));
        assertEquals("[Ledger]", shown(root, R.id.tv_app_name).toString());
        assertEquals(activity.getString(R.string.hidden_apps),
                ((Toolbar) activity.findViewById(R.id.base_toolbar)).getTitle().toString());
    }

    /**
     * Typed keywords are searched in the synced address book and on the server; the colleagues found and the groups
     * that smart_search answers are listed.
     */
    @Test
    public void searchShowsTheColleaguesAndGroupsFound() throws Exception {
        for (String[] colleague : new String[][]{{"u2", "Lily Chen"}, {"u3", "Liam Wu"}, {"u4", "Tom"}}) {
            Contact contact = new Contact();
            contact.contactId = colleague[0];
            contact.fullName = colleague[1];
            contact.companyId = "c1";
            contact.status = 1;
            contact.curUserId = SignedIn.USER_ID;
            contact.save();
        }
        Activity activity = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) activity.findViewById(R.id.et_search)).setText("Li");
        View list = activity.findViewById(R.id.recycler_view);
        StandInRequests.settle(() -> shown(list, R.id.tv_name).size() >= 4);
        assertEquals("[Liam Wu, Lily Chen, Lighthouse, Lime team]", shown(list, R.id.tv_name).toString());
        assertTrue(mRequests.to("/lowcode/api/v1/search/smart_search").contains("access_token=test-token&keywords=li&search_type=0"));
    }

    /** A new search asks the server for the first page of what it previews. */
    @Test
    public void searchAsksForTheFirstPage() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) activity.findViewById(R.id.et_search)).setText("Li");
        StandInRequests.settle(() -> !mRequests.to("/lowcode/api/v1/search/smart_search").isEmpty());
        String sent = mRequests.to("/lowcode/api/v1/search/smart_search");
        assertTrue(sent, sent.contains("&pageindex=1&pagesize=4"));
    }

    /** Receives what the editor returns to its caller. */
    public static class Caller {
        final List<EventRichEditorResult> mResults = new ArrayList<>();

        @Subscribe
        public void onResult(EventRichEditorResult event) {
            mResults.add(event);
        }
    }

    /**
     * The editor loads the shipped page, hands it the task's text, switches it to editing on Edit and asks it for
     * the text on Finish; the page's Save returns the edited html to the caller and closes the editor. (Robolectric's
     * WebView runs no script: the page's calls are made here.)
     */
    @Test
    public void richTextEditorReturnsTheEditedText() throws Exception {
        String page;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("index.html")) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String function : new String[]{"function getPara(", "function switchPreview(", "function getToken(",
                "function sendContent(", "Android.Save(", "contenteditable"}) {
            assertTrue(function, page.contains(function));
        }
        Caller caller = new Caller();
        MDEventBus.getBus().register(caller);
        try {
            RichTextEditorActivity activity = Robolectric.buildActivity(RichTextEditorActivity.class,
                    Bundler.richTextEditorActivity(NewTaskDetailCheckListActivity.class, "t1", true).mContent("<p>Old</p>")
                            .intent(RuntimeEnvironment.getApplication())).setup().get();
            WebView editor = activity.findViewById(R.id.re_editor);
            assertEquals("file:///android_asset/index.html", shadowOf(editor).getLastLoadedUrl());
            shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/index.html");
            String para = shadowOf(editor).getLastLoadedUrl();
            assertTrue(para, para.startsWith("javascript:getPara('"));
            String json = new String(Base64.decode(para.substring(20, para.length() - 2), Base64.DEFAULT), StandardCharsets.UTF_8);
            assertTrue(json, json.contains("\"html\":\"\\u003cp\\u003eOld\\u003c/p\\u003e\""));

            shadowOf(activity).clickMenuItem(R.id.menu_rich_editor_edit);
            assertEquals("javascript:switchPreview('false')", shadowOf(editor).getLastLoadedUrl());
            shadowOf(activity).clickMenuItem(R.id.menu_rich_editor_finish);
            assertEquals("javascript:sendContent()", shadowOf(editor).getLastLoadedUrl());
            ((RichTextEditorActivity) shadowOf(editor).getJavascriptInterface("Android")).Save("<p>New</p>");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, caller.mResults.size());
            assertTrue(caller.mResults.get(0).check(NewTaskDetailCheckListActivity.class, "t1"));
            assertEquals("<p>New</p>", caller.mResults.get(0).mContent);
            assertTrue(activity.isFinishing());
        } finally {
            MDEventBus.getBus().unregister(caller);
        }
    }
}
