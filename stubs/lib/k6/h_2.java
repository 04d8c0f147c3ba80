// Stand-in for the permission helper's main thread: runs callbacks at once.
package k6;

public class h_2 implements m_2 {
    public void a(Runnable r) {
        r.run();
    }
}
