/*
 * Lets the user rename a box handed in through the fragment arguments and saves the change through
 * the injected BoxRepository. newInstance stores the box as a Serializable under argKey, and
 * onCreateDialog reads it back. It shows the current name in the title and the edit field. Cancel
 * only dismisses, while Confirm saves and then dismisses.
 */
package com.selrenia.boxy.features.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.selrenia.boxy.R
import com.selrenia.boxy.common.rx.subscribeCompletable
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.repository.BoxRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BoxEditDialog : DialogFragment() {

    @Inject
    lateinit var boxRepo: BoxRepository

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so boxRepo is set before onCreateDialog or a
        // Confirm click can reach it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on newInstance having stored a Box under argKey; if it is absent, the cast fails.
        val box = arguments?.getSerializable(argKey) as Box
        val view = activity!!.layoutInflater.inflate(R.layout.dialog_edit_box,null)
        view.findViewById<TextView>(R.id.dialogTitle).text =
                context!!.getString(R.string.edit_with_name, box.name)
        view.findViewById<Button>(R.id.dialogCancelBtn).setOnClickListener({ dismiss() })
        view.findViewById<Button>(R.id.dialogConfirmBtn).setOnClickListener({
            saveBox(view,box)
            dismiss()
        })
        view.findViewById<TextInputEditText>(R.id.editBoxET).setText(box.name)

        return AlertDialog.Builder(context!!)
                .setView(view)
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun saveBox(view: View, box: Box) {
        val text: String = view.findViewById<TextInputEditText>(R.id.editBoxET).text.toString()
        // An unchanged name writes nothing. Otherwise replace gets a copy carrying the new name
        // plus the original box, and only completion matters because its result element is
        // ignored.
        if (text != box.name)
            subscribeCompletable(boxRepo.replace(box.copy(name = text), box).ignoreElement(),
            onComplete = {})
    }

    companion object {
        val argKey = "box"

        fun newInstance(box: Box): BoxEditDialog {
            val args = Bundle()
            args.putSerializable(argKey, box)
            val fragment = BoxEditDialog()
            fragment.arguments = args

            return fragment
        }
    }
}
