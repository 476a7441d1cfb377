package com.lorbedor.presentation.ui.chat;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.presentation.ui.addressbook.AddressBookActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookApplicationActivity;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsActivity;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactActivity;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.OtherCollaboratorsActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.QrCodeScannerSettingsActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/** Each contacts, chat and message screen starts signed in with its Bundler arguments and stays open without a server. */
@RunWith(RobolectricTestRunner.class)
public class ContactsChatScreensTest {

    @Test
    public void everyContactsChatScreenStartsAndStaysOpen() {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        Session session = new Session();
        session.id = "s1";
        session.name = "Chat";
        SelectDepartment department = new SelectDepartment();
        department.departmentId = "d1";
        department.departmentName = "Department";

        Map<Class<? extends Activity>, Intent> screens = new LinkedHashMap<>();
        screens.put(AddressBookActivity.class, Bundler.addressBookActivity(0).intent(c));
        screens.put(AddressBookApplicationActivity.class, Bundler.addressBookApplicationActivity(false).intent(c));
        screens.put(AddressBookSelectActivity.class,
                Bundler.addressBookSelectActivity(0, ContactsChatScreensTest.class, "r1").intent(c));
        screens.put(ChooseCompanyActivity.class, Bundler.chooseCompanyActivity().intent(c));
        screens.put(ContactAddActivity.class, Bundler.contactAddActivity(0).intent(c));
        screens.put(ContactDetailActivity.class, Bundler.contactDetailActivity("u2").intent(c));
        screens.put(ContactMoreInfoActivity.class, Bundler.contactMoreInfoActivity(new ContactCard()).intent(c));
        screens.put(DepartmentContactListActivity.class,
                Bundler.departmentContactListActivity(department, "p1").intent(c));
        screens.put(GroupCreateActivity.class, Bundler.groupCreateActivity(false).intent(c));
        screens.put(GroupDetailActivity.class, Bundler.groupDetailActivity("g1").intent(c));
        screens.put(GroupMemberActivity.class,
                Bundler.groupMemberActivity(ContactsChatScreensTest.class, "r1", 0, "g1", new GroupDetail()).intent(c));
        screens.put(GroupSettingActivity.class, Bundler.groupSettingActivity(0, "g1", session).intent(c));
        screens.put(InviteContactsActivity.class, Bundler.inviteContactsActivity(0, "r1").intent(c));
        screens.put(InviteOtherActivity.class, Bundler.inviteOtherActivity().intent(c));
        screens.put(InviteRecordsActivity.class, Bundler.inviteRecordsActivity("p1").intent(c));
        screens.put(MyContactActivity.class, Bundler.myContactActivity().intent(c));
        screens.put(NewContactActivity.class, Bundler.newContactActivity().intent(c));
        screens.put(OtherCollaboratorsActivity.class, Bundler.otherCollaboratorsActivity().intent(c));
        screens.put(QRCodeScannerActivity.class, Bundler.qRCodeScannerActivity().intent(c));
        screens.put(QRScanActivity.class, Bundler.qRScanActivity().intent(c));
        screens.put(QrCodeScannerSettingsActivity.class, Bundler.qrCodeScannerSettingsActivity().intent(c));
        screens.put(SearAddressActivity.class, Bundler.searAddressActivity("name").intent(c));
        screens.put(SendAddressActivity.class, Bundler.sendAddressActivity("r1", 0).intent(c));
        screens.put(SendApplyVerifyActivity.class, Bundler.sendApplyVerifyActivity("u2").intent(c));
        screens.put(SendWifiActivity.class, Bundler.sendWifiActivity("r1").intent(c));
        screens.put(UsingLinksActivity.class, Bundler.usingLinksActivity("r1").intent(c));
        screens.put(ChatActivity.class, Bundler.chatActivity(session).intent(c));
        screens.put(ChatFileActivity.class, Bundler.chatFileActivity("s1").intent(c));
        screens.put(ChatHistoryActivity.class, Bundler.chatHistoryActivity(session).intent(c));
        screens.put(ChatHistoryTimelineActivity.class,
                Bundler.chatHistoryTimelineActivity(session, new SessionMsgEntity()).intent(c));
        screens.put(ChatMemberAtActivity.class, Bundler.chatMemberAtActivity(session).intent(c));
        screens.put(ChatSelectActivity.class,
                Bundler.chatSelectActivity(0, "r1", ContactsChatScreensTest.class).intent(c));
        screens.put(ChatTextCopyEditActivity.class,
                Bundler.chatTextCopyEditActivity(ContactsChatScreensTest.class, "r1", "text").intent(c));
        screens.put(DebugInfoActivity.class, Bundler.debugInfoActivity().intent(c));
        screens.put(FileTransferDetailActivity.class, Bundler.fileTransferDetailActivity().intent(c));
        screens.put(MessageExamineActivity.class, Bundler.messageExamineActivity().intent(c));
        screens.put(MessageKCActivity.class, Bundler.messageKCActivity().intent(c));
        screens.put(MessagePostActivity.class, Bundler.messagePostActivity().intent(c));
        screens.put(MessageScheduleActivity.class, Bundler.messageScheduleActivity().intent(c));
        screens.put(MessageSystemActivity.class, Bundler.messageSystemActivity().intent(c));
        screens.put(MessageTaskActivity.class, Bundler.messageTaskActivity().intent(c));
        screens.put(MessageWorkflowActivity.class, Bundler.messageWorkflowActivity().intent(c));
        screens.put(MessageWorksheetActivity.class, Bundler.messageWorksheetActivity().intent(c));

        StringBuilder failures = new StringBuilder();
        for (Map.Entry<Class<? extends Activity>, Intent> screen : screens.entrySet()) {
            try {
                Activity activity = Robolectric.buildActivity(screen.getKey(), screen.getValue()).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (activity.isFinishing()) {
                    failures.append(screen.getKey().getSimpleName()).append(": finishing\n");
                }
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                String where = "";
                for (StackTraceElement el : cause.getStackTrace()) {
                    if (el.getClassName().startsWith("com.lorbedor")) { where = el.toString(); break; }
                }
                failures.append(screen.getKey().getSimpleName()).append(": ").append(cause).append(" @ ")
                        .append(where).append('\n');
            }
        }
        assertFalse(failures.toString(), failures.length() > 0);
    }

    /**
     * A single chat's first page comes from the server: the other's text and file on the left (avatar and name),
     * mine on the right (sending and failed state).
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void chatShowsTextAndFileMessagesOfBothSides() throws Exception {
        SignedIn.asTestUser();
        Session session = new Session();
        session.id = "u2";
        session.name = "Li Lei";
        session.type = 1;
        ApiServer server = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/chat/api")).start();
        try {
            Activity activity = Robolectric.buildActivity(ChatActivity.class,
                    Bundler.chatActivity(session).intent(RuntimeEnvironment.getApplication())).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv);
            settle(() -> list.getChildCount() >= 4);
            Map<String, String> rows = new TreeMap<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.rl_message) == null) continue; // the load-more footer
                TextView body = row.findViewById(row.findViewById(R.id.tv_msg) != null ? R.id.tv_msg : R.id.tv_title);
                rows.put(body.getText().toString(), row.findViewById(R.id.iv_avatar) != null ? "left"
                        : row.findViewById(R.id.pb_msg_sending) != null ? "right" : "?");
            }
            assertEquals("{Here it comes=right, Send me the plan=left, plan.pdf=right, report.xlsx=left}", rows.toString());
        } finally {
            server.stop();
        }
    }

    /** Two messages two hours apart, at the same minute of the hour: the later one shows its time. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void chatShowsTimeOfMessageHoursAfterThePrevious() throws Exception {
        SignedIn.asTestUser();
        Session session = new Session();
        session.id = "u2";
        session.name = "Li Lei";
        session.type = 1;
        ApiServer server = new ApiServer(new File("src/test/resources/com/lorbedor/presentation/ui/chat/time")).start();
        try {
            Activity activity = Robolectric.buildActivity(ChatActivity.class,
                    Bundler.chatActivity(session).intent(RuntimeEnvironment.getApplication())).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv);
            settle(() -> list.getChildCount() >= 2);
            Map<String, Boolean> timeShown = new TreeMap<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.tv_msg) == null) continue; // the load-more footer
                timeShown.put(((TextView) row.findViewById(R.id.tv_msg)).getText().toString(),
                        row.findViewById(R.id.tv_time).getVisibility() == View.VISIBLE);
            }
            assertEquals("{Are you there?=true, Send me the plan=true}", timeShown.toString());
        } finally {
            server.stop();
        }
    }

    /** Recreated, as on rotation, the chat history holds one history page, not a second one over it. */
    @Test
    public void chatHistoryHoldsOnePageAfterRecreate() {
        SignedIn.asTestUser();
        Session session = new Session();
        session.id = "s1";
        session.name = "Chat";
        ActivityController<ChatHistoryActivity> controller = Robolectric.buildActivity(ChatHistoryActivity.class,
                Bundler.chatHistoryActivity(session).intent(RuntimeEnvironment.getApplication())).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatHistoryPagerFragment) pages++;
        }
        assertEquals(1, pages);
    }
}
