package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorbedor.SignedIn;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** The lock screen that a signed-in start shows when the user turned on a fingerprint or gesture login. */
@RunWith(RobolectricTestRunner.class)
public class LoginCertifyJobsTest {

    /** With fingerprint login on, the lock screen asks for the fingerprint at once, without a tap. */
    @Test
    public void fingerprintLoginAsksForTheFingerprintAtOnce() {
        SignedIn.asTestUser();
        SafetyCertifyUtils.getInstance().setFingerprintLoginStatus(true);
        LoginCertifyActivity lock = Robolectric.buildActivity(LoginCertifyActivity.class,
                Bundler.loginCertifyActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(lock.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
    }
}
