// Stand-in for the permission helper's intent provider: nothing is needed from it here.
package k6;

public class g_2 {
}
