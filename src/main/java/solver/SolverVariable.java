/*
 * Represents a solver variable with an id, a value and a list of listeners. The variable notifies
 * and then forgets those listeners when it gets a final value or a row is removed. reset returns
 * it to a blank state for reuse, and compareTo orders variables by id.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {

    public SolverVariableType type;
    /**
     * -1 means no id is assigned; reset sets it back to -1, and toString then prints "-1".
     */
    public int id = -1;

    public int pivotIndex = -1;
    public int refCount = 0;
    public boolean isConstant = false;
    public float value;
    /**
     * Both arrays have 9 slots; reset zeroes snapshot but leaves coefficients as they are.
     */
    public final float[] coefficients = new float[9];
    public final float[] snapshot = new float[9];
    public SolverVariableListener[] listeners = new SolverVariableListener[16];
    public int listenerCount = 0;
    public int mark = 0;
    public boolean added;

    public SolverVariable(SolverVariableType solverVariableType) {
        this.type = solverVariableType;
    }

    /**
     * Listeners are compared by identity, so adding one that is already present does nothing.
     * Otherwise the listener is appended, and the array doubles when full: the 17th listener grows
     * 16 slots to 32.
     */
    public final void addListener(SolverVariableListener solverVariableListener) {
        int count;
        SolverVariableListener[] solverVariableListenerArr;
        int capacity;
        int index = 0;
        while (true) {
            count = this.listenerCount;
            if (index >= count) {
                solverVariableListenerArr = this.listeners;
                capacity = solverVariableListenerArr.length;
                if (count >= capacity) {
                    this.listeners = (SolverVariableListener[]) Arrays
                            .copyOf(solverVariableListenerArr, capacity * 2);
                }
                this.listeners[this.listenerCount] = solverVariableListener;
                this.listenerCount++;
                return;
            } else if (this.listeners[index] != solverVariableListener) {
                index++;
            } else {
                return;
            }
        }
    }

    /**
     * Removes the first identical listener and shifts later ones down one slot, keeping their
     * order; a listener that is not present leaves everything unchanged.
     */
    public final void removeListener(SolverVariableListener solverVariableListener) {
        int count = this.listenerCount;
        for (int index = 0; index < count; index++) {
            if (this.listeners[index] == solverVariableListener) {
                // Shift the remaining listeners down over the removed one
                for (int shift = index; shift < count - 1; shift++) {
                    SolverVariableListener[] solverVariableListenerArr = this.listeners;
                    solverVariableListenerArr[shift] = solverVariableListenerArr[shift + 1];
                }
                this.listenerCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.type = SolverVariableType.UNKNOWN;
        this.refCount = 0;
        this.id = -1;
        this.pivotIndex = -1;
        this.value = 0.0f;
        this.isConstant = false;
        int count = this.listenerCount;
        // Slots are nulled before the count drops to 0, so reset lets go of every listener it
        // held.
        for (int index = 0; index < count; index++) {
            this.listeners[index] = null;
        }
        this.listenerCount = 0;
        this.mark = 0;
        this.added = false;
        Arrays.fill(this.snapshot, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Subtracting the ids gives compareTo its sign: id 3 compared with id 5 returns -2, so the
        // first sorts earlier. Comparing with any other type throws ClassCastException.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void setFinalValue(SolverSystem solverSystem, float finalValue) {
        this.value = finalValue;
        this.isConstant = true;
        int count = this.listenerCount;
        // pivotIndex is cleared before the listeners run, so each listener sees isConstant true
        // and pivotIndex -1.
        this.pivotIndex = -1;
        for (int index = 0; index < count; index++) {
            this.listeners[index].updateFromFinalVariable(solverSystem, this, false);
        }
        // After notifying, the list is emptied, so a listener must add itself again to hear of
        // later changes.
        this.listenerCount = 0;
    }

    public final void notifyRemoved(SolverSystem solverSystem, SolverVariableListener solverVariableListener) {
        int count = this.listenerCount;
        for (int index = 0; index < count; index++) {
            // Each listener receives the given listener as its argument, not this variable; the
            // list is emptied afterwards.
            this.listeners[index].updateFromRow(solverSystem, solverVariableListener, false);
        }
        this.listenerCount = 0;
    }

    @Override
    public final String toString() {
        // The text is just the id, so unassigned variables print "-1".
        return "" + this.id;
    }
}
