package com.brivalor.reader.reader.ui.pager.webtoon;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke recomputes from the held fragment, so no result is cached between calls.
 */
public final class WebtoonFragmentSupplier implements Function0 {
    // Selects which WebtoonReaderFragment function is invoked.
    public final int mode;
    public final WebtoonReaderFragment fragment;

    public WebtoonFragmentSupplier(WebtoonReaderFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only mode 0 uses resolveScrollDelta; any other mode uses createAdapter, so no mode value
        // throws here.
        switch (this.mode) {
            case 0:
                return WebtoonReaderFragment.resolveScrollDelta(this.fragment);
            default:
                return WebtoonReaderFragment.createAdapter(this.fragment);
        }
    }
}
