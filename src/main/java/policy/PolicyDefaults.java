/*
 * Declares an empty final class with no fields or methods.
 */
package policy;

public final class PolicyDefaults {
}
