/*
 * Two-way conversion between dp and sp font sizes.
 */
package ui.fontscale

interface ScaleConverter {

  fun dpToSp(dp: Float): Float
  fun spToDp(sp: Float): Float
}
