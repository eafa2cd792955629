/*
 * Push types paired with the string codes read from a push's "state" or "action" field. fromString
 * maps an incoming code to a constant and convertToString maps part of the constants back, each
 * through its own switch table rather than the stored statusCode.
 */
package com.syrivel.courier.prod.Enums;

public enum PUSH_NOTIFICATION_TYPE {
    JOB_OFFER("new_job_offer"),
    PRICE_INCREASE("price_increase"),
    OPEN_DELIVERY("open_delivery"),
    OPEN_TRAINING("open_training"),
    CLOSE_TRAINING("close_training"),
    REFRESH_TRAINING("refresh_training"),
    OPEN_RUN("open_run"),
    OPEN_NOTIFICATION_DELIVERY("notification"),
    OPEN_NOTIFICATION_INFO("information"),
    PAY_DELIVERY("pay_delivery"),
    COOLING_OFF_NOTICE( "cool_off_notice"),
    START_COOL_OFF( "start_cool_off"),
    OTHERS("assign_delivery"),
    ASSIGN_DELIVERY("assign_delivery"),
    UNASSIGN_DELIVERY("unassign_delivery"),
    CANCEL_DELIVERY("cancel_delivery"),
    ASSIGN_RUN("assign_run"),
    UNASSIGN_RUN("unassign_run"),
    CANCEL_RUN("cancel_run"),
    JOB_REMINDER("job_reminder"),
    PROMPT_PICKUP("mark_as_picked_up"),
    PROMPT_DELIVERY("prompt_delivery"),
    FEEDBACK("feedback"),
    TRANSFER_COMPLETED("transfer_completed"),
    ETA_REQUEST("eta_request");

    private String statusCode;

    PUSH_NOTIFICATION_TYPE(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Unknown codes map to OTHERS, and a null argument throws NullPointerException from the string
     * switch. "assign_delivery" returns ASSIGN_DELIVERY even though OTHERS is constructed with the
     * same code.
     */
    public static PUSH_NOTIFICATION_TYPE fromString(String pushStr) {
        switch (pushStr) {
            case "new_job_offer":
                return JOB_OFFER;
            case "price_increase":
                return PRICE_INCREASE;
            case "open_delivery":
                return OPEN_DELIVERY;
            case "open_run":
                return OPEN_RUN;
            case "notification":
                return OPEN_NOTIFICATION_DELIVERY;
            case "information":
                return OPEN_NOTIFICATION_INFO;
            // The incoming code matched here is "paid_delivery", and convertToString returns that
            // same code for PAY_DELIVERY.
            case "paid_delivery":
                return PAY_DELIVERY;
            case "cool_off_notice":
                return COOLING_OFF_NOTICE;
            case "start_cool_off":
                return START_COOL_OFF;
            case "assign_delivery":
                return ASSIGN_DELIVERY;
            case "unassign_delivery":
                return UNASSIGN_DELIVERY;
            case "cancel_delivery":
                return CANCEL_DELIVERY;
            case "assign_run":
                return ASSIGN_RUN;
            case "unassign_run":
                return UNASSIGN_RUN;
            case "cancel_run":
                return CANCEL_RUN;
            case "open_training":
                return OPEN_TRAINING;
            case "close_training":
                return CLOSE_TRAINING;
            case "refresh_training":
                return REFRESH_TRAINING;
            case "job_reminder":
                return JOB_REMINDER;
            case "mark_as_picked_up":
                return PROMPT_PICKUP;
            case "eta_request":
                return ETA_REQUEST;
            case "prompt_delivery":
                return PROMPT_DELIVERY;
            case "feedback":
                return FEEDBACK;
            case "transfer_completed":
                return TRANSFER_COMPLETED;
            default:
                return OTHERS;
        }
    }

    /**
     * Reverses fromString only for the types listed; PROMPT_PICKUP, PROMPT_DELIVERY, FEEDBACK,
     * TRANSFER_COMPLETED, ETA_REQUEST and OTHERS fall to the default and give an empty string. A
     * null type throws NullPointerException.
     */
    public static String convertToString(PUSH_NOTIFICATION_TYPE type) {
        switch (type) {
            case JOB_OFFER:
                return "new_job_offer";
            case PRICE_INCREASE:
                return "price_increase";
            case OPEN_DELIVERY:
                return "open_delivery";
            case OPEN_RUN:
                return "open_run";
            case OPEN_NOTIFICATION_DELIVERY:
                return "notification";
            case OPEN_NOTIFICATION_INFO:
                return "information";
            case PAY_DELIVERY:
                return "paid_delivery";
            case COOLING_OFF_NOTICE:
                return "cool_off_notice";
            case START_COOL_OFF:
                return "start_cool_off";
            case ASSIGN_DELIVERY:
                return "assign_delivery";
            case UNASSIGN_DELIVERY:
                return "unassign_delivery";
            case CANCEL_DELIVERY:
                return "cancel_delivery";
            case ASSIGN_RUN:
                return "assign_run";
            case UNASSIGN_RUN:
                return "unassign_run";
            case CANCEL_RUN:
                return "cancel_run";
            case OPEN_TRAINING:
                return "open_training";
            case CLOSE_TRAINING:
                return "close_training";
            case REFRESH_TRAINING:
                return "refresh_training";
            case JOB_REMINDER:
                return "job_reminder";
            default:
                return "";
        }
    }
}
