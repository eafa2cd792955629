/*
 * Shows the delivery preference detail screen: it inflates the layout, sets up the toolbar with a
 * back arrow and a fixed title, and on first creation logs a screen view and adds
 * DeliveryPrefDetailFragment to the fragment container. When savedInstanceState is not null,
 * neither of those two steps runs again, so recreation does not log the screen twice or add a
 * second fragment.
 */
package com.syrivel.courier.prod.account

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.syrivel.courier.prod.R

import app.config.AnalyticsTracker

import app.databinding.ActivityDeliveryPrefDetailBinding

import com.syrivel.courier.prod.common.BaseActivity

class DeliveryPrefDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityDeliveryPrefDetailBinding
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryPrefDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(null)
        // The toolbar is set up before tracking, so titleView already holds the title read below.
        setupToolbar()

        if (savedInstanceState == null) {
            // If the toolbar or its title view is absent, titleView stays null and the same string
            // resource is logged directly.
            AnalyticsTracker.getInstance().logScreenView(titleView?.text?.toString() ?: getString(R.string.on_my_way_preference))
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragment_container, DeliveryPrefDetailFragment::class.java, null)
                .commit()
        }

        setupActivity(this)
    }

    private fun setupToolbar() {
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.white_back_arrow)
        titleView = toolbar?.findViewById(R.id.toolbarTitle)
        titleView?.text = getString(R.string.on_my_way_preference)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }
}
