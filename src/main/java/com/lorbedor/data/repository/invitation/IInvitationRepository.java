package com.lorbedor.data.repository.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;

import java.util.List;

import rx.Observable;

public interface IInvitationRepository {

    Observable<String> getInviteLink(String sourceId, int type, int sourceType);

    Observable<List<InvitationEntity>> getInvitationRecordList(String sourceId, boolean isGroup, int pageIndex, int pageSize);

    Observable<Boolean> deleteRecord(String sourceId);

    Observable<List<InvitationRecord>> getProjectInviteList(String projectId, int pageIndex, int pageSize);

    Observable<List<Contact>> inviteUserByAccount(String groupId, int type, String accountIds);

    Observable<List<Contact>> inviteUserByAccounts(String groupId, int type, List<String> accountIds);

    Observable<Void> inviteUserByAccountIds(String sourceId, int isGroup, List<String> accountIds);

    Observable<InvitationQrcodeEntity> getQrCodeEntity(String projectId);

    Observable<Void> inviteUserJoinGroup(String groupId, String accountIds);
}
