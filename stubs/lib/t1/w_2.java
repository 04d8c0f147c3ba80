// Shrunk name of the image loader's resource type: c() its class, get() the value, b() its size, a() recycles.
package t1;

public interface w_2<Z> {
    Class<Z> c();

    Z get();

    int b();

    void a();
}
