// Stand-in for DBFlow 4's ReadOnlyModel (not served).
package com.raizlabs.android.dbflow.structure;

public interface ReadOnlyModel {

    void load();
}
