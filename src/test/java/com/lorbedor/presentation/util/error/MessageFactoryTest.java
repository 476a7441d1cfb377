package com.lorbedor.presentation.util.error;

import static org.junit.Assert.assertEquals;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.res.ResUtilImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The text a failed request shows (what RxUtil.error puts on the view): the server's error code
 * worded by the app where it can, else the server's message, the network's state, or the
 * caller's backup text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageFactoryTest {

    private IResUtil mRes;

    @Before
    public void setUp() {
        mRes = new ResUtilImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void serverErrorsAreWordedByCodeElseByTheirMessageElseByTheBackup() {
        assertEquals(mRes.getString(R.string.error_code_30001),
                MessageFactory.error(mRes, new APIException(30001, "raw server text", null), "backup"));
        assertEquals("raw server text",
                MessageFactory.error(mRes, new APIException(123456789, "raw server text", null), "backup"));
        assertEquals("backup", MessageFactory.error(mRes, new APIException(123456789, "", null), "backup"));
    }

    @Test
    public void networkFailuresGiveTheNetworkTexts() {
        assertEquals(mRes.getString(R.string.common_network_timeout),
                MessageFactory.error(mRes, new SocketTimeoutException(), "backup"));
        assertEquals(mRes.getString(R.string.common_network_not_available),
                MessageFactory.error(mRes, new UnknownHostException("host"), "backup"));
        assertEquals("offline", MessageFactory.error(mRes, new NetworkConnectionException("offline"), "backup"));
    }

    @Test
    public void httpFailureNamesItsStatus() {
        Response<Object> response = Response.error(502, ResponseBody.create(MediaType.parse("text/plain"), ""));
        assertEquals(mRes.getString(R.string.common_server_error, 502),
                MessageFactory.error(mRes, new HttpException(response), null));
    }

    @Test
    public void otherErrorsGiveTheBackupAndAppErrorsTheirOwnText() {
        assertEquals("backup", MessageFactory.error(mRes, new IllegalStateException("internal"), "backup"));
        assertEquals("quota exceeded", MessageFactory.error(mRes, new CustomException("quota exceeded"), "backup"));
    }
}
