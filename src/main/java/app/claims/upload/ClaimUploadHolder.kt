package app.claims.upload

/** The upload rows' handler (bound beside each UploadCategory row), holding the sheet's view model. */
class ClaimUploadHolder(val delegate: ClaimUploadViewModel)
