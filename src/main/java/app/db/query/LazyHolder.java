/*
 * Hands out a compiled SQL statement. It reuses one shared instance while that instance is free
 * and compiles a throwaway statement while another caller holds it. Callers must pass whatever get
 * returned to release. Only the shared instance clears the flag, so a missing release makes every
 * later call compile a new statement.
 */
package app.db.query;

import app.db.sqlite.CompiledStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LazyHolder {

    public final ComponentProvider owner;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile CompiledStatement instance;

    public LazyHolder(ComponentProvider owner) {
        this.owner = owner;
    }

    /**
     * Supplies the SQL text that get compiles.
     */
    public abstract String createKey();

    public final CompiledStatement get() {
        owner.assertNotMainThread();

        // compareAndSet lets only one caller at a time own the shared statement, so instance is
        // written only by its current holder.
        if (inUse.compareAndSet(false, true)) {
            // Compile the statement once and reuse it.
            if (instance == null) {
                String sql = createKey();
                ComponentProvider owner = this.owner;
                owner.assertNotMainThread();
                owner.assertNotSuspendingTransaction();
                instance = owner.openHelper.getWritableDatabase().compileStatement(sql);
            }
            return instance;
        } else {
            // The shared statement is already in use, so compile a separate one.
            String sql = createKey();
            ComponentProvider owner = this.owner;
            owner.assertNotMainThread();
            owner.assertNotSuspendingTransaction();
            return owner.openHelper.getWritableDatabase().compileStatement(sql);
        }
    }

    public final void release(CompiledStatement statement) {
        if (statement == instance) {
            inUse.set(false);
        }
    }
}
