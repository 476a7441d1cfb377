package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Carries the node of a saved link.
 */
public class LinkSavedEvent {
    public Node mNode;

    public LinkSavedEvent(Node node) {
        this.mNode = node;
    }
}
