package com.briviza.lightweight.views.ruler

import java.math.BigDecimal
import java.math.RoundingMode

object RulerStringUtil {

    /**
     * The value a ruler scale stands for, with as many decimals as the factor has: 655 x 0.1 gives
     * "65.5", 600 x 0.1 gives "60.0", 170 x 1 gives "170". Returns null for a value that is not a
     * number (NaN or infinite).
     */
    @JvmStatic
    fun resultValueOf(value: Float, factor: Float): String? {
        if (value.isNaN() || value.isInfinite() || factor.isNaN() || factor.isInfinite()) return null
        val factorDecimal = BigDecimal(factor.toString()).stripTrailingZeros()
        val decimals = factorDecimal.scale().coerceAtLeast(0)
        return BigDecimal(value.toString()).multiply(factorDecimal)
            .setScale(decimals, RoundingMode.HALF_UP)
            .toPlainString()
    }
}
