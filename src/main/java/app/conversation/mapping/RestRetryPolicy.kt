package app.conversation.mapping

import java.util.concurrent.TimeUnit

/**
 * Retry policy for REST requests.
 */
data class RestRetryPolicy(
  val regular: Int = 60,
  val aggressive: Int = 15,
  val timeUnit: TimeUnit = TimeUnit.SECONDS,
  val backoffMultiplier: Int = 2,
  val maxRetries: Int = 5,
)
