// Stand-in for DBFlow 4's Method (not served): an SQL function over columns, e.g. SUM(`a`).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property {

    public Method(String methodName, IProperty... properties) {
        super(null, methodName + "(" + join(properties) + ")", null, true);
    }

    private static String join(IProperty... properties) {
        if (properties.length == 0) {
            return "*";
        }
        StringBuilder builder = new StringBuilder();
        for (IProperty property : properties) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(property.getQuery());
        }
        return builder.toString();
    }

    public static Method sum(IProperty... properties) {
        return new Method("SUM", properties);
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }
}
