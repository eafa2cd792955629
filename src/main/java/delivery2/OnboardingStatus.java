/*
 * Eight onboarding status values, with no fields or behavior.
 */
package delivery2;

public enum OnboardingStatus {

    INCOMPLTED,
    BLACKLIST,
    UNAPPROVED,
    TRAINING,
    AWAITING,
    SIGNUP,
    RETAINER,
    NONE
}
