package app.pdf.source.loader;

/**
 * Factory to create new instances of T.
 */
public interface Factory<T> {
    /**
     * The reflection exceptions are declared so reflection-based implementations can pass them on.
     */
    T create() throws IllegalAccessException, InstantiationException;
}
