/*
 * Interface with one method that takes an F_2 and an A_2 and returns nothing.
 */
package z2;

public interface q_2 {
    void a(F_2 p0, A_2 p1);
}
