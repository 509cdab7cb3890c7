/*
 * Composite key of three nullable objects with value equality over all three fields, usable as a
 * hash map key.
 */
package app.model;

import java.util.Objects;

public final class ItemKey {

    public final Object firstKey;
    public final Object secondKey;
    public final Object level;

    public ItemKey(final Object firstKey,
                   final Object secondKey,
                   final Object level) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.level = level;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (!(obj instanceof ItemKey)) return false;
        ItemKey k = (ItemKey) obj;
        return Objects.equals(firstKey, k.firstKey)
                && Objects.equals(secondKey, k.secondKey)
                && Objects.equals(level, k.level);
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and XOR ignores field order, so (a, b, c) and (b, a, c) share
        // a hash while equals still tells them apart.
        return Objects.hashCode(firstKey) ^ Objects.hashCode(secondKey) ^ Objects.hashCode(level);
    }

    @Override
    public String toString() {
        return "[ " + firstKey + " , " + secondKey + " : " + level + " ]";
    }

}
