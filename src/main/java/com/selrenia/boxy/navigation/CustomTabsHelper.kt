/*
 * Chooses the installed browser package that should open links in a custom tab. It asks the
 * package manager which apps handle a plain web link, then keeps those that also expose the custom
 * tabs connection service.
 */
package com.selrenia.boxy.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.customtabs.CustomTabsService

object CustomTabsHelper {

    /**
     * The default browser when it offers custom tabs, otherwise the first browser that does, or ""
     * when none does.
     */
    fun getPreferredPackage(context: Context): String {
        val packageManager = context.packageManager
        // The bare http URI serves only to match apps that handle web links.
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val defaultPackage = packageManager.resolveActivity(browserIntent, 0)?.activityInfo?.packageName
        val packages = packageManager.queryIntentActivities(browserIntent, 0)
                .map { it.activityInfo.packageName }
                .filter { supportsCustomTabs(packageManager, it) }
        // Example: default B with supporting packages A and B gives B; default C with the same
        // list gives A; an empty list gives "".
        return defaultPackage?.takeIf { it in packages } ?: packages.firstOrNull() ?: ""
    }

    private fun supportsCustomTabs(packageManager: PackageManager, packageName: String): Boolean {
        val serviceIntent = Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName)
        // A package qualifies when some service in it resolves for the connection action.
        return packageManager.resolveService(serviceIntent, 0) != null
    }
}
