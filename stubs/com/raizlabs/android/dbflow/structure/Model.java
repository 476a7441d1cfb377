// Stand-in for DBFlow 4's Model (not served).
package com.raizlabs.android.dbflow.structure;

public interface Model extends ReadOnlyModel {

    boolean save();
}
