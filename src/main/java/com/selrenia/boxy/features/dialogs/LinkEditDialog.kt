/*
 * Lets the user retitle a link handed in through the fragment arguments and saves the change
 * through the injected LinkRepository. newInstance stores the link as a Serializable under argKey,
 * and onCreateDialog reads it back. It shows the current title in the header and the edit field.
 * Cancel only dismisses, while Confirm saves and then dismisses.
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
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.repository.LinkRepository
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class LinkEditDialog : DialogFragment() {

    @Inject
    lateinit var linkRepo: LinkRepository

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so linkRepo is set before onCreateDialog or a
        // Confirm click can reach it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Relies on newInstance having stored a Link under argKey; if it is absent, the cast
        // fails.
        val link = arguments?.getSerializable(argKey) as Link
        val view = activity!!.layoutInflater.inflate(R.layout.dialog_edit_link,null)
        view.findViewById<TextView>(R.id.dialogTitle).text =
                context!!.getString(R.string.edit_with_name, link.title)
        view.findViewById<Button>(R.id.dialogCancelBtn).setOnClickListener({ dismiss() })
        view.findViewById<Button>(R.id.dialogConfirmBtn).setOnClickListener({
            saveLink(view,link)
            dismiss()
        })
        view.findViewById<TextInputEditText>(R.id.editLinkTitleET).setText(link.title)

        return AlertDialog.Builder(context!!)
                .setView(view)
                .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun saveLink(view: View, link: Link) {
        val text: String = view.findViewById<TextInputEditText>(R.id.editLinkTitleET).text.toString()
        // An unchanged title writes nothing. Otherwise replace gets a copy carrying the new title
        // plus the original link, and only completion matters because its result element is
        // ignored.
        if (text != link.title)
            subscribeCompletable(linkRepo.replace(link.copy(title = text), link).ignoreElement(),
            onComplete = {})
    }

    companion object {
        val argKey = "link"

        fun newInstance(link: Link): LinkEditDialog {
            val args = Bundle()
            args.putSerializable(argKey, link)
            val fragment = LinkEditDialog()
            fragment.arguments = args

            return fragment
        }
    }
}
