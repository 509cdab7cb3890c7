package gdt.adapter;

import android.util.SparseArray;

import java.util.function.Function;

/** A loaded ad that the adapters hand on: its events go to the callback the mediation SDK sets. */
abstract class EventHolder {
    public Function callback;

    void send(int code) {
        if (this.callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, code);
            values.put(-99999985, Void.class);
            this.callback.apply(values);
        }
    }
}
