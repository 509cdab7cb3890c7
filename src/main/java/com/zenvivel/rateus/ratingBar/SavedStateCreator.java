/*
 * Rebuilds SavedState from a Parcel: the constructor reads the parent state first, then the next
 * float becomes the rating, in the order writeToParcel wrote them.
 */
package com.zenvivel.rateus.ratingBar;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        SavedState state = new SavedState(source);
        state.rating = source.readFloat();
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
