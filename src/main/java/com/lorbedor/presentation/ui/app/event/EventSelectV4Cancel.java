/*
 * Holds an id string and a Class, and check reports whether a given pair equals them.
 */
package com.lorbedor.presentation.ui.app.event;

public class EventSelectV4Cancel {
    public String eventBusId;
    public Class clazz;

    public EventSelectV4Cancel(String eventBusId, Class clazz) {
        this.eventBusId = eventBusId;
        this.clazz = clazz;
    }

    /**
     * Throws if the given id is null.
     */
    public boolean check(String evebtBusId, Class clazz) {
        return evebtBusId.equals(this.eventBusId) && this.clazz.equals(clazz);
    }
}
