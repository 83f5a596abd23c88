package au.com.valdevan.features.mycover.studentextension

/** An event of the extend-cover state (see ExtendCoverEventCollector), written from its callers. */
object NoneOption : ExtendCoverCallbacks
