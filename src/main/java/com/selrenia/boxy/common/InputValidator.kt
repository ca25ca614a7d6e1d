package com.selrenia.boxy.common

/**
 * Checks the user names typed on the username, sign-in and add-contact screens. A valid name has
 * more than three characters (UserRepository counts shorter names as unset) made of letters,
 * digits and underscores.
 */
class InputValidator {

    fun isNameValid(name: String): Boolean {
        return name.length > 3 && name.all { it.isLetterOrDigit() || it == '_' }
    }
}
