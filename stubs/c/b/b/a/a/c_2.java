// Stands in for the ads SDK, which is not rebuilt here (PROJECT.md D3): the ad listener, whose events do nothing until overridden.
package c.b.b.a.a;

public abstract class c_2 {
    public void a() {
    }

    public void b() {
    }

    public void f() {
    }

    public void h() {
    }

    public void Z() {
    }

    public void a(i error) {
    }
}
