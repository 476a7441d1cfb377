/*
 * Hands receivers the latest UnReadCount, held in a public final field set once at construction.
 */
package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.net.passport.UnReadCount;

public class EventUnReadCountUpdated {

    public final UnReadCount mUnReadCount;

    public EventUnReadCountUpdated(UnReadCount unReadCount) {
        this.mUnReadCount = unReadCount;
    }
}
