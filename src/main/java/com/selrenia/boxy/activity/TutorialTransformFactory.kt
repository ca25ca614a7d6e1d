/*
 * Supplies the layout and the per-view slide transforms for each tutorial page position. Each
 * position picks a layout and a list of view ids, each with a direction and a shift factor. That
 * list is spread into PageOptions.create together with the position. Only positions 0, 1 and 2 are
 * handled and any other throws, so the page count set in TutorialActivity must stay at three.
 */
package com.selrenia.boxy.activity

import com.cleveroad.slidingtutorial.TransformItem
import com.cleveroad.slidingtutorial.Direction
import com.cleveroad.slidingtutorial.PageOptions
import com.cleveroad.slidingtutorial.TutorialPageOptionsProvider
import com.selrenia.boxy.R

internal object TutorialTransformFactory : TutorialPageOptionsProvider
{
	override fun provide(i: Int): PageOptions
	{
		// Both vals are assigned once in every branch. The compiler accepts them as definitely
		// assigned because the else branch throws.
		val transformItems: Array<TransformItem>
		val layoutResId: Int
		when (i)
		{
			0 ->
			{
				// tutShareTextView appears here and again on page 2 with the opposite direction.
				transformItems = arrayOf(TransformItem.create(R.id.tutShareTextView, Direction.LEFT_TO_RIGHT, 0.25f), TransformItem.create(R.id.tutContentImageView, Direction.RIGHT_TO_LEFT, 0.55f), TransformItem.create(R.id.tutContentImageView2, Direction.RIGHT_TO_LEFT, 0.4f), TransformItem.create(R.id.tutContentImageView3, Direction.LEFT_TO_RIGHT, 0.2f), TransformItem.create(R.id.tutPhoneImageView, Direction.RIGHT_TO_LEFT, 0.07f))
				layoutResId = R.layout.tutorial_1
			}
			1 ->
			{
				transformItems = arrayOf(TransformItem.create(R.id.tutCopyTextView, Direction.RIGHT_TO_LEFT, 0.25f), TransformItem.create(R.id.tutBoxyTextView, Direction.LEFT_TO_RIGHT, 0.2f), TransformItem.create(R.id.tutBluetoothTextView, Direction.RIGHT_TO_LEFT, 0.25f), TransformItem.create(R.id.tutMsgTextView, Direction.RIGHT_TO_LEFT, 0.25f), TransformItem.create(R.id.tut2MsgText2, Direction.RIGHT_TO_LEFT, 0.3f), TransformItem.create(R.id.tut2MsgText1, Direction.LEFT_TO_RIGHT, 0.15f))
				layoutResId = R.layout.tutorial_2
			}
			2 ->
			{
				transformItems = arrayOf(TransformItem.create(R.id.tutNetworkImg1, Direction.LEFT_TO_RIGHT, 0.3f), TransformItem.create(R.id.tutNetworkImg2, Direction.LEFT_TO_RIGHT, 0.55f), TransformItem.create(R.id.tutNetworkImg3, Direction.LEFT_TO_RIGHT, 0.05f), TransformItem.create(R.id.tutShareTextView, Direction.RIGHT_TO_LEFT, 0.07f))
				layoutResId = R.layout.tutorial_3
			}
			else -> throw IllegalArgumentException("Unknown position: $i")
		}
		// The spread operator passes the array as the vararg list of transform items.
		return PageOptions.create(layoutResId, i, *transformItems)
	}
}
