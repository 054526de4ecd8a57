package auth

/**
 * Marks the errors that stop a sign-in or sign-up from going on.
 */
interface AuthFailure
