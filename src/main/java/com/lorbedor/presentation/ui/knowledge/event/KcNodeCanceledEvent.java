package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Posted when a picked file is unpicked in the file picker.
 */
public class KcNodeCanceledEvent {
    public Node mNode;
}
