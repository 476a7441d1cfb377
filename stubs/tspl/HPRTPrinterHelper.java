// Stand-in for the HPRT TSPL label-printer SDK (vendor jar, not served). No printer port can be opened here: the port
// is never open and each print command fails with the SDK's error code -1.
package tspl;

import android.graphics.Bitmap;

public class HPRTPrinterHelper {

    private static final int ERROR = -1;

    public static boolean IsOpened() {
        return false;
    }

    public static int Home() throws Exception {
        return ERROR;
    }

    public static int Formfeed() throws Exception {
        return ERROR;
    }

    /** The SDK's 0 on success; no port opens here. */
    public static int PortOpen(String portSetting) throws Exception {
        return ERROR;
    }

    public static boolean PortClose() throws Exception {
        return false;
    }

    public static int printAreaSize(String width, String height) throws Exception {
        return ERROR;
    }

    public static int Direction(String direction) throws Exception {
        return ERROR;
    }

    public static int CLS() throws Exception {
        return ERROR;
    }

    public static int printImage(String x, String y, Bitmap bitmap, boolean isBlackWhite, boolean isCompress) throws Exception {
        return ERROR;
    }

    public static int Print(String copies, String sets) throws Exception {
        return ERROR;
    }
}
