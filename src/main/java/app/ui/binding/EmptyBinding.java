package app.ui.binding;

import android.view.View;

import androidx.databinding.z_2;

/**
 * Takes the local field count and binding component directly, unlike the other bindings.
 */
public final class EmptyBinding extends z_2 {

  public long mDirtyFlags;

  /**
   * bindingComponent is typed Object here and passed straight to the base.
   */
  public EmptyBinding(final int localFieldCount, final View root, final Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }

  @Override
  public final void g() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    l();
  }

  @Override
  public final boolean f() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean q(final int variableId, final Object variable)  {
    // Every variable id is reported as set.
    final boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean j(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final void c() {
    // Clears the flags only; no views are written.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
