package com.lorbedor.presentation.util.push.event;

/**
 * The user's alias was bound to the push channel, or not.
 */
public class EventSetAliasChanged {
    public boolean isSet;

    public EventSetAliasChanged(boolean isSet) {
        this.isSet = isSet;
    }
}
