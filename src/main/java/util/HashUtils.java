package util;

/**
 * Hash of a selected value's type (1 none, 2 line, 3 column).
 */
public final class HashUtils {

    public static int hash(int type) {
        return Integer.hashCode(type);
    }
}
