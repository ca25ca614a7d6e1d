/*
 * Sends usage events to Crashlytics Answers, one function per event, each building a CustomEvent
 * or a built-in event and logging it at once through Answers.getInstance(). The functions keep no
 * state and can be called in any order. Nullable inputs are replaced before sending: uids by a
 * six-character prefix or an empty string, contact counts by -1 and country by an empty string.
 * Boolean flags are sent as the strings true or false.
 */
package com.selrenia.boxy.common.analytics

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent
import com.crashlytics.android.answers.InviteEvent

/**
 * The functions sit in an object with no fields, so callers write AnalyticsEvents.logX.
 */
object AnalyticsEvents {

/**
 * The counter is sent unchanged as a numeric attribute.
 */
fun logOpenCounter(openCounter: Int) {
    Answers.getInstance().logCustom(CustomEvent("Open_counter")
            .putCustomAttribute("counter", openCounter))
}

fun logContentView(page: String) {
    // Uses the built-in content-view event rather than a custom one, with the page string as the
    // content name.
    Answers.getInstance().logContentView(ContentViewEvent().putContentName(page))
}

fun logWeeklyReminder() {
    Answers.getInstance().logCustom(CustomEvent("Weekly_reminder"))
}

fun logLinkType(type: String) {
    Answers.getInstance().logCustom(CustomEvent("Link").putCustomAttribute("type", type))
}

fun logLinkAdd(openCounter: Int) {
    Answers.getInstance().logCustom(CustomEvent("Link_add")
            .putCustomAttribute("open_counter", openCounter))
}

/**
 * Carries the same open_counter attribute as logLinkAdd, plus the error text sent as given, with
 * no length cut.
 */
fun logLinkAddError(openCounter: Int, error: String) {
    Answers.getInstance().logCustom(CustomEvent("Link_add_error")
            .putCustomAttribute("error", error)
            .putCustomAttribute("open_counter", openCounter))
}

/**
 * Both action and type are free text from the caller, so each distinct string shows up as its own
 * attribute value.
 */
fun logLinkMenu(action: String, type: String) {
    Answers.getInstance().logCustom(CustomEvent("Link_menu")
            .putCustomAttribute("action", action)
            .putCustomAttribute("type", type))
}

/**
 * The count is sent unchanged; logNewsEndless uses the same endless_scroll_counter key under a
 * different event name.
 */
fun logLinkEndless(endlessScrollCounter: Int) {
    Answers.getInstance().logCustom(CustomEvent("Link_endless")
            .putCustomAttribute("endless_scroll_counter", endlessScrollCounter))
}

fun logNews() {
    Answers.getInstance().logCustom(CustomEvent("News"))
}

fun logNewsMenu(action: String) {
    Answers.getInstance().logCustom(CustomEvent("News_menu")
            .putCustomAttribute("action", action))
}

fun logNewsAdd() {
    Answers.getInstance().logCustom(CustomEvent("News_add"))
}

fun logNewsEndless(endlessScrollCounter: Int) {
    Answers.getInstance().logCustom(CustomEvent("News_endless")
            .putCustomAttribute("endless_scroll_counter", endlessScrollCounter))
}

fun logBox() {
    Answers.getInstance().logCustom(CustomEvent("Box"))
}

fun logBoxShare(expanded: Boolean) {
    // The Boolean is sent as the string "true" or "false", as it is in logBoxMenu and
    // logSplashOpenAppFirstTime.
    Answers.getInstance().logCustom(CustomEvent("Box_share")
            .putCustomAttribute("expanded", expanded.toString()))
}

fun logBoxMenu(action: String, expanded: Boolean) {
    Answers.getInstance().logCustom(CustomEvent("Box_menu")
            .putCustomAttribute("action", action)
            .putCustomAttribute("expanded", expanded.toString()))
}

fun logBoxExpand() {
    Answers.getInstance().logCustom(CustomEvent("Box_expand"))
}

fun logShareNavigateToContact() {
    Answers.getInstance().logCustom(CustomEvent("Share_navigate_to_contact"))
}

fun logShareRemove(numberOfUsers: Int) {
    Answers.getInstance().logCustom(CustomEvent("Share_remove")
            .putCustomAttribute("number_of_users", numberOfUsers))
}

fun logShareAdd(numberOfUsers: Int) {
    Answers.getInstance().logCustom(CustomEvent("Share_add")
            .putCustomAttribute("number_of_users", numberOfUsers))
}

fun logSearchContact(querySize: Int) {
    Answers.getInstance().logCustom(CustomEvent("Search_contact")
            .putCustomAttribute("query_size", querySize))
}

/**
 * Uses the built-in invite event, with source stored as its method.
 */
fun logInvite(source: String) {
    Answers.getInstance().logInvite(InviteEvent().putMethod(source))
}

/**
 * Nulls never reach Answers: for example (null, "abcdefgh", null) sends sender_uid "",
 * receiver_uid "abcdef" and number_of_contact -1.
 */
fun logInviteAccept(senderUid: String?, receiverUid: String?, numberOfContact: Int?) {
    Answers.getInstance().logCustom(CustomEvent("Invite_accept")
            .putCustomAttribute("sender_uid", toShortUid(senderUid))
            .putCustomAttribute("receiver_uid", toShortUid(receiverUid))
            .putCustomAttribute("number_of_contact", numberOfContact ?: -1))
}

/**
 * Matches logInviteAccept attribute for attribute and differs only in the event name.
 */
fun logInviteDecline(senderUid: String?, receiverUid: String?, numberOfContact: Int?) {
    Answers.getInstance().logCustom(CustomEvent("Invite_decline")
            .putCustomAttribute("sender_uid", toShortUid(senderUid))
            .putCustomAttribute("receiver_uid", toShortUid(receiverUid))
            .putCustomAttribute("number_of_contact", numberOfContact ?: -1))
}

/**
 * A null country is sent as an empty string, while count and source go through unchanged.
 */
fun logInviteSent(count: Int, uid: String?, country: String?, source: String) {
    Answers.getInstance().logCustom(CustomEvent("Invite_sent")
            .putCustomAttribute("number_of_invitation", count)
            .putCustomAttribute("uid", toShortUid(uid))
            .putCustomAttribute("country", country ?: "")
            .putCustomAttribute("source", source))
}

// Only the first six characters of a uid are reported.
private fun toShortUid(uid: String?): String = uid?.take(6) ?: ""

fun logContactRequest() {
    Answers.getInstance().logCustom(CustomEvent("Contact_request"))
}

fun logSplashSkip(numberOfOnNextBefore: Int) {
    Answers.getInstance().logCustom(CustomEvent("Splash_skip")
            .putCustomAttribute("number_of_on_next_before", numberOfOnNextBefore))
}

fun logSplashTacDecline() {
    Answers.getInstance().logCustom(CustomEvent("Splash_tac_decline"))
}

fun logSplashOpenTac() {
    Answers.getInstance().logCustom(CustomEvent("Splash_open_tac"))
}

fun logSplashTacAccept() {
    Answers.getInstance().logCustom(CustomEvent("Splash_tac_accept"))
}

fun logSplashOpenAppFirstTime(skipTutorial: Boolean) {
    Answers.getInstance().logCustom(CustomEvent("Splash_open_app_first_time")
            .putCustomAttribute("skip_tutorial", skipTutorial.toString()))
}

fun logSplashShowGetStarted() {
    Answers.getInstance().logCustom(CustomEvent("Splash_show_get_started"))
}

/**
 * status is free text and size a number, and both are sent as given.
 */
fun logSplashNext(status: String, size: Int) {
    Answers.getInstance().logCustom(CustomEvent("Splash_next")
            .putCustomAttribute("status", status)
            .putCustomAttribute("size", size))
}
}
