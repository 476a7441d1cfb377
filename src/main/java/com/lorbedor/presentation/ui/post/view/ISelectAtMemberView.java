package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

/**
 * The select at member view, as its presenter sees it.
 */
public interface ISelectAtMemberView extends IBaseView {
    void refreshDataList(ArrayList<Contact> contacts);
}
