package com.brivalor.reader.ui.activity;

import kotlinx.coroutines.n1;
import kotlinx.coroutines.o1;

import r5.p_2;

/**
 * Two-argument callback. Modes 0 and 1 pass an import result on as a Boolean flag and a String.
 */
public final class LocalMangaPairFunction implements p_2 {
    public final int mode;
    public final Object target;

    public LocalMangaPairFunction(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                return LocalMangaActivity.onFolderImported((LocalMangaActivity) this.target, booleanValue, str);
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                String str2 = (String) obj2;
                return LocalMangaActivity.onZipImported((LocalMangaActivity) this.target, booleanValue2, str2);
            default:
                // Mode 2 folds one context element into a running count, and target must be an
                // x_2.
                int intValue = ((Integer) obj).intValue();
                j5.h_2 element = (j5.h_2) obj2;
                j5.i_2 key = element.getKey();
                j5.h_2 collectElement = ((kotlinx.coroutines.flow.internal.x_2) this.target).collectContext.get(key);
                int count;
                if (key == n1.a) {
                    o1 collectJob = (o1) collectElement;
                    o1 emissionJob = (o1) element;
                    // walk up through scope coroutines until the collector's job is reached
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        // The walk stops at the collector's job or at the first job that is not a
                        // d6.w_2. Only d6.w_2 jobs are stepped over.
                        if (emissionJob == collectJob || !(emissionJob instanceof d6.w_2)) {
                            break;
                        }
                        emissionJob = ((d6.w_2) emissionJob).getParent();
                    }
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The job element counts only when the collector has a job.
                    count = collectJob != null ? intValue + 1 : intValue;
                } else {
                    // For any other key, the elements must be the same instance. For example,
                    // count 2 with the same element gives 3, while a different element gives
                    // Integer.MIN_VALUE. Adding 1 later still leaves that value negative.
                    count = element != collectElement ? Integer.MIN_VALUE : intValue + 1;
                }
                return count;
        }
    }
}
