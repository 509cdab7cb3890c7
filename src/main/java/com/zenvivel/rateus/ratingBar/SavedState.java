/*
 * Carries a rating bar's float rating through saved view state. writeToParcel writes the parent
 * state and then the rating, and SavedStateCreator reads them back in that same order.
 */
package com.zenvivel.rateus.ratingBar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR;
    public float rating;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel input) {
        super(input);
    }

    static {
        CREATOR = new SavedStateCreator();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.rating);
    }

    public float getRating() {
        return this.rating;
    }
}
