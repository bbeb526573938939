/*
 * A FrameLayout that fills itself with the stamp layout and can switch between two looks. setStyle
 * picks one colour resource and one string for the chosen style, then applies the colour to both
 * the text and the background tint.
 */
package com.zalrolor.yotricks.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.databinding.ViewStampBinding

class YTStampView(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {
    enum class StampStyle {
        Core, Elective
    }

    /**
     * The layout is inflated with attachToRoot set to true during construction, so its views
     * become children of this FrameLayout and are ready before setStyle is called.
     */
    var binding = ViewStampBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both branches set the same three properties, so calling it again fully replaces the previous
     * look. Until it is called, the view shows whatever the layout itself defines.
     */
    fun setStyle(style: StampStyle) {
        when (style) {
            StampStyle.Core -> {
                binding.stampTextView.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.coreGreen, null
                    )
                )
                binding.stampTextView.text = binding.root.context.getString(R.string.core)
                binding.stampTextView.backgroundTintList =
                    ResourcesCompat.getColorStateList(
                        binding.root.resources,
                        R.color.coreGreen, null
                    )
            }
            StampStyle.Elective -> {
                binding.stampTextView.setTextColor(
                    ResourcesCompat.getColor(
                        binding.root.resources,
                        R.color.electiveBlue, null
                    )
                )
                binding.stampTextView.text = binding.root.context.getString(R.string.elective)
                binding.stampTextView.backgroundTintList =
                    ResourcesCompat.getColorStateList(
                        binding.root.resources,
                        R.color.electiveBlue,
                        null
                    )
            }
        }
    }
}
