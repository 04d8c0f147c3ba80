// Stand-in for the permission helper's entry point: holds the shared helper.
package k6;

public class b_2 {
    public static f_2 a;
}
