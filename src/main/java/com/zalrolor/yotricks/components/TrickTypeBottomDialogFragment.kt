package com.zalrolor.yotricks.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zalrolor.yotricks.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Listener arrives through the constructor, so a fragment the framework re-creates after a
 * configuration change starts with a null listener.
 */
class TrickTypeBottomDialogFragment(private var listener: ActionBottomDialogListener? = null) :
    BottomSheetDialogFragment(), View.OnClickListener {

    interface ActionBottomDialogListener {
        fun onItemClick(item: String)
    }

    companion object {
        const val TAG = "TrickTypeBottomDialogFragment"
        fun newInstance(listener: ActionBottomDialogListener): TrickTypeBottomDialogFragment {
            return TrickTypeBottomDialogFragment(listener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.trick_type_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.yoyoText).setOnClickListener(this)
        view.findViewById<View>(R.id.kendamaText).setOnClickListener(this)
        view.findViewById<View>(R.id.allText).setOnClickListener(this)
    }

    /**
     * Dropping the listener here means a click after detach only closes the sheet.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Every registered view must be a TextView; its visible label is what the listener receives as
     * the item. A re-created sheet has no listener, so its click only closes it.
     */
    override fun onClick(view: View) {
        listener?.onItemClick((view as TextView).text.toString())
        dismiss()
    }
}
