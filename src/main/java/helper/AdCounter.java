/*
 * Holds one process-wide counter, starting at zero, that any code may read or change.
 */
package helper;

public class AdCounter {
    public static int count = 0;
}
