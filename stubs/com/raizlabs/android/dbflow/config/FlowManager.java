// Stand-in for DBFlow 4's FlowManager (not served). The app calls FlowManager.init(new FlowConfig.Builder(app).build())
// once; the tables and migrations come from GeneratedDatabaseHolder (DBFlow's generated registry), loaded by name as
// DBFlow does. Calling init() again (a new Application, e.g. in the next Robolectric test) closes the open database
// and starts over on the new context.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public class FlowManager {

    private static final String DEFAULT_DATABASE_HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    public static void init(FlowConfig flowConfig) {
        DatabaseHolder previous;
        synchronized (FlowManager.class) {
            previous = databaseHolder;
            databaseHolder = null;
            config = flowConfig;
        }
        // Closed outside the lock: a thread still writing holds its database and may be waiting for this lock.
        if (previous != null) {
            previous.close();
        }
        getDatabaseHolder();
    }

    public static synchronized Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init() was not called: the Application must initialise DBFlow");
        }
        return config.getContext();
    }

    static synchronized DatabaseHolder getDatabaseHolder() {
        if (databaseHolder == null) {
            try {
                databaseHolder = (DatabaseHolder) Class.forName(DEFAULT_DATABASE_HOLDER_CLASS).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot load " + DEFAULT_DATABASE_HOLDER_CLASS, e);
            }
        }
        return databaseHolder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = getDatabaseHolder().getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("Database " + databaseClass + " is not registered with DBFlow");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = getDatabaseHolder().getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("Model " + table + " is not a table of any DBFlow database");
        }
        return definition;
    }

    @SuppressWarnings("unchecked")
    public static <TModel> ModelAdapter<TModel> getModelAdapter(Class<TModel> modelClass) {
        ModelAdapter<TModel> adapter = getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("Model " + modelClass + " has no ModelAdapter");
        }
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public static <TModel> InstanceAdapter<TModel> getInstanceAdapter(Class<TModel> modelClass) {
        DatabaseDefinition definition = getDatabaseForTable(modelClass);
        InstanceAdapter<TModel> adapter = definition.getModelAdapterForTable(modelClass);
        if (adapter == null) {
            adapter = definition.getQueryModelAdapterForQueryClass(modelClass);
        }
        if (adapter == null) {
            throw new IllegalArgumentException("Model " + modelClass + " has no adapter");
        }
        return adapter;
    }

    public static <TModel> QueryModelAdapter<TModel> getQueryModelAdapter(Class<TModel> queryModelClass) {
        QueryModelAdapter<TModel> adapter = getDatabaseForTable(queryModelClass).getQueryModelAdapterForQueryClass(queryModelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("Query model " + queryModelClass + " has no QueryModelAdapter");
        }
        return adapter;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return getDatabaseHolder().getTypeConverterForClass(clazz);
    }
}
