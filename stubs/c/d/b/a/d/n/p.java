// Stand-in for the account picker's argument check.
package c.d.b.a.d.n;

public class p {
    public static void b(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
