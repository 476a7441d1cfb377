package com.lorbedor.domain.viewdata.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.Fakes;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

import rx.Observable;

/**
 * A new task is sent with its members as a comma-separated id list, its charge user, and the
 * chosen company as its project, where the personal "project_mine" entry means no project.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskViewDataAddTaskTest {

    private Object[] mSent;

    private TaskViewData viewData() {
        ITaskRepository repository = Fakes.of(ITaskRepository.class, "addTask", (Fakes.Answer) args -> {
            mSent = args;
            return Observable.just(new Task());
        });
        return new TaskViewData(repository, null, null);
    }

    private static Contact contact(String id) {
        Contact contact = new Contact();
        contact.contactId = id;
        return contact;
    }

    @Test
    public void personalTaskIsSentWithoutProjectAndWithItsMembers() {
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = "Write report";
        options.chargeUser = contact("u1");
        options.members.add(new TaskMember(contact("u2")));
        options.members.add(new TaskMember(contact("u3")));
        options.company = new Company("project_mine", "");

        viewData().addTask(options).toBlocking().first();

        assertEquals("Write report", mSent[0]);
        assertEquals("u1", mSent[4]);
        assertEquals("u2,u3", mSent[5]);
        assertNull(mSent[3]);
        assertNull(mSent[12]);
    }

    @Test
    public void companyTaskIsSentWithItsProjectAndChinaTimeDeadline() {
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = "Plan";
        options.chargeUser = contact("u1");
        options.company = new Company("c42", "Acme");
        // 2020-01-01 00:00 UTC is 08:00 in China.
        options.deadline = new Date(1577836800000L);

        viewData().addTask(options).toBlocking().first();

        assertEquals("", mSent[5]);
        assertEquals("c42", mSent[12]);
        assertEquals("2020-01-01 08:00:00", mSent[3]);
    }
}
