package com.syrivel.courier.prod.delivery.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.config.CourierSession
import app.databinding.ActivityDeliveryIssuesBinding
import app.delivery3.ReturnJobViewModel
import com.syrivel.courier.prod.Models.SBDeliveryModel
import com.syrivel.courier.prod.common.CourierBaseActivity

/**
 * Hosts the delivery issues flow (issue list, issue detail, log a return) for the job(s) passed
 * in "deliveryModel" and "deliveryIds". A logged return sets RESULT_OK with "ShowMessage" and
 * "Refresh" and finishes, which closes the POD screen that opened it.
 */
class DeliveryIssuesActivity : CourierBaseActivity() {

    private var binding: ActivityDeliveryIssuesBinding? = null

    var viewModel: ReturnJobViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryIssuesBinding.inflate(LayoutInflater.from(this))
        setContentView(binding?.root)
        CourierSession.getInstance().currentActivity = this

        val delivery = intent?.getSerializableExtra("deliveryModel") as? SBDeliveryModel
        val ids = intent?.getStringArrayListExtra("deliveryIds") ?: ArrayList()
        viewModel = ViewModelProvider(this)[ReturnJobViewModel::class.java].also { vm ->
            vm.setDelivery(delivery, ids)
        }
    }

    override fun onResume() {
        super.onResume()
        CourierSession.getInstance().currentActivity = this
    }
}
