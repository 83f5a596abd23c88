/*
 * Callback taking one argument: it casts the argument to V0.j_2 and passes it, with the stored
 * policy, to p1.o_2.a, then returns Unit.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildrenSetupBlock extends kotlin.jvm.internal.Lambda implements Function1 {
    public final p1.m_2 policy;
    public final int kind;

	public ChildrenSetupBlock(p1.m_2 policy, int kind) {
		super(1);
		this.kind = kind;
		this.policy = policy;
	}

	@Override
	public final Object invoke(Object value) {
		p1.o_2.a((V0.j_2)value, this.policy);
		return Unit.INSTANCE;
	}
}
