// Stand-in for Vico's views-side DynamicShaders.verticalGradient (com.patrykandpatrick.vico.views.component.shape.shader),
// written from this app's calls.
package com.patrykandpatrick.vico.views.component.shape.shader

import android.graphics.LinearGradient
import android.graphics.Shader
import com.patrykandpatrick.vico.core.component.shape.shader.CacheableDynamicShader
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShader
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.context.DrawContext

/** A top-to-bottom gradient over the drawn area: [colors] spread evenly, or at [positions] (0..1) when given. */
fun DynamicShaders.verticalGradient(colors: IntArray, positions: FloatArray? = null): DynamicShader =
    object : CacheableDynamicShader() {
        override fun createShader(context: DrawContext, left: Float, top: Float, right: Float, bottom: Float): Shader =
            LinearGradient(left, top, left, bottom, colors, positions, Shader.TileMode.CLAMP)
    }
