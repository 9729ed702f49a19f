/*
 * Wraps platform constructors for precomputed-text params, content info, window insets and insets
 * animations in plain functions that pass their arguments straight through. These platform classes
 * exist only on newer Android API levels, so callers need a version check first.
 */
package androidx.core.util

import android.content.ClipData
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.WindowInsetsAnimation
import android.view.animation.Interpolator

object HalfKt {

  object ExternalSyntheticApiModelOutline0 {

    fun createPrecomputedParamsBuilder(textPaint: TextPaint): PrecomputedText.Params.Builder =
      PrecomputedText.Params.Builder(textPaint)

    /**
     * The source value is passed to the platform builder unchanged.
     */
    fun createContentInfoBuilder(clip: ClipData, source: Int): android.view.ContentInfo.Builder =
      android.view.ContentInfo.Builder(clip, source)

    fun createContentInfoBuilderFrom(payload: android.view.ContentInfo): android.view.ContentInfo.Builder =
      android.view.ContentInfo.Builder(payload)

    fun createWindowInsetsBuilder(): android.view.WindowInsets.Builder =
      android.view.WindowInsets.Builder()

    /**
     * The interpolator may be null.
     */
    fun createWindowInsetsAnimation(
      typeMask: Int, interpolator: Interpolator?, durationMillis: Long
    ): WindowInsetsAnimation {
      return WindowInsetsAnimation(typeMask, interpolator, durationMillis)
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun noOp() { /* no-op */
    }
  }
}
