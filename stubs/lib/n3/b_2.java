// Stand-in for the interstitial ad SDK's ad listener: d() loaded, a() closed, a(int) failed, e() opened.
package n3;

public abstract class b_2 {
    public abstract void d();

    public abstract void a();

    public abstract void a(int errorCode);

    public abstract void e();
}
