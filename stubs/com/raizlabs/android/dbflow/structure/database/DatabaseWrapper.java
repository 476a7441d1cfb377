// Stand-in for DBFlow 4's DatabaseWrapper (not served): the database that statements and transactions run on.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {

    void execSQL(String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    int getVersion();

    DatabaseStatement compileStatement(String rawQuery);

    /**
     * Runs a query whose "?" take args, bound by their type.
     */
    FlowCursor rawQuery(String query, Object[] args);

    long longForQuery(String query, Object[] args);

    int executeUpdateDelete(String query, Object[] args);
}
