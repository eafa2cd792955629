/*
 * Card backed by FindJobsCardData, whose jobId supplies the card id.
 */
package app.delivery;

public interface DataCard extends Card {
    FindJobsCardData getData();
    String getId();

    abstract class DataCardHelper {
        /**
         * Falls back to an empty string when data or jobId is null.
         */
        public static String resolveId(DataCard card) {
            FindJobsCardData d = card.getData();
            if (d != null) {
                String jobId = d.getJobId();
                if (jobId != null) {
                    return jobId;
                }
            }
            return "";
        }
    }
}
