package ef

import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

/**
 * The screens' item bindings by row class (the adapter library's OnItemBindClass), built one row
 * class at a time: b gives a class its variable and layout, c its own binder.
 */
class b_2 : OnItemBindClass<Any>() {
    fun b(variableId: Int, layoutRes: Int, itemClass: Class<out Any>): b_2 = apply { map(itemClass, variableId, layoutRes) }

    @Suppress("UNCHECKED_CAST")
    fun <E : Any> c(itemClass: Class<E>, binder: OnItemBind<*>): b_2 = apply { map(itemClass, binder as OnItemBind<E>) }
}
