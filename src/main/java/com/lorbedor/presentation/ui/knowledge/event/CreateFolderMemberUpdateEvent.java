/*
 * Carries a list of folder members in a final field, holding the same list the sender passed.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.FolderMember;

import java.util.List;

public class CreateFolderMemberUpdateEvent {

    public final List<FolderMember> mMembers;

    public CreateFolderMemberUpdateEvent(List<FolderMember> members) {
        mMembers = members;
    }
}
