package au.com.soltedex.tidetimesau;

/**
 * Holds a value that a method sets for its caller, as an out parameter.
 */
public class MutableValueHolder<T> {
    /**
     * Starts as the constructor's value, which may be null; get returns whatever was last set.
     */
    private T mValue;

    public MutableValueHolder(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }
}
