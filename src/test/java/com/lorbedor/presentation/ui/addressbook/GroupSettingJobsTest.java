package com.lorbedor.presentation.ui.addressbook;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.local.chat.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/** The group settings jobs (rename, quit), answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupSettingJobsTest {

    private ApiServer mServer;
    private final ByteArrayOutputStream mPrinted = new ByteArrayOutputStream();
    private PrintStream mOut;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        // The stand-in prints each request it receives; a copy is kept to be read.
        mOut = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                if (mPrinted.size() < 1 << 20) {
                    mPrinted.write(b);
                }
                mOut.write(b);
            }
        }, true));
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/addressbook/settings")).start();
    }

    @After
    public void tearDown() {
        mServer.stop();
        System.setOut(mOut);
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

    private Activity start() throws Exception {
        Activity activity = Robolectric.buildActivity(GroupSettingActivity.class,
                Bundler.groupSettingActivity(0, "g1", null).intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.findViewById(android.R.id.content);
        settle(() -> shown(root, R.id.tv_group_name).contains("Design team"));
        return activity;
    }

    /** The settings show the group's name and its members; tapping the name opens the group's edit page. */
    @Test
    public void settingsShowTheMembersAndTheNameOpensTheEditPage() throws Exception {
        Activity activity = start();
        ViewGroup members = activity.findViewById(R.id.ml_members);
        assertTrue(members.getChildCount() > 2 && members.getChildAt(1).getHeight() > 0);
        activity.findViewById(R.id.ll_group_name).performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(GroupCreateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Quitting asks first, then sends the quit request and closes the screen. */
    @Test
    public void quitSendsTheRequestAndCloses() throws Exception {
        Activity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_exit_group);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle(activity::isFinishing);
        assertTrue(mPrinted.toString().contains("API POST /lowcode/api/v1/Group/Exit_Group access_token=test-token"));
        assertTrue(mPrinted.toString().contains(" group_id=g1&operate_type=2"));
        assertTrue(activity.isFinishing());
    }

    /** In a group chat's settings the name is edited in place: the new name is sent and shown. */
    @Test
    public void renameInAChatSendsAndShowsTheNewName() throws Exception {
        mServer.stop();
        mServer = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/addressbook/settings/chat")).start();
        Session session = new Session();
        session.id = "g1";
        session.type = 2;
        Activity activity = Robolectric.buildActivity(GroupSettingActivity.class, Bundler.groupSettingActivity(
                GroupSettingActivity.Type.CHAT, session.id, session).intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.findViewById(android.R.id.content);
        settle(() -> shown(root, R.id.tv_group_name).contains("Design team"));
        activity.findViewById(R.id.ll_group_name).performClick();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("Icons team");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle(() -> shown(root, R.id.tv_group_name).contains("Icons team"));
        assertEquals("[Icons team]", shown(root, R.id.tv_group_name).toString());
        assertTrue(mPrinted.toString().contains("API POST /lowcode/api/v1/Group/Edit_Group_Name access_token=test-token"));
        assertTrue(mPrinted.toString().contains(" group_id=g1&group_name=Icons team&"));
    }
}
