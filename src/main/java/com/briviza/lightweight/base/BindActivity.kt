/*
 * Inflates the subclass's view binding in onCreate after BaseActivity has set the status bar, and
 * makes its root the content view.
 */
package com.briviza.lightweight.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BindActivity<T : ViewBinding> :BaseActivity() {

    private lateinit var _binding: T

    val binding: T
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getViewBinding()
        setContentView(_binding.root)
    }

    abstract fun getViewBinding(): T
}
