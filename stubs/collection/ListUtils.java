package collection;

import java.util.Collection;

/** Part of the fetch2 stand-in: list helpers. */
public final class ListUtils {
    private ListUtils() {}

    /** The size of a collection, else a default capacity of 10. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
