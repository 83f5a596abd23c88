/*
 * j1_2 holds one untyped value, chosen by whichever constructor ran, and each interface method
 * casts that value to the type it needs. The types are a menu presenter or popup, an initializer
 * map, a declaration container, a 4-byte buffer, a scheduled executor and a toolbar action bar.
 * Only the methods that match the held value can be used; any other method fails with a
 * ClassCastException. The executor methods j, isClosed, o and submit share the one executor. Calls
 * to update share the one buffer.
 */
package io.sentry

import util.SubmenuOpenTask

import app.ToolbarActionBar
import classes.KotlinClass
import descriptors.DeclarationDescriptorVisitor
import descriptors.FunctionDescriptor
import coroutines.core.CoroutineError
import factory.InitializerViewModelFactory
import impl.ConstructorDescriptorImpl
import impl.PropertyDescriptorImpl
import impl.PropertyGetterDescriptorImpl
import impl.PropertySetterDescriptorImpl
import initializer.ViewModelInitializer
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import menu.MenuBuilder
import menu.MenuItemImpl
import menu.MenuPresenterCallback
import menu.SubMenuBuilder
import app.image.options.KeyUpdater
import reflection.DeclarationContainer
import reflection.FunctionImpl
import reflection.MutableProperty0Impl
import reflection.MutableProperty1Impl
import reflection.MutableProperty2Impl
import reflection.Property0Impl
import reflection.Property1Impl
import reflection.Property2Impl
import textview.TextViewHelper
import widget.ActionMenuPresenter
import widget.MenuItemHoverListener
import widget.OnMenuItemClickListener

import android.os.SystemClock
import android.view.MenuItem
import android.widget.TextView

import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

open class j1_2 : S_2, OnMenuItemClickListener, MenuItemHoverListener, MenuPresenterCallback, KeyUpdater, DeclarationDescriptorVisitor {

    /**
     * Set once in a constructor and never reassigned. Its runtime type decides which methods of
     * this object can be called.
     */
    val value: Any?

    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        // When a submenu closes, the menu tree is closed from its root as well, before the
        // presenter's callback hears of it.
        if (menu is SubMenuBuilder) {
            menu.parentMenu.rootMenu().close(false)
        }

        val callback = (this.value as ActionMenuPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }

    }

    /**
     * The LinkedHashMap keeps insertion order, so the factory receives initializers in the order
     * registerInitializer added them. An empty map gives a factory with no initializers.
     */
    fun collectInitializers(): InitializerViewModelFactory {
        val initializers = this.value as LinkedHashMap<Any?, Any?>
        val values = initializers.values
        val elements = (values as Collection<ViewModelInitializer>).toTypedArray()
        return InitializerViewModelFactory(*elements)
    }

    override fun onItemHoverEnter(menu: MenuBuilder?, item: MenuItemImpl?) {
        val popup = this.value as CascadingMenuPopup
        val handler = popup.subMenuHoverHandler
        // The null token clears every pending hover task, not only those for this menu. A quick
        // move across items therefore leaves only the latest one pending.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val count = showingMenus.size

        // Finds the hovered menu among the showing menus by identity. If it is not showing, index
        // stays -1 and nothing is posted.
        var index = -1
        for (i in 0 until count) {
            if (menu === (showingMenus[i] as CascadingMenuInfo).menu) {
                index = i
                break
            }
        }

        if (index != -1) {
            val next = index + 1
            // This is the entry shown after the hovered one, or null when it is last. For example,
            // with two menus showing and the hover on index 0, next is 1 and showingMenus[1] is
            // passed.
            val nextState = if (next < popup.showingMenus.size) popup.showingMenus[next] as CascadingMenuInfo else null
            val task = SubmenuOpenTask(this, nextState, item, menu)
            // opens the submenu after a short hover delay
            val timeAddition = SystemClock.uptimeMillis() + 200L
            // Posting with menu as the token lets onItemHoverExit cancel exactly this menu's
            // pending task.
            popup.subMenuHoverHandler.postAtTime(task, menu, timeAddition)
        }

    }

    override fun visitPropertyDescriptor(property: PropertyDescriptorImpl, data: Any?): Any {
        val unit = data as Unit
        // Counts the receivers, giving 0, 1 or 2. An extension property declared inside a class
        // has both, so the count is 2 and the Property2Impl family is used.
        val numAccessors = (if (property.dispatchReceiverParameter != null) 1 else 0) + (if (property.extensionReceiverParameter != null) 1 else 0)
        // isVar picks the mutable variants; read-only properties get the plain ones.
        val isGeneric = property.isVar
        val container = this.value as DeclarationContainer
        if (isGeneric) {
            if (numAccessors == 0) {
                return MutableProperty0Impl(container, property)
            }
            if (numAccessors == 1) {
                return MutableProperty1Impl(container, property)
            }
            if (numAccessors == 2) {
                return MutableProperty2Impl(container, property)
            }
        } else {
            if (numAccessors == 0) {
                return Property0Impl(container, property)
            }
            if (numAccessors == 1) {
                return Property1Impl(container, property)
            }
            if (numAccessors == 2) {
                return Property2Impl(container, property)
            }
        }
        throw CoroutineError("Unsupported property: " + property)
    }

    /**
     * Getters, setters and constructors all take the function path, so each becomes a FunctionImpl
     * over the same container.
     */
    override fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptorImpl, data: Any?): Any {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun onItemHoverExit(menu: MenuBuilder?, item: MenuItemImpl?) {
        val popup = this.value as CascadingMenuPopup
        val handler = popup.subMenuHoverHandler
        // Cancels only tasks posted with this menu as token, so pending work for other menus stays
        // queued.
        handler.removeCallbacksAndMessages(menu)
    }

    override fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?): Any {
        // The cast fails for any data that is not Unit.
        val unit = data as Unit
        return FunctionImpl(this.value as DeclarationContainer, descriptor)
    }

    override fun visitConstructorDescriptor(descriptor: ConstructorDescriptorImpl, data: Any?): Any {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptorImpl, data: Any?): Any {
        return visitFunctionDescriptor(descriptor, data)
    }

    override fun onOpenSubMenu(menu: MenuBuilder?): Boolean {
        val presenter = value as ActionMenuPresenter
        // The presenter's own root menu is refused without recording anything. Only real submenus
        // store their item id before the callback is asked.
        if (menu === presenter.menu) {
            return false
        }
        presenter.openSubMenuId = (menu as SubMenuBuilder).item.itemId
        val callback = presenter.callback
        return if (callback != null) callback.onOpenSubMenu(menu) else false
    }

    // feeds the key bytes and the integer value into the digest
    override fun update(bb: ByteArray?, value: Any?, messageDigest: MessageDigest?) {
        // A null value leaves the digest untouched; the key bytes are not added either.
        val integer = value as Int?
        if (integer != null) {
            messageDigest!!.update(bb)
            // The 4-byte buffer is shared, so resetting it and writing into it must not interleave
            // between threads. Without position(0), a second putInt would overflow the 4-byte
            // buffer. With the default big-endian order, 1 is written as 00 00 00 01.
            synchronized(this.value as ByteBuffer) {
                (this.value as Buffer).position(0)
                messageDigest.update((this.value as ByteBuffer).putInt(integer).array())
            }
        }
    }

    fun registerInitializer(clazz: KotlinClass, initializer: (Any?) -> Any?) {
        // Entries are keyed by class, so each class may register only once.
        val initializers = value as LinkedHashMap<Any?, Any?>
        if (!initializers.containsKey(clazz)) {
            initializers.put(clazz, ViewModelInitializer(clazz, initializer))
        } else {
            throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: " + clazz.qualifiedName() + ".")
        }
    }

    constructor(obj: Any?) {
        this.value = obj
    }

    /**
     * The code picks the held value. 1 gives a lazy evaluator, 3 a HashMap, 4 a LinkedHashSet, 9
     * the 4-byte buffer update uses, and 11 the map for initializers. Any other code, such as 0 or
     * 2, gives a single-thread scheduled executor.
     */
    constructor(i: Int) {
        if (i == 1) {
            this.value = io.sentry.util.LazyEvaluator(io.sentry.clientreport.a_2(0))
        } else if (i == 3) {
            this.value = HashMap<Any?, Any?>()
            HashMap<Any?, Any?>()
        } else if (i == 4) {
            this.value = LinkedHashSet<Any?>()
        } else if (i == 9) {
            this.value = ByteBuffer.allocate(4)
        } else if (i != 11) {
            val executor = Executors.newSingleThreadScheduledExecutor(A_2(1))
            this.value = executor
        } else {
            this.value = LinkedHashMap<Any?, Any?>()
        }
    }

    constructor(container: DeclarationContainer) {
        this.value = container
    }

    constructor(textView: TextView) {
        this.value = TextViewHelper(textView)
    }

    /**
     * Stops the executor in stages: it refuses new work, waits up to timeoutMillis for running
     * tasks, then forces a stop. Calling it on an executor that is already shut down does nothing.
     */
    override fun j(timeoutMillis: Long) {
        val executor = value as ScheduledExecutorService
        // Locking on the executor keeps this shutdown and isClosed from running at the same time.
        synchronized(executor) {
            if (!(value as ScheduledExecutorService).isShutdown()) {
                (value as ScheduledExecutorService).shutdown()

                try {
                    val terminated = (value as ScheduledExecutorService).awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)
                    if (!terminated) {
                        (value as ScheduledExecutorService).shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    (value as ScheduledExecutorService).shutdownNow()
                    // The interrupt flag is restored so that callers higher up can still see the
                    // interruption.
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    override fun isClosed(): Boolean {
        val executor = value as ScheduledExecutorService
        synchronized(executor) {
            return (value as ScheduledExecutorService).isShutdown()
        }
    }

    override fun o(runnable: Runnable?, delayMillis: Long): Future<*> {
        // The runnable runs once, after delayMillis, on the single executor thread.
        return (this.value as ScheduledExecutorService).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Item clicks are passed to the window callback as a selection with feature id 0.
        return (this.value as ToolbarActionBar).toolbarWrapper.windowCallback.onMenuItemSelected(0, item)
    }

    override fun submit(runnable: Runnable?): Future<*> {
        return (this.value as ScheduledExecutorService).submit(runnable)
    }
}
