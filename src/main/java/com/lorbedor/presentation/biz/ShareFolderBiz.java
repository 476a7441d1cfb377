package com.lorbedor.presentation.biz;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;

/**
 * Rules of shared folders.
 */
public class ShareFolderBiz {

    private ShareFolderBiz() {
    }

    /**
     * The name of a member's permission on a shared folder: 1 owner, 2 admin, 3 may edit, 4 may
     * only read.
     */
    public static String getPermissionDescription(int permission) {
        int resId;
        switch (permission) {
            case 1:
                resId = R.string.folder_permission_owner;
                break;
            case 2:
                resId = R.string.folder_permission_admin;
                break;
            case 3:
                resId = R.string.folder_permission_editable;
                break;
            case 4:
                resId = R.string.folder_permission_readonly;
                break;
            default:
                return "";
        }
        return LorbedorApp.getContext().getString(resId);
    }
}
