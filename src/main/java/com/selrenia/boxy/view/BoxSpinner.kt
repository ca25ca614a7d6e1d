package com.selrenia.boxy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.selrenia.boxy.R
import com.selrenia.boxy.contract.BoxSetter
import com.selrenia.boxy.model.Box
import com.selrenia.ui.extensions.setVisible
import com.jakewharton.rxbinding2.widget.itemSelections
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class BoxSpinner : Spinner, BoxSetter {
    private var boxList = listOf<Box>()
    private lateinit var stringAdapter: ArrayAdapter<String>

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun setBoxes(boxes: List<Box>, source: String?) {
        // Without any boxes, offer a single "new box" entry
        val boxesList =  if (boxes.isEmpty()) {
            arrayOf(
                Box(name = context.getString(R.string.new_box))
            ).asList()
        } else {
            boxes
        }

        // Assign the list before building the adapter from it, so positions and names stay
        // aligned.
        boxList = boxesList
        stringAdapter = ArrayAdapter(context, R.layout.spinner_item, boxList.map { it.name })
        stringAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(stringAdapter)
        setVisible(true)
    }

    /**
     * Each selected position indexes boxList, which is replaced together with the adapter, so a
     * position always maps to the name shown. RxBinding view observables must be subscribed on the
     * main thread. With no boxes, the placeholder box is what gets emitted. The invalid position
     * that comes before setBoxes is skipped.
     */
    override fun observeBoxes(): Observable<Box> = itemSelections().subscribeOn(AndroidSchedulers.mainThread())
            .filter { it != INVALID_POSITION }
            .map { boxList[it] }
}
