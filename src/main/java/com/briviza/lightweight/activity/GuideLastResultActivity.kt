/*
 * Shows the static guide-complete layout and has no other behaviour.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briviza.lightweight.R

/**
 * Description: 引导-完成提示
 */
class GuideLastResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_last_result)

    }
}
