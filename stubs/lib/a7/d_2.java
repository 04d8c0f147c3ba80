// Shrunk name of the API client's callback.
package a7;

public interface d_2<T> {
    void a(b_2<T> call, d0_2<T> response);

    void a(b_2<T> call, Throwable throwable);
}
