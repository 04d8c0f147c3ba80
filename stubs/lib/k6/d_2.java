// Stand-in for the permission helper's error: b says what went wrong.
package k6;

public class d_2 extends RuntimeException {
    public l6.a_2 b;

    public d_2(l6.a_2 b) {
        super(b.name());
        this.b = b;
    }
}
