// Stand-in for the vivo push SDK (vendor jar, not served): answer of getRegId.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regId);

    void onFail(Integer errorCode);
}
