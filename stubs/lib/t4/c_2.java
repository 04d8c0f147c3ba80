// Stand-in for the maps SDK's map-ready callback.
package t4;

public interface c_2 {
    void a(a_2 map);
}
