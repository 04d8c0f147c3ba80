// Stand-in for the maps SDK's marker icon (bitmap descriptor): holds the wrapped icon.
package v4;

public class a_2 {
    public final l4.b_2 a;

    public a_2(l4.b_2 a) {
        this.a = a;
    }
}
