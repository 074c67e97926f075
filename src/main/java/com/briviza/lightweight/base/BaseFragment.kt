/*
 * Gives fragments a view binding that the subclass's getViewBinding builds in onCreateView; its
 * root becomes the fragment's view.
 */
package com.briviza.lightweight.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Unset until onCreateView runs; reading binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: T

    val binding: T
        get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return _binding.root
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):T
}
