/*
 * Five body-index categories, ordered from lightest to heaviest.
 */
package com.briviza.lightweight.utils

/**
 * @Description 计算身体指数[BMI]的枚举类。
 */
enum class BMI {
    LIGHT, THIN, NORMAL, FAT, HEAVY
}
