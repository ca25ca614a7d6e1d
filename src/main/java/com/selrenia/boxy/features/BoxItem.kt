/*
 * Common abstract base for box list items, adding nothing to BaseItem itself.
 */
package com.selrenia.boxy.features

abstract class BoxItem : BaseItem()
