// Stand-in for the Tencent QBar scan SDK's QbarNative (native vendor library, not served): only the zoom hint that
// the scan code reads.
package com.tencent.qbar;

public class QbarNative {

    public static class QBarZoomInfo {
        public boolean isZoom;
        public float zoomFactor;
    }
}
