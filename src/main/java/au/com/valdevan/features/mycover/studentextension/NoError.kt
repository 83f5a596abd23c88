package au.com.valdevan.features.mycover.studentextension

/** An event of the extend-cover state: the member is not eligible (ExtendCoverEventCollector shows the ineligible result). */
object NoError : ExtendCoverCallbacks
