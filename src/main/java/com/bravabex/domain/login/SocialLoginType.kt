/*
 * Lists the two social login providers, Google and Apple.
 */
package com.bravabex.domain.login

enum class SocialLoginType {
  GOOGLE, APPLE
}
