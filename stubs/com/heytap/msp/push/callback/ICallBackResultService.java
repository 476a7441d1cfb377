// Stand-in for the OPPO/Heytap push SDK (vendor aar, not served): the callback of register().
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    void onUnRegister(int responseCode);
}
