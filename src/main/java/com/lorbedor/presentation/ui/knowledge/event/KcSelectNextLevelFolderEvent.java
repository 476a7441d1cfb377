package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Asks the folder picker to open the next level below mNode; companyId is the company the node belongs to.
 */
public class KcSelectNextLevelFolderEvent {
    public Node mNode;
    public String companyId;
}
