/*
 * Stateless static factories returning a new NoSuchFileException for the given file string, or a
 * StringJoiner built from the given delimiter, prefix and suffix.
 */
package retrofit2;

import java.nio.file.NoSuchFileException;
import java.util.StringJoiner;

public final class RetrofitApiFactory {
    public static NoSuchFileException newNoSuchFileException(String file) {
        return new NoSuchFileException(file);
    }

    public static StringJoiner newStringJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}
