// Stand-in for the permission helper's response: b the permission, a whether it is granted.
package l6;

public class b_2 {
    public boolean a;
    public String b;

    public b_2(String b, boolean a) {
        this.a = a;
        this.b = b;
    }
}
