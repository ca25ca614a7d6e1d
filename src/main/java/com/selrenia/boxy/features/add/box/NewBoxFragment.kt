/*
 * Shows the new-box card, hands its add button, cancel button and name field to NewBoxPresenter as
 * Rx streams, and shows the toasts the presenter asks for. The presenter is started once the view
 * exists and disposed when the view is destroyed, so its streams live only as long as this view.
 */
package com.selrenia.boxy.features.add.box

import android.os.Bundle
import android.support.design.widget.TextInputEditText
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.BaseFragment
import com.jakewharton.rxbinding2.InitialValueObservable
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable

class NewBoxFragment : BaseFragment(), NewBoxView {

    /**
     * Must be assigned before onViewCreated runs, since start() is called there; an unset value
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: NewBoxPresenter

    override val layoutResId: Int = R.layout.new_box_card

    /**
     * Left empty, so the presenter's progress calls change nothing on screen.
     */
    override fun showProgress() {}

    override fun hideProgress() {}

    override fun retry() {
        Toast.makeText(context, R.string.adding_failed_ツ, Toast.LENGTH_SHORT).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }

    override fun addClicks(): Observable<Any> {
        // The button is looked up on each call through requireView, so this only works while the
        // view exists.
        val addBtn = requireView().findViewById<Button>(AppResources.ViewIds.newLinkAddBtn)
        return RxView.clicks(addBtn)
    }

    override fun cancelClicks(): Observable<Any> {
        val cancelBtn = requireView().findViewById<Button>(AppResources.ViewIds.cancelNewBtn)
        return RxView.clicks(cancelBtn)
    }

    override fun nameChanges(): InitialValueObservable<CharSequence> {
        val name = requireView().findViewById<TextInputEditText>(AppResources.ViewIds.addViewNameEdit)
        return RxTextView.textChanges(name)
    }

    override fun showBoxAdded() {
        Toast.makeText(context, R.string.added_new_box, Toast.LENGTH_SHORT).show()
    }

}
