/*
 * Holds loosely typed fields whose meaning depends on which constructor ran. The TaskQueue
 * constructor sets an atomic counter, a flag and the queue, and other constructors store strings,
 * given values or nothing. submitCallable casts counter and owner to those queue types, wraps the
 * executor and callable, and queues them. toString and writeToParcel read the same fields with
 * other expectations. Subclasses supply the JSON form, the descriptor and the name.
 */
package app.profile

import app.dispatch.ViewModelExtrasHolder
import app.model.Descriptor
import app.tasks.CancelToken
import app.tasks.TaskCompleter
import app.tasks.TaskQueue
import app.tasks.TaskResult
import android.os.Parcel
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

abstract class AsyncResultHolder {
    @JvmField
    var counter: Any? = null
    @JvmField
    var owner: Any? = null
    @JvmField
    val mode: Int
    @JvmField
    var pending: Any? = null


    /**
     * Stores the values unchecked, so the later casts depend on the types the caller passes.
     */
    constructor(owner: Any?, counter: Any?, pending: Any?, mode: Int) {
        this.mode = mode
        this.owner = owner
        this.counter = counter
        this.pending = pending
    }


    /**
     * The flag is ignored, and counter, owner and pending stay null.
     */
    constructor(flag: Boolean) {
        this.mode = 1
    }

    /**
     * Counter starts at 0, so submitCallable throws until the count is raised above zero.
     */
    constructor(queue: TaskQueue) {
        this.mode = 0
        this.counter = AtomicInteger(0)
        this.pending = AtomicBoolean(false)
        this.owner = queue
    }


    constructor() {
        this.mode = 1
        this.counter = "form"
        this.pending = "custom"
    }

    abstract fun toJson(): JSONObject

    open fun submitCallable(executor: Executor, work: Callable<*>, flow: CancelToken): TaskResult {
        // A count of zero or less throws before anything is queued.
        if ((this.counter as AtomicInteger).get() <= 0) {
            throw IllegalStateException()
        } else if ((flow.task as TaskResult).isDone()) {
            val source = TaskResult()
            source.markCanceled()
            return source
        } else {
            val dispatcher = ViewModelExtrasHolder(9)
            val task = TaskCompleter(dispatcher.payload as CancelToken)
            val cancellableExecutor = CancellableExecutor(executor, flow, dispatcher, task)
            // The runner and the executor wrapper share the token, dispatcher and completer, and
            // the completer's task is returned to the caller.
            val callableTask = CallableRunner(this, flow, dispatcher, work, task)
            (this.owner as TaskQueue).submit(callableTask, cancellableExecutor)
            return task.task
        }
    }

    abstract fun createDescriptor(): Descriptor

    abstract fun getName(): String

    override fun toString(): String {
        return when (mode) {
            // Only mode 2 adds the descriptor, as in "ClassName: descriptor". Modes 0 and 1 fall
            // back to Object.toString.
            2 -> "${this.javaClass.getSimpleName()}: ${this.createDescriptor()}"
            else -> super.toString()
        }
    }

    /**
     * Writes pending, counter and owner in that order, each cast to String, so a reader must use
     * the same order. The argument i is not used.
     */
    open fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.pending as String?)
        parcel.writeString(this.counter as String?)
        parcel.writeString(this.owner as String?)
    }
}
