/*
 * Answers network availability through NetworkUtil and turns one localized "not available" string
 * into either a short toast or a NetworkConnectionException, so both paths report the same
 * message. The stored context is used for the availability check, the toast and the string lookup.
 */
package com.lorbedor.presentation.util.manager;

import android.content.Context;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.INetworkManager;

public class NetworkManager implements INetworkManager {

    Context mContext;

    public NetworkManager(Context context) {
        mContext = context;
    }

    @Override
    public boolean isAvailable() {
        return NetworkUtil.isAvailable(mContext);
    }

    @Override
    public void showNotAvailable() {
        Toast.makeText(mContext, getErrorConnectMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getErrorConnectMsg() {
        return mContext.getString(R.string.common_network_not_available);
    }

    @Override
    public NetworkConnectionException exception() {
        // This only builds the exception; the caller decides whether to throw it or emit it.
        return new NetworkConnectionException(getErrorConnectMsg());
    }
}
