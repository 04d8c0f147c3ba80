// Stand-in for the maps SDK's info-window click listener binder.
package t4;

public class i_2 extends l4.b_2.a_2 {
    public i_2(t4.a_2.b_2 listener) {
        super(listener);
    }
}
