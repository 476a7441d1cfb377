package com.lorbedor.presentation.ui.knowledge;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/** The knowledge jobs run to their result against the API stand-in: a folder's nodes; and the attachment list. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/knowledge/jobs");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** A folder's nodes show as rows, and the empty view stays hidden beside them. */
    @Test
    public void folderNodesAreListed() throws Exception {
        Activity activity = Robolectric.buildActivity(NodeListActivity.class, Bundler.nodeListActivity(0)
                .rootNode(new Node("r1", "Fair")).editable(true).intent(RuntimeEnvironment.getApplication()))
                .setup().windowFocusChanged(true).get();
        RecyclerView nodes = activity.findViewById(R.id.recycler_view);
        settle(() -> nodes.getChildCount() >= 2);
        assertTrue(mServer.to("v1/Knowledge/Get_Nodes").contains("folder_id=r1&"));
        assertEquals(2, nodes.getChildCount());
        String[] names = {"Posters", "Hall plan.pdf"};
        for (int i = 0; i < names.length; i++) {
            View row = nodes.getChildAt(i);
            assertTrue(row.getHeight() > 0);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.tv_node_name)).getText().toString());
        }
        assertFalse(activity.findViewById(R.id.empty_view).isShown());
    }

    /** A file's detail shows where it lies, led by its share folder's name: "Fair/Posters" for a file in Posters. */
    @Test
    public void fileDetailShowsItsFolderPath() throws Exception {
        mServer.stop();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/knowledge/detailpath");
        Activity activity = Robolectric.buildActivity(NodeDetailActivity.class,
                Bundler.nodeDetailActivity("n3").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        TextView path = activity.findViewById(R.id.tv_file_detail_path);
        settle(() -> path.length() > 0);
        assertEquals("Fair/Posters", path.getText().toString());
        assertTrue(path.isShown());
    }

    /** Files handed to the attachment screen show as rows with their names (the worksheet's caller passes them). */
    @Test
    public void attachmentRowsAreShown() throws Exception {
        ArrayList<AttachmentUploadInfo> files = new ArrayList<>();
        for (String name : new String[]{"Budget.xlsx", "Hall plan.pdf"}) {
            AttachmentUploadInfo file = new AttachmentUploadInfo();
            file.originalFileName = name;
            file.status = 1;
            files.add(file);
        }
        Activity activity = Robolectric.buildActivity(AttachmentUploadActivity.class,
                Bundler.attachmentUploadActivity(true, false).mUploadedList(files).mType(3)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 2);
        java.util.List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && rows.getChildAt(i).getHeight() > 0) shown.add(name.getText().toString());
        }
        assertEquals(java.util.Arrays.asList("Budget", "Hall plan"), shown);
    }
}
