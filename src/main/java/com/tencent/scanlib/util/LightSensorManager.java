/*
 * Listens to the default ambient light sensor and forwards each reading in lux to one registered
 * LightCallback. start registers a listener once until stop unregisters it, and setCallback only
 * accepts a callback after start has created that listener.
 */
package com.tencent.scanlib.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class LightSensorManager {

    private SensorManager mSensorManager;
    private LightSensorManager.LightSensorListener mListener;
    /**
     * Set at the top of start even when no sensor exists, so repeated start calls return early
     * until stop.
     */
    private boolean hasStarted = false;
    private static LightSensorManager lightSensorManager;
    private LightCallback mCallback;

    private LightSensorManager() {
    }

    public static LightSensorManager getInstance() {
        if (lightSensorManager == null) {
            lightSensorManager = new LightSensorManager();
        }
        return lightSensorManager;
    }

    /**
     * 停止获取环境光线强度
     */
    public void stop() {
        if (!hasStarted || mSensorManager == null) {
            return;
        }
        hasStarted = false;
        mSensorManager.unregisterListener(mListener);
    }

    public void start(Context context) {
        if (hasStarted) {
            return;
        }
        hasStarted = true;

        // The service is fetched from the application context rather than the calling activity.
        mSensorManager = (SensorManager) context.getApplicationContext()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);//获取光线传感器
        if (mLightSensor != null) {
            mListener = new LightSensorManager.LightSensorListener();
            mSensorManager.registerListener(mListener, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Log.e("LightSensor", " 光线传感器不可用~");
        }
    }

    public void setCallback(LightCallback callback) {
        if (mListener != null) {
            // The callback is kept across stop, so readings after a later start reach it again
            // until clearCallback.
            mCallback = callback;
        } else {
            Log.e("LightSensor", "设备无光线传感器或者未调用start()方法");
        }
    }

    public void clearCallback() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    /**
     * Called for each light reading while a listener is registered.
     */
    public interface LightCallback {
        void onLightChanged(float lux);
    }

    private class LightSensorListener implements SensorEventListener {

        private float lux;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // 判断当前是否为环境光线传感器
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                // values[0] is the illuminance in lux for light sensor events.
                lux = event.values[0];
                if (mCallback != null) {
                    mCallback.onLightChanged(lux);
                }
                Log.d("LightSensor", "lux : " + lux);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
