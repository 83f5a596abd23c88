package app.extras

import app.keys.ViewModelKey

/**
 *  Binds a class to the function that creates its instances.
 *
 *  @property clazz is the class the initializer belongs to
 *  @property initializer creates an instance of the class from the given extras
 * */
public class ExtraKey<T : Extra>(
    public val clazz: ViewModelKey<in T>,
    public val initializer: Extras.() -> T,
)
