// Stand-in for the permission helper's thread: where the listener's callbacks run.
package k6;

public interface m_2 {
    void a(Runnable r);
}
