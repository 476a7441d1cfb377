// Stand-in for zxing-library's CaptureActivityHandler (not served): the handler of a running camera preview. No camera
// runs here, so none is ever made (CaptureFragment.getHandler() is null).
package com.uuzuche.lib_zxing.decoding;

import android.os.Handler;

public final class CaptureActivityHandler extends Handler {

    CaptureActivityHandler() {
    }

    public void restartPreviewAndDecode() {
    }
}
