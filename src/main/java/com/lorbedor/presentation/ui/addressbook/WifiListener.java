package com.lorbedor.presentation.ui.addressbook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

/**
 * Registers a receiver for Wi-Fi state broadcasts and hands each state on to a WLANStateListener.
 */
public class WifiListener {

    private Context mContext;
    private WLANStateListener mStateListener;
    private WLANBroadcastReceiver mReceiver;

    public WifiListener(Context context) {
        mContext = context;
    }

    public void register(WLANStateListener listener) {
        mStateListener = listener;
        if (mReceiver == null) {
            mReceiver = new WLANBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    public void unregister() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        mStateListener = null;
    }

    private class WLANBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mStateListener == null) {
                return;
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                mStateListener.onStateChanged();
                return;
            }
            switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                case WifiManager.WIFI_STATE_ENABLED:
                    mStateListener.onStateEnabled();
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    mStateListener.onStateEnabling();
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    mStateListener.onStateDisabled();
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    mStateListener.onStateDisabling();
                    break;
                default:
                    mStateListener.onStateUnknow();
                    break;
            }
        }
    }

    public interface WLANStateListener {
        void onStateUnknow();

        void onStateEnabled();

        void onStateEnabling();

        void onStateDisabled();

        void onStateDisabling();

        void onStateChanged();
    }
}
