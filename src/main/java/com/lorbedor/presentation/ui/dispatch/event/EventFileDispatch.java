/*
 * A plain event that carries a dispatch entity, an integer module type and a target class in
 * public fields, with no validation.
 */
package com.lorbedor.presentation.ui.dispatch.event;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

public class EventFileDispatch {

    /**
     * Any of these fields may be null or reassigned by receivers, because they are public and the
     * constructor does not check them.
     */
    public FileDispatchEntity mDispatchEntity;
    public int mDispatchModuleType;
    public Class mClass;

    public EventFileDispatch(FileDispatchEntity dispatchEntity, int dispatchModuleType, Class targetClass) {
        mDispatchEntity = dispatchEntity;
        mDispatchModuleType = dispatchModuleType;
        mClass = targetClass;
    }
}
