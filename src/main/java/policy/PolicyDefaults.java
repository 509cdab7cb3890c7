package policy;

import org.jetbrains.annotations.NotNull;

public final class PolicyDefaults {

    /**
     * Always returns the shared CachePolicy.DEFAULT, never a new instance.
     */
    @NotNull
    public final CachePolicy getDEFAULT() {
        return CachePolicy.DEFAULT;
    }
}
