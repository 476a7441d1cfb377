/*
 * Callbacks for an app-roles screen. Roles arrive grouped in a map of lists keyed by string,
 * pending applications arrive as a list, and member status arrives as a boxed Integer that may be
 * null.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.Map;

public interface IAppRolesView extends IBaseView {

    void hideRefresh();

    void renderRoles(Map<String, ArrayList<AppRole>> allAppRoles);

    void renderApplyRoles(ArrayList<AppApprovalRole> applyRoles);

    void renderMemberStatus(Integer memberStatus);
}
