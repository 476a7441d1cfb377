// Stand-in for DBFlow 4's Select (not served): "SELECT <columns>", continued with from(table).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(this, table);
    }

    String getQuery() {
        StringBuilder builder = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            builder.append("*");
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(properties[i].getQuery());
            }
        }
        return builder.toString();
    }
}
