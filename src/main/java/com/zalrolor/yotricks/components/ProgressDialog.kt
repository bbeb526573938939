/*
 * Non-cancellable dialog with a bar and a percent label. Values passed in are kept in fields and
 * pushed into the views whenever a binding exists, so they outlive a destroyed and rebuilt view.
 */
package com.zalrolor.yotricks.components

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.databinding.ProgressBinding

/**
 * Blocking progress dialog. Text visibility and progress may be set before the view exists; they
 * are applied once it is created.
 */
class ProgressDialog : DialogFragment(R.layout.progress) {

    private var binding: ProgressBinding? = null
    private var progressTextVisible = true
    private var progress = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer close it; only a dismiss call does.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressBinding.bind(view)
        setProgressTextVisible(progressTextVisible)
        updateProgress(progress)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setProgressTextVisible(visible: Boolean) {
        progressTextVisible = visible
        binding?.progressText?.isVisible = visible
    }

    fun updateProgress(progress: Int) {
        this.progress = progress
        binding?.progressBar?.progress = progress
        // No clamping here: updateProgress(150) shows "150%" while the bar clamps to its own
        // range.
        binding?.progressText?.text = "$progress%"
    }
}
