/*
 * Placement callback. It passes the placement scope and the captured child list to the stored
 * policy's e method, then returns Unit.
 */
package app.ui.cards2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MeasuredChildrenBlock extends kotlin.jvm.internal.Lambda implements Function1 {
    public final p1.m_2 policy;
    public final int kind;
    /**
     * ResultMeasurePolicy passes the same measurables list it just measured, so placement runs
     * over exactly those children.
     */
    public final List children;

	public MeasuredChildrenBlock(p1.m_2 policy, List children, int kind) {
		super(1);
		this.kind = kind;
		this.policy = policy;
		this.children = children;
	}

	@Override
	public final Object invoke(Object value) {
		// The argument must be a PlacementScope, or the cast throws ClassCastException.
		androidx.compose.ui.layout.Placeable.PlacementScope scope = (androidx.compose.ui.layout.Placeable.PlacementScope)value;
		this.policy.e(scope, this.children);
		return Unit.INSTANCE;
	}
}
