package com.lorbedor.domain.interactor.passport;

import javax.inject.Inject;

/**
 * The unread-count use case of the unread-count service; the service holds it for its work.
 */
public class UnReadCountPatch {

    @Inject
    public UnReadCountPatch() {
    }
}
