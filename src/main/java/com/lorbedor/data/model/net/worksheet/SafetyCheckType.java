/*
 * Integer codes for four safety check kinds, kept as constants in a source-retained annotation.
 */
package com.lorbedor.data.model.net.worksheet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SafetyCheckType {
    int PassWord = 1;
    int Gesture = 2;
    int Fingerprint = 3;
    int FaceId = 4;
}
