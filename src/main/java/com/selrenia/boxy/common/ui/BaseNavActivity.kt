/*
 * Base activity with a bottom navigation bar: it sets the subclass layout, checks the subclass's
 * own item on every resume, and starts the Home, Explore or Contacts activity when another item is
 * tapped. The layout must contain a BottomNavigationView with id navigation.
 */
package com.selrenia.boxy.common.ui

import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.design.widget.BottomNavigationView
import android.support.v7.app.AppCompatActivity
import com.selrenia.boxy.R
import com.selrenia.boxy.features.contact.ContactListActivity
import com.selrenia.boxy.features.explore.ExploreActivity
import com.selrenia.boxy.features.home.HomeActivity

abstract class BaseNavActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()

        // findItem returns null for an id missing from the menu, and the safe call then leaves the
        // checked item unchanged.
        findViewById<BottomNavigationView>(R.id.navigation).menu.findItem(getNavigationItemId())?.isChecked = true
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content must be set first, because setupBottomNavigation looks the bar up in this
        // layout.
        setContentView(getLayoutResId())
        setupBottomNavigation()
    }

    private fun setupBottomNavigation() {
        val navi: BottomNavigationView = findViewById(R.id.navigation)
        // Set before the listener is attached, so this selection starts no activity; onResume then
        // checks the subclass's own item.
        navi.selectedItemId = R.id.navigation_home
        navi.setOnNavigationItemSelectedListener { item ->
            if (item.itemId == getNavigationItemId()) {
                return@setOnNavigationItemSelectedListener true
            } else when (item.itemId) {
                R.id.navigation_home -> {
                    HomeActivity.start(this)
                    true
                }
                R.id.navigation_explore -> {
                    ExploreActivity.start(this)
                    true
                }
                R.id.navigation_contacts -> {
                    ContactListActivity.start(this)
                    true
                }
                else -> false
            }
        }
    }

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    @IdRes
    protected abstract fun getNavigationItemId(): Int

}
