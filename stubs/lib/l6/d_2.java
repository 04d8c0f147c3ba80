// Stand-in for the permission helper's permission request: a the permission.
package l6;

public class d_2 {
    public String a;

    public d_2(String a) {
        this.a = a;
    }
}
