package au.com.valdevan.features.claims

import java.io.Serializable

/**
 * A claim document whose upload finished; the upload service's success broadcast carries it as
 * its "documentModel" extra.
 */
class DocumentModel : Serializable
