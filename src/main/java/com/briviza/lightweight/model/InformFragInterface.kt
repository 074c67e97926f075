/*
 * Contract for a guide question page: its title, list adapter, setup, encoded selection and
 * choose-mode visibility.
 */
package com.briviza.lightweight.model

import com.briviza.lightweight.adapter.GuideInformAdapter

/**
 * selectedTag与对应的数字{key,value} 对应关系如下：
 * {1,1}  {2,10}  {3,100}  {4,1000}
 *
 * **/
interface InformFragInterface {

    val listAdapter: GuideInformAdapter

    fun initViewData()

    fun getTitle(): String
    fun getSelectedItem(): Int
    fun chooseModeVisibility(): Int
}
