package app.dlna

/** The receiver app's reply envelope: code 200 is success; data holds the typed payload. */
class ApiResponse<T>(val code: Int, val data: T?, val message: String?)
