// Stand-in for the vivo push SDK (vendor jar, not served): answer of turnOnPush/turnOffPush.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
