package com.lorbedor.domain.viewdata.invitation.vm;

import com.lorbedor.data.model.net.invitation.InvitationRecord;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A person invited to the company.
 */
public class InvitationRecordVM extends ViewModel<InvitationRecord> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
