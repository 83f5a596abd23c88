/*
 * Empty abstract class, usable only as a common supertype for others.
 */
package app.ui;

public abstract class BaseState {
}
