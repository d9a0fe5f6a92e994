// Stand-in for the ShapeView library (com.hjq.shape, not served): the shape-attribute interface whose
// getters give attribute indexes into its styleables.
package h5;

public interface b {
    int A();
    int B();
    int E();
    int F();
    int G();
    int H();
    int I();
    int J();
    int K();
    int M();
    int O();
    int P();
    int Q();
    int R();
    int S();
    int T();
    int V();
    int W();
    int Y();
    int Z();
    int a();
    int a0();
    int b();
    int c();
    int c0();
    int d();
    int e();
    int e0();
    int f();
    int f0();
    int h();
    int h0();
    int j();
    int l0();
    int m();
    int m0();
    int n();
    int o0();
    int p();
    int q();
    int r();
    int s();
    int t();
    int u();
    int y();
    int z();
}
