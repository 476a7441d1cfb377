// Stand-in for DBFlow 4's Queriable (not served).
package com.raizlabs.android.dbflow.sql.queriable;

public interface Queriable {

    long count();
}
