/*
 * Tracks the issue screen's stage code and decides whether a contact label matches: only Recipient
 * by default, Sender or Recipient at the second stage, and any text at the third.
 */
package app.delivery2

import app.delivery.recipient.Stage

data class DeliveryIssueUiState(
  var buttonStatus: Int = Stage.FIRST.code,

  ) {
    fun isContactMatch(text: String): Boolean {
        return if (buttonStatus == Stage.THIRD.code) true else if (buttonStatus == Stage.SECOND.code) {
          text.equals(DeliveryIssueItems.ContactType.SENDER.label, ignoreCase = true) ||
                 text.equals(DeliveryIssueItems.ContactType.RECIPIENT.label, ignoreCase = true)
        } else text.equals(DeliveryIssueItems.ContactType.RECIPIENT.label, ignoreCase = true)
    }
}
