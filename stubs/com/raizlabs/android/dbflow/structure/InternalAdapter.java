// Stand-in for DBFlow 4's InternalAdapter (not served): what a table's adapter does with models.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Collection;

public interface InternalAdapter<TModel> {

    String getTableName();

    boolean save(TModel model);

    boolean save(TModel model, DatabaseWrapper databaseWrapper);

    void saveAll(Collection<TModel> models);

    void saveAll(Collection<TModel> models, DatabaseWrapper databaseWrapper);

    long insert(TModel model);

    long insert(TModel model, DatabaseWrapper databaseWrapper);

    void insertAll(Collection<TModel> models);

    void insertAll(Collection<TModel> models, DatabaseWrapper databaseWrapper);

    boolean update(TModel model);

    boolean update(TModel model, DatabaseWrapper databaseWrapper);

    void updateAll(Collection<TModel> models);

    void updateAll(Collection<TModel> models, DatabaseWrapper databaseWrapper);

    boolean delete(TModel model);

    boolean delete(TModel model, DatabaseWrapper databaseWrapper);

    void deleteAll(Collection<TModel> models);

    void deleteAll(Collection<TModel> models, DatabaseWrapper databaseWrapper);

    void bindToInsertValues(ContentValues values, TModel model);

    void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    void bindToDeleteStatement(DatabaseStatement statement, TModel model);
}
