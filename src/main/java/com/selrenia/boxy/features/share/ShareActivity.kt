/*
 * Hosts the box sharing screen. A companion starter packs a Box into the launch intent, and
 * onCreate reads it back to add a ShareFragment to the share list container. The toolbar's up
 * arrow acts as back.
 */
package com.selrenia.boxy.features.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logContentView
import com.selrenia.boxy.common.ui.BaseAppCompatActivity
import com.selrenia.boxy.model.Box

class ShareActivity : BaseAppCompatActivity() {
  private val layoutId = R.layout.screen_edit_box

  companion object {
    private const val BOX_EXTRA_KEY = "box"
    private const val BG_COLOR_EXTRA_KEY = "bcg_color"
    private const val COLOR_EXTRA_KEY = "color"

    /**
     * These getters let other code read the extras under the same keys that start writes.
     */
    fun getBoxKey(): String {
      return BOX_EXTRA_KEY
    }

    fun getBgColorKey(): String {
      return BG_COLOR_EXTRA_KEY
    }

    fun getColorKey(): String {
      return COLOR_EXTRA_KEY
    }

    fun start(context: Activity, box: Box) {
      val starter = Intent(context, ShareActivity::class.java).apply {
        this.putExtra(getBoxKey(), box)
        this.putExtra(getBgColorKey(), box.position)
        this.putExtra(getColorKey(), box.name)
      }
      context.startActivity(starter)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(layoutId)
    setSupportActionBar(findViewById(AppResources.ViewIds.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // Runs only on first creation. After recreation the fragment manager restores the fragment
    // itself, so adding it again would stack a duplicate.
    if (savedInstanceState == null) {
      val box: Box = intent.getSerializableExtra(getBoxKey()) as Box
      supportFragmentManager.beginTransaction().apply {
        add(R.id.share_list, ShareFragment.newInstance(box))
      }.commit()
    }
    logContentView("ShareActivity")
  }

  /**
   * Returns true to mark the up navigation as handled.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }
}
