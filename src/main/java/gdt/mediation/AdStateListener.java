package gdt.mediation;

/** Follows the state of one self-rendering ad. */
public final class AdStateListener {
    public final UnifiedAdHolder holder;

    public AdStateListener(UnifiedAdHolder holder) {
        this.holder = holder;
    }
}
