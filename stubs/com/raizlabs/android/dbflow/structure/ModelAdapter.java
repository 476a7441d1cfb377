// Stand-in for DBFlow 4's ModelAdapter (not served): the base of the generated *_Table classes. It saves, inserts,
// updates and deletes models with the statements and bindings that the generated subclass gives, as DBFlow's
// ModelSaver does (save = update when the row exists, else insert; foreign keys saved first).
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

public abstract class ModelAdapter<TModel> extends InstanceAdapter<TModel> implements InternalAdapter<TModel> {

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public abstract String getTableName();

    public abstract Property getProperty(String columnName);

    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract String getCreationQuery();

    @Override
    public abstract void bindToInsertValues(ContentValues values, TModel model);

    @Override
    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public void bindToInsertStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    @Override
    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    @Override
    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    /**
     * The generated tables hold their columns in a static ALL_COLUMN_PROPERTIES array; a table class that does not
     * override this method answers with that array.
     */
    public IProperty[] getAllColumnProperties() {
        try {
            return (IProperty[]) getClass().getField("ALL_COLUMN_PROPERTIES").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass() + " has no ALL_COLUMN_PROPERTIES", e);
        }
    }

    public void saveForeignKeys(TModel model, DatabaseWrapper wrapper) {
    }

    @Override
    public boolean save(TModel model) {
        return save(model, getWritableDatabaseForTable());
    }

    @Override
    public boolean save(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement insertStatement = wrapper.compileStatement(getCompiledStatementQuery());
        DatabaseStatement updateStatement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            return save(model, wrapper, insertStatement, updateStatement);
        } finally {
            insertStatement.close();
            updateStatement.close();
        }
    }

    private boolean save(TModel model, DatabaseWrapper wrapper, DatabaseStatement insertStatement, DatabaseStatement updateStatement) {
        boolean exists = exists(model, wrapper);
        if (exists) {
            exists = update(model, wrapper, updateStatement);
        }
        if (!exists) {
            exists = insert(model, wrapper, insertStatement) > -1;
        }
        return exists;
    }

    @Override
    public void saveAll(Collection<TModel> models) {
        saveAll(models, getWritableDatabaseForTable());
    }

    @Override
    public void saveAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models.isEmpty()) {
            return;
        }
        DatabaseStatement insertStatement = wrapper.compileStatement(getCompiledStatementQuery());
        DatabaseStatement updateStatement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            for (TModel model : models) {
                save(model, wrapper, insertStatement, updateStatement);
            }
        } finally {
            insertStatement.close();
            updateStatement.close();
        }
    }

    @Override
    public long insert(TModel model) {
        return insert(model, getWritableDatabaseForTable());
    }

    @Override
    public long insert(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement insertStatement = wrapper.compileStatement(getCompiledStatementQuery());
        try {
            return insert(model, wrapper, insertStatement);
        } finally {
            insertStatement.close();
        }
    }

    private long insert(TModel model, DatabaseWrapper wrapper, DatabaseStatement insertStatement) {
        saveForeignKeys(model, wrapper);
        bindToInsertStatement(insertStatement, model);
        return insertStatement.executeInsert();
    }

    @Override
    public void insertAll(Collection<TModel> models) {
        insertAll(models, getWritableDatabaseForTable());
    }

    @Override
    public void insertAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models.isEmpty()) {
            return;
        }
        DatabaseStatement insertStatement = wrapper.compileStatement(getCompiledStatementQuery());
        try {
            for (TModel model : models) {
                insert(model, wrapper, insertStatement);
            }
        } finally {
            insertStatement.close();
        }
    }

    @Override
    public boolean update(TModel model) {
        return update(model, getWritableDatabaseForTable());
    }

    @Override
    public boolean update(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement updateStatement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            return update(model, wrapper, updateStatement);
        } finally {
            updateStatement.close();
        }
    }

    private boolean update(TModel model, DatabaseWrapper wrapper, DatabaseStatement updateStatement) {
        saveForeignKeys(model, wrapper);
        bindToUpdateStatement(updateStatement, model);
        return updateStatement.executeUpdateDelete() != 0;
    }

    @Override
    public void updateAll(Collection<TModel> models) {
        updateAll(models, getWritableDatabaseForTable());
    }

    @Override
    public void updateAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models.isEmpty()) {
            return;
        }
        DatabaseStatement updateStatement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            for (TModel model : models) {
                update(model, wrapper, updateStatement);
            }
        } finally {
            updateStatement.close();
        }
    }

    @Override
    public boolean delete(TModel model) {
        return delete(model, getWritableDatabaseForTable());
    }

    @Override
    public boolean delete(TModel model, DatabaseWrapper wrapper) {
        DatabaseStatement deleteStatement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            return delete(model, deleteStatement);
        } finally {
            deleteStatement.close();
        }
    }

    private boolean delete(TModel model, DatabaseStatement deleteStatement) {
        bindToDeleteStatement(deleteStatement, model);
        return deleteStatement.executeUpdateDelete() != 0;
    }

    @Override
    public void deleteAll(Collection<TModel> models) {
        deleteAll(models, getWritableDatabaseForTable());
    }

    @Override
    public void deleteAll(Collection<TModel> models, DatabaseWrapper wrapper) {
        if (models.isEmpty()) {
            return;
        }
        DatabaseStatement deleteStatement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            for (TModel model : models) {
                delete(model, deleteStatement);
            }
        } finally {
            deleteStatement.close();
        }
    }
}
