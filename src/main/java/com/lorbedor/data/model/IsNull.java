package com.lorbedor.data.model;

/**
 * A model that can tell whether it holds no data (e.g. a reply parsed from the wrong shape).
 */
public interface IsNull {

    boolean isNull();
}
