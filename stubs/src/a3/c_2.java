/* Stand-in for the UI library's pointer-icon host: l is its view, n the name-to-icon table, null until first built. */
package a3;

public class c_2 {
    public static java.util.Map<String, Integer> n;
    public Object l;

    public c_2(int kind) {
    }
}
