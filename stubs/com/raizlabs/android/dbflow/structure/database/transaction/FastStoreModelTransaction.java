// Stand-in for DBFlow 4's FastStoreModelTransaction (not served): saves, inserts or deletes a list of models through
// their adapter, inside the transaction that runs it.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.InternalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FastStoreModelTransaction<TModel> implements ITransaction {

    interface ProcessModelList<TModel> {
        void processModel(List<TModel> models, InternalAdapter<TModel> adapter, DatabaseWrapper wrapper);
    }

    public static <TModel> Builder<TModel> saveBuilder(InternalAdapter<TModel> internalAdapter) {
        return new Builder<>(internalAdapter, new ProcessModelList<TModel>() {
            @Override
            public void processModel(List<TModel> models, InternalAdapter<TModel> adapter, DatabaseWrapper wrapper) {
                adapter.saveAll(models, wrapper);
            }
        });
    }

    public static <TModel> Builder<TModel> insertBuilder(InternalAdapter<TModel> internalAdapter) {
        return new Builder<>(internalAdapter, new ProcessModelList<TModel>() {
            @Override
            public void processModel(List<TModel> models, InternalAdapter<TModel> adapter, DatabaseWrapper wrapper) {
                adapter.insertAll(models, wrapper);
            }
        });
    }

    public static <TModel> Builder<TModel> deleteBuilder(InternalAdapter<TModel> internalAdapter) {
        return new Builder<>(internalAdapter, new ProcessModelList<TModel>() {
            @Override
            public void processModel(List<TModel> models, InternalAdapter<TModel> adapter, DatabaseWrapper wrapper) {
                adapter.deleteAll(models, wrapper);
            }
        });
    }

    private final List<TModel> models;
    private final InternalAdapter<TModel> internalAdapter;
    private final ProcessModelList<TModel> processModelList;

    FastStoreModelTransaction(Builder<TModel> builder) {
        models = builder.models;
        internalAdapter = builder.internalAdapter;
        processModelList = builder.processModelList;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        if (models != null) {
            processModelList.processModel(models, internalAdapter, databaseWrapper);
        }
    }

    public static final class Builder<TModel> {

        private final InternalAdapter<TModel> internalAdapter;
        private final ProcessModelList<TModel> processModelList;
        private final List<TModel> models = new ArrayList<>();

        Builder(InternalAdapter<TModel> internalAdapter, ProcessModelList<TModel> processModelList) {
            this.internalAdapter = internalAdapter;
            this.processModelList = processModelList;
        }

        public Builder<TModel> add(TModel model) {
            models.add(model);
            return this;
        }

        public Builder<TModel> addAll(Collection<? extends TModel> models) {
            if (models != null) {
                this.models.addAll(models);
            }
            return this;
        }

        public FastStoreModelTransaction<TModel> build() {
            return new FastStoreModelTransaction<>(this);
        }
    }
}
