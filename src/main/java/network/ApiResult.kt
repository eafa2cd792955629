package network

/**
 * A generic class that holds a value with its Payload.
 *
 * @param R The type of Payload.
 */
sealed class ApiResult<out R> {
    /**
     * Returns data.
     */
    val data: R?

    /**
     * Return error message.
     */
    val errorMessage: String?

    constructor(data: R? = null, errorMessage: String? = null) {
        // ApiSuccess sets only data and ApiFailure sets only errorMessage, so exactly one is meant
        // to carry the outcome.
        this.data = data
        this.errorMessage = errorMessage
    }

    class ApiSuccess<out T>(data: T) : ApiResult<T>(data = data)

    /**
     * Returns api failure. Pass the error message received.
     */
    class ApiFailure : ApiResult<Nothing> {
        constructor(errorMessage: String) : super(errorMessage = errorMessage)
    }
}
