/*
 * Fetches the contacts for a role by handing the role id to the injected role repository's
 * getAllRoles and returning its Observable list as is.
 */
package com.lorbedor.domain.viewdata.role;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class RoleViewData extends BaseViewData<Contact> {

    IRoleRepository mRoleRepository;

    @Inject
    public RoleViewData(IRoleRepository roleRepository) {
        mRoleRepository = roleRepository;
    }

    public Observable<List<Contact>> getRoleContacts(String roleId) {
        return mRoleRepository.getAllRoles(roleId);
    }
}
