/*
 * Shows the new-link card and exposes its parts to NewLinkPresenter as Rx streams: a name field
 * that takes a link or text, a box spinner, a paste button and add and cancel buttons. Arguments
 * built by newInstance prefill the name field and preselect a box. The text is set before
 * presenter.start(), so the presenter's first name emission already holds it. The spinner's box
 * list comes in through setBoxes, and the selection goes out through observeBoxes.
 */
package com.selrenia.boxy.features.add.link

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.BaseFragment
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.view.BoxSpinner
import com.selrenia.ui.extensions.setVisible
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

class NewLinkFragment : BaseFragment(), NewLinkView {

    /**
     * Assigned from outside before onViewCreated, where start() is called.
     */
    lateinit var presenter: NewLinkPresenter

    override val layoutResId: Int = R.layout.new_link_card

    override fun showProgress() {}

    override fun hideProgress() {}

    /**
     * Shares the failure toast with the new-box screen; the presenter calls it and then goes home,
     * so nothing is retried here.
     */
    override fun retry() {
        Toast.makeText(context, R.string.adding_failed_ツ, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a non-null hint string fills the name field; a missing bundle or key leaves the
        // field untouched.
        arguments?.getString(linkHint)
                ?.let {
                    val name = requireView().findViewById<TextInputEditText>(AppResources.ViewIds.addViewNameEdit)
                    name.setText(it)
                }

        presenter.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }

    override fun addClicks(): Observable<Any> {
        val addBtn = requireView().findViewById<Button>(AppResources.ViewIds.newLinkAddBtn)
        return RxView.clicks(addBtn)
    }

    override fun cancelClicks(): Observable<Any> {
        val cancelBtn = requireView().findViewById<Button>(AppResources.ViewIds.cancelNewBtn)
        return RxView.clicks(cancelBtn)
    }

    override fun pasteClicks(): Observable<Any> {
        val pasteBtn = requireView().findViewById<Button>(AppResources.ViewIds.pasteLinkBtn)
        return RxView.clicks(pasteBtn)
    }

    override fun nameChanges(): InitialValueObservable<CharSequence> {
        val name = requireView().findViewById<TextInputEditText>(AppResources.ViewIds.addViewNameEdit)
        return RxTextView.textChanges(name)
    }

    override fun showPasteButton() {
        val pasteBtn = requireView().findViewById<Button>(AppResources.ViewIds.pasteLinkBtn)
        pasteBtn.setVisible(true)
    }

    override fun showPastedText(text: String) {
        val name = requireView().findViewById<TextInputEditText>(AppResources.ViewIds.addViewNameEdit)
        name.setText(text)
    }

    override fun showAddedAsText() {
        Toast.makeText(context, R.string.added_as_text, Toast.LENGTH_SHORT).show()
    }

    override fun showAddHttp() {
        Toast.makeText(context, R.string.add_http, Toast.LENGTH_LONG).show()
    }

    override fun showAddedToFunbox() {
        Toast.makeText(context, R.string.added_to_funbox, Toast.LENGTH_SHORT).show()
    }

    override fun showNoBox() {
        Toast.makeText(context, R.string.adding_failed_no_box, Toast.LENGTH_SHORT).show()
    }

    override fun observeBoxes(): Observable<Box> {
        return requireView().findViewById<BoxSpinner>(AppResources.ViewIds.newLinkBoxSpinner)
                .observeBoxes()
    }

    override fun setBoxes(boxes: List<Box>, selectedBoxName: String?) {

        val boxSpinner = requireView().findViewById<BoxSpinner>(AppResources.ViewIds.newLinkBoxSpinner)
        boxSpinner.setBoxes(boxes)

        // The preselected box from the arguments is matched by uid against the loaded list. If no
        // box has that uid, indexOfFirst gives -1 and the spinner keeps its own selection.
        val selectedBox = arguments?.getSerializable(box) as Box?
        selectedBox?.let {
            val indexOf = boxes.indexOfFirst { it.uid == selectedBox.uid }
            if (-1 < indexOf) boxSpinner.setSelection(indexOf)
        }
    }

    companion object {

        /**
         * Argument keys shared by newInstance and the reads in onViewCreated and setBoxes.
         */
        private var boxKey: String = "box"
        private var linkHintKey: String = "link_hint"

        val box: String get() = boxKey
        val linkHint: String get() = linkHintKey

        /**
         * Either argument may be null and is then left out of the bundle. The bundle is attached
         * before it is filled, which works because the fragment keeps the same Bundle object.
         * Example: newInstance(null, "abc") gives a screen with abc in the name field and no
         * preselected box.
         */
        fun newInstance(box: Box?, linkHint: String?): NewLinkFragment {

            val args = Bundle()
            val fragment = NewLinkFragment()
            fragment.arguments = args

            box?.let { args.putSerializable(NewLinkFragment.box, it) }
            linkHint?.let { args.putString(NewLinkFragment.linkHint, it) }

            return fragment
        }
    }
}
