/*
 * Declares the DBFlow database by name and schema version; DbHelper looks it up through
 * FlowManager.
 */
package com.lorbedor.data.cache.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = LorbedorDB.DB_NAME, version = LorbedorDB.VERSION)
public class LorbedorDB {

    public static final String DB_NAME = "Lorbedor_new";

    public static final int VERSION = 48;

}
