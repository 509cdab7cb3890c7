package gdt.mediation;

/** Value conversions of the GDT adapters. */
public final class ValueUtils {
    private ValueUtils() {}

    /** A number or a numeric string as an int; anything else is 0. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value instanceof String ? Integer.parseInt(((String) value).trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
