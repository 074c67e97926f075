@file:JvmName("GuideActivityKt")

package com.briviza.lightweight.activity

import android.content.Context
import android.content.Intent

const val PAGE_INFORM = 1001//信息引导
const val PAGE_SET_BODY = 1002//照片引导
const val PAGE_SET_TIME = 1003//时间引导
/**
 * Must match the "from" key that GuideActivity reads.
 */
private const val PAGE_FROM = "from"//界面来源

/**
 * 进入引导界面
 */
fun gotoGuidePage(context: Context, page: Int = PAGE_INFORM) {
    context.startActivity(Intent(context, GuideActivity::class.java).apply {
        putExtra(PAGE_FROM, page)
    })
}
