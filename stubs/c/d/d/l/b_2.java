// Stand-in for the realtime database client: the short name of a database error.
package c.d.d.l;

public abstract class b_2 {
}
