package com.lorbedor.presentation.ui.search;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.other.VideoRecordActivity;
import com.lorbedor.presentation.util.view.DisplayUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/** Screens whose rows read what their layouts give them: the country list and the search's app rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BindingsJobsTest {

    private ApiServer mServer;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/search/bindings")).start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** The laid-out views with the given id under a view. */
    private static List<View> shown(View root, int id) {
        List<View> views = new ArrayList<>();
        if (root.getId() == id && root.isShown() && root.getHeight() > 0) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return views;
    }

    /** The country selection lists the countries that the server answers; a tap on one selects it and closes the screen. */
    @Test
    public void countrySelectionListsCountries() throws Exception {
        Activity activity = Robolectric.buildActivity(CountrySelectActivity.class,
                Bundler.countrySelectActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.findViewById(android.R.id.content);
        settle(() -> shown(root, R.id.tv_country_name).size() >= 2);
        List<View> names = shown(root, R.id.tv_country_name);
        assertEquals("United Kingdom", ((TextView) names.get(1)).getText().toString());
        assertEquals(3, names.size());
        ((View) names.get(1).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The apps that the server's app search answers are listed, each on its coloured background. */
    @Test
    public void searchShowsTheAppsFoundOnTheirColour() throws Exception {
        Activity activity = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) activity.findViewById(R.id.et_search)).setText("Le");
        View list = activity.findViewById(R.id.recycler_view);
        settle(() -> shown(list, R.id.tv_project_name).size() >= 2);
        List<String> names = new ArrayList<>();
        for (View name : shown(list, R.id.tv_name)) {
            names.add(((TextView) name).getText().toString());
        }
        assertEquals("[Leave, Ledger]", names.toString());
        List<Integer> colours = new ArrayList<>();
        for (View row : shown(list, R.id.tv_project_name)) {
            Drawable background = ((View) row.getParent()).findViewById(R.id.rl_bg).getBackground();
            colours.add(((BlendModeColorFilter) ReflectionHelpers.getField(background, "mBlendModeColorFilter")).getColor());
        }
        assertEquals(List.of(0xFF2196F3, 0xFF4CAF50), colours);
    }

    /** Recording again returns to the ready state: the surface fills the screen and the hint asks for a long press. */
    @Test
    public void videoRecordingAgainResetsTheSurface() throws Exception {
        Activity activity = Robolectric.buildActivity(VideoRecordActivity.class,
                Bundler.videoRecordActivity("id-1", Activity.class).intent(RuntimeEnvironment.getApplication())).setup().get();
        activity.findViewById(R.id.iv_rest_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DisplayUtil.getScreenWidthPixel(), activity.findViewById(R.id.rl_surface).getLayoutParams().width);
        assertEquals(activity.getString(R.string.long_click_record_video),
                ((TextView) activity.findViewById(R.id.tv_info)).getText().toString());
    }
}
