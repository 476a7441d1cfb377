/*
 * Loads a group's members and sorts them into four role buckets, which back a headed list for
 * display. getAllGroupMembersWithRole fills the buckets through convertListIntoGroup and then
 * flattens them with parseListWithHeader. The admin and removal operations call the repository,
 * and on a true result they edit the buckets in place and rebuild the flattened list. The buckets
 * must therefore be filled by getAllGroupMembersWithRole before the edit methods are used. Every
 * emitted list is the shared mTotalGroupMembers instance, which is cleared and refilled on the
 * next rebuild.
 */
package com.lorbedor.domain.viewdata.group;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.domain.viewdata.group.vo.GroupMemberHeader;
import com.lorbedor.domain.viewdata.group.vo.IGroupMember;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 群成员公共ViewData
 */
public class GroupMemberViewData extends BaseViewData<GroupMember> {

    private IGroupRepository mGroupRepository;

    /**
     * The buckets are CopyOnWriteArrayList, so they can be changed while another thread iterates
     * them. mTotalGroupMembers is a plain ArrayList without that guarantee.
     */
    public final List<IGroupMember> mGroupUnAuditedMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupOwnerMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupAdminMembers = new CopyOnWriteArrayList<>();
    public final List<IGroupMember> mGroupMembers  = new CopyOnWriteArrayList<>();
    /**
     * Handed to subscribers by reference, so later rebuilds change what an earlier subscriber
     * holds.
     */
    public List<IGroupMember> mTotalGroupMembers = new ArrayList<IGroupMember>();

    @Inject
    public GroupMemberViewData(IGroupRepository groupRepository) {
        mGroupRepository = groupRepository;
    }

    /**
     * Passes -1 and 1 to getGroupMembers and converts each GroupMember to a GroupMemberVM through
     * VMUtil, without touching the role buckets.
     */
    public Observable<List<GroupMemberVM>> getAllGroupMembers(String projectId, String groupId) {
        return mGroupRepository.getGroupMembers(projectId, groupId, -1, 1).compose(VMUtil.<GroupMember, GroupMemberVM>toVMList(GroupMemberVM.class));
    }

    public Observable<List<IGroupMember>> getAllGroupMembersWithRole(String projectId, String groupId) {
        return mGroupRepository.getGroupMembers(projectId, groupId, -1, 1)
                .flatMap(new Func1<List<GroupMember>, Observable<List<IGroupMember>>>() {
                    @Override
                    public Observable<List<IGroupMember>> call(List<GroupMember> groupMembers) {
                        convertListIntoGroup(groupMembers);
                        return Observable.just(parseListWithHeader());
                    }
                });
    }
    /**
     * Unlike the other two loaders, this one passes -1 and 20 to getGroupMembers. It keeps only
     * members whose groupMemberStatus is not 0 and emits them as Contacts. A null or empty result
     * yields an empty list, and the buckets are not touched.
     */
    public Observable<List<Contact>> getAllGroupMembersNoAudited(String projectId, String groupId) {
        return mGroupRepository.getGroupMembers(projectId, groupId, -1,  20)
                //过滤掉未审核人
                .flatMap(new Func1<List<GroupMember>, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(List<GroupMember> groupMembers) {

                        List<Contact> contacts = new ArrayList<>();
                        if(groupMembers!=null && groupMembers.size() > 0) {
                            for(GroupMember groupMember : groupMembers){
                                if(groupMember.groupMemberStatus!=0){
                                    contacts.add(groupMember);
                                }
                            }
                        }

                        return Observable.just(contacts);
                    }
                });
    }

    /**
     * Clears all four buckets, then places each member in exactly one of them. Status 0 goes to
     * unaudited; otherwise a creator with role 1 goes to owners, any other role 1 to admins, and
     * everything else to members. For example, a creator whose role is 0 lands in members, not
     * owners.
     */
    private void convertListIntoGroup(List<GroupMember> groupMembers){
        mGroupUnAuditedMembers.clear();
        mGroupOwnerMembers.clear();
        mGroupMembers.clear();
        mGroupAdminMembers.clear();
        for (GroupMember groupMember : groupMembers) {
            if(groupMember.groupMemberStatus == 0){
                mGroupUnAuditedMembers.add(getGroupMemberVM(groupMember));
            }else{
                if(groupMember.isCreateUser && groupMember.groupUserRole == 1){
                    mGroupOwnerMembers.add(getGroupMemberVM(groupMember));
                }else if(1 == groupMember.groupUserRole){
                    mGroupAdminMembers.add(getGroupMemberVM(groupMember));
                }else{
                    mGroupMembers.add(getGroupMemberVM(groupMember));
                }
            }

        }
    }
    /**
     * The order is: unaudited header, unaudited members, "成员" header, owners, admins, members.
     * Both headers appear only when at least one member is unaudited; with none, the list is just
     * owners, admins and members with no header.
     */
    private List<IGroupMember> parseListWithHeader(){
        mTotalGroupMembers.clear();
        if(mGroupUnAuditedMembers.size() > 0){
            GroupMemberHeader unAuditedheader = new GroupMemberHeader();
            unAuditedheader.role = "未审核";
            mTotalGroupMembers.add(unAuditedheader);
            mTotalGroupMembers.addAll(mGroupUnAuditedMembers);
            GroupMemberHeader memberHeader = new GroupMemberHeader();
            memberHeader.role = "成员";
            mTotalGroupMembers.add(memberHeader);
        }
        if(mGroupOwnerMembers.size() > 0){
            mTotalGroupMembers.addAll(mGroupOwnerMembers);
        }
        if(mGroupAdminMembers.size() > 0){
            mTotalGroupMembers.addAll(mGroupAdminMembers);
        }
        if(mGroupMembers.size() > 0){
            mTotalGroupMembers.addAll(mGroupMembers);
        }

        return mTotalGroupMembers;
    }
    private GroupMemberVM getGroupMemberVM(GroupMember data){
        return VMUtil.toVM(data, GroupMemberVM.class);
    }

    /**
     * Acts only when the member has a contactId and role 1; otherwise, or when the server answers
     * false, it emits null instead of a list. On success the VM moves from the admin bucket to the
     * member bucket, its role becomes 0, and the rebuilt list is emitted.
     */
    public Observable<List<IGroupMember>> moveAdminToMember(String groupId, GroupMemberVM groupMemberVM) {
        final GroupMember groupMember = groupMemberVM.getData();
        if(groupMember != null && !TextUtils.isEmpty(groupMember.contactId)
                 && 1 == groupMember.groupUserRole){
            return mGroupRepository.removeGroupAdminRole(groupId, groupMember.contactId)
                    .flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                        @Override
                        public Observable<List<IGroupMember>> call(Boolean result) {
                            if(result){
                                // List.remove matches by equals, so the VM passed in must match an
                                // entry held in the bucket, such as one taken from a list this
                                // class emitted.
                                mGroupAdminMembers.remove(groupMemberVM);
                                groupMember.groupUserRole = 0;
                                mGroupMembers.add(groupMemberVM);
                                return Observable.just(parseListWithHeader());
                            }else{
                                return Observable.just(null);
                            }
                        }
                    });
        }else{
            return Observable.just(null);
        }
    }

    /**
     * Needs only a contactId. On a true result the VM is removed from the admin bucket if its role
     * is 1, and from the member bucket otherwise. It emits null for a missing contactId or a false
     * result.
     */
    public Observable<List<IGroupMember>> removeGroupMember(String groupId, GroupMemberVM groupMemberVM) {
        final GroupMember groupMember = groupMemberVM.getData();
        if(groupMember != null && !TextUtils.isEmpty(groupMember.contactId) ){
            return mGroupRepository.removeGroupMembers(groupId, groupMember.contactId)
                    .flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                        @Override
                        public Observable<List<IGroupMember>> call(Boolean result) {
                            if(result){
                                if(groupMember.groupUserRole == 1){
                                    mGroupAdminMembers.remove(groupMemberVM);
                                }else {
                                    mGroupMembers.remove(groupMemberVM);
                                }
                                return Observable.just(parseListWithHeader());
                            }else{
                                return Observable.just(null);
                            }
                        }
                    });
        }else{
            return Observable.just(null);
        }
    }


    /**
     * Only role-0 members with a contactId qualify. After the server confirms, the role becomes 1
     * and the VM goes to the owner bucket if it is the creator, otherwise to admins. This matches
     * where convertListIntoGroup would place it.
     */
    public Observable<List<IGroupMember>> moveMemberToAdmin(String groupId, GroupMemberVM groupMemberVM) {
        final GroupMember groupMember = groupMemberVM.getData();
        if(groupMember != null && !TextUtils.isEmpty(groupMember.contactId) && groupMember.groupUserRole == 0){
            return mGroupRepository.addGroupAdmin(groupId, groupMember.contactId)
                    .flatMap(new Func1<Boolean, Observable<List<IGroupMember>>>() {
                        @Override
                        public Observable<List<IGroupMember>> call(Boolean result) {
                            if(result){
                                mGroupMembers.remove(groupMemberVM);
                                groupMember.groupUserRole = 1;
                                if(groupMember.isCreateUser){
                                    mGroupOwnerMembers.add(groupMemberVM);
                                }else{
                                    mGroupAdminMembers.add(groupMemberVM);
                                }

                                return Observable.just(parseListWithHeader());
                            }else{
                                return Observable.just(null);
                            }
                        }
                    });
        }else{
            return Observable.just(null);
        }
    }

    /**
     * Wraps the single contactId in a one-element list because the repository takes a list; isAdd
     * is passed through unchanged.
     */
    public Observable<Boolean> handleJoinGroup(String groupId, String contactId, boolean isAdd) {
        List<String> list = new ArrayList<>();
        list.add(contactId);
        return mGroupRepository.handleJoinGroup(groupId, list, isAdd);
    }
}
