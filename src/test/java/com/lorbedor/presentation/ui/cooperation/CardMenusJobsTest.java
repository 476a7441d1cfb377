package com.lorbedor.presentation.ui.cooperation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.home.HomeTabsActivity;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.ui.worksheet.fragment.WorksheetFragmentsScreensTest.HostActivity;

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

/** The cooperation tab's cards: each card's more-menu offers that card's own items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CardMenusJobsTest {

    private StandInRequests mRequests;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/rowslaidout");
    }

    @After
    public void tearDown() {
        mRequests.stop();
    }

    /** The texts of the shown TextViews under a view. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps the card's more button and reads the popup that opens (the newest window). */
    private static List<String> menuOf(View card) {
        card.findViewById(R.id.iv_more_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return shown(windows.get(windows.size() - 1));
    }

    @Test
    public void eachCardMenuOffersItsOwnItems() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(OldHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldHomeActivity.class)
                        .putExtra("mTabIndex", HomeTabsActivity.TAB_COOPERATION)).setup().get();
        RecyclerView cards = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewCooperationFragmentV5) {
                cards = fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        RecyclerView list = cards;
        StandInRequests.settle(() -> list.getChildCount() == 4);
        // the cards in their default order: schedule, task (whose holder offers no more button), post, knowledge
        assertEquals("[Set categories, Remove card]", menuOf(cards.getChildAt(0)).toString());
        assertEquals("[Remove card]", menuOf(cards.getChildAt(2)).toString());
        assertEquals("[Remove card]", menuOf(cards.getChildAt(3)).toString());
    }

    /** Recent apps cached at an earlier start give way to the server's list. */
    @Test
    public void recentAppsCachedEarlierAreRefreshedFromTheServer() throws Exception {
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uPutJson("recent_installed_apps",
                "{\"apps\": [{\"app_name\": \"Old app\", \"avatar\": \"old.png\"}], \"count\": 1}");
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        NewCooperationFragment fragment = Bundler.newCooperationFragment().create();
        host.getSupportFragmentManager().beginTransaction().add(R.id.common_container, fragment).commitNow();
        TextView recent = fragment.getView().findViewById(R.id.tv_recent_apps);
        StandInRequests.settle(() -> recent.getText().toString().contains("Orders"));
        assertEquals(host.getString(R.string.recent_apps_count, 2) + "\nOrders  Visits", recent.getText().toString());
    }
}
