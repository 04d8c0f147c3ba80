// Stand-in for the maps SDK's info-window adapter binder.
package t4;

public class j_2 extends l4.b_2.a_2 {
    public j_2(t4.a_2.a_3 adapter) {
        super(adapter);
    }
}
