package com.lorbedor.presentation.ui.post;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.ui.search.SearchActivity;
import com.lorbedor.presentation.ui.search.SearchActivityBundler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;

/** The image-only options of the post editor and of the search screen show their image at a finger's size. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class EditorOptionsShownJobsTest {

    private StandInRequests mRequests;

    @After
    public void tearDown() {
        if (mRequests != null) {
            mRequests.stop();
        }
    }

    /** The option is laid out, at least 48 dp wide and high, and shows its image. */
    private static ImageView shown(Activity activity, int id) {
        ImageView option = activity.findViewById(id);
        String name = activity.getResources().getResourceEntryName(id);
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(name + " is not shown", option.isShown());
        assertTrue(name + " is " + option.getWidth() + "x" + option.getHeight() + " px",
                option.getWidth() >= 48 * density && option.getHeight() >= 48 * density);
        assertNotNull(name + " shows no image", option.getDrawable());
        return option;
    }

    /** The post list's new-post button opens the editor, whose tool buttons show and no vote form or repost box; the emoji panel's delete key deletes; the tag button opens the tags. */
    @Test
    public void postEditorToolsShowAndOpenWhatTheySay() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/post/vote");
        Activity editor = Robolectric.buildActivity(NewSendPostActivity.class, Bundler.newSendPostActivity(1, null, null,
                AllPostActivity.class).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        settle();
        for (int id : new int[]{R.id.iv_at, R.id.iv_doc, R.id.iv_face, R.id.iv_location, R.id.iv_pic, R.id.iv_tag}) {
            shown(editor, id);
        }
        // a plain post: no vote form, no repost box
        assertTrue(!editor.findViewById(R.id.vote_view).isShown() && !editor.findViewById(R.id.rl_add_option).isShown());
        assertTrue(!editor.findViewById(R.id.rl_transmit_to_post).isShown() && !editor.findViewById(R.id.chb_repost).isShown());
        View emoji = editor.findViewById(R.id.ll_expression);
        assertTrue(!emoji.isShown());
        editor.findViewById(R.id.iv_face).performClick();
        settle(emoji::isShown);
        assertTrue(emoji.getHeight() > 0);
        // the panel's delete key takes back the character before the cursor
        EditText content = editor.findViewById(R.id.et_content);
        content.setText("ab");
        content.setSelection(2);
        GridView page = (GridView) ((ViewPager) editor.findViewById(R.id.vp_expression)).getChildAt(0);
        page.performItemClick(null, page.getCount() - 1, 0);
        assertEquals("a", content.getText().toString());

        editor.findViewById(R.id.iv_tag).performClick();
        settle();
        assertEquals(SelectPostTagActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    /** The global search shows each category's icon above its word; the post icon opens the post search. */
    @Test
    public void searchCategoriesShowAndOpenTheirSearch() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/search/api");
        // as the messages tab's search bar starts it
        Activity search = Robolectric.buildActivity(SearchActivity.class,
                Bundler.searchActivity(0).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        settle();
        int[][] categories = {{R.id.iv_address_book, R.string.address_book}, {R.id.iv_group, R.string.search_chat_group_lable},
                {R.id.iv_chat_histroy, R.string.search_chat_histroy}, {R.id.iv_post, R.string.trend}, {R.id.iv_task, R.string.task},
                {R.id.iv_knowledge, R.string.knowledge}, {R.id.iv_app, R.string.application}, {R.id.iv_row, R.string.work_sheet_row}};
        for (int[] category : categories) {
            ViewGroup cell = (ViewGroup) shown(search, category[0]).getParent();
            TextView word = (TextView) cell.getChildAt(1);
            assertTrue(word.isShown() && word.getHeight() > 0);
            assertEquals(search.getString(category[1]), word.getText().toString());
        }
        search.findViewById(R.id.iv_post).performClick();
        settle();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, SearchActivityBundler.parse(started).mType(-1));
    }
}
