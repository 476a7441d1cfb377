/*
 * Adds a list of file strings and an upload Node to a CheckableEvent; the sender sets both after
 * construction.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.events.CheckableEvent;

import java.util.ArrayList;

public class KcFileSelectEvent extends CheckableEvent {

    public ArrayList<String> fileList;
    public Node uploadLocation;

    public KcFileSelectEvent(Class clazz, String id) {
        super(clazz, id);
    }
}
