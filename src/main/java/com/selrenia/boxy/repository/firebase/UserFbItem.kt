/*
 * Holds a user's stored display name under a short key and pairs it with a uid to make a User.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.model.User
import com.google.firebase.database.PropertyName

data class UserFbItem(
  @get:PropertyName("dn") @set:PropertyName("dn") var dn: String = ""
) {
  fun toUserItem(uid: String): User {
    return User(
      uid = uid,
      name = dn
    )
  }
}
