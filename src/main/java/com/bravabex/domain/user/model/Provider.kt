package com.bravabex.domain.user.model

/**
 * Represents the authentication provider used by the user.
 * 
 * @property displayName Human-readable name of the provider
 */
enum class Provider(val displayName: String) {
    GOOGLE("Google"),
    APPLE("Apple"),
    EMAIL("Email"),
    UNKNOWN("Unknown")
}
