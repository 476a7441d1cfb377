package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** A worksheet's record rows show no count; a record search shows how many it found once, above its rows. */
@RunWith(RobolectricTestRunner.class)
public class RecordCountShownJobsTest {

    private StandInRequests mStandIn;

    @After
    public void stop() {
        mStandIn.stop();
    }

    @Test
    public void theRecordRowsShowNoCount() throws Exception {
        Activity sheet = openSheet();
        List<String> shown = texts(rowList(sheet));
        assertTrue(shown.toString(), shown.containsAll(List.of("Acme", "Globex")));
        assertFalse(shown.toString(), shown.contains(sheet.getString(R.string.num_record, "2")));
    }

    @Test
    public void aSearchShowsItsCountOnceAboveItsRows() throws Exception {
        Activity sheet = openSheet();
        String count = sheet.getString(R.string.num_record, "2");
        sheet.findViewById(R.id.iv_search).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertNotNull(next);
        Activity search = Robolectric.buildActivity(WorksheetRecordSearchActivity.class, next).setup().get();
        TextView keyword = search.findViewById(R.id.et_search);
        keyword.setText("order");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.recycler_view);
        settleAll(() -> rows.getChildCount() > 1);
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Acme", "Globex")));
        List<String> counts = new ArrayList<>();
        for (String text : shown) {
            if (text.equals(count) || text.equals(search.getString(R.string.x_search_result, "2"))) counts.add(text);
        }
        assertEquals(shown.toString(), List.of(count), counts);
        TextView top = search.findViewById(R.id.tv_record_size);
        assertEquals(count, top.getText().toString());
        int[] at = new int[2];
        int[] rowAt = new int[2];
        top.getLocationOnScreen(at);
        rows.getChildAt(0).getLocationOnScreen(rowAt);
        assertTrue(top.getHeight() > 0 && at[1] + top.getHeight() <= rowAt[1]);
    }

    private Activity openSheet() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/worksheet/recordcount");
        Activity sheet = Robolectric.buildActivity(NewWorkSheetViewTabActivity.class,
                Bundler.newWorkSheetViewTabActivity("app1", new AppWorkSheet("ws1"), "")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        settleAll(() -> rowList(sheet) != null && rowList(sheet).getChildCount() > 1);
        return sheet;
    }

    private static RecyclerView rowList(Activity activity) {
        return rowList(activity.getWindow().getDecorView());
    }

    private static RecyclerView rowList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WorkSheetHistoryListAdapter
                && view.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = rowList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
