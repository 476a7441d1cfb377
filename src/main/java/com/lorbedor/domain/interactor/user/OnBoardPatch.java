/*
 * Use case that returns the user repository's onboarding-status Observable unchanged, adding no
 * mapping, caching or scheduling of its own.
 */
package com.lorbedor.domain.interactor.user;

import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.repository.user.IUserRepository;

import javax.inject.Inject;

import rx.Observable;

public class OnBoardPatch {

    private IUserRepository mUserRepository;

    @Inject
    public OnBoardPatch(IUserRepository userRepository) {
        this.mUserRepository = userRepository;
    }

    public Observable<OnboardStatus> execute() {
        return mUserRepository.getOnBoardStatus();
    }
}
