// Stand-in for the permission helper's rationale token: a the helper, b whether it was used.
package k6;

public class l_2 {
    public f_2 a;
    public boolean b;

    public l_2(f_2 a) {
        this.a = a;
    }
}
