package com.lorbedor.presentation.util.error;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.IResUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Turns an error into the text shown to the user. An empty result means nothing is shown.
 */
public class MessageFactory {

    /** Name prefix of the string resources that word the server's error codes. */
    static final String ERROR_CODE_PREFIX = "error_code_";

    private MessageFactory() {
    }

    /**
     * The server's own code is worded by an {@code error_code_<code>} string where there is one,
     * else by the server's message; a lost or failed connection by the network messages; an error
     * the app raised itself by its message. Anything else gives {@code backupMsg}.
     */
    public static String error(IResUtil res, Throwable e, String backupMsg) {
        if (e instanceof APIException) {
            APIException apiException = (APIException) e;
            int id = res.getIdentifier(ERROR_CODE_PREFIX + apiException.errorCode, "string");
            if (id != 0) {
                return res.getString(id);
            }
            if (!TextUtils.isEmpty(apiException.errorMsg)) {
                return apiException.errorMsg;
            }
            return backupMsg;
        }
        if (e instanceof NetworkConnectionException || e instanceof CustomException) {
            return TextUtils.isEmpty(e.getMessage()) ? backupMsg : e.getMessage();
        }
        if (e instanceof SocketTimeoutException) {
            return res.getString(R.string.common_network_timeout);
        }
        if (e instanceof IOException) {
            return res.getString(R.string.common_network_not_available);
        }
        if (e instanceof HttpException) {
            return res.getString(R.string.common_server_error, ((HttpException) e).code());
        }
        return backupMsg;
    }
}
