package com.lorbedor.presentation.ui.camera2;

import java.util.List;

/**
 * What a text watermark draws: the lines, how many characters fit on one row (which also sets the
 * text size), where it goes and its colour.
 */
public class WaterMaskParam {
    public List<String> txt;
    public int itemCount;
    public int location;
    public int txtColor;

    public static class DefWaterMaskParam {
        public interface Location {
            int left_top = 0;
            int right_top = 1;
            int left_bottom = 2;
            int right_bottom = 3;
            int center = 4;
        }
    }
}
