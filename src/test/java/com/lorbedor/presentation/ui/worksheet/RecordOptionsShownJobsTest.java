package com.lorbedor.presentation.ui.worksheet;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;

/** The record detail's bottom bar and the workflow filters show each option's word at a finger's height. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class RecordOptionsShownJobsTest {

    /** A record with five buttons and two comments: three buttons in the bar, "More" (2) opens the rest, "Comments" (2) the comments; the action bar offers "More" alone. */
    @Test
    public void recordDetailBarShowsMoreAndComments() throws Exception {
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
            // The bar under the record's pages; the page inside holds a comment bar of its own, hidden here.
            View bar = record.findViewById(R.id.ll_bottom_action);
            View more = bar.findViewById(R.id.ll_btn_more);
            View comments = bar.findViewById(R.id.rl_comment_num);
            settle(() -> more.isShown() && comments.isShown() && "2".contentEquals(text(bar, R.id.tv_comment_num)));
            shown(more, R.string.more);
            assertEquals("2", text(bar, R.id.tv_btn_more_num));
            shown(comments, R.string.worksheet_record_comments);
            assertEquals("2", text(bar, R.id.tv_comment_num));
            assertEquals(3, ((ViewGroup) bar.findViewById(R.id.ll_btn_container)).getChildCount());
            // Viewing a record, the action bar offers "More" alone: no sub-record deletion, photo, share, draft or save.
            Menu menu = ((Toolbar) record.findViewById(R.id.toolbar2)).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                assertEquals(String.valueOf(menu.getItem(i).getTitle()), menu.getItem(i).getItemId() == R.id.menu_more, menu.getItem(i).isVisible());
            }

            more.performClick();
            assertEquals(NewWorkSheetBtnListActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
            comments.performClick();
            assertEquals(WorkSheetCommentFileActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    /** The to-do filter of "created by me" and the finished list's filter show their status and result words. */
    @Test
    public void workflowFiltersShowTheirWords() throws Exception {
        SignedIn.asTestUser();
        StandInRequests server = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/workflow/jobs");
        try {
            Activity pager = Robolectric.buildActivity(NewWorkFlowToDoPagerActivity.class,
                    Bundler.newWorkFlowToDoPagerActivity(null).parentIndex(0).childIndex(0)
                            .intent(RuntimeEnvironment.getApplication())).setup().get();
            pager.findViewById(R.id.tv_my_create).performClick();
            open(pager.findViewById(R.id.drawer_layout), () -> shadowOf(pager).clickMenuItem(R.id.menu_workflow_filter));
            View todo = pager.findViewById(R.id.fl_filter);
            shown(todo.findViewById(R.id.rb_status_all), R.string.all);
            shown(todo.findViewById(R.id.rb_status_wait_approval), R.string.wait_approve);
            shown(todo.findViewById(R.id.rb_status_wait_input), R.string.workflow_filter_wait_input);
            todo.findViewById(R.id.rb_status_wait_input).performClick();
            assertTrue(((CompoundButton) todo.findViewById(R.id.rb_status_wait_input)).isChecked());
            assertFalse(((CompoundButton) todo.findViewById(R.id.rb_status_all)).isChecked());

            pager.findViewById(R.id.tv_finished).performClick();
            settle();
            Menu menu = ((Toolbar) pager.findViewById(R.id.base_toolbar)).getMenu();
            assertTrue(menu.findItem(R.id.menu_filter).isVisible());
            open(pager.findViewById(R.id.drawer), () -> menu.performIdentifierAction(R.id.menu_filter, 0));
            View finished = pager.findViewById(R.id.fl_filter2);
            int[][] results = {{R.id.rb_handle_result_all, R.string.all}, {R.id.rb_handle_result_input, R.string.workflow_inputed},
                    {R.id.rb_handle_result_approval, R.string.work_flow_pass}, {R.id.rb_handle_result_refuse, R.string.work_flow_refuse},
                    {R.id.rb_handle_result_other_input, R.string.workflow_filter_others_inputed},
                    {R.id.rb_handle_result_other_approval, R.string.workflow_filter_others_approved},
                    {R.id.rb_handle_result_other_ad_sign, R.string.workflow_filter_others_signed}};
            for (int[] result : results) {
                shown(finished.findViewById(result[0]), result[1]);
            }
            // The handled list has no status section: the code hides it.
            assertFalse(finished.findViewById(R.id.rb_status_passed).isShown());
        } finally {
            server.stop();
        }
    }

    /** The view is laid out, at least 48 dp high, and shows the string's word. */
    private static void shown(View view, int word) {
        String text = view.getContext().getString(word);
        assertTrue(text + " is not shown", view.isShown());
        float density = view.getResources().getDisplayMetrics().density;
        assertTrue(text + " is " + view.getHeight() + " px high", view.getHeight() >= 48 * density);
        assertTrue(text + " not in [" + texts(view) + "]", texts(view).contains(text + "\n"));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens a drawer as a tap does: it slides on during drawing, which Robolectric doesn't run, so computeScroll stands in. */
    private static void open(DrawerLayout drawer, Runnable tap) throws InterruptedException {
        tap.run();
        settle(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
    }

    /** The texts of the laid-out text views under a view, a line each. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.isShown() && view.getHeight() > 0 && view.getWidth() > 0 ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The worksheet's record list. */
    private static RecyclerView rows(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter) {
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
