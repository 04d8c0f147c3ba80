// Stand-in for the maps SDK's initializer state: the factories that SupportMapFragment makes.
package j4;

public class d_2 {
    public static u4.a_2 e;
    public static r4.d_2 f_3;
}
