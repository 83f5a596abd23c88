package au.com.valdevan.common

/** A host activity that opens web links for its fragments. */
interface WebLinkNavigation {
    fun openWebLink(url: String)
}
