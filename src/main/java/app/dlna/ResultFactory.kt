/*
 * Builds ApiResponse values: createOk uses code 200 and an empty message, createFail takes both.
 */
package app.dlna

class ResultFactory {
    companion object {
        fun <T> createFail(code: Int, message: String, data: T? = null): ApiResponse<T> =
                ApiResponse(code, data, message)

        fun <T> createOk(data: T? = null): ApiResponse<T> = ApiResponse(200, data, "")
    }

}
