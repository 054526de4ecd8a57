/*
 * Sealed base type that FormSupportTopic and SimpleTopic extend, which lets a `when` over
 * SupportTopic be checked for exhaustiveness.
 */
package com.bravabex.domain.support

sealed class SupportTopic
