// Shrunk helper of the image loader and maps libraries: not-null checks.
package w0;

public class y_2 {

    public static <T> T a(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static <T> T a(T object) {
        return a(object, "Argument must not be null");
    }
}
