/*
 * Progress row with a constant key of 1, which adAnchorId treats as having no anchor.
 */
package com.selrenia.boxy.features.link.factory

class SpacerItem : com.mikepenz.fastadapter_extensions.items.ProgressItem(), Identifiable {

    override val sortKey: Long
        get() = 1L
}
