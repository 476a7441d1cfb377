package com.lorbedor.bubble.enumtype;

/**
 * Which edge of the highlighted view a guide bubble lines up with.
 */
public enum BubbleAlignType {
    LEFT,
    RIGHT,
    CENTER
}
