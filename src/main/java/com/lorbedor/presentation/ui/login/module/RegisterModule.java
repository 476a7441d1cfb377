/*
 * Declares how Dagger builds the register-area presenters. Each method receives its view-data
 * dependencies from the graph and returns a new concrete presenter typed as its interface. All six
 * carry @PerActivity, so a component of that scope creates each once and hands the same instance
 * to every injection point in it, such as the country-select fragment's presenter field.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.login.RegisterViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.login.presenter.CountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.GuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.GuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;
import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterAccountPresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterIdentifyCodePresenter;
import com.lorbedor.presentation.ui.login.presenter.RegisterSetPasswordPresenter;

import dagger.Provides;

@dagger.Module
public class RegisterModule {
    @PerActivity
    @Provides
    IRegisterAccountPresenter provideRegisterAccountPresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        // The account and identify-code presenters take the same two inputs, RegisterViewData and
        // PassportViewData.
        return new RegisterAccountPresenter(registerViewData, passportViewData);
    }

    @PerActivity
    @Provides
    IRegisterIdentifyCodePresenter provideRegisterIdentifyCodePresenter(RegisterViewData registerViewData, PassportViewData passportViewData) {
        return new RegisterIdentifyCodePresenter(registerViewData, passportViewData);
    }

    @PerActivity
    @Provides
    IRegisterSetPasswordPresenter provideRegisterSetPasswordPresenter(RegisterViewData registerViewData, CurUserViewData curUserViewData, OauthViewData oauthViewData) {
        // This is the only provider in this module that needs OauthViewData, which it takes in
        // addition to register and current-user data.
        return new RegisterSetPasswordPresenter(registerViewData, curUserViewData, oauthViewData);
    }

    @PerActivity
    @Provides
    ICountrySelectPresenter provideCountrySelectPresenter(RegisterViewData registerViewData) {
        return new CountrySelectPresenter(registerViewData);
    }

    @PerActivity
    @Provides
    IGuideToContactPresenter provideGuideToContactPresenter() {
        // It has no dependencies, so its factory needs nothing but the module.
        return new GuideToContactPresenter();
    }

    @PerActivity
    @Provides
    IGuideToSelectUserKindPresenter provideGuideToSelectUserKindPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData) {
        // Does not use RegisterViewData; it draws on passport and current-user data instead.
        return new GuideToSelectUserKindPresenter(passportViewData, curUserViewData);
    }
}
