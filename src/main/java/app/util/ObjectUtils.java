package app.util;

import java.util.Collection;
import java.util.Map;

/**
 * Only text, collections and maps can be empty; every other non-null value, arrays included,
 * counts as not empty.
 */
public class ObjectUtils {
    /**
     * True for null, empty text, an empty collection or an empty map.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            // Whitespace alone is not empty.
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return false;
    }
}
