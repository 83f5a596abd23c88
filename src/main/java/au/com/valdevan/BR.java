/*
 * Data-binding variable ids by name; bindings' setVariable takes these ids, and _all stands for
 * every variable.
 */
package au.com.valdevan;

public class BR {
  public static final int _all = 0;

  public static final int data = 17;

  public static final int item = 34;

  public static final int itemSelectedListener = 32;

  public static final int view = 39;

  public static final int viewModel = 61;

  public static final int vm = 14;
}
