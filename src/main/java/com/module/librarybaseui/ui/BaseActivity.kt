/*
 * Gives each screen its binding through the constructor lambda.
 */
package com.module.librarybaseui.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity base that inflates its ViewBinding and shows it. preInit runs before super.onCreate,
 * so a subclass can set its theme there.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    /**
     * The binding is created on first use. onCreate's setContentView is normally that first use,
     * so later reads return the views on screen.
     */
    val binding: VB by lazy { inflate(layoutInflater) }

    open fun preInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        preInit()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
