package app.claims.upload

/** A document of the claim being uploaded (the upload sheet's documents events carry lists of them). */
class ClaimDocument
