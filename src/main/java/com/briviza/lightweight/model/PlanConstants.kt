package com.briviza.lightweight.model

/**
 * Period codes of a running plan (PlanDailyBean.currentPeriod) and the lengths, in milliseconds,
 * that the executors count with.
 */
const val PLAN_EATING = 0
const val PLAN_FASTING = 1

const val PLAN_DAY_PERIOD = 86_400_000L // 24 h
const val PLAN_HOUR_PERIOD = 3_600_000L // 1 h
