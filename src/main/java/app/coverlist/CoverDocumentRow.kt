package app.coverlist

/**
 * Base of the cover document rows: documents, support documents and the error marker.
 */
abstract class CoverDocumentRow
