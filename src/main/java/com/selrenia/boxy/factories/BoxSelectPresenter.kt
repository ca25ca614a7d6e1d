/*
 * Loads all boxes on the io thread and hands them to the view on the main thread, along with the
 * last chosen uid. It then listens for the user's pick, updating selectedBox, boxId and
 * selectedBoxName. The pick is saved under the same preference key, so the next load preselects
 * it.
 */
package com.selrenia.boxy.factories

import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeSingle
import com.selrenia.boxy.contract.BoxSetter
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class BoxSelectPresenter(
        val view: BoxSetter,
        private val boxRepository: BoxRepository,
        val prefs: PreferenceStore) : BasePresenter() {

    var selectedBox: Box? = null
    var selectedBoxName: String = ""

    var boxId: Long = 0

    fun loadBoxes() {
        val load = boxRepository
                .getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // The last chosen box uid is stored so the view can preselect it.
                    view.setBoxes(it, prefs.get("choosen_box", ""))
                    // The selection subscription is created inside doOnSuccess, so picks are
                    // observed only after the list is shown, and each loadBoxes call adds another
                    // subscription.
                    disposables.add(
                            view.observeBoxes().subscribe {
                                selectedBox = it
                                boxId = it.id
                                selectedBoxName = it.uid
                                prefs.put("choosen_box", selectedBoxName)
                            })
                }

        disposables.add(subscribeSingle(load) { })
    }
}
