/*
 * Callback that receives two strings together in one call.
 */
package app.callbacks2

interface ValuePairCallback {
  fun onPair(first: String, second: String)
}
