package com.briviza.lightweight.fragment

// 首次吃饭
const val EATING_FIRST = 0x066
// 最后吃饭
const val EATING_LAST = 0x067
