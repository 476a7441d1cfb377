// Stand-in for in.workarounds.bundler.annotations.Utils of the Bundler library (not served on Maven Central).
package in.workarounds.bundler.annotations;

import android.util.Log;

/**
 * Helpers called by the generated *Bundler classes.
 */
public class Utils {

    /**
     * Returns the value read from a Bundle as the field's type. A null value, or one that is not
     * of the named type, gives the default; the mismatch is logged under the caller's tag.
     */
    @SuppressWarnings("unchecked")
    public static <T> T silentCast(String fieldName, Object value, String typeName, T defaultValue, String tag) {
        if (value == null) {
            return defaultValue;
        }
        int generic = typeName.indexOf('<');
        String rawName = generic < 0 ? typeName : typeName.substring(0, generic);
        try {
            Class<?> type = Class.forName(rawName);
            if (!type.isInstance(value)) {
                Log.e(tag, "Field " + fieldName + " expects " + typeName + " but got "
                        + value.getClass().getName() + "; using the default value");
                return defaultValue;
            }
        } catch (ClassNotFoundException e) {
            // the type cannot be checked here: hand the value on as it is
        }
        return (T) value;
    }
}
