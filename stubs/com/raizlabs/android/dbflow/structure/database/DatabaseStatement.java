// Stand-in for DBFlow 4's DatabaseStatement (not served): a compiled statement that the generated adapters bind.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindNull(int index);

    void bindStringOrNull(int index, String value);

    void bindNumberOrNull(int index, Number number);

    long executeInsert();

    long executeUpdateDelete();

    void close();
}
