package random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final  class SerializableSingleton implements Serializable {
    private static final long serialVersionUID = 0L;
    @NotNull
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();

    /**
     * Deserialization returns JavaDefault.Default, not a freshly read copy of this class.
     */
    private final Object readResolve() {
        return JavaDefault.Default;
    }
}
