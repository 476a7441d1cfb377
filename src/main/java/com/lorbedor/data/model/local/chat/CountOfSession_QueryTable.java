/*
 * Turns query result rows into CountOfSession objects for DBFlow. It names the model class,
 * creates empty instances and fills each instance's count from the cursor column of the same name;
 * it only reads rows and issues no writes.
 */
package com.lorbedor.data.model.local.chat;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CountOfSession_QueryTable extends QueryModelAdapter<CountOfSession> {

    public static final Property<Integer> count = new Property<Integer>(CountOfSession.class, "count");

    public CountOfSession_QueryTable(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<CountOfSession> getModelClass() {
        return CountOfSession.class;
    }

    @Override
    public final CountOfSession newInstance() {
        return new CountOfSession();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CountOfSession model) {
        // getIntOrDefault falls back to a default value when the column is absent or null instead
        // of throwing.
        model.count = cursor.getIntOrDefault("count");
    }
}
