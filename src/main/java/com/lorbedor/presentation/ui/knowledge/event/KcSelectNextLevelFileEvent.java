package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Asks the file picker to open the folder mNode.
 */
public class KcSelectNextLevelFileEvent {
    public Node mNode;
}
