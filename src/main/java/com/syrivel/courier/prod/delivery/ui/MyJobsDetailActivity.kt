/*
 * Shows one delivery's details: the delivery comes from the launching intent's "delivery" extra
 * and is passed with the application to the MyJobsDetailViewModel factory. Its id fills the job id
 * text before DeliveryDetailsFragment is placed in the fragment container. readDeliveryExtra must
 * run first, because both the factory and setupViews read delivery.
 */
package com.syrivel.courier.prod.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.t0_2

import cf.DeliveryDetailsFragment

import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.R

import hf.MyJobsDetailViewModel

import wd.AppSession
import wd.ScreenTracker

import we.ActivityMyJobsDetailBinding

class MyJobsDetailActivity : BaseDeliveryActivity() {

    private lateinit var binding: ActivityMyJobsDetailBinding
    private lateinit var viewModel: MyJobsDetailViewModel
    private var delivery: SBDeliveryModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyJobsDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        readDeliveryExtra()

        setupScreen()
        // Registers this activity as the session's current activity.
        AppSession.getInstance().currentActivity = this
        setSupportActionBar(null)

        viewModel = t0_2.f(
            this,
            MyJobsDetailViewModel.Companion.factory(application, delivery)
        ).a(MyJobsDetailViewModel::class.java)

        setupViews()
        setupObservers()

        showDeliveryDetails()
    }

    private fun readDeliveryExtra() {
        val incomingIntent = intent ?: return
        if (incomingIntent.extras != null) {
            // A missing extra, or one of another type, leaves delivery null; the factory then
            // receives null and the job id text is formatted with a null id.
            delivery = incomingIntent.getSerializableExtra("delivery") as? SBDeliveryModel
        }
    }

    private fun setupViews() {
        binding.toolbar?.setNavigationIcon(R.drawable.white_back_arrow)
        binding.jobIdText?.text = String.format(getString(R.string.job_id_value), delivery?.id)

        binding.toolbar?.findViewById<ImageView>(R.id.menu)?.visibility = View.VISIBLE
        binding.toolbar?.setNavigationOnClickListener { onBackPressedDispatcher.f() }
    }

    private fun setupObservers() {
        // No observers are registered
    }

    private fun showDeliveryDetails() {
        // The screen is named before the fragment transaction runs.
        ScreenTracker.getInstance().setScreen("Delivery Details")
        supportFragmentManager.l()
            .v(true)
            .c(R.id.fragment_container, DeliveryDetailsFragment(), "DeliveryDetails")
            .i()
    }
}
