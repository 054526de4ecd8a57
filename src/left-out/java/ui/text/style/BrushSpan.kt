/*
 * Paints a run of text with a shader made from a ShaderBrush, at a fixed alpha. The span's size
 * lives in Compose snapshot state, and the shader is derived from it, so it is rebuilt only when
 * the size changes. Until a real size is set, the shader stays null.
 */
package ui.text.style

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.setAlpha

internal class BrushSpan(
    val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private val sizeState = mutableStateOf(Size.Unspecified)

    var size: Size
        get() = sizeState.value
        set(value) { sizeState.value = value }

    /**
     * A size that is Unspecified or has a zero width or height gives a null shader, so
     * updateDrawState clears paint.shader instead of building a shader for an empty area.
     */
    private val shaderState = derivedStateOf {
        if (size != Size.Unspecified && !size.isEmpty()) {
            shaderBrush.createShader(size)
        } else {
            null
        }
    }

    override fun updateDrawState(paint: TextPaint) {
        paint.setAlpha(alpha)
        paint.shader = shaderState.value
    }
}
