// Stand-in for the ShapeView library (com.hjq.shape, not served): the text-colour attribute interface whose
// getters give attribute indexes into its styleables.
package h5;

public interface c {
    int L();
    int U();
    int b0();
    int g();
    int i();
    int i0();
    int j0();
    int k0();
    int n0();
    int o();
    int w();
}
