// Stand-in for com.tencent.could.component.common.core.event.EventReporter of the Tencent cloud
// common component (reports SDK events to a remote Tencent service; not served). Nothing is sent.
package com.tencent.could.component.common.core.event;

public class EventReporter {

    public static void report(String eventCode, String params, String sessionId) {
    }
}
