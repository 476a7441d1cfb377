/*
 * Exposes invitation operations to callers as RxJava Observables, each delegating to the injected
 * IInvitationRepository. Most methods pass their arguments straight through. Two reshape
 * repository results into view-model lists with VMUtil.toVMList, one checks its input before
 * calling, and one turns a contact list into a success flag.
 */
package com.lorbedor.domain.viewdata.invitation;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.domain.viewdata.util.VMUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class InvitationViewData extends BaseViewData<String> {

    IInvitationRepository mInvitationRepository;

    @Inject
    public InvitationViewData(IInvitationRepository invitationRepository) {
        mInvitationRepository = invitationRepository;
    }

    public Observable<String> getInviteLink(String companyId, int uid, int renew) {
        return mInvitationRepository.getInviteLink(companyId, uid, renew);
    }

    /**
     * The second repository argument is fixed to true for every request, and the entities are
     * converted to InvitationEntityVM items through VMUtil.toVMList.
     */
    public Observable<List<InvitationEntityVM>> getInvitationRecords(String companyId, int pageIndex, int pageSize) {
        return mInvitationRepository.getInvitationRecordList(companyId, true, pageIndex, pageSize)
                .compose(VMUtil.toVMList(InvitationEntityVM.class));
    }

    public Observable<Boolean> deleteInviteLink(InvitationEntity invitationEntity) {
        // A null entity, or a null or empty token, yields a single false without contacting the
        // repository, so callers get the same Boolean stream type as a real deletion result.
        if (invitationEntity == null || TextUtils.isEmpty(invitationEntity.token)) {
            return Observable.just(false);
        }
        return mInvitationRepository.deleteRecord(invitationEntity.token);
    }

    public Observable<List<InvitationRecordVM>> getCompanyInvitationRecords(String companyId, int pageIndex, int pageSize) {
        // Project invitations become InvitationRecordVM items, unlike getInvitationRecords, which
        // produces InvitationEntityVM items.
        return mInvitationRepository.getProjectInviteList(companyId, pageIndex, pageSize).compose(VMUtil.toVMList(InvitationRecordVM.class));
    }

    public Observable<List<Contact>> inviteUserByAccount(String companyId, int uid, String key) {
        return mInvitationRepository.inviteUserByAccount(companyId, uid, key);
    }

    public Observable<Boolean> inviteUserByAccount(String companyId, int uid, List<String> keyList) {
        // This overload takes many keys and emits true only when the repository returns a non-null
        // list with at least one contact, so a null or empty list gives false and a list of two
        // contacts gives true.
        return mInvitationRepository.inviteUserByAccounts(companyId, uid, keyList).flatMap(new Func1<List<Contact>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<Contact> contactList) {
                return Observable.just(contactList != null && contactList.size() > 0);
            }
        });
    }

    public Observable<Void> inviteUserByAccountIds(String companyId, int uid, List<String> idList) {
        return mInvitationRepository.inviteUserByAccountIds(companyId, uid, idList);
    }

    public Observable<InvitationQrcodeEntity> getQrCodeEntity(String companyId) {
        return mInvitationRepository.getQrCodeEntity(companyId);
    }

    public Observable<Void> inviteUserJoinGroup(String companyId, String groupId) {
        return mInvitationRepository.inviteUserJoinGroup(companyId, groupId);
    }
}
