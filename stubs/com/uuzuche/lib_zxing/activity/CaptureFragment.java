// Stand-in for zxing-library's CaptureFragment (com.uuzuche.lib_zxing; the app used a changed AndroidX copy, not
// served). No camera can be opened here: the fragment shows the layout given through CodeUtils.setFragmentArgs (or
// nothing), never decodes, and has no preview handler.
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private int mScanType;

    public CaptureFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int layoutId = bundle != null ? bundle.getInt(CodeUtils.LAYOUT_ID, -1) : -1;
        if (layoutId != -1) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /**
     * Which codes to look for (QR, bar codes or both); there is no scanning here.
     */
    public void setScanType(int scanType) {
        mScanType = scanType;
    }

    public void stopPreview() {
    }

    public Handler getHandler() {
        return null;
    }

    /**
     * Whether a decoded text looks garbled (decoded with the wrong charset): it holds the replacement character, or
     * more than 40% of its characters are neither letters, digits, punctuation, spaces nor CJK ideographs.
     */
    public static boolean hasMessyCode(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\uFFFD') {
                return true;
            }
            Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
            boolean normal = Character.isLetterOrDigit(c) || Character.isWhitespace(c)
                    || Character.getType(c) == Character.OTHER_PUNCTUATION
                    || (c >= 0x20 && c < 0x7F)
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                    || block == Character.UnicodeBlock.GENERAL_PUNCTUATION;
            if (!normal) {
                count++;
            }
        }
        return count / (float) text.length() > 0.4f;
    }
}
