/*
 * Wraps one of two static factory calls in a Kotlin Function0 so it can be passed to code that
 * expects one; each invoke makes the call again, and this class caches no result.
 */
package com.brivalor.reader;

import com.brivalor.reader.reader.BasePagerReaderFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy value supplier. Kind 0 yields App.preloadAdsDelayed(). Any other kind yields
 * BasePagerReaderFragment.createPagesAdapter().
 */
public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return App.preloadAdsDelayed();
            default:
                return BasePagerReaderFragment.createPagesAdapter();
        }
    }
}
