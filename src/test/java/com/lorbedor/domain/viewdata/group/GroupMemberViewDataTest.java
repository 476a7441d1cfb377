package com.lorbedor.domain.viewdata.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.Fakes;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.GroupMemberHeader;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

/**
 * A group's member list puts members waiting for approval first, under their own header, then
 * the owner, the admins and the other members; without waiting members there are no headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GroupMemberViewDataTest {

    private static GroupMember member(String id, int status, int role, boolean creator) {
        GroupMember member = new GroupMember();
        member.contactId = id;
        member.groupMemberStatus = status;
        member.groupUserRole = role;
        member.isCreateUser = creator;
        return member;
    }

    private static List<IGroupMember> load(GroupMember... members) {
        IGroupRepository repository = Fakes.of(IGroupRepository.class,
                "getGroupMembers", (Fakes.Answer) args -> Observable.just(Arrays.asList(members)));
        return new GroupMemberViewData(repository).getAllGroupMembersWithRole("p", "g").toBlocking().first();
    }

    private static String idOf(IGroupMember item) {
        return ((GroupMemberVM) item).getData().contactId;
    }

    @Test
    public void waitingMembersComeFirstUnderHeadersThenOwnerAdminsAndMembers() {
        List<IGroupMember> list = load(
                member("plain", 1, 0, false),
                member("admin", 1, 1, false),
                member("waiting", 0, 0, false),
                member("owner", 1, 1, true));

        assertEquals(6, list.size());
        assertTrue(list.get(0) instanceof GroupMemberHeader);
        assertEquals("waiting", idOf(list.get(1)));
        assertEquals(3, list.get(1).getType());
        assertTrue(list.get(2) instanceof GroupMemberHeader);
        assertEquals("owner", idOf(list.get(3)));
        assertEquals("admin", idOf(list.get(4)));
        assertEquals("plain", idOf(list.get(5)));
        assertEquals(2, list.get(5).getType());
    }

    @Test
    public void withoutWaitingMembersThereAreNoHeaders() {
        GroupMember owner = member("owner", 1, 1, true);
        List<IGroupMember> list = load(member("plain", 1, 0, false), owner);

        assertEquals(2, list.size());
        assertSame(owner, ((GroupMemberVM) list.get(0)).getData());
        assertEquals("plain", idOf(list.get(1)));
    }
}
