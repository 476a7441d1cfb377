package com.lorbedor.bubble.enumtype;

/**
 * The side of a bubble its arrow points out of; the values match the arrowLocation attribute.
 */
public enum ArrowLocation {
    LEFT(0x00),
    RIGHT(0x01),
    TOP(0x02),
    BOTTOM(0x03);

    private final int mValue;

    ArrowLocation(int value) {
        mValue = value;
    }

    public static ArrowLocation mapIntToValue(int value) {
        for (ArrowLocation location : values()) {
            if (location.mValue == value) {
                return location;
            }
        }
        return LEFT;
    }

    public int getValue() {
        return mValue;
    }
}
