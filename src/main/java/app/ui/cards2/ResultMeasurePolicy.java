/*
 * Measure policy. Its i method reads two observable states and asks the stored policy's f method
 * for a packed size. f receives the incoming constraints, the layout direction, the stored
 * constraint set and the children. i then returns a layout of that size whose placement step is a
 * MeasuredChildrenBlock. Kinds 0 to 5 and the default branch all follow the same steps; kind only
 * decides the kind number handed to the placement block.
 */
package app.ui.cards2;

import java.util.List;

public final class ResultMeasurePolicy implements M0.L_2 {
    public final p1.m_2 policy;
    public final p1.i_2 constraints;
    public final androidx.compose.runtime.MutableState startState;
    public final androidx.compose.runtime.MutableState endState;
    /**
     * Any int is accepted. Values 0 to 5 reach MeasuredChildrenBlock unchanged, and every other
     * value becomes 6.
     */
    public final int kind;

	public ResultMeasurePolicy(androidx.compose.runtime.MutableState startState, p1.m_2 policy, p1.i_2 constraints, androidx.compose.runtime.MutableState endState, int kind) {
		this.kind = kind;
		this.startState = startState;
		this.policy = policy;
		this.constraints = constraints;
		this.endState = endState;
	}

	@Override
	public final androidx.compose.ui.layout.MeasureResult i(androidx.compose.ui.layout.MeasureScope scope, List measurables, long packedConstraints) {
		switch (this.kind) {
			case 0: {
				// The value is discarded. Reading it during measurement records this pass as a
				// reader of startState, so a change to that state triggers measurement again.
				this.startState.getValue();
				androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
				p1.i_2 constraintSet = this.constraints;
				// The constraints arrive packed in a long and go to f without being decoded here.
				long size = this.policy.f(packedConstraints, layoutDirection, constraintSet, measurables);
				// Read after f for the same reason as startState, so a change to endState also
				// invalidates this measurement.
				this.endState.getValue();
				// The size comes back as two 32-bit halves, width in the high half and height in
				// the low half. For example, 0x0000006400000032 gives width 100 and height 50.
				int width = (int)(size >> 32);
				// 4294967295 is 0xFFFFFFFF, so only the low 32 bits survive the int cast.
				int height = (int)(size & 4294967295L);
				// The placement block gets the same policy and the same measurables, so it places
				// exactly the children measured above.
				return M0.N_2.M(scope, width, height, new MeasuredChildrenBlock(this.policy, measurables, 0));
			}
			case 1: {
				this.startState.getValue();
				androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
				p1.i_2 constraintSet = this.constraints;
				long size = this.policy.f(packedConstraints, layoutDirection, constraintSet, measurables);
				this.endState.getValue();
				int width = (int)(size >> 32);
				int height = (int)(size & 4294967295L);
				return M0.N_2.M(scope, width, height, new MeasuredChildrenBlock(this.policy, measurables, 1));
			}
			case 2: {
				this.startState.getValue();
				androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
				p1.i_2 constraintSet = this.constraints;
				long size = this.policy.f(packedConstraints, layoutDirection, constraintSet, measurables);
				this.endState.getValue();
				int width = (int)(size >> 32);
				int height = (int)(size & 4294967295L);
				return M0.N_2.M(scope, width, height, new MeasuredChildrenBlock(this.policy, measurables, 2));
			}
			case 3: {
				this.startState.getValue();
				androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
				p1.i_2 constraintSet = this.constraints;
				long size = this.policy.f(packedConstraints, layoutDirection, constraintSet, measurables);
				this.endState.getValue();
				int width = (int)(size >> 32);
				int height = (int)(size & 4294967295L);
				return M0.N_2.M(scope, width, height, new MeasuredChildrenBlock(this.policy, measurables, 3));
			}
			case 4: {
				this.startState.getValue();
				androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
				p1.i_2 constraintSet = this.constraints;
				long size = this.policy.f(packedConstraints, layoutDirection, constraintSet, measurables);
				this.endState.getValue();
				int width = (int)(size >> 32);
				int height = (int)(size & 4294967295L);
				return M0.N_2.M(scope, width, height, new MeasuredChildrenBlock(this.policy, measurables, 4));
			}
			case 5: {
				this.startState.getValue();
				androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
				p1.i_2 constraintSet = this.constraints;
				long size = this.policy.f(packedConstraints, layoutDirection, constraintSet, measurables);
				this.endState.getValue();
				int width = (int)(size >> 32);
				int height = (int)(size & 4294967295L);
				return M0.N_2.M(scope, width, height, new MeasuredChildrenBlock(this.policy, measurables, 5));
			}
			// Negative kinds and kinds of 6 or more land here, and all of them produce a placement
			// block of kind 6.
			default: {
				this.startState.getValue();
				androidx.compose.ui.unit.LayoutDirection layoutDirection = scope.getLayoutDirection();
				p1.i_2 constraintSet = this.constraints;
				long size = this.policy.f(packedConstraints, layoutDirection, constraintSet, measurables);
				this.endState.getValue();
				int width = (int)(size >> 32);
				int height = (int)(size & 4294967295L);
				return M0.N_2.M(scope, width, height, new MeasuredChildrenBlock(this.policy, measurables, 6));
			}
		}
	}
}
