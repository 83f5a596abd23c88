/*
 * Three variance kinds: inflexible, and the upper and lower bounds of a flexible type.
 */
package app.types;

public enum Variance {
   INFLEXIBLE,
   FLEXIBLE_UPPER_BOUND,
   FLEXIBLE_LOWER_BOUND;
}
