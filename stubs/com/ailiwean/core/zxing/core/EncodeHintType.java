// Stand-in for NBZxing's repackaged ZXing core (not served): the encoding hints the app sets.
package com.ailiwean.core.zxing.core;

public enum EncodeHintType {
    ERROR_CORRECTION,
    CHARACTER_SET,
    MARGIN
}
