// Stand-in for WheelPicker's WheelView (com.zyyoona7.wheel, not served): only what the app names, the way a date
// range limit acts on the wheels.
package com.zyyoona7.wheel;

public class WheelView {

    public enum OverRangeMode {
        /** Values outside the range can be scrolled to; the selection springs back into range. */
        NORMAL,
        /** Values outside the range cannot be reached. */
        CANT_SCROLL,
        /** Values outside the range are hidden. */
        HIDE_ITEM
    }
}
