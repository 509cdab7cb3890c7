/*
 * Wraps a copy of the given list together with a limit; equality, hash and text depend only on the
 * items, so instances differing only in limit compare equal.
 */
package app.model;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int limit;

    public IndexedList(ArrayList items, int limit) {
        this.items = new ArrayList(items);
        this.limit = limit;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof IndexedList)) return false;
        IndexedList it = (IndexedList) obj;
        return items.equals(it.items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + items + " }";
    }
}
