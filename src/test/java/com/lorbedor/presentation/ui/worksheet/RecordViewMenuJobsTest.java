package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** A record opened from its worksheet's list offers in its action bar only what viewing a record does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class RecordViewMenuJobsTest {

    /** Viewing a record offers "More", and no sub-record deletion, photo, share, draft or save. */
    @Test
    public void viewModeOffersNoCreateItems() throws Exception {
        SignedIn.asTestUser();
        StandInRequests server = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/recordoptions");
        try {
            Activity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                    Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "")
                            .intent(RuntimeEnvironment.getApplication())).setup().get();
            settle(() -> rows(sheet.getWindow().getDecorView()) != null && rows(sheet.getWindow().getDecorView()).getChildCount() > 1);
            rows(sheet.getWindow().getDecorView()).getChildAt(1).performClick();
            Activity record = Robolectric.buildActivity(WorkSheetRecordDetailFragmentActivity.class,
                    shadowOf(sheet).getNextStartedActivity()).setup().get();
            settle(() -> record.findViewById(R.id.ll_bottom_action).findViewById(R.id.ll_btn_more).isShown());
            Menu menu = toolbar(record.getWindow().getDecorView()).getMenu();
            assertEquals("[" + record.getString(R.string.more) + "]", offered(menu).toString());
            // Owner and update (shown in edit mode) stay in the menu for the code to show.
            assertNotNull(menu.findItem(R.id.menu_owner));
            assertNotNull(menu.findItem(R.id.menu_update));
        } finally {
            server.stop();
        }
    }

    private static List<String> offered(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) titles.add(String.valueOf(item.getTitle()));
        }
        return titles;
    }

    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The worksheet's record list. */
    private static RecyclerView rows(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WorkSheetHistoryListAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
