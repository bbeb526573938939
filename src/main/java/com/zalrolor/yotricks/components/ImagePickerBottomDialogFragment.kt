/*
 * Bottom sheet with two tappable labels whose shown text is passed to a listener before the sheet
 * closes. The listener is held in a constructor field, which newInstance also fills. onViewCreated
 * wires both labels to onClick, and onDetach clears the listener, so a tap with no listener only
 * dismisses.
 */
package com.zalrolor.yotricks.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalrolor.yotricks.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Offers gallery or camera; the listener receives the tapped label. Like
 * TrickTypeBottomDialogFragment, the listener arrives through the constructor.
 */
class ImagePickerBottomDialogFragment(private var listener: ActionBottomDialogListener? = null) :
    BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * item is the label's displayed text, not an id, so editing the layout text changes what
     * arrives here.
     */
    interface ActionBottomDialogListener {
        fun onItemTapped(item: String)
    }

    companion object {
        const val TAG = "ImagePickerBottomDialogFragment"
        fun newInstance(listener: ActionBottomDialogListener): ImagePickerBottomDialogFragment {
            return ImagePickerBottomDialogFragment(listener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.image_picker_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.galleryText).setOnClickListener(this)
        view.findViewById<View>(R.id.cameraText).setOnClickListener(this)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onClick(view: View) {
        // Both registered views must be TextViews or the cast throws; the listener runs before
        // dismiss().
        listener?.onItemTapped((view as TextView).text.toString())
        dismiss()
    }
}
