package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Posted when the target folder of a move is picked; locationType is where that folder stands (see LocationType).
 */
public class KcSelectFolderForMoveEvent {
    public Node mNode;
    public int locationType;
}
