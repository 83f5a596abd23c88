package shared

/**
 * A landing row built at run time; the landing list binds no layout for it.
 */
interface DynamicItem
