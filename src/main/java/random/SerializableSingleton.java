package random;

import java.io.Serializable;

import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

public final  class SerializableSingleton implements Serializable {
    private static final long serialVersionUID = 0L;
    @NotNull
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();

    /**
     * Deserialization returns Random.Default, not a freshly read copy of this class.
     */
    private final Object readResolve() {
        return Random.Default;
    }
}
