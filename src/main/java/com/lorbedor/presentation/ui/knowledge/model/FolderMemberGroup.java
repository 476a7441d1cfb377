/*
 * Sorts a flat list of folder members into five public buckets in a single constructor pass:
 * pending applicants, owners, admins, normal members and read-only members. Each bucket keeps the
 * input order. When CollectionUtil.getSize reports zero, every bucket stays empty.
 */
package com.lorbedor.presentation.ui.knowledge.model;

import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class FolderMemberGroup {
    public List<FolderMember> mAppliedMembers = new ArrayList<>();
    public List<FolderMember> mOwners = new ArrayList<>();
    public List<FolderMember> mAdmins = new ArrayList<>();
    public List<FolderMember> mNormalMembers = new ArrayList<>();
    public List<FolderMember> mReadOnlyMembers = new ArrayList<>();

    public FolderMemberGroup(List<FolderMember> members, boolean includeApply) {
        if (CollectionUtil.getSize(members) == 0) {
            return;
        }
        for (FolderMember member : members) {
            // Pending applicants never reach the permission switch, and when includeApply is false
            // they are dropped entirely.
            if (member.waitingForApply()) {
                if (includeApply) {
                    mAppliedMembers.add(member);
                }
                continue;
            }
            // A permission outside 1 to 4 matches no case, so that member lands in no bucket.
            switch (member.permission) {
                case 1:
                    mOwners.add(member);
                    break;
                case 2:
                    mAdmins.add(member);
                    break;
                case 3:
                    mNormalMembers.add(member);
                    break;
                case 4:
                    mReadOnlyMembers.add(member);
                    break;
            }
        }
    }
}
