/*
 * Plays a tick animation, then after two seconds returns RESULT_OK to the caller and closes
 * itself.
 */
package com.syrivel.courier.prod.Activity

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DialogDeliverySuccessBinding
import com.syrivel.courier.prod.R

class DeliverySuccessActivity : AppCompatActivity() {

    private lateinit var binding: DialogDeliverySuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDeliverySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onStart() {
        super.onStart()
        initViews()
        // Each call to onStart posts its own callback on the main looper, 2000 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            this.setResult(Activity.RESULT_OK)
            finish()
        }, 2000)
    }
    private fun initViews() {
        binding.imageView.setBackgroundResource(R.drawable.tick_animator)
        // The background set above must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        val imageViewAnimation= binding.imageView.background as AnimationDrawable
        imageViewAnimation.start()
    }

}
