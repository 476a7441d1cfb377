package com.lorbedor.presentation.ui.mine;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** The app knows its own version from the manifest: the settings screen shows it and the upgrade check sends it. */
@RunWith(RobolectricTestRunner.class)
public class VersionJobsTest {

    @Rule
    public TemporaryFolder mData = new TemporaryFolder();

    @Test
    public void settingsShowTheVersionAndTheUpgradeCheckSendsItsCode() throws Exception {
        SignedIn.asTestUser();
        StandInRequests server = new StandInRequests(mData.getRoot().getPath());
        try {
            // as the Me tab opens it (MyFragment)
            Activity activity = Robolectric.buildActivity(SystemSettingActivity.class,
                    Bundler.systemSettingActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
            settle();
            TextView version = activity.findViewById(R.id.tv_system_setting_update_version);
            assertEquals(activity.getString(R.string.current_version) + "(1.0-1557)", version.getText().toString());

            activity.findViewById(R.id.ll_system_setting_update).performClick();
            // the answer is handled here, not in the next test
            settleAll(() -> !server.to("v1/Upgrade/Check_LCPUpgrade").isEmpty());
            String sent = server.to("v1/Upgrade/Check_LCPUpgrade");
            assertTrue(sent, sent.contains("version_code=1557"));
        } finally {
            server.stop();
        }
    }
}
