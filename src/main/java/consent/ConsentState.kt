/*
 * Holds the opt-ins as separate flags with three derived views. isGranted mirrors onboardingDone,
 * and sessionReminders and notifications both mirror reminderPush alone, so reminderEmail affects
 * neither.
 */
package consent

/**
 * The user's opt-ins and whether the latest terms of service were accepted (onboardingDone).
 */
data class ConsentState(
    val commercialEmail: Boolean,
    val commercialPush: Boolean,
    val reminderEmail: Boolean,
    val reminderPush: Boolean,
    val onboardingDone: Boolean,
    val partnerEmail: Boolean,
    val partnerPush: Boolean,
) {
    val isGranted: Boolean get() = onboardingDone
    val sessionReminders: Boolean get() = reminderPush
    val notifications: Boolean get() = reminderPush
}
