/*
 * Creates a fresh instance of the given class on each create call by reflection, through its
 * no-argument constructor.
 */
package app.pdf.source.loader;

public class ClassInstanceFactory<T> implements Factory<T> {
    public final Class<? extends T> type;

    public ClassInstanceFactory(Class<? extends T> type) {
        this.type = type;
    }

    @Override
    public T create() throws IllegalAccessException, InstantiationException {
        return type.newInstance();
    }
}
