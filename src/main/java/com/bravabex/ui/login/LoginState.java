/*
 * Two modes of the login flow: signing in or signing up.
 */
package com.bravabex.ui.login;

public enum LoginState {
  SIGN_IN, SIGN_UP
}
