package app.claims.upload

/** Where the upload of a claim category's documents stands. */
enum class UploadStatus { Uploading, Success, Fail }
