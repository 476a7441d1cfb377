// Stand-in for DBFlow 4's BaseModelQueriable (not served): loads the rows of a query into models through the
// table's adapter (loadFromCursor).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<TModel> extends BaseQueriable<TModel> implements ModelQueriable<TModel> {

    protected BaseModelQueriable(Class<TModel> table) {
        super(table);
    }

    @Override
    public List<TModel> queryList() {
        return loadList(getTable());
    }

    @Override
    public TModel querySingle() {
        return loadSingle(getTable());
    }

    public <TQueryModel> TQueryModel queryCustomSingle(Class<TQueryModel> queryModelClass) {
        return loadSingle(queryModelClass);
    }

    private <T> List<T> loadList(Class<T> modelClass) {
        InstanceAdapter<T> adapter = FlowManager.getInstanceAdapter(modelClass);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = query(getDatabase());
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private <T> T loadSingle(Class<T> modelClass) {
        InstanceAdapter<T> adapter = FlowManager.getInstanceAdapter(modelClass);
        FlowCursor cursor = query(getDatabase());
        try {
            if (cursor.moveToFirst()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                return model;
            }
            return null;
        } finally {
            cursor.close();
        }
    }
}
