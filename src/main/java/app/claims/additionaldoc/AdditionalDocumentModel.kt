package app.claims.additionaldoc

/** The content of the additional document screen, once loaded. */
class AdditionalDocumentModel
