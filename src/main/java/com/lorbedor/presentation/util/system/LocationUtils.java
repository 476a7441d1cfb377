package com.lorbedor.presentation.util.system;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's position from the system location service, with the address there.
 */
public class LocationUtils {
    private static volatile LocationUtils sInstance;

    private final Context mContext;

    private final LocationManager mLocationManager;

    private AddressCallback mAddressCallback;

    /** Told the position found and its address (null where none is known). */
    public interface AddressCallback {
        void onGetAddress(Address address, double latitude, double longitude);
    }

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLocationManager.removeUpdates(this);
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationUtils.class) {
                if (sInstance == null) {
                    sInstance = new LocationUtils(context);
                }
            }
        }
        return sInstance;
    }

    public boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Finds the position once and tells the callback: at once from the last known one, else when
     * the location service reports one. Nothing happens without the location permission.
     */
    @SuppressLint("MissingPermission")
    public void setAddressCallback(AddressCallback addressCallback) {
        mAddressCallback = addressCallback;
        if (mLocationManager == null || !checkLocationPermission()) {
            return;
        }
        String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        Location last = mLocationManager.getLastKnownLocation(provider);
        if (last != null) {
            deliver(last);
            return;
        }
        if (mLocationManager.isProviderEnabled(provider)) {
            mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
        }
    }

    private void deliver(Location location) {
        if (mAddressCallback == null) {
            return;
        }
        Address address = null;
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            address = null;
        }
        mAddressCallback.onGetAddress(address, location.getLatitude(), location.getLongitude());
    }
}
