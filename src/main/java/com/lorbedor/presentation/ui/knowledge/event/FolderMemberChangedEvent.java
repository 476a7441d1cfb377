/*
 * Carries a RootDetail whose member list has changed, as given by the sender.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.RootDetail;

public class FolderMemberChangedEvent {

    public RootDetail mRootDetail;

    public FolderMemberChangedEvent(RootDetail rootDetail) {
        this.mRootDetail = rootDetail;
    }
}
